/*
 * Gson-bound holder for string lists under the JSON keys "US", "CA" and "PR". Each list starts as
 * an empty ArrayList, so an absent key yields an empty list, while an explicit JSON null or a null
 * passed to a setter leaves the field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MiamOptionsToHidden {
    @SerializedName("US")
    @Expose
    private  List<String>us = new ArrayList<>();
    @SerializedName("CA")
    @Expose
    private List<String> ca = new ArrayList<>() ;
    @SerializedName("PR")
    @Expose
    private List<String> pr = new ArrayList<>() ;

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
