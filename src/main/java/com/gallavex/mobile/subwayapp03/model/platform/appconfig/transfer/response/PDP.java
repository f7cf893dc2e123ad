/*
 * Holds one string per market code, mapping the JSON keys CA, DE, FI, GB, IE, PR and US each to
 * its own field and accessor pair. Nothing here selects by country: a caller that wants one
 * market's value must call the matching getter, and a market missing from the response yields
 * null. Adding a market means adding a new field, key and accessors.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PDP {

    @Expose
    @SerializedName("CA")
    private String ca;

    @Expose
    @SerializedName("DE")
    private String de;

    @Expose
    @SerializedName("FI")
    private String fi;

    @Expose
    @SerializedName("GB")
    private String gb;

    @Expose
    @SerializedName("IE")
    private String ie;

    @Expose
    @SerializedName("PR")
    private String pr;

    @Expose
    @SerializedName("US")
    private String us;

    public String getCa() {
        return ca;
    }

    public String getDe() {
        return de;
    }

    public String getFi() {
        return fi;
    }

    public String getGb() {
        return gb;
    }

    public String getIe() {
        return ie;
    }

    public String getPr() {
        return pr;
    }

    public String getUs() {
        return us;
    }

    public void setCa( String ca ) {
        this.ca = ca;
    }

    public void setDe( String de ) {
        this.de = de;
    }

    public void setFi( String fi ) {
        this.fi = fi;
    }

    public void setGb( String gb ) {
        this.gb = gb;
    }

    public void setIe( String ie ) {
        this.ie = ie;
    }

    public void setPr( String pr ) {
        this.pr = pr;
    }

    public void setUs( String us ) {
        this.us = us;
    }
}
