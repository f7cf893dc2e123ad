package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Same shape as the other bag fee classes; the annotation keys, not property names, must match the
 * config.
 */
data class BagFeeConfigurationIe (
    @c_2("productId")
    val productId: String,
    @c_2("productName")
    val productName:String,
    @c_2("productDescription")
    val productDescription:String
)
