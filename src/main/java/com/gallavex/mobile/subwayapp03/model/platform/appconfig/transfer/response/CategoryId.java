/*
 * Holds one string per locale tag, read from eleven keys such as en-us, fr-ca and de-de. Getters
 * cover every field, but only nine fields have setters: enDE and deDE can be filled only by Gson
 * during parsing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.SerializedName;

public class CategoryId {

    @SerializedName("en-us")
    private String enUs;
    @SerializedName("es-pr")
    private String esPr;
    @SerializedName("en-pr")
    private String enPr;
    @SerializedName("en-ca")
    private String enCa;
    @SerializedName("fr-ca")
    private String frCa;
    @SerializedName("en-ie")
    private String enIe;
    /**
     * Field and getter names use an uppercase DE suffix, unlike the other fields; callers must use
     * getEnDE and getDeDE as spelled.
     */
    @SerializedName("en-de")
    private String enDE;
    @SerializedName("de-de")
    private String deDE;
    @SerializedName("en-fi")
    private String enFi;
    @SerializedName("fi-fi")
    private String fiFi;
    @SerializedName("en-gb")
    private String enGb;


    public String getEnUs() {
        return enUs;
    }

    public String getEsPr() {
        return esPr;
    }

    public String getEnPr() {
        return enPr;
    }

    public String getEnCa() {
        return enCa;
    }

    public String getFrCa() {
        return frCa;
    }

    public String getEnIe() {
        return enIe;
    }

    public String getEnDE() {
        return enDE;
    }

    public String getDeDE() {
        return deDE;
    }

    public String getEnFi() {
        return enFi;
    }

    public String getFiFi() {
        return fiFi;
    }

    public String getEnGb() {
        return enGb;
    }

    /**
     * Setters are listed alphabetically by field and store the value without checks.
     */
    public void setEnCa(String enCa) {
        this.enCa = enCa;
    }

    public void setEnFi(String enFi) {
        this.enFi = enFi;
    }

    public void setEnGb(String enGb) {
        this.enGb = enGb;
    }

    public void setEnIe(String enIe) {
        this.enIe = enIe;
    }

    public void setEnPr(String enPr) {
        this.enPr = enPr;
    }

    public void setEnUs(String enUs) {
        this.enUs = enUs;
    }

    public void setEsPr(String esPr) {
        this.esPr = esPr;
    }

    public void setFiFi(String fiFi) {
        this.fiFi = fiFi;
    }

    public void setFrCa(String frCa) {
        this.frCa = frCa;
    }
}
