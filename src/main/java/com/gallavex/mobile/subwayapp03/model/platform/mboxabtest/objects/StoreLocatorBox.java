/*
 * Holds store-locator A/B values: search and title text with caller defaults, and an optional
 * phone-number switch.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class StoreLocatorBox extends CTAABTestBox {
    @SerializedName("searchText")
    public String searchText;

    @SerializedName("showPhoneNumber")
    public Boolean showPhoneNumber;

    public String getSearchText(String defaultValue) {
        return !StringUtils.isNullOrEmpty(searchText) ? searchText : defaultValue;
    }

    /**
     * This overload adds a default to the inherited public title field; StringUtils.isNullOrEmpty
     * decides when the default applies.
     */
    public String getTitle(String defaultValue) {
        return !StringUtils.isNullOrEmpty(title) ? title : defaultValue;
    }

    /**
     * A null value returns the default; otherwise the boxed value is unboxed, so an explicit false
     * wins over a default of true.
     */
    public boolean isShowPhoneNumber(boolean defaultValue) {
        return showPhoneNumber != null ? showPhoneNumber : defaultValue;
    }
}
