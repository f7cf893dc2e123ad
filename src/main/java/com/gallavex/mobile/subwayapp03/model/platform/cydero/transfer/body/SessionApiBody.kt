/*
 * Request body that holds a host and a session key, serialized under JSON keys that match the
 * field names.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SessionApiBody(
    @Expose
    @SerializedName("host")
    var host: String,
    @Expose
    @SerializedName("sessionKey")
    var sessionKey: String
) {
}
