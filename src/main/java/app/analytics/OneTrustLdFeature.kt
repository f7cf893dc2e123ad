/*
 * Gson model holding one optional status, read from the JSON key "status".
 */
package app.analytics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneTrustLdFeature(
    @Expose
    @SerializedName("status")
    val status : String? = null
)
