/*
 * Gson-mapped entry for one third-party delivery provider, holding an icon, a link and a provider
 * name as plain strings; DeliveryProviders keeps a list of these.
 */
package com.gallavex.mobile.subwayapp03.model.platform.launchdarkly;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdPartyDeliveryProviders {
    /**
     * No format check is made on icon or link; whatever string the JSON holds is stored.
     */
    @Expose
    @SerializedName(value = "icon")
    private String icon;
    @Expose
    @SerializedName(value = "link")
    private String link;
    @Expose
    @SerializedName(value = "provider")
    private String provider;

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getProvider() {
        return provider;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
