/*
 * Maps the country keys "US", "CA" and "PR" to lists of dessert ID strings. Each getter hides
 * nulls by substituting an empty list when its key was absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareableDessertIdMapping {

    @SerializedName("US")
    @Expose
    private List<String> usShareableDessertIDs = null;
    @SerializedName("CA")
    @Expose
    private List<String> caShareableDessertIDs = null;

    @SerializedName("PR")
    @Expose
    private List<String> prShareableDessertIDs = null;

    /**
     * When the field is null, this returns a new empty list on every call, so changes to it are
     * not kept. For example, with no "CA" key, getCaShareableDessertIDs().add("x") is lost.
     */
    public List<String> getCaShareableDessertIDs() {
        return caShareableDessertIDs == null ? new ArrayList<>() : caShareableDessertIDs;
    }

    public List<String> getPrShareableDessertIDs() {
        return prShareableDessertIDs == null ? new ArrayList<>() : prShareableDessertIDs;
    }

    public List<String> getUsShareableDessertIDs() {
        return usShareableDessertIDs == null ? new ArrayList<>() : usShareableDessertIDs;
    }
}
