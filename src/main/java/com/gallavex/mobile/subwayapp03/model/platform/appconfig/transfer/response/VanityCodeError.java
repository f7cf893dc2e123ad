/*
 * Holds five message strings read from capitalised keys: "PlaceholderText", "CodeExpired",
 * "InvalidCode", "LocationNotSupporting" and "PromoApplied". Gson matches these names
 * case-sensitively, so a payload sending "placeholderText" would leave that field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VanityCodeError {


    /**
     * Each string is stored and returned unchanged with no fallback text. Any message missing from
     * the payload comes back null, and the caller must supply its own default before showing it.
     */
    @SerializedName("PlaceholderText")
    @Expose
    private String placeholderText;

    @SerializedName("CodeExpired")
    @Expose
    private String codeExpired;

    @SerializedName("InvalidCode")
    @Expose
    private String invalidCode;

    @SerializedName("LocationNotSupporting")
    @Expose
    private String locationNotSupporting;

    @SerializedName("PromoApplied")
    @Expose
    private String promoApplied;

    public String getCodeExpired() {
        return codeExpired;
    }

    public String getInvalidCode() {
        return invalidCode;
    }

    public String getLocationNotSupporting() {
        return locationNotSupporting;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public String getPromoApplied() {
        return promoApplied;
    }

    public void setCodeExpired(String codeExpired) {
        this.codeExpired = codeExpired;
    }

    public void setInvalidCode(String invalidCode) {
        this.invalidCode = invalidCode;
    }

    public void setLocationNotSupporting(String locationNotSupporting) {
        this.locationNotSupporting = locationNotSupporting;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    public void setPromoApplied(String promoApplied) {
        this.promoApplied = promoApplied;
    }

}
