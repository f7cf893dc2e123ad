/*
 * Request body for the promo variant of the nearest-location call; it adds an integer serialized
 * under "promoID" to the inherited delivery address, so its JSON differs from the offers body only
 * in that key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.body;

import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;

import com.google.gson.annotations.SerializedName;

public class NearestLocationPromoBody extends NearestLocationBody {

    @SerializedName("promoID")
    private int promoID;

    public NearestLocationPromoBody(DeliveryAddress deliveryAddress, int promoID) {
        super(deliveryAddress);
        this.promoID = promoID;
    }

    public int getPromoID() {
        return promoID;
    }

    public void setPromoID(int promoID) {
        this.promoID = promoID;
    }
}
