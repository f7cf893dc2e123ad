/*
 * Rebuilds a GetTransitCardsResponse from a SafeParcel. Field 1 is a TransitCard array, fields 2
 * and 3 are two Bitmaps, and other ids are skipped. Fields may arrive in any order; an absent
 * field stays null, and a repeated id keeps the last value read.
 */
package wallet;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ImageBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        TransitCard[] cards = null;
        Bitmap firstBitmap = null;
        Bitmap secondBitmap = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    cards = SafeParcelReader.createTypedArray(parcel, header, TransitCard.CREATOR);
                    break;
                case 2:
                    // Both bitmaps use the platform Bitmap.CREATOR. Only the id, 2 or 3, decides
                    // which constructor argument a bitmap fills.
                    firstBitmap = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                case 3:
                    secondBitmap = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the loop did not end exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetTransitCardsResponse(cards, firstBitmap, secondBitmap);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetTransitCardsResponse[size];
    }
}
