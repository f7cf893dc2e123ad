package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a full-screen headline: text, colour, a bold flag and a PromoSize.
 */
public class Headline {

    @SerializedName("color")
    private String color;
    @SerializedName("displayText")
    private String displayText;
    /**
     * Like BannerTitle's flag, this is a string rather than a boolean and stays null when the key
     * is missing.
     */
    @SerializedName("isBold")
    private String isBold;
    @SerializedName("size")
    private PromoSize size;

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

    public PromoSize getSize() {
        return size;
    }

    public void setSize(PromoSize size) {
        this.size = size;
    }

}
