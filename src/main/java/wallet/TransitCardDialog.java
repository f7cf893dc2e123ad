/*
 * Holds the content for a transit card dialog: title and dialog text, an action button and a
 * learn-more button that each have a text and a PendingIntent, a main bitmap, an array of payment
 * method logo bitmaps and an Animation. TransitCard nests it under id 8. It writes nine fields
 * under ids 1 to 9, and TransitCardDialogCreator reads them back by id. Equality and hashing are
 * by value, and the logo array is compared by content.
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

import java.util.Arrays;

@ShowFirstParty
@SafeParcelable.Class(creator = "TransitCardDialogCreator")
public final class TransitCardDialog extends AbstractSafeParcelable {

  @Field(getter = "getTitle", id = 1)
  public String title;

  @Field(getter = "getDialogText", id = 2)
  public String dialogText;

  @Field(getter = "getActionButtonText", id = 3)
  public String actionButtonText;

  @Field(getter = "getActionButtonIntent", id = 4)
  public PendingIntent actionButtonIntent;

  @Field(getter = "getLearnMoreButtonText", id = 5)
  public String learnMoreButtonText;

  @Field(getter = "getLearnMoreButtonIntent", id = 6)
  public PendingIntent learnMoreButtonIntent;

  @Field(getter = "getMainImage", id = 7)
  public Bitmap mainImage;

  /**
   * May be null or empty; the two are written differently and come back differently.
   */
  @Field(getter = "getPaymentMethodLogo", id = 8)
  public Bitmap[] paymentMethodLogo;

  @Field(getter = "getAnimation", id = 9)
  public Animation animation;

  @Constructor
  public TransitCardDialog(
      @Param(id = 1) String title,
      @Param(id = 2) String dialogText,
      @Param(id = 3) String actionButtonText,
      @Param(id = 4) PendingIntent actionButtonIntent,
      @Param(id = 5) String learnMoreButtonText,
      @Param(id = 6) PendingIntent learnMoreButtonIntent,
      @Param(id = 7) Bitmap mainImage,
      @Param(id = 8) Bitmap[] paymentMethodLogo,
      @Param(id = 9) Animation animation) {
    this.title = title;
    this.dialogText = dialogText;
    this.actionButtonText = actionButtonText;
    this.actionButtonIntent = actionButtonIntent;
    this.learnMoreButtonText = learnMoreButtonText;
    this.learnMoreButtonIntent = learnMoreButtonIntent;
    this.mainImage = mainImage;
    this.paymentMethodLogo = paymentMethodLogo;
    this.animation = animation;
  }

  /**
   * Leaves every field null, so writeToParcel emits only the object header.
   */
  public TransitCardDialog() {}

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof TransitCardDialog) {
      TransitCardDialog other = (TransitCardDialog) obj;
      // The logo array is compared with Arrays.equals below: two dialogs built from separate
      // arrays holding the same bitmaps would otherwise differ, because equals on an array
      // compares references.
      return Objects.equal(this.title, other.title)
          && Objects.equal(this.dialogText, other.dialogText)
          && Objects.equal(this.actionButtonText, other.actionButtonText)
          && Objects.equal(this.actionButtonIntent, other.actionButtonIntent)
          && Objects.equal(this.learnMoreButtonText, other.learnMoreButtonText)
          && Objects.equal(this.learnMoreButtonIntent, other.learnMoreButtonIntent)
          && Objects.equal(this.mainImage, other.mainImage)
          && Arrays.equals(this.paymentMethodLogo, other.paymentMethodLogo)
          && Objects.equal(this.animation, other.animation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The logo array goes in as one int from Arrays.hashCode, matching the content comparison in
    // equals; passing the array itself would hash it by reference.
    return Objects.hashCode(
        title,
        dialogText,
        actionButtonText,
        actionButtonIntent,
        learnMoreButtonText,
        learnMoreButtonIntent,
        mainImage,
        Arrays.hashCode(paymentMethodLogo),
        animation);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeString(out, 1, title, false);
    SafeParcelWriter.writeString(out, 2, dialogText, false);
    SafeParcelWriter.writeString(out, 3, actionButtonText, false);
    SafeParcelWriter.writeParcelable(out, 4, actionButtonIntent, flags, false);
    SafeParcelWriter.writeString(out, 5, learnMoreButtonText, false);
    SafeParcelWriter.writeParcelable(out, 6, learnMoreButtonIntent, flags, false);
    SafeParcelWriter.writeParcelable(out, 7, mainImage, flags, false);
    // Writes the element count and then each Bitmap; a null array is left out and reads back as
    // null, while an empty array writes a count of 0 and reads back as a zero-length array.
    SafeParcelWriter.writeTypedArray(out, 8, paymentMethodLogo, flags, false);
    // Nested parcelable; the reader rebuilds it under the same id 9 with Animation.CREATOR.
    SafeParcelWriter.writeParcelable(out, 9, animation, flags, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }

  public static final Parcelable.Creator<TransitCardDialog> CREATOR = new TransitCardDialogCreator();
}
