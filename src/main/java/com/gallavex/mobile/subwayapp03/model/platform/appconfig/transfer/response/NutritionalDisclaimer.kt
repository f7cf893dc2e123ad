/*
 * Wraps the AllergenData stored under a JSON key that contains spaces; the field stays null when
 * that key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

data class NutritionalDisclaimer(
        @SerializedName("Nutritional and Allergen Disclaimer")
        val allergenData: AllergenData? = null
)
