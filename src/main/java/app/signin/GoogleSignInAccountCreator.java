/*
 * Rebuilds a GoogleSignInAccount from a Parcel in the SafeParcel layout, where each field has its
 * own id and length header. The reader takes the object's end position from the header, then reads
 * field headers until the parcel position reaches that end. It stores each known field in a local
 * and skips unknown ids. Fields missing from the parcel keep their defaults, which are null, or 0
 * for numbers.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned is the end position of this object's data in the parcel, not a field
        // count; the loop stops there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri uri = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList arrayList = null;
        String givenName = null;
        String familyName = null;
        long expirationTimeSecs = 0;
        // Fields may come in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // The field id in each header picks the branch; ids 1 through 12 map to account
            // properties.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    email = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    expirationTimeSecs = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 10:
                    arrayList = SafeParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 11:
                    givenName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    familyName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Skipping by the size recorded in the header keeps reading aligned when the
                    // parcel holds ids this reader does not know.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the position does not land exactly on the object's end, which catches a field
        // whose size was wrong.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Built through the library's public factory (its constructor is package-private there):
        // the factory takes no version code (field 1) and no server auth code (field 7).
        return GoogleSignInAccount.zaa(id, idToken, email, displayName, givenName, familyName, uri, Long.valueOf(expirationTimeSecs), obfuscatedIdentifier, new java.util.HashSet<Scope>(arrayList));
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null, as Parcelable.Creator
        // requires for reading arrays from a parcel.
        return new GoogleSignInAccount[i];
    }
}
