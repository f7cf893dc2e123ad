/*
 * Binds a seven-view layout with no bound variables. Six views are found by id into slots 1 to 6,
 * a CardView comes by its tag into slot 0, and all seven are handed to the superclass constructor.
 * executeBindings only clears the dirty flags, so after construction nothing here writes to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;

public class OrderInProgressBinding extends RewardsPopupBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.root1, 1);
        viewsWithIds.put(R.id.orderInProgressLayout, 2);
        viewsWithIds.put(R.id.orderinprogress_cardview_main_layout, 3);
        viewsWithIds.put(R.id.rl_orderType, 4);
        viewsWithIds.put(R.id.orderinprogress_tracker, 5);
        viewsWithIds.put(R.id.order_status, 6);
    }

    public OrderInProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven is the slot count, one above the highest id slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public OrderInProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments follow the superclass parameter order, not slot order, so slot 0, the
        // CardView, is the third argument.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[6]
                , (CardView) bindings[0]
                , (RelativeLayout) bindings[3]
                , (Button) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[1]
        );
        // Only this view's tag is cleared because it is the only one located by tag.
        this.cardView.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * The value -1 holds until invalidateAll in the constructor sets the single full-rebind bit
     * 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

}
