/*
 * Holds one faceplate entry as Gson reads it from JSON. Each field takes the value of the key
 * named in its SerializedName annotation, and the getters and setters only read and overwrite
 * those fields, with no checks or conversion. Keys missing from the JSON leave their fields null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Faceplate {
    @SerializedName("altText")
    private String altText;
    @SerializedName("captionText")
    private String captionText;
    @SerializedName("code")
    private String code;
    /**
     * Boxed Integer, so a missing denomination stays null instead of 0, and unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName("denomination")
    private Integer denomination;
    @SerializedName("imageURL")
    private String imageURL;
    /**
     * Ordinal is kept as text here, unlike the Integer ordinal of
     * UploadEgcPhotoBrandOverlayFaceplate, so any numeric ordering needs parsing first.
     */
    @SerializedName("ordinal")
    private String ordinal;
    @SerializedName("textColor")
    private String textColor;

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getDenomination() {
        return denomination;
    }

    public void setDenomination(Integer denomination) {
        this.denomination = denomination;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
