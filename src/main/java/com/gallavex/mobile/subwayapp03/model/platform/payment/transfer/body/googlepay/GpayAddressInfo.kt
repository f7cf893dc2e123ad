/*
 * Holds an address as six non-null strings, each serialized under a JSON key that matches its
 * property name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * None of the six fields has a default, so Kotlin callers must pass every one, including address2,
 * even when it is blank.
 */
data class GpayAddressInfo(
    @Expose
    @SerializedName( "address1")
    var address1 : String,
    @Expose
    @SerializedName( "address2")
    var address2 : String,
    @Expose
    @SerializedName( "city")
    var city : String,
    @Expose
    @SerializedName( "state")
    var state : String,
    @Expose
    @SerializedName( "country")
    var country : String,
    @Expose
    @SerializedName( "zip")
    var zip : String

)
