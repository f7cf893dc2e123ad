/*
 * Gson model of a banner headline: text, colour, a bold flag and a BannerHeadlineSize with
 * per-platform sizes. Getters and setters are plain field access.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

public class BannerHeadline {

    @SerializedName("color")
    private String color;
    @SerializedName("displayText")
    private String displayText;
    /**
     * A boolean here, unlike the string isBold in BannerTitle and Headline. When the key is
     * missing, the field keeps Java's default of false.
     */
    @SerializedName("isBold")
    private boolean isBold;
    @SerializedName("size")
    private BannerHeadlineSize size;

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

    public boolean getIsBold() {
        return isBold;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public BannerHeadlineSize getSize() {
        return size;
    }

    public void setSize(BannerHeadlineSize size) {
        this.size = size;
    }

}
