/*
 * Holds build ids as strings, read from the JSON key "buildId".
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FootlongProMapping {

    /**
     * Starts as an empty list, so a missing key yields an empty list. An explicit JSON null or
     * setBuildIdList(null) still leaves null.
     */
    @SerializedName("buildId")
    @Expose
    private List<String> buildIdList = new ArrayList<>();

    public List<String> getBuildIdList() {
        return buildIdList;
    }

    public void setBuildIdList(List<String> buildIdList) {
        this.buildIdList = buildIdList;
    }

}
