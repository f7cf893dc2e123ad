/*
 * Carries the title, message and alertCTATitle text of an alert, each filled by Gson from the JSON
 * key of the same name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

data class ProfilePreferenceUnavailability(
    @SerializedName("alertMessage")
    val alertMessage: String,
    @SerializedName("alertCTATitle")
    val alertCTATitle: String,
    @SerializedName("alertTitle")
    val alertTitle: String
)
