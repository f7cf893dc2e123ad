package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import kc.c_2;

/**
 * Body that marks the payment with the given ID as preferred.
 */
public class PaymentSetPreferredBody {
    public PaymentSetPreferredBody(String paymentId) {
        this.paymentId = paymentId;
    }

    @c_2("paymentID")
    public String paymentId;
}
