/*
 * Binds a product badge layout that has no variables, so executeBindings only clears the dirty
 * flag and the binding just holds the root LinearLayout and the badge text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductBadgeBinding3 extends TextItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The badge text is found by id into slot 1; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.product_badge_text, 1);
    }

    public final LinearLayout productBadgeLayout;
    public long dirtyFlags = -1L;

    public ProductBadgeBinding3(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending, so hasPendingBindings returns true until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ProductBadgeBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] objs) {
        super(bindingComponent, view, 0, (TextView) objs[1]);
        this.productBadgeLayout = (LinearLayout) objs[0];
        // Clears the root's layout tag, then attaches this binding to the view and schedules a
        // pass.
        this.productBadgeLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
