/*
 * Decodes a WalletStatusResponse from a safe-parcel object by looping over field headers up to the
 * end offset from the object header. Field 1 is a boolean, field 2 is an int array, and any other
 * id is skipped.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for WalletStatusResponse, reading field ids 1, 2 in any order.
 */
public final class GetWalletStatusResponseCreator implements Parcelable.Creator<WalletStatusResponse> {
    @Override
    public final WalletStatusResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields keep false and null, so a parcel with no fields gives a response built
        // from (false, null).
        boolean isWalletUiAvailable = false;
        int[] foundIssues = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    isWalletUiAvailable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    foundIssues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the read position is not exactly at the object's end once the loop is done.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WalletStatusResponse(isWalletUiAvailable, foundIssues);
    }

    @Override
    public final WalletStatusResponse[] newArray(int size) {
        return new WalletStatusResponse[size];
    }
}
