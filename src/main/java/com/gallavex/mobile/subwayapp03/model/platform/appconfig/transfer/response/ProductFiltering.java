/*
 * Holds per-market lists of product filtering strings for CA, DE, FI, GB, IE, PR and US, each
 * bound from the matching JSON key. A market missing from the response leaves its list null, so
 * callers need a null check before iterating. The setters store the given list reference, so later
 * changes to that list show through the getter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductFiltering {

    @Expose
    @SerializedName("CA")
    private List<String> caProductFiltering;

    /**
     * This list has a getter but no setter, so only deserialization fills it.
     */
    @Expose
    @SerializedName("DE")
    private List<String> deProductFiltering;

    @Expose
    @SerializedName("FI")
    private List<String> fiProductFiltering;

    @Expose
    @SerializedName("GB")
    private List<String> gbProductFiltering;

    @Expose
    @SerializedName("IE")
    private List<String> ieProductFiltering;

    @Expose
    @SerializedName("PR")
    private List<String> prProductFiltering;

    @Expose
    @SerializedName("US")
    private List<String> usProductFiltering;

    /**
     * Returns the stored list itself, so any caller that modifies it changes this object's state.
     */
    public List<String> getCaProductFiltering() {
        return caProductFiltering;
    }

    public List<String> getDeProductFiltering() {
        return deProductFiltering;
    }

    public List<String> getFiProductFiltering() {
        return fiProductFiltering;
    }

    public List<String> getGbProductFiltering() {
        return gbProductFiltering;
    }

    public List<String> getIeProductFiltering() {
        return ieProductFiltering;
    }

    public List<String> getPrProductFiltering() {
        return prProductFiltering;
    }

    public List<String> getUsProductFiltering() {
        return usProductFiltering;
    }

    /**
     * Stores the reference as given, and passing null clears this market's list.
     */
    public void setCaProductFiltering( List<String> caProductFiltering ) {
        this.caProductFiltering = caProductFiltering;
    }

    public void setFiProductFiltering( List<String> fiProductFiltering ) {
        this.fiProductFiltering = fiProductFiltering;
    }

    public void setGbProductFiltering( List<String> gbProductFiltering ) {
        this.gbProductFiltering = gbProductFiltering;
    }

    public void setIeProductFiltering( List<String> ieProductFiltering ) {
        this.ieProductFiltering = ieProductFiltering;
    }

    public void setPrProductFiltering( List<String> prProductFiltering ) {
        this.prProductFiltering = prProductFiltering;
    }

    public void setUsProductFiltering( List<String> usProductFiltering ) {
        this.usProductFiltering = usProductFiltering;
    }
}
