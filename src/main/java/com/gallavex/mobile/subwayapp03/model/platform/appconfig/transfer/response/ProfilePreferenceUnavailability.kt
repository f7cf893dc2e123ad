package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Unlike the tile classes, there are no defaults here: all three alert strings must be given and
 * are non-null.
 */
data class ProfilePreferenceUnavailability(
    @c_2("alertMessage")
    val alertMessage: String,
    @c_2("alertCTATitle")
    val alertCTATitle: String,
    @c_2("alertTitle")
    val alertTitle: String
)
