/*
 * Maps one bag-fee product entry from the app configuration JSON onto its productId, productName
 * and productDescription strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson allocates this without running one, so a missing key
 * leaves its non-null field null.
 */
data class BagFeeConfigurationUs (
    @SerializedName("productId")
    val productId: String,
    @SerializedName("productName")
    val productName:String,
    @SerializedName("productDescription")
    val productDescription:String
)
