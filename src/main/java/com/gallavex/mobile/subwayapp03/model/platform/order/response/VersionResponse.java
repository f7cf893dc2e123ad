package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import java.util.ArrayList;
import java.util.List;

import json.Exposed;
import json.SerializedName;

public class VersionResponse {

    @Exposed
    @SerializedName("code")
    private String code;

    @Exposed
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
