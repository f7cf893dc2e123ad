/*
 * Maps the "CA", "US" and "PR" keys to lists of ID strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SideOfBaconIdMapping {
    /**
     * Each list starts empty, so when a key is missing the getter returns that stored empty
     * instance rather than a fresh copy as ShareableDessertIdMapping does. Passing null to a
     * setter does make the matching getter return null.
     */
    @SerializedName("CA")
    @Expose
    private List<String> ca = new ArrayList<>();
    @SerializedName("US")
    @Expose
    private List<String> us = new ArrayList<>();
    @SerializedName("PR")
    @Expose
    private List<String> pr = new ArrayList<>();

    public List<String> getCa() {
        return ca;
    }

    public List<String> getPr() {
        return pr;
    }

    public List<String> getUs() {
        return us;
    }

    public void setCa(List<String> ca) {
        this.ca = ca;
    }

    public void setPr(List<String> pr) {
        this.pr = pr;
    }

    public void setUs(List<String> us) {
        this.us = us;
    }
}
