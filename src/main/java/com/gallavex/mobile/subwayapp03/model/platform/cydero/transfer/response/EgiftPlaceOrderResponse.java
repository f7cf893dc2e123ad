package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the e-gift session and order calls; the session call gives the session id the order
 * is then placed with.
 */
public class EgiftPlaceOrderResponse {
    @SerializedName("sessionId")
    @Expose
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
