/*
 * Carries one int request type through a Parcel as SafeParcelable field 1. Instances come either
 * from the annotated constructor used when decoding, or from the BuilderToken constructor followed
 * by the static setRequestType. The second path is the one PayApiStatusRequestBuilder takes.
 * Equality and hash depend only on the request type.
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
@SafeParcelable.Class(creator = "GetPayApiAvailabilityStatusRequestCreator")
public final class PayApiAvailabilityStatusRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayApiAvailabilityStatusRequest> CREATOR = new PayApiAvailabilityStatusRequestCreator();

    @SafeParcelable.Field(getter = "getRequestType", id = 1)
    public int requestType;

    public PayApiAvailabilityStatusRequest() {

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PayApiAvailabilityStatusRequest) {
            PayApiAvailabilityStatusRequest payApiAvailabilityStatusRequest = (PayApiAvailabilityStatusRequest) obj;
            // Boxing both ints lets the shared Objects.equal helper compare them by value.
            return Objects.equal(Integer.valueOf(this.requestType), Integer.valueOf(payApiAvailabilityStatusRequest.requestType));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.requestType));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(parcel);
        // Written unconditionally, so a request type of 0 still appears in the parcel.
        SafeParcelWriter.writeInt(parcel, 1, this.requestType);
        SafeParcelWriter.finishObjectHeader(parcel, parcel2);
    }

    @SafeParcelable.Constructor
    public PayApiAvailabilityStatusRequest(@SafeParcelable.Param(id = 1) int requestType) {
        this.requestType = requestType;
    }

    /**
     * Leaves requestType at 0 until setRequestType runs. The token is never read, so null is
     * accepted.
     */
    public PayApiAvailabilityStatusRequest(BuilderToken token) {}

    /**
     * Static, so the builder can set the field on the request it holds. It mutates the given
     * instance in place and throws NullPointerException if request is null.
     */
    public static void setRequestType(PayApiAvailabilityStatusRequest request, int requestType) {
        request.requestType = requestType;
    }
}
