/*
 * Carries a payment data request through a Parcel as eleven safe-parcel fields, ids 1 to 11, which
 * writeToParcel emits in id order between an object header and its finish call. Reading goes
 * through MaskedWalletRequestCreator, reached via CREATOR, into the annotated constructor, which
 * stores each argument as given. Booleans are always written. The nested parcelables, the integer
 * list, the string and the bundle are left out when null, because each of those writes passes
 * false for writing nulls. All fields are public and mutable, so a change made after construction
 * shows up in the next write.
 */
package wallet.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.wallet.CardRequirements;

import java.util.ArrayList;

/**
 * The payment data request of this wallet copy, in its parcel form: what the payment sheet must
 * collect (email, phone, card, shipping address), the allowed payment methods, the tokenization
 * parameters and the transaction, or the request JSON (field 10).
 */
@SafeParcelable.Class(creator = "MaskedWalletRequestCreator")
public final class PaymentDataRequest extends AbstractSafeParcelable {
    /**
     * Parcel rebuilds instances through this creator, which must map each id to the constructor
     * parameter that writeToParcel pairs with that id.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<PaymentDataRequest> CREATOR = new MaskedWalletRequestCreator();

    @SafeParcelable.Field(id = 1)
    public boolean emailRequired;

    @SafeParcelable.Field(id = 2)
    public boolean phoneNumberRequired;

    @SafeParcelable.Field(id = 3)
    public CardRequirements cardRequirements;

    @SafeParcelable.Field(id = 4)
    public boolean shippingAddressRequired;

    @SafeParcelable.Field(id = 5)
    public ShippingAddressRequirements shippingAddressRequirements;

    /**
     * Written with writeIntegerList, so the elements are boxed Integers; a null list writes no
     * field instead of an empty list.
     */
    @SafeParcelable.Field(id = 6)
    public ArrayList<Integer> allowedPaymentMethods;

    @SafeParcelable.Field(id = 7)
    public PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;

    @SafeParcelable.Field(id = 8)
    public TransactionInfo transactionInfo;

    @SafeParcelable.Field(id = 9)
    public boolean uiRequired;

    /**
     * A plain string written as field 10; a null value writes no field.
     */
    @SafeParcelable.Field(id = 10)
    public String json;

    /**
     * Written as field 11 with writeBundle; if it is null, the field is absent from the parcel.
     */
    @SafeParcelable.Field(id = 11)
    public Bundle savedState;

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // Reserves the object header and returns its position so finishObjectHeader can later fill
        // in the total length; every field of this object must be written between the two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids written here must stay the same as those the creator reads.
        SafeParcelWriter.writeBoolean(parcel, 1, this.emailRequired);
        SafeParcelWriter.writeBoolean(parcel, 2, this.phoneNumberRequired);
        // Nested parcelables receive the caller's flags, so their own writeToParcel sees the same
        // flags.
        SafeParcelWriter.writeParcelable(parcel, 3, this.cardRequirements, i, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.shippingAddressRequired);
        SafeParcelWriter.writeParcelable(parcel, 5, this.shippingAddressRequirements, i, false);
        SafeParcelWriter.writeIntegerList(parcel, 6, this.allowedPaymentMethods, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.paymentMethodTokenizationParameters, i, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.transactionInfo, i, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.uiRequired);
        SafeParcelWriter.writeString(parcel, 10, this.json, false);
        SafeParcelWriter.writeBundle(parcel, 11, this.savedState, false);
        // Fills in the length so a reader's validateObjectHeader can find where this object ends
        // and skip ids it does not know.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @SafeParcelable.Constructor
    public PaymentDataRequest(@SafeParcelable.Param(id = 1) boolean emailRequired, @SafeParcelable.Param(id = 2) boolean phoneNumberRequired, @SafeParcelable.Param(id = 3) CardRequirements cardRequirements, @SafeParcelable.Param(id = 4) boolean shippingAddressRequired, @SafeParcelable.Param(id = 5) ShippingAddressRequirements shippingAddressRequirements, @SafeParcelable.Param(id = 6) ArrayList<Integer> allowedPaymentMethods, @SafeParcelable.Param(id = 7) PaymentMethodTokenizationParameters paymentMethodTokenizationParameters, @SafeParcelable.Param(id = 8) TransactionInfo transactionInfo, @SafeParcelable.Param(id = 9) boolean uiRequired, @SafeParcelable.Param(id = 10) String json, @SafeParcelable.Param(id = 11) Bundle savedState) {
        // References are assigned directly, so the list, bundle and nested objects passed in are
        // shared with the caller rather than copied.
        this.emailRequired = emailRequired;
        this.phoneNumberRequired = phoneNumberRequired;
        this.cardRequirements = cardRequirements;
        this.shippingAddressRequired = shippingAddressRequired;
        this.shippingAddressRequirements = shippingAddressRequirements;
        this.allowedPaymentMethods = allowedPaymentMethods;
        this.paymentMethodTokenizationParameters = paymentMethodTokenizationParameters;
        this.transactionInfo = transactionInfo;
        this.uiRequired = uiRequired;
        this.json = json;
        this.savedState = savedState;
    }
}
