/*
 * Binds an input field layout: a LinearLayout holding a label TextView and an EditText. Its only
 * bound work is setting the regular font on both. The constructors map three views, clear their
 * tags and invalidate, and the next pass applies the fonts once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputFieldBinding extends InputFieldBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Begins fully set so a pass counts as pending until invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.TextView labelView;

    public InputFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so an invalidation from another thread
        // during the pass is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll raises bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.FontUtils.applyFont(this.inputField, this.inputField.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.graphik_regular));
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

    public InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) views[2]
        );
        this.inputField.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) views[0];
        this.containerLayout.setTag(null);
        this.labelView = (android.widget.TextView) views[1];
        this.labelView.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }
}
