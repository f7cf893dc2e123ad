/*
 * Reads a ServiceProviderInfo from a safe-parcel object whose one known field, id 1, is an int
 * enum value. Other ids are skipped up to the end offset from the object header.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for ServiceProviderInfo, reading field id 1 in any order.
 */
public final class SeServiceProviderCreator implements Parcelable.Creator<ServiceProviderInfo> {
    @Override
    public final ServiceProviderInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Remains 0 if field 1 never appears, giving ServiceProviderInfo(0).
        int serviceProviderEnum = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serviceProviderEnum = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position does not end exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceProviderInfo(serviceProviderEnum);
    }

    @Override
    public final ServiceProviderInfo[] newArray(int size) {
        return new ServiceProviderInfo[size];
    }
}
