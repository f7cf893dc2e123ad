/*
 * Wraps the notifyOffers JSON object in a NotifyOffer through Gson; the field is null if that key
 * is missing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Preferences {

    @SerializedName("notifyOffers")
    private NotifyOffer notifyOffers;

    public NotifyOffer getNotifyOffers() {
        return notifyOffers;
    }
    public void setNotifyOffers(NotifyOffer notifyOffers) {
        this.notifyOffers = notifyOffers;
    }

}
