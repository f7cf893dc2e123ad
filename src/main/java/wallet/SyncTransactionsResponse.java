/*
 * Parcelable result of a transaction sync, holding a flag for whether more transactions remain and
 * an opaque server payload byte array. writeToParcel encodes the flag as field 1 and the payload
 * as field 2. equals and hashCode use the flag and the payload contents, so two copies with the
 * same bytes compare equal.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

@SafeParcelable.Class(creator = "SyncTransactionsResponseCreator")
public final class SyncTransactionsResponse extends AbstractSafeParcelable {
    /**
     * Always written, since a boolean has no null form to omit.
     */
    @SafeParcelable.Field(getter = "getHasMoreTransactions", id = 1)
    public boolean hasMoreTransactions;
    @SafeParcelable.Field(getter = "getServerPayload", id = 2)
    public byte[] serverPayload;

    public static final Parcelable.Creator<SyncTransactionsResponse> CREATOR = new SyncTransactionsResponseCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SyncTransactionsResponse) {
            SyncTransactionsResponse syncTransactionsResponse = (SyncTransactionsResponse) obj;
            // Arrays.equals treats two null payloads as equal and otherwise compares byte by byte.
            if (Objects.equal(Boolean.valueOf(this.hasMoreTransactions), Boolean.valueOf(syncTransactionsResponse.hasMoreTransactions)) && Arrays.equals(this.serverPayload, syncTransactionsResponse.serverPayload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Using the content hash of the payload keeps equal-by-bytes instances in the same hash
        // bucket.
        return Objects.hashCode(Boolean.valueOf(this.hasMoreTransactions), Integer.valueOf(Arrays.hashCode(this.serverPayload)));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.hasMoreTransactions);
        // A null payload is omitted rather than written as an empty field.
        SafeParcelWriter.writeByteArray(parcel, 2, this.serverPayload, false);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    public SyncTransactionsResponse() {
    }

    /**
     * The payload array is stored by reference, so later changes by the caller show through this
     * object.
     */
    @SafeParcelable.Constructor
    public SyncTransactionsResponse(@SafeParcelable.Param(id = 1) boolean hasMoreTransactions, @SafeParcelable.Param(id = 2) byte[] serverPayload) {
        this.hasMoreTransactions = hasMoreTransactions;
        this.serverPayload = serverPayload;
    }
}
