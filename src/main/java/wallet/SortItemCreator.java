/*
 * Rebuilds a SortItem from a Parcel by walking field headers until the object's end. It maps ids 1
 * and 3 to strings and id 2 to a long, then passes all three to the SortItem constructor.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SortItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String createString = null;
        // Absent fields keep these defaults: null for each string and 0 for the ordering.
        long readLong = 0;
        String createString1 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    createString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    readLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    createString1 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so a parcel with
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading overran or fell short of the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SortItem(createString, readLong, createString1);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SortItem[i];
    }
}
