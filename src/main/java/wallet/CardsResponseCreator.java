/*
 * Decodes a CardArtResponse from a safe-parcel stream, taking only field 2 as a typed PayCardArt
 * array and skipping every other field id; when field 2 is absent the response is built with a
 * null array.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CardsResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        PayCardArt[] cardArts = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                // Each element is decoded through PayCardArt.CREATOR.
                cardArts = SafeParcelReader.createTypedArray(parcel, readHeader, PayCardArt.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new CardArtResponse(cardArts);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CardArtResponse[size];
    }
}
