/*
 * Pairs a device payment method id with a cloud payment method id and moves them through a Parcel
 * as SafeParcelable fields 1 and 2. The annotated two-argument constructor receives the decoded
 * strings by those ids, so the ids in writeToParcel and the constructor must match. Either string
 * may be null, and equals and hashCode treat null as an ordinary value.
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
@SafeParcelable.Class(creator = "GooglePaymentMethodIdCreator")
public final class PaymentMethodIds extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PaymentMethodIds> CREATOR = new GooglePaymentMethodIdCreator();

    @SafeParcelable.Field(getter = "getDevicePaymentMethodId", id = 1)
    public String devicePaymentMethodId;
    @SafeParcelable.Field(getter = "getCloudPaymentMethodId", id = 2)
    public String cloudPaymentMethodId;

    public PaymentMethodIds() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaymentMethodIds) {
            PaymentMethodIds googlePaymentMethodId = (PaymentMethodIds) obj;
            // Both ids must match. Objects.equal makes null equal only to null, so a null device
            // id never equals an empty string.
            return Objects.equal(this.devicePaymentMethodId, googlePaymentMethodId.devicePaymentMethodId) && Objects.equal(this.cloudPaymentMethodId, googlePaymentMethodId.cloudPaymentMethodId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The explicit array feeds the varargs hashCode in device-then-cloud order. Swapping the
        // two ids therefore generally gives a different hash.
        Object[] objArr = new Object[2];
        objArr[0] = this.devicePaymentMethodId;
        objArr[1] = this.cloudPaymentMethodId;
        return Objects.hashCode(objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null id is left out of the parcel entirely.
        SafeParcelWriter.writeString(parcel, 1, this.devicePaymentMethodId, false);
        SafeParcelWriter.writeString(parcel, 2, this.cloudPaymentMethodId, false);
        SafeParcelWriter.finishObjectHeader(parcel, parcel2);
    }

    @SafeParcelable.Constructor
    public PaymentMethodIds(@SafeParcelable.Param(id = 1) String devicePaymentMethodId,
                     @SafeParcelable.Param(id = 2) String cloudPaymentMethodId) {
        this.devicePaymentMethodId = devicePaymentMethodId;
        this.cloudPaymentMethodId = cloudPaymentMethodId;
    }
}
