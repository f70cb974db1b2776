package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, under its shrunk member names.
 */
public abstract class AdListener {

    /** Called once the ad has loaded. */
    public void d() {
    }
}
