/*
 * Carries the points block of the loyalty wallet reply: a whole-number balance with its money
 * value, currency and expiration date. Gson fills each field from the matching JSON key, and the
 * getters and setters read or replace them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailablePoints {
    /**
     * A boxed Integer that stays null when the JSON omits balance, so check it before unboxing.
     */
    @SerializedName("balance")
    @Expose
    private Integer balance;

    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

    /**
     * A Double here, unlike the Integer monetaryValue on AvailableCertificate, so fractional
     * amounts survive parsing.
     */
    @SerializedName("monetaryValue")
    @Expose
    private Double monetaryValue;

    @SerializedName("valueCurrency")
    @Expose
    private String valueCurrency;

    public Integer getBalance() {
        return balance;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public Double getMonetaryValue() {
        return monetaryValue;
    }

    public String getValueCurrency() {
        return valueCurrency;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setMonetaryValue(Double monetaryValue) {
        this.monetaryValue = monetaryValue;
    }

    public void setValueCurrency(String valueCurrency) {
        this.valueCurrency = valueCurrency;
    }
}
