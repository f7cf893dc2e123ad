package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a full-screen promotion's layout: background colour, close-icon image, an image
 * with Android and iOS sections, a call-to-action block, headline, sub-headline and legal
 * disclaimer. Each field is filled from the JSON key in its annotation and left null when that key
 * is absent. The accessors do no conversion.
 */
public class FullScreenConfiguration {

    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("closeIconImage")
    private String closeIconImage;
    @SerializedName("image") private FullPromoImage image;
    /**
     * The JSON key is the upper-case "CTA", and the accessors are named getCTA and setCTA to
     * match.
     */
    @SerializedName("CTA") private FullPromoCTA cta;
    @SerializedName("headline")
    private Headline headline;
    @SerializedName("legalDisclaimer")
    private PromoLegalDisclaimer legalDisclaimer;
    @SerializedName("subHeadline")
    private SubHeadline subHeadline;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public FullPromoCTA getCTA() {
        return cta;
    }

    public void setCTA(FullPromoCTA cta) {
        this.cta = cta;
    }

    public String getCloseIconImage() {
        return closeIconImage;
    }

    public void setCloseIconImage(String closeIconImage) {
        this.closeIconImage = closeIconImage;
    }

    public Headline getHeadline() {
        return headline;
    }

    public void setHeadline(Headline headline) {
        this.headline = headline;
    }

    public FullPromoImage getImage() {
        return image;
    }

    public void setImage(FullPromoImage image) {
        this.image = image;
    }

    public PromoLegalDisclaimer getLegalDisclaimer() {
        return legalDisclaimer;
    }

    public void setLegalDisclaimer(PromoLegalDisclaimer legalDisclaimer) {
        this.legalDisclaimer = legalDisclaimer;
    }

    public SubHeadline getSubHeadline() {
        return subHeadline;
    }

    public void setSubHeadline(SubHeadline subHeadline) {
        this.subHeadline = subHeadline;
    }

}
