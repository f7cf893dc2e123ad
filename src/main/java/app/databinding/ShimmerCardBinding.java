/*
 * Concrete binding with no bound variables. It maps six view slots from the layout, passes five of
 * them to DualCardBinding's constructor, and keeps slot 0 as its root LinearLayout. Its dirty
 * flags only record whether a rebind is pending, because executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class ShimmerCardBinding extends DualCardBinding{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 1
     * before construction finishes. hasPendingBindings is therefore true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout root;
    static {
        viewsWithIds.put(R.id.shimmer_loyaltyCard, 1); viewsWithIds.put(R.id.shimmer_userName, 2); viewsWithIds.put(R.id.shimmer_reward_points, 3); viewsWithIds.put(R.id.shimmer_availableRewards, 4); viewsWithIds.put(R.id.shimmer_scan, 5);
    }
    public ShimmerCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six is the size of the bindings array: slot 0 plus the five slots that viewsWithIds
        // assigns to resource ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    public ShimmerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the order the superclass constructor lists its parameters, 4, 1, 3, 5,
        // 2, not in slot order. Slots 1 and 5 are cast to CardView and the rest to View.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (CardView) bindings[1]
                , (View) bindings[3]
                , (CardView) bindings[5]
                , (View) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then registers this binding on the root view
        // passed in, and invalidateAll sets the flags to 1 and requests a rebind.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
