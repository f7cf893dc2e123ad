/*
 * Gson-mapped pair of country lists; @SerializedName maps the snake_case JSON keys onto camelCase
 * fields, and each list stays null when its key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.launchdarkly;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportedCountry {
    /**
     * Kept separate from supportedCountries; this class never merges or compares the two lists.
     */
    @Expose
    @SerializedName(value = "region_supported_countries")
    private List<String> regionSupportedCountries;
    @Expose
    @SerializedName(value = "supported_countries")
    private List<String> supportedCountries;

    public List<String> getRegionSupportedCountries() {
        return regionSupportedCountries;
    }

    public List<String> getSupportedCountries() {
        return supportedCountries;
    }

    public void setRegionSupportedCountries(List<String> regionSupportedCountries) {
        this.regionSupportedCountries = regionSupportedCountries;
    }

    public void setSupportedCountries(List<String> supportedCountries) {
        this.supportedCountries = supportedCountries;
    }
}
