package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener.
 */
public abstract class AdListener {

    /** Called once the ad has loaded. */
    public void onAdLoaded() {
    }
}
