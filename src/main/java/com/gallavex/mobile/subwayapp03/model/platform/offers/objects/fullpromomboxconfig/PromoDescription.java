/*
 * Carries a text block's color, its size settings and its text. The text is an array, unlike
 * SubHeadline's single string, so readers must choose an entry themselves. Any absent JSON key
 * leaves its field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

public class PromoDescription {

    @SerializedName("color")
    private String color;

    @SerializedName("displayText")
    private String[] displayText;

    @SerializedName("size")
    private PromoSize size;

    public String getColor() {
        return color;
    }

    public String[] getDisplayText() {
        return displayText;
    }

    public PromoSize getSize() {
        return size;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDisplayText(String[] displayText) {
        this.displayText = displayText;
    }

    public void setSize(PromoSize size) {
        this.size = size;
    }
}
