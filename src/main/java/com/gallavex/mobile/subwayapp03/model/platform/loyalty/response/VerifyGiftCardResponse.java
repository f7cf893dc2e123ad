package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the gift card verification (sva get): its status, the balance inquiry with the
 * card's balances when it succeeded, and the reason when it did not.
 */
public class VerifyGiftCardResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("balanceInquiry")
    @Expose
    private BalanceInquiry balanceInquiry;

    /**
     * Compares the status only, case-insensitively.
     */
    public boolean isSuccess() {
        return "Success".equalsIgnoreCase(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public BalanceInquiry getBalanceInquiry() {
        return balanceInquiry;
    }

    public void setBalanceInquiry(BalanceInquiry balanceInquiry) {
        this.balanceInquiry = balanceInquiry;
    }
}
