/*
 * Reads a SePrepaidCardId from a SafeParcel: id 1 is a nested ServiceProviderInfo built by its
 * CREATOR, id 2 is the card id string, and any other id is skipped.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SePrepaidCardIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ServiceProviderInfo serviceProvider = null;
        // Stays null if field 2 is absent, just as when a null id was written.
        String cardId = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serviceProvider = SafeParcelReader.createParcelable(parcel, header, ServiceProviderInfo.CREATOR);
                    break;
                case 2:
                    cardId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if reading did not finish exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SePrepaidCardId(serviceProvider, cardId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SePrepaidCardId[size];
    }
}
