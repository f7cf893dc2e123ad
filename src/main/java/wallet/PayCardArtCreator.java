/*
 * Rebuilds a PayCardArt from a parcel by reading the fields PayCardArt.writeToParcel wrote, up to
 * the end offset in the object header, and matching each one by field id.
 */
package wallet;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayCardArtCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = SafeParcelReader.validateObjectHeader(in);
    Bitmap cardImage = null;
    PayCardArtInfo cardInfo = null;
    // validate is the end offset taken from the header; each pass reads one field header, so
    // fields may appear in any order, and a field that never appears stays null.
    while (in.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          cardInfo = SafeParcelReader.createParcelable(in, header, PayCardArtInfo.CREATOR);
          break;
        case 2:
          cardImage = SafeParcelReader.createParcelable(in, header, Bitmap.CREATOR);
          break;
        default:
          // An unknown id, for example 3, is skipped over by its length, so the fields after it
          // still parse.
          SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }
    // Fails with a parse error unless the read position is exactly at the end offset, so a
    // misaligned read does not yield an object.
    SafeParcelReader.ensureAtEnd(in, validate);
    return new PayCardArt(cardInfo, cardImage);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PayCardArt[size];
  }
}
