/*
 * Holds the risk details in a payment request body: the card, a session ID, the fulfillment
 * address, a value under the key "PENC", and the product details.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RiskInfo {
    @Expose
    @SerializedName("creditCard")
    var creditCard: String? = null

    @Expose
    @SerializedName("ddcSessionID")
    var ddcSessionID: String? = null

    @Expose
    @SerializedName("fulfillmentAddress")
    var fulfillmentAddress: FulfillmentAddress? = null

    /**
     * The property is named penc in Kotlin but goes to the JSON key "PENC".
     */
    @Expose
    @SerializedName("PENC")
    var penc: String? = null

    /**
     * This is private and lateinit, so setProductDetails is the only way to assign it, and its
     * backing field stays null until that call.
     */
    @Expose
    @SerializedName("productDetails")
    private lateinit var productDetails: List<Map<String, Any>>

    /**
     * Stores the list reference it receives, so later changes to the caller's list appear in the
     * serialized body.
     */
    fun setProductDetails(productDetails: List<Map<String, Any>>) {
        this.productDetails = productDetails
    }
}
