package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Fields are non-null without defaults, so a construction must supply all three values.
 */
data class BagFeeConfigurationPr (
    @c_2("productId")
    val productId: String,
    @c_2("productName")
    val productName:String,
    @c_2("productDescription")
    val productDescription:String
)
