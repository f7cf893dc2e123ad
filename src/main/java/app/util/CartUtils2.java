package app.util;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class CartUtils2 {

    public static boolean hasAnyCartItems(final Storage storage) {
        // Without a cart session the item flags are ignored, even if they are set.
        return hasCartSession(storage) && (storage.getHasItemInCart() || storage.getHasCertsInCart() || storage.getHasOffersInCart());
    }

    public static boolean hasCartSession(final Storage storage) {
        return storage.getCartSession() != null;
    }

    public static boolean hasItemInCart(final Storage storage) {
        return hasCartSession(storage) && storage.getHasItemInCart();
    }
}
