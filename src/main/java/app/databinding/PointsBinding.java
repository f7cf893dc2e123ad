/*
 * Binds a LinearLayout root containing two TextViews, inherited as firstText and secondText, and
 * gives both the same font. The constructor maps three slots (the root at 0 and the texts at 1 and
 * 2), clears all three tags and marks the binding dirty. A later executeBindings applies the
 * graphik_regular font resource to each text through FontUtils. With no variables to observe, only
 * invalidateAll triggers that work again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PointsBinding extends TwoTextBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout mboundView0;

    public PointsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root, and 1 and 2 are the two text views handed to the
        // superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One bit covers both views, so they are always restyled together.
        if ((dirtyFlags & 0x1L) != 0) {

            app.util.FontUtils.applyFont(this.firstText, this.firstText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.secondText, this.secondText.getResources().getString(R.string.graphik_regular));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
