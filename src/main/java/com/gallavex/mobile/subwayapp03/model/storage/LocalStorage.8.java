package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Base64;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.CountryMenuCategories;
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
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideNotSelected;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideSelected;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ProductIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificates;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Loyalty;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion.PromotionData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every write uses commit(), so it is synchronous and blocks the caller until the preferences file
 * is written. The lint suppression covers that choice across the class. All keys live in the
 * private "localStorage" file.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {

    /**
     * This is the only context used: every read and write goes through its "localStorage"
     * preferences.
     */
    private final Application application;

    /**
     * Starting a new cart session also clears the "item_in_cart" flag, so the new session begins
     * as empty.
     */
    @Override
    public void setCartSession(String cartSession) {
        // The session is written before the flag is cleared. Each is a separate commit, so a crash
        // between them leaves the new session with the old flag.
        setString("cart_session", cartSession);
        setHasItemInCart(false);
    }

    /**
     * This writes the same "cart_session" key as setCartSession but leaves "item_in_cart"
     * unchanged, so a reorder keeps its item flag.
     */
    @Override
    public void setCartSessionForReorder(String cartSession) {
        setString("cart_session", cartSession);
    }

    @Override
    public void setCartValue(String value) {
        setString("cart_value", value);
    }

    @Override
    public void setCartItemsQuantity(int cartItemsQuantity) {
        setInt("cart_items_quantity", cartItemsQuantity);
    }

    @Override
    public void setCoinConfettiShown(boolean isPopShown) {
        setBoolean("coin_confetti", isPopShown);
    }

    @Override
    public void setHasCertsInCart(boolean hasCertsInCart) {
        setBoolean("cert_in_cart", hasCertsInCart);
    }

    @Override
    public void setHasItemInCart(boolean hasItemInCart) {
        setBoolean("item_in_cart", hasItemInCart);
    }

    @Override
    public void setHasOffersInCart(boolean hasOffersInCart) {
        setBoolean("offer_in_cart", hasOffersInCart);
    }

    /**
     * A null response is passed to putString as null, which removes the key rather than storing
     * the text "null". Most object setters below follow this same null-removes pattern.
     */
    @Override
    public void setGetPrefeenceResponse(GetPreferencesResponse getPreferencesResponse) {
        // The object is stored as Gson JSON, so renaming its fields changes the stored text that
        // readers must parse.
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_getpreference_response", getPreferencesResponse == null ? null : new GsonBuilder()
                        .create().toJson(getPreferencesResponse))
                .commit();
    }

    @Override
    public void setGetTierConfigurationResponse(TierLevelConfigurationResponse tierLevelConfigurationResponse) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_tier_configuration_response", tierLevelConfigurationResponse == null ? null : new GsonBuilder()
                        .create().toJson(tierLevelConfigurationResponse))
                .commit();
    }

    @Override
    public void setGuestToken(String guestToken) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("guestToken", guestToken)
                .commit();
    }

    @Override
    public void setClientID(String clientID) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("x_client_Token", clientID)
                .commit();
    }

    @Override
    public void setDeluxeName(String deluxeName) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("deluxeName", deluxeName)
                .commit();
    }

    @Override
    public void setDriverTipTxt(String driverTipTxt) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("driver_tip", driverTipTxt)
                .commit();
    }

    @Override
    public void setDriverTipTab(String driverTipTab) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("driver_tip_tab", driverTipTab)
                .commit();
    }

    @Override
    public void setCardConfig(CardsConfig cardConfig) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_cards_config_data", (cardConfig == null) ? null : new GsonBuilder().create().toJson(cardConfig))
                .commit();
    }

    @Override
    public void setCaliforniaLegislation(CaliforniaLegislation californiaLegislation) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_california_legislation", (californiaLegislation == null) ? null : new GsonBuilder().create().toJson(californiaLegislation))
                .commit();
    }

    @Override
    public void setChangedSupportedRegionLang(String changedSupportedRegionLang) {
        setString("pref_changed_region_lang", changedSupportedRegionLang);
    }

    @Override
    public void setCartTotalPrice(String price) {
        setString("pref_price", price);
    }

    @Override
    public void setCartConfigData(CartPageConfigurations cartPageConfigurations) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_set_cart_curbside_data", (cartPageConfigurations == null) ? null : new GsonBuilder().create().toJson(cartPageConfigurations)).commit();
    }

    @Override
    public void setCartInStockData(CartInStock cartInStock) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_set_cart_in_stock_data", (cartInStock == null) ? null : new GsonBuilder().create().toJson(cartInStock)).commit();
    }

    @Override
    public void setCurbsideConfig(CurbsideConfigurationModel curbsideConfig) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_curbside_config", (curbsideConfig == null) ? null : new GsonBuilder().create().toJson(curbsideConfig))
                .commit();
    }

    @Override
    public void setCurbsideSelectedData(ShowCurbSideSelected showCurbSideSelected) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_set_orderconfirmation_curbside_selected_data", (showCurbSideSelected == null) ? null : new GsonBuilder().create().toJson(showCurbSideSelected)).commit();
    }

    @Override
    public void setCurbsideNotSelectedData(ShowCurbSideNotSelected showCurbSideNotSelected) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_set_orderconfirmation_curbside_not_selected_data", (showCurbSideNotSelected == null) ? null : new GsonBuilder().create().toJson(showCurbSideNotSelected)).commit();
    }

    @Override
    public void setDeliveryFeesNotification(DeliveryFeesNotification deliveryFeesNotification) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_delivery_fees_notification", (deliveryFeesNotification == null) ? null : new GsonBuilder().create().toJson(deliveryFeesNotification))
                .commit();
    }

    @Override
    public void setDeliveryNearby(DeliveryNearby deliveryNearby) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("delivery_nearby", (deliveryNearby == null) ? null : new GsonBuilder().create().toJson(deliveryNearby))
                .commit();
    }

    @Override
    public void setDisplayFiftyMessage(boolean isDisplayed) {
        setBoolean("fifty_token_message", isDisplayed);
    }

    @Override
    public void setDisplayHundredMessage(boolean isDisplayed) {
        setBoolean("hundred_token_message", isDisplayed);
    }

    @Override
    public void setDisplayRewardCarousel(boolean isDisplayed) {
        setBoolean("reward_carousel", isDisplayed);
    }

    @Override
    public void setExtraAddedPrice(String extraAddedPrice) {
        setString("pref_extra_added_price", extraAddedPrice);
    }

    /**
     * Gson writes the Integer keys as JSON strings, for example {1: 2.5} becomes {"1":2.5}. A
     * reader must parse them back with a matching map type.
     */
    @Override
    public void setComboSelectedItemPrice(Map<Integer, Double> productList) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_combo_items_price", productList == null ? null : new GsonBuilder()
                        .create().toJson(productList))
                .commit();
    }

    @Override
    public void setCurrentOrderDetails(OrderFreshCartSummaryResponse currentOrderDetails) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_current_order_details", currentOrderDetails == null ? null : new GsonBuilder()
                        .create().toJson(currentOrderDetails))
                .commit();
    }

    /**
     * Unlike most setters, a null map stores an empty string instead of removing the key. Readers
     * must treat "" as no data.
     */
    @Override
    public void setCurrentOrdersFulfilmentType(Map<String, String> productList) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_current_order_fulfillment", productList == null ? "" : new GsonBuilder()
                        .create().toJson(productList))
                .commit();
    }

    /**
     * This records an order in two places. The order id is added to the "order_pickup_time" set,
     * and the pickup time is stored under a key equal to the order id itself.
     */
    @SuppressLint("NewApi")
    @Override
    public void setCurrentPickupTime(String orderId, String pickupTime) {
        // The empty HashSet is only the default returned when the key is absent.
        Set<String> order_pickup_time_set = application.getSharedPreferences("localStorage", Application.MODE_PRIVATE).getStringSet("order_pickup_time", new HashSet<>());
        order_pickup_time_set.add(orderId);
        // The set and the per-order time go in one editor, so a single commit writes both
        // together.
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putStringSet("order_pickup_time", order_pickup_time_set)
                .putString(orderId, pickupTime)
                .commit();
    }


    @Override
    public void setCurbsideVehicleColor(String vehicleColor) {
        setString("pref_vehicle_color", vehicleColor);
    }

    @Override
    public void setCurbsideVehicleType(String vehicleType) {
        setString("pref_vehicle_type", vehicleType);
    }

    @Override
    public void setCurbsideInstructions(String text) {
        setString("curbside_instructions", text);
    }

    @Override
    public void setCurbsideInstructionsToggle(boolean isSelected) {
        setBoolean("curbside_instructions_toggle", isSelected);
    }

    @Override
    public void setDeliveryNotes(String notes) {
        setString("pref_delivery_notes", notes);
    }

    @Override
    public void setDeliveryAddress(String address) {
        setString("delivery_address", address);
    }

    /**
     * The fetch timestamp is set to the current time even when the response is null. A cleared
     * lookup therefore still counts as freshly fetched.
     */
    @Override
    public void setGuestLookUpResponse(GuestLookUpResponse guestLookUpResponse) {
        // The timestamp and the data are two separate commits, with the timestamp written first.
        setGuestLookupFetchedTimestamp(System.currentTimeMillis());
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("guestlookup_data", guestLookUpResponse == null ? null : new GsonBuilder()
                        .create().toJson(guestLookUpResponse))
                .commit();
    }

    @Override
    public void setGuestLookUpResponsePoints(Loyalty loyalty) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("points_data", loyalty == null ? null : new GsonBuilder()
                        .create().toJson(loyalty))
                .commit();
    }

    @Override
    public void setGuestLookUpResponseCertificate(Certificates certificateData) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("certificate_data", certificateData == null ? null : new GsonBuilder()
                        .create().toJson(certificateData))
                .commit();
    }

    @Override
    public void setGuestLookUpResponseOffers(List<PaydiantPromotion> offersData) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("offers_data", offersData == null ? null : new GsonBuilder()
                        .create().toJson(offersData))
                .commit();
    }

    @Override
    public void setCheckoutRewardsList(List<PaydiantPromotion> checkoutRewardsData) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("checkout_rewards_data", checkoutRewardsData == null ? null : new GsonBuilder()
                        .create().toJson(checkoutRewardsData))
                .commit();
    }

    @Override
    public void setCategoriesForNationalMenu(CountryMenuCategories countryCategories) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_national_menu_categories", countryCategories == null ? null : new GsonBuilder()
                        .create().toJson(countryCategories))
                .commit();
    }

    /**
     * A null cart, or a failure while encoding, stores an empty string rather than removing the
     * key. Readers must handle "".
     */
    @Override
    public void setCartResponse(OrderFreshCartSummaryResponse cartResponse) {
        // This stays empty unless encoding fully succeeds, so a partial result is never stored.
        String encodedCart = "";
        if (cartResponse != null) {
            try {
                // JSON of the cart, Base64-encoded with all whitespace removed
                encodedCart = Base64.encodeToString(new GsonBuilder().create().toJson(cartResponse).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\\s", "");
            } catch (Exception ignored) {
                // on failure an empty string is stored
            }
        }
        // The value is written even when empty, which overwrites any earlier cart body.
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_cart_body", encodedCart)
                .commit();
    }

    @Override
    public void setCheeseMapping(CheeseMapping mapping) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_cheese_mapping", ((mapping == null) ? null : new GsonBuilder().create().toJson(mapping)))
                .commit();
    }

    @Override
    public void setCheeseIdMapping(CheeseIdMapping idMapping) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_cheese_id_mapping", ((idMapping == null) ? null : new GsonBuilder().create().toJson(idMapping)))
                .commit();
    }

    @Override
    public void setCookiesMapping(CookiesMapping mapping) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_cookies_mapping", ((mapping == null) ? null : new GsonBuilder().create().toJson(mapping)))
                .commit();
    }

    @Override
    public void setErrorMappingLastUpdated(String lastUpdatedReadable) {
        setString("pref_mw_error_mapping_last_updated", lastUpdatedReadable);
    }

    /**
     * The stored value is a count of seconds, as the key name and parameter show.
     */
    @Override
    public void setGuestLookupCacheInterval(int seconds) {
        setInt("pref_guestlookup_cache_interval_sec", seconds);
    }

    /**
     * The value is in milliseconds when it comes from setGuestLookUpResponse, which passes
     * System.currentTimeMillis().
     */
    @Override
    public void setGuestLookupFetchedTimestamp(long timestamp) {
        setLong("pref_guestlookup_fetched_timestamp", timestamp);
    }

    @Override
    public void setDoNotShowMiamPopUpCheckStatus(boolean isChecked) {
        setBoolean("show_miam_popup", isChecked);
    }

    @Override
    public void setDismissClickable(boolean isClickable) {
        setBoolean("dismiss_click", isClickable);
    }

    /**
     * This replaces the whole "order_pickup_time" set that setCurrentPickupTime adds to. The
     * per-order time keys are left in place.
     */
    @SuppressLint("NewApi")
    @Override
    public void setCurrentInProgressOrders(Set<String> orderIds) {
        // Passing null for orderIds removes the set key.
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putStringSet("order_pickup_time", orderIds)
                .commit();
    }

    @Override
    public void setEmailOptStatus(boolean isEmailOpt) {
        setBoolean("isEmailOpt", isEmailOpt);
    }

    /**
     * The key is stored as a plain string in the private preferences file.
     */
    @Override
    public void setEncryptionKeyForApiLessThanM(String encryptionKey) {
        setString("encryptionKeyApiLessThanM", encryptionKey);
    }

    @Override
    public void setFeedBackCancelCounter(int cancelCounter) {
        setInt("feedback_cancel_counter", cancelCounter);
    }

    @Override
    public void setGuestMakeItMealFlag(boolean guestMakeItMealFlag) {
        setBoolean("guest_makeitmeal_flag", guestMakeItMealFlag);
    }

    @Override
    public void setDeliveryCountryForToy(String country) {
        setString("delivery_country_for_toy", country);
    }

    @Override
    public void setContinueBtnClickFlag(boolean isContinueBtnOnCheckoutClicked) {
        setBoolean("migrated_continue_btn_click", isContinueBtnOnCheckoutClicked);
    }

    @Override
    public void setHasStrawSelection(boolean hasStrawSelection) {
        setBoolean("pref_has_straw_selection", hasStrawSelection);
    }

    @Override
    public void setHasUtensilSelection(boolean hasUtensilSelection) {
        setBoolean("pref_has_utensil_selection", hasUtensilSelection);
    }

    @Override
    public void setDeviceFingerPrint(String device_finder_print) {
        setString("pref_device_finder_print", device_finder_print);
    }

    @Override
    public void setCartClearDefaultTimeInterval(CartClearDefaultTimeInterval interval) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_clear_cart_default_time_interval", (interval == null) ? null : new GsonBuilder().create().toJson(interval))
                .commit();
    }

    @Override
    public void setClearOrdersForLoggedIn(boolean clearOrdersData) {
        setBoolean("set_clear_orders_for_loggedin", clearOrdersData);
    }

    @Override
    public void setGenericToyMapping(GenericToyMapping genericToyMapping) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_generic_toy_mapping", genericToyMapping == null ? null : new GsonBuilder()
                        .create().toJson(genericToyMapping))
                .commit();
    }

    /**
     * method for customizer mapping
     */
    @Override
    public void setCustomizerMapping(CustomizerMapping customizerMapping) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_customizer_mapping", customizerMapping == null ? null : new GsonBuilder()
                        .create().toJson(customizerMapping))
                .commit();
    }

    @Override
    public void setDrinksIdMapping(ProductIdMapping productIdMapping) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_drink_id_mapping", productIdMapping == null ? null : new GsonBuilder()
                        .create().toJson(productIdMapping))
                .commit();
    }

    @Override
    public void setContextualUpsellMappingTimeInterval(int time) {
        setInt("contextual_Upsell_Mapping_Time_Interval", time);
    }

    @Override
    public void setGooglePayConfigEnabled(boolean isGooglePayConfigEnabled) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putBoolean("pref_google_pay_config", isGooglePayConfigEnabled)
                .commit();
    }

    @Override
    public void setGooglePayDefaultPayment(boolean isDefault) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putBoolean("pref_google_pay_default", isDefault)
                .commit();
    }

    @Override
    public void setFavoriteMap(Map<Integer, Boolean> favoriteMap) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_fevorite_product_categories", favoriteMap == null ? null : new GsonBuilder()
                        .create().toJson(favoriteMap))
                .commit();
    }

    @Override
    public void setFullScreenPromoJsonData(String fullScreenPromoJsonData) {
        setString("pref_set_full_screen_promo_json_data", fullScreenPromoJsonData);
    }

    @Override
    public void setDoNotShowUpdatePhoneNumberDialog(boolean isChecked) {
        setBoolean("pref_do_not_show_update_phone_number_dialog", isChecked);
    }

    @Override
    public void setFTUERewardsInfoDialogShown(boolean isFTUEDialogShown) {
        setBoolean("pref_ftue_rewards_info_dialog", isFTUEDialogShown);
    }

    @Override
    public void setFreshFavoritesResponse(FreshFavoriteItem freshFavoritesResponse) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_fresh_favorites_data", (freshFavoritesResponse == null) ? null : new GsonBuilder().create().toJson(freshFavoritesResponse))
                .commit();
    }

    @Override
    public void setCategoryBadgeConfig(CategoryBadgeConfiguration categoryBadgeConfig) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_category_badge_config", (categoryBadgeConfig == null) ? null : new GsonBuilder().create().toJson(categoryBadgeConfig))
                .commit();
    }

    @Override
    public void setFootLongProMappingBuildIds(List<String> footLongProMappingBuildIds) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_foot_long_pro_mapping_build_ids", (footLongProMappingBuildIds == null) ? null : new GsonBuilder().create().toJson(footLongProMappingBuildIds))
                .commit();
    }

    @Override
    public void setGoProPromotionData(PromotionData goProPromotionData) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_go_pro_promotion_data", (goProPromotionData == null) ? null : new GsonBuilder().create().toJson(goProPromotionData))
                .commit();
    }

    @Override
    public void setGoProFlag(boolean isGoProEnabled) {
        setBoolean("pref_is_go_pro_enabled", isGoProEnabled);
    }

    @Override
    public void setGoProDisclaimer(GoProDisclamier goProDisclamier) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_pro_disclaimer", (goProDisclamier == null) ? null : new GsonBuilder().create().toJson(goProDisclamier))
                .commit();
    }

    /**
     * This setter takes no argument and only ever writes true. Nothing in this class sets the flag
     * back to false.
     */
    @Override
    public void setDoNotShowSodiumWarningDialogModal() {
        setBoolean("pref_redeem_sodium_warning_never_shown", true);
    }

    @Override
    public void setDisclaimersForMenuPDP(DisclaimersForMenuPDP disclaimersForMenuPDP) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_disclaimers_menu_pdp", (disclaimersForMenuPDP == null) ? null : new GsonBuilder().create().toJson(disclaimersForMenuPDP))
                .commit();
    }

    /**
     * Like the sodium warning flag, this can only be set to true from here.
     */
    @Override
    public void setDoNotShowRedeemRewardsModal() {
        setBoolean("pref_redeem_rewards_modal_never_shown", true);
    }

    @Override
    public void setEditProfileScreenShown(boolean isFTUEDialogShown) {
        setBoolean("pref_is_edit_profile_screen_shown", isFTUEDialogShown);
    }

    /**
     * This is write-once from this class: it only ever stores true.
     */
    @Override
    public void setFirstCertificateEarned() {
        setBoolean("pref_is_first_cert_earned", true);
    }

    @Override
    public void setDoNotShowExtraPopUpCheckStatus(boolean isCheck) {
        setBoolean("show_extra_popup", isCheck);
    }

    @Override
    public void setGuestCulture(String guestCulture) {
        setString("pref_guest_culture", guestCulture);
    }

    /**
     * A null argument is ignored, so earlier dialog data is kept. This differs from the other
     * setters, where null removes the key.
     */
    @Override
    public void setGuestUserDialog(GuestUserDialogModel guestUserDialogData) {
        if (guestUserDialogData != null) {
            application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                    .edit()
                    .putString("pref_guest_user_login_dialog_data", new GsonBuilder().create().toJson(guestUserDialogData))
                    .commit();
        }
    }

    @Override
    public void setHowItWorksConfiguration(HowItWorksConfiguration howItWorksConfig) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_how_it_works_config", (howItWorksConfig == null) ? null : new GsonBuilder().create().toJson(howItWorksConfig))
                .commit();
    }
}
