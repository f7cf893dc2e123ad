package com.gallavex.mobile.subwayapp03.model.platform.publicIp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the public IP service: the caller's address as the internet sees it.
 */
public class GetPublicIpResponse {
    @SerializedName("ip")
    @Expose
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
