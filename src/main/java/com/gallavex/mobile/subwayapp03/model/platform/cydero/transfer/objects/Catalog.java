/*
 * Top-level catalog response: the catalogs for each currency, lists of currency codes for
 * electronic and plastic cards, and two support flags, all filled by Gson through the field
 * annotations.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Catalog {

    /**
     * The JSON key "catalogs" is read into a field and getter named currencyCatalog, so search by
     * the key when tracing the response.
     */
    @SerializedName("catalogs")
    private CurrencyCatalog currencyCatalog;
    /**
     * Plain code strings, not linked to CurrencyCatalog here; a code other than AUD, CAD or USD
     * has no matching getter there.
     */
    @SerializedName("electronicCurrencyList")
    private List<String> electronicCurrencyList;
    @SerializedName("plasticCurrencyList")
    private List<String> plasticCurrencyList;
    /**
     * These flags arrive as strings, not booleans, so callers compare text; null means the key was
     * absent.
     */
    @SerializedName("supportsDigitalCards")
    private String supportsDigitalCards;
    @SerializedName("supportsPlasticCards")
    private String supportsPlasticCards;


    public CurrencyCatalog getCurrencyCatalog() {
        return currencyCatalog;
    }

    public List<String> getElectronicCurrencyList() {
        return electronicCurrencyList;
    }

    public List<String> getPlasticCurrencyList() {
        return plasticCurrencyList;
    }

    public String getSupportsDigitalCards() {
        return supportsDigitalCards;
    }

    public String getSupportsPlasticCards() {
        return supportsPlasticCards;
    }

    public void setCurrencyCatalog(CurrencyCatalog currencyCatalog) {
        this.currencyCatalog = currencyCatalog;
    }

    public void setElectronicCurrencyList(List<String> electronicCurrencyList) {
        this.electronicCurrencyList = electronicCurrencyList;
    }

    public void setPlasticCurrencyList(List<String> plasticCurrencyList) {
        this.plasticCurrencyList = plasticCurrencyList;
    }

    public void setSupportsDigitalCards(String supportsDigitalCards) {
        this.supportsDigitalCards = supportsDigitalCards;
    }

    public void setSupportsPlasticCards(String supportsPlasticCards) {
        this.supportsPlasticCards = supportsPlasticCards;
    }
}
