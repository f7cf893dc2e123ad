package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a banner title: text, colour, a bold flag and a BannerDisclaimerSize.
 */
public class BannerTitle {

    @SerializedName("color")
    private String color;
    @SerializedName("displayText")
    private String displayText;
    /**
     * Stored as a string rather than a boolean, so callers must interpret the text themselves; it
     * is null when the key is missing.
     */
    @SerializedName("isBold")
    private String isBold;
    @SerializedName("size")
    private BannerDisclaimerSize size;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getIsBold() {
        return isBold;
    }

    public void setIsBold(String isBold) {
        this.isBold = isBold;
    }

    public BannerDisclaimerSize getSize() {
        return size;
    }

    public void setSize(BannerDisclaimerSize size) {
        this.size = size;
    }

}
