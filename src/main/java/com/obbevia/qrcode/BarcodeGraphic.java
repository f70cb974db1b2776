/*
 * Draws an outlined rectangle over the most recently detected barcode and announces each detection
 * to the rest of the app through a local broadcast. onBarcodeDetected writes the barcode and draw
 * reads it, so the field is volatile and draw works from one local copy. Each new instance
 * advances a color index that all instances share.
 */
package com.obbevia.qrcode;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private static final int[] HIGHLIGHT_COLORS = {Color.BLUE, Color.CYAN, Color.GREEN};
    private volatile Barcode barcode;
    /**
     * Shared by every instance and advanced in the constructor: starting from 0, the first graphic
     * gets index 1 and the next ones get 2, 0, 1 and so on.
     */
    private static int colorIndex = 0;
    private Paint rectPaint;
    private Paint textPaint;

    BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        colorIndex++;
        colorIndex %= HIGHLIGHT_COLORS.length;
        int selectedColor = HIGHLIGHT_COLORS[colorIndex];
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#009898"));
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(36.0f);
    }

    public void setTrackId(int id) {
    }


    @Override
    public void draw(Canvas canvas) {
        // The field is read once, so a detection arriving mid-draw cannot change the reference
        // between the null check and its use.
        Barcode mBarcode = barcode;
        if (mBarcode == null) {
            return;
        }
        // The box is copied into a float RectF so that each edge can be replaced by its translated
        // value before the rectangle is drawn.
        RectF rect = new RectF(mBarcode.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);
    }


    void onBarcodeDetected(Barcode barcode) {
        // The barcode is stored before the redraw is requested, so the redraw sees the new value.
        this.barcode = barcode;
        postInvalidate();
        // Broadcast the detected barcode locally
        Intent intent = new Intent(BarcodeCaptureActivity.ACTION_BARCODE);
        // Receivers read the barcode under the key "barcode". It is sent on every tracker update,
        // so the same barcode can arrive many times while it stays in view.
        intent.putExtra("barcode", barcode);
        LocalBroadcastManager.getInstance(App.context).sendBroadcast(intent);
    }

    public Barcode getBarcode() {
        return barcode;
    }
}
