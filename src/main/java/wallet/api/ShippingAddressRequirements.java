/*
 * Parcelable list of allowed country code strings, written as field 1 and read back by
 * ShippingAddressRequirementsCreator through the annotated constructor.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

@SafeParcelable.Class(creator = "ShippingAddressRequirementsCreator")
public final class ShippingAddressRequirements extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<ShippingAddressRequirements> CREATOR = new ShippingAddressRequirementsCreator();

    @SafeParcelable.Field(id = 1)
    public ArrayList<String> allowedCountryCodes;

    /**
     * Leaves allowedCountryCodes null.
     */
    public ShippingAddressRequirements() {
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Because the last argument is false, a null list is left out of the parcel.
        SafeParcelWriter.writeStringList(parcel, 1, this.allowedCountryCodes, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @SafeParcelable.Constructor
    public ShippingAddressRequirements(@SafeParcelable.Param(id = 1) ArrayList<String> arrayList) {
        // Keeps the caller's list reference, so later changes to that list show through here.
        this.allowedCountryCodes = arrayList;
    }
}
