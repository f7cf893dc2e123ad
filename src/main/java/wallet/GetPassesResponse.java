/*
 * Parcelable response carrying an array of PassInstance under SafeParcel field id 1. Unparcelling
 * goes through the WalletStatusResponseCreator held in CREATOR. Equality and hashing follow the
 * array element by element, using each pass's own equals and hashCode.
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
@SafeParcelable.Class(creator = "GetPassesResponseCreator")
public final class GetPassesResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetPassesResponse> CREATOR = new WalletStatusResponseCreator();

    @SafeParcelable.Constructor
    public GetPassesResponse(
            @SafeParcelable.Param(id=1) PassInstance[] passes) {
        this.passes = passes;
    }

    @SafeParcelable.Field(id=1, getter="getPasses")
    public PassInstance[] passes;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetPassesResponse)) {
            return false;
        } else {
            obj = (GetPassesResponse)obj;
            // Order matters: the same passes in a different order are not equal.
            return Arrays.equals(this.passes, ((GetPassesResponse) obj).passes);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the array's contents, to match the content comparison in equals.
        return Objects.hashCode(new Object[]{Arrays.hashCode(this.passes)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each element is written through its own writeToParcel with the given flags. A null array
        // writes no field.
        SafeParcelWriter.writeTypedArray(parcel, 1, this.passes, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves passes null.
     */
    public GetPassesResponse() {
    }
}
