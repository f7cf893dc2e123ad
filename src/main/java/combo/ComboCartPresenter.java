package combo;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

/**
 * A screen that changes a meal (combo) item of the cart; CartUtils hands the change back to it
 * once a new cart session is made.
 */
public interface ComboCartPresenter {
    void updateItem(OrderFreshCartSummaryResponse.CartItem cartItemDetail, OrderFreshCartSummaryResponse.Combo combo, FreshOrderPickupCartBody cartRequestBody);
}
