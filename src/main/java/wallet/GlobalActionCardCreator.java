/*
 * Reads a GlobalActionCard back from the safe-parcel layout its writeToParcel produces. After the
 * object header, each field header's id picks int field 1 or string field 2, and other ids are
 * skipped. The parsed pair goes to the constructor.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for GlobalActionCard, reading field ids 1, 2 in any order.
 */
public final class GlobalActionCardCreator implements Parcelable.Creator<GlobalActionCard> {
    @Override
    public final GlobalActionCard createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The defaults 0 and null cover fields the writer left out, such as a null cardId.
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
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the fields did not end exactly at the offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GlobalActionCard(cardType, cardId);
    }

    @Override
    public final GlobalActionCard[] newArray(int size) {
        return new GlobalActionCard[size];
    }
}
