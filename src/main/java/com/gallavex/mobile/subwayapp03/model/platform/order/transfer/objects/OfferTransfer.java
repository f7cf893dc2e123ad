/*
 * Carries an offer in JSON form. The static from method fills it from a PaydiantPromotion, copying
 * each source field to a transfer field that has a different name in two cases.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

public class OfferTransfer {

    @SerializedName(value = "offerID")
    public String offerId;

    @SerializedName("offerCampaignUri")
    public String offerCampaignUri;

    @SerializedName("offerUri")
    public String offerUri;

    @SerializedName("rewardType")
    public String rewardType;

    @SerializedName("offerDescription")
    public String offerDescription;

    @SerializedName("applied")
    public boolean applied;

    public OfferTransfer() {

    }

    /**
     * propositionGuid becomes offerUri and offerType becomes rewardType, while applied is left
     * false. The promotion passed in must be non-null.
     */
    public static OfferTransfer from(PaydiantPromotion paydiantPromotion) {
        OfferTransfer transfer = new OfferTransfer();

        transfer.offerId = paydiantPromotion.offerId;
        transfer.offerUri = paydiantPromotion.propositionGuid;
        transfer.offerCampaignUri = paydiantPromotion.offerCampaignUri;
        transfer.rewardType = paydiantPromotion.offerType;
        transfer.offerDescription = paydiantPromotion.offerDescription;

        return transfer;
    }
}
