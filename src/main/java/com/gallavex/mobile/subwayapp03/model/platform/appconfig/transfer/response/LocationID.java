package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One string per locale key; any locale missing from the JSON leaves its field null, so callers
 * need a fallback.
 */
public class LocationID {

    /**
     * JSON keys are lowercase language-region tags such as "en-ca"; the Java field casing does not
     * matter to parsing.
     */
    @SerializedName("en-ca")
    @Expose
    private String enCa;
    @SerializedName("en-fi")
    @Expose
    private String enFI;

    /**
     * deDE and enDE have getters but no setters, so they can only be filled by Gson.
     */
    @SerializedName("de-de")
    @Expose
    private String deDE;
    @SerializedName("en-de")
    @Expose
    private String enDE;
    @SerializedName("en-ie")
    @Expose
    private String enIE;
    @SerializedName("en-us")
    @Expose
    private String enUs;
    @SerializedName("en-pr")
    @Expose
    private String enPr;
    @SerializedName("es-pr")
    @Expose
    private String esPr;
    @SerializedName("fr-ca")
    @Expose
    private String frCa;
    @SerializedName("en-gb")
    @Expose
    private String enGB;
    @SerializedName("fi-fi")
    @Expose
    private String fiFI;

    /**
     * @return The enCa
     */
    public String getEnCa() {
        return enCa;
    }

    /**
     * @param enCa The en-ca
     */
    public void setEnCa(String enCa) {
        this.enCa = enCa;
    }

    /**
     * @return The enFI
     */
    public String getEnFI() {
        return enFI;
    }

    /**
     * @param enFI The en-fi
     */
    public void setEnFI(String enFI) {
        this.enFI = enFI;
    }

    /**
     * @return The deDE
     * The DE (Germany)
     */
    public String getDeDE() {
        return deDE;
    }


    /**
     * @return The enDE
     */
    public String getEnDE() {
        return enDE;
    }

    /**
     * @return The enIE
     */
    public String getEnIE() {
        return enIE;
    }

    /**
     * @return The US locale
     */
    public String getEnUs() {
        return enUs;
    }

    /**
     * @return The Puerto Rican locale
     */
    public String getEnPr() {
        return enPr;
    }

    /**
     * @return The Puerto Rican Spanish locale
     */
    public String getEsPr() {
        return esPr;
    }

    /**
     * @return The Canadian French locale
     */
    public String getFrCa() {
        return frCa;
    }

    /**
     * @return The British English locale
     */
    public String getEnGB() {

        return enGB;
    }

    /**
     * Returns null when the config has no "fi-fi" entry.
     */
    public String getFiFI() {
        return fiFI;
    }

    public void setEnIE(String enIE) {
        this.enIE = enIE;
    }

    public void setEnUs(String enUs) {
        this.enUs = enUs;
    }

    public void setEnPr(String enPr) {
        this.enPr = enPr;
    }

    public void setEsPr(String esPr) {
        this.esPr = esPr;
    }

    public void setFrCa(String frCa) {
        this.frCa = frCa;
    }

    public void setEnGB(String enGB) {
        this.enGB = enGB;
    }

    public void setFiFI(String fiFI) {
        this.fiFI = fiFI;
    }
}
