/*
 * Holds one store location from a recent-order response, filled by Gson from the JSON keys named
 * in @SerializedName. Its address uses the shared Address type, so that class's formatting methods
 * apply to a location.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;

public class Location {

    @Expose
    @SerializedName("locationId")
    private String locationId;

    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("locationPhoneNumber")
    private String locationPhoneNumber;

    @Expose
    @SerializedName("locationTimeZone")
    private String locationTimeZone;

    /**
     * Kept as the raw string from the response. Nothing here parses it or applies it to the times
     * in Order.
     */
    @Expose
    @SerializedName("utcOffset")
    private String utcOffset;

    public Address getAddress() {
        return address;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationTimeZone() {
        return locationTimeZone;
    }

    public String getUtcOffset() {
        return utcOffset;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationTimeZone(String locationTimeZone) {
        this.locationTimeZone = locationTimeZone;
    }

    public void setUtcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }
}
