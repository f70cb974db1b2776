package b.a.b.a.k;

import android.util.SparseArray;

/**
 * Stand-in for the barcode detection library's detector, under its shrunk name. The camera and the
 * detector are a device; only the detections that it hands on are here.
 */
public class a_2 {

    /** One frame's detections, by tracking id. */
    public static class a_3<T> {
        private final SparseArray<T> items;

        public a_3(SparseArray<T> items) {
            this.items = items;
        }

        /** The detected items, by tracking id. */
        public SparseArray<T> a() {
            return items;
        }
    }
}
