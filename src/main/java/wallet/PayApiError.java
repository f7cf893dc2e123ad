/*
 * Parcelable error report with a title, content text, a retry flag, raw response payload bytes and
 * an extra integer error code. Field ids follow constructor order 1 to 5 rather than the order in
 * which fields are declared, and writeToParcel emits them in that id order. equals and hashCode
 * cover all five values and compare the payload by contents.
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
@SafeParcelable.Class(creator = "PayApiErrorCreator")
public final class PayApiError extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getCardCentricPassesErrorCode", id = 5)
    public int cardCentricPassesErrorCode;
    @SafeParcelable.Field(getter = "getContent", id = 2)
    public String content;
    @SafeParcelable.Field(getter = "getResponsePayload", id = 4)
    public byte[] responsePayload;
    /**
     * Written with writeBoolean, so it always appears in the parcel, unlike the nullable string
     * and byte fields.
     */
    @SafeParcelable.Field(getter = "getRetryable", id = 3)
    public boolean retryable;
    @SafeParcelable.Field(getter = "getTitle", id = 1)
    public String title;

    public static final Parcelable.Creator<PayApiError> CREATOR = new PayApiErrorCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PayApiError) {
            PayApiError payApiError = (PayApiError) obj;
            // The strings are compared with null tolerated and the payload with Arrays.equals, so
            // distinct arrays holding equal bytes match.
            if (Objects.equal(this.title, payApiError.title) && Objects.equal(this.content, payApiError.content) && Objects.equal(Boolean.valueOf(this.retryable), Boolean.valueOf(payApiError.retryable)) && Arrays.equals(this.responsePayload, payApiError.responsePayload) && Objects.equal(Integer.valueOf(this.cardCentricPassesErrorCode), Integer.valueOf(payApiError.cardCentricPassesErrorCode))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload contributes its content hash rather than its identity hash, which keeps
        // hashCode consistent with equals.
        return Objects.hashCode(this.title, this.content, Boolean.valueOf(this.retryable), Integer.valueOf(Arrays.hashCode(this.responsePayload)), Integer.valueOf(this.cardCentricPassesErrorCode));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null title, content or payload is omitted, so only non-null
        // values take space in the parcel.
        SafeParcelWriter.writeString(parcel, 1, this.title, false);
        SafeParcelWriter.writeString(parcel, 2, this.content, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.retryable);
        SafeParcelWriter.writeByteArray(parcel, 4, this.responsePayload, false);
        SafeParcelWriter.writeInt(parcel, 5, this.cardCentricPassesErrorCode);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    /**
     * The empty constructor leaves the strings and payload null, retryable false and the code 0.
     */
    public PayApiError() {
    }

    @SafeParcelable.Constructor
    public PayApiError(@SafeParcelable.Param(id = 1) String title, @SafeParcelable.Param(id = 2) String content, @SafeParcelable.Param(id = 3) boolean retryable, @SafeParcelable.Param(id = 4) byte[] responsePayload, @SafeParcelable.Param(id = 5) int cardCentricPassesErrorCode) {
        this.title = title;
        this.content = content;
        this.retryable = retryable;
        this.responsePayload = responsePayload;
        this.cardCentricPassesErrorCode = cardCentricPassesErrorCode;
    }
}
