package com.obbevia.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * The scan screen. The camera's detector feeds multiProcessor, whose trackers box each barcode on
 * the overlay and broadcast it; the first barcode received is returned to the caller.
 */
public class BarcodeCaptureActivity extends AppCompatActivity {

    public static final String ACTION_BARCODE = "com.obbevia.qrcode.ACTION_BARCODE";

    GraphicOverlay<BarcodeGraphic> graphicOverlay;
    MultiProcessor<Barcode> multiProcessor;

    private final BroadcastReceiver barcodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Later barcodes may arrive before the screen is gone; only the first is returned.
            if (isFinishing()) {
                return;
            }
            Barcode barcode = intent.getParcelableExtra("barcode");
            BarcodeCaptureActivity.this.setResult(RESULT_OK, new Intent().putExtra("barcode", barcode));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        graphicOverlay = new GraphicOverlay<>(this);
        setContentView(graphicOverlay);
        multiProcessor = new MultiProcessor.Builder<>(new BarcodeTrackerFactory(graphicOverlay)).build();
        LocalBroadcastManager.getInstance(this).registerReceiver(barcodeReceiver, new IntentFilter(ACTION_BARCODE));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(barcodeReceiver);
        super.onDestroy();
    }
}
