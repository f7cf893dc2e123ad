package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rewards the user has already seen, so the rewards tab shows its red dot only for new ones.
 */
public class RewardsListRedDot {
    @SerializedName("offers_list")
    @Expose
    private List<String> offersList;

    public List<String> getOffersList() {
        return offersList;
    }

    public void setOffersList(List<String> offersList) {
        this.offersList = offersList;
    }
}
