package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import kc.a_2;
import kc.c_2;

/**
 * Base for the pay-with bodies. Holds the device session ID and optional risk info shared by the
 * subclasses.
 */
public class PaymentPayWith {

    @c_2("deviceSessionID")
    public String deviceSessionId;

    public RiskInfo getRisBody() {
        return riskInfo;
    }

    /**
     * riskInfo stays null unless setRisBody is called.
     */
    @a_2
    @c_2("riskInfo")
    private RiskInfo riskInfo = null;

    public void setRisBody(RiskInfo riskInfo) {
        this.riskInfo = riskInfo;
    }
}
