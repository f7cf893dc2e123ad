/*
 * Describes one product entry with name, id and disclaimer strings taken from the matching JSON
 * keys. SideKickProductConfigurations stores these entries as map values.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SideKicProductIdData {
    /**
     * The public name field has no getter or setter, so callers read or write it directly. All
     * three fields stay null when their key is absent.
     */
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("disclaimer")
    @Expose
    public String disclaimer;

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getId() {
        return id;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setId(String id) {
        this.id = id;
    }

}
