package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Media type mapping per country: each key is a country code and holds the image config selectors
 * that country's image URLs are built from. A country without a key reads as null.
 */
public class AmpMediaTypeIdMapping {
    @SerializedName("GB")
    @Expose
    private MediaTypeIdMapping gB;
    @SerializedName("US")
    @Expose
    private MediaTypeIdMapping uS;
    @SerializedName("CA")
    @Expose
    private MediaTypeIdMapping cA;
    @SerializedName("IE")
    @Expose
    private MediaTypeIdMapping iE;
    @SerializedName("FI")
    @Expose
    private MediaTypeIdMapping fI;
    @SerializedName("PR")
    @Expose
    private MediaTypeIdMapping pR;
    @SerializedName("DE")
    @Expose
    private MediaTypeIdMapping dE;

    public MediaTypeIdMapping getGB() {
        return gB;
    }

    public void setGB(MediaTypeIdMapping gB) {
        this.gB = gB;
    }

    public MediaTypeIdMapping getUS() {
        return uS;
    }

    public void setUS(MediaTypeIdMapping uS) {
        this.uS = uS;
    }

    public MediaTypeIdMapping getCA() {
        return cA;
    }

    public void setCA(MediaTypeIdMapping cA) {
        this.cA = cA;
    }

    public MediaTypeIdMapping getIE() {
        return iE;
    }

    public void setIE(MediaTypeIdMapping iE) {
        this.iE = iE;
    }

    public MediaTypeIdMapping getFI() {
        return fI;
    }

    public void setFI(MediaTypeIdMapping fI) {
        this.fI = fI;
    }

    public MediaTypeIdMapping getPR() {
        return pR;
    }

    public void setPR(MediaTypeIdMapping pR) {
        this.pR = pR;
    }

    public MediaTypeIdMapping getDE() {
        return dE;
    }

    public void setDE(MediaTypeIdMapping dE) {
        this.dE = dE;
    }
}
