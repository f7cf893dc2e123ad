/*
 * Rebuilds a PaymentData from a Parcel. It reads field headers up to the object's end, stores each
 * value by its id, skips unknown ids and checks the end before calling the constructor. Every slot
 * is a reference that starts as null, so a field absent from the parcel reaches the constructor as
 * null.
 */
package wallet.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.CardInfo;

/**
 * Reads a PaymentData. Two strings and two bundles each come under separate ids, 5 and 7 for the
 * strings and 6 and 8 for the bundles.
 */
public final class PaymentDataCreator implements Parcelable.Creator {
    /**
     * Reads one object, starting at the parcel's current position.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End mark of this object; the loop reads no further.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String createString = null;
        CardInfo createParcelable = null;
        UserAddress createParcelable2 = null;
        PaymentMethodToken createParcelable3 = null;
        String createString2 = null;
        Bundle createBundle = null;
        String createString3 = null;
        Bundle createBundle2 = null;
        // Fields may come in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    createString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    createParcelable = SafeParcelReader.createParcelable(parcel, readHeader, CardInfo.CREATOR);
                    break;
                case 3:
                    createParcelable2 = SafeParcelReader.createParcelable(parcel, readHeader, UserAddress.CREATOR);
                    break;
                case 4:
                    createParcelable3 = SafeParcelReader.createParcelable(parcel, readHeader, PaymentMethodToken.CREATOR);
                    break;
                case 5:
                    createString2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    createBundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                case 7:
                    createString3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    createBundle2 = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                // Ids other than 1 to 8 are skipped by their declared size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the reads did not end exactly on the end mark.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow ascending field id from 1 to 8. Ids 5 and 7 are both String and ids 6
        // and 8 are both Bundle, so a swap within either pair would compile and silently exchange
        // the values.
        return new PaymentData(createString, createParcelable, createParcelable2, createParcelable3, createString2, createBundle, createString3, createBundle2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array with i null slots.
        return new PaymentData[i];
    }
}
