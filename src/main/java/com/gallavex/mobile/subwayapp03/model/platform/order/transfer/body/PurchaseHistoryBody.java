/*
 * Wraps one customer id so that Gson sends it as a single-key object. The id is set once by the
 * constructor and has no setter that could change it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the purchase history of one customer.
 */
public class PurchaseHistoryBody {
    @SerializedName("customerId")
    @Expose
    private String customerId;

    public PurchaseHistoryBody(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }
}
