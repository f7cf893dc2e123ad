package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

/**
 * No SerializedName annotations here, so any JSON mapping relies on the property names exactly as spelled,
 * including businessRegistratinNumber.
 */
data class Impressum(
    val registrationCourt: String,
    val emailAddress: String,
    val telephoneNumber: String,
    val businessRegistratinNumber: String,
    val registeredBusinessAddress: String,
    val appOwnerName: String,
    val vatID: String
)
