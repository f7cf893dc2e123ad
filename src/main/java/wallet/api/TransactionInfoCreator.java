/*
 * Decodes TransactionInfo from a safe-parcel object with an int status as field 1 and two strings,
 * the price and the currency code, as fields 2 and 3. The price stays a string, since no number
 * parsing happens in this reader.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for TransactionInfo, reading field ids 1, 2, 3 in any order.
 */
public final class TransactionInfoCreator implements Parcelable.Creator<TransactionInfo> {
    @Override
    public final TransactionInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so a parcel with only field 3 yields (0, null,
        // currencyCode).
        int totalPriceStatus = 0;
        String totalPrice = null;
        String currencyCode = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    totalPriceStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    totalPrice = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    currencyCode = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by length, which keeps the loop aligned on the next
                    // header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the last field ended exactly at the offset given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TransactionInfo(totalPriceStatus, totalPrice, currencyCode);
    }

    @Override
    public final TransactionInfo[] newArray(int size) {
        return new TransactionInfo[size];
    }
}
