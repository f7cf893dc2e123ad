/*
 * Binds a shimmer loading-card layout that has no variables. The constructor maps the layout's
 * views into a five-slot array and hands four of them to CardSectionBinding. The dirty flag only
 * tracks whether a rebind is pending, since executeBindings has nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class ShimmerCardBinding2 extends CardSectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_loyaltyCard, 1);
        sViewsWithIds.put(R.id.shimmer_reward_points, 2);
        sViewsWithIds.put(R.id.shimmer_availableRewards, 3);
        sViewsWithIds.put(R.id.shimmer_refresh, 4);
    }

    // views
    public final LinearLayout rootView;

    public long dirtyFlags = -1;

    public ShimmerCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Uses five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ShimmerCardBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots reach the superclass in the order 3, 1, 4, 2, which must match the parameter order
        // of CardSectionBinding.
        super(bindingComponent, root, 0, (android.view.View) bindings[3], (androidx.cardview.widget.CardView) bindings[1],
                (androidx.cardview.widget.CardView) bindings[4],
                (android.view.View) bindings[2]
        );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, and it makes hasPendingBindings return
            // false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; requestRebind then schedules
            // executeBindings, which clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
