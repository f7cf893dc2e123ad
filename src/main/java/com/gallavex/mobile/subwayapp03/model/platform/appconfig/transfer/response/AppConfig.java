/*
 * Wraps the app-configuration reply that Gson fills from JSON: a status string and a Response
 * object whose result list carries the payload. Every derived accessor follows one path: response,
 * then the result list (tested with CollectionUtils.isNullOrEmpty before index 0 is read), then
 * that first entry, then its data object, and returns one value from data or from a block nested
 * inside it. The checks turn a missing response, a result list rejected by isNullOrEmpty, or
 * absent data into a fallback. Most fallbacks are null; a few are empty lists, empty strings,
 * false, zero or freshly built default objects. Only the first result entry is ever read, and
 * nothing is cached, so each call walks the tree again and sees whatever setResponse last stored.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.CountryMenuCategories;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.Gamification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BottleDepositPDPDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BreakfastCookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MenuDefaultCountryStore;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MiamOptionsToHidden;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ProductIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.SignOutPopUpForPR;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.CollectionUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Root of the payload, taken from the "response" key. Every derived getter starts here, so a
     * null value, whether the key was absent or setResponse(null) was called, makes all of them
     * return their fallback.
     */
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * Returns the AMP media type ID mapping from the first result's data. The value is null when
     * the response, the result list or the data is missing, and also when data holds no such
     * mapping.
     */
    public AmpMediaTypeIdMapping getAmpMediaTypeIdMapping() {
        AmpMediaTypeIdMapping ampMediaTypeIdMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                // Both tests short-circuit left to right, so getAmpMediaTypeIdMapping is only
                // called on data once data is known to be non-null.
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getAmpMediaTypeIdMapping() != null)) {
                    ampMediaTypeIdMapping = response.getResult().get(0).getData().getAmpMediaTypeIdMapping();
                }
            }
        }
        return ampMediaTypeIdMapping;
    }

    /**
     * Same lookup written with early returns instead of a local variable. The bag-fee block is
     * returned as soon as the response, the result list, the data and the block itself are all
     * present; every other case falls through to the final null.
     */
    public BagFeeConfiguration getBagFeeConfiguration() {
        if (response != null && !CollectionUtils.isNullOrEmpty(response.getResult())) {
            if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getBagFeeConfiguration() != null)) {
                return (response.getResult().get(0).getData().getBagFeeConfiguration());
            }
        }
        return null;
    }

    /**
     * The plural method name wraps the singular data getter getBenefitsTitle. The result is null
     * when the response, the first result or its data is absent, and also when data carries no
     * benefits title.
     */
    public BenefitsTitle getBenefitsTitles() {
        if (response != null && !CollectionUtils.isNullOrEmpty(response.getResult())) {
            if (response.getResult().get(0).getData() != null) {
                return response.getResult().get(0).getData().getBenefitsTitle();
            }
        }
        return null;
    }

    /**
     * Returns the Bestseller block read from data. Any break on the path, or a data object without
     * the block, gives null, so callers must test the result before using it.
     */
    public Bestseller getBestseller() {
        Bestseller bs = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    bs = response.getResult().get(0).getData().getBestseller();
                }
            }
        }
        return bs;
    }

    /**
     * Returns the bottle-deposit description for the product detail page, using the type from the
     * prconfig package. The result is null when the path is broken or data holds no such
     * description.
     */
    public BottleDepositPDPDescription getBottleDepositPDPDescription() {
        BottleDepositPDPDescription bottleDepositPDPDescription = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    bottleDepositPDPDescription = response.getResult().get(0).getData().getBottleDepositPDPDescription();
                }
            }
        }
        return bottleDepositPDPDescription;
    }

    /**
     * The method name says BottleIDMapping, but the value comes from
     * data.getBottleDepositsIdMapping(). Search for that name when tracing the JSON field. The
     * result is null when any level is missing.
     */
    public BottleDepositsIdMapping getBottleIDMapping() {
        BottleDepositsIdMapping bottleDepositsIdMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    bottleDepositsIdMapping = response.getResult().get(0).getData().getBottleDepositsIdMapping();
                }
            }
        }

        return bottleDepositsIdMapping;
    }

    /**
     * Returns the BottledDrinksProductIds block from data unchanged. The local starts as null and
     * is overwritten only when data exists, so a missing data object or a missing block both give
     * null.
     */
    public BottledDrinksProductIds getBottledDrinksProductIds() {
        BottledDrinksProductIds bottledDrinksProductIds = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    bottledDrinksProductIds = response.getResult().get(0).getData().getBottledDrinksProductIds();
                }
            }
        }
        return bottledDrinksProductIds;
    }

    /**
     * Returns the BreadMapping from data. The local is named breadIds, but it holds the whole
     * mapping object. The result is null when the response, result list or data is absent.
     */
    public BreadMapping getBreadMapping() {
        BreadMapping breadIds = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    breadIds = response.getResult().get(0).getData().getBreadMapping();
                }
            }
        }
        return breadIds;
    }

    /**
     * Returns the list of bread type names as held by data. When any level is missing the result
     * is null, not an empty list, so callers must test for null before iterating. Compare
     * getPromotionType and getTiersData, which never return null.
     */
    public List<String> getBreadTypeNames() {
        List<String> mBreadTypeNames = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    mBreadTypeNames = response.getResult().get(0).getData().getBreadTypeNames();
                }
            }
        }

        return mBreadTypeNames;
    }

    /**
     * One of the few getters that also tests the first result entry itself for null. A result list
     * whose index 0 holds null therefore yields null here instead of failing on the getData call.
     */
    public BreakfastCookiesMapping getBreakfastCookiesMapping() {
        BreakfastCookiesMapping breakfastCookiesMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0) != null) {
                    if (response.getResult().get(0).getData() != null) {
                        breakfastCookiesMapping = response.getResult().get(0).getData().getBreakfastCookiesMapping();
                    }
                }
            }
        }

        return breakfastCookiesMapping;
    }

    /**
     * Returns the build-size list from data.getBuildSizeMapping(). Despite the word Mapping in the
     * name, the value is a List of strings. The result is null when data or the list is missing.
     */
    public List<String> getBuildSizeMapping() {
        List<String> mBuildSizes = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getBuildSizeMapping() != null)) {
                    mBuildSizes = response.getResult().get(0).getData().getBuildSizeMapping();
                }
            }
        }
        return mBuildSizes;
    }

    /**
     * Returns the build type names list from data. Like getBreadTypeNames, the fallback is null
     * rather than an empty list.
     */
    public List<String> getBuildTypeNames() {
        List<String> mBuildTypes = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    mBuildTypes = response.getResult().get(0).getData().getBuildTypeNames();
                }
            }
        }
        return mBuildTypes;
    }

    /**
     * Returns the CaliforniaLegislation block from data, keeping the local's spelling as written.
     * The result is null when any level of the path or the block itself is absent.
     */
    public CaliforniaLegislation getCaliforniaLegislation() {
        CaliforniaLegislation califonia = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    califonia = response.getResult().get(0).getData().getCaliforniaLegislation();
                }
            }
        }
        return califonia;
    }

    /**
     * The list test and the first-entry null test share one condition. The && order matters:
     * get(0) runs only after the list has passed isNullOrEmpty, so an empty list is never indexed.
     */
    public CartClearDefaultTimeInterval getCartClearDefaultTimeInterval() {
        CartClearDefaultTimeInterval cartClearDefaultTimeInterval = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult()) && response.getResult().get(0) != null) {
                if (response.getResult().get(0).getData() != null) {
                    cartClearDefaultTimeInterval = response.getResult().get(0).getData().getCartClearDefaultTimeInterval();
                }
            }
        }

        return cartClearDefaultTimeInterval;
    }

    /**
     * The name says configuration data, but the method returns data.getCartPageConfigurations()
     * typed as CartPageConfigurations. The result is null when the response, result or data is
     * missing.
     */
    public CartPageConfigurations getCartConfigurationData() {
        CartPageConfigurations cartPageConfigurations = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    cartPageConfigurations = response.getResult().get(0).getData().getCartPageConfigurations();
                }
            }
        }
        return cartPageConfigurations;
    }

    /**
     * Returns the CartInStock block from data. The result is null on any break in the response,
     * result or data chain.
     */
    public CartInStock getCartInStock() {
        CartInStock cartInStock = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    cartInStock = response.getResult().get(0).getData().getCartInStock();
                }
            }
        }
        return cartInStock;
    }

    /**
     * Returns the category badge configuration from data. The result is null when data or the
     * configuration is missing. The product-level counterpart is getProductBadgeConfig.
     */
    public CategoryBadgeConfiguration getCategoryBadgeConfig() {
        CategoryBadgeConfiguration categoryBadgeConfiguration = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getCategoryBadgeConfiguration() != null)) {
                    categoryBadgeConfiguration = response.getResult().get(0).getData().getCategoryBadgeConfiguration();
                }
            }
        }
        return categoryBadgeConfiguration;
    }

    /**
     * Returns the CheeseIdMapping held by data. This is a different data field and type from the
     * CheeseMapping returned by getCheesedMapping.
     */
    public CheeseIdMapping getCheeseIdMapping() {
        CheeseIdMapping cheeseIdMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    cheeseIdMapping = response.getResult().get(0).getData().getCheeseIdMapping();
                }
            }
        }

        return cheeseIdMapping;
    }

    /**
     * Returns a CheeseMapping through data.getCheesedMapping(), keeping the spelling as written.
     * The result is null when the response, result or data is absent.
     */
    public CheeseMapping getCheesedMapping() {
        CheeseMapping cheeseMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    cheeseMapping = response.getResult().get(0).getData().getCheesedMapping();
                }
            }
        }
        return cheeseMapping;
    }

    /**
     * Returns a primitive int with a fallback of 0. Because of this, callers cannot tell a missing
     * contextual-upsell block from one whose interval is 0. For example, absent data gives 0,
     * while a block whose interval reads 30 gives 30.
     */
    public int getContextualUpsellMappingTimeInterval() {
        int timeInterval = 0;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getContextualUpsellMapping() != null)) {
                    timeInterval =  response.getResult().get(0).getData().getContextualUpsellMapping().getTimeInterval();
                }
            }
        }

        return timeInterval;
    }

    /**
     * Returns the CookiesMapping from data. This is a different data field from the
     * BreakfastCookiesMapping returned by getBreakfastCookiesMapping. The result is null on a
     * broken path.
     */
    public CookiesMapping getCookiesMapping() {
        CookiesMapping cookiesMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    cookiesMapping = response.getResult().get(0).getData().getCookiesMapping();
                }
            }
        }

        return cookiesMapping;
    }

    /**
     * Never returns null. When the categories block is missing anywhere on the path, a new
     * CountryMenuCategories is built with its no-argument constructor. Each fallback call creates
     * a separate object that is not stored here, so changes made to it are lost on the next call.
     */
    public CountryMenuCategories getCountryMenuCategories() {
        CountryMenuCategories countryMenuCategories = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getCountryMenuCategories() != null)) {
                    countryMenuCategories = response.getResult().get(0).getData().getCountryMenuCategories();
                }
            }
        }

        return (countryMenuCategories != null) ? countryMenuCategories : new CountryMenuCategories();
    }

    /**
     * Reads the not-selected curbside block nested in the order-confirmation page configurations.
     * The extra null test on that parent object keeps the second hop from running on null. The
     * result is null when either level is absent.
     */
    public ShowCurbSideNotSelected getCurbsideNotSelectedData() {
        ShowCurbSideNotSelected curbSideNotSelected = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    if (response.getResult().get(0).getData().getOrderConfirmationPageConfigurations() != null) {
                        curbSideNotSelected =
                            response.getResult().get(0).getData().getOrderConfirmationPageConfigurations().getShowCurbsideNotSelected();
                    }
                }
            }
        }
        return curbSideNotSelected;
    }

    /**
     * Mirror of getCurbsideNotSelectedData for the selected state. It uses the same parent block,
     * the order-confirmation page configurations, but reads getShowCurbsideSelected instead.
     */
    public ShowCurbSideSelected getCurbsideSelectedData() {
        ShowCurbSideSelected mOrderConfirmationPageModel = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    if (response.getResult().get(0).getData().getOrderConfirmationPageConfigurations() != null) {
                        mOrderConfirmationPageModel =
                            response.getResult().get(0).getData().getOrderConfirmationPageConfigurations().getShowCurbsideSelected();
                    }
                }
            }
        }
        return mOrderConfirmationPageModel;
    }

    /**
     * Returns the CustomizerMapping from data. The result is null when the response, result list
     * or data is missing, or when data carries no mapping.
     */
    public CustomizerMapping getCustomizerMapping() {
        CustomizerMapping customizerMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    customizerMapping = response.getResult().get(0).getData().getCustomizerMapping();
                }
            }
        }

        return customizerMapping;
    }

    /**
     * Returns the menu default country store only when it carries a non-null location ID. A store
     * without one is treated as absent and replaced by a new MenuDefaultCountryStore, so the
     * result is never null. Compare getMenuDefaultCountryStore, which returns the stored value as
     * is, including null or a store lacking the ID.
     */
    public MenuDefaultCountryStore getDefaultMenuCountry() {
        MenuDefaultCountryStore defaultCountryStore = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultCountryStore() != null)) {
                    // This location ID test is what separates a usable store from a partial one.
                    // Removing it would let callers receive a store whose location ID is null.
                    if (response.getResult().get(0).getData().getMenuDefaultCountryStore().getLocationID() != null) {
                        defaultCountryStore = response.getResult().get(0).getData().getMenuDefaultCountryStore();
                    }
                }
            }
        }

        return (defaultCountryStore != null) ? defaultCountryStore : new MenuDefaultCountryStore();
    }

    /**
     * Returns the general DeliveryFeesNotification from data. The location-based variant comes
     * from a different field, read by getLocationBasedDeliveryFeesNotification.
     */
    public DeliveryFeesNotification getDeliveryFeesNotification() {
        DeliveryFeesNotification mDeliveryFees = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    mDeliveryFees = response.getResult().get(0).getData().getDeliveryFeesNotification();
                }
            }
        }
        return mDeliveryFees;

    }

    /**
     * Returns the DeliveryNearby block read from data. The result is null when the response,
     * result or data is missing, or when data has none.
     */
    public DeliveryNearby getDeliveryNearby() {
        DeliveryNearby deliveryNearby = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    deliveryNearby = response.getResult().get(0).getData().getDeliveryNearby();
                }
            }
        }

        return deliveryNearby;
    }

    /**
     * Returns the disclaimers block for the menu product detail page. The inner null test on the
     * block does not change the fallback: null is returned whether the block or an earlier level
     * is missing.
     */
    public DisclaimersForMenuPDP getDisclaimersForMenuPDP() {
        DisclaimersForMenuPDP disclaimersForMenuPDP = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    if (response.getResult().get(0).getData().getDisclaimersForMenuPDP() != null) {
                        disclaimersForMenuPDP = response.getResult().get(0).getData().getDisclaimersForMenuPDP();
                    }
                }
            }
        }

        return disclaimersForMenuPDP;
    }

    /**
     * Returns the drink mapping, typed as the prconfig ProductIdMapping, from
     * data.getDrinksMapping(). The result is null on a broken path.
     */
    public ProductIdMapping getDrinksMapping() {
        ProductIdMapping drinkIds = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    drinkIds = response.getResult().get(0).getData().getDrinksMapping();
                }
            }
        }
        return drinkIds;
    }


    /**
     * Returns the build ID list held inside the foot-long mapping block. The result is null when
     * the block is missing; when the block exists, its list is returned as is, which may itself be
     * null.
     */
    public List<String> getFootLongProMappingBuildIds() {
        List<String> mFoodLongProducts = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {

                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getFootLongProMapping() != null)) {
                    mFoodLongProducts = response.getResult().get(0).getData().getFootLongProMapping().getBuildIdList();
                }
            }
        }

        return mFoodLongProducts;
    }

    /**
     * Returns the CA field of the fountain-drink build IDs block inside the menu default build
     * mapping. Three nested objects are tested before the read. The return type is Integer so that
     * the fallback can be null.
     */
    public Integer getFountainBuildIdForCA() {
        Integer fountainBuildId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa() != null) {
                        fountainBuildId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa().getCa();
                    }
                }
            }
        }
        return fountainBuildId;
    }

    /**
     * Reads the same fountain-drink block as getFountainBuildIdForCA, through its getFi field. The
     * block's getter name mentions only US and CA, yet the FI and PR variants read other fields
     * from the same object.
     */
    public Integer getFountainBuildIdForFI() {
        Integer fountainBuildId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa() != null) {
                        fountainBuildId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa().getFi();
                    }
                }
            }
        }
        return fountainBuildId;
    }

    /**
     * PR entry of the fountain-drink build IDs block. It uses the same three null tests as the
     * other fountain variants, and the fallback is null.
     */
    public Integer getFountainBuildIdForPR() {
        Integer fountainBuildId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa() != null) {
                        fountainBuildId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa().getPr();
                    }
                }
            }
        }
        return fountainBuildId;
    }

    /**
     * US entry of the fountain-drink build IDs block. The result is null when the menu default
     * build mapping or the fountain block is missing.
     */
    public Integer getFountainBuildIdForUS() {
        Integer fountainBuildId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa() != null) {

                        fountainBuildId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getFountainDrinksBuildIdForUsCa().getUs();
                    }
                }
            }
        }
        return fountainBuildId;
    }

    /**
     * Returns the list of GamificationConfiguration entries from
     * data.getGamificationConfiguration(). The fallback is null, not an empty list.
     */
    public List<GamificationConfiguration> getGameConfiguration() {
        List<GamificationConfiguration> gameConfiguration = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    gameConfiguration = response.getResult().get(0).getData().getGamificationConfiguration();
                }
            }
        }
        return gameConfiguration;
    }

    /**
     * Returns the Gamification list from data. This is a different field from the configuration
     * list returned by getGameConfiguration. The result is null when missing.
     */
    public List<Gamification> getGamification() {
        List<Gamification> gameFication = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    gameFication = response.getResult().get(0).getData().getGamification();
                }
            }
        }
        return gameFication;
    }

    /**
     * Returns the GenericToyMapping from data. The result is null when any level of the path is
     * absent.
     */
    public GenericToyMapping getGenericToyMapping() {
        GenericToyMapping genericToys = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    genericToys = response.getResult().get(0).getData().getGenericToyMapping();
                }
            }
        }

        return genericToys;
    }

    /**
     * Returns the GoProConfiguration block from data. The result is null when the response, result
     * or data is missing, or when data carries no such block.
     */
    public GoProConfiguration getGoProConfiguration() {
        GoProConfiguration goProConfig = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    goProConfig = response.getResult().get(0).getData().getGoProConfiguration();
                }
            }
        }

        return goProConfig;
    }

    /**
     * The hot-drink variants follow the fountain pattern against getHotDrinksBuildIdForUsCa. This
     * one reads the CA field, and the result is null when the build mapping, the hot-drink block
     * or any earlier level is missing.
     */
    public Integer getHotDrinkBuildIdForCA() {
        Integer hotDrinkId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa() != null) {
                        hotDrinkId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa().getCa();
                    }
                }
            }
        }
        return hotDrinkId;
    }

    /**
     * DE entry of the hot-drink build IDs block. This field exists on the hot-drink block, but no
     * fountain getter in this class reads a DE value.
     */
    public Integer getHotDrinkBuildIdForDE() {
        Integer hotDrinkId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa() != null) {
                        hotDrinkId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa().getDe();
                    }
                }
            }
        }
        return hotDrinkId;
    }

    /**
     * FI entry of the hot-drink build IDs block. The result is null on any missing level.
     */
    public Integer getHotDrinkBuildIdForFI() {
        Integer hotDrinkId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa() != null) {
                        hotDrinkId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa().getFi();
                    }
                }
            }
        }
        return hotDrinkId;
    }

    /**
     * PR entry of the hot-drink build IDs block. It uses the same path and fallback as the other
     * hot-drink variants.
     */
    public Integer getHotDrinkBuildIdForPR() {
        Integer hotDrinkId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa() != null) {
                        hotDrinkId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa().getPr();
                    }
                }
            }
        }
        return hotDrinkId;
    }

    /**
     * US entry of the hot-drink build IDs block. The result is null when the mapping or the
     * hot-drink block is absent.
     */
    public Integer getHotDrinkBuildIdForUS() {
        Integer hotDrinkId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa() != null) {

                        hotDrinkId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getHotDrinksBuildIdForUsCa().getUs();
                    }
                }
            }
        }
        return hotDrinkId;
    }

    /**
     * Reads CA from the soups-and-sides build IDs block. The method name says hot side soups, but
     * the data getter is getSoupsSidesBuildIdForUsCa. Only CA and US variants are provided for
     * this block.
     */
    public Integer getHotSideSoupsBuildIdForCA() {
        Integer hotSideSoupsId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getSoupsSidesBuildIdForUsCa() != null) {
                        hotSideSoupsId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getSoupsSidesBuildIdForUsCa().getCa();
                    }
                }
            }
        }
        return hotSideSoupsId;
    }

    /**
     * US entry of the soups-and-sides build IDs block. The result is null when the build mapping
     * or that block is missing.
     */
    public Integer getHotSideSoupsBuildIdForUS() {
        Integer hotSideSoupsId = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    if (response.getResult().get(0).getData().getMenuDefaultBuildMapping().getSoupsSidesBuildIdForUsCa() != null) {
                        hotSideSoupsId = response.getResult().get(0).getData().getMenuDefaultBuildMapping().getSoupsSidesBuildIdForUsCa().getUs();
                    }
                }
            }
        }
        return hotSideSoupsId;
    }

    /**
     * Returns the HowItWorksConfiguration from data. The result is null when the path is broken or
     * the block is absent.
     */
    public HowItWorksConfiguration getHowItWorksConfiguration() {
        HowItWorksConfiguration howItWorksConfiguration = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    howItWorksConfiguration = response.getResult().get(0).getData().getHowItWorksConfiguration();
                }
            }
        }
        return howItWorksConfiguration;
    }

    /**
     * Returns the Impressum block from data. The result is null when data or the block itself is
     * missing.
     */
    public Impressum getImpressum() {
        Impressum impressum = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getImpressum() != null)) {
                    impressum = response.getResult().get(0).getData().getImpressum();
                }
            }
        }

        return impressum;
    }

    /**
     * Returns the in-app notification list from data. The fallback is null, so callers iterating
     * the result must check it first.
     */
    public List<InAppNotification> getInAppNotification() {
        List<InAppNotification> mInAppNotification = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getInAppNotification() != null)) {
                    mInAppNotification = response.getResult().get(0).getData().getInAppNotification();
                }
            }
        }
        return mInAppNotification;
    }

    /**
     * Returns a primitive boolean that defaults to false. The pickup flag is read only when the
     * delivery configuration exists, so a missing block reads the same as pickup being
     * unavailable.
     */
    public boolean getIsInStorePickupAvailable() {
        boolean isStoreLoc = false;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getDeliveryConfiguration() != null)) {
                    isStoreLoc = response.getResult().get(0).getData().getDeliveryConfiguration().isInStorePickupAvailable();
                }
            }
        }

        return isStoreLoc;
    }

    /**
     * Two nested levels, the SMS configuration and then its show-option object, must both exist;
     * otherwise the result is false. The value returned is whatever getIsSmsShowOption on that
     * object yields.
     */
    public boolean getIsSmsShowOption() {
        boolean smsShowOption = false;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getSmsConfiguration() != null)) {
                    if (response.getResult().get(0).getData().getSmsConfiguration().getSmsShowOption() != null) {
                        smsShowOption = response.getResult().get(0).getData().getSmsConfiguration().getSmsShowOption().getIsSmsShowOption();
                    }
                }
            }
        }
        return smsShowOption;
    }

    /**
     * Returns the LegalCopy, whose type comes from the delivery objects package, read from data.
     * The result is null on a broken path.
     */
    public LegalCopy getLegalCopyData() {

        LegalCopy mLegalCopy = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    mLegalCopy = response.getResult().get(0).getData().getLegalCopy();
                }
            }
        }

        return mLegalCopy;
    }


    /**
     * Reads through data.getLocationBaseddeliveryFeesNotification, with a lowercase d. This field
     * is separate from the one behind getDeliveryFeesNotification and has a different return type.
     */
    public LocationBasedDeliveryFeesNotification getLocationBasedDeliveryFeesNotification() {
        LocationBasedDeliveryFeesNotification deliveryFeesNotification = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    deliveryFeesNotification = response.getResult().get(0).getData().getLocationBaseddeliveryFeesNotification();
                }
            }
        }
        return deliveryFeesNotification;

    }

    /**
     * Returns the LoyaltyDisabeleBanner block, using the spelling as written, from
     * data.getLoyaltyDisabeleBanner(). The result is null when missing.
     */
    public LoyaltyDisabeleBanner getLoyaltyDisableBannerData() {
        LoyaltyDisabeleBanner loyaltyDisabeleBanner = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    loyaltyDisabeleBanner = response.getResult().get(0).getData().getLoyaltyDisabeleBanner();
                }
            }
        }
        return loyaltyDisabeleBanner;
    }

    /**
     * Returns the Google Wallet configuration URL from the production entry of the loyalty wallet
     * config. When the response, result, data, wallet config or URL is absent, the fallback is an
     * empty string rather than null.
     */
    public String getLoyaltyGoogleWalletUrl() {
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getLoyaltyWalletConfig() != null)) {
                    if (response.getResult().get(0).getData().getLoyaltyWalletConfig().getProduction().getGoogleWalletConfigURL() != null) {
                        return response.getResult().get(0).getData().getLoyaltyWalletConfig().getProduction().getGoogleWalletConfigURL();
                    }
                }
            }
        }

        // The empty-string fallback means every path that reaches this line hands the caller a
        // non-null value.
        return "";
    }

    /**
     * Despite its name, this returns the whole MenuDefaultBuildMapping. That is the same object
     * the fountain, hot-drink and soups getters drill into, so callers pick the entry they need
     * from it.
     */
    public MenuDefaultBuildMapping getMacAndCheeseBuildIdMapping() {
        MenuDefaultBuildMapping buildIdMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuDefaultBuildMapping() != null)) {
                    buildIdMapping = response.getResult().get(0).getData().getMenuDefaultBuildMapping();
                }
            }
        }

        return buildIdMapping;
    }

    /**
     * Returns the entire MenuMasterProductMapping from data, not a single mac-and-cheese entry.
     * The result is null when the mapping is absent.
     */
    public MenuMasterProductMapping getMacAndCheeseMasterProductIdMapping() {
        MenuMasterProductMapping productMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMenuMasterProductMapping() != null)) {
                    productMapping = response.getResult().get(0).getData().getMenuMasterProductMapping();
                }
            }
        }

        return productMapping;
    }

    /**
     * Returns the list nested in the media channel mapping block, typed as an ArrayList of the
     * nested MediaChannelMappingData class. The result is null when the block or its list is
     * missing.
     */
    public ArrayList<MediaChannelMappingConfiguration.MediaChannelMappingData> getMediaChannelIdMappingData() {
        ArrayList<MediaChannelMappingConfiguration.MediaChannelMappingData> mediaChannelMappingDatas = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getMediaChannelMapping() != null)) {
                    if (response.getResult().get(0).getData().getMediaChannelMapping().getMediaChannelMappingData() != null) {
                        mediaChannelMappingDatas = response.getResult().get(0).getData().getMediaChannelMapping().getMediaChannelMappingData();
                    }
                }
            }
        }
        return mediaChannelMappingDatas;
    }

    /**
     * Returns the MeltMapping from data. The result is null when the response, result list or data
     * is absent.
     */
    public MeltMapping getMeltMapping() {
        MeltMapping meltMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    meltMapping = response.getResult().get(0).getData().getMeltMapping();
                }
            }
        }

        return meltMapping;
    }

    /**
     * Returns the MenuBuildSortOrder block from data. This is a separate field from the
     * MenuCategorySorting returned by getMenuSortingCategory.
     */
    public MenuBuildSortOrder getMenuBuildSortOrder() {
        MenuBuildSortOrder menuBuildSortOrder = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    menuBuildSortOrder = response.getResult().get(0).getData().getMenuBuildSortOrder();
                }
            }
        }
        return menuBuildSortOrder;
    }

    /**
     * Raw store lookup with a null fallback and no location-ID test. getDefaultMenuCountry is the
     * variant that filters on location ID and never returns null.
     */
    public MenuDefaultCountryStore getMenuDefaultCountryStore() {
        MenuDefaultCountryStore menuDefaultCountryStore = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    menuDefaultCountryStore = response.getResult().get(0).getData().getMenuDefaultCountryStore();
                }
            }
        }

        return menuDefaultCountryStore;
    }

    /**
     * Returns a two-level map straight from data. A lookup needs an outer String key and then an
     * inner String key to reach an Integer. The result is null, not an empty map, when missing.
     */
    public Map<String, Map<String, Integer>> getMenuProductCategories() {
        Map<String, Map<String, Integer>> menuCategories = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    menuCategories = response.getResult().get(0).getData().getMenuProductCategories();
                }
            }
        }

        return menuCategories;
    }

    /**
     * This getter also tests the first result entry for null inside the list condition, so an
     * index-0 null gives null instead of failing on getData.
     */
    public MenuCategorySorting getMenuSortingCategory() {
        MenuCategorySorting menuCategorySorting = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult()) && response.getResult().get(0) != null) {
                if (response.getResult().get(0).getData() != null) {
                    menuCategorySorting = response.getResult().get(0).getData().getMenuCategorySorting();
                }
            }
        }

        return menuCategorySorting;
    }

    /**
     * Returns data.getMiamModal(), keeping that spelling, as a MIAMModel. The fallback is null.
     */
    public MIAMModel getMiamModel() {
        MIAMModel miamModel = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    miamModel = response.getResult().get(0).getData().getMiamModal();
                }
            }
        }

        return miamModel;
    }

    /**
     * Returns the MiamOptionsToHidden block from the prconfig package. Like
     * getMenuSortingCategory, it guards against a null first result entry.
     */
    public MiamOptionsToHidden getMiamOptionsToHidden() {
        MiamOptionsToHidden miamOptionsToHidden = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult()) && response.getResult().get(0) != null) {
                if (response.getResult().get(0).getData() != null) {
                    miamOptionsToHidden = response.getResult().get(0).getData().getMiamOptionsToHidden();
                }
            }
        }

        return miamOptionsToHidden;
    }

    /**
     * Returns the missing-points description string. The fallback here is null, unlike
     * getPaypalRemovaldate and getLoyaltyGoogleWalletUrl, which return empty strings.
     */
    public String getMissingPointsDesc() {
        String description = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    description = response.getResult().get(0).getData().getMissingPointsDescription();
                }
            }
        }

        return description;
    }

    /**
     * Returns the NewUserRewardsTileAll block from data.getNewUserRewardsTile(). The result is
     * null when data or the tile is missing.
     */
    public NewUserRewardsTileAll getNewUserRewardsTile() {
        NewUserRewardsTileAll newUserRewardsTile = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getNewUserRewardsTile() != null)) {
                    newUserRewardsTile = response.getResult().get(0).getData().getNewUserRewardsTile();

                }
            }
        }
        return newUserRewardsTile;
    }

    /**
     * Returns the NutritionAllergenSOT block. Both tests sit in one && condition, so the block
     * getter runs only once data is non-null.
     */
    public NutritionAllergenSOT getNutritionAllergenSOT() {
        NutritionAllergenSOT allergenSOT = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null && response.getResult().get(0).getData().getNutritionAllergenSOT() != null) {
                    allergenSOT = response.getResult().get(0).getData().getNutritionAllergenSOT();
                }
            }
        }
        return allergenSOT;

    }

    /**
     * Returns the first element of data's disclaimers list as the NutritionalDisclaimer; any later
     * entries are ignored. The list passes isNullOrEmpty before get(0) is called, and a null first
     * element yields null.
     */
    public NutritionalDisclaimer getNutritionalDisclaimer() {
        NutritionalDisclaimer nutritionalDisclaimer = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    if ((response.getResult().get(0).getData().getDisclaimers() != null)) {
                        if (!CollectionUtils.isNullOrEmpty(response.getResult().get(0).getData().getDisclaimers())) {
                            if (response.getResult().get(0).getData().getDisclaimers().get(0) != null) {
                                nutritionalDisclaimer = response.getResult().get(0).getData().getDisclaimers().get(0);
                            }
                        }
                    }
                }
            }
        }

        return nutritionalDisclaimer;
    }

    /**
     * Returns the OrderExtraFeeBannerConfiguration read through data.getOrderExtraFeeBanner(). The
     * result is null when missing.
     */
    public OrderExtraFeeBannerConfiguration getOrderExtraFeeBanner() {
        OrderExtraFeeBannerConfiguration orderExtraFeeBannerConfiguration = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getOrderExtraFeeBanner() != null)) {
                    orderExtraFeeBannerConfiguration = response.getResult().get(0).getData().getOrderExtraFeeBanner();
                }
            }
        }
        return orderExtraFeeBannerConfiguration;
    }

    /**
     * Returns the PastaMapping from data. The result is null when the response, result or data is
     * absent.
     */
    public PastaMapping getPastaMapping() {
        PastaMapping pastaMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    pastaMapping = response.getResult().get(0).getData().getPastaMapping();
                }
            }
        }

        return pastaMapping;
    }

    /**
     * Returns the PayPal expiry date string from the expiry-date block. The fallback is an empty
     * string when the block or its date is absent. The string is returned as received, with no
     * parsing.
     */
    public String getPaypalRemovaldate() {
        String mPaypalExpiryDate = "";
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getPaypalExpiryDate() != null)) {
                    if (response.getResult().get(0).getData().getPaypalExpiryDate().getExpiryDate() != null) {
                        mPaypalExpiryDate = response.getResult().get(0).getData().getPaypalExpiryDate().getExpiryDate();
                    }
                }
            }
        }
        return mPaypalExpiryDate;
    }

    /**
     * Returns the PhoneNumberConfiguration from data. The result is null when data or the
     * configuration is missing.
     */
    public PhoneNumberConfiguration getPhoneNumberConfiguration() {
        PhoneNumberConfiguration phoneNumberConfiguration = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getPhoneNumberConfiguration() != null)) {
                    phoneNumberConfiguration = (response.getResult().get(0).getData().getPhoneNumberConfiguration());
                }
            }
        }

        return phoneNumberConfiguration;
    }

    /**
     * Returns the popup frequency as a primitive int, falling back to 0 when the response, result
     * or data is missing.
     */
    public int getPhoneNumberPopupFrequency() {
        int popUpFrequency = 0;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    popUpFrequency = response.getResult().get(0).getData().getPhoneNumberPopupFrequency();
                }
            }
        }
        return popUpFrequency;
    }

    /**
     * Returns the product badge configuration. This is the product-level counterpart of
     * getCategoryBadgeConfig, and it has the same null fallback.
     */
    public ProductBadgeConfiguration getProductBadgeConfig() {
        ProductBadgeConfiguration productBadgeConfiguration = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getProductBadgeConfiguration() != null)) {
                    productBadgeConfiguration = response.getResult().get(0).getData().getProductBadgeConfiguration();
                }
            }
        }
        return productBadgeConfiguration;
    }

    /**
     * Returns the ProductFiltering block from data. The result is null when any level on the path
     * is absent.
     */
    public ProductFiltering getProductFiltering() {
        ProductFiltering productFiltering = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    productFiltering = response.getResult().get(0).getData().getProductFiltering();
                }
            }
        }

        return productFiltering;
    }

    /**
     * Returns the ProfilePreferenceUnavailability block from data. The result is null when
     * missing.
     */
    public ProfilePreferenceUnavailability getProfilePreferenceUnavailability() {
        ProfilePreferenceUnavailability profilePreferenceUnavailability = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    profilePreferenceUnavailability = response.getResult().get(0).getData().getProfilePreferenceUnavailability();
                }
            }
        }

        return profilePreferenceUnavailability;
    }

    /**
     * Starts from a new empty ArrayList so the result is never null. When promotion types are
     * present, that list replaces the empty one; otherwise the caller receives a fresh empty list
     * that is not stored anywhere.
     */
    public List<String> getPromotionType() {
        List<String> mPromotionType = new ArrayList<>();

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getPromotionTypes() != null)) {
                    mPromotionType = response.getResult().get(0).getData().getPromotionTypes();
                }
            }
        }
        return mPromotionType;
    }

    /**
     * Returns the ProteinMapping from data. The result is null when the response, result list or
     * data is absent.
     */
    public ProteinMapping getProteinMapping() {
        ProteinMapping proteinMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    proteinMapping = response.getResult().get(0).getData().getProteinMapping();
                }
            }
        }

        return proteinMapping;
    }

    /**
     * Returns the QuickRegistrationDescription from the prconfig package. This getter also guards
     * against a null first result entry, and the fallback is null.
     */
    public QuickRegistrationDescription getQuickRegistrationDescription() {
        QuickRegistrationDescription quickRegistrationDescription = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult()) && response.getResult().get(0) != null) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getQuickRegistrationDescription() != null)) {
                    quickRegistrationDescription = response.getResult().get(0).getData().getQuickRegistrationDescription();
                }
            }
        }
        return quickRegistrationDescription;
    }

    /**
     * The default 300 * 1000 is computed in int and then cast to long, giving 300000. The API's
     * refresh value takes its place only when the expiration-times block exists; for example, a
     * block holding 600000 makes the method return 600000.
     */
    public Long getRefreshTokenExpirationTimes() {
        Long refreshTokenExpirationTimeout = (long) (300 * 1000); //default of 5 min when not provided by the API

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getExpirationTimes() != null)) {
                    refreshTokenExpirationTimeout = response.getResult().get(0).getData().getExpirationTimes().getRefreshToken();
                }
            }
        }

        return refreshTokenExpirationTimeout;
    }

    /**
     * Reads the rewards expiration year value inside a try block. Any Exception thrown along the
     * path is swallowed and the method returns 0, the same value as when the response, result or
     * data is missing.
     */
    public int getRewardsExpirationYearValue() {
        int rewardsExpirationYearValue = 0;

        try {
            if (response != null) {
                if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                    if (response.getResult().get(0).getData() != null) {
                        rewardsExpirationYearValue = response.getResult().get(0).getData().getRewardsExpirationYearValue();
                    }
                }
            }
        } catch (Exception e) {
        }

        return rewardsExpirationYearValue;
    }

    /**
     * Returns the ShareableDessertIdMapping from data. The result is null when any level is
     * absent.
     */
    public ShareableDessertIdMapping getShareableDessertIdMapping() {
        ShareableDessertIdMapping dessert = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    dessert = response.getResult().get(0).getData().getShareableDessertIdMapping();
                }
            }
        }
        return dessert;
    }

    /**
     * Returns the SideOfBaconIdMapping from data. The result is null when the response, result or
     * data is missing.
     */
    public SideOfBaconIdMapping getSideOfBaconIdMapping() {
        SideOfBaconIdMapping sideOfBaconIdMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    sideOfBaconIdMapping = response.getResult().get(0).getData().getSideOfBaconIdMapping();
                }
            }
        }

        return sideOfBaconIdMapping;
    }

    /**
     * Returns the SideOfToast block from data. The result is null on a broken path.
     */
    public SideOfToast getSideOfToast() {
        SideOfToast sideOfToast = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    sideOfToast = response.getResult().get(0).getData().getSideOfToast();
                }
            }
        }
        return sideOfToast;
    }

    /**
     * Returns the SidekickMapping from data. This is a different field and type from the
     * SideKickProductConfigurations returned by sideKickProductConfigurations.
     */
    public SidekickMapping getSidekickMapping() {
        SidekickMapping sidekickMapping = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    sidekickMapping = response.getResult().get(0).getData().getSidekickMapping();
                }
            }
        }
        return sidekickMapping;
    }

    /**
     * Returns the SignOutPopUpForPR block from the prconfig package. It guards against a null
     * first result entry, and the fallback is null.
     */
    public SignOutPopUpForPR getSignOutPopUpForPR() {
        SignOutPopUpForPR mSignOutPopUpForPR = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult()) && response.getResult().get(0) != null) {
                if (response.getResult().get(0).getData() != null) {
                    mSignOutPopUpForPR = response.getResult().get(0).getData().getSignOutPopUpForPR();
                }
            }
        }
        return mSignOutPopUpForPR;
    }

    /**
     * Like getPromotionType, this starts with a fresh empty list so callers never get null. The
     * tiers list from data is returned when present.
     */
    public List<TiersStatusData> getTiersData() {
        List<TiersStatusData> tiersData = new ArrayList<>();
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getTiersData() != null)) {
                    tiersData = response.getResult().get(0).getData().getTiersData();
                }
            }
        }

        return tiersData;
    }

    /**
     * Returns data.getUltimateBreakfastProductIds() typed as UltimatBreakfastIdMapping, keeping
     * the spelling as written. The result is null when missing.
     */
    public UltimatBreakfastIdMapping getUltimateBreakfastIds() {
        UltimatBreakfastIdMapping ultimatBreakfastProductIds = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    ultimatBreakfastProductIds = response.getResult().get(0).getData().getUltimateBreakfastProductIds();
                }
            }
        }

        return ultimatBreakfastProductIds;
    }

    /**
     * Returns the Upsell block from data. This is separate from the contextual upsell interval
     * read by getContextualUpsellMappingTimeInterval.
     */
    public Upsell getUpsell() {
        Upsell upsell = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    upsell = response.getResult().get(0).getData().getUpsell();
                }
            }
        }

        return upsell;
    }

    /**
     * Drills through the vanity code configurations to reach their error object. The result is
     * null when the configurations or the error object is missing.
     */
    public VanityCodeError getVanityCodeError() {
        VanityCodeError vanityCodeError = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if ((response.getResult().get(0).getData() != null) && (response.getResult().get(0).getData().getVanityCodeConfigurations() != null)) {
                    if (response.getResult().get(0).getData().getVanityCodeConfigurations().getVanityCodeError() != null) {
                        vanityCodeError = response.getResult().get(0).getData().getVanityCodeConfigurations().getVanityCodeError();
                    }
                }
            }
        }

        return vanityCodeError;
    }

    /**
     * Returns the order-again special modifiers list from data, using the lowercase-o method name
     * as written. The fallback is null.
     */
    public List<String> getorderAgainSpecialModifiers() {
        List<String> orderAgainSpecialModifiers = null;

        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    orderAgainSpecialModifiers = response.getResult().get(0).getData().getOrderAgainSpecialModifiers();
                }
            }
        }
        return orderAgainSpecialModifiers;
    }

    /**
     * Returns the PhoneValidationMessage from data, using the lowercase-p method name as written.
     * The result is null when missing.
     */
    public PhoneValidationMessage getphoneValidationMessage() {
        PhoneValidationMessage phoneValidationMessage = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    phoneValidationMessage = response.getResult().get(0).getData().getPhoneValidationMessage();
                }
            }
        }

        return phoneValidationMessage;
    }

    /**
     * Lacks the get prefix that the other accessors use. Otherwise it follows the same path and
     * returns null when any level is missing.
     */
    public SideKickProductConfigurations sideKickProductConfigurations() {
        SideKickProductConfigurations sideKickProductConfigurations = null;
        if (response != null) {
            if (!CollectionUtils.isNullOrEmpty(response.getResult())) {
                if (response.getResult().get(0).getData() != null) {
                    sideKickProductConfigurations = response.getResult().get(0).getData().getSideKickProductConfigurations();
                }
            }
        }

        return sideKickProductConfigurations;
    }

    /**
     * Plain accessor for the whole Response tree. It lets callers reach result entries beyond the
     * first, which the derived getters never read.
     */
    public Response getResponse() {
        return response;
    }

    /**
     * Returns the status string exactly as deserialized or last set. Nothing in this class checks
     * or interprets it.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Replaces the payload. Because no getter caches, every later derived call reads from the new
     * tree, and passing null makes all of them return their fallbacks.
     */
    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Overwrites the status string. The response tree is untouched, so derived getters are
     * unaffected.
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
