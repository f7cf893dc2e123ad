/*
 * Holds the receipt of a balance inquiry: the account id, a registered value kept as a string, a
 * status and the stored-value balances. Each balance reuses PaymentBalanceResponse from the
 * payment package.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Receipt {

    @SerializedName("accountId")
    @Expose
    private String accountId;

    /**
     * Typed as a String, so no boolean conversion happens here.
     */
    @SerializedName("registered")
    @Expose
    private String registered;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Set to null until Gson fills it, so a reply without valueStoreBalances gives null from the
     * getter rather than an empty list.
     */
    @SerializedName("valueStoreBalances")
    @Expose
    private List<PaymentBalanceResponse> valueStoreBalances = null;


    public String getAccountId() {
        return accountId;
    }

    public String getRegistered() {
        return registered;
    }

    public String getStatus() {
        return status;
    }

    public List<PaymentBalanceResponse> getValueStoreBalances() {
        return valueStoreBalances;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValueStoreBalances(List<PaymentBalanceResponse> valueStoreBalances) {
        this.valueStoreBalances = valueStoreBalances;
    }

}
