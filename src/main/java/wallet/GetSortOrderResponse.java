/*
 * Parcelable wrapper around one SortOrderInfo, written as field 1. Decoding goes through
 * SortOrderResponseCreator, which reads field 1 back through SortOrderInfo.CREATOR, so the two
 * classes must keep matching field ids. equals and hashCode delegate to SortOrderInfo, which
 * compares its sort items by contents.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class(creator = "GetSortOrderResponseCreator")
public final class GetSortOrderResponse extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getSortOrderInfo", id = 1)
    public SortOrderInfo sortOrderInfo;

    public static final Parcelable.Creator<GetSortOrderResponse> CREATOR = new SortOrderResponseCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GetSortOrderResponse) {
            // Objects.equal tolerates null, so two responses that both hold null info are equal.
            return Objects.equal(this.sortOrderInfo, ((GetSortOrderResponse) obj).sortOrderInfo);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a single argument the varargs Objects.hashCode yields 31 plus the info's hash, or 0
        // plus 31 when the info is null.
        return Objects.hashCode(this.sortOrderInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // A null sortOrderInfo is omitted from the parcel, and decoding then yields null again.
        SafeParcelWriter.writeParcelable(parcel, 1, this.sortOrderInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    public GetSortOrderResponse() {
    }

    @SafeParcelable.Constructor
    public GetSortOrderResponse(@SafeParcelable.Param(id = 1) SortOrderInfo sortOrderInfo) {
        this.sortOrderInfo = sortOrderInfo;
    }
}
