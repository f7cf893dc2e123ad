/*
 * Reads a GetPayGlobalActionCardsResponse from a safe-parcel object. Field 1 is a typed array of
 * GlobalActionCard, each element built by that class's CREATOR, and field 2 is an int. Unknown ids
 * are skipped, and the reader checks that it stopped exactly at the object's end.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for GetPayGlobalActionCardsResponse, reading field ids 1, 2 in any order.
 */
public final class GetPayGlobalActionCardsResponseCreator implements Parcelable.Creator<GetPayGlobalActionCardsResponse> {
    @Override
    public final GetPayGlobalActionCardsResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        GlobalActionCard[] cards = null;
        // Defaults hold when a field is absent: cards stays null and selectedIndex stays 0, and
        // the constructor gets them unchanged.
        int selectedIndex = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    cards = SafeParcelReader.createTypedArray(parcel, header, GlobalActionCard.CREATOR);
                    break;
                case 2:
                    selectedIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetPayGlobalActionCardsResponse(cards, selectedIndex);
    }

    @Override
    public final GetPayGlobalActionCardsResponse[] newArray(int size) {
        return new GetPayGlobalActionCardsResponse[size];
    }
}
