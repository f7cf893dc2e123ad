/*
 * Reads five benefit headline strings from the configuration keys benefits1 to benefits5.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor, so Gson keeps the
 * empty-string defaults for absent keys but stores explicit JSON nulls.
 */
data class BenefitsTitle(
    @SerializedName("benefits1")
    val benefitOne: String? = "",
    @SerializedName("benefits2")
    val benefitTwo: String? = "",
    @SerializedName("benefits3")
    val benefitsThree: String? = "",
    @SerializedName("benefits4")
    val benefitsFour: String? = "",
    @SerializedName("benefits5")
    val benefitsFive: String? = ""
)
