/*
 * Parcelable record of a price status number, a price string and a currency code string. They are
 * written as fields 1 to 3 and read back by TransactionInfoCreator into the annotated constructor.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "TransactionInfoCreator")
public final class TransactionInfo extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<TransactionInfo> CREATOR = new TransactionInfoCreator();

    /**
     * Stored and written as a plain int; no range is checked here.
     */
    @SafeParcelable.Field(id = 1)
    public int totalPriceStatus;

    @SafeParcelable.Field(id = 2)
    public String totalPrice;

    @SafeParcelable.Field(id = 3)
    public String currencyCode;

    /**
     * Leaves both strings null and the status 0.
     */
    public TransactionInfo() {
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // Keeps the header position so the size can be filled in once the fields are written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.totalPriceStatus);
        // A null totalPrice or currencyCode is left out of the parcel instead of being written as
        // null.
        SafeParcelWriter.writeString(parcel, 2, this.totalPrice, false);
        SafeParcelWriter.writeString(parcel, 3, this.currencyCode, false);
        // Fills in the object's size.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Stores the values as given; the strings are not parsed or checked.
     */
    @SafeParcelable.Constructor
    public TransactionInfo(@SafeParcelable.Param(id = 1) int totalPriceStatus, @RecentlyNonNull @SafeParcelable.Param(id = 2) String totalPrice, @RecentlyNonNull @SafeParcelable.Param(id = 3) String currencyCode) {
        this.totalPriceStatus = totalPriceStatus;
        this.totalPrice = totalPrice;
        this.currencyCode = currencyCode;
    }
}
