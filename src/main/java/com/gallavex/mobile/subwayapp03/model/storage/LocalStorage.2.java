package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import app.util.KeystoreEncryptor;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Lint's apply-over-commit warning is silenced because most setters here use commit() on purpose,
 * so the value is on disk before the call returns.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {
    public static final String PRICING_SCHEME = "1";

    private static final String PREF_ORDER_CANCELLED_VOIDED = "pref_order_cancelled_voided";
    private static final String PREF_ORDER_EXTRA_FEE_CONFIG = "pref_order_extra_fee_config";
    private static final String PREF_PUSH = "push_enabled";
    private static final String PREF_STORE_ID = "store_id";
    private static final String PREF_STORE_DATA = "store_data";
    private static final String PREF_SET_PAYPAL_ENABLED= "pref_set_paypal_enabled";
    private static final String PREF_PRICE = "pref_price";
    private static final String PREF_SELECTED_COMBO_ITEMS_PRICE = "pref_combo_items_price";
    private static final String PREF_UPSELL_MODEL_MAP = "upsell_model_map";
    private static final String PREF_UPSELL = "pref_upsell";
    private static final String PREF_SUBCATEGORYNAME = "pref_subcategory_name";
    private static final String PREF_SOURCEPAGE_TYPE_FOR_COMBO = "pref_sourcepage_type_combo";
    private static final String PREF_SUBCATEGORYANALYTICS= "pref_subcategory_analytics";
    private static final String PREF_SPECIAL_INSTRUCTIONS = "special_instructions";
    private static final String PREF_PROFILE_PREFERENCE_UNAVAILABILITY = "pref_profile_preference_unavailability";
    private static final String PREF_REFRESH_TOKEN = "refreshToken";
    private static final String PREF_REFRESH_TOKEN_ENCRYPTED = "refreshTokenEncrypted";
    private static final String PREF_PREVIOUS_TOKEN_COUNT = "previous_token_count";
    private static final String PREF_PREVIOUS_CERT_COUNT = "previous_cert_count";
    private static final String PREF_SESSION_TOKEN = "sessionToken";
    private static final String PREF_SESSION_TOKEN_ENCRYPTED = "sessionTokenEncrypted";
    private static final String PREF_PROFILE_INFO = "profileInfo";
    private static final String PREF_UPDATE_USER_INFO = "dashboard_update_username";
    private static final String PREF_UPDATE_PAYMENTS = "dashboard_update_payments";
    private static final String PREF_UPDATE_ORDER_HISTORY = "dashboard_update_order_history";
    private static final String PREF_UPDATE_PHONE_DIALOG_COUNT = "update_phone_dialog_count";
    private static final String PREF_PROFILE_INFO_ENCRYPTED = "profileInfoEncrypted";
    private static final String PREF_SCREEN_WIDTH = "screen_width";
    private static final String PREF_SCREEN_HEIGHT = "screen_height";

    private static final String SELECTED_CURRENCY = "selected_currency";

    private static final String PREF_SET_HOTDRINK_BUILD_ID = "pref_set_hot_drink_build_id";
    private static final String PREF_SET_FOUNTAINDRINK_BUILD_ID_US = "pref_set_fountain_drink_build_id_us";
    private static final String PREF_SET_FOUNTAINDRINK_BUILD_ID_CA = "pref_set_fountain_drink_build_id_ca";
    private static final String PREF_SET_FOUNTAINDRINK_BUILD_ID_PR = "pref_set_fountain_drink_build_id_pr";
    private static final String PREF_SET_FOUNTAINDRINK_BUILD_ID_FI = "pref_set_fountain_drink_build_id_fi";
    private static final String PREF_SET_SIDESSOUPS_BUILD_ID_US = "pref_set_sides_soups_build_id_us";
    private static final String PREF_SET_SIDESSOUPS_BUILD_ID_CA = "pref_set_sides_soups_build_id_ca";

    private static final String PREF_SET_HOTDRINK_BUILD_ID_PR = "pref_set_hot_drink_build_id_pr";
    private static final String PREF_SET_HOTDRINK_BUILD_ID_CA = "pref_set_hot_drink_build_id_ca";
    private static final String PREF_SET_HOTDRINK_BUILD_ID_FI = "pref_set_hot_drink_build_id_fi";
    private static final String PREF_SET_HOTDRINK_BUILD_ID_DE = "pref_set_hot_drink_build_id_de";
    private static final String PREF_SET_MACANDCHEESE_BUILD_ID = "pref_set_mac_and_cheese_build_id";
    private static final String PREF_SET_MAC_CHEESE_MASTER_PRODUCT_ID = "pref_set_mac_and_cheese_product_id";
    private static final String PREF_SHOULD_SHOW_STORE_CONFIRMATION_POPUP = "pref_should_show_store_confirmation_popup";
    private static final String PREF_SET_SODIUM_WARNING_MODAL_NEVER_SHOWN = "pref_redeem_sodium_warning_never_shown";
    private static final String PREF_SET_REDEEM_REWARDS_MODAL_NEVER_SHOWN = "pref_redeem_rewards_modal_never_shown";

    private static final String SHOW_MIAM_POPUP = "show_miam_popup";
    private static final String SHOW_EXTRA_POPUP = "show_extra_popup";

    private static final String SHOW_ONETRUST_UI = "show_onetrust_ui";

    private static final String SET_CLEAR_ORDERS_FOR_LOGGEDIN = "set_clear_orders_for_loggedin";

    private static final String PREF_X_CLIENT_TOKEN_ID = "x_client_Token";
    private static final String ZERO_TOKEN_MESSAGE_FLAG = "zero_token_message_flag";

    private static final String PREF_RECENT_DELIVERY_SEARCH_ADDRESS = "pref_recent_delivery_search_address";

    private static final String PREF_PROMOTIONTYPE = "promotion_type";
    private static final String PREF_SELECTED_PICKUP_TIME = "selected_pickup_time";
    private static final String PREF_POINTS_DATA ="points_data";
    private static final String PREF_PERMISSIONS_DATA ="permissions_data";
    private static final String PREF_POLICY_ID = "pref_policy_id";
    private static final String PREF_TIERS_DATA ="pref_tiersdata";
    private static final String PREF_TENDER_DATA ="tender_data";
    private static final String PREF_STORE_ADDRESS ="store_address";
    private static final String PREF_STORE_ALL_ADDRESS ="store_address_all";
    private static final String PREF_STORE_DISCLAIMER ="store_disclaimer";
    private static final String PREF_TOKEN_TYPE = "token_type";
    private static final String PREF_REFRESH_TOKEN_EXPIRATION_TIME = "refresh_token_expiration_time";
    private static final String PREF_SUPPRESS_FAV_PROMPT = "fav_prompt";
    private static final String PREF_PROMOTIONS = "promotions";
    private static final String PREF_PROD_GROUP_NAME = "prod_group_name";
    private static final String PREF_PARTNER_TOKEN_DATA = "token_data";
    private static final String PREF_PR_SIDE_OF_TOAST = "pref_pr_side_of_toast";
    private static final String PREF_PUBLIC_IP = "pref_public_ip";
    private static final String PREF_VIRTUAL_TERMINAL_ID = "pref_virtual_terminal_id";
    private static final String PREF_UPDATE_CLICK = "isUpdateClicked";
    private static final String PREF_REORDER_CLICK = "isReorderClick";

    private static final String PREF_REWARDS_POINT = "pref_rewards_point";
    private static final String PREF_REWARDS_EXPIRY_DATE = "pref_rewards_expiry_date";
    private static final String PREF_REWARDS_MISSING_POINT_DESC = "rewards_missing_point_descrition";
    private static final String PREF_TAKE_AWAY_BAG_FEE_CONFIGURATION = "pref_take_away_bag_fee_configuration";

    private static final String PREF_SMS_SHOW_OPTION_ENABLED = "pref_set_sms_showoption_enabled";
    private static final String PREF_PHONE_VALIDATION_MESSAGE = "pref_phone_validation_message";
    private static final String PREF_PHONENUMBER_POPUPFREEQUENCY = "pref_phonenumber_popupfrequnecy";
    private static final String PREF_UUID_ADYEN_PAYPAL = "pref_uuid_adyen_paypal";

    private static final String PREF_TIER_LEVER = "pref_tier_level";
    private static final String PREF_TIER_LEVER_FOR_ANALYTICS = "pref_tier_level_analytics";
    private static final String PREF_YOUR_ORDER_TOTAL_AMOUNT = "your_order_total_amount";

    private static final String PREF_PROTEIN_MAPPING = "pref_protein_mapping";
    private static final String PREF_PASTA_MAPPING = "pref_pasta_mapping";

    private static final String PREF_ROUNDING_RULES = "rounding_rules";
    private static final String PREF_SELECTED_PAYMENT_DETAILS = "pref_selected_payment_details";
    private static final String PREF_SUBMITORDER_STATUS = "pref_submitorder_status";
    private static final String PREF_REORDER_LIST = "pref_reorder_list";
    private static final String PREF_QUICK_REGISTRATION_DESCRIPTION = "pref_quick_registration_description";
    private static final String PREF_TARGETING_VALUE = "target_value";
    private static final String PREF_REWARD_CAROUSEL = "reward_carousel";
    private static final String PREF_PAYPAL_EXPIRE_DATE = "pref_paypal_expire_date";
    private static final String PREF_PRODUCTFILTERING_IDS = "pref_productfiltering_ids";
    private static final String PREF_PRODUCT_BADGE_CONFIG = "pref_product_badge_config";
    private static final String PREF_PRODUCT_CATEGORIES = "pref_product_categories";
    private static final String PREF_PRODUCT_CATEGORY_MAPPING = "pref_product_category_mapping";
    private static final String PREF_PRODUCT_SUB_CATEGORIES = "pref_product_sub_categories";

    private static final String PREF_STORE_SEARCH_HISTORY = "pref_store_zip_search_history";
    private static final String PREF_WALLET_API_RESPONSE = "pref_wallet_api_response";
    private static final String PREF_PAYPAL_ACCOUNT_NAME = "offer_in_cart_";
    private static final String SEARCH_HISTORY_MAP = "search_history_map";
    private static final String PREF_QUICK_ADD_ON = "pref_quick_add_on";
    private static final String PREF_SET_PAYPAL_REMOVED_TEXT_SHOWN = "pref_set_paypal_removed_text_shown";
    private static final String PREF_SAVE_UPCHARGE = "pref_save_upcharge";
    private static final String PREF_ULTIMATE_BREAKFAST_IDS = "pref_ultimate_breakfast_ids";
    private static final String PREF_STORE_MENU_WARNING_BANNER_FLAG = "pref_menu_warning_banner_flag";
    private static final String PREF_VEGGIE_CONFETTI= "order_veggie_confetti";
    private static final String PREF_WIGGLE_FTUE = "promo_wiggle";
    private static final String PREF_TOGGLE_STATE = "toggle_state";
    private static final String PREF_SANDWITCH_CUSTOMIZED = "sandwitch_customized";
    private static final String PREF_SET_PHONE_NUMBER_CONFIGURATION = "pref_set_phone_number_configuration";
    private static final String PREF_SET_IMPRESSUM_CONFIGURATION = "pref_set_impressum_configuration";
    private static final String PREF_SET_FULL_SCREEN_PROMO_JSON_DATA = "pref_set_full_screen_promo_json_data";
    private static final String PREF_SET_RECENT_ORDER_BTN_SHOW = "pref_set_recent_order_btn_show";
    private static final String PREF_SET_OVERLAY_DISMISS_RECENT_ORDER_AGAIN = "pref_set_overlay_dismiss_recent_order_again";
    private static final String PREF_VEHICLE_COLOR = "pref_vehicle_color";
    private static final String PREF_VEHICLE_TYPE = "pref_vehicle_type";
    private static final String PREF_WARNING_RESPONSE_MODEL= "pref_warning_response_model";
    private static final String PREF_SET_VANITY_CODE_ENABLED = "pref_set_vanity_code_enabled";
    private static final String PREF_SET_VANITY_CODE_ERROR = "pref_set_vanity_code_error";
    private static final String PREF_TIER_CONFIGURATION_RESPONSE = "pref_tier_configuration_response";
    private static final String PREF_SELECTED_PICKUP_TIME_LOYALTY_ACQUISITION = "selected_pickup_time_loyalty_acquisition";
    private static final String PREF_SHAREABLE_DESSERT_ID_MAPPING = "pref_shareable_dessert_id_mapping";
    private static final String PREF_SELECTED_OFFER_CTA_NAME = "pref_selected_offer_cta_name";
    /**
     * This format string takes a single argument in place of %s.
     */
    private final String ERROR ="Error: %s";
    private static final String PREF_SIDEKICS_CONFIG_MAPPING = "pref_sidekic_config_mapping";
    private static final String PREF_SIDEOF_BEACON_MAPPING = "pref_sideof_beacon_mapping";
    private static final String PREF_SIDEKICK_ID_MAPPING = "pref_sidekicks_id_mapping";


    /**
     * These static fields hold the current session in memory for every LocalStorage instance in
     * the process. They are reset to empty strings, never to null.
     */
    private static String accessToken ="";
    private static String refreshToken = "";
    private static String profileinfo ="";

    private static final String PREF_SIGNOUT_POP_UP_FOR_PR = "pref_signout_pop_up_for_pr";
    private final KeystoreEncryptor androidKeyStoreHelper;

    private final Application application;

    /**
     * The argument must not be null. The three fields are copied as they are, so a response
     * lacking a field leaves that field null.
     */
    private static void setSessionVariables(final GetTokenResponse authState) {
        accessToken = authState.accessToken;
        refreshToken = authState.refreshToken;
        profileinfo = authState.profileInfo;
    }
    /**
     * This resets the in-memory session only. The persisted encrypted tokens are not touched here.
     */
    private static void clearSessionVaraiables() {
        accessToken = "";
        refreshToken = "";
        profileinfo = "";
    }
    public LocalStorage(Application application) {
        this.application = application;
        // The encryptor is built from the application context, so it stays valid for the whole
        // life of the process.
        this.androidKeyStoreHelper = new KeystoreEncryptor(application.getApplicationContext());
    }

    /**
     * commit() blocks the calling thread until the write finishes.
     */
    private void setInt(final String key, final int value) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * The Long is unboxed for putLong, so passing null throws a NullPointerException.
     */
    private void setLong(final String key, final Long value) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    private void setBoolean(final String key, final boolean value) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    // Written asynchronously, unlike the other setters
    private void setString(final String key, final String value) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * This returns false when the key has never been written.
     */
    private boolean getBoolean(final String key) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * The caller supplies the fallback that is used when the key is absent.
     */
    private int getInt(final String key, final int defaultValue) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * This returns 0 when the key is absent, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private long getLong(final String key) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * This returns null when the key is absent, which the decrypt helpers pass straight through.
     */
    private String getString(final String key) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString(key, null);
    }

    @SuppressLint("NewApi")
    private Set<String> getStringSet(final String key){
        // This returns an empty set when the key is absent, so callers never receive null for a
        // missing key.
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getStringSet (key, new HashSet<>());
    }

    @SuppressLint("NewApi")
    private void setStringSet(final String key, final Set<String> value){
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putStringSet(key, value).commit();
    }

    /**
     * This returns null for a null input and also for any decryption failure. Callers cannot tell
     * a missing value from one that failed to decrypt, so both mean "no data".
     */
    @SuppressLint("NewApi")
    private String getDecryptedData(final String data) {
        if (data == null) {
            return null;
        }
        try {
            return androidKeyStoreHelper.decrypt(data);
        } catch (Exception e) {
            Log.e(LocalStorage.class.getSimpleName(), "Exception while decoding data: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * This returns null when the input is null or when encryption throws. A caller that stores the
     * result may therefore write null in place of the value.
     */
    @SuppressLint("NewApi")
    private String getEncryptedData(final String data) {
        if (data == null) {
            return null;
        }
        try {
            return androidKeyStoreHelper.encrypt(data);
        } catch (Exception e) {
            Log.e(LocalStorage.class.getSimpleName(), "Exception while encoding data: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * This reads the encrypted auth state under the literal key "authStateEncrypted". No constant
     * is declared for that key, so the literal must match wherever the value is written.
     */
    private String getDecryptedAppAuthState() {
        return getDecryptedData(getString("authStateEncrypted"));
    }

    private String getDecryptedProfileInfo() {
        return getDecryptedData(getString(PREF_PROFILE_INFO_ENCRYPTED));
    }

    private String getDecryptedRefreshToken() {
        return getDecryptedData(getString(PREF_REFRESH_TOKEN_ENCRYPTED));
    }

    private String getDecryptedSessionToken() {
        return getDecryptedData(getString(PREF_SESSION_TOKEN_ENCRYPTED));
    }

    @Override
    public void addSearchHistory(String search) {
        // Null or empty searches are ignored, so the stored history never holds a blank entry.
        if (TextUtils.isEmpty(search)) {
            return;
        }
        String[] history = getSearchHistory();
        ArrayList<String> list = new ArrayList<>(Arrays.asList(history));
        // A repeated search is taken out first so it moves to the front rather than appearing
        // twice. Removing it shortens the history, so a repeat never pushes out the oldest entry.
        if (list.contains(search)) {
            list.remove(search);
            history = list.toArray(new String[list.size()]);
        }
        // Newest entry first, at most five entries kept
        String[] updated = new String[Math.min(5, history.length + 1)];
        updated[0] = search;
        if (history.length > 0) {
            updated[1] = history[0];
        }
        if (history.length > 1) {
            updated[2] = history[1];
        }
        if (history.length > 2) {
            updated[3] = history[2];
        }
        if (history.length > 3) {
            updated[4] = history[3];
        }
        // The history is stored as one JSON string array. The write is asynchronous, so a read
        // straight afterwards in another process may still see the old list.
        setString(PREF_STORE_SEARCH_HISTORY, new Gson().toJson(updated));
    }

    @Override
    public void appMigratedToDDD() {
        setBoolean("isAppMigratedToDDD", true);
    }

    @Override
    public void clearCartSession() {
        // This clears every cart key that clearCartSessionFromCheckout clears. It also drops
        // "cart_session", the rewards points and "pref_cart_body", all in a single commit.
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("cart_session").remove("item_in_cart").remove("deluxeName").remove("cert_in_cart").remove(PREF_SELECTED_PICKUP_TIME).remove("cart_value")
                .remove("drink_and_slides_count").remove("cart_items_quantity").remove("pref_create_cart_time_stamp")
                .remove("contactless_delivery_toggle").remove("delivery_direction_instructions")
                .remove("driver_tip_amount").remove("driver_tip_tab").remove(PREF_UPDATE_CLICK)
                .remove(PREF_YOUR_ORDER_TOTAL_AMOUNT).remove("pref_is_shop_promotion_applied").remove(PREF_REWARDS_POINT)
                .remove("offer_uri").remove("pref_cart_body").commit();
    }

    @Override
    public void clearCancelledAndVoidedIds() {
        // This removes only the cancelled and voided order ids, committing synchronously.
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(PREF_ORDER_CANCELLED_VOIDED);
        editor.commit();

    }

    @Override
    public void clearCartSessionFromCheckout() {
        // Unlike clearCartSession, this keeps "cart_session", the rewards points and
        // "pref_cart_body". Any key added to the cart must be placed in one or both of these lists
        // on purpose.
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("item_in_cart").remove("deluxeName")
                .remove("cert_in_cart").remove(PREF_SELECTED_PICKUP_TIME).remove("cart_value")
                .remove("drink_and_slides_count").remove("cart_items_quantity").remove("pref_create_cart_time_stamp")
                .remove("contactless_delivery_toggle").remove("delivery_direction_instructions")
                .remove("driver_tip_amount").remove("driver_tip_tab").remove(PREF_YOUR_ORDER_TOTAL_AMOUNT)
                .remove(PREF_UPDATE_CLICK).remove("pref_is_shop_promotion_applied").remove("offer_uri").commit();

    }

    @Override
    public void clearCompleteAppDataForPr() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        Map items = preferences.getAll();

        // This wipes every stored key except the five named below. Key names are matched
        // case-insensitively, so a stored key that differs only in case is also kept.
        for (Object key : items.entrySet()) {
            if(((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("pref_guest_flow_enabled")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("isAppMigratedToDDD")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("loyalty_claim")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("isBiometricRequired")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("pref_country_updated_flag"))
            {
                //These entries are kept
            } else{
                // Each key is removed with its own synchronous commit. A wipe of many keys
                // therefore writes the file once per key.
                preferences.edit().remove((String)((Map.Entry) key).getKey()).commit();

            }
        }
    }

    @Override
    public void clearCADeliveryStoreInfo() {
        // This drops the last store id, fulfillment type and delivery address together, so none of
        // the three can survive without the others.
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("last_store_Id").remove("pref_fulfillment_type").remove("delivery_address").commit();
    }

    @Override
    public void clearBestSellerResponse() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("pref_best_seller_data").commit();
    }

    @Override
    public void clearFreshFavoritesResponse() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("pref_fresh_favorites_data").commit();
    }

    @Override
    public void clearAnalyticsData() {
        // The tier configuration response is cleared together with the analytics keys. A fresh
        // tier configuration must be stored again after this call.
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("analytics_store_id").remove("analytics_store_country").remove("analytics_orderType").remove(PREF_TIER_CONFIGURATION_RESPONSE).commit();
    }

    @Override
    public void clearDriverTipTxt() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("driver_tip").commit();
    }

}
