/*
 * Drives the pickup panel from six boolean variables. Each setter writes its field, ORs its own
 * bit into mDirtyFlags under the lock and asks for a rebind. executeBindings takes and clears the
 * flag word atomically, then updates only the views whose mask intersects the taken bits. Bit 0x40
 * is the invalidate-all bit and is in every mask, so a full invalidate rewrites each bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class CheckoutPickupBindingImpl extends CheckoutPickupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x20 follow the setters in declaration order, and 0x40 means everything. The
     * constructor's call to invalidateAll replaces the starting value of -1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.shop_menu_button, 2);
        // The action button has no id entry, so mapBindings places it at index 1 by its layout
        // binding tag; the constructor clears that tag once the button is found.
        sViewsWithIds.put(R.id.find_restaurant_button, 3);
    }

    public CheckoutPickupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CheckoutPickupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
        synchronized (this) {
            // The OR keeps bits from other setters called before the next rebind, so several
            // changes are applied in one pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setActionVisible(boolean actionVisible) {
        this.actionVisible = actionVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setPickupEnabled(boolean pickupEnabled) {
        this.pickupEnabled = pickupEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setStoreAvailable(boolean storeAvailable) {
        this.storeAvailable = storeAvailable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setEmptyState(true) only bit 0x8 is set. Since 0x8 & 0x41 and 0x8 & 0x42
        // are zero, the action button is left alone, while 0x8 & 0x48 is nonzero and both
        // empty-state buttons become visible.
        if ((dirtyFlags & 0x41L) != 0) {
            this.actionButton.setEnabled(this.actionEnabled);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.actionButton.setVisibility(this.actionVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // the shop-the-menu and find-a-restaurant buttons are the empty bag's
            this.shopMenuButton.setVisibility(this.emptyState ? View.VISIBLE : View.GONE);
            this.findRestaurantButton.setVisibility(this.emptyState ? View.VISIBLE : View.GONE);
        }
    }
}
