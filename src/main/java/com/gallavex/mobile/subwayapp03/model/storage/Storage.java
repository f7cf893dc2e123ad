/*
 * Declares the one contract through which the app keeps values and reads them back later: cart and
 * session details, delivery and pickup choices, auth state and tokens, one-time UI flags, and many
 * configuration objects. Almost every value goes in through a set or save method and comes out
 * through a getter of the same value type, though the two names of a pair do not always match. The
 * clear methods and the bulk remove methods take no argument. removePickupTime takes a store id
 * and removePaypalAccountNameForOrder takes an order id as the key of the one entry they drop.
 */
package com.gallavex.mobile.subwayapp03.model.storage;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.CountryMenuCategories;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GameOptInOptOut;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AmpMediaTypeIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BenefitsTitle;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Bestseller;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottleDepositsIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottledDrinksProductIds;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BreadMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CaliforniaLegislation;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartClearDefaultTimeInterval;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartInStock;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CategoryBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CheeseIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CheeseMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CustomizerMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DeliveryFeesNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DeliveryNearby;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DisclaimersForMenuPDP;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GenericToyMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.HowItWorksConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LocationBasedDeliveryFeesNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LoyaltyDisabeleBanner;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MediaChannelMappingConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MeltMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuBuildSortOrder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuCategorySorting;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuDefaultBuildMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuMasterProductMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NewUserRewardsTileAll;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionAllergenSOT;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PastaMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneNumberConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneValidationMessage;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductFiltering;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProfilePreferenceUnavailability;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProteinMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShareableDessertIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideNotSelected;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideSelected;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideKickProductConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfBaconIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfToast;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SidekickMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UltimatBreakfastIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Upsell;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BottleDepositPDPDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BreakfastCookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MenuDefaultCountryStore;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MiamOptionsToHidden;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ProductIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.SignOutPopUpForPR;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response.CatalogToken;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.ErrorData;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificates;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Loyalty;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion.PromotionData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.SelectedPaymentDetails;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.openid.appauth.AuthState;

import delivery.location.PostalAddress;

/**
 * Every method is implicitly public and abstract and none has a default body, so a concrete class
 * implementing Storage must supply all of them. The fields are implicitly public static final and
 * can be read as Storage.PICKUP_TIME_DATE_FORMAT without an instance. That pattern uses HH, the
 * 0–23 hour, and has no zone or offset letter. Text made with it therefore holds wall-clock time
 * only and is read back in whatever zone the formatter is set to.
 */
public interface Storage {
    /**
     * Pattern text kept in SimpleDateFormat syntax, where "mm" means minutes and "MM" means month.
     */
    String PICKUP_TIME_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Same pattern as the constant above.
     */
    String PICKUP_TIME_DATE_FORMAT2 = "yyyy-MM-dd HH:mm:ss";

    /**
     * The constant holds the text "Address". Compare stored type strings with it using equals, not
     * ==, because two equal Strings need not be the same object.
     */
    String PREF_TYPE_ADDRESS = "Address";

    /**
     * This getter is overloaded with the boolean form that follows, and Java picks by argument
     * list: isFavList() reads the flag and isFavList(true) writes it. isBestSellerClicked,
     * isReorderClick and isNewCartIdGenerated use the same one-name, two-roles shape.
     */
    boolean isFavList();

    void isFavList(boolean favList);

    /**
     * Like every clear method in this interface, it takes no argument, so it cannot be limited to
     * one key. Which values it resets is fixed by the implementing class.
     */
    void clearSubmitState();

    /**
     * Search history has two writers. This one takes text alone, and saveSearchHistory takes text
     * plus a LatLng. getSearchHistory returns a String array, so coordinates are never part of
     * what it gives back.
     */
    void addSearchHistory(String street);

    String[] getSearchHistory();

    void clearSearchHistory();

    /**
     * Takes the same kind of location string that saveSearchHistory stores next to a LatLng.
     * LatLng is the Maps model type that carries latitude and longitude in degrees.
     */
    LatLng getLatLngFromSearchHistory(String location);

    void saveSearchHistory(String location, LatLng latLng);

    /**
     * Three delivery-address values are declared, each with its own type and reader: this
     * PostalAddress, the DeliveryAddressResponse of saveRecentDeliverySearchResponse, and the
     * plain String of setDeliveryAddress. Read the one whose writer your flow calls.
     */
    void saveCurrentDeliveryAddress(
            PostalAddress deliveryAddressResponse);

    PostalAddress getCurrentDeliveryAddress();

    /**
     * This setter takes no argument and isAppMigratedToDDD reads the result, so through this pair
     * the marker can only be raised, never lowered.
     */
    void appMigratedToDDD();

    /**
     * Both map levels are keyed by String and the inner value is an Integer count, so one count
     * needs two lookups. For example, getMenuProductCategories().get(a).get(b) returns null if a
     * or b is missing, and unboxing a null Integer into int throws NullPointerException.
     */
    void setMenuProductCategories(Map<String,
            Map<String, Integer>> nationalMenuProductsCountMap);

    Map<String, Map<String, Integer>> getMenuProductCategories();

    void setProductCategoryMapping(Map<String, ProductCategoryMapping> productCategoryMapping);

    Map<String, ProductCategoryMapping> getProductCategoryMapping();

    boolean isAppMigratedToDDD();

    /**
     * Takes no key, so it cannot drop a single String entry of the mapping set through
     * setProductCategoryMapping.
     */
    void deleteProductCategoryMapping();

    /**
     * A second pair, setMenuDefaultCountryStore and getmenuDefaultCountryStore, carries the same
     * MenuDefaultCountryStore type. Read through the same pair you wrote through.
     */
    void setMenuDefaultStoreIds(MenuDefaultCountryStore menuDefaultStoreIds);

    MenuDefaultCountryStore getMenuDefaultStoreIds();

    /**
     * The setter takes a boxed Integer, which also admits null, while the getter returns a String.
     * To get a number back, pass the text to Integer.parseInt, which throws NumberFormatException
     * on null or non-numeric text. The same Integer-in, String-out shape holds for every
     * ...BuildIdFor... pair in this interface.
     */
    void setFountainDrinkBuildIdForUS(Integer fountainDrinkBuildIdForUS);

    String getFountainDrinkBuildIdForUS();

    void setHotDrinkBuildIdForUS(Integer hotDrinkBuildIdForUS);

    String getHotDrinkBuildIdForUS();

    void setHotDrinkBuildIdForCA(Integer hotDrinkBuildIdForCA);

    String getHotDrinkBuildIdForCA();

    void setHotSidesSoupsBuildIdForUS(Integer hotSidesSoupsBuildIdForUS);

    String getHotSidesSoupsBuildIdForUS();

    void setHotSidesSoupsBuildIdForCA(Integer hotSidesSoupsBuildIdForCA);

    String getHotSidesSoupsBuildIdForCA();


    /**
     * The cart value, cart session and total price travel as Strings. Parse a price such as
     * "4.99", for example with new BigDecimal, before any arithmetic, because + on Strings
     * concatenates: "4.99" + "1.00" gives "4.991.00".
     */
    String getCartValue();

    void setCartValue(String cartValue);

    String getCartSession();

    void setCartSession(String cartSession);

    /**
     * This timestamp is kept as a String beside the Map<String, ErrorData> handled by
     * setMwErrorMapping. Nothing here ties the two together, so a caller that refreshes the map
     * also calls this setter itself.
     */
    String getErrorMappingLastUpdated();

    void setErrorMappingLastUpdated(String errorMappingLastUpdated);

    String getCartTotalPrice();

    void setCartTotalPrice(String cartTotalPrice);

