/*
 * Parcelable identifier for a prepaid card, pairing a ServiceProviderInfo with that provider's
 * card id string under SafeParcel ids 1 and 2. writeToParcel nests the provider object and writes
 * the string, and SePrepaidCardIdCreator reads both back by the same ids. Two identifiers are
 * equal only when both the provider and the card id are equal, and the hash uses the same two
 * fields.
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
@SafeParcelable.Class(creator = "SePrepaidCardIdCreator")
public final class SePrepaidCardId extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SePrepaidCardId> CREATOR = new SePrepaidCardIdCreator();
    @SafeParcelable.Field(id=1, getter="getServiceProvider")
    public ServiceProviderInfo serviceProvider;
    @SafeParcelable.Field(id=2, getter="getServiceProviderCardId")
    public String serviceProviderCardId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SePrepaidCardId)) {
            return false;
        } else {
            obj = (SePrepaidCardId)obj;
            // The provider is compared through its own equals, and either field may be null on
            // either side.
            return Objects.equal(this.serviceProvider, ((SePrepaidCardId) obj).serviceProvider) && Objects.equal(this.serviceProviderCardId, ((SePrepaidCardId) obj).serviceProviderCardId);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hashCode(new Object[]{this.serviceProvider, this.serviceProviderCardId});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The provider is written with its own writeToParcel and the given flags. A null provider
        // or a null card id writes no field.
        SafeParcelWriter.writeParcelable(parcel, 1, this.serviceProvider, flags, false);
        SafeParcelWriter.writeString(parcel, 2, this.serviceProviderCardId, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves both fields null.
     */
    public SePrepaidCardId() {
    }

    @SafeParcelable.Constructor
    public SePrepaidCardId(@SafeParcelable.Param(id=1) ServiceProviderInfo serviceProvider, @SafeParcelable.Param(id=2) String serviceProviderCardId) {
        this.serviceProvider = serviceProvider;
        this.serviceProviderCardId = serviceProviderCardId;
    }
}
