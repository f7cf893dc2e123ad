/*
 * Request body for the offers variant of the nearest-location call; it adds an integer serialized
 * under "offerPLU" to the inherited delivery address.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.body;

import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;

import com.google.gson.annotations.SerializedName;

public class NearestLocationOffersBody extends NearestLocationBody {

    @SerializedName("offerPLU")
    private int offerPLU;

    public NearestLocationOffersBody(DeliveryAddress deliveryAddress, int offerPLU) {
        super(deliveryAddress);
        this.offerPLU = offerPLU;
    }

    /**
     * Returns the value serialized as "offerPLU"; the setter below writes that same field, so both
     * accessors act on the offerPLU key.
     */
    public int getPromoID() {
        return offerPLU;
    }

    public void setPromoID(int promoID) {
        this.offerPLU = promoID;
    }
}
