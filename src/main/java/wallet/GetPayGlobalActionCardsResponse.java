/*
 * Parcelable response holding an array of GlobalActionCard entries plus a selected index.
 * writeToParcel encodes the array as field 1 and the index as field 2, the ids the constructor
 * parameters declare. equals and hashCode compare the array by contents, so two decoded copies of
 * the same payload are equal.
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
@SafeParcelable.Class(creator = "GetPayGlobalActionCardsResponseCreator")
public final class GetPayGlobalActionCardsResponse extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getCards", id = 1)
    public GlobalActionCard[] cards;
    /**
     * Position in cards that is selected; nothing here checks it against the array length.
     */
    @SafeParcelable.Field(getter = "getSelectedIndex", id = 2)
    public int selectedIndex;

    public static final Parcelable.Creator<GetPayGlobalActionCardsResponse> CREATOR = new GetPayGlobalActionCardsResponseCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GetPayGlobalActionCardsResponse) {
            GetPayGlobalActionCardsResponse getPayGlobalActionCardsResponse = (GetPayGlobalActionCardsResponse) obj;
            // Arrays.equals compares element by element using each card's equals, and treats two
            // null arrays as equal.
            if (Arrays.equals(this.cards, getPayGlobalActionCardsResponse.cards) && Objects.equal(Integer.valueOf(this.selectedIndex), Integer.valueOf(getPayGlobalActionCardsResponse.selectedIndex))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The content hash of the array is combined with the index, so the hash agrees with
        // equals.
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.cards)), Integer.valueOf(this.selectedIndex));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null array writes no field at all, so a reader that starts at
        // null leaves it null.
        SafeParcelWriter.writeTypedArray(parcel, 1, this.cards, flags, false);
        SafeParcelWriter.writeInt(parcel, 2, this.selectedIndex);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    /**
     * The empty constructor leaves cards null and selectedIndex 0.
     */
    public GetPayGlobalActionCardsResponse() {
    }

    @SafeParcelable.Constructor
    public GetPayGlobalActionCardsResponse(@SafeParcelable.Param(id = 1) GlobalActionCard[] cards, @SafeParcelable.Param(id = 2) int selectedIndex) {
        this.cards = cards;
        this.selectedIndex = selectedIndex;
    }
}
