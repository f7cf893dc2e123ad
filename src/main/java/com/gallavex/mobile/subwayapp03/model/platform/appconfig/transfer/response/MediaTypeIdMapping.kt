/*
 * Holds the part of an app-config response that pairs each named image slot with its own
 * ImageConfigSelector, filled by Gson from a JSON object. Each property reads the JSON key given
 * in its @SerializedName rather than its Kotlin name, so all 25 selectors arrive in one parse and
 * callers pick the one for the slot they draw.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import com.google.gson.annotations.SerializedName

/**
 * JSON keys and property names differ in case and spelling: "Bestseller" is read into bestSeller
 * and "PDPIngredients" into pdpIngredients. Renaming a property leaves parsing unchanged, but
 * editing an annotation string changes which JSON field fills it. As a data class, equality and
 * copy cover all 25 selectors.
 */
data class MediaTypeIdMapping(
    @SerializedName("MenuHero")
    val menuHero: ImageConfigSelector,

    @SerializedName("MenuTile")
    val menuTile: ImageConfigSelector,

    @SerializedName("SubMenuTile")
    val subMenuTile: ImageConfigSelector,

    @SerializedName("SubMenuDrinksCookieTile")
    val subMenuDrinksCookieTile: ImageConfigSelector,

    @SerializedName("PDPIngredients")
    val pdpIngredients: ImageConfigSelector,

    @SerializedName("MIAMChoice")
    val miamChoice: ImageConfigSelector,

    @SerializedName("MIAMChoiceNested")
    val miamChoiceNested: ImageConfigSelector,

    @SerializedName("Upsell")
    val upsell: ImageConfigSelector,

    @SerializedName("QuickAddOn")
    val quickAddOn: ImageConfigSelector,

    @SerializedName("QuickAddOnNested")
    val quickAddOnNested: ImageConfigSelector,

    @SerializedName("PDPRegular")
    val pdpRegular: ImageConfigSelector,

    @SerializedName("PDPRegularThumb")
    val pdpRegularThumb: ImageConfigSelector,

    @SerializedName("PDPFootlong")
    val pdpFootlong: ImageConfigSelector,

    @SerializedName("PDPFootlongThumb")
    val pdpFootlongThumb: ImageConfigSelector,

    @SerializedName("PDPFootlongPro")
    val pdpFootlongPro: ImageConfigSelector,

    @SerializedName("PDPFootlongProThumb")
    val pdpFootlongProThumb: ImageConfigSelector,

    @SerializedName("CartQuickAddOn")
    val cartQuickAddOn: ImageConfigSelector,

    @SerializedName("CartQuickAddOnNested")
    val cartQuickAddOnNested: ImageConfigSelector,

    @SerializedName("OrderAgain")
    val orderAgain: ImageConfigSelector,

    @SerializedName("OrderAgainNested")
    val orderAgainNested: ImageConfigSelector,

    @SerializedName("Favorite")
    val favorite: ImageConfigSelector,

    @SerializedName("Bestseller")
    val bestSeller: ImageConfigSelector,

    @SerializedName("Badge")
    val badge: ImageConfigSelector,

    @SerializedName("PDPProductThumb")
    val pdpProductThumb: ImageConfigSelector,

    @SerializedName("PDPHeroSidesDrinks")
    val pdpHeroSidesDrinks: ImageConfigSelector,
)
