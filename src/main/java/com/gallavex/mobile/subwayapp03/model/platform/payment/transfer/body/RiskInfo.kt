package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body

import kc.a_2
import kc.c_2

class RiskInfo {
    @a_2
    @c_2("creditCard")
    var creditCard: String? = null

    @a_2
    @c_2("ddcSessionID")
    var ddcSessionID: String? = null

    @a_2
    @c_2("fulfillmentAddress")
    var fulfillmentAddress: FulfillmentAddress? = null

    @a_2
    @c_2("PENC")
    var penc: String? = null

    @a_2
    @c_2("productDetails")
    private lateinit var productDetails: List<Map<String, Any>>

    /**
     * productDetails is private and lateinit, so this setter is its only assignment. Reading it
     * before this call throws UninitializedPropertyAccessException.
     */
    fun setProductDetails(productDetails: List<Map<String, Any>>) {
        this.productDetails = productDetails
    }
}
