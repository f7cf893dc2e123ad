/*
 * Pairs a Special list with a default ImageConfig, read from JSON keys special and default.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

data class ImageConfigSelector(

    @SerializedName("special")
    val special: List<Special>,
    @SerializedName("default")
    val default: ImageConfig
)
