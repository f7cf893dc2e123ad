/*
 * Decodes a PayApiAvailabilityStatusRequest from a safe-parcel object whose only known field is
 * the int request type, id 1. Other ids are skipped until the object's end offset.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for PayApiAvailabilityStatusRequest, reading field id 1 in any order.
 */
public final class PayApiAvailabilityStatusRequestCreator implements Parcelable.Creator<PayApiAvailabilityStatusRequest> {
    @Override
    public final PayApiAvailabilityStatusRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is absent, so an empty object gives
        // PayApiAvailabilityStatusRequest(0).
        int requestType = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    requestType = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that parsing stopped exactly at the end offset read from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PayApiAvailabilityStatusRequest(requestType);
    }

    @Override
    public final PayApiAvailabilityStatusRequest[] newArray(int size) {
        return new PayApiAvailabilityStatusRequest[size];
    }
}
