package b.a.b.a.k;

import android.util.SparseArray;

/**
 * Stand-in for the barcode detection library's multi-processor, under its shrunk name: gives each
 * tracking id its own tracker, made by the factory, and tells it of each frame.
 */
public class c<T> {

    /** Makes the tracker for a new item. */
    public interface b_2<T> {
        d<T> a(T item);
    }

    private final b_2<T> factory;
    private final SparseArray<d<T>> trackers = new SparseArray<>();

    public c(b_2<T> factory) {
        this.factory = factory;
    }

    /** Takes one frame's detections, as the detector hands them on. */
    public void a(a_2.a_3<T> detections) {
        SparseArray<T> items = detections.a();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            d<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.a(item);
                trackers.put(id, tracker);
                tracker.a(id, item);
            }
            tracker.a(detections, item);
        }
        for (int i = trackers.size() - 1; i >= 0; i--) {
            if (items.indexOfKey(trackers.keyAt(i)) < 0) {
                trackers.valueAt(i).a(detections);
                trackers.valueAt(i).a();
                trackers.removeAt(i);
            }
        }
    }
}
