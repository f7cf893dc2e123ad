/*
 * Concrete binding for a loyalty card layout that only exposes its views and binds no data;
 * executeBindings simply clears the dirty flags. The constructor maps five views, passes four of
 * them to the parent binding and calls invalidateAll. That call marks the binding dirty and
 * requests a rebind, which then does nothing but reset the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerLoyaltyBinding extends AbstractProductBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout mRoot;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These four views are located by id rather than by binding tag and take indexes 1 to 4;
        // index 0 is the root.
        sViewsWithIds.put(R.id.shimmer_loyaltyCard, 1);
        sViewsWithIds.put(R.id.shimmer_userName, 2);
        sViewsWithIds.put(R.id.shimmer_reward_points, 3);
        sViewsWithIds.put(R.id.shimmer_availableRewards, 4);
    }

    public ShimmerLoyaltyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ShimmerLoyaltyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. The parent receives the views at indexes 4, 1, 3 and 2, in
        // that order, and only index 1 is cast to CardView.
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (CardView) bindings[1],
                (View) bindings[3],
                (View) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
