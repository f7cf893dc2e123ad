/*
 * Binds a five-view layout to the ListBinding fields and, on each full invalidation, applies a
 * font named by a string resource to the message view. The first constructor collects the views
 * with mapBindings into an array indexed through viewIdToIndex. The second casts them into the
 * parent's fields, clears layout tags and calls invalidateAll, which sets bit 1 and requests a
 * rebind that later runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class BottomQuickAddOnBinding extends ListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public long dirtyFlags = -1;

    public BottomQuickAddOnBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, NUM_BINDINGS, includedLayouts, viewIdToIndex));
    }

    public BottomQuickAddOnBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TextView) bindings[1],
                (RecyclerView) bindings[4],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (RelativeLayout) bindings[0]);
        // Indexes 0 and 1 have no entry in viewIdToIndex, so mapBindings finds those views by
        // their binding tags; the tags are cleared once the views are held.
        message.setTag(null);
        loadingOverlay.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means an invalidateAll that arrives during this
            // pass sets bit 1 again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if((dirtyFlags & 1) != 0) {
            TextView titleView = this.message;

            FontUtils.applyFont(titleView, message.getResources().getString(R.string.graphik_bold));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    private static final int NUM_BINDINGS = 5;

    static {
        viewIdToIndex.put(R.id.close, 2);
        viewIdToIndex.put(R.id.quick_add_on_layout, 3);
        viewIdToIndex.put(R.id.bottom_quickaddon_recycler_view, 4);
    }
}
