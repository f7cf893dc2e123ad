/*
 * Wraps a single int provider code for transfer through a Parcel as SafeParcelable field 1, and
 * exposes SeServiceProviderCreator as its creator. The annotated constructor takes that code back
 * by the same id, while the no-argument constructor leaves it at 0. Equality and hash depend on
 * that int alone.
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
@SafeParcelable.Class(creator = "SeServiceProviderCreator")
public final class ServiceProviderInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceProviderInfo> CREATOR = new SeServiceProviderCreator();
    @SafeParcelable.Field(getter = "getServiceProviderEnum", id = 1)
    public int serviceProviderEnum;

    public ServiceProviderInfo() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ServiceProviderInfo) {
            ServiceProviderInfo serviceProviderInfo = (ServiceProviderInfo) other;
            // Both ints are autoboxed to Integer, so the comparison is by value.
            return Objects.equal(this.serviceProviderEnum, serviceProviderInfo.serviceProviderEnum);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.serviceProviderEnum));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(dest);
        // The int is written even when it is 0; only null object values are skipped by the writer.
        SafeParcelWriter.writeInt(dest, 1, this.serviceProviderEnum);
        SafeParcelWriter.finishObjectHeader(dest, parcel2);
    }

    @SafeParcelable.Constructor
    public ServiceProviderInfo(@SafeParcelable.Param(id = 1) int serviceProviderEnum) {
        this.serviceProviderEnum = serviceProviderEnum;
    }
}