    /**
     * Cart-session state has four related methods: setCartSession, setCartSessionForReorder, this
     * method and clearCartSessionFromCheckout. Their signatures do not show how they differ, so
     * keep each flow on the method it already uses.
     */
    void clearCartSession();

    /**
     * Three separate int quantities are declared: items quantity here, getCartQuantity written by
     * setQuantity, and getSidesAndDrinksQuantity. Each writer takes the new total, not a change,
     * so adding one item means reading, adding 1 and writing back, for example 3 becomes 4.
     */
    int getCartItemsQuantity();

    void setCartItemsQuantity(int itemsQuantity);

    int getCartQuantity();

    void setQuantity(int quantity);

    /**
     * This method has relatives in clearCompleteAppDataForPr, clearStore, clearSessionData and
     * clearGuestSessionData. All of them take no argument, so what each one wipes can only be
     * learned from the implementing class.
     */
    void clearCompleteAppData();

    void setHowItWorksConfiguration(HowItWorksConfiguration howItWorksConfiguration);

    HowItWorksConfiguration getHowItWorksConfiguration();

    /**
     * The setter takes a whole List, so adding one notification means reading the list, adding to
     * it and passing the list back.
     */
    void setInAppNotification(List<InAppNotification> inAppNotification);

    List<InAppNotification> getInAppNotification();

    boolean getPrefContactlessDeliveryToggle();

    void setPrefContactlessDeliveryToggle(boolean prefContactlessDeliveryToggle);

    /**
     * This field is one of three free-text instruction Strings, the others being setDeliveryNotes
     * and setSpecialInstructions, each with its own getter.
     */
    void setPrefDrictionDeliveryInstructions(String prefDrictionDeliveryInstructions);

    String getPrefDrictionDeliveryInstructions();

    /**
     * The tip index is stored as a String. Before using it as a list position, convert it, for
     * example Integer.parseInt("2") gives 2. The tip tab and setDriverTipTxt are separate Strings,
     * and clearDriverTipTxt and clearTipsData are the resets nearby.
     */
    void setPrefDriverTipIndex(String prefDriverTipIndex);

    String getPrefDriverTipIndex();

    String getDriverTipTab();

    void setDriverTipTab(String driverTipTab);

    /**
     * The setter takes the new count, not a step, so one more cancel is a read followed by a write
     * of get + 1, for example 2 becomes 3. getPlaceOrderCounterForFeedBack and
     * getUpdatePhoneNumberDialogCount work the same way.
     */
    int getFeedBackCancelCounter();

    void setFeedBackCancelCounter(int feedBackCancelCounter);

    AmpMediaTypeIdMapping getAmpMediaTypeIdMapping();

    void setAmpMediaTypeIdMapping(AmpMediaTypeIdMapping ampMediaTypeIdMapping);

    /**
     * The date is a boxed Long, so the getter may return null. Unboxing it into long then throws
     * NullPointerException, so check for null first. getRefreshTokenExpirationTime has the same
     * shape.
     */
    Long getPerformFeedBackDate();

    void setPerformFeedBackDate(Long performFeedBackDate);

    void saveDefaultPaymentMethod(String csid);

    String getDefaultPaymentMethod();

    /**
     * Bestseller config and the bestseller menu are different things. This is a Bestseller object
     * written by setBestSellerData, while getBestSellerResponse returns a CompleteMenuResponse
     * written by setBestSellerResponse and reset by clearBestSellerResponse.
     */
    Bestseller getBestseller();

    void setBestSellerData(Bestseller bestsellerResponse);

    /**
     * The writer of this value is savePartnerTokenForCatalog, the only declared method that takes
     * a CatalogToken.
     */
    CatalogToken getPartnerToken();

    void savePartnerTokenForCatalog(CatalogToken getn2PartnersTokenResponse);

    /**
     * Pickup time is held in three places: this String, the loyalty-acquisition variant, and the
     * per-store map behind setCurrentPickupTime. clearSelectedPickUpTime resets only by name,
     * without a store key.
     */
    String getSelectedPickUpTime();

    void setSelectedPickUpTime(String selectedPickUpTime);

    /**
     * No setStoreAddress is declared, and the same holds for getStoreCountry, getStoreCity and
     * getStoreId. setStoreInfo, which takes an ROStore, is the store-wide writer declared beside
     * them.
     */
    String getStoreAddress();

    boolean getGooglePayConfigEnabled();

    void setGooglePayConfigEnabled(boolean googlePayConfigEnabled);

    void setStoreMenuWarningBannerFlag(boolean storeMenuWarningBannerFlag);

    boolean getStoreMenuWarningBannerFlag();

    LegalCopy getLegalCopyText();

    void setLegalCopyText(LegalCopy legalCopyText);

    Impressum getImpressum();

    void setImpressum(Impressum impressum);

    boolean getGooglePayDefaultPayment();

    void setGooglePayDefaultPayment(boolean googlePayDefaultPayment);

    MiamOptionsToHidden getMiamOptionsToHidden();

    void setMiamOptionsToHidden(MiamOptionsToHidden miamOptionsToHidden);


    /**
     * The getBeforeCurbside pair uses save, not set, for its writer, as do
     * saveBeforeCurbsideFullfilmentype and saveOrderTotalAmount. Search for both prefixes when
     * tracing who writes a value.
     */
    boolean getBeforeCurbside();

    void saveBeforeCurbside(boolean Curbside);

    boolean getCurbsideInstructionsToggle();

    void setCurbsideInstructionsToggle(boolean curbsideInstructionsToggle);

    String getCurbsideInstructions();

    void setCurbsideInstructions(String curbsideInstructions);

    /**
     * Curbside content comes as two separate objects, one for the not-selected state and one for
     * the selected state. Each has its own pair, so updating one leaves the other as it was.
     */
    ShowCurbSideNotSelected getCurbsideNotSelectedData();

    void setCurbsideNotSelectedData(ShowCurbSideNotSelected showCurbSideNotSelected);

    ShowCurbSideSelected getCurbsideSelectedData();

    void setCurbsideSelectedData(ShowCurbSideSelected showCurbSideSelected);

    /**
     * The total is a String, like the cart prices above, so parse it before comparing amounts
     * numerically.
     */
    String getSavedOrderTotalAmount();

    void saveOrderTotalAmount(String totalAmount);

    boolean getBeforeCurbsideFullfilmentype();

    void saveBeforeCurbsideFullfilmentype(boolean onGoingOrder);

    /**
     * getVehicleType and getVehicleColor have no setters of those names. Vehicle details are
     * written through setCurbsideVehicleType and setCurbsideVehicleColor, which have getters of
     * their own.
     */
    String getVehicleType();

    String getVehicleColor();

    int getTargetingValue();

    void setTargetingValue(int targetingValue);

    void clearPreferenceData();

    String getSelectedPickUpTimeInLoyaltyAcquisition();

    void setSelectedPickUpTimeInLoyaltyAcquisition(String selectedPickUpTimeInLoyaltyAcquisition);


    ProteinMapping getProteinMapping();

    void setProteinMapping(ProteinMapping proteinMapping);


    BreadMapping getBreadMapping();

    void setBreadMapping(BreadMapping breadMapping);

    void setCheeseMapping(CheeseMapping cheeseMapping);

    CheeseMapping getCheeseMapping();

    void setCustomizerMapping(CustomizerMapping customizerMapping);

    CustomizerMapping getCustomizerMapping();

    void clearTipsData();

    /**
     * The writer of this value is setExtraAddedPrice, while the reader's name adds "Total". Both
     * carry a String.
     */
    String getExtraAddedTotalPrice();

    void setExtraAddedPrice(String addedPrice);

    String getProductNameDrinkAndSides();

    void setProductNameDrinkAndSides(String productNameDrinkAndSides);

