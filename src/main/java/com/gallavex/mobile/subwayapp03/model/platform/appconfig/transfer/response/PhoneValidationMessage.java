/*
 * Holds one phone validation message per locale, keyed by the lowercase language-region tags
 * en-ca, en-pr, en-us, es-pr and fr-ca. Choosing the message for the current locale is left to the
 * caller, which must call the matching getter. A missing key yields null. The hyphenated keys need
 * @SerializedName because they are not valid Java identifiers.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneValidationMessage {

    @Expose
    @SerializedName("en-ca")
    private String enCa;

    @Expose
    @SerializedName("en-pr")
    private String enPr;

    @Expose
    @SerializedName("en-us")
    private String enUs;

    @Expose
    @SerializedName("es-pr")
    private String esPr;

    @Expose
    @SerializedName("fr-ca")
    private String frCa;

    public String getEnCa() {
        return enCa;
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

    public String getFrCa() {
        return frCa;
    }

    public void setEnCa( String enCa ) {
        this.enCa = enCa;
    }

    public void setEnPr( String enPr ) {
        this.enPr = enPr;
    }

    public void setEnUs( String enUs ) {
        this.enUs = enUs;
    }

    public void setEsPr( String esPr ) {
        this.esPr = esPr;
    }

    public void setFrCa( String frCa ) {
        this.frCa = frCa;
    }
}
