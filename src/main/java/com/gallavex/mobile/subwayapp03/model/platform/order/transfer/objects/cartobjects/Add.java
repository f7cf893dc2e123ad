/*
 * Describes one offer to add to a cart, with each field mapped to a JSON key and marked @Expose
 * for Gson. The static from method copies a promotion's offer id, campaign URI, description and
 * expiration date, and derives the offer URI, promo code and reward type. CartOffers collects
 * these instances into its add list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Add
{

    @SerializedName("offerId")
    @Expose
    private String offerId;

    @SerializedName("offerUri")
    @Expose
    private String offerUri;

    @SerializedName("offerCampaignUri")
    @Expose
    private String offerCampaignUri;

    @SerializedName("offerDescription")
    @Expose
    private String offerDescription;

    @SerializedName("rewardType")
    @Expose
    private String rewardType;

    @SerializedName("rewardExpirationDate")
    @Expose
    private String rewardExpirationDate;

    @SerializedName("promoCode")
    @Expose
    private String promoCode;

    public String getOfferCampaignUri()
    {
        return offerCampaignUri;
    }

    public String getOfferDescription()
    {
        return offerDescription;
    }

    public String getOfferId()
    {
        return offerId;
    }

    public String getOfferUri()
    {
        return offerUri;
    }

    public String getPromoCode()
    {
        return promoCode;
    }

    public String getRewardExpirationDate()
    {
        return rewardExpirationDate;
    }

    public String getRewardType()
    {
        return rewardType;
    }

    public void setOfferCampaignUri(String offerCampaignUri)
    {
        this.offerCampaignUri = offerCampaignUri;
    }

    public void setOfferDescription(String offerDescription)
    {
        this.offerDescription = offerDescription;
    }

    public void setOfferId(String offerId)
    {
        this.offerId = offerId;
    }

    public void setOfferUri(String offerUri)
    {
        this.offerUri = offerUri;
    }

    public void setPromoCode(String promoCode)
    {
        this.promoCode = promoCode;
    }

    public void setRewardExpirationDate(String rewardExpirationDate)
    {
        this.rewardExpirationDate = rewardExpirationDate;
    }

    public void setRewardType(String rewardType)
    {
        this.rewardType = rewardType;
    }

    // Static factory that converts a Paydiant promotion into an Add object.
    public static Add from(PaydiantPromotion promotion, boolean isPromoCode)
    {
        Add add = new Add();
        add.offerId = promotion.offerId;
        // For promo codes the URI is the proposition GUID as it stands, even when null, and the
        // promo code is copied. Other offers fall back from proposition GUID to campaign URI to an
        // empty string, and their promoCode stays null.
        if(isPromoCode){
            add.offerUri = promotion.propositionGuid;
            add.setPromoCode(promotion.getPromoCode()) ;
        }else{
            add.offerUri = promotion.propositionGuid != null ? promotion.propositionGuid : promotion.offerCampaignUri != null ? promotion.offerCampaignUri : "";
        }
        add.offerCampaignUri = promotion.offerCampaignUri;
        // Offer types are matched case-insensitively: "Non S&D" maps to NON_SD and "S&D" to SD. A
        // null, empty or other type leaves rewardType null.
        if (promotion.offerType != null && !promotion.offerType.isEmpty())
        {
            if (promotion.offerType.equalsIgnoreCase("Non S&D"))
            {
                add.rewardType = "NON_SD";
            }
            else if (promotion.offerType.equalsIgnoreCase("S&D"))
            {
                add.rewardType = "SD";
            }
        }
        add.offerDescription = promotion.offerDescription;
        add.rewardExpirationDate = promotion.expirationDate;
        return add;
    }

}