    boolean getProductAdded();

    void setProductAdded(boolean value) ;

    /**
     * The whole TendersResponse is replaced on each set. There is no per-tender accessor.
     */
    TendersResponse getTenderInfo();

    void setTenderInfo(TendersResponse tenderInfo);

    /**
     * AuthState is the AppAuth library's authorization-state object. getAccessToken, getExpiresIn
     * and the refresh-token expiration pair are separate accessors beside it, and clearState takes
     * no argument.
     */
    AuthState getState();

    void setState(AuthState state);

    /**
     * The whole profile is saved here, while first name, last name, email and country each also
     * have their own setter and getter. The signatures do not say whether saving a profile
     * refreshes those fields, so write each value you later read.
     */
    void saveAccountProfile(GetAccountResponse getAccountProfileResponse);

    void setWarningResponseModel(WarningResponse warningResponse);

    WarningResponse getWarningResponseModel();

    /**
     * The setter for this flag is setDismissClickable. Its name differs from the getter's.
     */
    boolean getDismissClicableValue();

    void setDismissClickable(boolean value);

    void clearAnalyticsData();

    /**
     * One call writes all four analytics values, so changing one means passing the other three
     * again, for example from the four getters below. clearAnalyticsData resets them without
     * arguments.
     */
    void setAnalyticsData(String countryCode, String storeId, String orderStatus, String orderType);

    String getAnalyticsCountry();

    String getAnalyticsLocationId();

    String getAnalyticsOrderStatus();

    String getAnalyticsOrderType();

    void setGoProFlag(boolean value);

    boolean getGoProFlag();

    void setIsFromCheckoutToRewards(boolean value);

    boolean getIsFromCheckoutToRewards();

    void setIsShopPromoAppliedOnCart(boolean value) ;

    boolean getIsShopPromoAppliedOnCart();

    boolean getFTUERewardsInfoDialogShown();

    void setFTUERewardsInfoDialogShown(boolean value);

    /**
     * Two separate migration flags exist, this one and the Msal pair. Each is a plain boolean with
     * its own setter.
     */
    boolean isMigratedToLoyalty();

    void setMigratedToLoyalty(boolean isMigrated);

    void isBestSellerClicked(boolean value);

    boolean isBestSellerClicked();

    CompleteMenuResponse getBestSellerResponse();

    /**
     * A List keeps duplicates and order, so saving the same cart id twice gives two entries. The
     * setter replaces the whole list, and clearCancelledAndVoidedIds empties it.
     */
    void saveCancelledAndVoidedCartIds(List<String> orderIds);

    List<String> getCancelledAndVoidedCartIds();

    /**
     * The expiry is plain text. Compare it only after parsing it with the format the writer used.
     */
    void setPayPalExpireDate(String expireDate);

    String getPayPalExpireDate();

    void clearCancelledAndVoidedIds();

    void setBestSellerResponse(CompleteMenuResponse bestSellerResponse);

    void clearBestSellerResponse();

    void clearReorderData();

    void clearSessionData();

    /**
     * The writer of this flag is setUserLoggin, declared further down, not a setter named after
     * this method.
     */
    boolean isLoggin();

    void setMigratedToMsal(boolean isMigrated);

    boolean isMigratedToMsal();

    String getSelectedCurrency();

    void setSelectedCurrency(String currency);

    /**
     * The reader returns List<RoundingRule> while the writer takes the RoundingRules container, so
     * the list comes from the object passed to setRoundingRules.
     */
    List<RoundingRule> getStoreCaloriesRoundingRules();

    void setRoundingRules(RoundingRules roundingRules);

    String getStoreCountry();

    String getStoreCity();

    void setStoreInfo(ROStore storeInfo);

    ROStore getStoreInfo();

    /**
     * Map values are boxed Booleans and get returns null for an absent key. Writing if
     * (map.get(id)) for an id that was never stored throws NullPointerException, so use
     * Boolean.TRUE.equals(map.get(id)).
     */
    Map<Integer, Boolean> getFavoriteMap();

    void setFavoriteMap(Map<Integer, Boolean> favoriteMap);

    /**
     * This value shares its type with getCartResponse, but the two pairs are separate. Read from
     * the pair your flow wrote, setCurrentOrderDetails or setCartResponse.
     */
    OrderFreshCartSummaryResponse getCurrentOrderDetails();

    void setIsSandwitchCustomized(boolean customized);

    boolean isSandwitchCustomized();

    void setIsSandwitchEditFlow(boolean editFlow);

    boolean isSandwitchEditFlow();

    boolean isNewUser();

    void setNewUser(boolean newUser);

    /**
     * The writer of this flag is saveIsDeliveryTabSelected.
     */
    boolean isDeliveryTabSelected();

    void isReorderClick(boolean value);

    boolean isReorderClick();

    /**
     * The fulfillment type is a free String, and a separate analytics copy lives in
     * saveFulfillmentTypeForAnalytics. Writing one does not, by these signatures, set the other.
     */
    void saveFulfillmentType(String fulfillType);

    void saveRecentDeliverySearchResponse(
            DeliveryAddressResponse deliveryAddressResponse);

    String getFulfillmentType();

    void saveIsDeliveryTabSelected(boolean value);

    /**
     * The plain and PR subcategory names are two independent Strings, each with its own pair.
     */
    String getSubCategoryNameForAnalytics();

    void setSubCategoryNameForAnalytics(String subCategoryName);

    String getSubCategoryNameForAnalyticsPR();

    void setSubCategoryNameForAnalyticsPR(String subCategoryName);

    void setAccountProfileFirstName(String firstName);

    void setAccountProfileLastName(String lastName);

    void setAccountProfileEmail(String emailId);

    void setEditProfileScreenShown(boolean isShown);

    boolean isEditProfileScreenShown();

    /**
     * The reader of this flag is hasClearOrdersForLoggedIn, declared further down.
     */
    void setClearOrdersForLoggedIn(boolean isAllowed);

    void setMigratedUser(boolean isMigratedUser);

    void setToggleState(boolean toggleState);

    GetAccountResponse getAccountProfile();

    LaunchScreenModel getLaunchScreenModel();

    void setLaunchScreenModel(LaunchScreenModel launchScreenModel);

    String getAccountProfileFirstName();

    String getAccountProfileLastName();

    void setAccountProfileCountry(String country);

    String getAccountProfileEmail();

    String getAccountProfileCountry();

    /**
     * This method takes a cart summary as input, while getCartIdAndStoreIdForScOpen takes nothing.
     * The second can therefore build its String only from state already held or from constants.
     */
    String getCartIdAndStoreIdForEvent102(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse);

    String getCartIdAndStoreIdForScOpen();

    /**
     * The writer of this body is setUpdateCartRequestBody.
     */
    FreshOrderPickupCartBody getCartRequestBody();

    void setUpdateCartRequestBody(FreshOrderPickupCartBody freshOrderPickupCartBody);

    String getAccessToken();

    void setMdmId(String mdmid);

    String getMdmId();

    boolean getMigratedUser();

    /**
     * A boxed Boolean gives three states, true, false and null, where null can mean not yet set.
     * Unboxing null into boolean throws NullPointerException, so test with Boolean.TRUE.equals.
     */
    Boolean getSubmitOrderStatus();

    void setSubmitOrderStatus(Boolean isPaymentSuccess);

    boolean getToggleState();

    /**
     * The expiry is an int while the refresh-token expiry is a boxed Long. In arithmetic that
     * mixes them, Java widens the int to long, but a null Long must be checked before unboxing.
     */
    int getExpiresIn();

    void setRefreshTokenExpirationTime(Long value);

    Long getRefreshTokenExpirationTime();

