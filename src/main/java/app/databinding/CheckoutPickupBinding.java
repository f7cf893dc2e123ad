/*
 * Exposes the pickup panel's three buttons and six boolean variables. CheckoutPickupBindingImpl
 * stores each setter's value in the matching field and marks a dirty bit, and its rebind reads
 * those fields to update the buttons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Pickup panel of the checkout screen: the checkout action button and the shop-the-menu and find-a-restaurant buttons.
 */
public abstract class CheckoutPickupBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;

    public final android.widget.Button shopMenuButton;

    public final android.widget.Button findRestaurantButton;

    /**
     * Each boolean starts false by Java default and holds the last value its setter received.
     */
    public boolean actionEnabled;

    public boolean actionVisible;

    public boolean active;

    public boolean emptyState;

    public boolean pickupEnabled;

    public boolean storeAvailable;

    /**
     * The subclass resolves the three buttons, action button first, and they stay fixed for the
     * binding's life.
     */
    public CheckoutPickupBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button actionButton, android.widget.Button shopMenuButton, android.widget.Button findRestaurantButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.shopMenuButton = shopMenuButton;
        this.findRestaurantButton = findRestaurantButton;
    }

    public abstract void setActionEnabled(boolean actionEnabled);

    public abstract void setActionVisible(boolean actionVisible);

    public abstract void setActive(boolean active);

    public abstract void setEmptyState(boolean emptyState);

    public abstract void setPickupEnabled(boolean pickupEnabled);

    public abstract void setStoreAvailable(boolean storeAvailable);
}
