/*
 * Rebuilds a MaskedWallet from a Parcel in the same way, one header at a time: it finds the
 * object's end, reads each field by its id into a local, skips unknown ids, checks the end and
 * then constructs. Every slot is a reference that starts as null. This includes the three arrays,
 * so the constructor receives null rather than an empty array when ids 8, 9 or 12 are missing.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.Address;

/**
 * Parcelable.Creator for MaskedWallet; the field ids it understands run from 2 to 12.
 */
public final class MaskedWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of this object in the parcel; the loop below must not read past it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String createString = null;
        String createString2 = null;
        String[] createStringArray = null;
        String createString3 = null;
        // Ids 6 and 7 share the Address type, and ids 10 and 11 share UserAddress. Each
        // keeps its own slot and must not be swapped.
        Address createParcelable = null;
        Address createParcelable2 = null;
        // Array slots default to null, unlike the list slots of the loyalty object reader, which
        // start out empty.
        LoyaltyWalletObject[] createTypedArray = null;
        OfferWalletObject[] createTypedArray2 = null;
        UserAddress createParcelable3 = null;
        UserAddress createParcelable4 = null;
        InstrumentInfo[] createTypedArray3 = null;
        // The order in which fields arrive does not matter, and a repeated id overwrites its
        // earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    createString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    createString2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    createStringArray = SafeParcelReader.createStringArray(parcel, readHeader);
                    break;
                case 5:
                    createString3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    createParcelable = SafeParcelReader.createParcelable(parcel, readHeader, Address.CREATOR);
                    break;
                case 7:
                    createParcelable2 = SafeParcelReader.createParcelable(parcel, readHeader, Address.CREATOR);
                    break;
                case 8:
                    // Reads an array of LoyaltyWalletObject, rebuilding each element with that
                    // type's CREATOR.
                    createTypedArray = SafeParcelReader.createTypedArray(parcel, readHeader, LoyaltyWalletObject.CREATOR);
                    break;
                case 9:
                    createTypedArray2 = SafeParcelReader.createTypedArray(parcel, readHeader, OfferWalletObject.CREATOR);
                    break;
                case 10:
                    createParcelable3 = SafeParcelReader.createParcelable(parcel, readHeader, UserAddress.CREATOR);
                    break;
                case 11:
                    createParcelable4 = SafeParcelReader.createParcelable(parcel, readHeader, UserAddress.CREATOR);
                    break;
                case 12:
                    createTypedArray3 = SafeParcelReader.createTypedArray(parcel, readHeader, InstrumentInfo.CREATOR);
                    break;
                default:
                    // Unknown ids, id 1 among them, are skipped by their declared size.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the reads ended anywhere but the end mark.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow the constructor's order, which here matches ascending field id from 2
        // to 12. Ids 2, 3 and 5 are all strings, so a swap among them would still compile but
        // misplace values.
        return new MaskedWallet(createString, createString2, createStringArray, createString3, createParcelable, createParcelable2, createTypedArray, createTypedArray2, createParcelable3, createParcelable4, createTypedArray3);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array with i null slots.
        return new MaskedWallet[i];
    }
}
