/*
 * Describes an extra-fee banner as fee text plus one flag for each of delivery, curbside pickup
 * and in-store pickup. The flags are primitives, so a missing key reads as false.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.SerializedName;

/**
 * POJO object for Banner configurations.
 */

public class OrderExtraFeeBannerConfiguration {

    @SerializedName("extraDeliveryFees")
    private String extraDeliveryFees;

    @SerializedName("delivery")
    private boolean delivery;

    @SerializedName("curbsidePickup")
    private boolean curbsidePickup;

    /**
     * The JSON key is lowercase "instorePickup", while the field and accessors use "InStore".
     */
    @SerializedName("instorePickup")
    private boolean inStorePickup;

    public String getExtraDeliveryFees() {
        return extraDeliveryFees;
    }

    public boolean isCurbsidePickup() {
        return curbsidePickup;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public boolean isInStorePickup() {
        return inStorePickup;
    }

    public void setCurbsidePickup(boolean curbsidePickup) {
        this.curbsidePickup = curbsidePickup;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public void setExtraDeliveryFees( String extraDeliveryFees ) {
        this.extraDeliveryFees = extraDeliveryFees;
    }

    public void setInStorePickup( boolean inStorePickup ) {
        this.inStorePickup = inStorePickup;
    }
}
