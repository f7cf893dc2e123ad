/*
 * Reads PaymentMethodTokenizationParameters from a safe-parcel object in which the int type is
 * field 2 and the Bundle of parameters is field 3. There is no case for field 1, so a field with
 * id 1 is skipped like any other unknown id.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Bundle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for PaymentMethodTokenizationParameters, reading field ids 2, 3 in any order.
 */
public final class PaymentMethodTokenizationParametersCreator implements Parcelable.Creator<PaymentMethodTokenizationParameters> {
    @Override
    public final PaymentMethodTokenizationParameters createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The defaults 0 and null stand for fields absent from the parcel, so an empty object
        // gives PaymentMethodTokenizationParameters(0, null).
        int tokenizationType = 0;
        Bundle parameters = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    tokenizationType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    parameters = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the read position is not exactly at the end offset from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentMethodTokenizationParameters(tokenizationType, parameters);
    }

    @Override
    public final PaymentMethodTokenizationParameters[] newArray(int size) {
        return new PaymentMethodTokenizationParameters[size];
    }
}
