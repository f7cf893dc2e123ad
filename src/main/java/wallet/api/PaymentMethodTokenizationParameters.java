/*
 * Parcelable holder for a tokenization type number and a Bundle of parameters. writeToParcel
 * writes them as SafeParcelable fields 2 and 3, and PaymentMethodTokenizationParametersCreator
 * reads them back into the annotated constructor.
 */
package wallet.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Id 1 is reserved, so the field ids start at 2.
 */
@SafeParcelable.Class(creator = "PaymentMethodTokenizationParametersCreator")
@SafeParcelable.Reserved( {1})
public final class PaymentMethodTokenizationParameters extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<PaymentMethodTokenizationParameters> CREATOR = new PaymentMethodTokenizationParametersCreator();

    @SafeParcelable.Field(id = 2)
    public int tokenizationType;

    @SafeParcelable.Field(id = 3)
    public Bundle parameters;

    // Starts with type 0 and an empty Bundle.
    public PaymentMethodTokenizationParameters() {
        this.parameters = new Bundle();
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // Writes a placeholder header and returns its position, so the total size can be filled in
        // after the fields.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, tokenizationType);
        // With the last argument false, a null parameters bundle is left out of the parcel instead
        // of being written as a null marker.
        SafeParcelWriter.writeBundle(parcel, 3, parameters, false);
        // Fills in the object's size; anything written after this call falls outside the object.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @SafeParcelable.Constructor
    public PaymentMethodTokenizationParameters(@SafeParcelable.Param(id = 2) int i, @SafeParcelable.Param(id = 3) Bundle bundle) {
        this.parameters = new Bundle();
        this.tokenizationType = i;
        // parameters ends up holding exactly the argument, null included.
        this.parameters = bundle;
    }
}
