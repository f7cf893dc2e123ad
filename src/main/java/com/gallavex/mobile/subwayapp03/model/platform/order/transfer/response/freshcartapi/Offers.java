/*
 * Holds one offer's id, description and two URI strings decoded by Gson. Only the id and
 * description have getters and setters here. offerCampaignUri and offerUri are set and serialized
 * by Gson through reflection alone.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offers {

    @Expose
    @SerializedName("offerCampaignUri")
    private String offerCampaignUri;
    @Expose
    @SerializedName("offerDescription")
    private String offerDescription;
    @Expose
    @SerializedName("offerId")
    private String offerId;
    @Expose
    @SerializedName("offerUri")
    private String offerUri;

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

}
