package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's full-screen ad: no network. A load completes on the main looper
 * after the call, then tells the listener; showing only records it.
 */
public class InterstitialAd {

    /** The unit id of the last ad shown, for a test to read. */
    public static String lastShownAdUnitId;

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Whether the ad has loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad. */
    public void show() {
        lastShownAdUnitId = adUnitId;
    }
}
