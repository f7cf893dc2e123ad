/*
 * Reads SeCardLoadingStateData from a SafeParcel by looping over field headers until the object's
 * end. Id 1 is the int state, ids 2 and 3 are nested objects built by their own CREATORs, and any
 * other id is skipped. Missing fields keep the defaults set before the loop.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SeCardLoadingStateDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PaymentMethodIds paymentMethodIds = null;
        SePrepaidCardId prepaidCardId = null;
        // Stays 0 if field 1 is absent.
        int loadingState = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    loadingState = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The nested object is read within the field's recorded size, so a short
                    // nested parcel cannot consume later fields.
                    paymentMethodIds = SafeParcelReader.createParcelable(parcel, header, PaymentMethodIds.CREATOR);
                    break;
                case 3:
                    prepaidCardId = SafeParcelReader.createParcelable(parcel, header, SePrepaidCardId.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the read position is not exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SeCardLoadingStateData(loadingState, paymentMethodIds, prepaidCardId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SeCardLoadingStateData[size];
    }
}
