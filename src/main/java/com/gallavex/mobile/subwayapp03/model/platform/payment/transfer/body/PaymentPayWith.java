/*
 * Base for the pay-with request bodies. It holds the device session ID and an optional RiskInfo,
 * which stays null until setRisBody is called, as some subclass constructors do.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPayWith {

    @SerializedName("deviceSessionID")
    public String deviceSessionId;

    public RiskInfo getRisBody() {
        return riskInfo;
    }

    @Expose
    @SerializedName("riskInfo")
    private RiskInfo riskInfo = null;

    public void setRisBody(RiskInfo riskInfo) {
        this.riskInfo = riskInfo;
    }
}
