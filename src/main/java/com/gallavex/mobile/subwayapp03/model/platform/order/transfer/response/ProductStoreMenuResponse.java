/*
 * Gson shape of a store menu reply: a base URL, disclaimer, timestamp, two result counts and the
 * product groups, which arrive under the JSON key "results".
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductStoreMenuResponse {
    @SerializedName(value = "baseUrl")
    public String baseUrl;
    @SerializedName(value = "disclaimer")
    public String disclaimer;
    @SerializedName(value = "timestamp")
    public String timestamp;
    /**
     * Primitive ints stay 0 when the JSON omits these counts.
     */
    @SerializedName(value = "totalResults")
    public int totalResults;
    @SerializedName(value = "returnedResults")
    public int returnedResults;
    @SerializedName(value = "results")
    public List<ProductGroup> productGroups;

}
