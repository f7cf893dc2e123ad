/*
 * Holds one list of category id strings for each country-code JSON key CA, US, DE, FI, GB and IE,
 * filled by Gson. The class has getters only, so the lists come solely from parsing. A key missing
 * from the JSON makes its getter return null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuCategorySorting {

    /**
     * Annotation order has no effect. The JSON key CA alone decides which list lands here.
     */
    @Expose
    @SerializedName("CA")
    private List<String> caMenuCategoryIDs;
    @Expose
    @SerializedName("US")
    private List<String> usMenuCategoryIds;
    @Expose
    @SerializedName("DE")
    private List<String> deMenuCategoryIDs;
    @Expose
    @SerializedName("FI")
    private List<String> fiMenuCategoryIDs;
    @Expose
    @SerializedName("GB")
    private List<String> gbMenuCategoryIDs;
    @Expose
    @SerializedName("IE")
    private List<String> ieMenuCategoryIDs;
    /**
     * 
     * @return
     *     The caMenuCategoryIDs
     */
    public List<String> getCaMenuCategoryIDs() {
        return caMenuCategoryIDs;
    }

    /**
     * 
     * @return
     *     The usMenuCategoryIds
     */
    public List<String> getUsMenuCategoryIds() {
        // This method name ends in Ids while its siblings end in IDs, so callers must use the
        // exact spelling.
        return usMenuCategoryIds;
    }


    /**
     * 
     * @return
     *     The deMenuCategoryIDs
     */
    public List<String> getDeMenuCategoryIDs() {
        return deMenuCategoryIDs;
    }


    public List<String> getFiMenuCategoryIDs() {
        return fiMenuCategoryIDs;
    }

    public List<String> getGbMenuCategoryIDs() {
        return gbMenuCategoryIDs;
    }

    public List<String> getIeMenuCategoryIDs() {
        return ieMenuCategoryIDs;
    }
}
