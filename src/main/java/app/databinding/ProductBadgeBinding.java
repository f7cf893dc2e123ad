/*
 * Binds a badge layout with a container at slot 0 and a text view found by id at slot 1. No
 * property is bound, so a rebind pass only clears the dirty bits. invalidateAll sets bit 0x1,
 * which keeps hasPendingBindings true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductBadgeBinding extends SingleTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_badge_text, 1);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout badgeContainer;

    public ProductBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots, whose indexes match the casts in the three-argument
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the bits are cleared without being read.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ProductBadgeBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        this.badgeContainer = (LinearLayout) bindings[0];
        this.badgeContainer.setTag(null);
        setRootTag(root);
        // Called last, after both view fields are assigned.
        invalidateAll();
    }
}
