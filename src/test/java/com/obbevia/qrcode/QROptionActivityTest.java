/*
 * Starts the QR screen with a name and password that contain every reserved character. It reads
 * the image view's bitmap back and decodes it with ZXing's QRCodeReader. The decoded text must be
 * the exact WIFI: string with each reserved character escaped.
 */
package com.obbevia.qrcode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obbevia786.wifiqrcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QROptionActivityTest {

    @Test
    public void showsTheNetworksWifiQrCodeWithReservedCharactersEscaped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QROptionActivity.class)
                .putExtra("strSSID", "Cafe;Bar")
                .putExtra("strType", "WPA")
                .putExtra("strPassword", "a\\b:\"c,d");
        QROptionActivity activity = Robolectric.buildActivity(QROptionActivity.class, intent).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ARGB pixels go straight into RGBLuminanceSource, and HybridBinarizer turns them into
        // the black-and-white grid the reader decodes.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        // Read without the Java escapes, the expected text is
        // WIFI:T:WPA;S:Cafe\;Bar;P:a\\b\:\"c\,d;; where the ; in the name and each \ : " , in the
        // password gain one backslash.
        assertEquals("WIFI:T:WPA;S:Cafe\\;Bar;P:a\\\\b\\:\\\"c\\,d;;", text);
    }
}
