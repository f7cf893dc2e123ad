package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Each field maps to the short JSON key given in its c_2 annotation. Defaults apply only when
 * constructed in Kotlin without that argument; pgrv, rdeg and clid have no default, so callers
 * must pass them, even as null.
 */
data class ImageConfig(
    @c_2("mediaTypeId")
    val mediaTypeId: List<Int>? = null,
    @c_2("prid")
    val prid: String? = "SubCropBgd",
    @c_2("grv")
    val gravity: String? = "Center",
    @c_2("cwd")
    val cwd: Int? = null,
    @c_2("cht")
    val cht: Int? = null,
    @c_2("hofs")
    val hofs: Int? = null,
    @c_2("vofs")
    val vofs: Int? = null,
    @c_2("op")
    val op: String? = "png",
    @c_2("wd")
    val wd: Int? = null,
    @c_2("ht")
    val ht: Int? = null,
    @c_2("bwd")
    val bwd: Int? = null,
    @c_2("bht")
    val bht: Int? = null,
    @c_2("bclr")
    val bclr: String? = "#FFFFFF",
    @c_2("pgrv")
    val pgrv : String?,
    @c_2("phofs")
    val phofs: Int? = null,
    @c_2("pvofs")
    val pvofs: Int? = null,
    @c_2("rdeg")
    val rdeg : Int?,
    @c_2("clid")
    val clid : String?,
)
