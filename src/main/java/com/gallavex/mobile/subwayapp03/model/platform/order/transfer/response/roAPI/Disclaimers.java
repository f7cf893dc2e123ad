package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import kc.a_2;
import kc.c_2;

/**
 * One disclaimer entry; disclaimerId is public and can also be set directly, bypassing the setter.
 */
public class Disclaimers {

    @a_2
    @c_2("disclaimerId")
    public String disclaimerId;

    /**
     * A primitive boolean, so a payload without "status" leaves it false.
     */
    @a_2
    @c_2("status")
    private boolean status;

    public String getDisclaimerId() {
        return disclaimerId;
    }

    public void setDisclaimerId(String disclaimerId) {
        this.disclaimerId = disclaimerId;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
