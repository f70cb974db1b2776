package b.a.b.a.k.e;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the barcode detection library's barcode, under its shrunk name: holds the bounding
 * box that the detector found.
 */
public class a_2 implements Parcelable {

    private final Rect boundingBox;

    public a_2(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** The bounding box, in frame coordinates. */
    public Rect g() {
        return boundingBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(boundingBox, flags);
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel source) {
            return new a_2(source.<Rect>readParcelable(Rect.class.getClassLoader()));
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
