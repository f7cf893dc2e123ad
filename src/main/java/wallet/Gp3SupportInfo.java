/*
 * Holds a single Android Account and moves it through a Parcel as SafeParcelable field 1.
 * Gp3SupportInfoCreator reads that field back and calls the annotated constructor, so the id here
 * and in the creator must stay the same. Equality and hash depend only on the account.
 */
package wallet;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class(creator = "Gp3SupportInfoCreator")
public final class Gp3SupportInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Gp3SupportInfo> CREATOR = new Gp3SupportInfoCreator();
    @SafeParcelable.Field(getter = "getAccount", id = 1)
    public Account account;

    public Gp3SupportInfo() {}

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Objects.equal treats two null accounts as equal, so two instances built with the
            // no-argument constructor compare equal.
            return obj instanceof Gp3SupportInfo && Objects.equal(this.account, ((Gp3SupportInfo) obj).account);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.account);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(dest);
        // Account is itself Parcelable and is written with the caller's flags; a null account
        // writes no field.
        SafeParcelWriter.writeParcelable(dest, 1, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, parcel2);
    }

    @SafeParcelable.Constructor
    public Gp3SupportInfo(@SafeParcelable.Param(id = 1) Account account) {
        this.account = account;
    }
}
