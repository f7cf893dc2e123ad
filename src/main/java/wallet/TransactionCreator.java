/*
 * Decodes a Transaction by scanning the tagged fields up to the object end. Id 1 becomes the byte
 * array, id 2 the long, and other ids are skipped. An absent field leaves null bytes or a zero
 * long.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TransactionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        byte[] coreTransaction = null;
        long hash = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    hash = SafeParcelReader.readLong(parcel, readHeader);
                }
            } else {
                coreTransaction = SafeParcelReader.createByteArray(parcel, readHeader);
            }
        }
        // Throws if the read position is not exactly at the object end, rejecting inconsistent
        // field sizes.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Transaction(coreTransaction, hash);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Transaction[size];
    }
}
