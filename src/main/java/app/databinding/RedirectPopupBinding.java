/*
 * Maps a six-slot dialog layout with no variables. Slots 0 to 3 are found by binding tag and slots
 * 4 and 5 by id, and all six go to the superclass. The constructor's invalidateAll sets the single
 * dirty bit 0x1, and the pass it schedules applies three fonts and clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class RedirectPopupBinding extends ActionDialogBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-mapped close layout and close icon take slots 4 and 5, completing the six-element
        // array requested in the first constructor.
        sViewsWithIds.put(R.id.redirectPopupCloseLayout, 4);
        sViewsWithIds.put(R.id.redirectPopupClose, 5);
    }

    public RedirectPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the single bit 0x1 and schedules a rebind; with no variables there is nothing finer to
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while 0x1 is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    public RedirectPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Tags are cleared on the four tag-mapped views; the close layout and icon were found by
        // id.
        this.messageText.setTag(null);
        this.actionButton.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last, after every superclass field has been assigned, and schedules the first font
        // pass.
        invalidateAll();
    }
    /**
     * Reads and zeroes the flags under the lock, then applies the three fonts only if the bit was
     * set, so a repeated call with nothing pending does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.messageText, this.messageText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
