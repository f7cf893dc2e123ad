/*
 * Gson maps these two bottle deposit product-page texts: one for when the price includes the
 * deposit, one for when it excludes it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig

import com.google.gson.annotations.SerializedName

data class BottleDepositPDPDescription(
    @SerializedName("priceIncluded") val priceIncluded: String,
    @SerializedName("priceExcluded") val priceExcluded: String)
