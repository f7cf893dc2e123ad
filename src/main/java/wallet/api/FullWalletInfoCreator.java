/*
 * Rebuilds a LoyaltyWalletObject from a Parcel. createFromParcel first learns where the object
 * ends. It then reads one field header at a time, picks a typed reader by the header's field id
 * and keeps the value in a local. Only after the last field does it pass all locals to the
 * constructor in a single call. A field that never arrives keeps its starting value: null for
 * strings and single parcelables, 0 for the int, false for the boolean, and an empty list for each
 * of the six list slots. newArray supports Parcelable's typed arrays.
 */
package wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.LoyaltyWalletObject;

/**
 * Reads a LoyaltyWalletObject from its SafeParcelable wire form, where each field carries its own id so
 * fields may arrive in any order.
 */
public final class FullWalletInfoCreator implements Parcelable.Creator {
    /**
     * Consumes exactly one object's bytes from the current parcel position, so a caller reading a
     * larger parcel can carry on right after it.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends;
        // every read below stays inside that mark.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if id 12 never appears.
        int i = 0;
        String createString = null;
        String createString2 = null;
        String createString3 = null;
        String createString4 = null;
        String createString5 = null;
        String createString6 = null;
        String createString7 = null;
        String createString8 = null;
        String createString9 = null;
        String createString10 = null;
        // List slots start as empty lists rather than null, so the constructor gets an empty list
        // for any of ids 13, 15, 18, 20, 21 and 22 that is absent.
        ArrayList createTypedList = ArrayUtils.newArrayList();
        TimeInterval createParcelable = null;
        ArrayList createTypedList2 = ArrayUtils.newArrayList();
        String createString11 = null;
        String createString12 = null;
        ArrayList createTypedList3 = ArrayUtils.newArrayList();
        ArrayList createTypedList4 = ArrayUtils.newArrayList();
        ArrayList arrayList = ArrayUtils.newArrayList();
        ArrayList createTypedList5 = ArrayUtils.newArrayList();
        LoyaltyPoints createParcelable2 = null;
        boolean z = false;
        // Stops once the position reaches the end mark. A field id seen twice simply overwrites
        // the earlier value, so the last one wins.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // The header carries both a field id and a payload size; only the id picks the branch,
            // and each reader uses the size to consume its payload.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    createString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    createString2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    createString3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    createString4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    createString5 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    createString6 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    createString7 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    createString8 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 10:
                    createString9 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    createString10 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    // Id 12 is the only int field in this object.
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 13:
                    createTypedList = SafeParcelReader.createTypedList(parcel, readHeader, WalletObjectMessage.CREATOR);
                    break;
                case 14:
                    createParcelable = SafeParcelReader.createParcelable(parcel, readHeader, TimeInterval.CREATOR);
                    break;
                case 15:
                    createTypedList2 = SafeParcelReader.createTypedList(parcel, readHeader, LatLng.CREATOR);
                    break;
                case 16:
                    createString11 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 17:
                    createString12 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 18:
                    createTypedList3 = SafeParcelReader.createTypedList(parcel, readHeader, LabelValueRow.CREATOR);
                    break;
                case 19:
                    // Id 19 is the only boolean field; it stays false when absent.
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 20:
                    createTypedList4 = SafeParcelReader.createTypedList(parcel, readHeader, UriData.CREATOR);
                    break;
                case 21:
                    arrayList = SafeParcelReader.createTypedList(parcel, readHeader, TextModuleData.CREATOR);
                    break;
                case 22:
                    createTypedList5 = SafeParcelReader.createTypedList(parcel, readHeader, UriData.CREATOR);
                    break;
                case 23:
                    createParcelable2 = SafeParcelReader.createParcelable(parcel, readHeader, LoyaltyPoints.CREATOR);
                    break;
                // Ids outside 2 to 23, id 1 included, are skipped by their declared size, so a
                // parcel carrying extra fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly on the end mark and throws if it did not, instead of
        // returning an object built from misaligned data.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The argument order must match the LoyaltyWalletObject constructor, not the field ids. The
        // boolean from id 19 sits between the lists from ids 18 and 20.
        return new LoyaltyWalletObject(createString, createString2, createString3, createString4, createString5, createString6, createString7, createString8, createString9, createString10, i, createTypedList, createParcelable, createTypedList2, createString11, createString12, createTypedList3, z, createTypedList4, arrayList, createTypedList5, createParcelable2);
    }

    /**
     * Part of the Parcelable.Creator contract; gives an array of the concrete type whose i entries
     * are all null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new LoyaltyWalletObject[i];
    }
}
