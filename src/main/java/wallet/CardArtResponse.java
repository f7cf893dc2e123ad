/*
 * Carries an array of PayCardArt through a Parcel in the SafeParcelable field layout, with the
 * array as field 2. writeToParcel frames the array inside one object header, and the annotated
 * constructor receives the decoded array by the same id. Equality and hash follow the array's
 * contents rather than its identity.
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
@SafeParcelable.Class(creator = "GetPayCardArtResponseCreator")
public final class CardArtResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CardArtResponse> CREATOR = new CardsResponseCreator();

    @SafeParcelable.Field(getter = "getCardArt", id = 2)
    public PayCardArt[] cardArt;

    public CardArtResponse() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CardArtResponse) {
            CardArtResponse cardArtResponse = (CardArtResponse) obj;
            return Arrays.equals(this.cardArt, cardArtResponse.cardArt);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Wraps Arrays.hashCode so arrays with equal contents give equal hashes, matching equals;
        // a null array contributes 0.
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.cardArt)));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null array writes no field at all instead of an explicit null
        // entry.
        SafeParcelWriter.writeTypedArray(dest, 2, this.cardArt, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, parcel2);
    }

    @SafeParcelable.Constructor
    public CardArtResponse(@SafeParcelable.Param(id = 2) PayCardArt[] cardArt) {
        this.cardArt = cardArt;
    }
}
