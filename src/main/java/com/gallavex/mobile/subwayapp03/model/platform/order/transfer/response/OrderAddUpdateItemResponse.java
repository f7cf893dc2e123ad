package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartItem;

public class OrderAddUpdateItemResponse extends BasicRoResponse<CartItem> {

    public String getCartItemId() {
        return getResponse().cartItemId;
    }

    // the single cart item is delivered as the first entry of the results
    public CartItem getResponse() {
        return results.get(0);
    }
}
