/*
 * Request body that names one saved payment by its ID under the key paymentID; the ID is stored as
 * given.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class PaymentSetPreferredBody {
    public PaymentSetPreferredBody(String paymentId) {
        this.paymentId = paymentId;
    }

    @SerializedName("paymentID")
    public String paymentId;
}
