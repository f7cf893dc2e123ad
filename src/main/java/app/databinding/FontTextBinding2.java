/*
 * Builds the binding for a layout that is a single TextView, passing the mapped view to
 * SingleTextBinding4. Its only work is applying a font to labelView. invalidateAll sets bit 0x1
 * and requests a rebind. executeBindings copies and clears the flags under the lock, then applies
 * the font named by a string resource when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FontTextBinding2 extends SingleTextBinding4 {

    public static final ViewDataBinding.IncludedLayouts _includes = null;
    /**
     * No view ids are mapped, so mapBindings with a count of 1 fills only index 0.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public FontTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, _includes, sViewsWithIds));
    }

    public FontTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor's invalidateAll, dirtyFlags is 1 and 1 & 0x1 is nonzero,
        // so the font is applied. The flags then stay 0 until the next invalidateAll. A bit set
        // after the copy is left for the next pass.
        if ((dirtyFlags & 0x1L) != 0) {
            TextView labelView = this.labelView;
            FontUtils.applyFont(labelView, labelView.getResources().getString(R.string.graphik_regular));
        }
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
}
