/*
 * Callback that hands one cart item from the cart summary response to its implementer.
 */
package app.orderflow;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

public interface CartItemCallback {
    void onCartItemAction(OrderFreshCartSummaryResponse.CartItem cartItem);
}
