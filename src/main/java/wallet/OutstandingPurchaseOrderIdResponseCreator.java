/*
 * Reads a GetOutstandingPurchaseOrderIdResponse back from a SafeParcel, taking the long under
 * field id 1 and skipping any other id.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OutstandingPurchaseOrderIdResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is missing, so a missing id and a zero id produce the same
        // response.
        long orderId = 0L;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                orderId = SafeParcelReader.readLong(parcel, header);
            }
        }

        // Throws if reading overran or fell short of the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetOutstandingPurchaseOrderIdResponse(orderId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetOutstandingPurchaseOrderIdResponse[size];
    }
}
