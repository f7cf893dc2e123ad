/*
 * Parcelable response carrying an array of Transaction records as field 1. Equality and hashing go
 * by array contents, so they follow Transaction.equals, which compares the raw bytes and the long
 * value. Decoding uses the TransitCardListCreator assigned to CREATOR.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

@ShowFirstParty
@SafeParcelable.Class(creator = "GetTransactionsResponseCreator")
public final class GetTransactionsResponse extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getTransactions", id = 1)
    public Transaction[] transactions;

    public static final Parcelable.Creator<GetTransactionsResponse> CREATOR = new TransitCardListCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GetTransactionsResponse) {
            return Arrays.equals(this.transactions, ((GetTransactionsResponse) obj).transactions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The varargs Objects.hashCode wraps the single value, giving 31 plus the array's content
        // hash, so equal arrays still give equal hashes.
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.transactions)));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Each element is written with its own header through its writeToParcel; a null array is
        // left out of the parcel.
        SafeParcelWriter.writeTypedArray(parcel, 1, this.transactions, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    public GetTransactionsResponse() {
    }

    @SafeParcelable.Constructor
    public GetTransactionsResponse(@SafeParcelable.Param(id = 1) Transaction[] transactions) {
        this.transactions = transactions;
    }
}
