/*
 * Carries three availability flags parsed by Gson from the keys "curbsidePickup", "delivery" and
 * "instorePickup", which differ from the Java field names. The fields are primitive booleans, so a
 * key absent from the JSON reads as false rather than null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryConfiguration {

    /**
     * There is no unknown state: a missing "curbsidePickup" key and an explicit false both make
     * isCurbsidePickupAvailable return false.
     */
    @SerializedName("curbsidePickup")
    @Expose
    private boolean isCurbsidePickupAvailable;
    @SerializedName("delivery")
    @Expose
    private boolean isDeliveryAvailable;
    @SerializedName("instorePickup")
    @Expose
    private boolean isInStorePickupAvailable;

    public boolean isCurbsidePickupAvailable() {
        return isCurbsidePickupAvailable;
    }

    public boolean isDeliveryAvailable() {
        return isDeliveryAvailable;
    }

    public boolean isInStorePickupAvailable() {
        return isInStorePickupAvailable;
    }

    public void setCurbsidePickupAvailable(boolean isCurbsidePickupAvailable) {
        this.isCurbsidePickupAvailable = isCurbsidePickupAvailable;
    }

    public void setDeliveryAvailable(boolean isDeliveryAvailable) {
        this.isDeliveryAvailable = isDeliveryAvailable;
    }

    public void setInStorePickupAvailable(boolean isInStorePickupAvailable) {
        this.isInStorePickupAvailable = isInStorePickupAvailable;
    }

}
