/*
 * Binds a row of a title, a button, an image and their container. The constructor finds the four
 * views through mapBindings, passes three of them to the superclass and keeps the title. The one
 * dirty bit is set by invalidateAll, and it makes executeBindings apply the two text fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class CrossButtonBinding extends ButtonRowBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image is the only view found by id. Slots 0 to 2 of the four-slot array are filled
        // from the views' binding tags by mapBindings.
        sViewsWithIds.put(R.id.cross_btn, 3);
    }

    public final TextView title;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until the first
     * executeBindings. It is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public CrossButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CrossButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[2]
        );
        // The tags that mapBindings read are cleared once the views are found, which leaves each
        // view's tag free for other use.
        this.rowLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.actionButton.setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls. So the fonts are
        // applied on the first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0L) {
            FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_lcg_black));
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_medium));
        }
    }
}
