/*
 * Holds a device identifier and its registration date as raw JSON strings; @Expose keeps both
 * fields when Gson is built to skip unexposed fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AndroidDeviceId {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as text; no date parsing happens here.
     */
    @SerializedName("registrationDate")
    @Expose
    private String registrationDate;

    public String getId() {
        return id;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

}
