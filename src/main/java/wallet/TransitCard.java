/*
 * Describes one transit card: an int card type, a transitAgencyMapfactsId string, main and status
 * bitmaps, primary and secondary text, a PendingIntent and an optional TransitCardDialog.
 * writeToParcel stores the eight fields under ids 1 to 8, and TransitCardCreator reads them back
 * by the same ids, so an id must keep its meaning. GetTransitCardsResponse holds cards in an array
 * and relies on equals and hashCode here when it compares or hashes that array by content.
 */
package wallet;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class(creator = "TransitCardCreator")
public final class TransitCard extends AbstractSafeParcelable {

  @Field(getter = "getCardType", id = 1)
  public int cardType;

  @Field(getter = "getTransitAgencyMapfactsId", id = 2)
  public String transitAgencyMapfactsId;

  @Field(getter = "getMainImage", id = 3)
  public Bitmap mainImage;

  @Field(getter = "getStatusImage", id = 4)
  public Bitmap statusImage;

  @Field(getter = "getPrimaryText", id = 5)
  public String primaryText;

  @Field(getter = "getSecondaryText", id = 6)
  public String secondaryText;

  @Field(getter = "getPendingIntent", id = 7)
  public PendingIntent pendingIntent;

  @Field(getter = "getTransitCardDialog", id = 8)
  public TransitCardDialog transitCardDialog;

  @Constructor
  public TransitCard(
      @Param(id = 1) int cardType,
      @Param(id = 2) String transitAgencyMapfactsId,
      @Param(id = 3) Bitmap mainImage,
      @Param(id = 4) Bitmap statusImage,
      @Param(id = 5) String primaryText,
      @Param(id = 6) String secondaryText,
      @Param(id = 7) PendingIntent pendingIntent,
      @Param(id = 8) TransitCardDialog transitCardDialog) {
    this.cardType = cardType;
    this.transitAgencyMapfactsId = transitAgencyMapfactsId;
    this.mainImage = mainImage;
    this.statusImage = statusImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.pendingIntent = pendingIntent;
    this.transitCardDialog = transitCardDialog;
  }

  /**
   * Leaves cardType at 0 and every reference field null.
   */
  public TransitCard() {}

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof TransitCard) {
      TransitCard other = (TransitCard) obj;
      // Compares all eight fields: cardType as a boxed int, the rest through their own equals,
      // with null equal to null.
      return Objects.equal(this.cardType, other.cardType)
          && Objects.equal(this.transitAgencyMapfactsId, other.transitAgencyMapfactsId)
          && Objects.equal(this.mainImage, other.mainImage)
          && Objects.equal(this.statusImage, other.statusImage)
          && Objects.equal(this.primaryText, other.primaryText)
          && Objects.equal(this.secondaryText, other.secondaryText)
          && Objects.equal(this.pendingIntent, other.pendingIntent)
          && Objects.equal(this.transitCardDialog, other.transitCardDialog);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal cards hash alike.
    return Objects.hashCode(
        cardType,
        transitAgencyMapfactsId,
        mainImage,
        statusImage,
        primaryText,
        secondaryText,
        pendingIntent,
        transitCardDialog);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    // The card type is always written; each reference field below is skipped when null, so a card
    // with no statusImage comes back with statusImage null.
    SafeParcelWriter.writeInt(out, 1, cardType);
    SafeParcelWriter.writeString(out, 2, transitAgencyMapfactsId, false);
    SafeParcelWriter.writeParcelable(out, 3, mainImage, flags, false);
    SafeParcelWriter.writeParcelable(out, 4, statusImage, flags, false);
    SafeParcelWriter.writeString(out, 5, primaryText, false);
    SafeParcelWriter.writeString(out, 6, secondaryText, false);
    SafeParcelWriter.writeParcelable(out, 7, pendingIntent, flags, false);
    // The dialog is written through TransitCardDialog.writeToParcel as a nested object with its
    // own header and length.
    SafeParcelWriter.writeParcelable(out, 8, transitCardDialog, flags, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * Rebuilds cards from the format above; its case ids have to stay in step with the ids used in
   * writeToParcel.
   */
  public static final Parcelable.Creator<TransitCard> CREATOR = new TransitCardCreator();
}
