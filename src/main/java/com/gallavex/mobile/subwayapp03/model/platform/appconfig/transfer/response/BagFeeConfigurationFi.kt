package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Each field maps to the config key named in its annotation, so renaming a property does not
 * change the wire name; all three are non-null with no default.
 */
data class BagFeeConfigurationFi (
    @c_2("productId")
    val productId: String,
    @c_2("productName")
    val productName:String,
    @c_2("productDescription")
    val productDescription:String
    )
