/*
 * Holds a currency's display symbol and ISO code as strings parsed by Gson from JSON. Either is
 * null when its key is absent, and the accessors pass values through without validation or
 * formatting.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreCurrency {
    @SerializedName("currencySymbol")
    @Expose
    public String currencySymbol;
    @SerializedName("currencyISOCode")
    @Expose
    public String currencyISOCode;

    public String getCurrencyISOCode() {
        return currencyISOCode;
    }

    public void setCurrencyISOCode(String currencyISOCode) {
        this.currencyISOCode = currencyISOCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
