/*
 * Holds bread ID string lists for the same seven keys as the other mapping classes here: US, CA,
 * IE, FI, DE, PR and GB. Only getters exist, so the lists are set solely by Gson reflection during
 * parsing, and a missing key yields null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreadMapping {

    @Expose
    @SerializedName("US")
    private List<String> usBreadIDs;
    @Expose
    @SerializedName("CA")
    private List<String> caBreadIDs;
    @Expose
    @SerializedName("IE")
    private List<String> ieBreadIDs;
    @Expose
    @SerializedName("FI")
    private List<String> fiBreadIDs;
    @Expose
    @SerializedName("DE")
    private List<String> deBreadIDs;
    @Expose
    @SerializedName("PR")
    private List<String> prBreadIDs;
    @Expose
    @SerializedName("GB")
    private List<String> gbBreadIDs;

    /**
     * Returns the stored list itself, so edits made by the caller change this object's state.
     */
    public List<String> getUsBreadIDs() {
        return usBreadIDs;
    }

    public List<String> getCaBreadIDs() {
        return caBreadIDs;
    }

    public List<String> getIeBreadIDs() {
        return ieBreadIDs;
    }

    public List<String> getFiBreadIDs() {
        return fiBreadIDs;
    }

    public List<String> getDeBreadIDs() {
        return deBreadIDs;
    }

    public List<String> getPrBreadIDs() {
        return prBreadIDs;
    }

    public List<String> getGbBreadIDs() {
        return gbBreadIDs;
    }

}
