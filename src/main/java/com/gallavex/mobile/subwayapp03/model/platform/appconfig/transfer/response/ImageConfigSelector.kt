package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Both lists are non-null in Kotlin; default is the ImageConfig used alongside the special
 * entries.
 */
data class ImageConfigSelector(

    @c_2("special")
    val special: List<Special>,
    @c_2("default")
    val default: ImageConfig
)
