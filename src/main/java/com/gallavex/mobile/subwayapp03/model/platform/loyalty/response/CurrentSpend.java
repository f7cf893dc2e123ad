/*
 * Describes the spend built up in the current loyalty period. The period's start and expiration
 * dates stay raw strings, and the total is a Double with its currency code. Gson fills it as the
 * currentSpend member of LoyaltyWalletResponse.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentSpend {

    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

    @SerializedName("spendCurrency")
    @Expose
    private String spendCurrency;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    /**
     * A boxed Double, so an absent total reads back as null rather than zero.
     */
    @SerializedName("totalSpend")
    @Expose
    private Double totalSpend;


    public String getExpirationDate() {
        return expirationDate;
    }

    public String getSpendCurrency() {
        return spendCurrency;
    }

    public String getStartDate() {
        return startDate;
    }

    public Double getTotalSpend() {
        return totalSpend;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setSpendCurrency(String spendCurrency) {
        this.spendCurrency = spendCurrency;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTotalSpend(Double totalSpend) {
        this.totalSpend = totalSpend;
    }
}
