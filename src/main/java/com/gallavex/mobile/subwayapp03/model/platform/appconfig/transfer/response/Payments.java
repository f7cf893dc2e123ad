/*
 * Holds on/off switches for Google Pay, CUP, JCB and PayPal. All four are primitive booleans, so a
 * missing key leaves the option false rather than null. Accessor names are mixed: Google Pay and
 * PayPal use getIs..., CUP and JCB use is..., and all setters drop the "is" prefix.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payments {

    @Expose
    @SerializedName("isGooglePayEnabled")
    private boolean isGooglePayEnabled;

    @Expose
    @SerializedName("isCUPEnabled")
    private boolean isCUPEnabled;

    @Expose
    @SerializedName("isJCBEnabled")
    private boolean isJCBEnabled;

    @Expose
    @SerializedName("isPayPalEnabled")
    private boolean isPayPalEnabled;

    public boolean getIsGooglePayEnabled() {
        return isGooglePayEnabled;
    }

    public boolean getIsPayPalEnabled() {
        return isPayPalEnabled;
    }

    public boolean isCUPEnabled() {
        return isCUPEnabled;
    }

    public boolean isJCBEnabled() {
        return isJCBEnabled;
    }

    public void setCUPEnabled( boolean isCUPEnabled ) {
        this.isCUPEnabled = isCUPEnabled;
    }

    public void setGooglePayEnabled( boolean isGooglePayEnabled ) {
        this.isGooglePayEnabled = isGooglePayEnabled;
    }

    public void setJCBEnabled( boolean isJCBEnabled ) {
        this.isJCBEnabled = isJCBEnabled;
    }

    public void setPayPalEnabled( boolean isPayPalEnabled ) {
        this.isPayPalEnabled = isPayPalEnabled;
    }
}
