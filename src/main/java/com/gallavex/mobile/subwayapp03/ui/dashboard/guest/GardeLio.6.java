package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.ChallengeBusinessLogic;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GameOptInOptOut;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.Gamification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.Player;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction.GetAppConfigInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetBestsellerInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.StoreAwarePresenter;
import app.consent.ConsentChecker;
import app.log.Logger2;
import app.menu2.ProductSortOrderComparator;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.DeepLinks;
import app.util.StringUtils;
import app.util.TokenParser;
import gardelio.CartListener;
import gardelio.DashboardListener;
import helper.DashboardHelper;
import panel.DashboardPanel;

public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {

    public final Storage storage;
    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;
    public final LocationPlatform locationPlatform;
    public final PushPlatform pushPlatform;
    public final AnalyticsManager analyticsManager;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AppConfigPlatform appConfigPlatform;
    public Map<String, String> cachedNames = new HashMap<String, String>();

    public String couponCode = null;
    public boolean hasLoadedMenu = false;
    public ArrayList<String> dealIds = new ArrayList<>();
    public String breadType = "n/a";
    public List<GamificationConfiguration> gamificationConfigs;

    public DashboardListener dashboardDelegate;
    public ROStore roStore;
    public DashboardPanel dashboardPanel;
    public DashboardHelper dashboardHelper;

    public void fetchAppConfig() {
        new GetAppConfigInteraction(this, appConfigPlatform) {

            @Override
            public void onNext(AppConfig appConfig) {
                if (null != appConfig) {
                    storage.setAmpMediaTypeIdMapping(appConfig.getAmpMediaTypeIdMapping());
                    storage.setRefreshTokenExpirationTime(appConfig.getRefreshTokenExpirationTimes());
                    storage.setLoyaltyGoogleWalletConfigUrl(appConfig.getLoyaltyGoogleWalletUrl());
                    // Unlike most fields, the quick registration description and the
                    // location-based delivery fee notification are only overwritten when present.
                    // A missing value in the response keeps the earlier stored value.
                    if (appConfig.getQuickRegistrationDescription() != null) {
                        storage.setQuickRegistrationDescription(appConfig.getQuickRegistrationDescription());
                    }
                    storage.setOrderAgainModifier(appConfig.getorderAgainSpecialModifiers());
                    storage.setImpressum(appConfig.getImpressum());
                    storage.setPhoneNumberConfiguration(appConfig.getPhoneNumberConfiguration());
                    storage.setPhoneNumberPopupFrequency(appConfig.getPhoneNumberPopupFrequency());
                    storage.setInAppNotification(appConfig.getInAppNotification());
                    storage.setMiamOptionsToHidden(appConfig.getMiamOptionsToHidden());
                    storage.setBreakfastCookiesMapping(appConfig.getBreakfastCookiesMapping());
                    storage.setDeliveryFeesNotification(appConfig.getDeliveryFeesNotification());
                    if (appConfig.getLocationBasedDeliveryFeesNotification() != null) {
                        storage.setLocationBasedDeliveryFeesNotification(appConfig.getLocationBasedDeliveryFeesNotification());
                    }
                    storage.setGenericToyMapping(appConfig.getGenericToyMapping());
                    storage.setProductFiltering(appConfig.getProductFiltering());
                    storage.setShareableDessertIdMapping(appConfig.getShareableDessertIdMapping());
                    storage.setSidekicksMapping(appConfig.getSidekickMapping());
                    storage.setBestSellerData(appConfig.getBestseller());
                    storage.setMenuDefaultCountryStore(appConfig.getMenuDefaultCountryStore());
                    storage.setUpSellData(appConfig.getUpsell());
                    storage.setVanityCodeError(appConfig.getVanityCodeError());
                    storage.setAllergenDisclaimer(appConfig.getNutritionalDisclaimer());
                    storage.setMenuDefaultStoreIds(appConfig.getDefaultMenuCountry());
                    storage.setPayPalExpireDate(appConfig.getPaypalRemovaldate());
                    storage.setSmsOptionEnabled(appConfig.getIsSmsShowOption());
                    storage.setBreadTypeNames(appConfig.getBreadTypeNames());
                    storage.setOrderAgainModifier(appConfig.getorderAgainSpecialModifiers());
                    storage.setCartConfigData(appConfig.getCartConfigurationData());
                    storage.setCartInStockData(appConfig.getCartInStock());
                    storage.setCurbsideSelectedData(appConfig.getCurbsideSelectedData());
                    storage.setCurbsideNotSelectedData(appConfig.getCurbsideNotSelectedData());
                    storage.setMenuProductCategories(appConfig.getMenuProductCategories());
                    storage.setMenuBuildSortOrder(appConfig.getMenuBuildSortOrder());
                    storage.setCustomizerMapping(appConfig.getCustomizerMapping());
                    storage.setBreadMapping(appConfig.getBreadMapping());
                    storage.setPastaMapping(appConfig.getPastaMapping());
                    storage.setCheeseMapping(appConfig.getCheesedMapping());
                    storage.setBottleDepositMapping(appConfig.getBottleIDMapping());
                    storage.seBottleDepositPDPDescription(appConfig.getBottleDepositPDPDescription());
                    storage.setCheeseIdMapping(appConfig.getCheeseIdMapping());
                    storage.setProteinMapping(appConfig.getProteinMapping());
                    storage.setHowItWorksConfiguration(appConfig.getHowItWorksConfiguration());
                    storage.setProfilePreferenceUnavailability(appConfig.getProfilePreferenceUnavailability());
                    storage.setCartClearDefaultTimeInterval(appConfig.getCartClearDefaultTimeInterval());
                    storage.setCaliforniaLegislation(appConfig.getCaliforniaLegislation());
                    storage.setSideKickProductConfigurations(appConfig.sideKickProductConfigurations());
                    storage.setMeltMapping(appConfig.getMeltMapping());
                    storage.setCookiesMapping(appConfig.getCookiesMapping());
                    storage.setDrinksIdMapping(appConfig.getDrinksMapping());
                    storage.setBuildTypesName(appConfig.getBuildTypeNames());
                    storage.setMediaChannelIdMappingData(appConfig.getMediaChannelIdMappingData());
                    storage.setOrderExtraFeeBannerConfig(appConfig.getOrderExtraFeeBanner());
                    storage.setLegalCopyText(appConfig.getLegalCopyData());
                    storage.setSideOfToast(appConfig.getSideOfToast());
                    storage.setLoyaltyDisableBannerText(appConfig.getLoyaltyDisableBannerData());
                    storage.setPhoneValidationMessage(appConfig.getphoneValidationMessage());
                    storage.setContextualUpsellMappingTimeInterval(appConfig.getContextualUpsellMappingTimeInterval());
                    // The GoPro flag and MIAM status are nested inside optional objects. When an
                    // object is absent, the stored value is left as it was instead of being
                    // cleared.
                    if (null != appConfig.getGoProConfiguration()) {
                        storage.setGoProFlag(appConfig.getGoProConfiguration().isProEnabled());

                    }
                    if (null != appConfig.getMiamModel()) {
                        storage.setMIAMModelStatus(appConfig.getMiamModel().getStatus());
                    }
                    storage.setFountainDrinkBuildIdForUS(appConfig.getFountainBuildIdForUS());
                    storage.setFountainDrinkBuildIdForCA(appConfig.getFountainBuildIdForCA());
                    storage.setFountainDrinkBuildIdForPR(appConfig.getFountainBuildIdForPR());
                    storage.setFountainDrinkBuildIdForFI(appConfig.getFountainBuildIdForFI());
                    storage.setHotSidesSoupsBuildIdForUS(appConfig.getHotSideSoupsBuildIdForUS());
                    storage.setHotSidesSoupsBuildIdForCA(appConfig.getHotSideSoupsBuildIdForCA());
                    storage.setHotDrinkBuildIdForUS(appConfig.getHotDrinkBuildIdForUS());
                    storage.setHotDrinkBuildIdForCA(appConfig.getHotDrinkBuildIdForCA());
                    storage.setHotDrinkBuildIdForPR(appConfig.getHotDrinkBuildIdForPR());
                    storage.setHotDrinkBuildIdForFI(appConfig.getHotDrinkBuildIdForFI());
                    storage.setHotDrinkBuildIdForDE(appConfig.getHotDrinkBuildIdForDE());
                    storage.setMacAndCheeseBuildIdMapping(appConfig.getMacAndCheeseBuildIdMapping());
                    storage.setMacAndCheeseMasterProductId(appConfig.getMacAndCheeseMasterProductIdMapping());
                    storage.setFootLongProMappingBuildIds(appConfig.getFootLongProMappingBuildIds());
                    storage.setBuildSizeMapping(appConfig.getBuildSizeMapping());
                    storage.setDisclaimersForMenuPDP(appConfig.getDisclaimersForMenuPDP());
                    storage.setNutritionAllergenSOT(appConfig.getNutritionAllergenSOT());
                    storage.setProductBadgeConfig(appConfig.getProductBadgeConfig());
                    storage.setCategoryBadgeConfig(appConfig.getCategoryBadgeConfig());
                    storage.setMenuCategory(appConfig.getMenuSortingCategory());
                    storage.setUltimateBreakfastIds(appConfig.getUltimateBreakfastIds());
                    storage.setBottledDrinksProductIds(appConfig.getBottledDrinksProductIds());
                    storage.setSideOfBaconIdMapping(appConfig.getSideOfBaconIdMapping());
                    storage.setCategoriesForNationalMenu(appConfig.getCountryMenuCategories());
                    ((GardeLioView) getPresenterHandle15(GardeLio.this)).updateCartView();

                    storage.setRewardsExpirationYearValue(appConfig.getRewardsExpirationYearValue());
                    storage.setTakeAwayBagFeeConfiguration(appConfig.getBagFeeConfiguration());
                    storage.setNewUserRewardsTile(appConfig.getNewUserRewardsTile());
                    storage.setMissingPointsDesc(appConfig.getMissingPointsDesc());

                    // Game info is only built when both the game configuration list and the
                    // gamification list are non-empty and the session has profile info. A guest
                    // without profile info gets no game cards.
                    List<GamificationConfiguration> gameConfigurations = appConfig.getGameConfiguration();
                    if (!CollectionUtils.isNullOrEmpty(gameConfigurations)) {
                        setGamificationConfigs(GardeLio.this,gameConfigurations);
                        List<Gamification> gamifications = appConfig.getGamification();
                        if (!CollectionUtils.isNullOrEmpty(gamifications)) {
                            GetTokenResponse.ProfileInfo profileInfo = getSession5(GardeLio.this).getProfileInfo();
                            if (profileInfo != null) {
                                Player player = new Player(profileInfo.fullName, profileInfo.guestId, profileInfo.email);
                                // Every game that is available for a challenge overwrites the same
                                // stored opt-in/opt-out object. After the loop, storage holds the
                                // data of the last available game, while the view is shown every
                                // one of them.
                                for (Gamification gamification : gamifications) {
                                    if (gamification.isGameAvailableForChallenge()) {
                                        GameInfo gameInfo = new GameInfo().createInstance(gamification, getGamificationConfigs(GardeLio.this), player);
                                        // Only the first business rule of the game and the first
                                        // gamification configuration are read here. An empty rules
                                        // list or an empty config list would throw at get(0), but
                                        // the config list was already checked to be non-empty
                                        // above.
                                        GameOptInOptOut gameOptInOptOutData = new GameOptInOptOut(gameInfo.getStartDate(), gameInfo.getEndDate(), ((ChallengeBusinessLogic) gameInfo.getGameBussinessRules().get(0)).getGoalCount(), gameInfo.getPlayer().getGuestID(), gameInfo.getChallengeID(), ((GamificationConfiguration) getGamificationConfigs(GardeLio.this).get(0)).isAddIntelligence());
                                        getStorage(GardeLio.this).setAppConfigObjectForGamification(gameOptInOptOutData);
                                        ((GardeLioView) getPresenterHandle18(GardeLio.this)).showGameInfo(gameInfo);
                                    }
                                }
                            }
                        }
                    }
                    storage.setDeliveryNearby(appConfig.getDeliveryNearby());
                    // Order state refresh and guest session resume run only after a non-null
                    // config has been fully stored. A null config or an error skips both.
                    refreshOrderState(GardeLio.this);
                    resumeGuestSession();
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // Platform errors are only logged, and storage keeps whatever config it held
                // before.
                Logger2.error("AppConfig", "Error");
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        }.start();
    }

    // Consent is only checked when the application requires it; otherwise the feature is allowed.
    public final boolean canUseLocationFeature(Context context) {
        ConsentChecker consentChecker = new ConsentChecker(context, storage);
        if (SubwayApplication.isCountryEnabled()) {
            return consentChecker.isLocationAllowed();
        } else {
            return true;
        }
    }

    public final void loadBestsellers() {
        // The loading view is shown before the request starts. Each callback of the interaction
        // ends by calling onMenuLoaded.
        getLoadingView().show();
        GetBestsellerInteraction getBestsellerInteraction = createBestsellerInteraction();
        getBestsellerInteraction.start();
    }

    /**
     * As with location, delivery is allowed without a consent check when the country flag is off.
     */
    public final boolean canUseDeliveryFeature(Context context) {
        ConsentChecker consentChecker = new ConsentChecker(context, storage);
        if (SubwayApplication.isCountryEnabled()) {
            return consentChecker.isDeliveryAllowed();
        } else {
            return true;
        }
    }

    @Override
    public void onPromotionClicked(BasePromotion dealDefinition, int position, String ctaUrl) {
        // Deal-detail links apply the promotion through the host. Any other CTA URL is handled as
        // an offer link and tracked with the deal's analytics title.
        if (DeepLinks.isDealDetailsUri(ctaUrl)) {
            getHost().applyPromotion(dealDefinition,position);
        } else {
            handleOfferCta(ctaUrl, dealDefinition.getTitleForAnalytics());
        }
    }

    public final GetBestsellerInteraction createBestsellerInteraction() {
        String categoryId = CartUtils.getBestsellerCategoryId(storage);
        String locationId = CartUtils.getBestsellerLocationId(storage);
        // The bestseller location falls back to the configured bestseller location id only when no
        // store is selected.
        GetBestsellerInteraction getBestseller = new GetBestsellerInteraction(this, orderPlatform,
                azurePlatform, (storage.getStoreId() != null ? storage.getStoreId() : locationId),
                storage.getFulfillmentType(), categoryId) {
            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                // A null response or one with no categories takes the else branch. It shows an
                // empty product list, but onMenuLoaded is still called, so the loading state
                // always ends.
                if (null != completeMenuResponse && completeMenuResponse.categories.size() > 0) {
                    setPendingOrderId(GardeLio.this,getImageBaseUrl());

                    HashMap<Integer, String> categoryNameMap;
                    // The stored category name map is reused when it has entries, so names from
                    // earlier bestseller loads are kept and this category's entry is added or
                    // replaced.
                    if (getStorage(GardeLio.this).getProductCategoryNameMap().size() != 0) {
                        categoryNameMap = (HashMap<Integer, String>) getStorage(GardeLio.this).getProductCategoryNameMap();
                    } else {
                        categoryNameMap = new HashMap<Integer, String>();
                    }

                    String categoryName = "";
                    for (Map.Entry<String, LocationMenuCategoryDefinition> entry : completeMenuResponse.categories.entrySet()) {
                        if (entry.getKey().equals(categoryId)) {
                            categoryName = entry.getValue().getName();
                            break;
                        }
                    }
                    // Integer.valueOf throws NumberFormatException if the bestseller category id
                    // is not numeric. If no category in the response matches, the id is stored
                    // with an empty name.
                    categoryNameMap.put(Integer.valueOf(categoryId), categoryName);
                    getStorage(GardeLio.this).setProductCategoryNameMap(categoryNameMap);

                    LocationMenuCategoryDefinition categoryDefinition = completeMenuResponse.categories.get(categoryId);
                    List<LocationMenuMasterProductSummaryDefinition> summaries = new ArrayList<>();

                    // Products are only filtered and shown when the category has a non-empty first
                    // translation display name. Otherwise the list stays empty and submitting is
                    // set to false.
                    if (null != categoryDefinition && null != categoryDefinition.translations && !categoryDefinition.translations.isEmpty()
                            && null != categoryDefinition.translations.get(0) &&
                            !StringUtils.isNullOrEmpty(categoryDefinition.translations.get(0).displayName)) {
                        ((GardeLioView) getMenuViewHandle(GardeLio.this)).showCategoryTitle(categoryDefinition.translations.get(0).displayName);
                        summaries = filterInStock(GardeLio.this, categoryDefinition.masterProducts);
                        setSubmitting(GardeLio.this, true);
                    } else {
                        setSubmitting(GardeLio.this, false);
                    }
                    Collections.sort(summaries, new ProductSortOrderComparator());
                    // Collections.sort is stable, so sorting by stock after the sort-order
                    // comparator keeps the configured order within the in-stock group and within
                    // the out-of-stock group. Swapping these two sorts would leave stock status as
                    // a tie-breaker only.
                    Collections.sort(summaries, new ProductStockComparator());
                    ((GardeLioView) getPresenterHandle20(GardeLio.this)).showProducts(summaries, new ArrayList<>()
                            , getPendingOrderId(GardeLio.this), null, new FreshProductDetailsResponse(), categoryId);
                    ((GardeLioView) getPresenterHandle28(GardeLio.this)).onMenuLoaded();
                } else {
                    List<LocationMenuMasterProductSummaryDefinition> summaries = new ArrayList<>();
                    setSubmitting(GardeLio.this, false);
                    ((GardeLioView) getPresenterHandle31(GardeLio.this)).showProducts(summaries, new ArrayList<>()
                            , getPendingOrderId(GardeLio.this), null, new FreshProductDetailsResponse(), categoryId);
                    ((GardeLioView) getPresenterHandle34(GardeLio.this)).onMenuLoaded();
                }
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) ((DashboardHost) getHostView(GardeLio.this)).getGuestLookUpResponse();
                ((GardeLioView) getViewHandle(GardeLio.this)).onMenuLoaded();
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                ((GardeLioView) getPresenterHandle62(GardeLio.this)).onMenuLoaded();
            }
        };
        return getBestseller;
    }

    /**
     * The curbside wait tile is available only when every level of the curbside config, down to
     * the dashboard tile wait, is present.
     */
    public final boolean hasCurbsideDashboardTile() {
        return storage.getCurbsideConfig() != null && storage.getCurbsideConfig().getCurbsideConfiguration() != null
                && storage.getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen() != null
                && storage.getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait() != null;
    }

    public List<String> getBreadIds() {
        // The country is matched case-insensitively against US, CA, FI, GB, IE and DE. Any other
        // country, a missing bread mapping or a missing per-country list yields a new empty list,
        // so callers never get null here. A null store country would throw.
        if(storage.getStoreCountry().equalsIgnoreCase("US")) {
            if(storage.getBreadMapping()!=null){
                if(storage.getBreadMapping().getUsBreadIDs()!=null){
                    return  storage.getBreadMapping().getUsBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("CA")) {
            if(storage.getBreadMapping()!=null){
                if(storage.getBreadMapping().getCaBreadIDs()!=null){
                    return  storage.getBreadMapping().getCaBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }

        } else if(storage.getStoreCountry().equalsIgnoreCase("FI")) {
            if(storage.getBreadMapping()!=null){
                if(storage.getBreadMapping().getFiBreadIDs()!=null){
                    return  storage.getBreadMapping().getFiBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("GB")) {
            if(storage.getBreadMapping() != null){
                if(storage.getBreadMapping().getGbBreadIDs()!= null){
                    return storage.getBreadMapping().getGbBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("IE")) {
            if(storage.getBreadMapping() != null){
                if(storage.getBreadMapping().getIeBreadIDs()!= null){
                    return storage.getBreadMapping().getIeBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("DE")) {
            if(storage.getBreadMapping() != null){
                if(storage.getBreadMapping().getDeBreadIDs()!= null){
                    return storage.getBreadMapping().getDeBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    // Orders in-stock products before out-of-stock ones.
    public class ProductStockComparator implements Comparator<LocationMenuMasterProductSummaryDefinition> {
        public ProductStockComparator() {}

        /**
         * Stock status is the only thing compared, so products with equal stock return 0 and keep
         * the order they already had.
         */
        @Override
        public int compare(LocationMenuMasterProductSummaryDefinition first,
                LocationMenuMasterProductSummaryDefinition second) {
            if (first.isInStock() && !second.isInStock()) {
                return -1;
            }
            if (!first.isInStock() && second.isInStock()) {
                return 1;
            }
            return 0;
        }
    }

    // The token's expiry is given in seconds; an empty token counts as expired.
    public final boolean isTokenExpired(String token) throws Exception {
        // For example, an expiry of 1700000000 seconds is compared as 1700000000000 ms against the
        // current time. The 1000L literal keeps the multiplication in long arithmetic.
        return TextUtils.isEmpty(token)
                ? true
                : System.currentTimeMillis() > TokenParser.parseExpiry(token) * 1000L;
    }

    @Override
    public void addProductToOrder(LocationMenuMasterProductSummaryDefinition product, int quantity) {
        // A null product or a zero quantity does nothing: no start-order tracking and no quantity
        // update.
        if (product != null && (quantity != 0)) {
            AnalyticsTracker.trackStartOrder(analyticsManager, (Context) getHost().getGuestLookUpResponse(), storage);
            getHost().showQuantityUpdate(null, true, quantity, product.id);
        }
    }
}
