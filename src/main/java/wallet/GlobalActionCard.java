/*
 * Holds one global-action card as an int type and a string id, and compares and hashes by both
 * values. writeToParcel writes them as safe-parcel fields 1 and 2. GlobalActionCardCreator reads
 * them back through the annotated constructor.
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
 * One card of the Pay global actions list: its type and id, written as fields 1 and 2.
 */
@ShowFirstParty
@SafeParcelable.Class(creator = "GlobalActionCardCreator")
public final class GlobalActionCard extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getCardType", id = 1)
    public int cardType;
    @SafeParcelable.Field(getter = "getCardId", id = 2)
    public String cardId;
    /**
     * Parcel reads use this creator, which has to map ids 1 and 2 to the constructor parameters in
     * the same way writeToParcel writes them.
     */
    public static final Parcelable.Creator<GlobalActionCard> CREATOR = new GlobalActionCardCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GlobalActionCard) {
            GlobalActionCard card = (GlobalActionCard) obj;
            // Objects.equal compares the boxed cardType with equals and treats two null cardIds as
            // equal, so equality agrees with hashCode on the same pair.
            return Objects.equal(this.cardType, card.cardType) && Objects.equal(this.cardId, card.cardId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.cardType, this.cardId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position marks the reserved length slot that finishObjectHeader fills in,
        // so every field write must fall between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.cardType);
        // The false flag means a null cardId writes no field at all, and the creator then keeps
        // its null default.
        SafeParcelWriter.writeString(parcel, 2, this.cardId, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @SafeParcelable.Constructor
    public GlobalActionCard(@SafeParcelable.Param(id = 1) int cardType, @SafeParcelable.Param(id = 2) String cardId) {
        this.cardType = cardType;
        this.cardId = cardId;
    }
}
