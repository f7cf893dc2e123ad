/*
 * Maps cheese ID string lists from the keys US, CA, IE, FI, DE, PR and GB, with the same fields
 * and getters as CheeseMapping in this package.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheeseIdMapping {
    /**
     * No setters exist, so Gson reflection is the only writer; an absent key leaves its list null,
     * and callers get the stored list itself rather than a copy.
     */
    @SerializedName("US")
    @Expose
    private List<String> usCheeseIDs;
    @SerializedName("CA")
    @Expose
    private List<String> caCheeseIDs;
    @SerializedName("IE")
    @Expose
    private List<String> ieCheeseIDs;
    @SerializedName("FI")
    @Expose
    private List<String> fiCheeseIDs;
    @SerializedName("DE")
    @Expose
    private List<String> deCheeseIDs;
    @SerializedName("PR")
    @Expose
    private List<String> prCheeseIDs;
    @SerializedName("GB")
    @Expose
    private List<String> gbCheeseIDs;

    public List<String> getUsCheeseIDs() {
        return usCheeseIDs;
    }

    public List<String> getCaCheeseIDs() {
        return caCheeseIDs;
    }

    public List<String> getIeCheeseIDs() {
        return ieCheeseIDs;
    }

    public List<String> getFiCheeseIDs() {
        return fiCheeseIDs;
    }

    public List<String> getDeCheeseIDs() {
        return deCheeseIDs;
    }

    public List<String> getPrCheeseIDs() {
        return prCheeseIDs;
    }

    public List<String> getGbCheeseIDs() {
        return gbCheeseIDs;
    }

}
