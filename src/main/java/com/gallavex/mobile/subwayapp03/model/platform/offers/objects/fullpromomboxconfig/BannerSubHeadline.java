package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a banner sub-headline: display text, colour and a BannerHeadlineSize. Unlike
 * BannerHeadline it has no bold flag, and its accessors only read and write the fields.
 */
public class BannerSubHeadline {

    @SerializedName("color")
    private String color;
    @SerializedName("displayText")
    private String displayText;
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

    public BannerHeadlineSize getSize() {
        return size;
    }

    public void setSize(BannerHeadlineSize size) {
        this.size = size;
    }

}
