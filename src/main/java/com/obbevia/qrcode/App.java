package com.obbevia.qrcode;

import android.app.Application;
import android.content.Context;

/**
 * The application. context holds the application context from the start, for code that has no
 * context of its own, such as BarcodeGraphic's broadcasts.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
