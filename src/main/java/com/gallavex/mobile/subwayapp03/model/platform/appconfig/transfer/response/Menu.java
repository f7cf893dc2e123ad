package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Per-country strings keyed by uppercase country codes such as "CA", unlike the lowercase locale
 * tags used elsewhere.
 */
public class Menu {

    @SerializedName("CA")
    @Expose
    private String ca;
    @SerializedName("US")
    @Expose
    private String us;
    @SerializedName("DE")
    @Expose
    private String de;
    @SerializedName("PR")
    @Expose
    private String pr;
    @SerializedName("GB")
    @Expose
    private String gb;
    @SerializedName("IE")
    @Expose
    private String ie;
    @SerializedName("FI")
    @Expose
    private String fi;

    /**
     * @return The ca
     */
    public String getCa() {
        return ca;
    }

    /**
     * @param ca The CA
     */
    public void setCa(String ca) {
        this.ca = ca;
    }

    /**
     * @return The us
     */
    public String getUs() {
        return us;
    }

    /**
     * @param us The US
     */
    public void setUs(String us) {
        this.us = us;
    }

    /**
     * @return The de
     */
    public String getDe() {
        return de;
    }

    /**
     * @param de The DE
     */
    public void setDe(String de) {
        this.de = de;
    }

    /**
     * @return The pr
     */
    public String getPr() {
        return pr;
    }

    /**
     * @param pr The PR
     */
    public void setPr(String pr) {
        this.pr = pr;
    }

    /**
     * @return The gb
     */
    public String getGb() {
        return gb;
    }

    /**
     * @param gb The GB
     */
    public void setGb(String gb) {
        this.gb = gb;
    }

    /**
     * @return The ie
     */
    public String getIe() {
        return ie;
    }

    /**
     * @param ie The IE
     */
    public void setIe(String ie) {
        this.ie = ie;
    }

    /**
     * Returns null when the config has no "FI" entry.
     */
    public String getFi() {
        return fi;
    }

    public void setFi(String fi) {
        this.fi = fi;
    }
}
