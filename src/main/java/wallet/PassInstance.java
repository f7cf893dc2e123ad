/*
 * Describes one pass for transfer through a Parcel: its type, id, issuer and pass names, two
 * bitmaps, a content description, a PendingIntent, a fallback URL string and an int color value.
 * writeToParcel emits fields 1 to 10 in order inside one object header. The annotated ten-argument
 * constructor takes the same ids so a creator can rebuild the object. equals and hashCode cover
 * all ten fields, so a difference in any one field makes two instances unequal.
 */
package wallet;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class(creator = "PassInstanceCreator")
public final class PassInstance extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PassInstance> CREATOR = new ActionCardCreator();
    @SafeParcelable.Field(getter = "getPassType", id = 1)
    public PassType passType;
    @SafeParcelable.Field(getter = "getPassId", id = 2)
    public String passId;
    @SafeParcelable.Field(getter = "getIssuerName", id = 3)
    public String issuerName;
    @SafeParcelable.Field(getter = "getPassName", id = 4)
    public String passName;
    @SafeParcelable.Field(getter = "getCardImage", id = 5)
    public Bitmap cardImage;
    @SafeParcelable.Field(getter = "getContentDescription", id = 6)
    public String contentDescription;
    @SafeParcelable.Field(getter = "getPendingIntent", id = 7)
    public PendingIntent pendingIntent;
    @SafeParcelable.Field(getter = "getFallbackUrl", id = 8)
    public String fallbackUrl;
    @SafeParcelable.Field(getter = "getPassLogoImage", id = 9)
    public Bitmap passLogoImage;
    /**
     * The annotation declares 14343392 as the value used when field 10 is absent. The no-argument
     * constructor sets the same number, so the two must be changed together.
     */
    @SafeParcelable.Field(defaultValue = "14343392", getter = "getPassCardColor", id = 10)
    public final int passCardColor;

    /**
     * Because passCardColor is final it must be assigned here; every other field starts null.
     */
    public PassInstance() {
        this.passCardColor = 14343392;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PassInstance) {
            PassInstance passInstance = (PassInstance) obj;
            // Each object field goes through the null-tolerant Objects.equal, so two nulls match.
            // Boxing the int lets the color go through the same helper by value.
            return Objects.equal(this.passType, passInstance.passType)
                    && Objects.equal(this.passId, passInstance.passId)
                    && Objects.equal(this.issuerName, passInstance.issuerName)
                    && Objects.equal(this.passName, passInstance.passName)
                    && Objects.equal(this.cardImage, passInstance.cardImage)
                    && Objects.equal(this.contentDescription, passInstance.contentDescription)
                    && Objects.equal(this.pendingIntent, passInstance.pendingIntent)
                    && Objects.equal(this.fallbackUrl, passInstance.fallbackUrl)
                    && Objects.equal(this.passLogoImage, passInstance.passLogoImage)
                    && Objects.equal(Integer.valueOf(this.passCardColor), Integer.valueOf(passInstance.passCardColor));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same ten values as equals, so instances that are equal also hash alike.
        return Objects.hashCode(this.passType, this.passId, this.issuerName, this.passName, this.cardImage, this.contentDescription, this.pendingIntent, this.fallbackUrl, this.passLogoImage, Integer.valueOf(this.passCardColor));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(parcel);
        // Object fields are written with writeNull false, so a null value produces no field in the
        // parcel.
        SafeParcelWriter.writeParcelable(parcel, 1, this.passType, flag, false);
        SafeParcelWriter.writeString(parcel, 2, this.passId, false);
        SafeParcelWriter.writeString(parcel, 3, this.issuerName, false);
        SafeParcelWriter.writeString(parcel, 4, this.passName, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.cardImage, flag, false);
        SafeParcelWriter.writeString(parcel, 6, this.contentDescription, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.pendingIntent, flag, false);
        SafeParcelWriter.writeString(parcel, 8, this.fallbackUrl, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.passLogoImage, flag, false);
        // The int is written even when it equals the default.
        SafeParcelWriter.writeInt(parcel, 10, this.passCardColor);
        SafeParcelWriter.finishObjectHeader(parcel, parcel2);
    }

    /**
     * Each Param id must match the Field id of the value it assigns, since decoded fields are
     * handed to this constructor by id.
     */
    @SafeParcelable.Constructor
    public PassInstance(@SafeParcelable.Param(id = 1) PassType passType,
                 @SafeParcelable.Param(id = 2) String passId,
                 @SafeParcelable.Param(id = 3) String issuerName,
                 @SafeParcelable.Param(id = 4) String passName,
                 @SafeParcelable.Param(id = 5) Bitmap cardImage,
                 @SafeParcelable.Param(id = 6) String contentDescription,
                 @SafeParcelable.Param(id = 7) PendingIntent pendingIntent,
                 @SafeParcelable.Param(id = 8) String fallbackUrl,
                 @SafeParcelable.Param(id = 9) Bitmap passLogoImage,
                 @SafeParcelable.Param(id = 10) int passCardColor) {
        this.passType = passType;
        this.passId = passId;
        this.issuerName = issuerName;
        this.passName = passName;
        this.cardImage = cardImage;
        this.contentDescription = contentDescription;
        this.pendingIntent = pendingIntent;
        this.fallbackUrl = fallbackUrl;
        this.passLogoImage = passLogoImage;
        this.passCardColor = passCardColor;
    }
}
