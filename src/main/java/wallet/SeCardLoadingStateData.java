/*
 * Parcelable record of a card's loading state, holding an int state, a PaymentMethodIds and a
 * SePrepaidCardId under SafeParcel ids 1 to 3. writeToParcel nests the two objects, each written
 * by its own writeToParcel, and SeCardLoadingStateDataCreator reads them back through their
 * CREATORs. The ids must therefore agree across the annotations, the writer and the creator.
 * equals and hashCode use all three fields, relying on the nested types' own equality.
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
@SafeParcelable.Class(creator = "SeCardLoadingStateDataCreator")
public final class SeCardLoadingStateData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SeCardLoadingStateData> CREATOR = new SeCardLoadingStateDataCreator();
    @SafeParcelable.Field(id=1, getter="getLoadingState")
    public int loadingState;
    @SafeParcelable.Field(id=2, getter="getGooglePaymentMethodId")
    public PaymentMethodIds googlePaymentMethodId;
    @SafeParcelable.Field(id=3, getter="getSePrepaidCardId")
    public SePrepaidCardId sePrepaidCardId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SeCardLoadingStateData)) {
            return false;
        } else {
            obj = (SeCardLoadingStateData)obj;
            // The nested ids are compared through their own equals, and Objects.equal lets either
            // side be null.
            return Objects.equal(this.loadingState, ((SeCardLoadingStateData) obj).loadingState) && Objects.equal(this.googlePaymentMethodId, ((SeCardLoadingStateData) obj).googlePaymentMethodId) && Objects.equal(this.sePrepaidCardId, ((SeCardLoadingStateData) obj).sePrepaidCardId);
        }
    }

    @Override
    public final int hashCode() {
        // Boxes the state and hashes it together with the same two objects that equals compares.
        return Objects.hashCode(this.loadingState, googlePaymentMethodId, sePrepaidCardId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.loadingState);
        // The nested object is written with the caller's flags. Passing false means a null object
        // writes no field, so the reader leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.googlePaymentMethodId, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.sePrepaidCardId, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves the state at 0, the same default the creator uses, and both ids null.
     */
    public SeCardLoadingStateData() {
    }

    @SafeParcelable.Constructor
    public SeCardLoadingStateData(@SafeParcelable.Param(id=1) int loadingState, @SafeParcelable.Param(id=2) PaymentMethodIds googlePaymentMethodId, @SafeParcelable.Param(id=3) SePrepaidCardId sePrepaidCardId) {
        this.loadingState = loadingState;
        this.googlePaymentMethodId = googlePaymentMethodId;
        this.sePrepaidCardId = sePrepaidCardId;
    }
}
