/*
 * Holds one string value per locale key, eleven in all. Each is bound by its @SerializedName to a
 * lowercase language-region JSON key such as "en-ca" or "fr-ca". Gson fills the fields during
 * parsing, and any key absent from the JSON leaves its field, and its getter's result, null. The
 * JSON key decides the binding, not the Java field name. A field can therefore be renamed freely,
 * but the annotation string must match the server's key exactly.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeafultCategooryid {

    /**
     * Keys pair a language with a region, so "en-de" and "de-de" are separate entries with
     * separate fields. No fallback from one to the other happens here.
     */
    @SerializedName("de-de")
    @Expose
    private String deDE;
    @SerializedName("en-ca")
    @Expose
    private String enCa;
    @SerializedName("en-de")
    @Expose
    private String enDE;
    @SerializedName("en-fi")
    @Expose
    private String enFI;
    @SerializedName("en-gb")
    @Expose
    private String enGb;
    @SerializedName("en-ie")
    @Expose
    private String enIe;
    @SerializedName("en-pr")
    @Expose
    private String enPr;
    @SerializedName("en-us")
    @Expose
    private String enUs;
    @SerializedName("es-pr")
    @Expose
    private String esPr;
    @SerializedName("fi-fi")
    @Expose
    private String fiFI;
    @SerializedName("fr-ca")
    @Expose
    private String frCa;

    public String getDeDE() {
        return deDE;
    }

    public String getEnCa() {
        return enCa;
    }

    public String getEnDE() {
        return enDE;
    }

    public String getEnFI() {
        return enFI;
    }

    public String getEnGb() {
        return enGb;
    }

    public String getEnIe() {
        return enIe;
    }

    public String getEnPr() {
        return enPr;
    }

    public String getEnUs() {
        return enUs;
    }

    public String getEsPr() {
        return esPr;
    }

    public String getFiFI() {
        return fiFI;
    }

    public String getFrCa() {
        return frCa;
    }

    public void setEnCa(String enCa) {
        this.enCa = enCa;
    }

    public void setEnFI(String enFI) {
        this.enFI = enFI;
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

    public void setFiFI(String fiFI) {
        this.fiFI = fiFI;
    }

    public void setFrCa(String frCa) {
        this.frCa = frCa;
    }

}
