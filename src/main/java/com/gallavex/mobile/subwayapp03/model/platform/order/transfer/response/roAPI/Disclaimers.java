/*
 * Holds one disclaimer entry that Gson reads from JSON, made of an id string and a boolean status,
 * each mapped by its serialized name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Disclaimers {

    @Expose
    @SerializedName("disclaimerId")
    public String disclaimerId;

    /**
     * status is a primitive, so a response that omits "status" leaves it false.
     */
    @Expose
    @SerializedName("status")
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
