package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import kc.c_2;

/**
 * PayPal details body. It sets the inherited device session ID.
 */
public class PaymentPaypalDetailsBody extends PaymentPayWith {
    @c_2("cartID")
    public String cartId;
    @c_2("payload")
    public String payload;

    public PaymentPaypalDetailsBody(String cartId, String payload, String deviceSessionId) {
        this.cartId = cartId;
        this.payload = payload;
        this.deviceSessionId = deviceSessionId;
    }
}
