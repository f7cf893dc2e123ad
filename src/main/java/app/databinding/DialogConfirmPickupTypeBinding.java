/*
 * Binds a store-selection layout to one ROStore. sViewsWithIds assigns slots 1 to 6 to child views
 * by resource id, and the constructor hands those views to StoreSelectionBinding2. The only
 * expression writes the store's formatted address into storeName. setStore and invalidateAll each
 * set their own dirty bit and request a rebind; executeBindings takes and clears the flags under
 * the lock, then updates the text if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

/**
 * Binding of layout dialog_confirm_pickup_type, the in-store or curbside choice of a store: the store's address is
 * shown under the question.
 */
public class DialogConfirmPickupTypeBinding extends StoreSelectionBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Each value is the array slot that mapBindings fills for that id; slot 0 is the root,
        // which is why the constructor below sizes the array at 7.
        sViewsWithIds.put(R.id.store_name, 1);
        sViewsWithIds.put(R.id.store_select_button, 2);
        sViewsWithIds.put(R.id.store_address, 3);
        sViewsWithIds.put(R.id.store_details_button, 4);
        sViewsWithIds.put(R.id.store_icon, 5);
        sViewsWithIds.put(R.id.store_distance, 6);
    }

    public DialogConfirmPickupTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogConfirmPickupTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStore(ROStore store) {
        this.selectedStore = store;
        synchronized (this) {
            // Bit 0x1 marks the store as changed; the OR keeps any 0x2 that invalidateAll left
            // pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; it is assigned rather than ORed, so it replaces any
            // earlier bits.
            mDirtyFlags = 0x2L;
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
        // The flags are copied and zeroed under the lock, so a setStore on another thread during
        // binding sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits: flags are 0x2 after construction and include 0x1 after
        // setStore, so either path rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null store or a store without an address sets the text to null instead of
            // throwing.
            this.storeName.setText(selectedStore == null || selectedStore.getAddress() == null ? null : selectedStore.getAddress().getFormattedAddress());
        }
    }
}
