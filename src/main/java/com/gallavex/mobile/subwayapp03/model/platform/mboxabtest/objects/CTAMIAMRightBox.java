/*
 * Holds the right button of a pop-up: its text and colours, read from generic JSON keys into
 * right-prefixed fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class CTAMIAMRightBox {
    @SerializedName("ctaText")
    public String ctaRightText;

    @SerializedName("ctaBackgroundColor")
    public String ctaRightBackgroundColor;

    @SerializedName("ctaTextColor")
    public String ctaRightTextColor;
}
