/*
 * Parcelable response holding one opaque byte array under SafeParcel field id 1. writeToParcel
 * writes the array, and ClosedLoopBundleCreator reads it back. Equality and hashing follow the
 * array's contents, not its identity.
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
@SafeParcelable.Class(creator = "GetClosedLoopBundleResponseCreator")
public final class GetClosedLoopBundleResponse extends AbstractSafeParcelable {
    /**
     * Android unparcels through this field, so ClosedLoopBundleCreator decides how field 1 is
     * read.
     */
    public static final Parcelable.Creator<GetClosedLoopBundleResponse> CREATOR = new ClosedLoopBundleCreator();

    @SafeParcelable.Constructor
    public GetClosedLoopBundleResponse(@SafeParcelable.Param(id=1) byte[] closedLoopBundle) {
        this.closedLoopBundle = closedLoopBundle;
    }

    @SafeParcelable.Field(id=1, getter="getClosedLoopBundleContainer")
    public byte[] closedLoopBundle;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetClosedLoopBundleResponse)) {
            return false;
        } else {
            obj = (GetClosedLoopBundleResponse)obj;
            // Compares element by element. Two null arrays are equal, but a null array and an
            // empty array are not.
            return Arrays.equals(this.closedLoopBundle, ((GetClosedLoopBundleResponse)obj).closedLoopBundle);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the contents, so arrays that are equal under equals give the same hash.
        return Objects.hashCode(new Object[]{Arrays.hashCode(this.closedLoopBundle)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null array writes no field, and the creator then returns a response whose array is
        // null.
        SafeParcelWriter.writeByteArray(parcel, 1, this.closedLoopBundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves the array null.
     */
    public GetClosedLoopBundleResponse() {
    }
}
