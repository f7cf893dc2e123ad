package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upsell settings: the menu category offered as upsell, one id per language tag.
 */
public class Upsell {
    @SerializedName("categoryId")
    @Expose
    private CategoryId categoryId;

    public CategoryId getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(CategoryId categoryId) {
        this.categoryId = categoryId;
    }
}
