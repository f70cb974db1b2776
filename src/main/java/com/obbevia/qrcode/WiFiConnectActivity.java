package com.obbevia.qrcode;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/**
 * Holds the header colouring that the screens share.
 */
public class WiFiConnectActivity {

    /**
     * Colours the status bar of the given screen with a colour resource.
     */
    public static void applyColor(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
