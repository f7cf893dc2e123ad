/*
 * Wraps a single store id so that Gson sends it as an object with one "locationId" key. The value
 * is fixed at construction because there is no setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Moves a cart to another store.
 */
public class OrderUpdateStoreBody {
    @SerializedName("locationId")
    @Expose
    private String locationId;

    public OrderUpdateStoreBody(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }
}
