package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the short JSON key given in its SerializedName annotation. Defaults apply only when
 * constructed in Kotlin without that argument; pgrv, rdeg and clid have no default, so callers
 * must pass them, even as null.
 */
data class ImageConfig(
    @SerializedName("mediaTypeId")
    val mediaTypeId: List<Int>? = null,
    @SerializedName("prid")
    val prid: String? = "SubCropBgd",
    @SerializedName("grv")
    val gravity: String? = "Center",
    @SerializedName("cwd")
    val cwd: Int? = null,
    @SerializedName("cht")
    val cht: Int? = null,
    @SerializedName("hofs")
    val hofs: Int? = null,
    @SerializedName("vofs")
    val vofs: Int? = null,
    @SerializedName("op")
    val op: String? = "png",
    @SerializedName("wd")
    val wd: Int? = null,
    @SerializedName("ht")
    val ht: Int? = null,
    @SerializedName("bwd")
    val bwd: Int? = null,
    @SerializedName("bht")
    val bht: Int? = null,
    @SerializedName("bclr")
    val bclr: String? = "#FFFFFF",
    @SerializedName("pgrv")
    val pgrv : String?,
    @SerializedName("phofs")
    val phofs: Int? = null,
    @SerializedName("pvofs")
    val pvofs: Int? = null,
    @SerializedName("rdeg")
    val rdeg : Int?,
    @SerializedName("clid")
    val clid : String?,
)
