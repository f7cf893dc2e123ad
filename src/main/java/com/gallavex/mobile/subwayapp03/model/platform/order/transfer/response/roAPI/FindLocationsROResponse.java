/*
 * A paginated location search response that Gson fills with a list of ROStore entries and an
 * offset string, on top of whatever PaginatedResponse carries.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.PaginatedResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindLocationsROResponse extends PaginatedResponse {

    @Expose
    @SerializedName("locations")
    private List<ROStore> locations = null;

    @Expose
    @SerializedName("offset")
    private String offset;

    public List<ROStore> getLocations() {
        return locations;
    }

    public void setLocations(List<ROStore> locations) {
        this.locations = locations;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    /**
     * Returns null rather than an empty list when there are no locations, so a caller only needs a
     * null check. A non-empty result is the same list object held in the field.
     */
    public List<ROStore> getAvailableStorePromos() {
        if (locations == null || locations.isEmpty())
            return null;

        return locations;
    }

}
