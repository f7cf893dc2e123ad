/*
 * Describes the amounts offered for electronic cards in one currency: a default, a fixed list, a
 * ranged option and recommended denominations, as read by Gson.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectronicCatalog {

    /**
     * Amounts are kept as strings, so sorting or comparing them as text puts "100" before "25";
     * parse them before doing numeric work.
     */
    @SerializedName("defaultAmount")
    private String defaultAmount;
    @SerializedName("fixedCatalog")
    private List<String> fixedCatalog;
    @SerializedName("rangedCatalog")
    private RangedCatalog rangedCatalog;
    @SerializedName("recommendedDenoms")
    private List<String> recommendedDenoms;

    public String getDefaultAmount() {
        return defaultAmount;
    }

    public List<String> getFixedCatalog() {
        return fixedCatalog;
    }

    public RangedCatalog getRangedCatalog() {
        return rangedCatalog;
    }

    public List<String> getRecommendedDenoms() {
        return recommendedDenoms;
    }

    public void setDefaultAmount(String defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setFixedCatalog(List<String> fixedCatalog) {
        this.fixedCatalog = fixedCatalog;
    }

    public void setRangedCatalog(RangedCatalog rangedCatalog) {
        this.rangedCatalog = rangedCatalog;
    }

    public void setRecommendedDenoms(List<String> recommendedDenoms) {
        this.recommendedDenoms = recommendedDenoms;
    }
}
