/*
 * Holds one promo availability entry: the PLU, the store's location id and a flag, each with a
 * getter and setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether one offer (by its PLU) is available at a store.
 */
public class AvailableStorePromo {
    @SerializedName("plu")
    @Expose
    private String plu;
    /**
     * A primitive boolean, so a missing "isAvailable" key reads as false and the offer counts as
     * unavailable rather than unknown.
     */
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    @SerializedName("locationId")
    @Expose
    private String locationId;

    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * The accessors are named isAvailable and setAvailable, while the annotation keeps the JSON
     * key as "isAvailable".
     */
    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}
