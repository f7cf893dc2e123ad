package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where an added product belongs in the menu: its master product (product group), category and
 * sub-category; kept per product id so the cart can show each item under its category.
 */
public class ProductCategoryMapping {
    @SerializedName("masterProductId")
    @Expose
    private int masterProductId;
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("subCategoryName")
    @Expose
    private String subCategoryName;

    public ProductCategoryMapping(int masterProductId, int categoryId, String productId, String subCategoryName) {
        this.masterProductId = masterProductId;
        this.categoryId = categoryId;
        this.productId = productId;
        this.subCategoryName = subCategoryName;
    }

    /**
     * Category first: callers map a product id to the category found for its master product
     * (CartUtils.getCategoryIdForMasterProduct), then the master product id, then the product id.
     */
    public ProductCategoryMapping(int categoryId, int masterProductId, String productId) {
        this.categoryId = categoryId;
        this.masterProductId = masterProductId;
        this.productId = productId;
    }

    public int getMasterProductId() {
        return masterProductId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }
}
