/*
 * Gson-mapped page of a store search, extending PaginatedResponse with the matching stores from
 * the "results" key, a disclaimer, returned and total result counts, a base URL and a timestamp.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.PaginatedResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Store;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FindLocationsResponse extends PaginatedResponse {

    @SerializedName("baseUrl")
    private String baseUrl;
    @SerializedName("disclaimer")
    public String disclaimer;
    /**
     * Null when the response has no results key, so callers should check before iterating.
     */
    @SerializedName("results")
    public List<Store> stores;
    @SerializedName("returnedResults")
    private Integer returnedResults;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("totalResults")
    private Integer totalResults;

}
