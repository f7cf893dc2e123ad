/*
 * Gson-bound holder for four string lists read from the JSON keys "CA", "US", "PR" and "FI". Gson
 * builds it through the default constructor, so each field starts as an empty ArrayList, and a key
 * missing from the JSON leaves that list empty rather than null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreakfastCookiesMapping {

    @SerializedName("CA")
    @Expose
    private List<String> ca = new ArrayList<>();
    @SerializedName("US")
    @Expose
    private List<String> us = new ArrayList<>();
    @SerializedName("PR")
    @Expose
    private List<String> pr = new ArrayList<>();
    @SerializedName("FI")
    @Expose
    private List<String> fi= new ArrayList<>();


    /**
     * Getters return the stored list itself, not a copy, so changes a caller makes to it show up
     * in this object.
     */
    public List<String> getCa() {
        return ca;
    }

    public List<String> getFi() {
        return fi;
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

    public void setFi(List<String> fi) {
        this.fi = fi;
    }

    public void setPr(List<String> pr) {
        this.pr = pr;
    }

    public void setUs(List<String> us) {
        this.us = us;
    }
}
