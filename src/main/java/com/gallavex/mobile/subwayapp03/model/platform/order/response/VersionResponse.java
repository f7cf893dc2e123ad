/*
 * Holds a reply code and the list of AppVersionResult entries, of which AppVersionService.getData
 * reads the first.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("result")
    private List<AppVersionResult> result = new ArrayList<AppVersionResult>();

    public String getCode() {
        return code;
    }

    public List<AppVersionResult> getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResult(List<AppVersionResult> result) {
        this.result = result;
    }
}
