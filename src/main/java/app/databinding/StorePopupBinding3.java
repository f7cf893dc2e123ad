/*
 * Binds a small layout whose only bound work is giving titleView the regular font. The constructor
 * maps three views, keeps the root from slot 0 and hands the id-only image from slot 2 and
 * titleView from slot 1 to ImageTextBinding2. It then calls invalidateAll, whose single bit 0x1
 * leads executeBindings to apply the font once.
 */
package app.databinding;

import android.view.View;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class StorePopupBinding3 extends app.databinding.ImageTextBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id; the root and titleView are found through their binding
        // tags.
        sViewsWithIds.put(R.id.store_popup_image_close, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public StorePopupBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2, the highest being the id-only image at slot 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public StorePopupBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so only a call to invalidateAll leads to another pass
                // that does any work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the same lock invalidateAll uses, so an invalidate during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // The font name is read from the view's own resources before FontUtils.applyFont is
            // called.
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_regular));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
