/*
 * Holds a page of purchase summaries plus an offset string, read from JSON by Gson.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseHistoryResponse {
    @Expose
    @SerializedName(value = "offset")
    public String offset;

    /**
     * Gson accepts the list under any of the three keys, and if several appear the last one read
     * wins.
     */
    @SerializedName(value = "results", alternate = {"orders", "recentOrders"})
    public List<PurchaseSummary> results;


    /**
     * Returns the stored list itself, which is null when none of the keys was present.
     */
    public List<PurchaseSummary> getCartSummaries() {
        return this.results;
    }
}
