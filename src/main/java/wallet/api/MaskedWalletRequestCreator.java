package wallet.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import com.google.android.gms.wallet.CardRequirements;

/**
 * Reads a PaymentDataRequest. Absent booleans read as false, except id 9, which reads as true.
 */
public final class MaskedWalletRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        CardRequirements createParcelable = null;
        // The default is true, so a parcel without id 9 still reads as true.
        boolean z4 = true;
        ShippingAddressRequirements createParcelable2 = null;
        ArrayList createIntegerList = null;
        TransactionInfo createParcelable3 = null;
        PaymentMethodTokenizationParameters createParcelable4 = null;
        String createString = null;
        Bundle createBundle = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    createParcelable = SafeParcelReader.createParcelable(parcel, readHeader, CardRequirements.CREATOR);
                    break;
                case 4:
                    z3 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    createParcelable2 = SafeParcelReader.createParcelable(parcel, readHeader, ShippingAddressRequirements.CREATOR);
                    break;
                case 6:
                    // The integer list stays null when it is absent. It is not turned into an
                    // empty list.
                    createIntegerList = SafeParcelReader.createIntegerList(parcel, readHeader);
                    break;
                case 7:
                    // Id 7 is read into the fourth-declared parcelable, and id 8 into the third.
                    createParcelable4 = SafeParcelReader.createParcelable(parcel, readHeader, PaymentMethodTokenizationParameters.CREATOR);
                    break;
                case 8:
                    createParcelable3 = SafeParcelReader.createParcelable(parcel, readHeader, TransactionInfo.CREATOR);
                    break;
                case 9:
                    z4 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 10:
                    createString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    createBundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws when the bytes consumed do not end at the object's boundary.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The order follows the field ids: the tokenization parameters from id 7 come before the
        // transaction info from id 8.
        return new PaymentDataRequest(z, z2, createParcelable, z3, createParcelable2, createIntegerList, createParcelable4, createParcelable3, z4, createString, createBundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentDataRequest[i];
    }
}
