/*
 * Maps the country keys of the config's menu category block to one list of category strings per
 * country, read by Gson and exposed through plain getters and setters. Only the seven keys
 * declared here are read; Gson skips any other country code in the JSON, so adding a country takes
 * a new field with its own key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Menu categories of the national menu per country. Each list starts empty, so a country without a
 * key reads as no categories.
 */
public class CountryMenuCategories {
    /**
     * The JSON key is the upper-case two-letter code while the field has its own name, so the
     * field can be renamed freely but the key must keep matching the config.
     */
    @SerializedName("US")
    @Expose
    private List<String> usCategoriesList = new ArrayList<>();
    @SerializedName("CA")
    @Expose
    private List<String> caCategoriesList = new ArrayList<>();
    @SerializedName("PR")
    @Expose
    private List<String> prCategoriesList = new ArrayList<>();
    @SerializedName("FI")
    @Expose
    private List<String> fiCategoriesList = new ArrayList<>();
    @SerializedName("GB")
    @Expose
    private List<String> gbCategoriesList = new ArrayList<>();
    @SerializedName("IE")
    @Expose
    private List<String> ieCategoriesList = new ArrayList<>();
    @SerializedName("DE")
    @Expose
    private List<String> deCategoriesList = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy; callers that change it change this object.
     */
    public List<String> getUsCategoriesList() {
        return usCategoriesList;
    }

    public void setUsCategoriesList(List<String> usCategoriesList) {
        this.usCategoriesList = usCategoriesList;
    }

    public List<String> getCaCategoriesList() {
        return caCategoriesList;
    }

    public void setCaCategoriesList(List<String> caCategoriesList) {
        this.caCategoriesList = caCategoriesList;
    }

    public List<String> getPrCategoriesList() {
        return prCategoriesList;
    }

    public void setPrCategoriesList(List<String> prCategoriesList) {
        this.prCategoriesList = prCategoriesList;
    }

    public List<String> getFiCategoriesList() {
        return fiCategoriesList;
    }

    public void setFiCategoriesList(List<String> fiCategoriesList) {
        this.fiCategoriesList = fiCategoriesList;
    }

    public List<String> getGbCategoriesList() {
        return gbCategoriesList;
    }

    public void setGbCategoriesList(List<String> gbCategoriesList) {
        this.gbCategoriesList = gbCategoriesList;
    }

    public List<String> getIeCategoriesList() {
        return ieCategoriesList;
    }

    public void setIeCategoriesList(List<String> ieCategoriesList) {
        this.ieCategoriesList = ieCategoriesList;
    }

    public List<String> getDeCategoriesList() {
        return deCategoriesList;
    }

    /**
     * Like every setter here, accepts null, which replaces the empty default and then reads back
     * as null.
     */
    public void setDeCategoriesList(List<String> deCategoriesList) {
        this.deCategoriesList = deCategoriesList;
    }
}
