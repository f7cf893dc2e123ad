/*
 * Reads a TransitCardDialog back from the layout written by TransitCardDialog.writeToParcel. All
 * nine fields start null, and each one is set only when its id appears before the end offset.
 * Unknown ids are skipped, and the read must stop exactly at the end offset before the dialog is
 * built.
 */
package wallet;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TransitCardDialogCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    Bitmap mainImage = null;
    String learnMoreButtonText = null;
    String dialogText = null;
    Animation animation = null;
    String title = null;
    Bitmap[] paymentMethodLogo = null;
    String actionButtonText = null;
    PendingIntent learnMoreButtonIntent = null;
    PendingIntent actionButtonIntent = null;
    // The locals are all null before the header is read, so an object with no fields produces a
    // dialog with every field null.
    int validate = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          title = SafeParcelReader.createString(in, header);
          break;
        case 2:
          dialogText = SafeParcelReader.createString(in, header);
          break;
        case 3:
          actionButtonText = SafeParcelReader.createString(in, header);
          break;
        case 4:
          actionButtonIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
          break;
        case 5:
          learnMoreButtonText = SafeParcelReader.createString(in, header);
          break;
        case 6:
          learnMoreButtonIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
          break;
        case 7:
          mainImage = SafeParcelReader.createParcelable(in, header, Bitmap.CREATOR);
          break;
        case 8:
          // createTypedArray reads the element count and then builds each element with
          // Bitmap.CREATOR; a count of 0 gives an empty array, not null.
          paymentMethodLogo = SafeParcelReader.createTypedArray(in, header, Bitmap.CREATOR);
          break;
        case 9:
          animation = SafeParcelReader.createParcelable(in, header, Animation.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }
    // Fails with a parse error unless the read position is exactly at the end offset, instead of
    // returning a dialog from a misaligned read.
    SafeParcelReader.ensureAtEnd(in, validate);
    // Arguments follow the constructor's parameter order; several are Strings or PendingIntents,
    // so a swap would compile and quietly mix up texts or intents.
    return new TransitCardDialog(
        title,
        dialogText,
        actionButtonText,
        actionButtonIntent,
        learnMoreButtonText,
        learnMoreButtonIntent,
        mainImage,
        paymentMethodLogo,
        animation);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TransitCardDialog[size];
  }
}
