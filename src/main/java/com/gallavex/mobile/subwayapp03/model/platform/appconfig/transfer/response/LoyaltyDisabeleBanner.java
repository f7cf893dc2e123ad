/*
 * Holds one string per locale, which Gson reads from a JSON object keyed by language-region tags
 * such as en-ca or fi-fi. Each of the eleven fields is bound to its tag by @SerializedName. A tag
 * absent from the JSON leaves its field null. Each getter returns the raw value with no fallback
 * to another locale, so a caller must handle null itself.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyDisabeleBanner {

    /**
     * Bound to the tag en-ca. The field name enCa only mirrors that tag, and parsing follows the
     * annotation string.
     */
    @SerializedName("en-ca")
    @Expose
    private String enCa;
    @SerializedName("fr-ca")
    @Expose
    private String frCa;
    @SerializedName("en-us")
    @Expose
    private String enUs;
    @SerializedName("en-fi")
    @Expose
    private String enFi;
    @SerializedName("fi-fi")
    @Expose
    private String fiFi;
    /**
     * deDe, enDe, enIe and enGb have getters but no setters. Gson writes fields directly by
     * reflection, so these four are still filled from JSON, but other code cannot change them
     * after parsing.
     */
    @SerializedName("de-de")
    @Expose
    private String deDe;
    @SerializedName("en-de")
    @Expose
    private String enDe;
    @SerializedName("en-ie")
    @Expose
    private String enIe;
    @SerializedName("en-gb")
    @Expose
    private String enGb;
    @SerializedName("en-pr")
    @Expose
    private String enPr;
    @SerializedName("es-pr")
    @Expose
    private String esPr;
    /**
     * 
     * @return
     *     The enCa
     */
    public String getEnCa() {
        // Returns null when the en-ca key was absent. Nothing here substitutes another locale's
        // value.
        return enCa;
    }

    /**
     * 
     * @param enCa
     *     The en-ca
     */
    public void setEnCa(String enCa) {
        this.enCa = enCa;
    }

    /**
     *
     * @return
     *     The frCa
     */
    public String getFrCa() {
        return frCa;
    }

    /**
     *
     * @param frCa
     *     The fr-ca
     */
    public void setFrCa(String frCa) {
        this.frCa = frCa;
    }

    /**
     * 
     * @return
     *     The enUs
     */
    public String getEnUs() {
        return enUs;
    }

    /**
     * 
     * @param enUs
     *     The en-us
     */
    public void setEnUs(String enUs) {
        this.enUs = enUs;
    }

    /**
     * 
     * @return
     *     The enFi
     */
    public String getEnFi() {
        return enFi;
    }

    /**
     * 
     * @param enFi
     *     The en-fi
     */
    public void setEnFi(String enFi) {
        this.enFi = enFi;
    }

    /**
     * 
     * @return
     *     The fiFi
     */
    public String getFiFi() {
        return fiFi;
    }

    /**
     * 
     * @param fiFi
     *     The fi-fi
     */
    public void setFiFi(String fiFi) {
        this.fiFi = fiFi;
    }

    /**
     * 
     * @return
     *     The deDe
     */
    public String getDeDe() {
        return deDe;
    }

    /**
     * 
     * @return
     *     The enDe
     */
    public String getEnDe() {
        return enDe;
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


    public String getEsPr() {
        return esPr;
    }



    /**
     * Setters exist only for enCa, frCa, enUs, enFi, fiFi, enPr and esPr.
     */
    public void setEnPr(String enPr) {
        this.enPr = enPr;
    }


    public void setEsPr(String esPr) {
        this.esPr = esPr;
    }

}