    /**
     * getDeviceId has no setter, while the public IP has the pair getPublicIp and savePublicIp.
     */
    String getDeviceId();

    String getPublicIp();

    void savePublicIp(String ipAddress);

    boolean isOnBoardingFlag();

    void setIsOnBoardingFlag(boolean onBoardingFlag);

    /**
     * The interval is a bare int with no unit in its type, so keep the same unit on both sides of
     * the pair.
     */
    void setContextualUpsellMappingTimeInterval(int timeInterval);

    int getContextualUpsellMappingTimeInterval();

    void setNotificationOptIn(boolean isOptInForNotifications);

    boolean getNotificationOptIn();

    void setEmailOptStatus(boolean value);

    boolean getEmailOptStatus();

    String getStoreId();

    /**
     * This value is a plain String pair. The getter returns whatever the last caller of
     * setDeliveryCountryForToy passed.
     */
    void setDeliveryCountryForToy(String value);

    String getDeliveryCountryForToy();

    GetTokenResponse getSession();

    void setSession(GetTokenResponse session);

    /**
     * suppressFavoritePrompt and isFavoritePromptSuppressed form one boolean pair despite their
     * different verbs.
     */
    void suppressFavoritePrompt(boolean isSuppressed);

    boolean isFavoritePromptSuppressed();

    String getPreferedLanguage();

    void setPreferedLanguage(String language);

    /**
     * A second, location-based delivery-fee notification has its own type and pair at
     * setLocationBasedDeliveryFeesNotification.
     */
    DeliveryFeesNotification getDeliveryFeesNotification();

    void setDeliveryFeesNotification(DeliveryFeesNotification deliveryFeesNotification);

    /**
     * Height and width are separate ints, so a caller that needs both makes two calls. Nothing in
     * the signatures ties them to one moment.
     */
    void setScreenHeight(int deviceHeight);

    void setScreenWidth(int deviceWidth);

    int getScreenHeight();

    int getScreenWidth();

    void setDeliveryNearby(DeliveryNearby deliveryNearby);

    DeliveryNearby getDeliveryNearby();

    /**
     * The last promo is written by setLastPromo and read by getLastPrmomo, and this method resets
     * it with no argument.
     */
    void clearLastPromo();

    /**
     * Each should... reader has its own set... writer taking one boolean, and the three flags are
     * independent of each other.
     */
    void setUpdateUsername(boolean enableEditFlow);

    boolean shouldUpdateUsername();

    void setUpdatePayments(boolean enableEditFlow);

    boolean shouldUpdatePayments();

    void setUpdateOrderHistory(boolean updateOrder);

    boolean shouldUpdateOrderHistory();

    void setAppConfigObjectForGamification(GameOptInOptOut objectForGamification);

    GameOptInOptOut getAppConfigObjectForGamification();

    void setUserLoggin(boolean userLoggin);

    void setIsPermissionGranted(boolean isPermissionGranted);

    boolean getIsPermissionGranted();

    void clearPermissions();

    boolean isPayPalRemovedTextShown();

    void setIsPayPalRemovedTextShown(boolean isShown);

    void setShowBagAnimation(boolean isShow);

    boolean isShowBagAnimation();

    /**
     * Two quote resets exist. This one, and clearQuoteIdandStoreInfo, whose name says it also
     * resets store info. getNearestLocationQuoteId is the only declared quote-id reader.
     */
    void clearQuoteId();

    /**
     * Cart emptiness is kept as its own flag, apart from setHasItemInCart, setHasOffersInCart,
     * setHasCertsInCart and the int quantities. These values are written separately and are not
     * derived from one another here.
     */
    void setIsEmptyCart(boolean isEmpty);

    boolean isEmptyCart();

    /**
     * The push-token flag is a boolean, while setRegisteredForPush takes a String and
     * isRegisteredForPush returns a boxed Boolean, which callers null-check before unboxing.
     */
    boolean isPushDeviceTokenUpdated();

    void setPushDeviceTokenUpdated(boolean isPushDeviceTokenUpdated);

    /**
     * No setter of this name is declared. The nearest writer is setMIAMModelStatus, which takes a
     * String.
     */
    boolean isMIAMPopupEnabled();

    /**
     * Each do-not-show pair here takes a boolean, so it can be turned back off.
     * setDoNotShowSodiumWarningDialogModal takes no argument and can only turn its flag on.
     */
    void setDoNotShowExtraPopUpCheckStatus(boolean status);

    boolean isDoNotShowExtraPopChecked();

    void setDoNotShowMiamPopUpCheckStatus(boolean status);

    boolean isDoNotShowMiamPopUpChecked();

    boolean isDoNotShowSodiumWarningModal();

    void setDoNotShowSodiumWarningDialogModal();

    /**
     * The writers of the fifty and hundred flags are declared further down as
     * setDisplayFiftyMessage and setDisplayHundredMessage, and clearThresholdMessageFlags resets
     * with no argument.
     */
    boolean getDisplayFiftyMessage();

    boolean getDisplayHundredMessage();

    void setChangedSupportedRegionLang(String regionCode);

    String getChangedSupportedRegionLan();

    /**
     * Several store ids are kept apart: last order, last pickup order, nearest location and
     * getStoreId. Each has its own accessors, so pick the one whose writer your flow calls.
     */
    void setLastOrderStoreId(String outletId);

    String getLastOrderStoreId();

    void setDisplayRewardCarousel(boolean displayRewardCarousel);

    boolean getDisplayRewardCarousel();

    /**
     * Brightness level and mode are stored as two plain ints.
     */
    int getInitialBrightnessLevel();

    void setInitialBrightnessLevel(int initialBrightnessLevel);

    int getInitialBrightnessMode();

    void setInitialBrightnessMode(int initialBrightnessMode);

    /**
     * The writer of this value, setGoProPromotionData, is declared a few lines below, after the
     * year and tip-text methods.
     */
    PromotionData getGoProPromotionData();
    void clearCartSessionFromCheckout();
    /**
     * The year is a bare int, for example a four-digit calendar year.
     */
    void setRewardsExpirationYearValue(int year);
    int getRewardsExpirationYearValue();
    String getDriverTipTxt();
    void setDriverTipTxt(String driverTipTxt);
    void clearDriverTipTxt();

    void setGoProPromotionData(PromotionData promotionData);

    void setBottledDrinksProductIds(BottledDrinksProductIds bottledDrinksProductIds);

    BottledDrinksProductIds getBottledDrinksProductIds();

    /**
     * The writer of these names is setBreadTypeNames, while the reader is getBreadTypesName. Build
     * type names use setBuildTypesName and getBuildTypesName.
     */
    void setBreadTypeNames(List<String> typeNames);

    List<String> getBreadTypesName();

    void setBuildTypesName(List<String> typeNames);

    List<String> getBuildTypesName();

    /**
     * The single String parameter is named typeNames but holds one value, which getQuickaddonName
     * returns.
     */
    void setQuickaddonName(String typeNames);

    String getQuickaddonName();

    /**
     * Mac and cheese has two values: this build mapping, and the master product id written by
     * setMacAndCheeseMasterProductId and read by getMasterProductIdForMacAndCheese.
     */
    void setMacAndCheeseBuildIdMapping
            (MenuDefaultBuildMapping macAndCheeseBuildIdMapping);

    MenuDefaultBuildMapping getMacAndCheeseBuildIdMapping();

    void setBottleDepositMapping(BottleDepositsIdMapping bottleDepositMapping);

    BottleDepositsIdMapping getBottleDepositMapping();

    void setHasItemInCart(boolean hasItemInCart);

    boolean getHasItemInCart();

    void setBenefitsTitles(BenefitsTitle benefitsTitles);

    BenefitsTitle getBenefitsTitles();

