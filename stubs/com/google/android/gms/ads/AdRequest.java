package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request, under its shrunk member names.
 */
public class AdRequest {

    public static class Builder {
        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
