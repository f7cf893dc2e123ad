/*
 * Describes the amounts offered in a plastic catalog as Gson reads them: a default amount, a fixed
 * list, a ranged catalog object and recommended denominations.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PlasticCatalog {
    /**
     * The default amount and every list entry are Strings, so sorting them as text puts "100"
     * before "25"; parse them to numbers first.
     */
    @SerializedName("defaultAmount")
    private String defaultAmount;
    /**
     * The getter returns this list itself, so edits made through it change the catalog.
     */
    @SerializedName("fixedCatalog")
    private List<String> fixedCatalog;
    @SerializedName("rangedCatalog")
    private RangedCatalog rangedCatalog;
    @SerializedName("recommendedDenoms")
    private List<String> recommendedDenoms;

    public String getDefaultAmount() {
        return defaultAmount;
    }

    public void setDefaultAmount(String defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public List<String> getFixedCatalog() {
        return fixedCatalog;
    }

    public void setFixedCatalog(List<String> fixedCatalog) {
        this.fixedCatalog = fixedCatalog;
    }

    public RangedCatalog getRangedCatalog() {
        return rangedCatalog;
    }

    public void setRangedCatalog(RangedCatalog rangedCatalog) {
        this.rangedCatalog = rangedCatalog;
    }

    public List<String> getRecommendedDenoms() {
        return recommendedDenoms;
    }

    public void setRecommendedDenoms(List<String> recommendedDenoms) {
        this.recommendedDenoms = recommendedDenoms;
    }
}
