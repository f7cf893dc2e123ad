/*
 * Wraps a version reply's status, reason and VersionResponse. getData reaches the nested content
 * by walking the response, its first result and that result's data.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.Reason;

import app.util.CollectionUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionService {

    @Expose
    @SerializedName("response")
    private VersionResponse response;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("reason")
    private Reason reason;

    /**
     * Returns null instead of throwing when response is null, its result list is null or empty, or
     * the first result has no data; entries after the first are ignored.
     */
    public AppVersionContentResponse getData() {
        if (response != null && !CollectionUtils.isNullOrEmpty(response.getResult()) && response.getResult().get(0).getData() != null) {
            return response.getResult().get(0).getData();
        }

        return null;
    }

    public String getErrorCode() {
        return reason.getCode();
    }

    public String getErrorMsg() {
        return reason.getMessage();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
