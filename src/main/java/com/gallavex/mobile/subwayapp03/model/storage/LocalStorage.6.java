package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductFiltering;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProfilePreferenceUnavailability;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProteinMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShareableDessertIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideKickProductConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfBaconIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfToast;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SidekickMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UltimatBreakfastIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Upsell;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.SignOutPopUpForPR;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.SelectedPaymentDetails;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.openid.appauth.AuthState;
import util.StringUtils;

/**
 * Reads the "localStorage" preferences file in private mode throughout, so every key here shares
 * one namespace.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {

    private static String accessToken = "";
    private static String profileinfo = "";
    private static String refreshToken = "";
    private final Application application;

    /**
     * Returns an empty map, never null, when nothing is stored. Malformed JSON still throws from
     * Gson because there is no catch.
     */
    @Override
    public Map<String, ProductCategoryMapping> getProductCategoryMapping() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String catMap = preferences.getString("pref_product_category_mapping", null);
        if (!TextUtils.isEmpty(catMap)) {
            // The TypeToken keeps the generic key and value types so Gson builds
            // ProductCategoryMapping values rather than plain maps.
            Type type = new TypeToken<Map<String, ProductCategoryMapping>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(catMap, type);
        }
        return new HashMap<>();
    }


    @Override
    public Map<Integer, String> getProductCategoryNameMap() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String subCatMap = preferences.getString("pref_product_categories", null);
        if (!TextUtils.isEmpty(subCatMap)) {
            // Gson turns the JSON object's string keys into Integer keys. For example, the stored
            // text {"3":"Subs"} gives a map with the single entry 3 to "Subs". A key that is not a
            // number makes Gson throw.
            Type strType = new TypeToken<Map<Integer, String>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(subCatMap, strType);
        }
        return new HashMap<>();
    }


    /**
     * Returns null when nothing is stored, unlike the map getters, which return an empty map.
     */
    @Override
    public ProductFiltering getProductFiltering() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String productFilteringJson = preferences.getString("pref_productfiltering_ids", null);
        if (!TextUtils.isEmpty(productFilteringJson)) {
            return new GsonBuilder().create().fromJson(productFilteringJson, ProductFiltering.class);
        }
        return null;

    }


    @Override
    public String getProductNameDrinkAndSides() {
        return getString("store_drink_side_product_name");
    }


    @Override
    public Map<Integer, String> getProductSubCategoryNameMap() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String subCatMap = preferences.getString("pref_product_sub_categories", null);
        if (!TextUtils.isEmpty(subCatMap)) {
            Type strType = new TypeToken<Map<Integer, String>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(subCatMap, strType);
        }
        return new HashMap<>();
    }

    /**
     * A null or empty stored value gives null. Malformed JSON is not caught and throws.
     */
    @Override
    public ProfilePreferenceUnavailability getProfilePreferenceUnavailability() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String jsonStr = preferences.getString("pref_profile_preference_unavailability", null);
        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            return new GsonBuilder().create().fromJson(jsonStr, ProfilePreferenceUnavailability.class);
        }
        return null;
    }

    /**
     * With no stored value, Gson is given null and returns null, so callers must handle null
     * rather than an empty list. Malformed JSON is not caught here and throws.
     */
    @Override
    public List<String> getPromotionType() {
        String promoType = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("promotion_type", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new GsonBuilder().create().fromJson(promoType, type);
    }


    /**
     * Like getPromotionType, this returns null when the key is missing and throws on malformed
     * JSON.
     */
    @Override
    public ArrayList<AdobePromotion> getPromotions() {
        String promos = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("promotions", null);
        Type type = new TypeToken<ArrayList<AdobePromotion>>() {
        }.getType();
        return new GsonBuilder().create().fromJson(promos, type);
    }


    @Override
    public ProteinMapping getProteinMapping() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String proteinMapperStr = preferences.getString("pref_protein_mapping", null);
        if (!TextUtils.isEmpty(proteinMapperStr)) {
            return new GsonBuilder().create().fromJson(proteinMapperStr, ProteinMapping.class);
        }
        return null;
    }


    @Override
    public String getPublicIp() {
        return getString("pref_public_ip", "");
    }


    /**
     * Any parse failure is caught and reported as null, the same as a missing value. Getters
     * without a try, such as getProteinMapping, throw instead.
     */
    @Override
    public QuickRegistrationDescription getQuickRegistrationDescription() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String strDiscriptionJson = preferences.getString("pref_quick_registration_description", null);
        if (!TextUtils.isEmpty(strDiscriptionJson)) {
            try {
                return new GsonBuilder().create().fromJson(strDiscriptionJson, QuickRegistrationDescription.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    @Override
    public String getQuickaddonName() {
        return getStringWithEmptyDefaultValue("pref_quick_add_on");
    }


    /**
     * Returns null when no reorder list is stored. Unlike the mapping getters, there is no
     * empty-list fallback.
     */
    @Override
    public List<OrderFreshCartSummaryResponse.CartItem> getReOrderItemList() {
        String strArray = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_reorder_list", null);
        Type type = new TypeToken<ArrayList<OrderFreshCartSummaryResponse.CartItem>>() {
        }.getType();
        return new GsonBuilder().create().fromJson(strArray, type);
    }


    /**
     * The default is "" instead of null, so the explicit null check and isEmpty both cover the
     * missing case.
     */
    @Override
    public DeliveryAddressResponse getRecentDeliverySearchResponse() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String deliveryResponseJson = preferences.getString("pref_recent_delivery_search_address", "");
        if (deliveryResponseJson != null && !deliveryResponseJson.isEmpty()) {
            return new GsonBuilder().create().fromJson(deliveryResponseJson, DeliveryAddressResponse.class);

        }
        return null;
    }


    /**
     * Falls back to 300000 when no expiration time has been stored.
     */
    @Override
    public Long getRefreshTokenExpirationTime() {
        return (getLong("refresh_token_expiration_time", 300000L));
    }


    /**
     * 0 is returned when no expiry year has been stored.
     */
    @Override
    public int getRewardsExpirationYearValue() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        return preferences.getInt("pref_rewards_expiry_date", 0);
    }


    @Override
    public String getSavedOrderTotalAmount() {
        return getString("your_order_total_amount", "");
    }


    /**
     * These defaults apply only until real screen dimensions are stored. Callers get 2208 by 1080
     * before that.
     */
    @Override
    public int getScreenHeight() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        int screenHeight = preferences.getInt("screen_height", 2208);
        return screenHeight;
    }


    @Override
    public int getScreenWidth() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        int screenWidth = preferences.getInt("screen_width", 1080);
        return screenWidth;
    }


    /**
     * Never returns null. Gson yields null for a missing key, and that case is turned into an
     * empty array.
     */
    @Override
    public String[] getSearchHistory() {
        final String key = "pref_store_zip_search_history";
        Gson gson = new Gson();
        String json = getString(key);
        String[] history = gson.fromJson(json, String[].class);

        if (history == null) {
            history = new String[0];
        }
        return history;
    }


    @Override
    public String getSelectedCurrency() {
        return getString("selected_currency");
    }


    @Override
    public String getSelectedOfferCtaName() {
        return getString("pref_selected_offer_cta_name");
    }


    /**
     * Returns an empty list, never null, when nothing is stored.
     */
    @Override
    public List<SelectedPaymentDetails> getSelectedPaymentDetails() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String paymentJsonList = preferences.getString("pref_selected_payment_details", null);
        if (!TextUtils.isEmpty(paymentJsonList)) {
            Type listType = new TypeToken<List<SelectedPaymentDetails>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(paymentJsonList, listType);
        }
        return new ArrayList<>();
    }


    @Override
    public String getSelectedPickUpTime() {
        String pickUpTime = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("selected_pickup_time", "");
        return pickUpTime;
    }


    @Override
    public String getSelectedPickUpTimeInLoyaltyAcquisition() {
        String pickUpTime = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("selected_pickup_time_loyalty_acquisition", "");
        return pickUpTime;
    }


    /**
     * Returns the session from the static fields when an access token is already held, and
     * otherwise rebuilds it from the stored values. Returns null only when no access token is held
     * in memory or in storage.
     */
    @Override
    public GetTokenResponse getSession() {
        GetTokenResponse sessionResponse = new GetTokenResponse();

        // The static fields are shared by every instance, so once one instance fills them, later
        // calls on any instance skip storage. Storage is read again only while the cached access
        // token is empty.
        if (TextUtils.isEmpty(accessToken)) {
            String aesEncryptedAccessToken = getDecryptedSessionToken();
            if (TextUtils.isEmpty(aesEncryptedAccessToken)) {
                return null;
            }
            // Only the access token decides whether a session exists. The refresh token and
            // profile info are copied as they are returned, even if empty.
            sessionResponse.accessToken = aesEncryptedAccessToken;
            sessionResponse.refreshToken = getDecryptedRefreshToken();
            sessionResponse.profileInfo = getDecryptedProfileInfo();
            // Caches the loaded values so later calls take the in-memory branch. Keep this after
            // all three fields are set, or a partial session would be cached.
            setSessionVariables(sessionResponse);
        } else {
            sessionResponse.accessToken = accessToken;
            sessionResponse.refreshToken = refreshToken;
            sessionResponse.profileInfo = profileinfo;
        }
        return sessionResponse;
    }


    @Override
    public ShareableDessertIdMapping getShareableDessertIdMapping() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String dessertIdMappingBody = preferences.getString("pref_shareable_dessert_id_mapping", null);
        if (!TextUtils.isEmpty(dessertIdMappingBody)) {
            return new GsonBuilder().create().fromJson(dessertIdMappingBody, ShareableDessertIdMapping.class);
        }
        return null;
    }


    @Override
    public SideKickProductConfigurations getSideKickProductData() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String sideKickId = preferences.getString("pref_sidekic_config_mapping", null);
        if (!TextUtils.isEmpty(sideKickId)) {
            return new GsonBuilder().create().fromJson(sideKickId, SideKickProductConfigurations.class);
        }
        return null;
    }


    /**
     * Parse failures are caught and returned as null, so a corrupt stored value looks the same as
     * an absent one.
     */
    @Override
    public SideOfBaconIdMapping getSideOfBaconIdMapping() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String sideOfBaconId = preferences.getString("pref_sideof_beacon_mapping", null);
        if (!TextUtils.isEmpty(sideOfBaconId)) {
            try {
                return new GsonBuilder().create().fromJson(sideOfBaconId, SideOfBaconIdMapping.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    @Override
    public SideOfToast getSideOfToast() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String sideOfToast = preferences.getString("pref_pr_side_of_toast", null);
        if (!TextUtils.isEmpty(sideOfToast)) {
            return new GsonBuilder().create().fromJson(sideOfToast, SideOfToast.class);
        }
        return null;
    }


    /**
     * Never returns null. An absent key, an empty string or a parse failure all give a new empty
     * SidekickMapping, because the catch swallows the exception and falls through.
     */
    @Override
    public SidekickMapping getSidekickMapping() {
        try {
            SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
            String sidekickId = preferences.getString("pref_sidekicks_id_mapping", "");
            if (!TextUtils.isEmpty(sidekickId)) {
                return new GsonBuilder().create().fromJson(sidekickId, SidekickMapping.class);
            }
        } catch (Exception e) {
        }
        return new SidekickMapping();
    }


    @Override
    public int getSidesAndDrinksQuantity() {
        return getInt("drink_and_slides_count", 0);
    }


    /**
     * A missing value and unparseable JSON both return null.
     */
    @Override
    public SignOutPopUpForPR getSignOutPopUpForPR() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String signOutPRAppconfig = preferences.getString("pref_signout_pop_up_for_pr", null);
        if (!TextUtils.isEmpty(signOutPRAppconfig)) {
            try {
                return new GsonBuilder().create().fromJson(signOutPRAppconfig, SignOutPopUpForPR.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    @Override
    public String getSpecialInstructions() {
        return getString("special_instructions");
    }


    /**
     * Returns null when nothing is stored or when the stored text cannot be deserialized into an
     * AuthState, so callers see one result for both cases.
     */
    @Override
    public AuthState getState() {
        String aesEncryptedAuthState = getDecryptedAppAuthState();
        if (TextUtils.isEmpty(aesEncryptedAuthState)) {
            return null;
        }
        AuthState authState = null;
        // This check is always true here because the empty check above already returned on null.
        if (aesEncryptedAuthState != null) {
            try {
                authState = AuthState.jsonDeserialize(aesEncryptedAuthState);
            } catch (Exception e) {
                authState = null;
            }
        }
        return authState;
    }


    @Override
    public String getStoreAddress() {
        return getString("store_address");
    }


    /**
     * Never returns null. It returns an empty list when nothing is stored, and also when parsing
     * fails or any step of the nested chain is null, since the catch swallows the failure and
     * leaves the empty list in place.
     */
    @Override
    public List<RoundingRule> getStoreCaloriesRoundingRules() {
        String roundingRulesStr = getString("rounding_rules");
        List<RoundingRule> roundingRulesList = new ArrayList<>();
        if (!TextUtils.isEmpty(roundingRulesStr)) {
            try {
                RoundingRules roundingRules = new GsonBuilder().create().fromJson(roundingRulesStr, RoundingRules.class);
                // A null at any level of this chain throws inside the try and falls back to the
                // empty list.
                roundingRulesList = roundingRules.getRoundingRules().calorieRounding.rules;
            } catch (Exception e) {
            }
        }
        return roundingRulesList;
    }


    /**
     * Returns "" rather than null when the store, its address or the city is missing. Each step is
     * checked so a partial store record does not throw.
     */
    @Override
    public String getStoreCity() {
        ROStore roStore = getStoreInfo();
        if (roStore != null && roStore.getAddress() != null && roStore.getAddress().getCity() != null) {
            return roStore.getAddress().getCity();
        }
        return "";
    }


    /**
     * Uses the same null-safe chain as getStoreCity and falls back to "" for the country.
     */
    @Override
    public String getStoreCountry() {
        ROStore roStore = getStoreInfo();
        if (roStore != null && roStore.getAddress() != null && roStore.getAddress().getCountry() != null) {
            return roStore.getAddress().getCountry();
        }
        return "";
    }


    @Override
    public String getStoreId() {
        return getString("store_id");
    }


    /**
     * Returns null when no store is saved. Malformed JSON throws from Gson.
     */
    @Override
    public ROStore getStoreInfo() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String oStoreJson = preferences.getString("store_data", null);
        if (!TextUtils.isEmpty(oStoreJson)) {
            return new GsonBuilder().create().fromJson(oStoreJson, ROStore.class);
        }
        return null;
    }


    @Override
    public boolean getStoreMenuWarningBannerFlag() {
        return getBoolean("pref_menu_warning_banner_flag");
    }


    @Override
    public boolean getStrawFlag() {
        return getBoolean("opt_straw");
    }


    /**
     * Reads the key twice. A stored null yields "n/a", but a stored empty string is returned as it
     * is.
     */
    @Override
    public String getSubCategoryNameForAnalytics() {
        return getString("pref_subcategory_analytics") != null
                ? getString("pref_subcategory_analytics") : "n/a";
    }


    /**
     * The fallback here is a single space, not "", and only applies when the stored value is null.
     */
    @Override
    public String getSubCategoryNameForAnalyticsPR() {
        return getString("pref_subcategory_name") != null
                ? getString("pref_subcategory_name") : " ";
    }


    /**
     * Defaults to false when the flag was never written.
     */
    @Override
    public Boolean getSubmitOrderStatus() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        boolean needToSubmitOrder = preferences.getBoolean("pref_submitorder_status", false);
        return needToSubmitOrder;
    }


    /**
     * Uses StringUtils for the empty check. A null or empty value gives null.
     */
    @Override
    public BagFeeConfiguration getTakeAwayBagFeeConfiguration() {
        String jsonStr = getString("pref_take_away_bag_fee_configuration");
        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            return new GsonBuilder().create().fromJson(jsonStr, BagFeeConfiguration.class);
        }
        return null;
    }


    @Override
    public int getTargetingValue() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        return preferences.getInt("target_value", 0);

    }


    @Override
    public TendersResponse getTenderInfo() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String oTenderJson = preferences.getString("tender_data", null);
        if (!TextUtils.isEmpty(oTenderJson)) {
            return new GsonBuilder().create().fromJson(oTenderJson, TendersResponse.class);
        }
        return null;
    }


    @Override
    public TierLevelConfigurationResponse getTierConfigurtionResponse() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String tierLevelConfigurationResponseJson = preferences.getString("pref_tier_configuration_response", null);
        if (!TextUtils.isEmpty(tierLevelConfigurationResponseJson)) {
            return new GsonBuilder().create().fromJson(tierLevelConfigurationResponseJson, TierLevelConfigurationResponse.class);
        }
        return null;
    }


    /**
     * Returns "" for both a missing and an empty tier level, so callers never get null.
     */
    @Override
    public String getTierLevel() {
        return (getString("pref_tier_level") != null && !getString("pref_tier_level").isEmpty()) ?
                getString("pref_tier_level") : "";
    }


    /**
     * Treats null and empty the same way as getTierLevel and always returns a non-null string.
     */
    @Override
    public String getTierLevelForAnalytics() {
        return (getString("pref_tier_level_analytics") != null && !getString("pref_tier_level_analytics").isEmpty()) ?
                getString("pref_tier_level_analytics") : "";
    }


    /**
     * Returns an empty list, never null, when no tier data is stored.
     */
    @Override
    public List<TiersStatusData> getTiersData() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String tierData = preferences.getString("pref_tiersdata", null);
        if (!TextUtils.isEmpty(tierData)) {
            Type tierType = new TypeToken<List<TiersStatusData>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(tierData, tierType);
        }
        return new ArrayList<>();
    }


    /**
     * -1 means no cart creation time has been recorded, so real timestamps are expected to be
     * non-negative.
     */
    @Override
    public long getTimeStampForCartCreation() {
        return getLong("pref_create_cart_time_stamp", -1);
    }


    @Override
    public boolean getToggleState() {
        return getBoolean("toggle_state", false);
    }


    @Override
    public String getTotalRewardsPoint() {
        return getString("pref_rewards_point");
    }


    @Override
    public String getUUIDForAdyenPaypal() {
        return getString("pref_uuid_adyen_paypal");
    }


    /**
     * A missing value and unparseable JSON both return null here as well.
     */
    @Override
    public UltimatBreakfastIdMapping getUltimatBreakfastIds() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String ultimateBreakfastIdJson = preferences.getString("pref_ultimate_breakfast_ids", null);
        if (!TextUtils.isEmpty(ultimateBreakfastIdJson)) {
            try {
                return new GsonBuilder().create().fromJson(ultimateBreakfastIdJson, UltimatBreakfastIdMapping.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    @Override
    public String getUpCharge() {
        return getString("pref_save_upcharge");
    }


    /**
     * Counts start at 0 when nothing has been stored.
     */
    @Override
    public int getUpdatePhoneNumberDialogCount() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        int updateCount = preferences.getInt("update_phone_dialog_count", 0);
        return updateCount;
    }


    /**
     * The default is "", so both the null check and isEmpty cover a missing value. Returns null in
     * that case.
     */
    @Override
    public Upsell getUpsell() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String strUpsell = preferences.getString("pref_upsell", "");
        if (strUpsell != null && !strUpsell.isEmpty()) {
            return new GsonBuilder().create().fromJson(strUpsell, Upsell.class);
        }
        return null;
    }


    @Override
    public Map<Integer, String> getUpsellModelMap() {
        String upsellJsonStr = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("upsell_model_map", null);
        if (!TextUtils.isEmpty(upsellJsonStr)) {
            Type upsellType = new TypeToken<Map<Integer, String>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(upsellJsonStr, upsellType);
        }
        return new HashMap<>();
    }


    @Override
    public boolean getUtensilFlag() {
        return getBoolean("opt_utensil");
    }


    /**
     * Returns the first preference whose type matches "vehicle color" in any letter case and whose
     * value is non-empty. Entries with an empty value are skipped, and "" is returned when nothing
     * matches.
     */
    @Override
    public String getVehicleColor() {
        Account oAccount = getAccountProfile();
        if (oAccount != null) {
            if (oAccount.preferences != null && !oAccount.preferences.isEmpty()) {
                for (Preferences preferences : oAccount.preferences) {
                    if (preferences != null && preferences.prefType != null
                            && preferences.prefType.equalsIgnoreCase("vehicle color")) {
                        if (preferences.prefValue != null && !preferences.prefValue.isEmpty()) {
                            return preferences.prefValue;
                        }
                    }
                }
            }
        }
        return "";
    }


    /**
     * Matches "vehicle type" case-insensitively and picks the first non-empty value. Returns ""
     * when there is no account or no match.
     */
    @Override
    public String getVehicleType() {
        Account oAccount = getAccountProfile();
        if (oAccount != null) {
            if (oAccount.preferences != null && !oAccount.preferences.isEmpty()) {
                for (Preferences preferences : oAccount.preferences) {
                    if (preferences != null && preferences.prefType != null
                            && preferences.prefType.equalsIgnoreCase("vehicle type")) {
                        if (preferences.prefValue != null && !preferences.prefValue.isEmpty()) {
                            return preferences.prefValue;
                        }
                    }
                }
            }
        }
        return "";
    }


    /**
     * Returns the string "0" in place of a null or empty stored ID, so callers always get a value.
     */
    @Override
    public String getVirtualTerminalID() {
        return !StringUtils.isNullOrEmpty(getString("pref_virtual_terminal_id")) ?
                getString("pref_virtual_terminal_id") : "0";
    }


    /**
     * A parse failure is reported as null, the same as a missing response.
     */
    @Override
    public PaymentMethodsResponse getWalletApiResponse() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String strPaymentMethods = preferences.getString("pref_wallet_api_response", null);
        if (!TextUtils.isEmpty(strPaymentMethods)) {
            try {
                return new GsonBuilder().create().fromJson(strPaymentMethods, PaymentMethodsResponse.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


}
