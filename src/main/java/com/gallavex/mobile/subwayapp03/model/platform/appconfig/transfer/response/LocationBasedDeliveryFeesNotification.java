/*
 * Holds one delivery-fee notification object per country key, parsed by Gson. "CA" fills a
 * LocationBasedDeliveryFeesNotificationCA, "PR" a LocationBasedDeliveryFeesNotificationPR and "US"
 * a LocationBasedDeliveryFeesNotificationUS. Each key has its own type, so there is no shared
 * lookup by country code; callers pick the getter for the country they need.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationBasedDeliveryFeesNotification {

    /**
     * Each field stays null when its key is absent. The key strings are uppercase and must match
     * the JSON exactly, while renaming the Java fields does not affect parsing.
     */
    @SerializedName("CA")
    @Expose
    private LocationBasedDeliveryFeesNotificationCA locationBasedDeliveryFeesNotificationCA;
    @SerializedName("PR")
    @Expose
    private LocationBasedDeliveryFeesNotificationPR locationBasedDeliveryFeesNotificationPR;
    @SerializedName("US")
    @Expose
    private LocationBasedDeliveryFeesNotificationUS locationBasedDeliveryFeesNotificationUS;

    public LocationBasedDeliveryFeesNotificationCA getLocationBasedDeliveryFeesNotificationCA() {
        return locationBasedDeliveryFeesNotificationCA;
    }

    public LocationBasedDeliveryFeesNotificationPR getLocationBasedDeliveryFeesNotificationPR() {
        return locationBasedDeliveryFeesNotificationPR;
    }

    public LocationBasedDeliveryFeesNotificationUS getLocationBasedDeliveryFeesNotificationUS() {
        return locationBasedDeliveryFeesNotificationUS;
    }

    public void setLocationBasedDeliveryFeesNotificationCA(LocationBasedDeliveryFeesNotificationCA locationBasedDeliveryFeesNotificationCA) {
        this.locationBasedDeliveryFeesNotificationCA = locationBasedDeliveryFeesNotificationCA;
    }

    public void setLocationBasedDeliveryFeesNotificationPR(LocationBasedDeliveryFeesNotificationPR locationBasedDeliveryFeesNotificationPR) {
        this.locationBasedDeliveryFeesNotificationPR = locationBasedDeliveryFeesNotificationPR;
    }

    public void setLocationBasedDeliveryFeesNotificationUS(LocationBasedDeliveryFeesNotificationUS locationBasedDeliveryFeesNotificationUS) {
        this.locationBasedDeliveryFeesNotificationUS = locationBasedDeliveryFeesNotificationUS;
    }

}
