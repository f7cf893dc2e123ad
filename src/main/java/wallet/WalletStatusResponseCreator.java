/*
 * Decodes a Parcel by reading field 1 as a typed array of PassInstance and skipping other ids. It
 * returns a GetPassesResponse built from that array, and newArray likewise allocates
 * GetPassesResponse arrays. The loop stops at the end position returned by validateObjectHeader,
 * and ensureAtEnd rejects a parcel whose read position does not land there.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WalletStatusResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(source);
        PassInstance[] passInstances = null;
        while (source.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    // Each element of the array is decoded through PassInstance.CREATOR.
                    passInstances = SafeParcelReader.createTypedArray(source, readHeader, PassInstance.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(source, validateObjectHeader);
        return new GetPassesResponse(passInstances);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetPassesResponse[size];
    }
}
