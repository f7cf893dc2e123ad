/*
 * Holds the content of a pop-up: a title, an image URL, a description and left and right button
 * styles. All fields are public and also reachable through plain getters and setters, which have
 * no fallbacks.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class MiamPopUpStyleBox {

    @SerializedName("title")
    public String title;

    @SerializedName("imgURL")
    public String imgURL;

    @SerializedName("description")
    public String description;

    /**
     * Nested object; null when the payload omits "ctaLeft".
     */
    @SerializedName("ctaLeft")
    public CTAMIAMLeftBox ctaLeft;

    /**
     * Nested object; null when the payload omits "ctaRight".
     */
    @SerializedName("ctaRight")
    public CTAMIAMRightBox ctaRight;

    public CTAMIAMLeftBox getCtaLeft() {
        return ctaLeft;
    }

    public CTAMIAMRightBox getCtaRight() {
        return ctaRight;
    }

    public String getDescription() {
        return description;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getTitle() {
        return title;
    }

    public void setCtaLeft(CTAMIAMLeftBox ctaLeft) {
        this.ctaLeft = ctaLeft;
    }

    public void setCtaRight(CTAMIAMRightBox ctaRight) {
        this.ctaRight = ctaRight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
