/*
 * Rebuilds an OfferWalletObject from a Parcel. It reads each field header up to the object's end
 * and stores an int, two strings and a CommonWalletObject by field id, skipping other ids. It then
 * checks the end and calls the four-argument constructor.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.android.gms.wallet.OfferWalletObject;

/**
 * Unlike the other creators here, this one reads id 1 as a field, an int, and builds a
 * OfferWalletObject.
 */
public final class WalletObjectWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End mark of this object; the loop reads no further.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when id 1 is absent.
        int i = 0;
        String createString = null;
        String createString2 = null;
        CommonWalletObject createParcelable = null;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    createString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    createString2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    createParcelable = SafeParcelReader.createParcelable(parcel, readHeader, CommonWalletObject.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 4 are skipped by their declared size.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the reads did not end exactly on the end mark.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Ids 2 and 3 are both strings, so a swap here would still compile but exchange their
        // values in the constructor.
        return new OfferWalletObject(i, createString, createString2, createParcelable);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array with i null slots.
        return new OfferWalletObject[i];
    }
}
