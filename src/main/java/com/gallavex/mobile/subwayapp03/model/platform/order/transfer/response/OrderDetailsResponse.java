/*
 * Gson target for a page of order details: results carries the cart summaries as a public list,
 * and the other fields keep the response's metadata privately next to what PaginatedResponse
 * supplies.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.PaginatedResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsResponse extends PaginatedResponse {

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("disclaimer")
    private String disclaimer;

    @SerializedName("totalResults")
    private Integer totalResults;

    @SerializedName("returnedResults")
    private Integer returnedResults;

    @SerializedName("results")
    public List<CartSummary> results;
}
