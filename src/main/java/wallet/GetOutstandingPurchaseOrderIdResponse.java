/*
 * Parcelable response carrying one long order id under SafeParcel field id 1. writeToParcel writes
 * the value, and OutstandingPurchaseOrderIdResponseCreator reads it back. Both equals and hashCode
 * depend only on that id, so two separate responses with the same id are equal.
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
@SafeParcelable.Class(creator = "GetOutstandingPurchaseOrderIdResponseCreator")
public final class GetOutstandingPurchaseOrderIdResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetOutstandingPurchaseOrderIdResponse> CREATOR = new OutstandingPurchaseOrderIdResponseCreator();
    @SafeParcelable.Field(id=1, getter="getOutstandingOrderId")
    public long outstandingOrderId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetOutstandingPurchaseOrderIdResponse)) {
            return false;
        } else {
            obj = (GetOutstandingPurchaseOrderIdResponse)obj;
            // Both longs are boxed and compared by value, not by reference.
            return Objects.equal(this.outstandingOrderId, ((GetOutstandingPurchaseOrderIdResponse) obj).outstandingOrderId);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the varargs form of hashCode on the boxed id, so equal ids give equal hashes.
        return Objects.hashCode(this.outstandingOrderId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A long is always written, including 0, so this field is never absent from the parcel.
        SafeParcelWriter.writeLong(parcel, 1, this.outstandingOrderId);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves the id at 0, the same value the creator uses when field 1 is missing.
     */
    public GetOutstandingPurchaseOrderIdResponse() {
    }

    @SafeParcelable.Constructor
    public GetOutstandingPurchaseOrderIdResponse(@SafeParcelable.Param(id=1) long outstandingOrderId) {
        this.outstandingOrderId = outstandingOrderId;
    }
}
