/*
 * Reads and writes nullable parcelables with a leading int flag. Each readParcelable must
 * therefore meet a writeParcelable at the same position in the parcel.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the optional parcelables of the binder calls: a 0 int marks a null.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag means a value follows; writeParcelable writes 1.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The object's fields are written inline with no class name, so the reader must know
            // the type through the creator it passes.
            parcelable.writeToParcel(parcel, 0);
        }
    }
}
