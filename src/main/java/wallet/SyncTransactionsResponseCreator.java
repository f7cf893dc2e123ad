/*
 * Decodes a SyncTransactionsResponse from a safe-parcel object: a boolean as field 1 and a byte
 * array as field 2. Each header's id picks the reader and other ids are skipped until the object's
 * end offset.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for SyncTransactionsResponse, reading field ids 1, 2 in any order.
 */
public final class SyncTransactionsResponseCreator implements Parcelable.Creator<SyncTransactionsResponse> {
    @Override
    public final SyncTransactionsResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields leave false and null, so an empty object gives
        // SyncTransactionsResponse(false, null).
        boolean hasMoreTransactions = false;
        byte[] serverPayload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    hasMoreTransactions = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    // The bytes go to the constructor as read; this reader does not interpret
                    // them.
                    serverPayload = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Makes the read fail unless parsing ends exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SyncTransactionsResponse(hasMoreTransactions, serverPayload);
    }

    @Override
    public final SyncTransactionsResponse[] newArray(int size) {
        return new SyncTransactionsResponse[size];
    }
}
