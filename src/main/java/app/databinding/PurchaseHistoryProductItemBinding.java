/*
 * Finds the root and four views of a past-order product row and exposes the cart item, storage and
 * editing flag as plain properties. The four views are located by resource id through
 * sViewsWithIds rather than by tag. The setters only store values, so no rebind pass here updates
 * a view, and the single dirty bit only tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Binding for layout purchase_history_product_item: one product row of a past order (product layout, options
 * text, price, option button) and the cart item, storage and editing variables the adapter sets.
 */
public class PurchaseHistoryProductItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the view with each id at the paired slot, so the casts in the
        // constructor must match: slot 1 LinearLayout, slots 2 and 3 TextView, slot 4 ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_layout, 1);
        sViewsWithIds.put(R.id.options_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.option_button, 4);
    }
    @NonNull
    public final android.view.View mboundView0;
    @NonNull
    public final android.widget.LinearLayout productLayout;
    @NonNull
    public final android.widget.TextView optionsText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.ImageView optionButton;
    @Nullable
    public OrderFreshCartSummaryResponse.CartItem mCartItem;
    @Nullable
    public Storage mStorage;
    /**
     * Defaults to false until setEditing is called.
     */
    public boolean mEditing;

    public PurchaseHistoryProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for the root and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PurchaseHistoryProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        // Only the root's binding tag is cleared; the four views found by id are left untouched
        // here.
        this.mboundView0.setTag(null);
        this.productLayout = (android.widget.LinearLayout) bindings[1];
        this.optionsText = (android.widget.TextView) bindings[2];
        this.priceText = (android.widget.TextView) bindings[3];
        this.optionButton = (android.widget.ImageView) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    /**
     * Stores the item without setting a dirty bit or requesting a rebind, so nothing in this class
     * pushes the item to a view.
     */
    public void setCartItem(@Nullable OrderFreshCartSummaryResponse.CartItem cartItem) {
        this.mCartItem = cartItem;
    }

    @Nullable
    public OrderFreshCartSummaryResponse.CartItem getCartItem() {
        return mCartItem;
    }

    public void setStorage(@Nullable Storage storage) {
        this.mStorage = storage;
    }

    @Nullable
    public Storage getStorage() {
        return mStorage;
    }

    public void setEditing(boolean editing) {
        this.mEditing = editing;
    }

    public boolean getEditing() {
        return mEditing;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
