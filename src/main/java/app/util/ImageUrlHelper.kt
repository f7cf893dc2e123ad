/*
 * Turns a product tile type and a menu item's image records into an image URL string, and returns
 * an empty string when nothing fits. Each public lookup first calls selectImageConfig, which
 * stores the resolved language tag in the shared currentLocale. selectMediaTypeMapping reads that
 * tag to pick a per-country mapping, and the tile type then picks a selector whose special or
 * default ImageConfig wins. With a config, the first image whose media type id is in that config
 * and that has an AMP asset id becomes a query-parameter URL through buildAmpUrl. Otherwise a
 * fixed media type id for each tile drives a lookup that joins the base URL and the image path.
 */
package app.util

import android.net.Uri
import android.util.Log
import com.gallavex.mobile.subwayapp03.SubwayApplication
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ImageConfig
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ImageConfigSelector
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MediaTypeIdMapping
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem
import com.gallavex.mobile.subwayapp03.model.storage.Storage

/**
 * All members live in the companion object, so they are called on the class itself and share one
 * currentLocale for the whole process.
 */
class ImageUrlHelper {
    companion object {
        /**
         * Holds the last language tag written by selectImageConfig, and selectMediaTypeMapping
         * reads it. Until a tag is written, or while it is null or empty, every mapping lookup
         * returns null.
         */
        private var currentLocale: String? = ""

        fun getCurrentLocale(): String? = currentLocale

        fun setCurrentLocale(locale: String?) {
            currentLocale = locale
        }

        fun selectImageConfig(
            imageType: ProductTileType,
            storage: Storage,
            categoryCode: String?,
        ): ImageConfig? {
            // The tag comes from the application's own storage service, not from the storage
            // argument. It is written to currentLocale before the mapping lookup below reads it;
            // swapping these two calls would pick the mapping for the previous locale.
            val languageTag = LocaleUtils.resolveLanguageTag(SubwayApplication.getServices().getStorage())
            setCurrentLocale(languageTag)

            val imageConfigObj = selectMediaTypeMapping(storage)
            // A missing country mapping or an unlisted locale ends here with null, which sends
            // every caller to its fallback path.
            if (imageConfigObj == null) return null
            // This when is used as a value and has no else, so each ProductTileType constant needs
            // a branch here, and a new constant will not compile until one is added.
            return when (imageType) {
                ProductTileType.MENU_HERO -> resolveConfig(
                    imageConfigObj.menuHero,
                    categoryCode
                )

                ProductTileType.MENU_TILE -> resolveConfig(
                    imageConfigObj.menuTile,
                    categoryCode
                )

                ProductTileType.UPSELL -> resolveConfig(
                    imageConfigObj.upsell,
                    categoryCode
                )

                ProductTileType.PDP_INGREDIENTS -> resolveConfig(
                    imageConfigObj.pdpIngredients,
                    categoryCode
                )

                ProductTileType.MIAM_CHOICE -> resolveConfig(
                    imageConfigObj.miamChoice,
                    categoryCode
                )

                ProductTileType.MIAM_CHOICE_NESTED -> resolveConfig(
                    imageConfigObj.miamChoiceNested,
                    categoryCode
                )

                ProductTileType.ORDER_AGAIN -> resolveConfig(
                    imageConfigObj.orderAgain,
                    categoryCode
                )

                ProductTileType.PDP_REGULAR -> resolveConfig(
                    imageConfigObj.pdpRegular,
                    categoryCode
                )

                ProductTileType.PDP_REGULAR_THUMB -> resolveConfig(
                    imageConfigObj.pdpRegularThumb,
                    categoryCode
                )

                ProductTileType.PDP_FOOTLONG -> resolveConfig(
                    imageConfigObj.pdpFootlong,
                    categoryCode
                )

                ProductTileType.PDP_FOOTLONG_THUMB -> resolveConfig(
                    imageConfigObj.pdpFootlongThumb,
                    categoryCode
                )

                ProductTileType.PDP_FOOTLONG_PRO -> resolveConfig(
                    imageConfigObj.pdpFootlongPro,
                    categoryCode
                )

                ProductTileType.PDP_FOOTLONG_PRO_THUMB -> resolveConfig(
                    imageConfigObj.pdpFootlongProThumb,
                    categoryCode
                )

                ProductTileType.QUICKADDON -> resolveConfig(
                    imageConfigObj.quickAddOn,
                    categoryCode
                )

                ProductTileType.QUICKADDONNESTED -> resolveConfig(
                    imageConfigObj.quickAddOnNested,
                    categoryCode
                )

                ProductTileType.CART_QUICK_ADDON -> resolveConfig(
                    imageConfigObj.cartQuickAddOn,
                    categoryCode
                )

                ProductTileType.CART_QUICK_ADDON_NESTED -> resolveConfig(
                    imageConfigObj.cartQuickAddOnNested,
                    categoryCode
                )

                ProductTileType.SUBMENU_TILE -> resolveConfig(
                    imageConfigObj.subMenuTile,
                    categoryCode
                )

                ProductTileType.SUBMENU_DRINKS_COOKIE_TILE -> resolveConfig(
                    imageConfigObj.subMenuDrinksCookieTile,
                    categoryCode
                )

                ProductTileType.BESTSELLER -> resolveConfig(
                    imageConfigObj.bestSeller,
                    categoryCode
                )

                ProductTileType.PDP_PRODUCT_THUMB -> resolveConfig(
                    imageConfigObj.pdpProductThumb,
                    categoryCode
                )

                ProductTileType.PDP_HERO_SIDES_DRINKS -> resolveConfig(
                    imageConfigObj.pdpHeroSidesDrinks,
                    categoryCode
                )

                // Resolves through the same selector as PDP_HERO_SIDES_DRINKS, so for a given
                // category both tile types get the same ImageConfig.
                ProductTileType.PDP_HERO_UPSELL -> resolveConfig(
                    imageConfigObj.pdpHeroSidesDrinks,
                    categoryCode
                )

                ProductTileType.FAVORITE -> resolveConfig(
                    imageConfigObj.favorite,
                    categoryCode
                )

                ProductTileType.ORDER_AGAIN_NESTED -> resolveConfig(
                    imageConfigObj.orderAgainNested,
                    categoryCode
                )
                ProductTileType.BADGE -> resolveConfig(
                    imageConfigObj.badge,
                    categoryCode
                )
            }
        }

        // ✅ Handles `special` overrides
        fun resolveConfig(selector: ImageConfigSelector?, categoryCode: String?): ImageConfig? {
            // A null selector gives null, and a selector without special entries gives its
            // default. Otherwise the first special, in list order, whose categories list holds
            // categoryCode wins. For example, with specials [A: [S1], B: [S1, S2]] and
            // categoryCode S2, A is skipped and B's config is returned, while code S3 falls
            // through to the default.
            if (CollectionUtils.isNullOrEmpty(selector?.special)) {
                return selector?.default
            }
            selector?.special?.forEach { special ->
                if (special.categories?.contains(categoryCode) == true) {
                    // Returning inside the inline forEach leaves resolveConfig at once, so later
                    // specials that also list the code are never checked.
                    return special.config
                }
            }
            return selector?.default
        }

        fun findImageUrl(
            newLocalizedImages: List<MenuImage>,
            imageBaseUrl: String,
            ourBrandChannelId: Int,
            mediaTypeId: Int
        ): String {
            // Takes the first image whose channel equals ourBrandChannelId and whose mediaTypeId
            // equals the requested id, so list order decides between duplicates.
            val dynamicImageUrl = newLocalizedImages
                .firstOrNull {
                    it.mediaChannelId == ourBrandChannelId && it.mediaTypeId == mediaTypeId
                }
            val valImageUrl = dynamicImageUrl?.imageUrl
            if (dynamicImageUrl != null) {
                Log.e("AMP IMG TYPE", "BAU URL - ${imageBaseUrl + valImageUrl}")
                // The base URL and the image path are joined with no separator, so any slash must
                // already be part of one of them.
                return imageBaseUrl + valImageUrl
            }
            // An empty string, not null, signals no match, the same value every other lookup here
            // returns.
            return ""
        }

        fun getImageUrl(
            itemType: ProductTileType,
            storage: Storage,
            newLocalizedImages: List<MenuImage>,
            ourBrandChannelId: Int,
            ampImageBaseUrl: String,
            imageBaseUrl: String,
        ): String {
            // Any exception thrown below is caught and turned into an empty string.
            try {
                // Passes a fixed empty category code, while getCartItemImageUrl and
                // getTranslatedImageUrl pass the caller's code.
                val config = selectImageConfig(itemType, storage, "")
                Log.e("AMP IMG TYPE-UrlForItem", "$itemType")
                // With a config, the AMP path runs first. Images are scanned in list order, and
                // the first whose mediaTypeId is in the config's id list and whose ampAssetId is
                // non-empty produces the URL. The return inside forEach exits getImageUrl
                // directly.
                config?.let { imageConfig ->
                    // ampAssetId match
                    newLocalizedImages.forEach { newLocalizedImage ->
                        if (!imageConfig.mediaTypeId.isNullOrEmpty() && imageConfig.mediaTypeId.contains(
                                newLocalizedImage.mediaTypeId
                            ) && !newLocalizedImage.ampAssetId.isNullOrEmpty()
                        ) {
                            return buildAmpUrl(
                                imageConfig,
                                newLocalizedImage.ampAssetId,
                                ampImageBaseUrl
                            )
                        }
                    }
                }

                Log.e("AMP IMG TYPE-UrlForItem", "BAU CHECK FOR - $itemType")

                // Without an AMP match, only FAVORITE gets a base-URL lookup, with media type id
                // 51; every other tile type yields an empty string here.
                return when (itemType) {
                    ProductTileType.FAVORITE -> {
                        findImageUrl(
                            newLocalizedImages,
                            imageBaseUrl,
                            ourBrandChannelId, 51
                        )
                    }

                    else -> ""
                }
            } catch (e: Exception) {
                // Exceptions from config selection, iteration or URL building all end here with an
                // empty string, the same value as no match, so callers cannot tell the two apart.
                return ""
            }
        }


        fun getCartItemImageUrl(
            itemType: ProductTileType,
            storage: Storage,
            categoryCode: String?,
            cartItem: CartItem,
            ourBrandChannelId: Int,
            ampImageBaseUrl: String,
            imageBaseUrl: String,
        ): String {
            try {
                val config = selectImageConfig(itemType, storage, categoryCode)
                Log.e("AMP IMG TYPE-UrlForItem", "$itemType")
                var newLocalizedImages: List<MenuImage> = mutableListOf()
                // ORDER_AGAIN_NESTED reads the image list of the first cart option, which must be
                // a CartOption. An empty options list or an option of another type throws, and the
                // catch turns that into an empty string. All other types use the item's own
                // images.
                newLocalizedImages = when (itemType) {
                    ProductTileType.ORDER_AGAIN -> cartItem.images
                    ProductTileType.ORDER_AGAIN_NESTED -> {
                        (cartItem.options[0] as CartOption).imageUrls
                    }
                    else -> cartItem.images
                }

                // amp asset id
                newLocalizedImages.forEach { newLocalizedImage ->
                    if (!config?.mediaTypeId.isNullOrEmpty() && (config?.mediaTypeId?.contains(
                            newLocalizedImage.mediaTypeId
                        )) == true && !StringUtils.isNullOrEmpty(newLocalizedImage.ampAssetId)
                    ) {
                        // Reached only with a non-null config, because a null config makes the
                        // safe-call condition above false and sends control to the fallback below.
                        return buildAmpUrl(
                            config,
                            newLocalizedImage.ampAssetId,
                            ampImageBaseUrl
                        )
                    }
                }
                Log.e("AMP IMG TYPE-UrlForItem", "BAU CHECK FOR - $itemType")
                // bau
                return when (itemType) {
                    // ORDER_AGAIN looks up media type id 51 and ORDER_AGAIN_NESTED id 57, both in
                    // the list chosen above, so the nested case searches the option's images.
                    ProductTileType.ORDER_AGAIN -> {
                        findImageUrl(
                            newLocalizedImages,
                            imageBaseUrl,
                            ourBrandChannelId, 51
                        )
                    }

                    ProductTileType.ORDER_AGAIN_NESTED -> {
                        findImageUrl(
                            newLocalizedImages,
                            imageBaseUrl,
                            ourBrandChannelId, 57
                        )
                    }

                    else -> ""
                }
            } catch (e: Exception) {
                return ""
            }
        }


        fun getTranslatedImageUrl(
            itemType: ProductTileType,
            storage: Storage,
            categoryCode: String?,
            menuImageTranslations: List<LocationMenuImageTranslation>,
            ourBrandChannelId: Int,
            ampImageBaseUrl: String,
            imageBaseUrl: String,
        ): String {
            try {
                // Unlike getImageUrl, this passes the caller's category code to resolveConfig, so
                // special overrides can apply.
                val config = selectImageConfig(itemType, storage, categoryCode)
                Log.e("AMP IMG TYPE", "$itemType")
                // Every translation is searched in order, and within each one its images in order;
                // map serves only as a loop, and a translation with null images is skipped. The
                // first image whose id is in the config and that has a non-empty ampAssetId
                // returns from the whole method.
                config?.let { imageConfig ->
                    menuImageTranslations.map {
                        it.images?.forEach { newLocalizedImage ->
                            // imageConfig mediatype = amp
                            if (!imageConfig.mediaTypeId.isNullOrEmpty() && (imageConfig.mediaTypeId.contains(
                                    newLocalizedImage.mediaTypeId
                                )) && !newLocalizedImage.ampAssetId.isNullOrEmpty()
                            ) {
                                return buildAmpUrl(
                                    imageConfig,
                                    newLocalizedImage.ampAssetId,
                                    ampImageBaseUrl
                                )
                            }
                        }
                    }
                }
                // Reached when there is no config or no AMP match, and the fallback picks a media
                // type id from the tile type.
                return getFallbackImageUrl(
                    itemType,
                    menuImageTranslations,
                    ourBrandChannelId,
                    imageBaseUrl
                )
            } catch (e: Exception) {
                return ""
            }
        }

        fun getTranslatedImageUrlDefault(
            itemType: ProductTileType,
            storage: Storage,
            menuImageTranslations: List<LocationMenuImageTranslation>,
            ourBrandChannelId: Int,
            ampImageBaseUrl: String,
            imageBaseUrl: String,
        ): String {
            try {
                // Differs from getTranslatedImageUrl only in passing an empty category code
                // instead of one supplied by the caller.
                val config = selectImageConfig(itemType, storage, "")
                Log.e("AMP IMG TYPE", "$itemType")
                config?.let { imageConfig ->
                    menuImageTranslations.map {
                        it.images?.forEach { newLocalizedImage ->
                            // imageConfig mediatype = amp
                            if (!imageConfig.mediaTypeId.isNullOrEmpty() && (imageConfig.mediaTypeId.contains(
                                    newLocalizedImage.mediaTypeId
                                )) && !newLocalizedImage.ampAssetId.isNullOrEmpty()
                            ) {
                                return buildAmpUrl(
                                    imageConfig,
                                    newLocalizedImage.ampAssetId,
                                    ampImageBaseUrl
                                )
                            }
                        }
                    }
                }
                return getFallbackImageUrl(
                    itemType,
                    menuImageTranslations,
                    ourBrandChannelId,
                    imageBaseUrl
                )
            } catch (e: Exception) {
                return ""
            }
        }

        // Only the first translation is looked at
        fun findTranslationImageUrl(
            menuImageTranslations: List<LocationMenuImageTranslation>?,
            imageBaseUrl: String,
            ourBrandChannelId: Int,
            mediaTypeId: Int
        ): String {
            // A null or empty list returns the empty string. In the first translation, the first
            // image that matches both the channel and the requested media type id gives the base
            // URL plus its path. If that translation has no match or null images, the result is
            // empty even when a later translation would match.
            var valImageUrl = ""
            menuImageTranslations?.map { imageTranslations ->
                val dynamicImageUrl = imageTranslations.images?.firstOrNull {
                    it.mediaChannelId == ourBrandChannelId && it.mediaTypeId == mediaTypeId
                }
                if (dynamicImageUrl != null) {
                    Log.e("AMP IMG TYPE", "BAU URL - ${imageBaseUrl + dynamicImageUrl.imageUrl}")
                    valImageUrl = imageBaseUrl + dynamicImageUrl.imageUrl
                }
                // This return exits findTranslationImageUrl from inside the inline map lambda on
                // its first pass.
                return valImageUrl
            }
            return valImageUrl
        }

        /**
         * The else branch covers FAVORITE, ORDER_AGAIN_NESTED and BADGE, the three types without a
         * case here, so on this path they always give an empty string.
         */
        fun getFallbackImageUrl(
            itemType: ProductTileType,
            menuImageTranslations: List<LocationMenuImageTranslation>?,
            ourBrandChannelId: Int,
            imageBaseUrl: String
        ): String = when (itemType) {
            // Each tile type maps to a fixed media type id passed to findTranslationImageUrl, and
            // several types share an id. For example, QUICKADDON and CART_QUICK_ADDON both use 51,
            // and their nested forms both use 57.
            ProductTileType.QUICKADDON -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                51
            )

            ProductTileType.QUICKADDONNESTED -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57
            )

