/*
 * Builds PaymentMethodIds from a safe-parcel object holding two optional strings: field 1 is the
 * device id and field 2 the cloud id. Headers are read until the end offset given by the object
 * header.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for PaymentMethodIds, reading field ids 1, 2 in any order.
 */
public final class GooglePaymentMethodIdCreator implements Parcelable.Creator<PaymentMethodIds> {
    @Override
    public final PaymentMethodIds createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Either id stays null when its field is absent, so the result may hold null for one or
        // both.
        String devicePaymentMethodId = null;
        String cloudPaymentMethodId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    devicePaymentMethodId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    cloudPaymentMethodId = SafeParcelReader.createString(parcel, header);
                    break;
                // A field with any other id is passed over by its length, which keeps the position
                // in step for the next header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentMethodIds(devicePaymentMethodId, cloudPaymentMethodId);
    }

    @Override
    public final PaymentMethodIds[] newArray(int size) {
        return new PaymentMethodIds[size];
    }
}
