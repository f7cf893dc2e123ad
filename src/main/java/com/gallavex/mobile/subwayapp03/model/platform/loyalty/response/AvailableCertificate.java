/*
 * Holds one certificate entry from the loyalty wallet JSON. Gson binds each field through its
 * @SerializedName key, and every value is read or replaced through a plain getter and setter.
 * LoyaltyWalletResponse keeps a list of these.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableCertificate {

    /**
     * Kept as the raw string from the JSON; nothing here parses or checks it.
     */
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

    /**
     * A boxed Integer, so a missing key leaves it null, and unboxing it into an int would then
     * throw a NullPointerException.
     */
    @SerializedName("monetaryValue")
    @Expose
    private Integer monetaryValue;

    @SerializedName("serialNumber")
    @Expose
    private String serialNumber;

    @SerializedName("valueCurrency")
    @Expose
    private String valueCurrency;


    public String getExpirationDate() {
        return expirationDate;
    }

    public Integer getMonetaryValue() {
        return monetaryValue;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getValueCurrency() {
        return valueCurrency;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setMonetaryValue(Integer monetaryValue) {
        this.monetaryValue = monetaryValue;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setValueCurrency(String valueCurrency) {
        this.valueCurrency = valueCurrency;
    }
}
