/*
 * Groups allergen disclaimer settings by market, mapping the JSON keys "CA" and "US" to two
 * separate types that share the same layout. A getter returns null when its key is missing from
 * the response, so callers check it before reading the disclaimer or ingredient ID.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NutritionAllergenSOT {

    @Expose
    @SerializedName("CA")
    private NutritionAllergenSOTCA nutritionAllergenSOTCA;

    @Expose
    @SerializedName("US")
    private NutritionAllergenSOTUS nutritionAllergenSOTUS;

    public NutritionAllergenSOTCA getNutritionAllergenSOTCA() {
        return nutritionAllergenSOTCA;
    }

    public NutritionAllergenSOTUS getNutritionAllergenSOTUS() {
        return nutritionAllergenSOTUS;
    }

    public void setNutritionAllergenSOTCA( NutritionAllergenSOTCA nutritionAllergenSOTCA ) {
        this.nutritionAllergenSOTCA = nutritionAllergenSOTCA;
    }

    public void setNutritionAllergenSOTUS( NutritionAllergenSOTUS nutritionAllergenSOTUS ) {
        this.nutritionAllergenSOTUS = nutritionAllergenSOTUS;
    }
}
