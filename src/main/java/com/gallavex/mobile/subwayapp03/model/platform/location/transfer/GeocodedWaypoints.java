/*
 * Holds the geocoding details for one waypoint as a mutable bean. Each private field is bound to a
 * snake_case JSON key by its SerializedName annotation, and each getter and setter pair reads or
 * replaces that field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GeocodedWaypoints implements Serializable {
    @SerializedName("geocoder_status")
    private String geocoderStatus;
    @SerializedName("partial_match")
    private boolean partialMatch;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("types")
    private String[] types;

    public String getGeocoderStatus() {
        return geocoderStatus;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Returns the stored array itself, so a caller's edits to it also change this object.
     */
    public String[] getTypes() {
        return types;
    }

    public boolean isPartialMatch() {
        return partialMatch;
    }

    public void setGeocoderStatus(String geocoderStatus) {
        this.geocoderStatus = geocoderStatus;
    }

    public void setPartialMatch(boolean partialMatch) {
        this.partialMatch = partialMatch;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setTypes(String[] types) {
        this.types = types;
    }
}
