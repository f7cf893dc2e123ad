/*
 * Gson maps a menu response onto these public fields: a location id, the last-update time kept as
 * an unparsed String, and category definitions. The getter and setter cover only categories.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NationalMenuResponse {
    @SerializedName("locationId")
    public String locationId;

    @SerializedName("menuLastUpdatedDateTime")
    public String menuLastUpdatedDateTime;

    @SerializedName("categories")
    public List<LocationMenuCategoryDefinition> categories;

    public List<LocationMenuCategoryDefinition> getCategories() {
        return categories;
    }

    public void setCategories(List<LocationMenuCategoryDefinition> categories) {
        this.categories = categories;
    }
}
