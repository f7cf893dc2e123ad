package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body

import kc.a_2
import kc.c_2

/**
 * Both values are mutable and non-null, and empty strings are accepted as they are.
 */
data class SessionApiBody(
    @a_2
    @c_2("host")
    var host: String,
    @a_2
    @c_2("sessionKey")
    var sessionKey: String
) {
}