    /**
     * The browser package name and the device fingerprint are plain String pairs.
     */
    void setAuthenticationBrowserPackage(String packageName);

    String getAuthenticationBrowserPackage();

    void setDeviceFingerPrint(String deviceFingerPrint);

    String getDeviceFingerPrint();

    /**
     * The promo is kept as raw JSON text, so callers parse it into objects themselves, and a
     * malformed string fails only at that parse.
     */
    void setFullScreenPromoJsonData(String jsonData);

    String getFullScreenPromoJsonData();

    /**
     * Values are Integers although the parameter is named isPosNotified. A key that is missing
     * gives null from get, and unboxing that null throws.
     */
    void setPosNotified(Map<String, Integer> isPosNotified);

    Map<String, Integer> getPosNotified();

    void setLoggedInFromGuest(boolean loggedinFromGuest);

    boolean hasLoggedInFromGuest();

    /**
     * Takes no argument, like the other clear methods.
     */
    void clearTokenExplosionStore();

    void setSmsOptionEnabled(boolean smsEnabled);

    boolean isSmsOptionEnabled();

    /**
     * The reader of this text is getMissingPointsDescription.
     */
    void setMissingPointsDesc(String missingPointsMsgDesc);

    String getMissingPointsDescription();

    /**
     * The banner object round-trips whole through this pair.
     */
    void setLoyaltyDisableBannerText
            (LoyaltyDisabeleBanner loyaltyDisabledBannerText);

    LoyaltyDisabeleBanner getLoyaltyDisableBannerText();

    /**
     * These writers feed getCurbsideVehicleType and getCurbsideVehicleColor. The older
     * getVehicleType and getVehicleColor have no writer of their own name.
     */
    void setCurbsideVehicleType(String vehicleType);

    String getCurbsideVehicleType();

    void setCurbsideVehicleColor(String vehicleColor);

    String getCurbsideVehicleColor();

    boolean isUpdateClick();

    void setUpdateClick(boolean value);

    void setShouldShowStoreConfirmationPopup(boolean shouldShowStoreConfirmationPopup);

    boolean shouldShowStoreConfirmationPopup();

    /**
     * The writer of this flag is setClearOrdersForLoggedIn, declared earlier.
     */
    boolean hasClearOrdersForLoggedIn();

    void clearSelectedPickUpTime();

    void setLoyaltyClaim(boolean flag);

    boolean getLoyaltyClaim();

    void setClientID(String clientID);

    String getClientID();

    /**
     * Vanity-code errors travel as an object, while isVanityCodeEnabled is a separate boolean pair
     * declared further down.
     */
    void setVanityCodeError(VanityCodeError error);

    VanityCodeError getVanityCodeError();

    /**
     * The campaign box is reset by this no-argument clear and replaced whole by
     * setLoyaltyCampaignBox.
     */
    void clearLoyaltyCampaignBoxData();

    void setLoyaltyCampaignBox(LoyaltyCampaignBox loyaltyCampaignBox);

    LoyaltyCampaignBox getLoyaltyCampaignBox();

    /**
     * The reader of this message is getphoneValidationMessage, with a lower-case p.
     */
    void setPhoneValidationMessage(PhoneValidationMessage message);

    PhoneValidationMessage getphoneValidationMessage();

    /**
     * Keys are Strings. get on an unknown key returns null, so callers need a fallback ErrorData
     * or message.
     */
    void setMwErrorMapping(Map<String,
            ErrorData> mwErrorMapping);

    Map<String,
            ErrorData> getMwErrorMapping();

    /**
     * The writer of this value is setUpSellData, whose parameter name starts with a capital
     * letter.
     */
    Upsell getUpsell();

    void setUpSellData(Upsell UpsellData);

    PaymentMethodsResponse getWalletApiResponse();

    void setWalletApiResponse(
            PaymentMethodsResponse paymentMethodsResponse);

    void setDeliveryNotes(String deliveryNotes);

    String getDeliveryNotes();



    /**
     * The upcharge is a String, so parse it before adding it to other amounts.
     */
    void setUpCharge(String upCharge);

    String getUpCharge();


    /**
     * Each String key maps to one fulfilment type String, and a later put for the same key
     * replaces the earlier value.
     */
    void setCurrentOrdersFulfilmentType(Map<String, String> fulfilmentType);

    Map<String, String> getCurrentOrdersFulfilmentType();

    /**
     * The UUID is kept as a String, not as java.util.UUID, so call UUID.fromString if a typed
     * value is needed; it throws IllegalArgumentException on malformed text.
     */
    String getUUIDForAdyenPaypal();

    void setUUIDForAdyenPaypal(String UUID);

    /**
     * The key has a set, get and remove trio. remove takes no argument, and removeNonEncryptedData
     * at the end is a separate no-argument reset.
     */
    String getEncryptionKeyForApiLessThanM();

    void setEncryptionKeyForApiLessThanM(String encryptionKeyForApiLessThanM);

    void removeEncryptionKeyForApiLessThanM();

    /**
     * The boolean overload writes and isEditButtonClick reads. The two names differ in their last
     * letters.
     */
    void isEditButtonClicked(boolean value);

    boolean isEditButtonClick();

    /**
     * Utensils and straws each have two independent booleans, a has...Selection pair and a ...Flag
     * pair.
     */
    void setHasUtensilSelection(boolean hasUtensil);

    boolean getHasUtensilsSelection();

    void setUtensilFlag(boolean utensilFlag);

    boolean getUtensilFlag();

    void setHasStrawSelection(boolean hasStraw);

    boolean getHasStrawSelection();

    void setStrawFlag(boolean strawFlag);

    boolean getStrawFlag();

    void setGuestCulture(String guestCulture);

    String getGuestCulture();

    /**
     * The setter names the preferred-payment flag ...PreferredPaymentLD, while the getter names it
     * ...PreferredPaymentMethodLD.
     */
    void setIsDataUpdatedForPreferredPaymentLD(boolean isDataUpdatedForPreferredPaymentLD);

    boolean getIsDataUpdatedForPreferredPaymentMethodLD();

    void setIsDataUpdatedForRegionLD(boolean isDataUpdatedForRegionLD);

    boolean getIsDataUpdatedForRegionLD();

    void setIsRecentOrderBtnShow(boolean isRecentOrderBtnShow);

    boolean isRecentOrderBtnShow();

    void setHasOffersInCart(boolean hasOffersInCart);

    boolean getHasOffersInCart();

    /**
     * No setter is declared for loyalty support.
     */
    boolean isLoyaltySupported();

    /**
     * The interval is an int and the fetch time a long. In an expression like now - fetched >
     * interval, Java widens the int to long, and both must use the same unit for the comparison to
     * hold.
     */
    void setGuestLookupCacheInterval(int interval);

    int getGuestLookupCacheInterval();

    void setGuestLookupFetchedTimestamp(long timestamp);

    long getGuestLookupFetchedTimestamp();

    void setGuestUserDialog(GuestUserDialogModel guestUserDialogModel);

    GuestUserDialogModel getGuestUserDialog();

    /**
     * The full response and its points, certificates and offers each have their own setter.
     * Setting the whole response does not, by these signatures, update the three part values, and
     * clearGuestLookUpResponseData resets with no argument.
     */
    void setGuestLookUpResponse(GuestLookUpResponse guestLookUpResponseModel);

    GuestLookUpResponse getGuestLookUpResponse();

    Loyalty getGuestLookUpResponsePoints();

    Certificates getGuestLookUpResponseCertificate();

    List<PaydiantPromotion> getGuestLookUpResponseOffers();

    void clearGuestLookUpResponseData();

    void setGuestLookUpResponsePoints(Loyalty points);

