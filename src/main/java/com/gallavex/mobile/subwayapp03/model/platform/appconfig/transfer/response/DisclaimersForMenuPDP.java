/*
 * Pairs two disclaimer objects parsed by Gson: the JSON key "Menu" fills a Menu and the key "PDP"
 * fills a PDP. The keys are capitalized and must match exactly, and either getter returns null
 * when its key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisclaimersForMenuPDP {

    @SerializedName("Menu")
    @Expose
    private Menu menuDisclaimerForUsCa;
    @SerializedName("PDP")
    @Expose
    private PDP pdpDisclaimerForUsCa;

    public Menu getMenuDisclaimerForUsCa() {
        return menuDisclaimerForUsCa;
    }

    public PDP getPdpDisclaimerForUsCa() {
        return pdpDisclaimerForUsCa;
    }

    public void setMenuDisclaimerForUsCa(Menu menuDisclaimerForUsCa) {
        this.menuDisclaimerForUsCa = menuDisclaimerForUsCa;
    }

    public void setPdpDisclaimerForUsCa(PDP pdpDisclaimerForUsCa) {
        this.pdpDisclaimerForUsCa = pdpDisclaimerForUsCa;
    }

}
