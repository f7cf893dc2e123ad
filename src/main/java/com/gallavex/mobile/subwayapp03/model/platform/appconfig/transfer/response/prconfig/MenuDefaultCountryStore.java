/*
 * Gson-bound wrapper around one nested LocationID read from the "locationID" key. It stays null
 * when the key is absent, and the setter replaces the reference without copying it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LocationID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuDefaultCountryStore {
    @SerializedName("locationID")
    @Expose
    private LocationID locationID;

    public LocationID getLocationID() {
        return locationID;
    }

    public void setLocationID(LocationID locationID) {
        this.locationID = locationID;
    }
}
