/*
 * Carries a sort item id, a long ordering value and an alternative sort item id through a Parcel
 * as SafeParcelable fields 1, 2 and 3. SortItemCreator reads those ids and calls the
 * three-argument constructor, so field ids, creator cases and parameter ids must stay in step.
 * Instances compare equal only when all three values match.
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
@SafeParcelable.Class(creator = "SortItemCreator")
public final class SortItem extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SortItem> CREATOR = new SortItemCreator();

    @SafeParcelable.Field(getter = "getSortItemId", id = 1)
    public String sortItemId;
    /**
     * Primitive, so the no-argument constructor leaves it at 0 while both strings start null.
     */
    @SafeParcelable.Field(getter = "getOrdering", id = 2)
    public long ordering;
    @SafeParcelable.Field(getter = "getAlternativeSortItemId", id = 3)
    public String alternativeSortItemId;

    public SortItem() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SortItem) {
            SortItem sortItem = (SortItem) obj;
            // Boxing the long keeps the comparison by value. For example, ordering 5 on both sides
            // matches even though the two boxes may be separate objects.
            return Objects.equal(this.sortItemId, sortItem.sortItemId) && Objects.equal(Long.valueOf(this.ordering), Long.valueOf(sortItem.ordering)) && Objects.equal(this.alternativeSortItemId, sortItem.alternativeSortItemId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three values as equals, so equal items share a hash.
        return Objects.hashCode(this.sortItemId, Long.valueOf(this.ordering), this.alternativeSortItemId);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcel2 = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.sortItemId, false);
        // The long is written even when 0, while null strings on either side are omitted.
        SafeParcelWriter.writeLong(dest, 2, this.ordering);
        SafeParcelWriter.writeString(dest, 3, this.alternativeSortItemId, false);
        SafeParcelWriter.finishObjectHeader(dest, parcel2);
    }

    @SafeParcelable.Constructor
    public SortItem(@SafeParcelable.Param(id = 1) String sortItemId,
             @SafeParcelable.Param(id = 2) long ordering,
             @SafeParcelable.Param(id = 3) String alternativeSortItemId) {
        this.sortItemId = sortItemId;
        this.ordering = ordering;
        this.alternativeSortItemId = alternativeSortItemId;
    }
}