            ProductTileType.CART_QUICK_ADDON -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                51
            )

            ProductTileType.CART_QUICK_ADDON_NESTED -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57
            )

            ProductTileType.MENU_HERO -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                54
            )

            ProductTileType.MENU_TILE -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                53
            )

            ProductTileType.UPSELL -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57
            )

            ProductTileType.PDP_INGREDIENTS -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57
            )

            ProductTileType.MIAM_CHOICE -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57
            )

            ProductTileType.MIAM_CHOICE_NESTED -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                51
            )

            ProductTileType.ORDER_AGAIN -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                51
            )

            ProductTileType.PDP_REGULAR -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                43
            )

            ProductTileType.PDP_REGULAR_THUMB -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57
            )

            ProductTileType.PDP_FOOTLONG -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                44
            )

            ProductTileType.PDP_FOOTLONG_THUMB -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                58
            )

            ProductTileType.PDP_FOOTLONG_PRO -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                65
            )

            ProductTileType.PDP_FOOTLONG_PRO_THUMB -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                59
            )

            ProductTileType.SUBMENU_TILE -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                51,
            )

            ProductTileType.SUBMENU_DRINKS_COOKIE_TILE -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57,
            )

            ProductTileType.BESTSELLER -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                51,
            )

            ProductTileType.PDP_PRODUCT_THUMB -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                51,
            )

            ProductTileType.PDP_HERO_SIDES_DRINKS -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                43
            )

            // Falls back to 57, while PDP_HERO_SIDES_DRINKS, which shares its config selector,
            // falls back to 43.
            ProductTileType.PDP_HERO_UPSELL -> findTranslationImageUrl(
                menuImageTranslations,
                imageBaseUrl,
                ourBrandChannelId,
                57,
            )

            else -> ""
        }

        /**
         * Returns an empty string for a null config. Otherwise the base URL is parsed, any query
         * already on it is kept, and parameters are appended in the fixed order below, id first,
         * each value percent-encoded by Uri.Builder. For example, asset A1 with only wd 300 and ht
         * 200 set gives base?id=A1&wd=300&ht=200.
         */
        fun buildAmpUrl(config: ImageConfig?, assetID: String, ampImageBaseUrl: String): String {
            var ampUrl = ""
            config?.let { config ->
                val builder = Uri.parse(ampImageBaseUrl).buildUpon()
                // Add query parameters based on the non-null config values
                // Basic required params
                builder.appendQueryParameter("id", assetID)
                // Optional parameters - only add if not null
                config.clid?.let { builder.appendQueryParameter("clid", it) }
                config.prid?.let { builder.appendQueryParameter("prid", it) }
                config.gravity?.let { builder.appendQueryParameter("grv", it) }
                // Crop offsets - Integer type
                config.hofs?.let { builder.appendQueryParameter("hofs", it.toString()) }
                config.vofs?.let { builder.appendQueryParameter("vofs", it.toString()) }
                // Crop dimensions - Integer type
                config.cwd?.let { builder.appendQueryParameter("cwd", it.toString()) }
                config.cht?.let { builder.appendQueryParameter("cht", it.toString()) }
                // Rotation - Integer type
                config.rdeg?.let { builder.appendQueryParameter("rdeg", it.toString()) }
                // Size parameters - Integer type
                config.wd?.let { builder.appendQueryParameter("wd", it.toString()) }
                config.ht?.let { builder.appendQueryParameter("ht", it.toString()) }
                // Border parameters - Integer type
                config.bwd?.let { builder.appendQueryParameter("bwd", it.toString()) }
                config.bht?.let { builder.appendQueryParameter("bht", it.toString()) }
                config.bclr?.let { builder.appendQueryParameter("bclr", it) }
                // Pad parameters - Integer type
                if (config.phofs != null && config.pvofs != null && !config.pgrv.isNullOrEmpty()) {
                    // The three pad parameters go in together or not at all. They are added only
                    // when both offsets are set and pgrv is non-empty, so a config with pgrv and
                    // just one offset adds none of them.
                    builder.appendQueryParameter("pgrv", config.pgrv)
                    builder.appendQueryParameter("phofs", config.phofs.toString())
                    builder.appendQueryParameter("pvofs", config.pvofs.toString())
                }
                // Operation - String type
                config.op?.let { builder.appendQueryParameter("op", it) }
                // Only fields set on the config appear in the URL, so a config whose optional
                // fields are all null still yields the base plus id.
                ampUrl = builder.build().toString()
                Log.e("AMP IMG", " $ampUrl")

            }
            return ampUrl
        }

        fun selectMediaTypeMapping(
            storage: Storage
        ): MediaTypeIdMapping? {
            // Returns null when storage holds no mapping, which makes selectImageConfig yield null
            // so that callers fall back.
            val country = storage.ampMediaTypeIdMapping ?: return null
            // Reads the shared locale, so when called outside selectImageConfig it reflects
            // whichever call last set it.
            val imageName = getCurrentLocale()
            if (imageName.isNullOrEmpty()) return null
            // Several tags share one country entry, such as en-CA and fr-CA, and any tag not
            // listed, for example en-AU, gives null.
            return when (imageName) {
                "en-GB" -> country.getGB()
                "en-US" -> country.getUS()
                "en-CA", "fr-CA" -> country.getCA()
                "en-IE" -> country.getIE()
                "en-FI", "fi-FI" -> country.getFI()
                "en-PR", "es-PR" -> country.getPR()
                "de-DE", "en-DE" -> country.getDE()
                else -> null
            }
        }
    }
}
