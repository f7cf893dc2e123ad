package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Both fields default to an empty string, so a tile built without arguments has a blank title and
 * description.
 */
data class NewUserRewardsTile(
        @c_2("newUserRewardsTitle")
        val newUserRewardsTitle: String = "",
        @c_2("newUserRewardsDescription")
        val newUserRewardsDescription: String = ""
)
