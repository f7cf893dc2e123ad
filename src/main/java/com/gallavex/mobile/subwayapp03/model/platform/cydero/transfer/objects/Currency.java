/*
 * Bundles the electronic and plastic catalogs offered for one currency with its limit per
 * transaction; each instance sits under one currency code in CurrencyCatalog.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("electronicCatalog")
    private ElectronicCatalog electronicCatalog;
    /**
     * Kept as text, so comparing it with an order amount means parsing it first, for example into
     * a BigDecimal.
     */
    @SerializedName("maxTransactionAmount")
    private String maxTransactionAmount;
    @SerializedName("plasticCatalog")
    private PlasticCatalog plasticCatalog;

    public ElectronicCatalog getElectronicCatalog() {
        return electronicCatalog;
    }

    public String getMaxTransactionAmount() {
        return maxTransactionAmount;
    }

    public PlasticCatalog getPlasticCatalog() {
        return plasticCatalog;
    }

    public void setElectronicCatalog(ElectronicCatalog electronicCatalog) {
        this.electronicCatalog = electronicCatalog;
    }

    public void setMaxTransactionAmount(String maxTransactionAmount) {
        this.maxTransactionAmount = maxTransactionAmount;
    }

    public void setPlasticCatalog(PlasticCatalog plasticCatalog) {
        this.plasticCatalog = plasticCatalog;
    }
}
