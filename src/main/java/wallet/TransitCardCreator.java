/*
 * Reads a TransitCard back from the layout that TransitCard.writeToParcel produces. Each field
 * starts at a default, 0 for cardType and null for the rest, and changes only when a header with
 * its id appears before the object's end offset, so a field that is not there keeps its default.
 * Unknown ids are skipped, and the read must stop exactly at the end offset.
 */
package wallet;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TransitCardCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // Reads the object header and returns the absolute position where this object's data ends.
    int validate = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
    int cardType = 0;
    Bitmap mainImage = null;
    String primaryText = null;
    PendingIntent pendingIntent = null;
    Bitmap statusImage = null;
    TransitCardDialog transitCardDialog = null;
    String transitAgencyMapfactsId = null;
    String secondaryText = null;
    while (in.dataPosition() < validate) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
      // getFieldId takes the id part of the header; the read calls below use the size part of the
      // same header to know how many bytes belong to the field.
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          cardType = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
          break;
        case 2:
          transitAgencyMapfactsId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, header);
          break;
        case 3:
          mainImage = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, header, Bitmap.CREATOR);
          break;
        case 4:
          statusImage = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, header, Bitmap.CREATOR);
          break;
        case 5:
          primaryText = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, header);
          break;
        case 6:
          secondaryText = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, header);
          break;
        case 7:
          pendingIntent = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
          break;
        case 8:
          // The nested dialog is parsed by TransitCardDialog.CREATOR, which checks its own header
          // and end offset inside this object's range.
          transitCardDialog = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, header, TransitCardDialog.CREATOR);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(in, validate);
    // Arguments must follow the constructor's parameter order; primaryText and secondaryText, or
    // the two bitmaps, share a type, so swapping them would still compile but would mix up the
    // fields.
    return new TransitCard(cardType, transitAgencyMapfactsId, mainImage, statusImage, primaryText, secondaryText, pendingIntent, transitCardDialog);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TransitCard[size];
  }

}
