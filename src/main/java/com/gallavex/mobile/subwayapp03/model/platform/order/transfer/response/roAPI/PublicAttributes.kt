/*
 * Holds four plain registration and contact strings; with no annotations, Gson matches JSON keys
 * to the property names.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI

data class PublicAttributes(
    val registrationCourt: String,
    val emailAddress: String,
    val telephoneNumber: String,
    val businessRegistrationNumber: String
)
