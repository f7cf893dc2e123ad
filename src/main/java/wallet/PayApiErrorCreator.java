/*
 * Decodes a PayApiError from a safe-parcel object with five optional fields: two strings (ids 1
 * and 2), a boolean (3), a byte array (4) and an int (5). Each header's id selects the reader, and
 * ids outside 1 to 5 are skipped. After the loop the position must sit at the object's end.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for PayApiError, reading field ids 1, 2, 3, 4, 5 in any order.
 */
public final class PayApiErrorCreator implements Parcelable.Creator<PayApiError> {
    @Override
    public final PayApiError createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so a parcel holding only fields 1 and 2 yields
        // (title, content, false, null, 0).
        String title = null;
        String content = null;
        boolean retryable = false;
        byte[] responsePayload = null;
        int cardCentricPassesErrorCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    content = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    retryable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // Field 4 is raw bytes, handed to the constructor as read; no check on length
                    // or content is made here.
                    responsePayload = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    cardCentricPassesErrorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the fields overran or fell short of the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PayApiError(title, content, retryable, responsePayload, cardCentricPassesErrorCode);
    }

    @Override
    public final PayApiError[] newArray(int size) {
        return new PayApiError[size];
    }
}
