/*
 * Holds three two-level lookup tables that Gson reads, one for each of the JSON keys
 * fountainDrinks, hotDrinks and soupsSides. Each table maps an outer string key to an inner map
 * from string to integer. A missing JSON key leaves its table null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuBuildSortOrder {

    /**
     * Example: the JSON {"fountainDrinks":{"A":{"B":2}}} makes
     * getFountainDrinks().get("A").get("B") equal 2. A missing outer or inner key yields null from
     * get.
     */
    @SerializedName("fountainDrinks")
    @Expose
    private Map<String, Map<String, Integer>> fountainDrinks;
    @SerializedName("hotDrinks")
    @Expose
    private Map<String, Map<String, Integer>> hotDrinks;
    @SerializedName("soupsSides")
    @Expose
    private Map<String, Map<String, Integer>> soupsSides;

    /**
     * 
     * @return
     *     The fountainDrinks
     */
    public Map<String, Map<String, Integer>> getFountainDrinks() {
        // Returns the map Gson built, not a copy, so changes made through it are seen by every
        // holder of this object.
        return fountainDrinks;
    }

    /**
     * 
     * @param fountainDrinks
     *     The fountainDrinks
     */
    public void setFountainDrinks(Map<String, Map<String, Integer>> fountainDrinks) {
        this.fountainDrinks = fountainDrinks;
    }

    /**
     * 
     * @return
     *     The hotDrinks
     */
    public Map<String, Map<String, Integer>> getHotDrinks() {
        return hotDrinks;
    }

    /**
     * 
     * @param hotDrinks
     *     The hotDrinks
     */
    public void setHotDrinks(Map<String, Map<String, Integer>> hotDrinks) {
        this.hotDrinks = hotDrinks;
    }

    /**
     * 
     * @return
     *     The soupsSides
     */
    public Map<String, Map<String, Integer>> getSoupsSides() {
        return soupsSides;
    }

    /**
     * 
     * @param soupsSides
     *     The soupsSides
     */
    public void setSoupsSides(Map<String, Map<String, Integer>> soupsSides) {
        this.soupsSides = soupsSides;
    }


}
