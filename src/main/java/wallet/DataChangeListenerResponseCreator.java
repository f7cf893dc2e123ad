/*
 * Rebuilds a DataChangeListenerResponse from a safe-parcel object. The object header gives the end
 * offset, and a loop sends each field header, by its id, to the matching nested creator. Once the
 * loop reaches the end, the three collected values go to the constructor. Fields may arrive in any
 * order, and a repeated id overwrites the value read before it.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for DataChangeListenerResponse, reading field ids 1, 2, 3 in any order.
 */
public final class DataChangeListenerResponseCreator implements Parcelable.Creator<DataChangeListenerResponse> {
    @Override
    public final DataChangeListenerResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ListenerType listenerType = null;
        SmartTapTransmissionData smartTapTransmissionData = null;
        SeCardLoadingStateData seCardLoadingStateData = null;
        // Any of the three ids missing from the parcel leaves its local null, so the response can
        // hold null for any part.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    listenerType = SafeParcelReader.createParcelable(parcel, header, ListenerType.CREATOR);
                    break;
                case 2:
                    smartTapTransmissionData = SafeParcelReader.createParcelable(parcel, header, SmartTapTransmissionData.CREATOR);
                    break;
                case 3:
                    seCardLoadingStateData = SafeParcelReader.createParcelable(parcel, header, SeCardLoadingStateData.CREATOR);
                    break;
                // An unknown id is skipped by its own length, so a parcel carrying extra fields
                // still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the loop stopped exactly at the end offset; a field that ran past the
        // object's end makes the read fail here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataChangeListenerResponse(listenerType, smartTapTransmissionData, seCardLoadingStateData);
    }

    @Override
    public final DataChangeListenerResponse[] newArray(int size) {
        return new DataChangeListenerResponse[size];
    }
}
