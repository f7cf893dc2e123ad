/*
 * Sends an array of id strings through a Parcel as SafeParcelable field 1.
 * SmartTapTransmissionDataCreator reads that field back and passes it to the annotated
 * constructor. The constructor stores the array reference it is given, so later changes to that
 * array show through this object. Equality and hash follow the array's elements.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

@ShowFirstParty
@SafeParcelable.Class(creator = "SmartTapTransmissionDataCreator")
public final class SmartTapTransmissionData extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SmartTapTransmissionData> CREATOR = new SmartTapTransmissionDataCreator();

    @SafeParcelable.Field(getter = "getTransmittedIds", id = 1)
    public String[] transmittedIds;

    public SmartTapTransmissionData() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SmartTapTransmissionData) {
            SmartTapTransmissionData smartTapTransmissionData = (SmartTapTransmissionData) obj;
            // Arrays.equals compares element by element and treats two null arrays as equal, so
            // {"a","b"} equals a separate {"a","b"} but not {"b","a"}.
            return Arrays.equals(this.transmittedIds, smartTapTransmissionData.transmittedIds);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the contents, matching equals; wrapping in Objects.hashCode still gives equal
        // results for equal arrays.
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.transmittedIds)));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(dest);
        // A null array writes no field because writeNull is false.
        SafeParcelWriter.writeStringArray(dest, 1, this.transmittedIds, false);
        SafeParcelWriter.finishObjectHeader(dest, parcel2);
    }

    @SafeParcelable.Constructor
    public SmartTapTransmissionData(@SafeParcelable.Param(id = 1) String[] transmittedIds) {
        this.transmittedIds = transmittedIds;
    }
}
