/*
 * Holds the list Gson reads from the "deliveryAddresses" key of a response. The getter and setter
 * pass the same list reference through without copying it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The guest's recent delivery addresses, newest first.
 */
public class DeliveryAddressResponse {
    @SerializedName("deliveryAddresses")
    @Expose
    private List<DeliveryAddresses> deliveryAddresses;

    /**
     * Returns null, not an empty list, when the key is missing from the JSON, so callers must
     * check before iterating.
     */
    public List<DeliveryAddresses> getDeliveryAddresses() {
        return deliveryAddresses;
    }

    public void setDeliveryAddresses(List<DeliveryAddresses> deliveryAddresses) {
        this.deliveryAddresses = deliveryAddresses;
    }
}
