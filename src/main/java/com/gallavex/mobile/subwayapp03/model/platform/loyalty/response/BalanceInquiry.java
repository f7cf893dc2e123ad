/*
 * Maps a balance inquiry reply: a guest id, a status string and a nested Receipt whose
 * valueStoreBalances list holds the balances. Gson binds all of it, and getters and setters expose
 * each field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceInquiry {

    @SerializedName("guestId")
    @Expose
    private String guestId;

    /**
     * Null when the reply has no receipt object, so check it before reading its balances.
     */
    @SerializedName("receipt")
    @Expose
    private Receipt receipt;

    @SerializedName("status")
    @Expose
    private String status;

    public String getGuestId() {
        return guestId;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public String getStatus() {
        return status;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
