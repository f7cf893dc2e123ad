/*
 * Rebuilds a GetClosedLoopBundleResponse from a SafeParcel, reading the byte array under field id
 * 1 and skipping every other id.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClosedLoopBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bundle = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Other ids are skipped, so parcels carrying extra fields still parse. If id 1 never
            // appears, the bundle stays null.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createByteArray(parcel, header);
            }
        }

        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetClosedLoopBundleResponse(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetClosedLoopBundleResponse[size];
    }
}
