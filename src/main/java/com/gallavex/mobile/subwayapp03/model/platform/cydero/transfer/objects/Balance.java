/*
 * Holds the two balance-lookup contacts, a phone number and a URL, that Gson reads from JSON; each
 * one stays null when its key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Balance {

    @SerializedName("balancePhoneNumber")
    private String balancePhoneNumber;
    @SerializedName("balanceUrl")
    private String balanceUrl;

    public String getBalancePhoneNumber() {
        return balancePhoneNumber;
    }

    public String getBalanceUrl() {
        return balanceUrl;
    }

    public void setBalancePhoneNumber(String balancePhoneNumber) {
        this.balancePhoneNumber = balancePhoneNumber;
    }

    public void setBalanceUrl(String balanceUrl) {
        this.balanceUrl = balanceUrl;
    }
}
