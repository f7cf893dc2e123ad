/*
 * Parcelable value carrying a single integer pass type code as field 1. ActionCardCreator decodes
 * it as the first field of a PassInstance. Two PassType objects are equal exactly when their codes
 * match, and the hash comes from the code alone.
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
@SafeParcelable.Class(creator = "PassTypeCreator")
public final class PassType extends AbstractSafeParcelable {
    /**
     * Any int round-trips unchanged, because no validation or mapping happens here.
     */
    @SafeParcelable.Field(getter = "getPassTypeEnum", id = 1)
    public int passTypeEnum;

    public static final Parcelable.Creator<PassType> CREATOR = new PassTypeCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PassType) {
            PassType passType = (PassType) obj;
            return Objects.equal(Integer.valueOf(this.passTypeEnum), Integer.valueOf(passType.passTypeEnum));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For one boxed value Objects.hashCode returns 31 plus the int, so code 2 gives 33.
        return Objects.hashCode(Integer.valueOf(this.passTypeEnum));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.passTypeEnum);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    /**
     * The no-arg constructor leaves the code at 0.
     */
    public PassType() {
    }

    @SafeParcelable.Constructor
    public PassType(@SafeParcelable.Param(id = 1) int passTypeEnum) {
        this.passTypeEnum = passTypeEnum;
    }
}
