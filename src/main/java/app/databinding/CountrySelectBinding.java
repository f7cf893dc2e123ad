/*
 * Binds a layout to five boolean options. Each setter stores its value, marks one dirty bit and
 * asks for a rebind. executeBindings later reads and clears those bits and updates only the views
 * that the marked options feed. The apply button shows only while resetPending is true. The
 * category spinner and result text show when at least one of sortAscending, filterEnabled, showAll
 * or compact is true. Label fonts are set only on a full invalidation, which the constructor
 * starts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class CountrySelectBinding extends FilterSpinnerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three views that are found by id to their slots in the bindings array;
     * slots 1 to 5 are located by mapBindings through the layout's binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.spinner_country_list, 7);
        sViewsWithIds.put(R.id.img_close, 8);
    }

    // views
    public final RelativeLayout mRoot;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CountrySelectBinding(DataBindingComponent bindingComponent, View root) {
        // The array has nine slots: slot 0 is the root, slots 1 to 5 are tagged views and slots 6
        // to 8 come from sViewsWithIds. The filled array then goes to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CountrySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in its parameter order, not index order. The button is slot
        // 5, the image views are 6 and 8, the spinners are 7 and 4, and the three text views are 1
        // to 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed so mapBindings could find these views; once the views are
        // assigned, their tags are reset to null.
        this.applyButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.categorySpinner.setTag(null);
        this.sortLabel.setTag(null);
        this.categoryLabel.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        // This runs after every view is assigned, so the first rebind sees a complete object and
        // gets the 0x20 bit that triggers the font pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits instead of ORing them. 0x20 alone is enough because each
                // mask tested in executeBindings (0x2f, 0x30, 0x20) contains it, so every view is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSortAscending(boolean sortAscending) {
        this.mSortAscending = sortAscending;
        synchronized(this) {
            // Bit 0x4 is inside the 0x2f mask, so this change recomputes the spinner and result
            // text visibility but leaves the apply button alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setFilterEnabled(boolean filterEnabled) {
        this.mFilterEnabled = filterEnabled;
        synchronized(this) {
            // Bit 0x8 is also under 0x2f, so filterEnabled feeds the same visibility as
            // sortAscending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(342);
        super.requestRebind();
    }
    @Override
    public void setShowAll(boolean showAll) {
        this.mShowAll = showAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setCompact(boolean compact) {
        this.mCompact = compact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setResetPending(boolean resetPending) {
        this.mResetPending = resetPending;
        synchronized(this) {
            // Bit 0x10 is covered only by the 0x30 mask, so a reset change updates just the apply
            // button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed in one locked step. A setter that runs meanwhile sets its
        // bit after the zeroing, so that bit is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each property is read once, so every value derived in this pass uses the same reading.
        boolean compact = mCompact;
        boolean showAll = mShowAll;
        boolean sortAscending = mSortAscending;
        boolean filterEnabled = mFilterEnabled;
        boolean resetPending = mResetPending;
        int resetPendingViewVISIBLEViewGONE = 0;
        boolean sortAscendingOrFilterEnabled = false;
        boolean sortAscendingOrFilterEnabledOrShowAll = false;
        boolean anyOptionSet = false;
        int anyOptionSetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x2fL) != 0) {
            dirtyFlags |= sortAscending ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            dirtyFlags |= resetPending ? 0x80L : 0x40L;

            // read resetPending ? View.VISIBLE : View.GONE
            resetPendingViewVISIBLEViewGONE = resetPending ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The ternary chain amounts to sortAscending OR filterEnabled OR showAll OR compact. For
        // example, all four false gives GONE, while compact alone true makes anyOptionSet true and
        // gives VISIBLE.
        if ((dirtyFlags & 0x2fL) != 0) {
            // read sortAscending ? true : filterEnabled
            sortAscendingOrFilterEnabled = sortAscending ? true : filterEnabled;
            dirtyFlags |= sortAscendingOrFilterEnabled ? 0x8000L : 0x4000L;

            // read sortAscendingOrFilterEnabled ? true : showAll
            sortAscendingOrFilterEnabledOrShowAll = sortAscendingOrFilterEnabled ? true : showAll;
            dirtyFlags |= sortAscendingOrFilterEnabledOrShowAll ? 0x800L : 0x400L;

            // read sortAscendingOrFilterEnabledOrShowAll ? true : compact
            anyOptionSet = sortAscendingOrFilterEnabledOrShowAll ? true : compact;
            dirtyFlags |= anyOptionSet ? 0x2000L : 0x1000L;

            // read anyOptionSet ? View.VISIBLE : View.GONE
            anyOptionSetViewVISIBLEViewGONE = anyOptionSet ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.applyButton.setVisibility(resetPendingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            this.categorySpinner.setVisibility(anyOptionSetViewVISIBLEViewGONE);
            this.resultText.setVisibility(anyOptionSetViewVISIBLEViewGONE);
        }
        // Fonts depend on no property, so they are applied only when bit 0x20 is set, which
        // happens on the first pass and after any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.applyFont(this.sortLabel, this.sortLabel.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.categoryLabel, this.categoryLabel.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.resultText, this.resultText.getResources().getString(R.string.medium));
        }
    }
    /* flag mapping
        flag 0 (0x1L): compact
        flag 1 (0x2L): showAll
        flag 2 (0x4L): sortAscending
        flag 3 (0x8L): filterEnabled
        flag 4 (0x10L): resetPending
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
