package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a banner's legal description: a colour, an array of display texts and a
 * BannerDisclaimerSize. The getter returns the stored array itself, so changes a caller makes to
 * it also show in this model.
 */
public class BannerLegalDescription {

    @SerializedName("color")
    private String color;
    @SerializedName("displayText")
    private String[] displayText;
    @SerializedName("size")
    private BannerDisclaimerSize size;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String[] getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String[] displayText) {
        this.displayText = displayText;
    }

    public BannerDisclaimerSize getSize() {
        return size;
    }

    public void setSize(BannerDisclaimerSize size) {
        this.size = size;
    }

}
