/*
 * Applies fixed typefaces to the two TextViews of a LinearLayout, bold on the first and regular on
 * the second, and has no bound variables. The constructor maps the views from the inflated root,
 * clears their tags and calls invalidateAll. That sets the single dirty bit and schedules a
 * rebind. executeBindings then consumes the bit and applies both fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BoldRegularBinding extends LinearTextBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit set of bound values that still need to be applied to the views
    public long mDirtyFlags = -1;

    public BoldRegularBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BoldRegularBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Copying the flags and resetting them to zero under the lock lets a rebind requested
        // during this pass set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

            if ((dirtyFlags & 0x1L) != 0) {

                FontUtils.applyFont(this.firstText, this.firstText.getResources().getString(R.string.graphik_bold));
                FontUtils.applyFont(this.secondText, this.secondText.getResources().getString(R.string.graphik_regular));
            }
    }
}
