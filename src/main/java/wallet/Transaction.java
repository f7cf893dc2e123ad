/*
 * Parcelable transaction record made of raw core transaction bytes in field 1 and a long named
 * hash in field 2. TransactionCreator reads the same ids back, and GetTransactionsResponse carries
 * arrays of these. Equality requires matching bytes and a matching long, and hashCode mixes the
 * byte content hash with the long.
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
@SafeParcelable.Class(creator = "TransactionCreator")
public final class Transaction extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getCoreTransaction", id = 1)
    public byte[] coreTransaction;
    /**
     * Taken as given: this class never derives it from coreTransaction.
     */
    @SafeParcelable.Field(getter = "getHash", id = 2)
    public long hash;

    public static final Parcelable.Creator<Transaction> CREATOR = new TransactionCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Transaction) {
            Transaction transaction = (Transaction) obj;
            // Byte arrays are compared by contents, and the longs are boxed only to use
            // Objects.equal.
            if (Arrays.equals(this.coreTransaction, transaction.coreTransaction) && Objects.equal(Long.valueOf(this.hash), Long.valueOf(transaction.hash))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(Arrays.hashCode(this.coreTransaction)), Long.valueOf(this.hash));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 1, this.coreTransaction, false);
        // Always written, including when the value is zero.
        SafeParcelWriter.writeLong(parcel, 2, this.hash);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    public Transaction() {
    }

    @SafeParcelable.Constructor
    public Transaction(@SafeParcelable.Param(id = 1) byte[] coreTransaction, @SafeParcelable.Param(id = 2) long hash) {
        // The byte array is kept by reference, not copied.
        this.coreTransaction = coreTransaction;
        this.hash = hash;
    }
}
