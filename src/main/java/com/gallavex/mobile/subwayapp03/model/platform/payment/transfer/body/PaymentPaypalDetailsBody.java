/*
 * Request body sending a cart ID and a payload string, both unchanged, and writing the device
 * session ID into the inherited field; riskInfo stays null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class PaymentPaypalDetailsBody extends PaymentPayWith {
    @SerializedName("cartID")
    public String cartId;
    @SerializedName("payload")
    public String payload;

    public PaymentPaypalDetailsBody(String cartId, String payload, String deviceSessionId) {
        this.cartId = cartId;
        this.payload = payload;
        this.deviceSessionId = deviceSessionId;
    }
}
