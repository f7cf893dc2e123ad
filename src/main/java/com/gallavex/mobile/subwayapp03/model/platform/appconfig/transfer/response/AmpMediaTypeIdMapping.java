/*
 * Holds one MediaTypeIdMapping per supported country, filled by Gson from the key named on each
 * field and read back through getters named after the upper-case code. Countries outside these
 * seven have no field, so their keys in the JSON are skipped.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Media type mapping per country: each key is a country code and holds the image config selectors
 * that country's image URLs are built from. A country without a key reads as null.
 */
public class AmpMediaTypeIdMapping {
    /**
     * No default object is set, so each of these fields stays null when its key is absent and
     * callers must check before reading the mapping.
     */
    @SerializedName("GB")
    @Expose
    private MediaTypeIdMapping gb;
    @SerializedName("US")
    @Expose
    private MediaTypeIdMapping us;
    @SerializedName("CA")
    @Expose
    private MediaTypeIdMapping ca;
    @SerializedName("IE")
    @Expose
    private MediaTypeIdMapping ie;
    @SerializedName("FI")
    @Expose
    private MediaTypeIdMapping fi;
    @SerializedName("PR")
    @Expose
    private MediaTypeIdMapping pr;
    @SerializedName("DE")
    @Expose
    private MediaTypeIdMapping de;

    /**
     * Getter and setter names use the upper-case code of the JSON key, unlike the lower-case
     * field.
     */
    public MediaTypeIdMapping getGB() {
        return gb;
    }

    public void setGB(MediaTypeIdMapping gb) {
        this.gb = gb;
    }

    public MediaTypeIdMapping getUS() {
        return us;
    }

    public void setUS(MediaTypeIdMapping us) {
        this.us = us;
    }

    public MediaTypeIdMapping getCA() {
        return ca;
    }

    public void setCA(MediaTypeIdMapping ca) {
        this.ca = ca;
    }

    public MediaTypeIdMapping getIE() {
        return ie;
    }

    public void setIE(MediaTypeIdMapping ie) {
        this.ie = ie;
    }

    public MediaTypeIdMapping getFI() {
        return fi;
    }

    public void setFI(MediaTypeIdMapping fi) {
        this.fi = fi;
    }

    public MediaTypeIdMapping getPR() {
        return pr;
    }

    public void setPR(MediaTypeIdMapping pr) {
        this.pr = pr;
    }

    public MediaTypeIdMapping getDE() {
        return de;
    }

    public void setDE(MediaTypeIdMapping de) {
        this.de = de;
    }
}
