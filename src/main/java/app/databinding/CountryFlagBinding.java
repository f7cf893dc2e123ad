/*
 * Binds a small flag row that has no variables; the only work is setting the label's font. That
 * happens when invalidateAll sets bit 0x1, which the constructor does once. The image view is
 * found by id through sViewsWithIds, and the label and the root LinearLayout are found by their
 * slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class CountryFlagBinding extends IconLabelBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_flag, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mRoot;

    public CountryFlagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three binding slots: 0 is the root, 1 the label, and 2 the country_flag image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CountryFlagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.label.setTag(null);
        // Slot 0 is the layout's root LinearLayout, held here; the label and image go to the
        // superclass.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the font is reapplied only after a full
        // invalidation and later passes do nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                FontUtils.applyFont(label, label.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
