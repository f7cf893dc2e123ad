/*
 * Adds two call-to-action title and action pairs and shared CTA colours to the base box;
 * ProductDetailBox and StoreLocatorBox build on these raw strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class CTAABTestBox extends BaseABTestBox {
    @SerializedName("cta1Title")
    public String cta1Title;

    @SerializedName("cta1Action")
    public String cta1Action;

    @SerializedName("cta2Title")
    public String cta2Title;

    @SerializedName("cta2Action")
    public String cta2Action;

    @SerializedName("ctaBackgroundColor")
    public String ctaBackgroundColor;

    @SerializedName("ctaTextColor")
    public String ctaTextColor;
}
