/*
 * Holds a title's color, text, bold flag and Size, each mapped by @SerializedName from its JSON
 * key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

public class Title {

    @SerializedName("color")
    private String mColor;

    @SerializedName("displayText")
    private String mDisplayText;

    /**
     * Boxed Boolean, so an absent "isBold" key leaves the field null instead of false. Callers
     * that unbox it must handle null first.
     */
    @SerializedName("isBold")
    private Boolean mIsBold;

    @SerializedName("size")
    private Size mSize;

    public String getColor() {
        return mColor;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public Boolean getIsBold() {
        return mIsBold;
    }

    public Size getSize() {
        return mSize;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public void setDisplayText(String displayText) {
        mDisplayText = displayText;
    }

    public void setIsBold(Boolean isBold) {
        mIsBold = isBold;
    }

    public void setSize(Size size) {
        mSize = size;
    }

}
