/*
 * Holds the payment identifier read from the snake_case key "payment_id". It stays null until that
 * key is parsed or setPaymentId is called.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.SerializedName;

public class ScanToPayResponse {

    @SerializedName("payment_id")
    public String paymentId;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

}
