package b.a.b.a.k;

/**
 * Stand-in for the barcode detection library's tracker, under its shrunk name: follows one item
 * across frames. Each callback does nothing unless overridden.
 */
public class d<T> {

    /** A new item, with its tracking id. */
    public void a(int id, T item) {
    }

    /** The item in a new frame. */
    public void a(a_2.a_3<T> detections, T item) {
    }

    /** The item is missing from a frame. */
    public void a(a_2.a_3<T> detections) {
    }

    /** The item is gone for good. */
    public void a() {
    }
}
