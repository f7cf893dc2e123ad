/*
 * Reads a PayCardArtInfo from a safe-parcel object. Int field 1 and string field 2 are collected
 * in any order and unknown ids are skipped. The pair is then passed to the constructor.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for PayCardArtInfo, reading field ids 1, 2 in any order.
 */
public final class PayCardArtInfoCreator implements Parcelable.Creator<PayCardArtInfo> {
    @Override
    public final PayCardArtInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The defaults 0 and null are what the constructor gets when field 1 or field 2 is missing
        // from the parcel.
        int cardType = 0;
        String cardId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    cardType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    cardId = SafeParcelReader.createString(parcel, header);
                    break;
                // Skipping by the field's length keeps the loop on the next header even when the
                // sender added fields.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PayCardArtInfo(cardType, cardId);
    }

    @Override
    public final PayCardArtInfo[] newArray(int size) {
        return new PayCardArtInfo[size];
    }
}
