/*
 * Holds two nested objects that Gson parses from the JSON keys fountainDrinks and hotSidesSoup.
 * Either is null when its key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuProductCategories {

    @SerializedName("fountainDrinks")
    @Expose
    private FountainDrinks fountainDrinksId;
    @SerializedName("hotSidesSoup")
    @Expose
    private HotSidesSoup hotSidesSoupId;

    /**
     *
     * @return
     * The fountainDrinksId
     */
    public FountainDrinks getFountainDrinksID() {
        return fountainDrinksId;
    }

    /**
     *
     * @param fountainDrinksId
     * The fountainDrinksId
     */
    public void setFountainDrinksID(FountainDrinks fountainDrinksId) {
        this.fountainDrinksId = fountainDrinksId;
    }

    /**
     *
     * @return
     * The hotSidesSoupId
     */
    public HotSidesSoup getHotSidesSoupID() {
        // Paired with setHotSidesSoup rather than a setHotSidesSoupID. Accessor names do not
        // affect parsing, which follows the hotSidesSoup key on the field.
        return hotSidesSoupId;
    }

    /**
     *
     * @param hotSidesSoupId
     * The hotSidesSoupId
     */
    public void setHotSidesSoup(HotSidesSoup hotSidesSoupId) {
        this.hotSidesSoupId = hotSidesSoupId;
    }

}
