/*
 * Holds the allowCoreIngredient flag from config JSON, with an is-style getter and a setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoreIngredientConfigurations {

    /**
     * A primitive, so an absent key reads as false.
     */
    @SerializedName("allowCoreIngredient")
    @Expose
    private boolean allowCoreIngredient;

    public boolean isAllowCoreIngredient() {
        return allowCoreIngredient;
    }

    public void setAllowCoreIngredient(final boolean allowCoreIngredient) {
        this.allowCoreIngredient = allowCoreIngredient;
    }

}
