package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response

import kc.c_2

/**
 * Each property pairs a media type key, the string in its annotation, with an ImageConfigSelector.
 * Keys differ from property names in case and spelling, for example "Bestseller" against
 * bestSeller and "PDPIngredients" against pdpIngredients. Renaming a property therefore leaves its
 * key unchanged, and changing a key string is a separate edit. Every property is non-null with no
 * default, so building this class needs all twenty-five selectors.
 */
data class MediaTypeIdMapping(
    @c_2("MenuHero")
    val menuHero: ImageConfigSelector,

    @c_2("MenuTile")
    val menuTile: ImageConfigSelector,

    @c_2("SubMenuTile")
    val subMenuTile: ImageConfigSelector,

    @c_2("SubMenuDrinksCookieTile")
    val subMenuDrinksCookieTile: ImageConfigSelector,

    @c_2("PDPIngredients")
    val pdpIngredients: ImageConfigSelector,

    @c_2("MIAMChoice")
    val miamChoice: ImageConfigSelector,

    @c_2("MIAMChoiceNested")
    val miamChoiceNested: ImageConfigSelector,

    @c_2("Upsell")
    val upsell: ImageConfigSelector,

    @c_2("QuickAddOn")
    val quickAddOn: ImageConfigSelector,

    @c_2("QuickAddOnNested")
    val quickAddOnNested: ImageConfigSelector,

    @c_2("PDPRegular")
    val pdpRegular: ImageConfigSelector,

    @c_2("PDPRegularThumb")
    val pdpRegularThumb: ImageConfigSelector,

    @c_2("PDPFootlong")
    val pdpFootlong: ImageConfigSelector,

    @c_2("PDPFootlongThumb")
    val pdpFootlongThumb: ImageConfigSelector,

    @c_2("PDPFootlongPro")
    val pdpFootlongPro: ImageConfigSelector,

    @c_2("PDPFootlongProThumb")
    val pdpFootlongProThumb: ImageConfigSelector,

    @c_2("CartQuickAddOn")
    val cartQuickAddOn: ImageConfigSelector,

    @c_2("CartQuickAddOnNested")
    val cartQuickAddOnNested: ImageConfigSelector,

    @c_2("OrderAgain")
    val orderAgain: ImageConfigSelector,

    @c_2("OrderAgainNested")
    val orderAgainNested: ImageConfigSelector,

    @c_2("Favorite")
    val favorite: ImageConfigSelector,

    @c_2("Bestseller")
    val bestSeller: ImageConfigSelector,

    @c_2("Badge")
    val badge: ImageConfigSelector,

    @c_2("PDPProductThumb")
    val pdpProductThumb: ImageConfigSelector,

    @c_2("PDPHeroSidesDrinks")
    val pdpHeroSidesDrinks: ImageConfigSelector,
)
