/*
 * Gson-bound group of six nested objects, each read from the JSON key that matches its field name.
 * None of the fields has an initializer, so a key missing from the JSON makes its getter return
 * null, and callers must check before reading the nested object. Getters and setters only read and
 * replace references, with no copying or validation.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureFlags {

    /**
     * Gson builds each nested object from the JSON object under its key, using that type's own
     * annotations.
     */
    @SerializedName("curbside")
    @Expose
    private Curbside curbside;
    @SerializedName("delivery")
    @Expose
    private Delivery delivery;
    @SerializedName("driveThru")
    @Expose
    private DriveThru driveThru;
    @SerializedName("showPayPalBanner")
    @Expose
    private ShowPayPalBanner showPayPalBanner;
    @SerializedName("scanAndPay")
    @Expose
    private ScanAndPay scanAndPay;
    @SerializedName("catering")
    @Expose
    private Catering catering;

    public Catering getCatering() {
        return catering;
    }

    /**
     * 
     * @return
     *     The curbside
     */
    public Curbside getCurbside() {
        return curbside;
    }

    /**
     * Passing null here leaves getCatering returning null, exactly as when the key is absent from
     * the JSON.
     */
    public void setCatering( Catering  catering) {
        this.catering =  catering;
    }

    /**
     * 
     * @param curbside
     *     The curbside
     */
    public void setCurbside(Curbside curbside) {
        this.curbside = curbside;
    }

    /**
     * 
     * @return
     *     The delivery
     */
    public Delivery getDelivery() {
        return delivery;
    }

    /**
     * 
     * @param delivery
     *     The delivery
     */
    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    /**
     * 
     * @return
     *     The driveThru
     */
    public DriveThru getDriveThru() {
        return driveThru;
    }

    /**
     * 
     * @param driveThru
     *     The driveThru
     */
    public void setDriveThru(DriveThru driveThru) {
        this.driveThru = driveThru;
    }

    public ShowPayPalBanner getShowPayPalBanner() {
        return showPayPalBanner;
    }

    public void setShowPayPalBanner(ShowPayPalBanner showPayPalBanner) {
        this.showPayPalBanner = showPayPalBanner;
    }

    public ScanAndPay getScanAndPay() {
        return scanAndPay;
    }

    public void setScanAndPay(ScanAndPay scanAndPay) {
        this.scanAndPay = scanAndPay;
    }
}
