package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import kc.c_2;

/**
 * Settings for one currency. maxTransactionAmount is a string and has to be parsed before it can
 * be compared with an order amount.
 */
public class Currency {

    @c_2("electronicCatalog")
    private ElectronicCatalog electronicCatalog;
    @c_2("maxTransactionAmount")
    private String maxTransactionAmount;
    @c_2("plasticCatalog")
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
