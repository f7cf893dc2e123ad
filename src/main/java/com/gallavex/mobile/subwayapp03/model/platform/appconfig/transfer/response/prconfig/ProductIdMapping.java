/*
 * Read-only Gson holder for the "productIds" string list; with no initializer and no setter,
 * getProductIds returns null whenever the JSON omits the key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductIdMapping {

    @SerializedName("productIds")
    @Expose
    private List<String> productIds;

    /**
     * @return
     * The productIds
     */
    public List<String> getProductIds() {
        return productIds;
    }
}
