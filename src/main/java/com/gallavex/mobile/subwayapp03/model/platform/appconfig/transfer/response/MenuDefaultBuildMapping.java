/*
 * Groups four nested objects that Gson reads from the JSON keys fountainDrinks, hotDrinks,
 * macAndCheese and soupsSides. Each field has a getter and setter pair. Any key absent from the
 * JSON leaves its field null, so a caller must check the nested object before reading ids from it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuDefaultBuildMapping {

    @SerializedName("fountainDrinks")
    @Expose
    private FountainDrinksBuildId fountainDrinksBuildIdForUsCa;
    @SerializedName("hotDrinks")
    @Expose
    private HotDrinksBuildId hotDrinksBuildIdForUsCa;
    /**
     * Parsing follows the key macAndCheese. The accessors are named getMacAndCheeseBuildId and
     * setMacAndCheeseBuildId, unlike the field, and renaming them does not affect Gson, which
     * reads the field directly.
     */
    @SerializedName("macAndCheese")
    @Expose
    private MacAndCheeseBuildId macAndCheeseBuildIdMapping;
    @SerializedName("soupsSides")
    @Expose
    private SoupsSidesBuildId soupsSidesBuildIdForUsCa;

    /**
     *
     * @return
     * The fountainDrinksBuildIdForUsCa
     */
    public FountainDrinksBuildId getFountainDrinksBuildIdForUsCa() {
        return fountainDrinksBuildIdForUsCa;
    }

    /**
     *
     * @param fountainDrinksBuildIdForUsCa
     * The fountainDrinksBuildIdForUsCa
     */
    public void setFountainDrinksBuildIdForUsCa(FountainDrinksBuildId fountainDrinksBuildIdForUsCa) {
        this.fountainDrinksBuildIdForUsCa = fountainDrinksBuildIdForUsCa;
    }

    /**
     *
     * @return
     * The hotDrinksBuildIdForUsCa
     */
    public HotDrinksBuildId getHotDrinksBuildIdForUsCa() {
        return hotDrinksBuildIdForUsCa;
    }

    /**
     *
     * @param hotDrinksBuildIdForUsCa
     * The hotDrinksBuildIdForUsCa
     */
    public void setHotDrinksBuildIdForUsCa(HotDrinksBuildId hotDrinksBuildIdForUsCa) {
        this.hotDrinksBuildIdForUsCa = hotDrinksBuildIdForUsCa;
    }

    /**
     *
     * @return
     * The macAndCheeseBuildIdMapping
     */
    public MacAndCheeseBuildId getMacAndCheeseBuildId() {
        // The returned MacAndCheeseBuildId holds CA and US as nullable Integer values but FI as a
        // primitive int. A missing FI therefore reads as 0, while a missing CA or US reads as
        // null.
        return macAndCheeseBuildIdMapping;
    }

    /**
     *
     * @param macAndCheeseBuildIdMapping
     * The macAndCheeseBuildIdMapping
     */
    public void setMacAndCheeseBuildId(MacAndCheeseBuildId macAndCheeseBuildIdMapping) {
        this.macAndCheeseBuildIdMapping = macAndCheeseBuildIdMapping;
    }

    /**
     *
     * @return
     * The soupsSidesBuildIdForUsCa
     */
    public SoupsSidesBuildId getSoupsSidesBuildIdForUsCa() {
        return soupsSidesBuildIdForUsCa;
    }

    /**
     *
     * @param soupsSidesBuildIdForUsCa
     * The soupsSidesBuildIdForUsCa
     */
    public void setSoupsSidesBuildIdForUsCa(SoupsSidesBuildId soupsSidesBuildIdForUsCa) {
        this.soupsSidesBuildIdForUsCa = soupsSidesBuildIdForUsCa;
    }

}
