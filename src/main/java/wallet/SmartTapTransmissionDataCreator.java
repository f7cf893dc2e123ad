/*
 * Decodes a SmartTapTransmissionData from a Parcel by scanning field headers up to the object's
 * end. It takes field 1 as a string array and skips any other id.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SmartTapTransmissionDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 is absent, which is what the writer produces for a null array.
        String[] transmittedIds = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    transmittedIds = SafeParcelReader.createStringArray(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws when the read position does not land on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SmartTapTransmissionData(transmittedIds);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SmartTapTransmissionData[i];
    }
}
