package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import kc.c_2;

/**
 * Holds where a card balance can be checked, either by phone or by URL. Both values arrive as
 * strings from the response.
 */
public class Balance {

    @c_2("balancePhoneNumber")
    private String balancePhoneNumber;
    @c_2("balanceUrl")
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
