/*
 * Holds a status and a list of PaydiantPromotion offers bound by Gson, with toString printing
 * both.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offers {

    /**
     * The JSON key is capitalised as Status, unlike the lowercase offers key.
     */
    @SerializedName("Status")
    private Status status;

    @Expose
    @SerializedName("offers")
    private List<PaydiantPromotion> offersList = null;

    public List<PaydiantPromotion> getOffersList() {
        return offersList;
    }

    public Status getStatus() {
        return status;
    }


    public void setOffersList(List<PaydiantPromotion> offersList) {
        this.offersList = offersList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return "Offers{" +
                "status=" + status +
                ", offersList=" + offersList +
                '}';
    }
}
