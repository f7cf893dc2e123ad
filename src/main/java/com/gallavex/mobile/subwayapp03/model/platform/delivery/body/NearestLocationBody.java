/*
 * Request body that holds a single delivery address, which Gson serializes under the key
 * "deliveryAddress"; the promo and offers bodies extend it and each add one integer.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.body;

import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;

import com.google.gson.annotations.SerializedName;

public class NearestLocationBody {

    @SerializedName("deliveryAddress")
    private DeliveryAddress deliveryAddress;

    public NearestLocationBody(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }
}
