/*
 * Holds one flag from the "enableGuestCheckoutFlow" key as a boxed Boolean. The getter returns
 * null when the key is missing, and unboxing that null throws NullPointerException.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnableGuestCheckout {

    @SerializedName("enableGuestCheckoutFlow")
    @Expose
    private Boolean enableGuestCheckoutFlow;

    public Boolean getEnableGuestCheckoutFlow() {
        return enableGuestCheckoutFlow;
    }

    public void setEnableGuestCheckoutFlow(Boolean enableGuestCheckoutFlow) {
        this.enableGuestCheckoutFlow = enableGuestCheckoutFlow;
    }

}
