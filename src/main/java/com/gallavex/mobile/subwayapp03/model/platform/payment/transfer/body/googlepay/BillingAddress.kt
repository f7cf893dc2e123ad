/*
 * Holds address parts that are all nullable, each under a JSON key matching its property, in the
 * Google Pay body package.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so BillingAddress() with no arguments is valid and callers can set
 * only the parts they have. Data class equality compares all ten fields, so two addresses that
 * differ only in sortingCode are not equal.
 */
data class BillingAddress (
    @Expose
    @SerializedName("address1" )
    var address1       : String? = null,
    @Expose
    @SerializedName( "address2" )
    var address2       : String? = null,
    @Expose
    @SerializedName( "address3" )
    var address3       : String? = null,
    @Expose
    @SerializedName( "administrativeArea" )
    var administrativeArea : String? = null,
    @Expose
    @SerializedName( "countryCode" )
    var countryCode    : String? = null,
    @Expose
    @SerializedName( "locality" )
    var locality       : String? = null,
    @Expose
    @SerializedName( "name" )
    var name           : String? = null,
    @Expose
    @SerializedName( "phoneNumber" )
    var phoneNumber    : String? = null,
    @Expose
    @SerializedName( "postalCode" )
    var postalCode     : String? = null,
    @Expose
    @SerializedName( "sortingCode" )
    var sortingCode    : String? = null
)
