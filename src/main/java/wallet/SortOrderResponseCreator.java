/*
 * Decodes a GetSortOrderResponse, reading field 1 as a nested SortOrderInfo through its CREATOR
 * and skipping other ids; when field 1 is absent, the response holds null info.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SortOrderResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        SortOrderInfo sortOrderInfo = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                sortOrderInfo = SafeParcelReader.createParcelable(parcel, readHeader, SortOrderInfo.CREATOR);
            }
        }
        // Verifies that reading stopped exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new GetSortOrderResponse(sortOrderInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetSortOrderResponse[size];
    }
}
