/*
 * Holds a color, one display text string and a PromoSize, each mapped from the JSON key of the
 * same name. Every field is null when its key is missing, and this class does not check or default
 * any of them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

public class SubHeadline {

    @SerializedName("color")
    private String color;

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("size")
    private PromoSize size;

    public String getColor() {
        return color;
    }

    public String getDisplayText() {
        return displayText;
    }

    public PromoSize getSize() {
        return size;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setSize(PromoSize size) {
        this.size = size;
    }
}
