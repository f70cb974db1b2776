/*
 * Drives the scan screen with hand-made detections and checks both what the overlay draws and what
 * the screen returns. The helpers build barcodes from a box's two corners and wrap them in
 * detection sets keyed by argument position. They also record the rectangles the overlay paints.
 * The test feeds the screen's MultiProcessor directly, so no camera is needed.
 */
package com.obbevia.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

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
        // Only drawRect is overridden, so the list collects the rectangles handed to drawRect and
        // nothing else.
        overlay.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                boxes.add(rect);
            }
        });
        return boxes;
    }

    private static Barcode barcode(Rect box) {
        Barcode barcode = new Barcode();
        // The bounding box is derived from the corner points, so these two opposite corners fix
        // the box that the assertions compare against.
        barcode.cornerPoints = new Point[]{new Point(box.left, box.top), new Point(box.right, box.bottom)};
        return barcode;
    }

    private static Detector.Detections<Barcode> frame(Barcode... barcodes) {
        SparseArray<Barcode> items = new SparseArray<>();
        for (int i = 0; i < barcodes.length; i++) {
            if (barcodes[i] != null) {
                // Ids start at 1 and follow argument position, so a barcode keeps the same id from
                // frame to frame. A null leaves its id out of that frame.
                items.put(i + 1, barcodes[i]);
            }
        }
        return new Detector.Detections<>(items, new Frame.Metadata(), true);
    }

    @Test
    public void eachBarcodeIsBoxedUntilGoneAndTheFirstIsReturned() {
        BarcodeCaptureActivity activity = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        Barcode first = barcode(new Rect(10, 20, 110, 120));
        Barcode second = barcode(new Rect(200, 210, 300, 310));

        // Sending the same ids twice means the second frame updates existing trackers, and the
        // count below shows one box per barcode rather than one per frame.
        activity.multiProcessor.receiveDetections(frame(first, second));
        activity.multiProcessor.receiveDetections(frame(first, second));
        List<RectF> boxes = drawnBoxes(activity.graphicOverlay);
        assertEquals(2, boxes.size());
        // Boxes come out in the order their graphics were added, which the overlay's LinkedHashSet
        // keeps.
        assertEquals(new RectF(first.getBoundingBox()), boxes.get(0));
        assertEquals(new RectF(second.getBoundingBox()), boxes.get(1));

        // Id 1 is absent from this frame, so only the second barcode's box is expected to remain.
        activity.multiProcessor.receiveDetections(frame(null, second));
        boxes = drawnBoxes(activity.graphicOverlay);
        assertEquals(1, boxes.size());
        assertEquals(new RectF(second.getBoundingBox()), boxes.get(0));

        // The local broadcasts are delivered on the main looper, so it must run before the result
        // is read. The first barcode is returned although both were broadcast, because the
        // receiver ignores anything that arrives once the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSame(first, shadowOf(activity).getResultIntent().getParcelableExtra("barcode"));
    }
}
