/*
 * Holds an offer applied to an order, read from JSON by Gson, with helpers for its promo code, its
 * expiry text and a description match. The promo code is private and reached only through its
 * getter and setter. errorDescriptionText has no serialized-name annotation, so Gson maps it by
 * its field name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import app.util.DateUtils;

public class Offer {
    /**
     * Reading accepts either offerID or offerId; writing uses offerID.
     */
    @SerializedName(alternate = "offerId", value = "offerID")
    public String offerId;

    @SerializedName("offerCampaignUri")
    @Expose
    public String offerCampaignUri;

    @SerializedName("offerUri")
    @Expose
    public String offerUri;

    // Date when reward expires
    @SerializedName("rewardExpirationDate")
    @Expose
    public String rewardExpirationDate;

    @SerializedName("offerDescription")
    public String description;

    @SerializedName("applied")
    public boolean applied;

    @SerializedName("discountAmount")
    public BigDecimal discount;

    @SerializedName("promoCode")
    private String promoCode;

    public String errorDescriptionText;

    public Offer() {
    }

    public String getDealExpireDate() {
        // Hands the raw expiry string to DateUtils.toDayMonthYear for reformatting.
        return DateUtils.toDayMonthYear(rewardExpirationDate);
    }

    public String getPromoCode() {
        return promoCode;
    }

    public boolean isPromoCodeOffer() {
        // True only for a non-null, non-empty code; both null and "" give false.
        return promoCode != null && promoCode.isEmpty() == false;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean isBOGO(String testDescription) {
        // Compares description with the given text, ignoring case. description must be non-null.
        return this.description.equalsIgnoreCase(testDescription);
    }

    public String getErrorDescriptionText() {
        return errorDescriptionText;
    }

    public void setErrorDescriptionText(String errorDescriptionText) {
        this.errorDescriptionText = errorDescriptionText;
    }
}
