package com.obbevia.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureActivityTest {

    /** Records the boxes that the overlay draws. */
    private static List<RectF> drawnBoxes(GraphicOverlay<BarcodeGraphic> overlay) {
        final List<RectF> boxes = new ArrayList<>();
        overlay.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                boxes.add(rect);
            }
        });
        return boxes;
    }

    private static b.a.b.a.k.a_2.a_3<b.a.b.a.k.e.a_2> frame(b.a.b.a.k.e.a_2... barcodes) {
        SparseArray<b.a.b.a.k.e.a_2> items = new SparseArray<>();
        for (int i = 0; i < barcodes.length; i++) {
            if (barcodes[i] != null) {
                items.put(i + 1, barcodes[i]);
            }
        }
        return new b.a.b.a.k.a_2.a_3<>(items);
    }

    @Test
    public void eachBarcodeIsBoxedUntilGoneAndTheFirstIsReturned() {
        BarcodeCaptureActivity activity = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        b.a.b.a.k.e.a_2 first = new b.a.b.a.k.e.a_2(new Rect(10, 20, 110, 120));
        b.a.b.a.k.e.a_2 second = new b.a.b.a.k.e.a_2(new Rect(200, 210, 300, 310));

        activity.multiProcessor.a(frame(first, second));
        activity.multiProcessor.a(frame(first, second));
        List<RectF> boxes = drawnBoxes(activity.graphicOverlay);
        assertEquals(2, boxes.size());
        assertEquals(new RectF(first.g()), boxes.get(0));
        assertEquals(new RectF(second.g()), boxes.get(1));

        activity.multiProcessor.a(frame(null, second));
        boxes = drawnBoxes(activity.graphicOverlay);
        assertEquals(1, boxes.size());
        assertEquals(new RectF(second.g()), boxes.get(0));

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSame(first, shadowOf(activity).getResultIntent().getParcelableExtra("barcode"));
    }
}
