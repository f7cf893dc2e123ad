package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.CountryMenuCategories;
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
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideNotSelected;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideSelected;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.ProductIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificates;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Loyalty;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion.PromotionData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.util.SimpleDateFormatExclusion;

import delivery.location.PostalAddress;

/**
 * Every getter reads the "localStorage" preferences file in private mode (0), so keys written
 * under any other file name are not seen here. Getters that parse stored JSON build a fresh Gson
 * on each call and keep nothing in memory.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {

    private final Application application;

    @Override
    public OrderFreshCartSummaryResponse getCartResponse() {
        // The cart body is kept Base64-encoded rather than as plain JSON, so writers must store it
        // encoded the same way or this decode fails.
        SharedPreferences sp = application.getSharedPreferences("localStorage", 0);
        // Stays empty when nothing is stored or decoding throws. Gson returns null for empty
        // input, so callers get null rather than an exception in both cases.
        String bodyString = "";
        String uncryptedData = sp.getString("pref_cart_body", "");
        if (!uncryptedData.isEmpty()) {
            try {
                // Base64.DEFAULT accepts line breaks in the input. A malformed payload throws
                // IllegalArgumentException, which the catch below absorbs.
                byte[] decryptedBytes = Base64.decode(uncryptedData, Base64.DEFAULT);
                bodyString = new String(decryptedBytes, StandardCharsets.UTF_8);
            } catch (Exception e) {

            }
        }
        // Parsing sits outside the try, so a body that decodes but holds bad JSON still throws
        // JsonSyntaxException to the caller.
        return new GsonBuilder().create().fromJson(bodyString, OrderFreshCartSummaryResponse.class);
    }

    @Override
    public String getCartSession() {
        return getString("cart_session");
    }

    @Override
    public String getCartTotalPrice() {
        return getString("pref_price");
    }

    @Override
    public String getCartValue() {
        return getString("cart_value");
    }

    @Override
    public CountryMenuCategories getCategoriesForNationalMenu() {
        // A null default plus TextUtils.isEmpty treats a missing key and an empty stored string
        // the same way.
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_national_menu_categories",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,CountryMenuCategories.class);
        }
        // Unlike most object getters here, this never returns null; callers get an empty instance
        // when nothing is stored.
        return new CountryMenuCategories();
    }

    @Override
    public CategoryBadgeConfiguration getCategoryBadgeConfig() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_category_badge_config",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json, CategoryBadgeConfiguration.class);
        }
        return null;
    }

    @Override
    public String getChangedSupportedRegionLan() {
        return getString("pref_changed_region_lang");
    }

    @Override
    public List<PaydiantPromotion> getCheckoutRewardsList() {
        // The try covers both the read and the parse, so a wrong stored type or bad JSON yields an
        // empty list instead of a crash.
        try {
            String paydiantPromotionJson = application.getSharedPreferences("localStorage", 0).getString("checkout_rewards_data", null);
            if (!TextUtils.isEmpty(paydiantPromotionJson)) {
                Type listType = new TypeToken<List<PaydiantPromotion>>() {
                }.getType();
                // Built with a SimpleDateFormatExclusion registered, unlike the plain Gson used
                // elsewhere. The same builder setup must be kept wherever this data is read, or
                // the parse results may differ.
                return new GsonBuilder()
                        .a(new SimpleDateFormatExclusion())
                        .create()
                        .fromJson(paydiantPromotionJson, listType);
            }
        } catch (Exception e) {

        }
        // Returned both when the key is absent and when parsing fails, so an empty list does not
        // tell these cases apart.
        return new ArrayList<>();
    }

    @Override
    public CheeseIdMapping getCheeseIdMapping() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_cheese_id_mapping", null);
        // Returns null when nothing is stored; callers must null-check.
        return !TextUtils.isEmpty(json) ? new GsonBuilder().create().fromJson(json, CheeseIdMapping.class) : null;
    }

    @Override
    public CheeseMapping getCheeseMapping() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_cheese_mapping", null);
        return !TextUtils.isEmpty(json) ? new GsonBuilder().create().fromJson(json, CheeseMapping.class) : null;
    }

    @Override
    public String getClientID() {
        return getString("x_client_Token");
    }

    @Override
    public Map<Integer, Double> getComboSelectedItemPrice() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_combo_items_price", null);
        if (!TextUtils.isEmpty(json)) {
            // Gson converts the JSON object's string keys back to Integer. A key that is not
            // numeric makes parsing throw, and nothing here catches it.
            Type listType = new TypeToken<Map<Integer, Double>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(json, listType);
        }
        // The empty fallback is a new mutable HashMap each call, so changes to it are never
        // persisted.
        return new HashMap<>();
    }

    @Override
    public int getContextualUpsellMappingTimeInterval() {
        // Returns 0 when the key has never been written. getInt throws ClassCastException if the
        // key holds a non-int.
        return application.getSharedPreferences("localStorage", 0).getInt("contextual_Upsell_Mapping_Time_Interval", 0);
    }

    @Override
    public boolean getContinueBtnClickFlag() {
        return getBoolean("migrated_continue_btn_click", false);
    }

    @Override
    public CookiesMapping getCookiesMapping() {
        // An empty default is used here instead of null, so the null check is defensive only. The
        // outcome matches the TextUtils.isEmpty pattern elsewhere.
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_cookies_mapping", "");
        if (json != null && !json.isEmpty()) {
            return new GsonBuilder().create().fromJson(json, CookiesMapping.class);
        }
        return null;
    }

    @Override
    public CurbsideConfigurationModel getCurbsideConfig() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_curbside_config", null);
        if (!TextUtils.isEmpty(json)) {
            return new GsonBuilder().create().fromJson(json, CurbsideConfigurationModel.class);
        }
        return null;
    }

    @Override
    public String getCurbsideInstructions() {
        return getString("curbside_instructions");
    }

    @Override
    public boolean getCurbsideInstructionsToggle() {
        return getBoolean("curbside_instructions_toggle");
    }

    @Override
    public ShowCurbSideNotSelected getCurbsideNotSelectedData() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_set_orderconfirmation_curbside_not_selected_data", null);
        if (!TextUtils.isEmpty(json)) {
            return new GsonBuilder().create().fromJson(json, ShowCurbSideNotSelected.class);
        }
        return null;
    }

    @Override
    public ShowCurbSideSelected getCurbsideSelectedData() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_set_orderconfirmation_curbside_selected_data", null);
        if (!TextUtils.isEmpty(json)) {
            return new GsonBuilder().create().fromJson(json, ShowCurbSideSelected.class);
        }
        return null;
    }

    @Override
    public String getCurbsideVehicleColor() {
        return getString("pref_vehicle_color");
    }

    @Override
    public String getCurbsideVehicleType() {
        return getString("pref_vehicle_type");
    }

    @Override
    public PostalAddress getCurrentDeliveryAddress() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_current_delivery_location",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,PostalAddress.class);
        }
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public Set<String> getCurrentInProgressOrders() {
        // The returned set is the live instance owned by SharedPreferences. Altering it in place
        // is not guaranteed to persist, so copy it before changing and write it back with
        // putStringSet.
        return application.getSharedPreferences("localStorage", 0)
                .getStringSet("order_pickup_time", new HashSet<>());
    }

    @Override
    public OrderFreshCartSummaryResponse getCurrentOrderDetails() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_current_order_details",null);
        if(!TextUtils.isEmpty(json)){
            // This is the only plain-Gson parse here wrapped in try. Corrupt stored order details
            // produce null instead of an exception.
            try {
                return new GsonBuilder().create().fromJson(json, OrderFreshCartSummaryResponse.class);
            }catch (Exception e){
                return null;
            }
        }
        return null;
    }

    @Override
    public Map<String, String> getCurrentOrdersFulfilmentType() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_current_order_fulfillment","");
        if(!TextUtils.isEmpty(json)){
            // Maps are parsed as written, with no normalisation of keys. An empty stored object
            // gives an empty map rather than falling through to the default.
            Type listType = new TypeToken<Map<String, String>>(){}.getType();
            return new GsonBuilder().create().fromJson(json,listType);
        }
        return new HashMap<>();
    }

    @Override
    public CustomizerMapping getCustomizerMapping() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_customizer_mapping", null);
        return !TextUtils.isEmpty(json) ? new GsonBuilder().create().fromJson(json, CustomizerMapping.class) : null;
    }

    @Override
    public String getDefaultPaymentMethod() {
        return getString("pref_default_payment");
    }

    @Override
    public String getDeliveryAddress() {
        return getString("delivery_address");
    }

    @Override
    public String getDeliveryCountryForToy() {
       // Falls back to "US" when no country has been stored.
       return getString("delivery_country_for_toy","US");
    }

    @Override
    public DeliveryFeesNotification getDeliveryFeesNotification() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_delivery_fees_notification",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,DeliveryFeesNotification.class);
        }
        return null;
    }

    @Override
    public DeliveryNearby getDeliveryNearby() {
        String json = application.getSharedPreferences("localStorage", 0).getString("delivery_nearby", "");
        if (!TextUtils.isEmpty(json)) {
            return new GsonBuilder().create().fromJson(json, DeliveryNearby.class);
        }
        return null;
    }

    @Override
    public String getDeliveryNotes() {
        return getString("pref_delivery_notes");
    }

    @Override
    public String getDeluxeName() {
        // Reads the preferences file directly with an empty default, so the result is never null.
        return application.getSharedPreferences("localStorage", 0).getString("deluxeName", "");
    }

    @Override
    public String getDeviceFingerPrint() {
        return application.getSharedPreferences("localStorage", 0)
                .getString("pref_device_finder_print","");
    }

    @Override
    public String getDeviceId() {
        return getString("deviceId");
    }

    @Override
    public DisclaimersForMenuPDP getDisclaimersForMenuPDP() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_disclaimers_menu_pdp",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,DisclaimersForMenuPDP.class);
        }
        return null;
    }

    @Override
    public boolean getDismissClicableValue() {
        return getBoolean("dismiss_click");
    }

    @Override
    public boolean getDisplayFiftyMessage() {
        // These display flags default to true: a message or carousel shows until something stores
        // false.
        return application.getSharedPreferences("localStorage", 0).getBoolean("fifty_token_message", true);
    }

    @Override
    public boolean getDisplayHundredMessage() {
        return application.getSharedPreferences("localStorage", 0).getBoolean("hundred_token_message", true);
    }

    @Override
    public boolean getDisplayRewardCarousel() {
        return application.getSharedPreferences("localStorage", 0).getBoolean("reward_carousel", true);
    }

    @Override
    public boolean getDoNotShowUpdatePhoneNumberDialog() {
        return getBoolean("pref_do_not_show_update_phone_number_dialog", false);
    }

    @Override
    public ProductIdMapping getDrinksIdMapping() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_drink_id_mapping", null);
        return !TextUtils.isEmpty(json) ? new GsonBuilder().create().fromJson(json, ProductIdMapping.class) : null;
    }

    @Override
    public String getDriverTipTab() {
        return getString("driver_tip_tab");
    }

    @Override
    public String getDriverTipTxt() {
        return getString("driver_tip");
    }

    @Override
    public boolean getEmailOptStatus() {
        return getBoolean("isEmailOpt");
    }

    @Override
    public String getEncryptionKeyForApiLessThanM() {
        return getString("encryptionKeyApiLessThanM");
    }

    @Override
    public String getErrorMappingLastUpdated() {
        return getString("pref_mw_error_mapping_last_updated");
    }

    @Override
    public int getExpiresIn() {
        // Returns 0 when no value is stored, which callers cannot tell apart from a stored 0.
        return getInt("expires_in", 0);
    }

    @Override
    public String getExtraAddedTotalPrice() {
        return getString("pref_extra_added_price");
    }

    @Override
    public boolean getFTUERewardsInfoDialogShown() {
        return getBoolean("pref_ftue_rewards_info_dialog");
    }

    @Override
    public Map<Integer, Boolean> getFavoriteMap() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_fevorite_product_categories",null);
        if(!TextUtils.isEmpty(json)){
            // JSON object keys arrive as strings and are converted to Integer. Non-numeric keys
            // make fromJson throw, and nothing here catches it.
            Type listType = new TypeToken<Map<Integer, Boolean>>() {}.getType();
            return new GsonBuilder().create().fromJson(json,listType);
        }
        return new HashMap<>();
    }

    @Override
    public int getFeedBackCancelCounter() {
       return application.getSharedPreferences("localStorage", 0)
                .getInt("feedback_cancel_counter",0);
    }

    @Override
    public List<String> getFootLongProMappingBuildIds() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_foot_long_pro_mapping_build_ids", null);
        if(!TextUtils.isEmpty(json)){
            Type type = new TypeToken<List<String>>(){}.getType();
            return new GsonBuilder().create().fromJson(json,type);
        }
        return new ArrayList<>();
    }

    @Override
    public String getFountainDrinkBuildIdForCA() {
        return getString("pref_set_fountain_drink_build_id_ca");
    }

    @Override
    public String getFountainDrinkBuildIdForFI() {
        return getString("pref_set_fountain_drink_build_id_fi");
    }

    @Override
    public String getFountainDrinkBuildIdForPR() {
        return getString("pref_set_fountain_drink_build_id_pr");
    }

    @Override
    public String getFountainDrinkBuildIdForUS() {
        return getString("pref_set_fountain_drink_build_id_us");
    }

    @Override
    public FreshFavoriteItem getFreshFavoritesResponse() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_fresh_favorites_data", null);
        if (!TextUtils.isEmpty(json)) {
            return new GsonBuilder().create().fromJson(json, FreshFavoriteItem.class);
        }
        return null;
    }

    @Override
    public String getFulfillmentType() {
        // Defaults to "pickup" when no fulfillment type has been saved.
        return getString("pref_fulfillment_type", "pickup");
    }

    @Override
    public String getFulfillmentTypeForAnalytics() {
        // Uses the literal "n/a" as its default, separate from the key read by getFulfillmentType.
        return getString("pref_fulfillment_type_analytics", "n/a");
    }

    @Override
    public String getFullScreenPromoJsonData() {
        return getString("pref_set_full_screen_promo_json_data");
    }

    @Override
    public GenericToyMapping getGenericToyMapping() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_generic_toy_mapping",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,GenericToyMapping.class);
        }
        return null;
    }

    @Override
    public GetPreferencesResponse getGetPreferencesResponse() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_getpreference_response",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json, GetPreferencesResponse.class);
        }
        return null;
    }

    @Override
    public GoProDisclamier getGoProDisclaimer() {
        String json = application.getSharedPreferences("localStorage", 0).getString("pref_pro_disclaimer", null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json, GoProDisclamier.class);
        }
        return null;
    }

    @Override
    public boolean getGoProFlag() {
        return getBoolean("pref_is_go_pro_enabled");
    }

    @Override
    public PromotionData getGoProPromotionData() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_go_pro_promotion_data",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json, PromotionData.class);
        }
        return null;
    }

    @Override
    public boolean getGooglePayConfigEnabled() {
        return getBoolean("pref_google_pay_config");
    }

    @Override
    public boolean getGooglePayDefaultPayment() {
        return getBoolean("pref_google_pay_default");
    }

    @Override
    public String getGuestCulture() {
        // Delegates to a helper that returns an empty value instead of null when the key is
        // missing.
        return getStringWithEmptyDefaultValue("pref_guest_culture");
    }

    @Override
    public GuestLookUpResponse getGuestLookUpResponse() {
        try {
            String json = application.getSharedPreferences("localStorage", 0).getString("guestlookup_data", null);
            if (!TextUtils.isEmpty(json)) {
                // Parse failures and wrong stored types are swallowed and give null, the same as
                // an absent key.
                return new GsonBuilder().a(new SimpleDateFormatExclusion()).create().fromJson(json, GuestLookUpResponse.class);
            }
        }catch (Exception e){
        }
        return null;
    }

    @Override
    public Certificates getGuestLookUpResponseCertificate() {
        try {
            String paydiantCertificateJson = application.getSharedPreferences("localStorage", 0).getString("certificate_data", null);
            if(!TextUtils.isEmpty(paydiantCertificateJson)){
                return new GsonBuilder()
                        .a(new SimpleDateFormatExclusion())
                        .create()
                        .fromJson(paydiantCertificateJson, Certificates.class);
            }
        }catch (Exception e){
        }

        // Returns an empty Certificates instead of null, so callers can use the result without a
        // null check even after a parse failure.
        return new Certificates();
    }

    @Override
    public List<PaydiantPromotion> getGuestLookUpResponseOffers() {
        try {
            String paydiantPromotionJson = application.getSharedPreferences("localStorage", 0).getString("offers_data", null);
            if(!TextUtils.isEmpty(paydiantPromotionJson)){
                Type listType = new TypeToken<List<PaydiantPromotion>>(){}.getType();
                return new GsonBuilder()
                        .a(new SimpleDateFormatExclusion())
                        .create()
                        .fromJson(paydiantPromotionJson, listType);
            }
        }catch (Exception e){
        }

        return new ArrayList<>();
    }

    @Override
    public Loyalty getGuestLookUpResponsePoints() {
        try {
            String paydiantPointsJson = application.getSharedPreferences("localStorage", 0).getString("points_data", null);
            if(!TextUtils.isEmpty(paydiantPointsJson)){
                return new GsonBuilder()
                        .a(new SimpleDateFormatExclusion())
                        .create()
                        .fromJson(paydiantPointsJson, Loyalty.class);
            }
        }catch (Exception e){
        }

        // Returns an empty Loyalty on a missing key or parse failure; the two are
        // indistinguishable from the result.
        return new Loyalty();
    }

    @Override
    public int getGuestLookupCacheInterval() {
        // Defaults to 10, in seconds as the key name states, when no interval has been configured.
        return getInt("pref_guestlookup_cache_interval_sec",10);
    }

    @Override
    public long getGuestLookupFetchedTimestamp() {
        // The fetch timestamp and the interval above must be stored in units the caller compares
        // consistently; nothing here converts between them.
        return getLong("pref_guestlookup_fetched_timestamp");
    }

    @Override
    public boolean getGuestMakeItMealFlag() {
        return getBoolean("guest_makeitmeal_flag");
    }

    @Override
    public String getGuestToken() {
        return getString("guestToken");
    }

    @Override
    public GuestUserDialogModel getGuestUserDialog() {
        String json = application.getSharedPreferences("localStorage", 0)
                .getString("pref_guest_user_login_dialog_data", null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,GuestUserDialogModel.class);
        }
        return null;
    }

    @Override
    public boolean getHasCertsInCart() {
        return getBoolean("cert_in_cart");
    }

    @Override
    public boolean getHasItemInCart() {
        return getBoolean("item_in_cart");
    }

    @Override
    public boolean getHasOffersInCart() {
        return getBoolean("offer_in_cart");
    }

    @Override
    public boolean getHasStrawSelection() {
        return getBoolean("pref_has_straw_selection");
    }

    @Override
    public boolean getHasUtensilsSelection() {
        return getBoolean("pref_has_utensil_selection");
    }

    @Override
    public String getHotDrinkBuildIdForCA() {
        return getString("pref_set_hot_drink_build_id_ca");
    }

    @Override
    public String getHotDrinkBuildIdForDE() {
        return getString("pref_set_hot_drink_build_id_de");
    }


}
