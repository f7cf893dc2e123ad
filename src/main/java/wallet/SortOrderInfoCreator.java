/*
 * Decodes a SortOrderInfo by walking the tagged fields up to the end position taken from the
 * object header. Field 1 supplies the collection id, field 2 the SortItem array, and any other id
 * is skipped by its size. Missing fields fall back to 0 and null.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SortOrderInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int collectionId = 0;
        SortItem[] sortItems = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    // Each element is decoded through SortItem.CREATOR.
                    sortItems = SafeParcelReader.createTypedArray(parcel, readHeader, SortItem.CREATOR);
                }
            } else {
                collectionId = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Throws when the read position does not land exactly on the object end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SortOrderInfo(collectionId, sortItems);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SortOrderInfo[size];
    }
}
