/*
 * Binds a three-view card layout in which one boolean, checked, decides the top margin of
 * valueText, and a full rebind also applies fonts to both text views. Setters and invalidateAll
 * record pending work as bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. Bit 1 means checked changed, and bit 2 means everything must be rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class CardSpacingBinding extends InfoCardBinding {
    public boolean checked;
    public CardSpacingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped by index from the tags under root; there are no included layouts
        // or id-only views, so both lookup tables are null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CardSpacingBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Indices 2, 1 and 0 become titleText, valueText and cardContainer in the superclass;
        // clearing their tags removes the layout markers that mapBindings used to find them, and
        // invalidateAll queues the first full bind.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (CardView) bindings[0]);
        titleText.setTag(null);
        valueText.setTag(null);
        cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bit 2 alone already forces every group, so earlier bits
            // need not be kept.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Setting only bit 1 limits the next pass to the margin step; fonts are left alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        float topMargin = 0;
        boolean checked = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during the bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        checked = this.checked;
        // Mask 3 is bit 1 or bit 2, so the margin is recomputed when checked changed or on a full
        // rebind. Example: true yields the R.dimen._0dp dimension and false yields R.dimen._8dp,
        // both in pixels from getDimension.
        if ((dirtyFlags & 3) != 0) {

            if ((dirtyFlags & 3) != 0) {
                if (checked) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            topMargin = checked ? valueText.getResources().getDimension(R.dimen._0dp) : valueText.getResources().getDimension(R.dimen._8dp);
        }
        // Fonts change with no setter, so they are applied only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(valueText, valueText.getResources().getString(R.string.graphik_medium));
        }
        if ((dirtyFlags & 3) != 0) {
            com.gallavex.mobile.subwayapp03.ui.dashboard.guest.PcFragment.setViewTopMargin(valueText, topMargin);
        }
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;
}
