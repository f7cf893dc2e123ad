/*
 * Parcelable value type for an animation, holding a format code, a url, a loop flag and an
 * accessibility description under SafeParcel field ids 1 to 4. writeToParcel writes each field
 * under its id, and the AnimationCreator in CREATOR reads them back. The ids in the Field
 * annotations, the Param annotations and the writer calls must stay in step, or fields are read
 * into the wrong place. equals and hashCode use all four fields.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class(creator = "AnimationCreator")
public final class Animation extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Animation> CREATOR = new AnimationCreator();
    @SafeParcelable.Field(id=1, getter="getFormat")
    public int format;
    @SafeParcelable.Field(id=2, getter="getUrl")
    public String url;
    @SafeParcelable.Field(id=3, getter="getShouldLoop")
    public boolean shouldLoop;
    @SafeParcelable.Field(id=4, getter="getAccessibilityDescription")
    public String accessibilityDescription;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Animation)) {
            return false;
        } else {
            obj = (Animation)obj;
            // Objects.equal copes with a null url or description and compares the boxed format and
            // flag by value.
            return Objects.equal(this.format, ((Animation) obj).format) && Objects.equal(this.url, ((Animation) obj).url) && Objects.equal(this.shouldLoop, ((Animation) obj).shouldLoop) && Objects.equal(this.accessibilityDescription, ((Animation) obj).accessibilityDescription);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal animations hash alike.
        return Objects.hashCode(new Object[]{this.format, this.url, this.shouldLoop, this.accessibilityDescription});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned here is patched by finishObjectHeader with the object's length,
        // which lets readers find its end and skip unknown fields.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.format);
        // Passing false means a null url writes no field at all, and the reader leaves its own
        // default.
        SafeParcelWriter.writeString(parcel, 2, this.url, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.shouldLoop);
        SafeParcelWriter.writeString(parcel, 4, this.accessibilityDescription, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves format 0, shouldLoop false, and url and description null.
     */
    public Animation() {
    }

    @SafeParcelable.Constructor
    public Animation(@SafeParcelable.Param(id=1) int format, @SafeParcelable.Param(id=2) String url, @SafeParcelable.Param(id=3) boolean shouldLoop, @SafeParcelable.Param(id=4) String accessibilityDescription) {
        this.format = format;
        this.url = url;
        this.shouldLoop = shouldLoop;
        this.accessibilityDescription = accessibilityDescription;
    }
}
