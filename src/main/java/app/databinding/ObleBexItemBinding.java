/*
 * Binds a row of a button and three text views, and sets each view's typeface on a full rebind.
 * The constructor maps five views from the inflated root and hands four of them to the parent
 * binding. It then calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings
 * later takes that bit and applies the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ObleBexItemBinding extends ButtonRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1L;

    public ObleBexItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root RelativeLayout and 1 to 4 are the child views. Both
        // lookup tables are null, so no included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ObleBexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to find each view, so those tags are free once binding
        // is set up.
        rootLayout.setTag(null);
        actionButton.setTag(null);
        contentText.setTag(null);
        titleText.setTag(null);
        itemsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset under the lock, so an invalidateAll racing with this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            FontUtils.applyFont(actionButton, actionButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(contentText, contentText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(itemsText, itemsText.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
