/*
 * Holds a Gson-parsed error table, made of a last-updated string and a map from string keys to
 * ErrorData entries, read through getters only.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class MwErrorMapping {
    @SerializedName("lastupdatedon")
    private String lastUpdatedOn;

    @SerializedName("mw_error_mapping")
    private Map<String, ErrorData>mwErrorMap;

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    public Map<String, ErrorData> getMwErrorMap() {
        return mwErrorMap;
    }
}
