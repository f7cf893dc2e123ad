/*
 * Holds the maintenance-page text, call-to-action label, url and availability flag that Gson reads
 * from a reply.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.google.gson.annotations.SerializedName;

public class MaintenancePageResponse{

    @SerializedName("body")
    public String body;

    @SerializedName("primaryCTA")
    public String primaryCta;

    @SerializedName("title")
    public String title;

    @SerializedName("appUnavailable")
    private Boolean appUnavailable;

    @SerializedName("url")
    public String url;

    /**
     * Treats an absent or null appUnavailable as false, so callers get a plain boolean.
     */
    public boolean isAppUnavailable() {
        return appUnavailable == null ? false : appUnavailable;
    }
}
