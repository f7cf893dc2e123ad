/*
 * Concrete binding for an item layout whose only binding work is setting a regular-weight typeface
 * on its label. mapBindings finds four views: two by id through sViewsWithIds and two from tags.
 * The root layout is stored here and the rest are passed to ItemBaseBinding. One dirty bit drives
 * the work: the constructor's invalidateAll sets it, and executeBindings applies the font whenever
 * it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class GraphikTextBinding extends ItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 come from this id table; slots 0 and 1, the root layout and the label, are
        // the tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.rl_image_list, 2);
        sViewsWithIds.put(com.facebook.stetho.R.id.image, 3);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Begins at -1, but invalidateAll in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public GraphikTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds));
    }

    public GraphikTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3],
            (RelativeLayout) bindings[2],
            (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so an invalidation that arrives meanwhile is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.label, label.getResources().getString(R.string.graphik_regular));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
