/*
 * Maps seven country keys, US, CA, IE, FI, DE, PR and GB, to lists of cheese ID strings; its shape
 * matches CheeseIdMapping field for field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheeseMapping {

    /**
     * Annotation values, not field names, choose the JSON key. Lists stay null when their key is
     * missing and are returned by reference, so a change made by a caller stays in this object.
     */
    @Expose
    @SerializedName("US")
    private List<String> usCheeseIDs;
    @Expose
    @SerializedName("CA")
    private List<String> caCheeseIDs;
    @Expose
    @SerializedName("IE")
    private List<String> ieCheeseIDs;
    @Expose
    @SerializedName("FI")
    private List<String> fiCheeseIDs;
    @Expose
    @SerializedName("DE")
    private List<String> deCheeseIDs;
    @Expose
    @SerializedName("PR")
    private List<String> prCheeseIDs;
    @Expose
    @SerializedName("GB")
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
