/*
 * Wraps a single int enum value for a data-change listener, and equality and hash use only that
 * value. writeToParcel emits it as safe-parcel field 1, which ListenerTypeCreator reads back into
 * the constructor. DataChangeListenerResponseCreator reads this type as its nested field 1.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Which data a data-change listener hears about, as its enum value, written as field 1.
 */
@ShowFirstParty
@SafeParcelable.Class(creator = "ListenerTypeCreator")
public final class ListenerType extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getListenerTypeEnum", id = 1)
    public int listenerTypeEnum;
    public static final Parcelable.Creator<ListenerType> CREATOR = new ListenerTypeCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ListenerType) {
            // Compares the boxed ints, so two instances with the same value are equal and hash
            // alike.
            return Objects.equal(this.listenerTypeEnum, ((ListenerType) obj).listenerTypeEnum);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.listenerTypeEnum);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // An int field is written even when its value is 0, so every parcel written here contains
        // field 1.
        SafeParcelWriter.writeInt(parcel, 1, this.listenerTypeEnum);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @SafeParcelable.Constructor
    public ListenerType(@SafeParcelable.Param(id = 1) int listenerTypeEnum) {
        this.listenerTypeEnum = listenerTypeEnum;
    }
}
