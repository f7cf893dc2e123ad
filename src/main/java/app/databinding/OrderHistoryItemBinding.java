/*
 * Binds one past-order cart item to a row. The item's quantity becomes a plural string in
 * priceText, its product name goes to totalText, and discountText is hidden when CartUtils reports
 * the item as a bag fee for the bound Storage. setCartItem sets dirty bit 0x1 and setStorage sets
 * 0x8, and each requests a rebind. invalidateAll sets 0x10, which also triggers the one-time font
 * setup. executeBindings snapshots and clears the bits, then updates only the views tied to the
 * bits it found.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.CartUtils;
import app.util.FontUtils;

public class OrderHistoryItemBinding extends CartItemBinding6 {
    public OrderFreshCartSummaryResponse.CartItem mCartItem;
    public boolean mEditing;
    public Storage mStorage;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is filled by view id lookup, which is how the header layout reaches the parent's
        // constructor.
        sViewsWithIds.put(R.id.order_history_product_header, 6);
    }

    public long mDirtyFlags = -1L;

    public OrderHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public OrderHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,

                (LinearLayout)objArr[0],

                (RelativeLayout) objArr[6],

                (TextView)objArr[5],

                (TextView)objArr[4],

                (TextView)objArr[3],

                (TextView)objArr[2],

                (TextView)objArr[1]
        );
        container.setTag(null);
        discountText.setTag(null);
        nameText.setTag(null);
        priceText.setTag(null);
        quantityText.setTag(null);
        totalText.setTag(null
        );

        setRootTag(view);
        // Replaces the initial -1 with the full-rebind bit 0x10, so fonts, texts and visibility
        // are all set on the first pass.
        invalidateAll();
    }

    /**
     * Only stores the value: no dirty bit is set and executeBindings does not read mEditing, so a
     * call here changes no view by itself.
     */
    @Override
    public void setEditing(boolean editing) {
        this.mEditing = editing;
    }

    @Override
    public void setCartItem(OrderFreshCartSummaryResponse.CartItem CartItem) {
        this.mCartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setStorage(Storage Storage) {
        // Storage only feeds the bag-fee check, so bit 0x8 is in mask 0x19 but not in 0x11. A
        // storage change therefore re-evaluates discountText visibility without touching the
        // texts.
        this.mStorage = Storage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(585);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the same lock the setters use, so a setter that runs
        // during binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderFreshCartSummaryResponse.CartItem cartItem = this.mCartItem;
        Storage storage = this.mStorage;
        String quantityText = null;
        int bagFeeVisibility = 0;
        String productName;
        int quantityVisibility;

        if ((dirtyFlags & 0x19L) != 0L) {
            long itemBits = dirtyFlags & 0x11L;
            if (itemBits != 0L) {
                int quantity;
                // A null item binds as quantity 0 with no name, and since 0 is below 2 it is
                // treated like a single item and priceText is hidden.
                if (cartItem != null) {
                    quantity = cartItem.getQuantity();
                    productName = cartItem.getProductName();
                } else {
                    productName = null;
                    quantity = 0;
                }
                Resources resources = priceText.getResources();
                boolean single = true;
                resources.getQuantityString(R.plurals.order_history_quantity, quantity, Integer.valueOf(quantity));
                quantityText = priceText.getResources()
                        .getQuantityString(R.plurals.order_history_quantity, quantity, Integer.valueOf(quantity));
                // Example: quantity 1 leaves single true, so priceText is GONE. Quantity 3 sets
                // single false, so priceText is VISIBLE with the plural string for 3.
                if (quantity >= 2) {
                    single = false;
                }
                if (itemBits != 0L) {
                    dirtyFlags |= single ? 256L : 128L;
                }
                // The quantity is only shown for more than one item
                quantityVisibility = single ? View.GONE : View.VISIBLE;
            } else {
                quantityText = null;
                productName = null;
                quantityVisibility = View.VISIBLE;
            }
            // Runs whenever bit 0x1, 0x8 or 0x10 is set, even with a null item. A true result sets
            // discountText to GONE; otherwise bagFeeVisibility keeps its initial 0, which is
            // View.VISIBLE.
            boolean bagFeeItem = CartUtils.isBagFeeItem(cartItem, storage, null);
            if ((dirtyFlags & 0x19L) != 0L) {
                dirtyFlags |= bagFeeItem ? 64L : 32L;
            }
            if (bagFeeItem) {
                bagFeeVisibility = View.GONE;
            }
        } else {
            productName = null;
            quantityVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.discountText.setVisibility(bagFeeVisibility);
        }

        // Fonts are applied only on a full rebind (bit 0x10), normally once after construction,
        // and not on each item change.
        if ((dirtyFlags & 0x10L) != 0) {
            FontUtils.applyFont(this.discountText, this.discountText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.quantityText, this.quantityText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_cond_medium));
        }

        // The fallback values from the branches that skip the item are never applied, because
        // these views are written only when bit 0x1 or 0x10 is set.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, quantityText);
            this.priceText.setVisibility(quantityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, productName);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