    void setGuestLookUpResponseCertificate(Certificates certificates);

    void setGuestLookUpResponseOffers(List<PaydiantPromotion> offers);

    void setCartConfigData(CartPageConfigurations cartPageConfigurationsconfigData);

    CartPageConfigurations getCartConfigData();

    /**
     * The offer CTA name reader is getSelectedOfferCtaName, declared after the offer URI list
     * methods.
     */
    void setSelectedOfferCtaName(String selectedOfferName);

    void setOfferUriList(List<String> offerUriList);

    List<String> getOfferUriList();

    String getSelectedOfferCtaName();

    void setDisplayFiftyMessage(boolean value);

    void setDisplayHundredMessage(boolean value);

    /**
     * The setter replaces the whole list of selected payment details in one call.
     */
    List<SelectedPaymentDetails> getSelectedPaymentDetails();

    void setSelectedPaymentDetails(List<SelectedPaymentDetails> selectedPaymentDetails);

    void setCartSessionForReorder(String cartSession);

    void clearGuestSessionData();

    /**
     * These counts are plain ints that the setters overwrite. Certificate counts use two pairs,
     * previous and last available, and token counts use one.
     */
    int getPreviousCertCount();

    void setPreviousCertCount(int previousCertCount);

    int getLastAvailableCertificateCount();

    void setLastAvailableCertificateCount(int certificateCount);

    boolean getZeroTokenMessageFlag();

    void setZeroTokenMessageFlag(boolean flag);

    boolean getHasCertsInCart();

    void setHasCertsInCart(boolean hasCert);

    int getPreviousTokenCount();

    void setPreviousTokenCount(int previousTokenCount);

    /**
     * The writer's name is seBottleDepositPDPDescription, without the t. Search for that spelling
     * when tracing writes.
     */
    void seBottleDepositPDPDescription(BottleDepositPDPDescription pdpDescription);

    BottleDepositPDPDescription getBottleDepositPDPDescription();

    void clearState();

    void setGuestToken(String guestToken);

    String getGuestToken();


    /**
     * This pair is a reversible boolean, while the dialog count beside it is an int that callers
     * increment by reading and writing back.
     */
    void setDoNotShowUpdatePhoneNumberDialog(boolean status);

    boolean getDoNotShowUpdatePhoneNumberDialog();

    void setUpdatePhoneNumberDialogCount(int value);

    int getUpdatePhoneNumberDialogCount();

    /**
     * No setter of this name is declared.
     */
    String getPricingScheme();

    boolean isCountryUpdated();

    void setIsCountryUpdated(boolean flag);

    void setPaymentNavigationFromCart(boolean value);

    boolean isPaymentNavigationFromCart();

    /**
     * A Set keeps one copy of each order id, so adding the same id twice leaves one entry. The
     * setter replaces the whole set.
     */
    Set<String> getCurrentInProgressOrders();

    void setCurrentInProgressOrders(Set<String> inProgressOrders);

    String getAWSPreferredRegion();

    void setAWSPreferredRegion(String region);

    /**
     * This method takes no argument, like clearCompleteAppData.
     */
    void clearCompleteAppDataForPr();

    BagFeeConfiguration getTakeAwayBagFeeConfiguration();

    void setTakeAwayBagFeeConfiguration(BagFeeConfiguration bagFeeConfiguration);

    /**
     * clearProductFilteringOffer, declared further down, is a separate no-argument reset near this
     * pair.
     */
    void setProductFiltering(ProductFiltering productFiltering);

    ProductFiltering getProductFiltering();

    boolean isFreshLaunch();

    void setIsFreshLaunch(boolean value);

    void clearCADeliveryStoreInfo();

    void setOneTrustUiVisibilityFlag(boolean flag);

    boolean getOneTrustUiVisibilityFlag();

    MenuMasterProductMapping getMasterProductIdForMacAndCheese();

    void setOrderExtraFeeBannerConfig(OrderExtraFeeBannerConfiguration orderExtraFeeBannerConfig);

    OrderExtraFeeBannerConfiguration getOrderExtraFeeBannerConfig();

    /**
     * The fresh favorites and loyalty wallet responses each have a set, a get and a no-argument
     * clear.
     */
    void clearFreshFavoritesResponse();

    void setFreshFavoritesResponse(FreshFavoriteItem freshFavoritesResponse);

    FreshFavoriteItem getFreshFavoritesResponse();

    LoyaltyWalletResponse getLoyaltyWalletResponse();

    void clearLoyaltyWalletResponse();

    void setLoyaltyWalletResponse(LoyaltyWalletResponse loyaltyWalletResponse);

    int getPlaceOrderCounterForFeedBack();

    void setPlaceOrderCounterForFeedBack(int counter);

    void setGoProDisclaimer(GoProDisclamier goProDisclaimer);

    GoProDisclamier getGoProDisclaimer();

    void setDisclaimersForMenuPDP(DisclaimersForMenuPDP disclaimersForMenuPDP);

    DisclaimersForMenuPDP getDisclaimersForMenuPDP();

    /**
     * Tier level and total rewards points are Strings, so parse points before any arithmetic. The
     * analytics tier level is a separate pair.
     */
    void setTierLevel(String levelName);

    String getTierLevel();

    void setTotalRewardsPoint(String totalRewardsPoint);

    String getTotalRewardsPoint();

    /**
     * The setter takes no argument and can only mark the card wiggle as seen.
     * setFirstCertificateEarned, setLastOrderFavoriteDismissed, setSeenCustomizerFtue and
     * setDoNotShowRedeemRewardsModal share this shape.
     */
    boolean hasSeenCardWiggle();

    void setSeenCardWiggle();

    boolean isFirstCertificateEarned();

    void setFirstCertificateEarned();

    /**
     * The mark is per order id, so each order keeps its own flag. setCoinConfettiShown, in
     * contrast, takes a boolean and no key.
     */
    boolean hasVeggieConfettiShown(String orderId);

    void setVeggieConfettiShown(String orderId);

    boolean hasCoinConfettiShown();

    void setCoinConfettiShown(boolean shown);

    /**
     * The writer of this value is setGetTierConfigurationResponse, declared further down.
     */
    TierLevelConfigurationResponse getTierConfigurtionResponse();

    void setIsLanguageOrCountryChanged(boolean flag);

    boolean isLanguageOrCountryChanged();

    CurbsideConfigurationModel getCurbsideConfig();

    void setCurbsideConfig(CurbsideConfigurationModel curbsideConfig);

    public NewUserRewardsTileAll getNewUserRewardsTile();
    public void setNewUserRewardsTile(NewUserRewardsTileAll data);

    boolean isNewCartIdGenerated();

    void isNewCartIdGenerated(boolean isNewCartId);

    /**
     * The reader returns ArrayList while the writer accepts any List. Callers may rely on
     * ArrayList methods on the result, but not on getting back the very object they passed.
     */
    ArrayList<AdobePromotion> getPromotions();

    void setPromotions(List<AdobePromotion> promotions);
    void clearProductFilteringOffer();
    /**
     * The last pickup store id has a set, a get and a no-argument clear, and it is separate from
     * setLastOrderStoreId.
     */
    void setLastPickupOrderStoreId(String lastPickupOrderStoreid);
    String getLastPickupOrderStoreId();
    void clearLastPickupOrderStoreId();

    boolean isLeaveFeedbackActionTaken();

    void setIsFeedbackActionTaken(boolean isLeaveFeedbackActionTaken);

    boolean didDismissLastOrderFavorite();
    void setLastOrderFavoriteDismissed();

    /**
     * Pickup times are keyed by store id, so each store keeps its own String. removePickupTime
     * drops one store's entry.
     */
    void setCurrentPickupTime(String storeId, String pickupTime);
    String getCurrentPickupTime(String storeId);
    void removePickupTime(String storeId);

