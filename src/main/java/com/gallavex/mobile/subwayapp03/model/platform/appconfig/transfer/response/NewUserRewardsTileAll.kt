package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Holds one tile per locale tag. No property has a default, so all eleven tiles must be supplied
 * when constructing. Adding a locale means adding a property with its tag.
 */
data class NewUserRewardsTileAll(
        @c_2("en-GB")
        val newUserRewardsTileENGB: NewUserRewardsTile,
        @c_2("en-IE")
        val newUserRewardsTileENIE: NewUserRewardsTile,
        @c_2("en-US")
        val newUserRewardsTileENUS: NewUserRewardsTile,
        @c_2("en-FI")
        val newUserRewardsTileENFI: NewUserRewardsTile,
        @c_2("fi-FI")
        val newUserRewardsTileFIFI: NewUserRewardsTile,
        @c_2("en-CA")
        val newUserRewardsTileENCA: NewUserRewardsTile,
        @c_2("fr-CA")
        val newUserRewardsTileFRCA: NewUserRewardsTile,
        @c_2("en-PR")
        val newUserRewardsTileENPR: NewUserRewardsTile,
        @c_2("es-PR")
        val newUserRewardsTileESPR: NewUserRewardsTile,
        @c_2("de-DE")
        val newUserRewardsTileDEDE: NewUserRewardsTile,  // German
        @c_2("en-DE")
        val newUserRewardsTileENDE: NewUserRewardsTile, // German English
)
