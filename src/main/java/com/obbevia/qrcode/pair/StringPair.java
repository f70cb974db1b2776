/*
 * Holds two strings set by the constructor and read back unchanged through the getters.
 */
package com.obbevia.qrcode.pair;

public class StringPair {
    String second;
    String first;
    /**
     * Null arguments are stored and returned as given.
     */
    public StringPair(String first, String second) {
        this.second=second;
        this.first=first;
    }
    public String getFirst() {
        return first;
    }
    public String getSecond() {
        return second;
    }
}
