/*
 * Gson maps a favorites response onto these public fields: result counts, disclaimer, base URL,
 * timestamp and the results as CartSummary objects. Keys absent from the JSON leave the references
 * null and totalResults at 0.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;

import java.util.ArrayList;

public class GetFavoritesResponse extends BasicResponse {

    @SerializedName("disclaimer")
    public String disclaimer;

    @SerializedName("baseUrl")
    public String baseUrl;

    /**
     * totalResults is numeric, while returnedResults keeps the raw string.
     */
    @SerializedName("totalResults")
    public int totalResults;

    @SerializedName("returnedResults")
    public String returnedResults;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("results")
    public ArrayList<CartSummary> results;
}
