/*
 * Rebuilds a PassInstance from a safe-parcel stream. createFromParcel reads the object header to
 * learn where the object ends, then loops over tagged fields, decoding each by its numeric id and
 * skipping ids it does not know. It then passes the ten collected values to the PassInstance
 * constructor in id order. newArray supplies typed arrays for Parcelable array reads.
 */
package wallet;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionCardCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and the loop below
        // reads up to that point.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        PassType passType = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        Bitmap bitmap = null;
        String field6 = null;
        PendingIntent pendingIntent = null;
        String field8 = null;
        Bitmap secondBitmap = null;
        // Default kept when field 10 is absent from the parcel; every other field defaults to
        // null.
        int field10 = 14343392;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field header packs the field id and the payload size; if an id repeats, the
            // later value overwrites the earlier one.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    passType = SafeParcelReader.createParcelable(parcel, readHeader, PassType.CREATOR);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    bitmap = SafeParcelReader.createParcelable(parcel, readHeader, Bitmap.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    secondBitmap = SafeParcelReader.createParcelable(parcel, readHeader, Bitmap.CREATOR);
                    break;
                case 10:
                    field10 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Skipping by the encoded size lets parcels that carry extra field ids still
                    // decode.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the read position is not exactly at the object end, rejecting a malformed or
        // truncated payload.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PassInstance(passType, field2, field3, field4, bitmap, field6, pendingIntent, field8, secondBitmap, field10);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PassInstance[size];
    }
}
