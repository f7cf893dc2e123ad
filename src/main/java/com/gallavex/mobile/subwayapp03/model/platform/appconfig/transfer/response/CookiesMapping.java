/*
 * Maps six keys, US, CA, IE, FI, DE and GB, to lists of integer cookie IDs; unlike the bread and
 * cheese mappings it has no PR entry.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CookiesMapping {

    /**
     * Because the lists hold Integer, a fractional number in the JSON array makes Gson fail the
     * parse.
     */
    @Expose
    @SerializedName("US")
    private List<Integer> usCookieIDs;
    @Expose
    @SerializedName("CA")
    private List<Integer> caCookieIDs;
    @Expose
    @SerializedName("IE")
    private List<Integer> ieCookieIDs;
    @Expose
    @SerializedName("FI")
    private List<Integer> fiCookieIDs;
    @Expose
    @SerializedName("DE")
    private List<Integer> deCookieIDs;
    @Expose
    @SerializedName("GB")
    private List<Integer> gbCookieIDs;

    public List<Integer> getUsCookieIDs() {
        return usCookieIDs;
    }

    public List<Integer> getCaCookieIDs() {
        return caCookieIDs;
    }

    /**
     * This getter name ends in Ids, not IDs like its siblings.
     */
    public List<Integer> getIeCookieIds() {
        return ieCookieIDs;
    }

    public List<Integer> getFiCookieIDs() {
        return fiCookieIDs;
    }

    public List<Integer> getDeCookieIDs() {
        return deCookieIDs;
    }

    public List<Integer> getGbCookieIDs() {
        return gbCookieIDs;
    }

}
