package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The deals the user has already seen, so the deals tab shows its red dot only for new ones.
 */
public class DealsListRedDot {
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
