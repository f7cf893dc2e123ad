/*
 * Groups two nested configuration objects that Gson reads from the production and sandbox keys of
 * a JSON object. Either field is null when its key is missing, so a caller that picks one of them
 * must check for null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyWalletConfig {

    @SerializedName("production")
    @Expose
    private Production production;
    /**
     * Filled from the sandbox key independently of production.
     */
    @SerializedName("sandbox")
    @Expose
    private Sandbox sandbox;

    /**
     * 
     * @return
     *     The production
     */
    public Production getProduction() {
        return production;
    }

    /**
     * 
     * @param production
     *     The production
     */
    public void setProduction(Production production) {
        this.production = production;
    }

    /**
     * 
     * @return
     *     The sandbox
     */
    public Sandbox getSandbox() {
        return sandbox;
    }

    /**
     * 
     * @param sandbox
     *     The sandbox
     */
    public void setSandbox(Sandbox sandbox) {
        this.sandbox = sandbox;
    }

}
