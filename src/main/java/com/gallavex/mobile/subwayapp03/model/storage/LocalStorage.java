package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;

/**
 * Keys and default values used for locally stored preferences.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {

    private static final String PREF_CART_VALUE = "cart_value";

    /**
     * The stored key text reads "slides" although the constant says "sides"; the string, not the
     * constant name, is what identifies existing data, so it must stay as written to keep reading
     * values already saved.
     */
    private static final String PREF_DRINK_AND_SIDES_COUNT = "drink_and_slides_count";

    private static final String PREF_DRINK_SIDE_PRODUCT_NAME = "store_drink_side_product_name";

    private static final String PREF_CART_REQUEST_BODY = "pref_cart_request_body";

    /**
     * Saved under "pref_cart_body" even though the constant refers to a response; the key text is
     * what matters for existing data.
     */
    private static final String PREF_CART_RESPONSE = "pref_cart_body";

    private static final String PREF_CART_QTY = "cart_qty";

    private static final String PREF_CART_SESSION = "cart_session";

    private static final String PREF_CERT_IN_CART = "cert_in_cart";

    private static final String PREF_OFFER_IN_CART = "offer_in_cart";

    private static final String PREF_ITEM_IN_CART = "item_in_cart";

    private static final String PREF_NEW_USER = "new_user";

    private static final String PREF_LOYALTY_CLAIM = "loyalty_claim";

    /**
     * This key is "store_delivery_data" while the constant mentions the nearest location; both
     * names describe the same single entry.
     */
    private static final String PREF_NEARESTLOCATION_DATA = "store_delivery_data";

    private static final String PREF_NEAREST_LOCATION_ID = "store_nearest_location_id";

    private static final String PREF_DELIVERYADDRESS = "delivery_address";

    private static final String PREF_DELIVERY_NEARBY = "delivery_nearby";

    private static final String PREF_NEAREST_QUOTE_ID = "store_nearest_quote_id";

    private static final String PREF_NEARESTLOCATION_DELIVERY_ADDRESS = "store_delivery_address";

    private static final String PREF_NEARESTLOCATION_DELIVERY_ADDRESS2 = "store_delivery_address2";

    private static final String PREF_NEARESTLOCATION_DELIVERY_ADDRESS1 = "store_delivery_address1";

    private static final String PREF_NEARESTLOCATION_DELIVERY_COUNTRY = "store_delivery_country";

    private static final String PREF_NEARESTLOCATION_DELIVERY_STATE = "store_delivery_state";

    private static final String PREF_NEARESTLOCATION_DELIVERY_CITY = "store_delivery_city";

    private static final String PREF_NEARESTLOCATION_DELIVERY_ZIP = "store_delivery_zip";

    private static final String PREF_OFFER_URI = "offer_uri";

    private static final String PREF_OFFERS_DATA = "offers_data";

    private static final String PREF_GUEST_FLOW_ENABLED = "pref_guest_flow_enabled";

    private static final String PREF_FAVORITE_OPTION_ENABLED = "pref_fav_option_enabled";

    private static final String PREF_DELIVERY_COUNTRY_FOR_TOY = "delivery_country_for_toy";

    private static final String PREF_GENERIC_TOY_MAPPING = "pref_generic_toy_mapping";

    /**
     * Quantity used when no cart count has been stored yet; zero means an empty cart.
     */
    private static final int DEFAULT_CART_ITEMS_QUANTITY = 0;

    /**
     * Name of the preference file that every key in this class lives in; renaming it points reads
     * at a new, empty file, so all existing stored values would appear unset.
     */
    private static final String PREFS = "localStorage";

    private static final String INITIAL_BRIGHTNESS_MODE = "initial_brightness_mode";

    private static final String INITIAL_BRIGHTNESS_VALUE = "initial_brightness_value";

    private static final String PREFS_ACCOUNT_RESPONSE = "prefs_account_response";

    /**
     * Key uses camel case unlike most others here; the exact text, case included, identifies the
     * stored flag.
     */
    private static final String PREF_NEW_CART_ID = "isNewCartId";

    private static final String PREF_IN_STORE_PICKUP_AVAILABLE = "pref_in_store_pickup_available";

    private static final String PREF_DELIVERY_AVAILABLE = "pref_delivery_available";

    private static final String PREF_CREATE_CART_TIME_STAMP = "pref_create_cart_time_stamp";

    private static final String PREF_HAS_UTENSIL_SELECTION = "pref_has_utensil_selection";

    private static final String PREF_HAS_STRAW_SELECTION = "pref_has_straw_selection";

    private static final String PREF_CURRENT_DELIVERY_LOCATION = "pref_current_delivery_location";

    private static final String PREF_CURRENT_ORDER_FULFILLMENT = "pref_current_order_fulfillment";

    private static final String PREF_IS_FIRST_CERT_EARNED = "pref_is_first_cert_earned";

    private static final String PREF_LAST_AVAILABLE_CERT_COUNT = "last_available_cert_count";

    /**
     * Key text drops the "pref_is" prefix used by the constant; readers must use
     * "delivery_tab_selected".
     */
    private static final String PREF_IS_DELIVERY_TAB_SLECTED = "delivery_tab_selected";

    private static final String PREF_EXTRA_ADDED_PRICE = "pref_extra_added_price";

    private static final String PREF_IS_FROM_CART = "is_from_cart";

    private static final String PREF_IS_SHOP_PROMOTION_APPLIED = "pref_is_shop_promotion_applied";

    private static final String PREF_MDM_ID = "mdmid";
    /**
     * Preference keys are case-sensitive, so "deviceId" and "mdmid" must be matched exactly by any
     * reader.
     */
    private static final String PREF_DEVICE_ID = "deviceId";

    private static final String PREF_BESTSELLER = "pref_bestseller";

    private static final String PREF_BEST_SELLER_CLICKED = "pref_best_seller_clicked";

    private static final String PREF_BEST_SELLER_DATA = "pref_best_seller_data";

    private static final String PREF_EDIT_CLICK = "edit_click";

    private static final String PREF_DISMISS_CLICK = "dismiss_click";

    private static final String PREF_IS_GO_PRO_ENABLED = "pref_is_go_pro_enabled";

    private static final String PREF_NEW_USER_REWARDS_TILE = "pref_new_user_rewards_tile";

    /**
     * The capital "I" in "last_store_Id" is part of the key; a lower-case lookup finds nothing.
     */
    private static final String PREF_LAST_STORE_ID = "last_store_Id";

    private static final String PREF_LAST_PROMO = "last_promo";

    /**
     * Key text spells "banner" correctly while the constant does not; only the string affects
     * storage.
     */
    private static final String PREF_LOYALTY_DISABLE_BANNET_TEXT = "pref_loyalty_disable_banner_text";

    private static final String PREF_FTUE_REWARDS_INFO_DIALOG = "pref_ftue_rewards_info_dialog";

    private static final String PREF_LAST_ORDER_FAVORITE = "lastOrderFavorite";

    private static final String PREF_LAST_PICKUP_ORDER_STORE_ID = "last_pickup_order_store_id";

    private static final String PREF_LOYALTY_WALLET_URL = "pref_loyalty_wallet_url";

    private static final String PREF_LOYALTY_CAMPAIGN_BOX_DATA = "pref_loyalty_campaign_box_data";

    /**
     * Despite the constant name, the entry is saved under "order_pickup_time"; anything reading
     * in-progress order ids must use this exact key.
     */
    private static final String PREF_INPROGRESS_ORDER_IDS = "order_pickup_time";

    private static final String PREF_LOGGIN_USER = "loggin_user";

    private static final String BEFORE_CURBSIDE_STATUS = "before_curbside_status";

    private static final String PREF_CURBSIDE_PICKUP_AVAILABLE = "pref_curbside_pickup_available";

    /**
     * Holds the same key string as BEFORE_CURBSIDE_STATUS, so both constants name one stored entry
     * and a write through either replaces the value read through the other.
     */
    private static final String BEFORE_CURBSIDE_ORDERTYPE_STATUS = "before_curbside_status";

    private static final String ANALYTICS_FLAG_FOR_ORDERCONFIRMATION = "analytics_flag_for_orderconfirmation";

    private static final String PREF_EXT_EXPIRES_IN = "ext_expires_in";

    private static final String PREF_ANALYTICS_ORDERTYPE = "analytics_orderType";

    private static final String PREF_MENU_DEFAULT_STORE = "pref_menu_default_store";

    private static final String PREF_CART_PAGE_CURBSIDE_DATA = "pref_set_cart_curbside_data";

    private static final String PREF_ORDERCONFIRMATION_CURBSIDE_NOT_SELECTED_DATA = "pref_set_orderconfirmation_curbside_not_selected_data";

    private static final String PREF_ORDERCONFIRMATION_CURBSIDE_SELECTED_DATA = "pref_set_orderconfirmation_curbside_selected_data";

    private static final String PREF_GUEST_TOKEN = "guestToken";

    private static final String PREF_IS_EMPTY_CART_UPDATE = "pref_empty_cart";

    private static final String PREF_CART_IN_STOCK_DATA = "pref_set_cart_in_stock_data";
    /**
     * Both the constant and its key keep the spelling "fevorite"; changing the string orphans the
     * saved categories.
     */
    private static final String PREF_FEVORITE_CATEGORIES = "pref_fevorite_product_categories";

    private static final String PREF_DRICTION_DELIVERY_INSTRUCTIONS = "delivery_direction_instructions";

    private static final String PREF_DELIVERY_NOTES = "pref_delivery_notes";

    private static final String PREF_CERTIFICATE_DATA = "certificate_data";
    private static final String PREF_GAMIFICATION_DATA = "gamification_data";

    private static final String PREF_LOCATION_BASED_DELIVERY_FEES_NOTIFICATION = "pref_locationbased_delivery_fees_notification";

    private static final String PREF_DELIVERY_FEES_NOTIFICATION = "pref_delivery_fees_notification";

    private static final String PREF_CURBSIDE_CONFIG = "pref_curbside_config";

    private static final String PREF_CURBSIDE_INSTRUCTIONS = "curbside_instructions";

    private static final String PREF_CURBSIDE_INSTRUCTIONS_TOGGLE = "curbside_instructions_toggle";

    private static final String PREF_FRESH_FAVORITE_DATA = "pref_fresh_favorites_data";



    private static final String IS_PRODUCT_ADDED = "isProductAdded";

    private static final String IS_ITEM_REMOVED = "isItemRemoved";

    /**
     * Format pattern with a single %s placeholder; for example, a message of "timeout" becomes
     * "Error: timeout".
     */
    private static final String MESSAGE_FORMATE = "Error: %s";

    private static final String CART_ITEMS_QUANTITY = "cart_items_quantity";

    private static final String PREF_OPT_UTENSIL = "opt_utensil";

    private static final String PREF_OPT_STRAW = "opt_straw";

    private static final String PREF_APPAUTH_AUTHSTATE = "authState";

    /**
     * Separate from PREF_APPAUTH_AUTHSTATE, so the plain and encrypted forms of the auth state are
     * kept under different keys and one can be present without the other.
     */
    private static final String PREF_APPAUTH_AUTHSTATE_ENCRYPTED = "authStateEncrypted";

    private static final String PREF_AWS_PREFERRED_REGION = "pref_aws_preferred_region";

    private static final String PREF_ACESS_TOKEN = "access_token";

    private static final String PREF_EXPIRES_IN = "expires_in";

    private static final String IS_SHOW_BAG_ANIMATION = "showBagAnimation";

    private static final String PERFORM_FEEDBACK_DATE = "perform_feedback_date";

    private static final String PREF_MAKEITMEAL_FLAG = "pref_makeitmeal_flag";

    private static final String PREF_COIN_CONFETTI = "coin_confetti";

    private static final String PREF_FIFTY_TOKEN_MESSAGE = "fifty_token_message";

    private static final String PREF_HUNDRED_TOKEN_MESSAGE = "hundred_token_message";

    private static final String PREF_NUTRITION_ALLERGEN_SOT = "pref_nutrition_allergen_sot";

    private static final String PREF_LOCAL_NOTIFICATION_TIME_MAPPING = "local_notification_time_map";

    private static final String PREF_CURRENT_ORDER_DETAILS = "pref_current_order_details";

    /**
     * The key text says "finder" rather than "finger"; keep it unchanged so values stored earlier
     * are still found.
     */
    private static final String PREF_DEVICE_FINGER_PRINT = "pref_device_finder_print";

    private static final String PREF_NOTIFICATION_OPT_IN = "pref_notification_opt_in";

    private static final String PREFFERED_USER_LANGUAGE = "pref_user_lang";

    private static final String PREF_GOOGLE_PAY_DEFAULT = "pref_google_pay_default";

    private static final String GUEST_MAKEITMEAL_FLAG = "guest_makeitmeal_flag";

    /**
     * Key name states it applies below API level M; keep it distinct from other key entries so the
     * two paths do not overwrite each other.
     */
    private static final String PREF_ENCRYPTION_KEY_API_LESS_THAN_M = "encryptionKeyApiLessThanM";

    private static final String IS_LOGGED_IN_FROM_GUEST = "isLoggedInFromGuest";

    private static final String PREF_BREAD_TYPE_NAME = "pref_bread_type_name";

    private static final String PREF_NATIONAL_MENU_CATEGORIES = "pref_national_menu_categories";

    private static final String PREF_MENU_FOR_FAVORITES = "pref_menu_for_favorites";

    private static final String PREF_MENU_PRODUCT_CATEGORIES = "pref_menu_product_categories";

    private static final String PREF_MENU_CATEGORY_IDS = "pref_menu_category_ids";

    private static final String PREF_CHANGED_REGION_LANG = "pref_changed_region_lang";

    private static final String PREF_IS_PUSH_TOKEN_UPDATED = "pref_is_push_token_updated";

    private static final String PREF_CUSTOMIZER_MAPPING = "pref_customizer_mapping";

    private static final String PREF_CHEESE_MAPPING = "pref_cheese_mapping";

    private static final String PREF_BREAD_MAPPING = "pref_bread_mapping";

    private static final String PREF_COOKIES_MAPPING = "pref_cookies_mapping";

    private static final String PREF_MELT_MAPPING = "pref_melt_mapping";

    private static final String PREF_BREAKFAST_COOKIE_MAPPING = "pref_breakfast_cookie_mapping";

    private static final String PREF_CHEESE_ID_MAPPING = "pref_cheese_id_mapping";

    private static final String PREF_DRINKS_ID_MAPPING = "pref_drink_id_mapping";

    private static final String PREF_MEDIATYPE_ID_MAPPING = "pref_mediatype_id_mapping";

    private static final String PREF_MEDIA_CHANNEL_ID_MAPPING = "pref_media_channel_id_mapping";

    private static final String PREF_COUNTRY_UPDATED_FLAG = "pref_country_updated_flag";

    /**
     * Mixed case in this key is significant for lookups.
     */
    private static final String PREF_CONTEXTUAL_UPSELL_MAPPING_TIME_INTERVAL = "contextual_Upsell_Mapping_Time_Interval";

    private static final String PREF_CATEGORY_BADGE_CONFIG = "pref_category_badge_config";

    private static final String PREF_HOW_IT_WORKS_CONFIG = "pref_how_it_works_config";

    private static final String IS_EDIT_PROFILE_SCREEN_SHOWN = "pref_is_edit_profile_screen_shown";

    private static final String IS_FRESH_LAUNCH = "pref_is_fresh_launch";

    private static final String PREF_LAUNCH_SCREEN_MODEL = "pref_launch_screen_model";

    private static final String IS_MIGRATED_TO_MSAL = "is_migrated_to_msal";

    private static final String IS_MIGRATED_TO_LOYALTY = "is_migrated_to_loyalty";

    private static final String PREF_IS_APP_MIGRATED_TO_DDD = "isAppMigratedToDDD";

    private static final String PREF_ONBOARDING_FLAG = "pref_getpreference_onboardingflag";

    private static final String PREF_IS_FROM_CHECKOUT_TO_REWARDS = "pref_is_from_checkout_to_rewards";

    private static final String PREF_CARDS_CONFIG_DATA = "pref_cards_config_data";

    private static final String PREF_EDIT_FLOW = "edit_flow";

    private static final String PREF_DRIVER_TIP = "driver_tip";

    private static final String PREF_DRIVER_TIP_TAB = "driver_tip_tab";

    /**
     * Named as an index but stored under "driver_tip_amount"; both refer to the same entry.
     */
    private static final String PREF_DRIVER_TIP_INDEX = "driver_tip_amount";

    private static final String PREF_CONTACTLESS_DELIVERY_TOGGLE = "contactless_delivery_toggle";

    private static final String MIGRATED_CONTINUE_BTN_CLICK = "migrated_continue_btn_click";

    private static final String MIGRATED_MAYBELATER_BTN_CLICK = "migrated_maybelater_btn_click";

    private static final String PREF_CHECKOUT_REWARDS_DATA = "checkout_rewards_data";

    private static final String PREF_GO_PRO_PROMOTION_DATA = "pref_go_pro_promotion_data";

    /**
     * Key text spells "dialog" correctly while the constant does not; only the string affects
     * storage.
     */
    private static final String PREF_GUEST_USER_LOGIN_DAILOG = "pref_guest_user_login_dialog_data";

    private static final String PREF_MIAM_POPUP_ENABLED = "pref_miam_popup_enabled";

    private static final String PREF_GETPREFRENCE_RESPONSE = "pref_getpreference_response";

    private static final String PREF_CUSTOMIZER_FTUE = "customizer_ftue";

    private static final String DELUXE_NAME = "deluxeName";
    
    private static final String IS_EMAIL_OPT = "isEmailOpt";


    private static final String IS_BIOMETRIC_REQUIRED = "isBiometricRequired";

    private static final String PREF_ALLERGEN_DISCLAIMERS = "pref_allergen_disclaimers";

    private static final String PREF_DISCLAIMERS_MENU_PDP = "pref_disclaimers_menu_pdp";

    private static final String PREF_FOOTLONG_BUILD_SIZE_MAPPING = "pref_footlong_build_size_mapping";

    private static final String PREF_FOOTLONG_PRO_MAPPING = "pref_foot_long_pro_mapping_build_ids";

    private static final String PREF_BOTTLED_DRINKS_PRODUCT_IDS = "pref_bottled_drinks_product_ids";

    private static final String PREF_BOTTLE_DEPOSITE_MAPPING = "pref_bottle_deposit_mapping";

    private static final String PREF_BOTTLE_DEPOSIT_DESC = "pref_bottle_deposit_desc";

    /**
     * The key text carries its own spelling ("Loayalty"); it is the persisted identifier and must
     * not be corrected without moving the stored data.
     */
    private static final String PREF_GETLOYALTY_WALLET_DATA = "getLoayaltyWallet_data";

    private static final String IS_LANGUAGE_OR_COUNTRY_CHANGED = "pref_is_language_or_country_changed";

    private static final String PREF_GOPRO_DISCLAIMER = "pref_pro_disclaimer";

    private static final String PREF_DEFAULT_PAYMENT = "pref_default_payment";

    private static final String PREF_IS_FAV_LIST = "pref_has_fav_list";

    private static final String PREF_FULFILLMENT_TYPE_ANALYTICS = "pref_fulfillment_type_analytics";

    private static final String PREF_FULFILLMENT_TYPE = "pref_fulfillment_type";

    private static final String PREF_IDENTITY_VARIABLE_MAP = "pref_identity_variable_map";

    /**
     * Split over two lines only for width; the key is the single joined string.
     */
    private static final String PREF_DO_NOT_SHOW_UPDATE_PHONE_NUMBER_DIALOG =
            "pref_do_not_show_update_phone_number_dialog";

    /**
     * Split over two lines only for width; the key is the single joined string.
     */
    private static final String PREF_HAS_DATA_UPDATED_REGION_LD =
            "pref_has_data_updated_for_region_ld";


    /**
     * Split over two lines only for width; the key is the single joined string.
     */
    private static final String PREF_HAS_DATA_UPDATED_PREFERRED_PAYMENT_METHOD_LD =
            "pref_has_data_updated_for_preferred_payment_method_ld";

    private static final String PREF_IS_PERMISSION_GRANTED = "pref_is_permission_granted";

    private static final String PREF_NOTIFIED_ORDERID = "pref_notified_orderid";

    private static final String PREF_INAPP_NOTIFICATION = "pref_inAppNotification";

    private static final String PREF_ANALYTICS_STORE_COUNTRY = "analytics_store_country";

    private static final String PREF_ANALYTICS_STORE_ID = "analytics_store_id";

    private static final String PREF_ANALYTICS_ORDERSTATUS = "analytics_orderStatus";

    private static final String PREF_MIAM_OPTIONS_TO_HIDDEN = "pref_miam_options_to_hidden";
    private static final String PREF_GUEST_CULTURE = "pref_guest_culture";

    private static final String PREF_GOOGLE_PAY_CONFIG = "pref_google_pay_config";

    private static final String PREF_BUILD_TYPE_NAME = "pref_build_type_name";

    private static final String PREF_ACCOUNT_PROFILE_FIRST_NAME = "profile_first_name";

    private static final String PREF_ACCOUNT_PROFILE_LAST_NAME = "profile_last_name";

    private static final String PREF_ACCOUNT_PROFILE_EMAIL = "profile_email";

    private static final String PREF_ACCOUNT_PROFILE_COUNTRY = "profile_country";

    private static final String PREF_MENU_BUILD_SORT_ORDER = "pref_menu_build_sort_order";

    private static final String PREF_GUESTLOOKUP_CACHE_INTERVAL_SEC = "pref_guestlookup_cache_interval_sec";

    private static final String PREF_GUESTLOOKUP_FETCHED_TIMESTAMP = "pref_guestlookup_fetched_timestamp";

    private static final String PREF_GUESTLOOKUP_DATA = "guestlookup_data";

    private static final String PREF_CLEAR_CART_DEFAULT_TIME_INTERVAL = "pref_clear_cart_default_time_interval";

    private static final String PREF_DELIVERY_LEGAL_COPY_DATA = "pref_delivery_legal_copy_data";

    private static final String PREF_MW_ERROR_MAPPING = "pref_mw_error_mapping";

    private static final String PREF_MW_ERROR_MAPPING_LAST_UPDATED_ON = "pref_mw_error_mapping_last_updated";

    private static final String PREF_CALIFORNIA_LEGISLATION = "pref_california_legislation";

    private static final String PREF_BENEFITS_TITLES = "pref_benefits_titles";

    /**
     * Upper-case portion of this key is significant; lookups must match it exactly.
     */
    private static final String PREF_MENUDEFAULTCOUNTRY_STORE = "pref_MENUDEFAULTCOUNTRY_STORE";
    private static final String MIGRATED_USER_FLAG = "migrated_user_flag";
    private static final String PREF_ADOBE_EXPERIENCE_CLOUD_ID = "experience_Cloud_Id";
    private static final String FEEDBACK_PLACE_ORDER_COUNTER = "feedback_place_order_counter";
    private static final String FEEDBACK_CANCEL_COUNTER = "feedback_cancel_counter";
    private static final String PREF_AUTHENTICATION_BROWSER_PACKAGE = "authentication_browser_package";
    /**
     * Fixed length of a cart id; changing it also shifts MAX_CART_ID_LENGTH, which is computed
     * from it.
     */
    private static final int CART_ID_LENGTH = 12;
    /**
     * Derived from CART_ID_LENGTH: with a length of 12 this is 11, the last valid zero-based index
     * in a twelve-character cart id.
     */
    private static final int MAX_CART_ID_LENGTH = CART_ID_LENGTH - 1;
    private static final String IS_BIOMETRIC_POPUP_DISPLAYED = "isBiometricPopUpDisplayed";

    /**
     * Pattern without a colon; "timeout" formats as "Error timeout", which differs from
     * MESSAGE_FORMATE, so the choice between them changes the logged text.
     */
    private static final String ERROR_MESSAGE = "Error %s";

    private static final String IS_FEEDBACK_ACTION_TAKEN = "is_feedback_action_taken";

    private static final String PREF_ORDER_AGAIN_MODIFIERS = "pref_order_again_modifiers";
}
