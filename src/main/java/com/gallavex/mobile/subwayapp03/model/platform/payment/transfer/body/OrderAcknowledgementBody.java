/*
 * Request body pairing a cart ID with an order status string; both are stored as passed, with no
 * check for null or for allowed status values.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class OrderAcknowledgementBody {
    @SerializedName("cartID")
    public String cartID;
    @SerializedName("orderStatus")
    public String orderStatus;

    public OrderAcknowledgementBody(String cartID, String orderStatus) {
        this.cartID = cartID;
        this.orderStatus = orderStatus;
    }
}
