/*
 * Reads a ListenerType from a safe-parcel object. Only field id 1, an int, is kept and every other
 * id is skipped. The loop runs up to the end offset taken from the object header.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for ListenerType, reading field id 1 in any order.
 */
public final class ListenerTypeCreator implements Parcelable.Creator<ListenerType> {
    @Override
    public final ListenerType createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If field 1 is missing, the value stays 0 and the result is ListenerType(0).
        int listenerTypeEnum = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    listenerTypeEnum = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless the read position lands exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListenerType(listenerTypeEnum);
    }

    @Override
    public final ListenerType[] newArray(int size) {
        return new ListenerType[size];
    }
}
