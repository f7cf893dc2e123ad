package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay

import kc.a_2
import kc.c_2

/**
 * Unlike BillingAddress, every field here is required and non-null, so absent parts still need a
 * string value.
 */
data class GpayAddressInfo(
    @a_2
    @c_2( "address1")
    var address1 : String,
    @a_2
    @c_2( "address2")
    var address2 : String,
    @a_2
    @c_2( "city")
    var city : String,
    @a_2
    @c_2( "state")
    var state : String,
    @a_2
    @c_2( "country")
    var country : String,
    @a_2
    @c_2( "zip")
    var zip : String

)
