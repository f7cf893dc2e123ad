/*
 * Rebuilds a Gp3SupportInfo from a Parcel by walking each field header inside the object's bounds.
 * It keeps field 1 as an Account and skips any other id, so parcels carrying extra fields still
 * decode.
 */
package wallet;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Gp3SupportInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        // validateObjectHeader returns this object's end position, so the loop stops at its
        // boundary.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Gp3SupportInfo(account);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Gp3SupportInfo[i];
    }
}
