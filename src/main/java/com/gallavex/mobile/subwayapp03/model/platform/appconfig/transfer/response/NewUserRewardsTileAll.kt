/*
 * Groups one NewUserRewardsTile per locale, each read from the JSON key for that locale code, such
 * as en-GB or fr-CA. A caller picks a tile by reading the field for the locale it needs.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson cannot use a no-arg constructor and builds the object
 * without running Kotlin's constructor; a locale missing from the JSON then leaves its field null.
 */
data class NewUserRewardsTileAll(
        @SerializedName("en-GB")
        val newUserRewardsTileENGB: NewUserRewardsTile,
        @SerializedName("en-IE")
        val newUserRewardsTileENIE: NewUserRewardsTile,
        @SerializedName("en-US")
        val newUserRewardsTileENUS: NewUserRewardsTile,
        @SerializedName("en-FI")
        val newUserRewardsTileENFI: NewUserRewardsTile,
        @SerializedName("fi-FI")
        val newUserRewardsTileFIFI: NewUserRewardsTile,
        @SerializedName("en-CA")
        val newUserRewardsTileENCA: NewUserRewardsTile,
        @SerializedName("fr-CA")
        val newUserRewardsTileFRCA: NewUserRewardsTile,
        @SerializedName("en-PR")
        val newUserRewardsTileENPR: NewUserRewardsTile,
        @SerializedName("es-PR")
        val newUserRewardsTileESPR: NewUserRewardsTile,
        @SerializedName("de-DE")
        val newUserRewardsTileDEDE: NewUserRewardsTile,  // German
        @SerializedName("en-DE")
        val newUserRewardsTileENDE: NewUserRewardsTile, // German English
)