    void setGenericToyMapping(GenericToyMapping genericToyMapping);

    GenericToyMapping getGenericToyMapping();

    void setFootLongProMappingBuildIds(List<String> footLongProMappingBuildIds);

    List<String> getFootLongProMappingBuildIds();

    void setCaliforniaLegislation(CaliforniaLegislation caliLegTextData);

    CaliforniaLegislation getCaliforniaLegislation();

    BreakfastCookiesMapping getBreakfastCookiesMapping();

    void setBreakfastCookiesMapping(BreakfastCookiesMapping breakfastCookiesMapping);

    CookiesMapping getCookiesMapping();

    void setCookiesMapping(CookiesMapping cookiesMapping);

    void setMenuCategory(MenuCategorySorting menuCategory);

    MenuCategorySorting getMenuCategory();

    /**
     * The reader of this value is getNutritionAllergenSot, declared further down.
     */
    void setNutritionAllergenSOT(NutritionAllergenSOT sot);

    void setFountainDrinkBuildIdForFI(Integer fountainDrinkBuildIdForFI);

    String getFountainDrinkBuildIdForFI();

    void setHotDrinkBuildIdForFI(Integer hotDrinkBuildIdForFI);

    String getHotDrinkBuildIdForFI();

    /**
     * The nutritional disclaimer is a String, while setAllergenDisclaimer takes a
     * NutritionalDisclaimer object. The two are separate values despite the shared word.
     */
    void setNutritionalDisclaimer(String nutritionalDisclaimer);

    String getNutritionalDisclaimer();

    void setMeltMapping(MeltMapping meltMapping);

    MeltMapping getMeltMapping();


    void setFountainDrinkBuildIdForPR(Integer productId);

    String getFountainDrinkBuildIdForPR();

    void setHotDrinkBuildIdForPR(Integer productId);

    String getHotDrinkBuildIdForPR();

    SideOfBaconIdMapping getSideOfBaconIdMapping();

    void setSideOfBaconIdMapping(SideOfBaconIdMapping sidesOfBaconIdMapping);

    SideOfToast getSideOfToast();

    void setSideOfToast(SideOfToast sideOfToast);

    void setMIAMModelStatus(String mIAMModelStatus);

    void setHotDrinkBuildIdForDE(Integer hotDrinkBuildIdForDE);

    String getHotDrinkBuildIdForDE();

    /**
     * The build-size writer and its reader are separated by the CA fountain-drink pair and both
     * carry List<String>.
     */
    void setBuildSizeMapping(List<String> strings);

    void setFountainDrinkBuildIdForCA(Integer drinkBuilder);

    String getFountainDrinkBuildIdForCA();

    List<String> getBuildSizeMapping();

    GetPreferencesResponse getGetPreferencesResponse();

    /**
     * The reader of this value is getGetPreferencesResponse.
     */
    void setGetPrefeenceResponse(GetPreferencesResponse getPrefeenceResponse);

    void setCheckoutRewardsList(List<PaydiantPromotion> checkoutRewardsList);

    List<PaydiantPromotion> getCheckoutRewardsList();

    /**
     * The map goes from Integer keys to String values, and get on a missing key returns null.
     */
    void setUpsellModelMap(Map<Integer, String> upsellModelMap);

    Map<Integer, String> getUpsellModelMap();

    void setCurrentOrderDetails(OrderFreshCartSummaryResponse currentOrderDetails);

    /**
     * The writer of this mapping is setUltimateBreakfastIds.
     */
    UltimatBreakfastIdMapping getUltimatBreakfastIds();

    void setUltimateBreakfastIds(UltimatBreakfastIdMapping ultimateBreakfastIds);


    void setGetTierConfigurationResponse(TierLevelConfigurationResponse tierLevelConfigurationResponse);

    void setCartResponse(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse);

    OrderFreshCartSummaryResponse getCartResponse();

    /**
     * Two reorder writers take the same list type, setReOrderItemList and
     * setReOrderItemListOrderAgain, and getReOrderItemList is the reader declared with the first.
     */
    void setReOrderItemList(List<OrderFreshCartSummaryResponse.CartItem> reOrderItems);

    List<OrderFreshCartSummaryResponse.CartItem> getReOrderItemList();

    void setReOrderItemListOrderAgain(List<OrderFreshCartSummaryResponse.CartItem> reOrderItems);

    void setOrderAgainModifier(List<String> modifier);

    List<String> getOrderAgainModifier();

    void setDrinksIdMapping(ProductIdMapping drinksIdMapping);

    ProductIdMapping getDrinksIdMapping();

    /**
     * Both this reader and setMediaChannelIdMappingData use ArrayList, not List.
     */
    ArrayList<MediaChannelMappingConfiguration.MediaChannelMappingData> getMediaChannelIdMappingData();

    void setMenuForMappingFavorites(List<LocationMenuCategoryDefinition> menuForMappingFavorites);

    List<LocationMenuCategoryDefinition> getMenuForMappingFavorites();

    /**
     * Sets the product group name.
     * @param productGroupName The product group name.
     */
    void setProductGroupName(String productGroupName);

    /**
     * Returns the product group name.
     * @return The Product group name
     */

    String productGroupName();

    PhoneNumberConfiguration getPhoneNumberConfiguration();

    void setPhoneNumberConfiguration(PhoneNumberConfiguration phoneNumberConfiguration);

    /**
     * The popup frequency is an int pair, separate from the PhoneNumberConfiguration object above.
     */
    int getPhoneNumberPopupFrequency();

    void setPhoneNumberPopupFrequency(int phoneNumberPopupFrequency);

    /**
     * Despite the is prefix, this method returns an int, and its setter takes an int, so test it
     * against a number, not as a boolean.
     */
    int isBiometricRequired();

    void setBiometricRequired(int isBiometricRequired);

    boolean isBiometricPopUpDisplayed();

    void setBiometricPopUpDisplayed(boolean isBiometricPopUpDisplayed);

    void setNearestLocationId(String storeId);

    String getNearestLocationId();

    String getNearestLocationQuoteId();

    public void clearQuoteIdandStoreInfo();

    public int getSidesAndDrinksQuantity();

    public void setSidesAndDrinksQuantity(int sidesAndDrinksQuantity);

    /**
     * The nearest location has an id String pair, a NearestLocationResponse pair and a quote-id
     * reader with no setter.
     */
    void setNearestLocationInfo(NearestLocationResponse nearestLocationResponse);

    NearestLocationResponse getNearestLocationInfo();

    String getFulfillmentTypeForAnalytics();

    void saveFulfillmentTypeForAnalytics(String fulfillmentType);

    QuickRegistrationDescription getQuickRegistrationDescription();

    void setQuickRegistrationDescription(QuickRegistrationDescription quickRegistrationDescription);

    SignOutPopUpForPR getSignOutPopUpForPR();

    void setSignOutPopUpForPR(SignOutPopUpForPR signOutPopUpForPR);

    MenuDefaultCountryStore getmenuDefaultCountryStore();

    void setMenuDefaultCountryStore(MenuDefaultCountryStore menuDefaultCountryStore);

    CheeseIdMapping getCheeseIdMapping();

    void setCheeseIdMapping(CheeseIdMapping cheeseIdMapping);

    PastaMapping getPastaMapping();

    void setPastaMapping(PastaMapping pastaMapping);

    void setLastPromo(String lastPromoUri);

    String getLastPrmomo();

    /**
     * Subcategory and category names are two separate Integer-to-String maps, each replaced whole
     * by its setter.
     */
    void setProductSubCategoryNameMap(Map<Integer, String> subCategoryMap);

