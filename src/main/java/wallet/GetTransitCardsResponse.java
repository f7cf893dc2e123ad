/*
 * Holds an array of transit cards with a light and a dark pay logo bitmap, as a parcelable value.
 * The cards are written as a typed array under id 1 and each bitmap as a nested parcelable under
 * ids 2 and 3. Equality and hashing compare the card array by content and the bitmaps through
 * Objects.equal.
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

import java.util.Arrays;

@ShowFirstParty
@SafeParcelable.Class(creator = "GetTransitCardsResponseCreator")
public final class GetTransitCardsResponse extends AbstractSafeParcelable {

  @Field(getter = "getTransitCard", id = 1)
  public TransitCard[] transitCards;

  @Field(getter = "getPayLogoImage", id = 2)
  public Bitmap payLogoImage;

  @Field(getter = "getDarkPayLogoImage", id = 3)
  public Bitmap darkPayLogoImage;

  @Constructor
  public GetTransitCardsResponse(
      @Param(id = 1) TransitCard[] transitCards,
      @Param(id = 2) Bitmap payLogoImage,
      @Param(id = 3) Bitmap darkPayLogoImage) {
    this.transitCards = transitCards;
    this.payLogoImage = payLogoImage;
    this.darkPayLogoImage = darkPayLogoImage;
  }

  public GetTransitCardsResponse() {}

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof GetTransitCardsResponse) {
      GetTransitCardsResponse other = (GetTransitCardsResponse) obj;
      // Arrays.equals checks the cards one by one with TransitCard.equals; Objects.equal on two
      // arrays would match only when both refer to the very same array.
      return Arrays.equals(this.transitCards, other.transitCards)
          && Objects.equal(this.payLogoImage, other.payLogoImage)
          && Objects.equal(this.darkPayLogoImage, other.darkPayLogoImage);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode hashes the cards by content to agree with equals: two separate arrays
    // holding equal cards give the same value, and a null array gives 0.
    return Objects.hashCode(Arrays.hashCode(transitCards), payLogoImage, darkPayLogoImage);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    // writeTypedArray writes the element count and then each TransitCard through its own
    // writeToParcel; a null array is left out because writeNull is false.
    SafeParcelWriter.writeTypedArray(out, 1, transitCards, flags, false);
    SafeParcelWriter.writeParcelable(out, 2, payLogoImage, flags, false);
    SafeParcelWriter.writeParcelable(out, 3, darkPayLogoImage, flags, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }

  public static final Parcelable.Creator<GetTransitCardsResponse> CREATOR = new ImageBundleCreator();
}
