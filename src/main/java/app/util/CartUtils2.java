/*
 * Read-only checks over the shared Storage. Cart contents count only while a cart session exists,
 * and the launch screen's delivery configuration gates pickup and delivery.
 */
package app.util;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class CartUtils2 {

    public static boolean hasAnyCartItems(final Storage storage) {
        // Without a cart session the item, certificate and offer flags are ignored and false is
        // returned, even if one of them is set.
        return hasCartSession(storage) && (storage.getHasItemInCart() || storage.getHasCertsInCart() || storage.getHasOffersInCart());
    }

    public static boolean hasCartSession(final Storage storage) {
        return storage.getCartSession() != null;
    }

    public static boolean hasItemInCart(final Storage storage) {
        return hasCartSession(storage) && storage.getHasItemInCart();
    }

    /** In-store pickup is offered (the launch screen's delivery configuration). */
    public static boolean isStoreFinderEnabled(final Storage storage) {
        // False when the launch screen model or its delivery configuration is absent, so callers
        // need no null checks of their own.
        return storage.getLaunchScreenModel() != null && storage.getLaunchScreenModel().getDeliveryConfiguration() != null
                && storage.getLaunchScreenModel().getDeliveryConfiguration().getInstorePickup();
    }

    /** Delivery is offered (the launch screen's delivery configuration). */
    public static boolean isDeliveryAvailable(final Storage storage) {
        return storage.getLaunchScreenModel() != null && storage.getLaunchScreenModel().getDeliveryConfiguration() != null
                && storage.getLaunchScreenModel().getDeliveryConfiguration().getDelivery();
    }
}
