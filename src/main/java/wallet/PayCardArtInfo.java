/*
 * Identifies a card for card art by an int card type and a String card id, as a parcelable value
 * with value-based equals and hashCode.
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
@SafeParcelable.Class(creator = "PayCardArtInfoCreator")
public final class PayCardArtInfo extends AbstractSafeParcelable {

  @Field(getter = "getCardType", id = 1)
  public int cardType;

  @Field(getter = "getCardId", id = 2)
  public String cardId;

  @Constructor
  public PayCardArtInfo(@Param(id = 1) int cardType, @Param(id = 2) String cardId) {
    this.cardType = cardType;
    this.cardId = cardId;
  }

  public PayCardArtInfo() {}

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof PayCardArtInfo) {
      PayCardArtInfo other = (PayCardArtInfo) obj;
      // cardType is autoboxed here, so the ints compare by value; two null cardIds count as equal.
      return Objects.equal(this.cardType, other.cardType)
          && Objects.equal(this.cardId, other.cardId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Objects.hashCode hashes the boxed cardType and cardId together, and a null cardId is
    // allowed.
    return Objects.hashCode(cardType, cardId);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    // The int is written every time, even when it is 0, while a null cardId is left out; a reader
    // that finds no id 2 keeps cardId null.
    SafeParcelWriter.writeInt(out, 1, cardType);
    SafeParcelWriter.writeString(out, 2, cardId, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }

  public static final Parcelable.Creator<PayCardArtInfo> CREATOR = new PayCardArtInfoCreator();
}
