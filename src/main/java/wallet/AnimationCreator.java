/*
 * Rebuilds an Animation from a parcel. It reads the object header to get the end position, then
 * reads field headers until that position. The value of each known id is kept, and other ids are
 * skipped. The four values then go to the four-argument constructor.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for Animation, reading field ids 1, 2, 3, 4 in any order.
 */
public final class AnimationCreator implements Parcelable.Creator<Animation> {
    @Override
    public final Animation createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps these defaults, the same values the no-argument
        // constructor leaves.
        int format = 0;
        String url = null;
        boolean shouldLoop = false;
        String accessibilityDescription = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id appears twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    shouldLoop = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    accessibilityDescription = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets a parcel carrying extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position found from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Animation(format, url, shouldLoop, accessibilityDescription);
    }

    @Override
    public final Animation[] newArray(int size) {
        return new Animation[size];
    }
}
