package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Identical fields to the other bag fee classes; equality compares all three values.
 */
data class BagFeeConfigurationUs (
    @c_2("productId")
    val productId: String,
    @c_2("productName")
    val productName:String,
    @c_2("productDescription")
    val productDescription:String
)
