/*
 * Holds the title and description of a new-user rewards tile, filled by Gson from JSON; both
 * default to empty strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

data class NewUserRewardsTile(
        @SerializedName("newUserRewardsTitle")
        val newUserRewardsTitle: String = "",
        @SerializedName("newUserRewardsDescription")
        val newUserRewardsDescription: String = ""
)
