/*
 * Pairs a PayCardArtInfo with its card image bitmap as a parcelable value. Both are written as
 * nested parcelables under ids 1 and 2, PayCardArtCreator reads them back by those ids, and equals
 * and hashCode cover both fields.
 */
package wallet;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class(creator = "PayCardArtCreator")
public final class PayCardArt extends AbstractSafeParcelable {

  @Field(getter = "getCardInfo", id = 1)
  public PayCardArtInfo cardInfo;

  @Field(getter = "getCardImage", id = 2)
  public Bitmap cardImage;

  @Constructor
  public PayCardArt(@Param(id = 1) PayCardArtInfo cardInfo, @Param(id = 2) Bitmap cardImage) {
    this.cardInfo = cardInfo;
    this.cardImage = cardImage;
  }

  /**
   * Leaves both fields null; writing it yields an object with no fields, and reading that back
   * gives nulls again.
   */
  public PayCardArt() {}

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof PayCardArt) {
      PayCardArt other = (PayCardArt) obj;
      return Objects.equal(this.cardInfo, other.cardInfo)
          && Objects.equal(this.cardImage, other.cardImage);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(cardInfo, cardImage);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    // cardInfo is nested as its own SafeParcel object through PayCardArtInfo.writeToParcel; when
    // null it is left out, and the reader then keeps it null.
    SafeParcelWriter.writeParcelable(out, 1, cardInfo, flags, false);
    SafeParcelWriter.writeParcelable(out, 2, cardImage, flags, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }

  public static final Parcelable.Creator<PayCardArt> CREATOR = new PayCardArtCreator();
}
