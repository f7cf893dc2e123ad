package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Property names differ from keys ("benefits1" maps to benefitOne); each defaults to an empty
 * string but still accepts null.
 */
data class BenefitsTitle(
    @c_2("benefits1")
    val benefitOne: String? = "",
    @c_2("benefits2")
    val benefitTwo: String? = "",
    @c_2("benefits3")
    val benefitsThree: String? = "",
    @c_2("benefits4")
    val benefitsFour: String? = "",
    @c_2("benefits5")
    val benefitsFive: String? = ""
)
