/*
 * Holds a badge layout and its text view, found as slots 0 and 1 of a two-slot bindings array,
 * with no bound values. executeBindings only clears the dirty flags, so a rebind leaves both views
 * unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class ProductBadgeBinding2 extends TitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // product_badge_text is located by id into slot 1, which the constructor passes to the
        // superclass as its TextView.
        sViewsWithIds.put(R.id.product_badge_text, 1);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout badgeLayout;

    public ProductBadgeBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    public ProductBadgeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.badgeLayout = (android.widget.LinearLayout) bindings[0];
        this.badgeLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests the first pass, which only clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
