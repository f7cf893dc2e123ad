/*
 * Maps one bag-fee product entry from the app configuration JSON onto three strings, keyed
 * productId, productName and productDescription.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

data class BagFeeConfigurationFi (
    @SerializedName("productId")
    val productId: String,
    @SerializedName("productName")
    val productName:String,
    @SerializedName("productDescription")
    val productDescription:String
    )
