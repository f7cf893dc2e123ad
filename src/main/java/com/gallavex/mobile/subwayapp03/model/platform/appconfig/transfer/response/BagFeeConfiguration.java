/*
 * Groups the bag fee products the config lists per market, each under its own key and read by Gson
 * into its own type, next to the shared bagFeeConfig entry. The class holds no logic to pick among
 * them; it only stores and returns them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Take-away bag fee product per country; bagFeeConfig is the one used for any other country.
 */
public class BagFeeConfiguration {
    /**
     * No field has a default, so a market key missing from the config leaves its field null. Only
     * the five markets named here have their own field; any other per-market key in the JSON is
     * ignored by Gson.
     */
    @SerializedName("bagFeeConfigurationCa")
    @Expose
    private BagFeeConfigurationCa bagFeeConfigurationCa;
    @SerializedName("bagFeeConfigurationUs")
    @Expose
    private BagFeeConfigurationUs bagFeeConfigurationUs;
    @SerializedName("bagFeeConfigurationIe")
    @Expose
    private BagFeeConfigurationIe bagFeeConfigurationIe;
    @SerializedName("bagFeeConfigurationPr")
    @Expose
    private BagFeeConfigurationPr bagFeeConfigurationPr;
    @SerializedName("bagFeeConfigurationFi")
    @Expose
    private BagFeeConfigurationFi bagFeeConfigurationFi;
    /**
     * Typed as BagFeeConfig, which reads the same productId, productName and productDescription
     * keys as BagFeeConfigurationCa.
     */
    @SerializedName("bagFeeConfig")
    @Expose
    private BagFeeConfig bagFeeConfig;

    public BagFeeConfigurationCa getBagFeeConfigurationCa() {
        return bagFeeConfigurationCa;
    }

    public void setBagFeeConfigurationCa(BagFeeConfigurationCa bagFeeConfigurationCa) {
        this.bagFeeConfigurationCa = bagFeeConfigurationCa;
    }

    public BagFeeConfigurationUs getBagFeeConfigurationUs() {
        return bagFeeConfigurationUs;
    }

    public void setBagFeeConfigurationUs(BagFeeConfigurationUs bagFeeConfigurationUs) {
        this.bagFeeConfigurationUs = bagFeeConfigurationUs;
    }

    public BagFeeConfigurationIe getBagFeeConfigurationIe() {
        return bagFeeConfigurationIe;
    }

    public void setBagFeeConfigurationIe(BagFeeConfigurationIe bagFeeConfigurationIe) {
        this.bagFeeConfigurationIe = bagFeeConfigurationIe;
    }

    public BagFeeConfigurationPr getBagFeeConfigurationPr() {
        return bagFeeConfigurationPr;
    }

    public void setBagFeeConfigurationPr(BagFeeConfigurationPr bagFeeConfigurationPr) {
        this.bagFeeConfigurationPr = bagFeeConfigurationPr;
    }

    public BagFeeConfigurationFi getBagFeeConfigurationFi() {
        return bagFeeConfigurationFi;
    }

    public void setBagFeeConfigurationFi(BagFeeConfigurationFi bagFeeConfigurationFi) {
        this.bagFeeConfigurationFi = bagFeeConfigurationFi;
    }

    public BagFeeConfig getBagFeeConfig() {
        return bagFeeConfig;
    }

    public void setBagFeeConfig(BagFeeConfig bagFeeConfig) {
        this.bagFeeConfig = bagFeeConfig;
    }
}