    Map<Integer, String> getProductSubCategoryNameMap();

    void setProductCategoryNameMap(Map<Integer, String> categoryNameMap);

    Map<Integer, String> getProductCategoryNameMap();

    /**
     * The writer takes a String and the reader returns a boxed Boolean, so check the result for
     * null before unboxing it.
     */
    void setRegisteredForPush(String isRegisteredForPush);

    Boolean isRegisteredForPush();

    void setMenuBuildSortOrder(MenuBuildSortOrder menuBuildSortOrder);

    MenuBuildSortOrder getMenuBuildSortOrder();

    void setMediaChannelIdMappingData
            (ArrayList<MediaChannelMappingConfiguration.MediaChannelMappingData> inAppBeaconCampignMappedstores);

    /**
     * The reader of this id is getMasterProductIdForMacAndCheese.
     */
    void setMacAndCheeseMasterProductId(MenuMasterProductMapping masterProductId);

    boolean getContinueBtnClickFlag();

    void setContinueBtnClickFlag(boolean continueBtnClickFlag);

    boolean getMayBeLaterBtnClickFlag();

    void setMayBeLaterBtnClickFlag(boolean mayBeLaterBtnClickFlag);

    boolean isVanityCodeEnabled();

    void setVanityCodeEnabled(boolean vanityCodeEnabled);

    NutritionAllergenSOT getNutritionAllergenSot();

    NutritionalDisclaimer getAllergenDisclaimer();

    void setAllergenDisclaimer(NutritionalDisclaimer allergenDisclaimer);

    ShareableDessertIdMapping getShareableDessertIdMapping();

    void setShareableDessertIdMapping(ShareableDessertIdMapping shareableDessertIdMapping);

    /**
     * The writer of this data is setSideKickProductConfigurations.
     */
    SideKickProductConfigurations getSideKickProductData();

    void setSideKickProductConfigurations(SideKickProductConfigurations sideKickProductConfigurations);

    List<String> getPromotionType();

    void setPromotionType(List<String> promotionType);

    public CartInStock getCartInStockData();

    public void setCartInStockData(CartInStock inStockData);

    /**
     * Each String key maps to a Calendar instance, and a missing key reads as null.
     */
    void setLocalNotificationTimeMapping(Map<String, Calendar> timeMapping);

    Map<String, Calendar> getLocalNotificationTimeMapping();

    /**
     * The cart creation time is a primitive long, while the clear interval is a
     * CartClearDefaultTimeInterval object kept by a separate pair.
     */
    void setTimeStampForCartCreation(long orderCreationTime);

    long getTimeStampForCartCreation();

    void setCartClearDefaultTimeInterval(CartClearDefaultTimeInterval cartClearDefaultTimeInterval);

    /**
     * The reader of this mapping is getSidekickMapping.
     */
    void setSidekicksMapping(SidekickMapping sidekicksMapping);

    SidekickMapping getSidekickMapping();

    CartClearDefaultTimeInterval getCartClearDefaultTimeInterval();

    public void clearThresholdMessageFlags();

    /**
     * Prices are doubles, which are binary fractions: 0.1 + 0.2 gives 0.30000000000000004. Round
     * before showing a sum, or convert to BigDecimal for exact totals.
     */
    void setComboSelectedItemPrice(Map<Integer, Double> selectedItemPrice);

    Map<Integer, Double> getComboSelectedItemPrice();

    /**
     * The identity variables are a String-to-String map, and the policy id is a separate String
     * pair.
     */
    Map<String, String> getIdentityVariablesForMSAL();

    void setIdentityVariablesForMSAL(Map<String, String> identityVariables);

    String getMsalAuthPolicyId();

    void setMsalAuthPolicyId(String msalAuthPolicyId);

    void setAnalyticsFlagForOrderConfirmation(boolean value);

    boolean getAnalyticsFlagForOrderConfirmation();

    String getAdobeExperienceCloudID();

    void setAdobeExperienceCloudID(String adobeId);

    void clearSubCategoryMapping();

    LocationBasedDeliveryFeesNotification getLocationBasedDeliveryFeesNotification();

    void setLocationBasedDeliveryFeesNotification(LocationBasedDeliveryFeesNotification locationBasedDeliveryFeesNotification);

    String getDeluxeName();

    void setDeluxeName(String deluxName);

    /**
     * Category badges and product badges are separate configuration pairs.
     */
    CategoryBadgeConfiguration getCategoryBadgeConfig();

    void setCategoryBadgeConfig(CategoryBadgeConfiguration categoryBadgeConfig);

    String getDeliveryAddress();

    void setDeliveryAddress(String deliveryAddress);

    DeliveryAddressResponse getRecentDeliverySearchResponse();

    ProductBadgeConfiguration getProductBadgeConfig();

    void setProductBadgeConfig(ProductBadgeConfiguration productBadgeConfiguration);

    /**
     * This method takes no argument, like the other clear methods.
     */
    void clearSodiumWarningResponse();

    /**
     * This method takes no argument, like clearCompleteAppData and the other bulk clears.
     */
    void clearStore();

    CardsConfig getCardsConfig();

    void setCardConfig(CardsConfig cardsConfig);

    CountryMenuCategories getCategoriesForNationalMenu();

    void setCategoriesForNationalMenu(CountryMenuCategories countryMenuCategories);

    /**
     * Two make-it-meal booleans exist, one for guest state and one for analytics, each with its
     * own pair.
     */
    boolean getGuestMakeItMealFlag();

    void setGuestMakeItMealFlag(boolean guestMakeItMealFlag);

    /**
     * Visits are keyed by screen key. A screen never set reads back as whatever the implementing
     * class returns for an absent key.
     */
    boolean getIsGamificationScreenVisited(String screenKey);

    void setGamificationScreenVisited(String screenKey, boolean visited);

    /**
     * The reader of the config URL ends in URl while the writer ends in Url.
     */
    String getLoyaltyGoogleWalletConfigURl();

    void setLoyaltyGoogleWalletConfigUrl(String configUrl);

    boolean getMakeItMealFlagAnalytics();

    void setMakeItMealFlagAnalytics(boolean makeItMealFlag);

    /**
     * Account names are kept per order id. removePaypalAccountNameForOrder drops the entry for one
     * order.
     */
    String getPaypalAccountNameForOrder(String orderId);

    void setPaypalAccountNameForOrder(String orderId, String accountName);

    void removePaypalAccountNameForOrder(String orderId);

    ProfilePreferenceUnavailability getProfilePreferenceUnavailability();

    void setProfilePreferenceUnavailability(ProfilePreferenceUnavailability profilePreferenceUnavailability);

    String getSpecialInstructions();

    void setSpecialInstructions(String specialInstructions);

    String getTierLevelForAnalytics();

    void setTierLevelForAnalytics(String tierLevel);

    List<TiersStatusData> getTiersData();

    void setTiersData(List<TiersStatusData> tiersData);

    /**
     * No setter is declared for the virtual terminal id.
     */
    String getVirtualTerminalID();

    String getsourcePageTypeComboAnalytics();

    void setsourcePageTypeComboAnalytics(String sourcePageType);

    boolean hasSeenCustomizerFtue();

    void setSeenCustomizerFtue();

    boolean isDoNotShowRedeemRewardsModal();

    void setDoNotShowRedeemRewardsModal();

    /**
     * The item-removed and overlay-dismiss flags are two plain boolean pairs.
     */
    boolean isItemRemoved();

    void setItemRemoved(boolean itemRemoved);

    boolean isOverlayDismiss();

    void setIsOverlayDismiss(boolean overlayDismiss);

    /**
     * This method takes no argument. Which values count as non-encrypted is fixed by the
     * implementing class.
     */
    void removeNonEncryptedData();
}
