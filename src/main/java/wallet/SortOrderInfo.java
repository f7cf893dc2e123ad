/*
 * Parcelable pairing an integer collection id with an ordered array of SortItem entries.
 * writeToParcel puts the id in field 1 and the items in field 2, matching SortOrderInfoCreator,
 * and GetSortOrderResponse nests one instance as its field 1. equals requires the same id and
 * element-wise equal item arrays, and hashCode is built from the same two values.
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
@SafeParcelable.Class(creator = "SortOrderInfoCreator")
public final class SortOrderInfo extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getCollectionId", id = 1)
    public int collectionId;
    /**
     * Order is significant: equals and hashCode treat the same items in another order as
     * different.
     */
    @SafeParcelable.Field(getter = "getSortItems", id = 2)
    public SortItem[] sortItems;

    public static final Parcelable.Creator<SortOrderInfo> CREATOR = new SortOrderInfoCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SortOrderInfo) {
            SortOrderInfo sortOrderInfo = (SortOrderInfo) obj;
            // The ints are autoboxed for Objects.equal, which here amounts to a plain value
            // comparison.
            if (Objects.equal(this.collectionId, sortOrderInfo.collectionId) && Arrays.equals(this.sortItems, sortOrderInfo.sortItems)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.collectionId), Integer.valueOf(Arrays.hashCode(this.sortItems)));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writeHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.collectionId);
        // A null sortItems is left out of the parcel, and SortOrderInfoCreator then restores null.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.sortItems, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    public SortOrderInfo() {
    }

    @SafeParcelable.Constructor
    public SortOrderInfo(@SafeParcelable.Param(id = 1) int collectionId, @SafeParcelable.Param(id = 2) SortItem[] sortItems) {
        this.collectionId = collectionId;
        this.sortItems = sortItems;
    }
}
