/*
 * Binds a payment list container to one observed input, refreshing, which decides whether
 * emptyText is shown. setRefreshing sets dirty bit 1 and invalidateAll sets bit 2. executeBindings
 * takes and clears the mask under the lock, sets emptyText's visibility on either bit, and sets
 * its font only on bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;

public class PaymentListBinding extends PaymentListLayoutBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.payment_recyclerView, 2);
    }

    public final FrameLayout listContainer;
    public final TextView emptyText;
    public long dirtyFlags = -1L;

    public PaymentListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public PaymentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2]
        );
        this.listContainer = (FrameLayout) bindings[0];
        this.listContainer.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: refreshing true keeps popupVisibility at 0 (View.VISIBLE), and false makes it
        // View.GONE. The 8 and 4 bits ORed in are not tested again in this pass.
        boolean showPopup = this.refreshing;
        int popupVisibility = 0;
        long refreshingDirty = dirtyFlags & 3L;
        if (refreshingDirty != 0) {
            if (refreshingDirty != 0) {
                dirtyFlags |= showPopup ? 8L : 4L;
            }
            if (!showPopup) {
                popupVisibility = View.GONE;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            this.emptyText.setVisibility(popupVisibility);
        }
        // Bit 2 comes only from invalidateAll, so the font is applied on the first pass and after
        // each full invalidation.
        if ((2 & dirtyFlags) != 0) {
            FontUtils.applyFont(this.emptyText, this.emptyText.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
}
