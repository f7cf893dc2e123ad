/*
 * Carries a location's on/off feature flags as parsed by Gson from JSON, one field per key. Almost
 * all flags are primitive booleans, so a missing key reads as false. The one boxed flag,
 * isROStoreEnabled, can stay null and is turned into false only by isROEnabled(). The fields are
 * public, so callers can read them directly and skip that null handling; the accessors otherwise
 * just read and write the fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationFeatures {

    /**
     * A primitive boolean keeps its default false when the key is absent, so false here means
     * either reported false or not reported at all.
     */
    @SerializedName("hasGroupOrder")
    @Expose
    public boolean hasGroupOrder;

    @SerializedName("hasBreakfast")
    @Expose
    public boolean hasBreakfast;

    @SerializedName("hasHalal")
    @Expose
    public boolean hasHalal;
    @SerializedName("hasCatering")
    @Expose
    public boolean hasCatering;
    @SerializedName("hasDriveThrough")
    @Expose
    public boolean hasDriveThrough;
    /**
     * This field is boxed and named differently from its key "isROEnabled". An absent key or a
     * JSON null leaves it null, while true and false arrive as they are. Reading the field
     * directly can therefore give null; isROEnabled() is the null-tolerant path.
     */
    @SerializedName("isROEnabled")
    @Expose
    public Boolean isROStoreEnabled;
    @SerializedName("hasDelivery")
    @Expose
    public boolean hasDelivery;
    @SerializedName("hasBagFee")
    @Expose
    public boolean hasBagFee;
    @SerializedName("hasCurbSide")
    @Expose
    public boolean hasCurbSide;
    @SerializedName("hasOrderAhead")
    @Expose
    public boolean hasOrderAhead;
    @SerializedName("hasDineInTax")
    @Expose
    public boolean hasDineInTax;
    @SerializedName("hasPickup")
    @Expose
    public boolean hasPickup;
    @SerializedName("hasUtensilSelection")
    @Expose
    public boolean hasUtensilSelection;
    @SerializedName("hasInStoreTipping")
    @Expose
    public boolean hasInStoreTipping;
    @SerializedName("hasKosher")
    @Expose
    public boolean hasKosher;
    @SerializedName("hasStrawSelection")
    @Expose
    public boolean hasStrawSelection;
    @SerializedName("hasDirectDelivery")
    @Expose
    public boolean hasDirectDelivery;

    public boolean getHasBreakfast() {
        return hasBreakfast;
    }

    public void setHasBreakfast(boolean hasBreakfast) {
        this.hasBreakfast = hasBreakfast;
    }

    public boolean getHasCatering() {
        return hasCatering;
    }

    public void setHasCatering(boolean hasCatering) {
        this.hasCatering = hasCatering;
    }

    public boolean getHasCurbSide() {
        return hasCurbSide;
    }

    public void setHasCurbSide(boolean hasCurbSide) {
        this.hasCurbSide = hasCurbSide;
    }

    public boolean getHasDelivery() {
        return hasDelivery;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public boolean getHasDineInTax() {
        return hasDineInTax;
    }

    public void setHasDineInTax(boolean hasDineInTax) {
        this.hasDineInTax = hasDineInTax;
    }

    public boolean getHasDirectDelivery() {
        return hasDirectDelivery;
    }

    public void setHasDirectDelivery(boolean hasDirectDelivery) {
        this.hasDirectDelivery = hasDirectDelivery;
    }

    public boolean getHasDriveThrough() {
        return hasDriveThrough;
    }

    public void setHasDriveThrough(boolean hasDriveThrough) {
        this.hasDriveThrough = hasDriveThrough;
    }

    public boolean getHasGroupOrder() {
        return hasGroupOrder;
    }

    public void setHasGroupOrder(boolean hasGroupOrder) {
        this.hasGroupOrder = hasGroupOrder;
    }

    public boolean getHasHalal() {
        return hasHalal;
    }

    public void setHasHalal(boolean hasHalal) {
        this.hasHalal = hasHalal;
    }

    public boolean getHasInStoreTipping() {
        return hasInStoreTipping;
    }

    public void setHasInStoreTipping(boolean hasInStoreTipping) {
        this.hasInStoreTipping = hasInStoreTipping;
    }

    public boolean getHasKosher() {
        return hasKosher;
    }

    public void setHasKosher(boolean hasKosher) {
        this.hasKosher = hasKosher;
    }

    public boolean getHasOrderAhead() {
        return hasOrderAhead;
    }

    public void setHasOrderAhead(boolean hasOrderAhead) {
        this.hasOrderAhead = hasOrderAhead;
    }

    public boolean getHasPickup() {
        return hasPickup;
    }

    public void setHasPickup(boolean hasPickup) {
        this.hasPickup = hasPickup;
    }

    public boolean getHasStrawSelection() {
        return hasStrawSelection;
    }

    public void setHasStrawSelection(boolean hasStrawSelection) {
        this.hasStrawSelection = hasStrawSelection;
    }

    public boolean getHasUtensilSelection() {
        return hasUtensilSelection;
    }

    public void setHasUtensilSelection(boolean hasUtensilSelection) {
        this.hasUtensilSelection = hasUtensilSelection;
    }

    /**
     * Takes a primitive, so after this call the boxed field is never null and isROEnabled()
     * returns exactly the value passed.
     */
    public void setROEnabled(boolean ROEnabled) {
        isROStoreEnabled = ROEnabled;
    }

    /**
     * Uses the is- prefix, unlike the get- prefix on the other flag getters, so code looking for
     * getHasBagFee will not find it.
     */
    public boolean isHasBagFee() {
        return hasBagFee;
    }

    public void setHasBagFee(boolean hasBagFee) {
        this.hasBagFee = hasBagFee;
    }

    /**
     * Returns the same field as getHasDirectDelivery. Java allows a method to share a field's
     * name, so either call gives the same answer.
     */
    public boolean hasDirectDelivery() {
        return hasDirectDelivery;
    }

    /**
     * Maps null to false. With no "isROEnabled" key the result is false, with "isROEnabled": true
     * it is true, and with false it is false.
     */
    public boolean isROEnabled() {
        return isROStoreEnabled == null ? false : isROStoreEnabled.booleanValue();
    }

}
