/*
 * Carries the disclaimer text and ingredient ID found under the "CA" entry. The keys are
 * PascalCase ("DisclaimerText", "IngredientID") and must match exactly. Both values stay strings,
 * so the ID is not parsed, and each is null when its key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NutritionAllergenSOTCA {

    @Expose
    @SerializedName("DisclaimerText")
    private String disclaimerText;

    @Expose
    @SerializedName("IngredientID")
    private String ingredientID;

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public String getIngredientID() {
        return ingredientID;
    }

    public void setDisclaimerText( String disclaimerText ) {
        this.disclaimerText = disclaimerText;
    }

    public void setIngredientID( String ingredientID ) {
        this.ingredientID = ingredientID;
    }
}
