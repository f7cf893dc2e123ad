package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig

import kc.c_2

/**
 * Holds two description texts, one for when the deposit price is included and one for when it is
 * excluded.
 */
data class BottleDepositPDPDescription(
    @c_2("priceIncluded") val priceIncluded: String,
    @c_2("priceExcluded") val priceExcluded: String)
