/*
 * Adds to ProductDetailsResponse one Gson-mapped map from product id to master product id.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;

import java.util.Map;

public class FreshProductDetailsResponse extends ProductDetailsResponse {

    /**
     * The JSON key differs from the field name, so only this annotation string has to match the
     * payload.
     */
    @SerializedName("productIdToMasterProductIdMapping")
    public Map<String, String> productIdMapping;
}
