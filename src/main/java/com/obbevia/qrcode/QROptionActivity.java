/*
 * Builds a Wi-Fi QR code from the network type, name and password in the starting intent and shows
 * it as a 512-pixel square bitmap. onCreate escapes each value with escape and joins them into the
 * WIFI: text. It passes that text to encode, which asks ZXing for a bit matrix and paints each
 * module black or white. An encoding failure is only logged, and the image view keeps whatever it
 * held before.
 */
package com.obbevia.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obbevia786.wifiqrcode.R;

/**
 * Shows the Wi-Fi QR code of the network, security label and password passed by
 * QRGenerateActivity.
 */
public class QROptionActivity extends AppCompatActivity {

    private static String TAG = "QROptionActivity";
    private static final int QR_SIZE = 512;

    /**
     * Puts a backslash before each \ ; , : and " that the Wi-Fi format reserves.
     */
    private static String escape(String value) {
        // The group captures one reserved character, and the replacement writes a backslash
        // followed by that character, so Cafe;Bar becomes Cafe\;Bar and a\b becomes a\\b. The
        // value must not be null, since replaceAll is called on it.
        return value.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }

    private static Bitmap encode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                // ZXing's get takes the column first and then the row, while the array is stored
                // row by row, so module (x, y) lands at index y * 512 + x.
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        // The stride equals the row length, so each run of 512 array entries fills exactly one
        // bitmap row.
        bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_option_activity);
        // The Wi-Fi QR text: WIFI:T:type;S:ssid;P:password;; with each value escaped.
        String text = "WIFI:T:" + escape(getIntent().getStringExtra("strType"))
                + ";S:" + escape(getIntent().getStringExtra("strSSID"))
                + ";P:" + escape(getIntent().getStringExtra("strPassword")) + ";;";
        try {
            ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(encode(text));
        } catch (WriterException e) {
            // On failure the image view gets no QR code, and the user sees nothing but the log
            // entry.
            Log.e(TAG, "QROptionActivity: encode: Exception->" + e.getMessage());
        }
    }
}
