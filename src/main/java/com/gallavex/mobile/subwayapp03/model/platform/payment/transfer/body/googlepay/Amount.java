/*
 * A value and currency pair that Gson writes under the keys value and currency.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An amount of a Google Pay payment with its currency.
 */
public class Amount {
    /**
     * A primitive double, so an unset value is sent as 0.0 rather than left out, and binary
     * rounding can show in amounts such as 0.1.
     */
    @SerializedName("value")
    @Expose
    private double value;
    @SerializedName("currency")
    @Expose
    private String currency;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
