/*
 * Rebuilds a PaymentDataRequest from a Parcel. The id in each field header selects a reader, the
 * value lands in a named local and unknown ids are skipped. The end is then checked, and the
 * constructor receives every local. The three object-valued settings, the id list, the string and
 * the bundle all stay null when absent.
 */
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
    /**
     * Reads one request, from the parcel's current position up to that request's end mark.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        boolean emailRequired = false;
        boolean phoneNumberRequired = false;
        boolean shippingAddressRequired = false;
        CardRequirements cardRequirements = null;
        boolean uiRequired = true;
        ShippingAddressRequirements shippingAddressRequirements = null;
        // Stays null, not an empty list, when id 6 is absent.
        ArrayList allowedPaymentMethods = null;
        TransactionInfo transactionInfo = null;
        PaymentMethodTokenizationParameters paymentMethodTokenizationParameters = null;
        String json = null;
        Bundle savedState = null;
        // A later duplicate of an id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    emailRequired = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    phoneNumberRequired = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    cardRequirements = SafeParcelReader.createParcelable(parcel, readHeader, CardRequirements.CREATOR);
                    break;
                case 4:
                    shippingAddressRequired = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    shippingAddressRequirements = SafeParcelReader.createParcelable(parcel, readHeader, ShippingAddressRequirements.CREATOR);
                    break;
                case 6:
                    // Reads a list of Integer values, so allowedPaymentMethods holds boxed ints.
                    allowedPaymentMethods = SafeParcelReader.createIntegerList(parcel, readHeader);
                    break;
                case 7:
                    paymentMethodTokenizationParameters = SafeParcelReader.createParcelable(parcel, readHeader, PaymentMethodTokenizationParameters.CREATOR);
                    break;
                case 8:
                    transactionInfo = SafeParcelReader.createParcelable(parcel, readHeader, TransactionInfo.CREATOR);
                    break;
                case 9:
                    uiRequired = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 10:
                    json = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    // The bundle is taken as written; nothing here checks its keys.
                    savedState = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped by their declared size.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws when the reads did not stop exactly at the end mark.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow ascending field id from 1 to 11, which differs from the order the
        // locals are declared in, since transactionInfo is declared before
        // paymentMethodTokenizationParameters. The four booleans share one type, so swapping any
        // two of them would still compile but hand each flag to the wrong parameter.
        return new PaymentDataRequest(emailRequired, phoneNumberRequired, cardRequirements, shippingAddressRequired, shippingAddressRequirements, allowedPaymentMethods, paymentMethodTokenizationParameters, transactionInfo, uiRequired, json, savedState);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array with i null slots.
        return new PaymentDataRequest[i];
    }
}
