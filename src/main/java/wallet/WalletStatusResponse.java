/*
 * Reports whether a wallet UI is available, plus an int array of found issues, sent through a
 * Parcel as SafeParcelable fields 1 and 2. writeToParcel writes both fields in one object header,
 * and the annotated constructor takes the same ids. equals compares the flag and the array
 * contents. hashCode combines the flag with the array's content hash, so the two agree.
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
@SafeParcelable.Class(creator = "GetWalletStatusResponseCreator")
public final class WalletStatusResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletStatusResponse> CREATOR = new GetWalletStatusResponseCreator();

    @SafeParcelable.Field(getter = "getIsWalletUiAvailable", id = 1)
    public boolean isWalletUiAvailable;
    @SafeParcelable.Field(getter = "getFoundIssues", id = 2)
    public int[] foundIssues;

    public WalletStatusResponse() {

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WalletStatusResponse) {
            WalletStatusResponse walletStatusResponse = (WalletStatusResponse) obj;
            // Objects.equal autoboxes the booleans. Arrays.equals then needs equal lengths and
            // elements in the same order, so {1,2} differs from {2,1}.
            return Objects.equal(this.isWalletUiAvailable, walletStatusResponse.isWalletUiAvailable) && Arrays.equals(this.foundIssues, walletStatusResponse.foundIssues);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An empty array and a null array hash differently (Arrays.hashCode gives 1 versus 0), and
        // they are also unequal under Arrays.equals.
        return Objects.hashCode(Boolean.valueOf(this.isWalletUiAvailable), Integer.valueOf(Arrays.hashCode(this.foundIssues)));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(parcel);
        // The boolean is written in every case, false included.
        SafeParcelWriter.writeBoolean(parcel, 1, this.isWalletUiAvailable);
        // A null array is left out of the parcel because writeNull is false.
        SafeParcelWriter.writeIntArray(parcel, 2, this.foundIssues, false);
        SafeParcelWriter.finishObjectHeader(parcel, parcel2);
    }

    @SafeParcelable.Constructor
    public WalletStatusResponse(@SafeParcelable.Param(id = 1) boolean isWalletUiAvailable,
                         @SafeParcelable.Param(id = 2) int[] foundIssues) {
        this.isWalletUiAvailable = isWalletUiAvailable;
        this.foundIssues = foundIssues;
    }
}
