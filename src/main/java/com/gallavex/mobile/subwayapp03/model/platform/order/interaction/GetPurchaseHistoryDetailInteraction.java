/*
 * Loads the summary of a past cart from the order platform and labels each cart item with a
 * favourite name taken from a map the caller supplies. The map is stored at construction and read
 * inside the map operator once the response arrives.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import java.util.List;
import java.util.Map;

import app.mvp.BasePresenter;

public abstract class GetPurchaseHistoryDetailInteraction extends AuthenticatedPlatformInteraction<CartSummary, BasicResponse, OrderPlatform> {

    private final String cartId;
    private Map<String, String> favouriteItems;

    public GetPurchaseHistoryDetailInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartId, Map<String, String> favouriteItems) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.cartId = cartId;
        this.favouriteItems = favouriteItems;
    }

    @Override
    public Observable<CartSummary> interact(OrderPlatform platform) {
        // A null summary becomes an empty CartSummary, so subscribers never receive null from this
        // observable.
        return platform.purchaseHistoryDetail(cartId).map(cartSummary -> {

            if (cartSummary == null) {
                cartSummary = new CartSummary();
            }

            List<CartItem> items = cartSummary.items;

            // When there is no item list, the summary is returned as is and the favourites map is
            // not touched.
            if (items == null) {
                return cartSummary;
            }

            // attach the saved favourite name to each item, keyed by cart item id
            for (CartItem item : items) {
                // With favourites {"A1": "My Club"} and items A1 and B2, A1 gets "My Club" and B2
                // gets null, replacing any earlier value. The map must be non-null whenever there
                // are items.
                item.favouriteName = favouriteItems.get(item.cartItemId);
            }

            return cartSummary;
        });
    }
}
