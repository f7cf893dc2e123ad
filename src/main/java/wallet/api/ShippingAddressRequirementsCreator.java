/*
 * Reads ShippingAddressRequirements from a safe-parcel object whose one known field, id 1, is a
 * list of country-code strings. Other ids are skipped up to the object's end offset.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for ShippingAddressRequirements, reading field ids 1 in any order.
 */
public final class ShippingAddressRequirementsCreator implements Parcelable.Creator<ShippingAddressRequirements> {
    @Override
    public final ShippingAddressRequirements createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> allowedCountryCodes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // An absent field 1 leaves the list null, not empty, and the constructor gets
                    // that null.
                    allowedCountryCodes = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the loop stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ShippingAddressRequirements(allowedCountryCodes);
    }

    @Override
    public final ShippingAddressRequirements[] newArray(int size) {
        return new ShippingAddressRequirements[size];
    }
}
