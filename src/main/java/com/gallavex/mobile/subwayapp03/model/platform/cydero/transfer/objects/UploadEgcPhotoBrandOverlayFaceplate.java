/*
 * Holds the faceplate nested in Features and reads the same JSON keys as Faceplate through Gson.
 * Its getters and setters only copy the fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class UploadEgcPhotoBrandOverlayFaceplate {
    @SerializedName("altText")
    private String altText;
    @SerializedName("captionText")
    private String captionText;
    @SerializedName("code")
    private String code;
    /**
     * Denomination is a String here while Faceplate keeps it as an Integer, so code moving values
     * between the two classes must convert them.
     */
    @SerializedName("denomination")
    private String denomination;
    @SerializedName("imageURL")
    private String imageURL;
    /**
     * Ordinal is a boxed Integer, so it is null when the key is absent, and unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName("ordinal")
    private Integer ordinal;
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

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Integer getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(Integer ordinal) {
        this.ordinal = ordinal;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
