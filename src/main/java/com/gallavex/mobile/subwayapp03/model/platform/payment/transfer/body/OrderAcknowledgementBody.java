package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import kc.c_2;

/**
 * Body carrying a cart ID and its order status. Both values are passed through as given.
 */
public class OrderAcknowledgementBody {
    @c_2("cartID")
    public String cartID;
    @c_2("orderStatus")
    public String orderStatus;

    public OrderAcknowledgementBody(String cartID, String orderStatus) {
        this.cartID = cartID;
        this.orderStatus = orderStatus;
    }
}
