package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay

import kc.a_2
import kc.c_2

/**
 * Every field defaults to null, so an instance can be built with only the known parts of the
 * address. Equality and copy() cover all ten fields.
 */
data class BillingAddress (
    @a_2
    @c_2("address1" )
    var address1       : String? = null,
    @a_2
    @c_2( "address2" )
    var address2       : String? = null,
    @a_2
    @c_2( "address3" )
    var address3       : String? = null,
    @a_2
    @c_2( "administrativeArea" )
    var administrativeArea : String? = null,
    @a_2
    @c_2( "countryCode" )
    var countryCode    : String? = null,
    @a_2
    @c_2( "locality" )
    var locality       : String? = null,
    @a_2
    @c_2( "name" )
    var name           : String? = null,
    @a_2
    @c_2( "phoneNumber" )
    var phoneNumber    : String? = null,
    @a_2
    @c_2( "postalCode" )
    var postalCode     : String? = null,
    @a_2
    @c_2( "sortingCode" )
    var sortingCode    : String? = null
)
