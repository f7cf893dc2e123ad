/*
 * Holds the left button of a pop-up: its text and colours, read from generic JSON keys into
 * left-prefixed fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class CTAMIAMLeftBox {
    @SerializedName("ctaText")
    public String ctaLeftText;

    @SerializedName("ctaBackgroundColor")
    public String ctaLeftBackgroundColor;

    @SerializedName("ctaTextColor")
    public String ctaLeftTextColor;
}
