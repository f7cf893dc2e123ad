/*
 * Reads a PassType from a safe-parcel object. Field 1 holds its int enum value, and any other
 * field id is skipped by its length until the end offset from the object header.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for PassType, reading field id 1 in any order.
 */
public final class PassTypeCreator implements Parcelable.Creator<PassType> {
    @Override
    public final PassType createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A parcel without field 1 gives PassType(0).
        int passTypeEnum = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    passTypeEnum = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Makes the read fail if the position is not exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PassType(passTypeEnum);
    }

    @Override
    public final PassType[] newArray(int size) {
        return new PassType[size];
    }
}
