package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * The label is used verbatim, spaces and capitals included. Callers must handle a null
 * allergenData, which is the default.
 */
data class NutritionalDisclaimer(
        @c_2("Nutritional and Allergen Disclaimer")
        val allergenData: AllergenData? = null
)
