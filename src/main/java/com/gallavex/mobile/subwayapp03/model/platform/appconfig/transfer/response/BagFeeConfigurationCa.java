/*
 * Holds the Canadian bag fee product Gson reads from the bagFeeConfigurationCa key of
 * BagFeeConfiguration, with the same three keys as BagFeeConfig. Unlike BagFeeConfig it has
 * setters.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bag fee product for Canadian stores.
 */
public class BagFeeConfigurationCa {
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productDescription")
    @Expose
    private String productDescription;

    /**
     * Null when the config omits productId, so callers must check before using it.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }
}
