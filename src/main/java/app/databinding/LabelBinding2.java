/*
 * Binds a LinearLayout root holding one TextView, inherited as labelView, and applies a font to
 * it. The constructor reads both views from a two-slot array, clears their tags, then calls
 * invalidateAll, which requests a rebind. executeBindings then resolves the graphik_regular string
 * resource through the view's own resources and passes it with the view to FontUtils.applyFont.
 * There are no variables, so only invalidateAll can set the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelBinding2 extends SingleTextBinding5  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout mboundView0;

    public LabelBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the labelView view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.labelView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use. Its sole effect in i() is setting the labelView font.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when no bit is set, so the font is applied once per invalidateAll and not on
        // every rebind request.
        if ((dirtyFlags & 0x1L) != 0) {

            app.util.FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.graphik_regular));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
