/*
 * Binds a layout whose root and eleven tagged views fill the fields inherited from
 * CheckoutItemBinding. The short constructor collects a 12-slot array with mapBindings; the array
 * constructor casts slots 1 to 11 into the base constructor, clears each view's tag, registers the
 * binding on the root and marks it dirty. The five variable setters only store their values, and
 * executeBindings only clears the dirty flag, so neither changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout sticky_add_to_cart: the views that CheckoutItemBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class StickyAddToCartBinding extends CheckoutItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public StickyAddToCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven views the base constructor takes, in
        // its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public StickyAddToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters; slots 2 to 5 and 9 to 10
        // are all TextViews, so swapping two of them still compiles but fills the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.CheckoutQuantityPicker) bindings[11]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings matched on, once each view is held in its inherited field.
        this.addButton.setTag(null);
        this.badgeText.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.footerContainer.setTag(null);
        this.divider.setTag(null);
        this.quantityContainer.setTag(null);
        this.stockText.setTag(null);
        this.totalText.setTag(null);
        this.quantityPicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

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

    /**
     * Stores into the inherited field without touching mDirtyFlags or calling requestRebind, so no
     * binding pass follows from this call.
     */
    @Override
    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    /**
     * Like the other setters, the boolean is kept as given and no view is updated.
     */
    @Override
    public void setInCart(boolean value) {
        this.inCart = value;
    }

    @Override
    public void setTitle(String value) {
        this.title = value;
    }

    @Override
    public void setUnitPrice(String value) {
        this.unitPrice = value;
    }

    @Override
    public void setRemovable(boolean value) {
        this.removable = value;
    }

    /**
     * Reads none of the stored variables; it only zeroes the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
