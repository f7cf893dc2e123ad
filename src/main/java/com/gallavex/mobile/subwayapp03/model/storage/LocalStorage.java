/*
 * Keeps the app's local state in one private SharedPreferences file named "localStorage": cart and
 * order progress, session credentials, store and delivery choices, loyalty data, server-supplied
 * configuration objects and many UI flags. Plain values go through small typed helpers, while
 * objects are written as Gson JSON and parsed again on every read. Most readers return null, an
 * empty collection or a fresh default object when the key is missing or empty. Session tokens and
 * the auth state pass through KeystoreEncryptor before storage, and decrypted tokens are cached in
 * static fields that setSession and clearSessionData reset. Most writes commit synchronously;
 * those routed through setString, and two others, use apply.
 */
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
import com.adobe.marketing.mobile.Target;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GameOptInOptOut;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AmpMediaTypeIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BenefitsTitle;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Bestseller;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottleDepositsIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottledDrinksProductIds;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BreadMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CaliforniaLegislation;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartClearDefaultTimeInterval;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartInStock;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BottleDepositPDPDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BreakfastCookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import app.util.StringUtils;
import android.util.Base64;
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
import java.nio.charset.StandardCharsets;
import app.util.SimpleDateFormatExclusion;
import delivery.location.PostalAddress;
import app.util.LocationCache;
import com.google.android.gms.maps.model.LatLng;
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
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PastaMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneNumberConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MenuDefaultCountryStore;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MiamOptionsToHidden;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response.CatalogToken;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.ErrorData;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import java.util.Calendar;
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
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.SelectedPaymentDetails;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import net.openid.appauth.AuthState;
import static android.content.Context.MODE_PRIVATE;
import android.content.res.Resources;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneValidationMessage;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import java.util.Locale;
import androidx.core.os.ConfigurationCompat;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import app.util.CurrencyFormatter;

/**
 * Keys and default values used for locally stored preferences.
 *
 * Lint's apply-over-commit warning is silenced because most setters here use commit() on purpose,
 * so the value is on disk before the call returns.
 *
 * Every write here uses commit(), which writes synchronously and returns only after the change
 * reaches disk, so callers may read the new state at once; switching to apply() would change that
 * ordering.
 *
 * Every getter reads the "localStorage" preferences file in private mode (0), so keys written
 * under any other file name are not seen here. Getters that parse stored JSON build a fresh Gson
 * on each call and keep nothing in memory.
 *
 * Suppresses the lint warning about commit(); reads here come from the private "localStorage"
 * preferences file.
 *
 * Reads the "localStorage" preferences file in private mode throughout, so every key here shares
 * one namespace.
 *
 * SharedPreferences-backed Storage; every member reads and writes the private "localStorage" file.
 * Writes mostly use commit(), so they block the calling thread until the file is written, which
 * the class-level suppression allows.
 *
 * Every write uses commit(), so it is synchronous and blocks the caller until the preferences file
 * is written. The lint suppression covers that choice across the class. All keys live in the
 * private "localStorage" file.
 *
 * Every writer here opens the same "localStorage" file in private mode, so all keys share one
 * namespace and one key must never be reused for two kinds of data. The class-level suppression
 * covers the synchronous commit() calls used throughout.
 *
 * Implementation of the Storage interface that utilizes Android's SharedPreferences
 * to save and retrieve values to the local device.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {


    /**
     * Key for the cart value string written by setCartValue through setString and read by
     * getCartValue; clearCartSession, clearCartSessionFromCheckout and clearSessionData all remove
     * it.
     */
    private static final String PREF_CART_VALUE = "cart_value";

    /**
     * Key for the sides-and-drinks count read by getSidesAndDrinksQuantity with a default of 0;
     * all three cart and session clears remove it. The stored key text differs from the constant's
     * name, so search by the string value when tracing writers.
     */
    private static final String PREF_DRINK_AND_SIDES_COUNT = "drink_and_slides_count";

    /**
     * Key for the drink or side product name, written by setProductNameDrinkAndSides and read by
     * getProductNameDrinkAndSides; no clear method here removes it.
     */
    private static final String PREF_DRINK_SIDE_PRODUCT_NAME = "store_drink_side_product_name";

    /**
     * Key for the JSON of the last cart update request body; setUpdateCartRequestBody stores an
     * empty string for a null body, and getCartRequestBody then gets null back from Gson.
     */
    private static final String PREF_CART_REQUEST_BODY = "pref_cart_request_body";

    /**
     * Key for the cart summary, stored as Base64 text of its JSON by setCartResponse and decoded
     * by getCartResponse. clearCartSession removes it, but clearCartSessionFromCheckout and
     * clearSessionData leave it in place.
     */
    private static final String PREF_CART_RESPONSE = "pref_cart_body";

    /**
     * Key for the quantity written by setQuantity and read by getCartQuantity; it is a separate
     * entry from "cart_items_quantity", so the two counts can differ.
     */
    private static final String PREF_CART_QTY = "cart_qty";

    /**
     * Key for the cart session id; setCartSession and setCartSessionForReorder write it,
     * getCartSession reads it, and clearCartSession and clearSessionData remove it, while
     * clearCartSessionFromCheckout keeps it.
     */
    private static final String PREF_CART_SESSION = "cart_session";

    /**
     * Key for the boolean telling whether certificates are in the cart, read by getHasCertsInCart
     * with a default of false.
     */
    private static final String PREF_CERT_IN_CART = "cert_in_cart";

    /**
     * Key for the offers-in-cart boolean. Per-order PayPal names use the longer prefix
     * "offer_in_cart_" followed by an id, so those entries are separate keys and never overwrite
     * this one.
     */
    private static final String PREF_OFFER_IN_CART = "offer_in_cart";

    /**
     * Key for the item-in-cart boolean; setCartSession resets it to false every time it stores a
     * new session id.
     */
    private static final String PREF_ITEM_IN_CART = "item_in_cart";

    /**
     * Key for the new-user flag, written by setNewUser and read by isNewUser with a default of
     * false.
     */
    private static final String PREF_NEW_USER = "new_user";

    /**
     * Key for the loyalty-claim flag; clearCompleteAppDataForPr keeps it when it wipes the rest of
     * the file.
     */
    private static final String PREF_LOYALTY_CLAIM = "loyalty_claim";

    /**
     * Key for the full NearestLocationResponse JSON written by setNearestLocationInfo and parsed
     * back by getNearestLocationInfo.
     */
    private static final String PREF_NEARESTLOCATION_DATA = "store_delivery_data";

    /**
     * Key for the nearest pickup location id; both setNearestLocationId and setNearestLocationInfo
     * write it, so whichever ran last wins.
     */
    private static final String PREF_NEAREST_LOCATION_ID = "store_nearest_location_id";

    /**
     * Key for the delivery address string; clearCADeliveryStoreInfo and clearSessionData both
     * remove it.
     */
    private static final String PREF_DELIVERYADDRESS = "delivery_address";

    /**
     * Key for the DeliveryNearby JSON; getDeliveryNearby reads it with an empty-string default and
     * returns null when empty.
     */
    private static final String PREF_DELIVERY_NEARBY = "delivery_nearby";

    /**
     * Key for the delivery quote id, written only by setNearestLocationInfo and removed by
     * clearQuoteId and clearQuoteIdandStoreInfo.
     */
    private static final String PREF_NEAREST_QUOTE_ID = "store_nearest_quote_id";

    /**
     * Key for the delivery address object as JSON, written by setNearestLocationInfo next to the
     * separate address-part keys below.
     */
    private static final String PREF_NEARESTLOCATION_DELIVERY_ADDRESS = "store_delivery_address";

    private static final String PREF_NEARESTLOCATION_DELIVERY_ADDRESS2 = "store_delivery_address2";

    /**
     * The address-part keys from here down are each filled by setNearestLocationInfo from one
     * getter of the response's delivery address, all in the same commit.
     */
    private static final String PREF_NEARESTLOCATION_DELIVERY_ADDRESS1 = "store_delivery_address1";

    private static final String PREF_NEARESTLOCATION_DELIVERY_COUNTRY = "store_delivery_country";

    private static final String PREF_NEARESTLOCATION_DELIVERY_STATE = "store_delivery_state";

    private static final String PREF_NEARESTLOCATION_DELIVERY_CITY = "store_delivery_city";

    private static final String PREF_NEARESTLOCATION_DELIVERY_ZIP = "store_delivery_zip";

    /**
     * Key for the JSON list of offer URIs. getOfferUriList reads it, setOfferUriList writes it,
     * and clearCartSession, clearCartSessionFromCheckout, clearPreferenceData and
     * clearProductFilteringOffer all remove it.
     */
    private static final String PREF_OFFER_URI = "offer_uri";

    /**
     * Key for the guest lookup offers list JSON; clearGuestLookUpResponseData removes it together
     * with points, certificates and the lookup response.
     */
    private static final String PREF_OFFERS_DATA = "offers_data";

    /**
     * Key kept by clearCompleteAppDataForPr; the comparison there ignores case.
     */
    private static final String PREF_GUEST_FLOW_ENABLED = "pref_guest_flow_enabled";

    /**
     * Key removed on sign-out by clearSessionData.
     */
    private static final String PREF_FAVORITE_OPTION_ENABLED = "pref_fav_option_enabled";

    /**
     * Key for the toy delivery country; getDeliveryCountryForToy returns "US" while it is unset.
     */
    private static final String PREF_DELIVERY_COUNTRY_FOR_TOY = "delivery_country_for_toy";

    private static final String PREF_GENERIC_TOY_MAPPING = "pref_generic_toy_mapping";

    /**
     * Default cart item count; getCartItemsQuantity passes the same value 0 as a literal.
     */
    private static final int DEFAULT_CART_ITEMS_QUANTITY = 0;

    /**
     * File name for every SharedPreferences call here; the methods pass the same text as a
     * literal, so both must change together or data would split across two files.
     */
    private static final String PREFS = "localStorage";

    /**
     * Key for the brightness mode int saved by setInitialBrightnessMode; getInitialBrightnessMode
     * returns 0 when unset.
     */
    private static final String INITIAL_BRIGHTNESS_MODE = "initial_brightness_mode";

    /**
     * Key for the brightness level int saved by setInitialBrightnessLevel;
     * getInitialBrightnessLevel returns 0 when unset.
     */
    private static final String INITIAL_BRIGHTNESS_VALUE = "initial_brightness_value";

    /**
     * Key for the account profile JSON written by saveAccountProfile through setString;
     * getAccountProfile, getVehicleColor and getVehicleType read it, and clearSessionData removes
     * it.
     */
    private static final String PREFS_ACCOUNT_RESPONSE = "prefs_account_response";

    /**
     * Key for the new-cart-id flag written by isNewCartIdGenerated(boolean) and read by
     * isNewCartIdGenerated().
     */
    private static final String PREF_NEW_CART_ID = "isNewCartId";

    private static final String PREF_IN_STORE_PICKUP_AVAILABLE = "pref_in_store_pickup_available";

    private static final String PREF_DELIVERY_AVAILABLE = "pref_delivery_available";

    /**
     * Key for the cart creation time; getTimeStampForCartCreation returns -1 when unset, so
     * callers can tell "never set" from a real time.
     */
    private static final String PREF_CREATE_CART_TIME_STAMP = "pref_create_cart_time_stamp";

    /**
     * Key for the utensil selection flag; clearSessionData removes it (the removal appears twice
     * there, which has no extra effect).
     */
    private static final String PREF_HAS_UTENSIL_SELECTION = "pref_has_utensil_selection";

    private static final String PREF_HAS_STRAW_SELECTION = "pref_has_straw_selection";

    /**
     * Key for the current delivery PostalAddress JSON written by saveCurrentDeliveryAddress; a
     * null address removes the entry.
     */
    private static final String PREF_CURRENT_DELIVERY_LOCATION = "pref_current_delivery_location";

    /**
     * Key for the order-id to fulfilment-type map JSON; a null map is stored as an empty string,
     * which getCurrentOrdersFulfilmentType turns into an empty HashMap.
     */
    private static final String PREF_CURRENT_ORDER_FULFILLMENT = "pref_current_order_fulfillment";

    /**
     * Key set to true by setFirstCertificateEarned; there is no setter for false, so only
     * clearSessionData resets it.
     */
    private static final String PREF_IS_FIRST_CERT_EARNED = "pref_is_first_cert_earned";

    /**
     * Key for the last available certificate count; getLastAvailableCertificateCount returns -1
     * when unset, and clearTokenExplosionStore removes it.
     */
    private static final String PREF_LAST_AVAILABLE_CERT_COUNT = "last_available_cert_count";

    /**
     * Key for the delivery-tab flag saved by saveIsDeliveryTabSelected and read by
     * isDeliveryTabSelected.
     */
    private static final String PREF_IS_DELIVERY_TAB_SLECTED = "delivery_tab_selected";

    private static final String PREF_EXTRA_ADDED_PRICE = "pref_extra_added_price";

    /**
     * Key for the payment-from-cart flag; clearSessionData lists its removal twice.
     */
    private static final String PREF_IS_FROM_CART = "is_from_cart";

    private static final String PREF_IS_SHOP_PROMOTION_APPLIED = "pref_is_shop_promotion_applied";

    /**
     * Key for the MDM id string written by setMdmId.
     */
    private static final String PREF_MDM_ID = "mdmid";
    /**
     * Key for the push device id, written only by setRegisteredForPush together with the push
     * flag.
     */
    private static final String PREF_DEVICE_ID = "deviceId";

    /**
     * Key for the Bestseller configuration JSON; getBestseller reads it with an empty-string
     * default.
     */
    private static final String PREF_BESTSELLER = "pref_bestseller";

    /**
     * Key for the best-seller-clicked flag written by isBestSellerClicked(boolean) and read by
     * isBestSellerClicked().
     */
    private static final String PREF_BEST_SELLER_CLICKED = "pref_best_seller_clicked";

    /**
     * Key for the best seller menu as CompleteMenuResponse JSON; clearBestSellerResponse and
     * clearSessionData remove it.
     */
    private static final String PREF_BEST_SELLER_DATA = "pref_best_seller_data";

    /**
     * Key for the edit-click flag written by isEditButtonClicked and read by isEditButtonClick.
     */
    private static final String PREF_EDIT_CLICK = "edit_click";

    private static final String PREF_DISMISS_CLICK = "dismiss_click";

    private static final String PREF_IS_GO_PRO_ENABLED = "pref_is_go_pro_enabled";

    /**
     * Key for the new-user rewards tile JSON; its setter goes through setString, so the write is
     * applied asynchronously.
     */
    private static final String PREF_NEW_USER_REWARDS_TILE = "pref_new_user_rewards_tile";

    /**
     * Key for the last order's store id; clearCADeliveryStoreInfo removes it with the fulfilment
     * type and delivery address.
     */
    private static final String PREF_LAST_STORE_ID = "last_store_Id";

    /**
     * Key for the last promo text; clearLastPromo removes it with its own commit.
     */
    private static final String PREF_LAST_PROMO = "last_promo";

    private static final String PREF_LOYALTY_DISABLE_BANNET_TEXT = "pref_loyalty_disable_banner_text";

    private static final String PREF_FTUE_REWARDS_INFO_DIALOG = "pref_ftue_rewards_info_dialog";

    /**
     * Key set to true by setLastOrderFavoriteDismissed and read by didDismissLastOrderFavorite;
     * clearSessionData removes it.
     */
    private static final String PREF_LAST_ORDER_FAVORITE = "lastOrderFavorite";

    /**
     * Key for the last pickup order's store id; getLastPickupOrderStoreId returns an empty string
     * when it is missing.
     */
    private static final String PREF_LAST_PICKUP_ORDER_STORE_ID = "last_pickup_order_store_id";

    private static final String PREF_LOYALTY_WALLET_URL = "pref_loyalty_wallet_url";

    private static final String PREF_LOYALTY_CAMPAIGN_BOX_DATA = "pref_loyalty_campaign_box_data";

    /**
     * Despite its text, this key holds a string set of in-progress order ids. Each id is also a
     * key of its own whose string value is that order's pickup time, so clearing an order means
     * removing both the set member and the id key.
     */
    private static final String PREF_INPROGRESS_ORDER_IDS = "order_pickup_time";

    /**
     * Key for the logged-in flag written by setUserLoggin and read by isLoggin.
     */
    private static final String PREF_LOGGIN_USER = "loggin_user";

    /**
     * Key shared by saveBeforeCurbside and getBeforeCurbside.
     */
    private static final String BEFORE_CURBSIDE_STATUS = "before_curbside_status";

    private static final String PREF_CURBSIDE_PICKUP_AVAILABLE = "pref_curbside_pickup_available";

    /**
     * Holds the same text as BEFORE_CURBSIDE_STATUS, so the fulfilment-type save and get methods
     * read and write the very same entry as the plain curbside ones.
     */
    private static final String BEFORE_CURBSIDE_ORDERTYPE_STATUS = "before_curbside_status";

    /**
     * Key for the order confirmation analytics flag; its getter defaults to false.
     */
    private static final String ANALYTICS_FLAG_FOR_ORDERCONFIRMATION = "analytics_flag_for_orderconfirmation";

    /**
     * Key for the extended expiry written by savePartnerTokenForCatalog in the same commit as the
     * access token.
     */
    private static final String PREF_EXT_EXPIRES_IN = "ext_expires_in";

    private static final String PREF_ANALYTICS_ORDERTYPE = "analytics_orderType";

    /**
     * Key for the default store ids; getMenuDefaultStoreIds returns a new empty
     * MenuDefaultCountryStore when it is unset.
     */
    private static final String PREF_MENU_DEFAULT_STORE = "pref_menu_default_store";

    /**
     * Key for the CartPageConfigurations JSON read by getCartConfigData and written by
     * setCartConfigData.
     */
    private static final String PREF_CART_PAGE_CURBSIDE_DATA = "pref_set_cart_curbside_data";

    private static final String PREF_ORDERCONFIRMATION_CURBSIDE_NOT_SELECTED_DATA = "pref_set_orderconfirmation_curbside_not_selected_data";

    private static final String PREF_ORDERCONFIRMATION_CURBSIDE_SELECTED_DATA = "pref_set_orderconfirmation_curbside_selected_data";

    /**
     * Key for the guest token string written by setGuestToken with an immediate commit.
     */
    private static final String PREF_GUEST_TOKEN = "guestToken";

    private static final String PREF_IS_EMPTY_CART_UPDATE = "pref_empty_cart";

    /**
     * Key for the CartInStock JSON; a null object removes the entry.
     */
    private static final String PREF_CART_IN_STOCK_DATA = "pref_set_cart_in_stock_data";
    /**
     * Key for the favourite map from category id to flag; JSON object keys are strings, and the
     * TypeToken in getFavoriteMap turns them back into Integers.
     */
    private static final String PREF_FEVORITE_CATEGORIES = "pref_fevorite_product_categories";

    /**
     * Key for delivery directions; both cart clears remove it.
     */
    private static final String PREF_DRICTION_DELIVERY_INSTRUCTIONS = "delivery_direction_instructions";

    private static final String PREF_DELIVERY_NOTES = "pref_delivery_notes";

    /**
     * Key for the guest lookup certificates JSON; getGuestLookUpResponseCertificate returns a new
     * Certificates when it is missing.
     */
    private static final String PREF_CERTIFICATE_DATA = "certificate_data";
    /**
     * Key for the gamification opt-in JSON; clearSessionData removes it.
     */
    private static final String PREF_GAMIFICATION_DATA = "gamification_data";

    private static final String PREF_LOCATION_BASED_DELIVERY_FEES_NOTIFICATION = "pref_locationbased_delivery_fees_notification";

    private static final String PREF_DELIVERY_FEES_NOTIFICATION = "pref_delivery_fees_notification";

    /**
     * Key for the curbside configuration JSON, removed by clearSessionData.
     */
    private static final String PREF_CURBSIDE_CONFIG = "pref_curbside_config";

    private static final String PREF_CURBSIDE_INSTRUCTIONS = "curbside_instructions";

    private static final String PREF_CURBSIDE_INSTRUCTIONS_TOGGLE = "curbside_instructions_toggle";

    /**
     * Key for the FreshFavoriteItem JSON; clearFreshFavoritesResponse and clearSessionData remove
     * it.
     */
    private static final String PREF_FRESH_FAVORITE_DATA = "pref_fresh_favorites_data";



    private static final String IS_PRODUCT_ADDED = "isProductAdded";

    private static final String IS_ITEM_REMOVED = "isItemRemoved";

    /**
     * Format pattern with a single %s slot.
     */
    private static final String MESSAGE_FORMATE = "Error: %s";

    /**
     * Key for the cart item count read by getCartItemsQuantity with a default of 0; all three cart
     * and session clears remove it.
     */
    private static final String CART_ITEMS_QUANTITY = "cart_items_quantity";

    /**
     * Key for the utensil opt-in flag; a separate entry from "pref_has_utensil_selection".
     */
    private static final String PREF_OPT_UTENSIL = "opt_utensil";

    /**
     * Key for the straw opt-in flag; a separate entry from "pref_has_straw_selection".
     */
    private static final String PREF_OPT_STRAW = "opt_straw";

    /**
     * Plain-text auth state key; removeNonEncryptedData encrypts any value found here into the
     * next key and then deletes this one.
     */
    private static final String PREF_APPAUTH_AUTHSTATE = "authState";

    /**
     * Key for the encrypted AuthState JSON; setState writes it, getState decrypts and parses it,
     * and clearState removes it.
     */
    private static final String PREF_APPAUTH_AUTHSTATE_ENCRYPTED = "authStateEncrypted";

    /**
     * Key for the preferred region; when it is missing or empty the getter falls back to the
     * bundled string resource.
     */
    private static final String PREF_AWS_PREFERRED_REGION = "pref_aws_preferred_region";

    /**
     * Key for the catalog partner access token written by savePartnerTokenForCatalog; it is not
     * the encrypted session token that getSession returns.
     */
    private static final String PREF_ACESS_TOKEN = "access_token";

    /**
     * Key for the partner token's expiry int, read by getExpiresIn with a default of 0.
     */
    private static final String PREF_EXPIRES_IN = "expires_in";

    private static final String IS_SHOW_BAG_ANIMATION = "showBagAnimation";

    /**
     * Key for the feedback date as a long; getPerformFeedBackDate returns 0 when unset.
     */
    private static final String PERFORM_FEEDBACK_DATE = "perform_feedback_date";

    private static final String PREF_MAKEITMEAL_FLAG = "pref_makeitmeal_flag";

    /**
     * Key for the coin-confetti flag; clearTokenExplosionStore removes it.
     */
    private static final String PREF_COIN_CONFETTI = "coin_confetti";

    /**
     * Key for the fifty-token message flag; its getter defaults to true, so removal by
     * clearThresholdMessageFlags turns the message back on.
     */
    private static final String PREF_FIFTY_TOKEN_MESSAGE = "fifty_token_message";

    /**
     * Key for the hundred-token message flag, defaulting to true like the fifty-token one.
     */
    private static final String PREF_HUNDRED_TOKEN_MESSAGE = "hundred_token_message";

    private static final String PREF_NUTRITION_ALLERGEN_SOT = "pref_nutrition_allergen_sot";

    /**
     * Key for the map from notification id to Calendar, serialised with Gson's Calendar adapter.
     */
    private static final String PREF_LOCAL_NOTIFICATION_TIME_MAPPING = "local_notification_time_map";

    /**
     * Key for the current order's cart summary JSON; its getter returns null on parse failure.
     */
    private static final String PREF_CURRENT_ORDER_DETAILS = "pref_current_order_details";

    /**
     * Key for the device fingerprint string; the getter returns an empty string when unset and
     * clearSessionData removes it.
     */
    private static final String PREF_DEVICE_FINGER_PRINT = "pref_device_finder_print";

    private static final String PREF_NOTIFICATION_OPT_IN = "pref_notification_opt_in";

    /**
     * Key for the preferred language tag; setPreferedLanguage also raises the
     * language-or-country-changed flag.
     */
    private static final String PREFFERED_USER_LANGUAGE = "pref_user_lang";

    private static final String PREF_GOOGLE_PAY_DEFAULT = "pref_google_pay_default";

    private static final String GUEST_MAKEITMEAL_FLAG = "guest_makeitmeal_flag";

    /**
     * Key for the pre-M encryption key string; removeEncryptionKeyForApiLessThanM deletes it and
     * clearSessionData calls that method.
     */
    private static final String PREF_ENCRYPTION_KEY_API_LESS_THAN_M = "encryptionKeyApiLessThanM";

    /**
     * Key for the logged-in-from-guest flag; its getter defaults to false.
     */
    private static final String IS_LOGGED_IN_FROM_GUEST = "isLoggedInFromGuest";

    private static final String PREF_BREAD_TYPE_NAME = "pref_bread_type_name";

    private static final String PREF_NATIONAL_MENU_CATEGORIES = "pref_national_menu_categories";

    private static final String PREF_MENU_FOR_FAVORITES = "pref_menu_for_favorites";

    private static final String PREF_MENU_PRODUCT_CATEGORIES = "pref_menu_product_categories";

    /**
     * Key for the MenuCategorySorting JSON; getMenuCategory returns null when parsing fails.
     */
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

    /**
     * Key for the country-updated flag; isCountryUpdated defaults to true, and
     * clearCompleteAppDataForPr keeps the key.
     */
    private static final String PREF_COUNTRY_UPDATED_FLAG = "pref_country_updated_flag";

    /**
     * Key for the upsell time interval int; its getter defaults to 0.
     */
    private static final String PREF_CONTEXTUAL_UPSELL_MAPPING_TIME_INTERVAL = "contextual_Upsell_Mapping_Time_Interval";

    private static final String PREF_CATEGORY_BADGE_CONFIG = "pref_category_badge_config";

    private static final String PREF_HOW_IT_WORKS_CONFIG = "pref_how_it_works_config";

    private static final String IS_EDIT_PROFILE_SCREEN_SHOWN = "pref_is_edit_profile_screen_shown";

    /**
     * Key for the fresh-launch flag written by setIsFreshLaunch.
     */
    private static final String IS_FRESH_LAUNCH = "pref_is_fresh_launch";

    private static final String PREF_LAUNCH_SCREEN_MODEL = "pref_launch_screen_model";

    private static final String IS_MIGRATED_TO_MSAL = "is_migrated_to_msal";

    private static final String IS_MIGRATED_TO_LOYALTY = "is_migrated_to_loyalty";

    /**
     * Key set to true by appMigratedToDDD and kept by clearCompleteAppDataForPr.
     */
    private static final String PREF_IS_APP_MIGRATED_TO_DDD = "isAppMigratedToDDD";

    /**
     * Key for the onboarding flag; isOnBoardingFlag defaults to false.
     */
    private static final String PREF_ONBOARDING_FLAG = "pref_getpreference_onboardingflag";

    private static final String PREF_IS_FROM_CHECKOUT_TO_REWARDS = "pref_is_from_checkout_to_rewards";

    private static final String PREF_CARDS_CONFIG_DATA = "pref_cards_config_data";

    private static final String PREF_EDIT_FLOW = "edit_flow";

    /**
     * Key for the driver tip text; clearDriverTipTxt removes it, while clearTipsData leaves it in
     * place.
     */
    private static final String PREF_DRIVER_TIP = "driver_tip";

    /**
     * Key for the selected tip tab; both cart clears and clearTipsData remove it.
     */
    private static final String PREF_DRIVER_TIP_TAB = "driver_tip_tab";

    /**
     * The stored text of this key is "driver_tip_amount"; setPrefDriverTipIndex writes it and
     * getPrefDriverTipIndex reads it.
     */
    private static final String PREF_DRIVER_TIP_INDEX = "driver_tip_amount";

    private static final String PREF_CONTACTLESS_DELIVERY_TOGGLE = "contactless_delivery_toggle";

    private static final String MIGRATED_CONTINUE_BTN_CLICK = "migrated_continue_btn_click";

    private static final String MIGRATED_MAYBELATER_BTN_CLICK = "migrated_maybelater_btn_click";

    /**
     * Key for the checkout rewards list JSON; clearSessionData removes it.
     */
    private static final String PREF_CHECKOUT_REWARDS_DATA = "checkout_rewards_data";

    private static final String PREF_GO_PRO_PROMOTION_DATA = "pref_go_pro_promotion_data";

    private static final String PREF_GUEST_USER_LOGIN_DAILOG = "pref_guest_user_login_dialog_data";

    /**
     * Key for the MIAM popup flag; isMIAMPopupEnabled defaults to true and setMIAMModelStatus
     * writes it only for a non-empty status.
     */
    private static final String PREF_MIAM_POPUP_ENABLED = "pref_miam_popup_enabled";

    /**
     * Key for the GetPreferencesResponse JSON; clearPreferenceData removes it.
     */
    private static final String PREF_GETPREFRENCE_RESPONSE = "pref_getpreference_response";

    /**
     * Key set to true by setSeenCustomizerFtue; clearSessionData removes it.
     */
    private static final String PREF_CUSTOMIZER_FTUE = "customizer_ftue";

    /**
     * Key for the deluxe name; getDeluxeName returns an empty string when it is unset.
     */
    private static final String DELUXE_NAME = "deluxeName";
    
    private static final String IS_EMAIL_OPT = "isEmailOpt";


    /**
     * Key for an int setting, not a boolean; isBiometricRequired returns -1 when unset, and
     * clearCompleteAppDataForPr keeps it.
     */
    private static final String IS_BIOMETRIC_REQUIRED = "isBiometricRequired";

    private static final String PREF_ALLERGEN_DISCLAIMERS = "pref_allergen_disclaimers";

    private static final String PREF_DISCLAIMERS_MENU_PDP = "pref_disclaimers_menu_pdp";

    private static final String PREF_FOOTLONG_BUILD_SIZE_MAPPING = "pref_footlong_build_size_mapping";

    private static final String PREF_FOOTLONG_PRO_MAPPING = "pref_foot_long_pro_mapping_build_ids";

    /**
     * Key for the bottled drinks ids JSON; its setter uses apply instead of commit.
     */
    private static final String PREF_BOTTLED_DRINKS_PRODUCT_IDS = "pref_bottled_drinks_product_ids";

    private static final String PREF_BOTTLE_DEPOSITE_MAPPING = "pref_bottle_deposit_mapping";

    private static final String PREF_BOTTLE_DEPOSIT_DESC = "pref_bottle_deposit_desc";

    /**
     * Key for the loyalty wallet response JSON; clearLoyaltyWalletResponse removes it.
     */
    private static final String PREF_GETLOYALTY_WALLET_DATA = "getLoayaltyWallet_data";

    private static final String IS_LANGUAGE_OR_COUNTRY_CHANGED = "pref_is_language_or_country_changed";

    private static final String PREF_GOPRO_DISCLAIMER = "pref_pro_disclaimer";

    private static final String PREF_DEFAULT_PAYMENT = "pref_default_payment";

    private static final String PREF_IS_FAV_LIST = "pref_has_fav_list";

    /**
     * Key for the analytics fulfilment type; its getter returns "n/a" when unset.
     */
    private static final String PREF_FULFILLMENT_TYPE_ANALYTICS = "pref_fulfillment_type_analytics";

    /**
     * Key for the fulfilment type; its getter returns "pickup" when unset.
     */
    private static final String PREF_FULFILLMENT_TYPE = "pref_fulfillment_type";

    /**
     * Key for the identity variable map JSON; its setter uses apply.
     */
    private static final String PREF_IDENTITY_VARIABLE_MAP = "pref_identity_variable_map";

    private static final String PREF_DO_NOT_SHOW_UPDATE_PHONE_NUMBER_DIALOG =
            "pref_do_not_show_update_phone_number_dialog";

    private static final String PREF_HAS_DATA_UPDATED_REGION_LD =
            "pref_has_data_updated_for_region_ld";


    private static final String PREF_HAS_DATA_UPDATED_PREFERRED_PAYMENT_METHOD_LD =
            "pref_has_data_updated_for_preferred_payment_method_ld";

    private static final String PREF_IS_PERMISSION_GRANTED = "pref_is_permission_granted";

    /**
     * Key for the map from order id to an int, read by getPosNotified as an empty map when
     * missing.
     */
    private static final String PREF_NOTIFIED_ORDERID = "pref_notified_orderid";

    private static final String PREF_INAPP_NOTIFICATION = "pref_inAppNotification";

    private static final String PREF_ANALYTICS_STORE_COUNTRY = "analytics_store_country";

    private static final String PREF_ANALYTICS_STORE_ID = "analytics_store_id";

    private static final String PREF_ANALYTICS_ORDERSTATUS = "analytics_orderStatus";

    private static final String PREF_MIAM_OPTIONS_TO_HIDDEN = "pref_miam_options_to_hidden";
    /**
     * Key for the guest culture; getGuestCulture returns an empty string when it is unset.
     */
    private static final String PREF_GUEST_CULTURE = "pref_guest_culture";

    private static final String PREF_GOOGLE_PAY_CONFIG = "pref_google_pay_config";

    private static final String PREF_BUILD_TYPE_NAME = "pref_build_type_name";

    /**
     * The four profile keys from here each return an empty string when unset; clearSessionData
     * removes all four.
     */
    private static final String PREF_ACCOUNT_PROFILE_FIRST_NAME = "profile_first_name";

    private static final String PREF_ACCOUNT_PROFILE_LAST_NAME = "profile_last_name";

    private static final String PREF_ACCOUNT_PROFILE_EMAIL = "profile_email";

    private static final String PREF_ACCOUNT_PROFILE_COUNTRY = "profile_country";

    private static final String PREF_MENU_BUILD_SORT_ORDER = "pref_menu_build_sort_order";

    /**
     * Key for the guest lookup cache interval; the getter returns 10 when unset and
     * clearSessionData removes it.
     */
    private static final String PREF_GUESTLOOKUP_CACHE_INTERVAL_SEC = "pref_guestlookup_cache_interval_sec";

    /**
     * Key for the time setGuestLookUpResponse stamps from System.currentTimeMillis; the getter
     * returns 0 when unset.
     */
    private static final String PREF_GUESTLOOKUP_FETCHED_TIMESTAMP = "pref_guestlookup_fetched_timestamp";

    /**
     * Key for the guest lookup response JSON; clearGuestLookUpResponseData removes it.
     */
    private static final String PREF_GUESTLOOKUP_DATA = "guestlookup_data";

    private static final String PREF_CLEAR_CART_DEFAULT_TIME_INTERVAL = "pref_clear_cart_default_time_interval";

    private static final String PREF_DELIVERY_LEGAL_COPY_DATA = "pref_delivery_legal_copy_data";

    private static final String PREF_MW_ERROR_MAPPING = "pref_mw_error_mapping";

    private static final String PREF_MW_ERROR_MAPPING_LAST_UPDATED_ON = "pref_mw_error_mapping_last_updated";

    private static final String PREF_CALIFORNIA_LEGISLATION = "pref_california_legislation";

    private static final String PREF_BENEFITS_TITLES = "pref_benefits_titles";

    /**
     * Key for the country-store JSON read by getmenuDefaultCountryStore, which returns null when
     * unset, unlike getMenuDefaultStoreIds.
     */
    private static final String PREF_MENUDEFAULTCOUNTRY_STORE = "pref_MENUDEFAULTCOUNTRY_STORE";
    private static final String MIGRATED_USER_FLAG = "migrated_user_flag";
    private static final String PREF_ADOBE_EXPERIENCE_CLOUD_ID = "experience_Cloud_Id";
    /**
     * Key for the place-order counter used with the feedback flow; its getter defaults to 0.
     */
    private static final String FEEDBACK_PLACE_ORDER_COUNTER = "feedback_place_order_counter";
    private static final String FEEDBACK_CANCEL_COUNTER = "feedback_cancel_counter";
    private static final String PREF_AUTHENTICATION_BROWSER_PACKAGE = "authentication_browser_package";
    /**
     * Base cart id length; the next constant is one less.
     */
    private static final int CART_ID_LENGTH = 12;
    /**
     * Evaluates to 11, the same length the two cart-id-and-store methods cut cart ids to.
     */
    private static final int MAX_CART_ID_LENGTH = CART_ID_LENGTH - 1;
    private static final String IS_BIOMETRIC_POPUP_DISPLAYED = "isBiometricPopUpDisplayed";

    private static final String ERROR_MESSAGE = "Error %s";

    private static final String IS_FEEDBACK_ACTION_TAKEN = "is_feedback_action_taken";

    private static final String PREF_ORDER_AGAIN_MODIFIERS = "pref_order_again_modifiers";

    /**
     * Public pricing scheme value; getPricingScheme returns the same text as a literal.
     */
    public static final String PRICING_SCHEME = "1";

    private static final String PREF_ORDER_CANCELLED_VOIDED = "pref_order_cancelled_voided";
    private static final String PREF_ORDER_EXTRA_FEE_CONFIG = "pref_order_extra_fee_config";
    /**
     * Key set to true by setRegisteredForPush together with the device id.
     */
    private static final String PREF_PUSH = "push_enabled";
    /**
     * Key for the selected store id, written by setStoreInfo and removed by clearStore,
     * clearQuoteIdandStoreInfo and clearSessionData (through clearStore).
     */
    private static final String PREF_STORE_ID = "store_id";
    /**
     * Key for the full ROStore JSON; getStoreInfo, getStoreCity and getStoreCountry parse it on
     * each call.
     */
    private static final String PREF_STORE_DATA = "store_data";
    private static final String PREF_SET_PAYPAL_ENABLED= "pref_set_paypal_enabled";
    private static final String PREF_PRICE = "pref_price";
    /**
     * Key for the combo price map JSON from item id to price.
     */
    private static final String PREF_SELECTED_COMBO_ITEMS_PRICE = "pref_combo_items_price";
    private static final String PREF_UPSELL_MODEL_MAP = "upsell_model_map";
    private static final String PREF_UPSELL = "pref_upsell";
    /**
     * Key for the analytics subcategory name; getSubCategoryNameForAnalyticsPR returns a single
     * space when unset.
     */
    private static final String PREF_SUBCATEGORYNAME = "pref_subcategory_name";
    /**
     * Key for the combo source page type; its getter returns "n/a" when unset.
     */
    private static final String PREF_SOURCEPAGE_TYPE_FOR_COMBO = "pref_sourcepage_type_combo";
    private static final String PREF_SUBCATEGORYANALYTICS= "pref_subcategory_analytics";
    private static final String PREF_SPECIAL_INSTRUCTIONS = "special_instructions";
    private static final String PREF_PROFILE_PREFERENCE_UNAVAILABILITY = "pref_profile_preference_unavailability";
    /**
     * Plain-text refresh token key, migrated into the encrypted key below by
     * removeNonEncryptedData.
     */
    private static final String PREF_REFRESH_TOKEN = "refreshToken";
    /**
     * Key for the encrypted refresh token; setSession writes it and getSession decrypts it.
     */
    private static final String PREF_REFRESH_TOKEN_ENCRYPTED = "refreshTokenEncrypted";
    /**
     * Key for the previous token count; getPreviousTokenCount returns -1 when unset, and
     * clearTokenExplosionStore removes it.
     */
    private static final String PREF_PREVIOUS_TOKEN_COUNT = "previous_token_count";
    private static final String PREF_PREVIOUS_CERT_COUNT = "previous_cert_count";
    /**
     * Plain-text session token key, migrated by removeNonEncryptedData.
     */
    private static final String PREF_SESSION_TOKEN = "sessionToken";
    /**
     * Key for the encrypted access token; getSession returns null when it is missing or fails to
     * decrypt.
     */
    private static final String PREF_SESSION_TOKEN_ENCRYPTED = "sessionTokenEncrypted";
    /**
     * Plain-text profile info key, migrated by removeNonEncryptedData.
     */
    private static final String PREF_PROFILE_INFO = "profileInfo";
    /**
     * Key for the username refresh flag; clearSessionData removes it along with the profile
     * fields.
     */
    private static final String PREF_UPDATE_USER_INFO = "dashboard_update_username";
    private static final String PREF_UPDATE_PAYMENTS = "dashboard_update_payments";
    private static final String PREF_UPDATE_ORDER_HISTORY = "dashboard_update_order_history";
    private static final String PREF_UPDATE_PHONE_DIALOG_COUNT = "update_phone_dialog_count";
    private static final String PREF_PROFILE_INFO_ENCRYPTED = "profileInfoEncrypted";
    /**
     * Key for the screen width; getScreenWidth returns 1080 when unset.
     */
    private static final String PREF_SCREEN_WIDTH = "screen_width";
    /**
     * Key for the screen height; getScreenHeight returns 2208 when unset.
     */
    private static final String PREF_SCREEN_HEIGHT = "screen_height";

    private static final String SELECTED_CURRENCY = "selected_currency";

    /**
     * Key for the US hot drink build id; unlike the other regions its text has no country suffix.
     */
    private static final String PREF_SET_HOTDRINK_BUILD_ID = "pref_set_hot_drink_build_id";
    /**
     * Build-id keys from here hold Gson JSON of an Integer, so 42 is stored as the text "42" and a
     * null id as "null".
     */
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
    /**
     * Key for the MenuMasterProductMapping JSON written through setString.
     */
    private static final String PREF_SET_MAC_CHEESE_MASTER_PRODUCT_ID = "pref_set_mac_and_cheese_product_id";
    private static final String PREF_SHOULD_SHOW_STORE_CONFIRMATION_POPUP = "pref_should_show_store_confirmation_popup";
    /**
     * Key set to true by setDoNotShowSodiumWarningDialogModal and removed by clearSessionData.
     */
    private static final String PREF_SET_SODIUM_WARNING_MODAL_NEVER_SHOWN = "pref_redeem_sodium_warning_never_shown";
    /**
     * Key set to true by setDoNotShowRedeemRewardsModal and removed by clearSessionData.
     */
    private static final String PREF_SET_REDEEM_REWARDS_MODAL_NEVER_SHOWN = "pref_redeem_rewards_modal_never_shown";

    private static final String SHOW_MIAM_POPUP = "show_miam_popup";
    private static final String SHOW_EXTRA_POPUP = "show_extra_popup";

    private static final String SHOW_ONETRUST_UI = "show_onetrust_ui";

    /**
     * Key for the clear-orders flag; hasClearOrdersForLoggedIn defaults to true.
     */
    private static final String SET_CLEAR_ORDERS_FOR_LOGGEDIN = "set_clear_orders_for_loggedin";

    /**
     * Key for the client id written by setClientID and read by getClientID.
     */
    private static final String PREF_X_CLIENT_TOKEN_ID = "x_client_Token";
    /**
     * Key for the zero-token message flag; clearThresholdMessageFlags removes it and its getter
     * then returns false.
     */
    private static final String ZERO_TOKEN_MESSAGE_FLAG = "zero_token_message_flag";

    private static final String PREF_RECENT_DELIVERY_SEARCH_ADDRESS = "pref_recent_delivery_search_address";

    private static final String PREF_PROMOTIONTYPE = "promotion_type";
    /**
     * Key for the chosen pickup time; its getter returns an empty string when unset and both cart
     * clears remove it.
     */
    private static final String PREF_SELECTED_PICKUP_TIME = "selected_pickup_time";
    private static final String PREF_POINTS_DATA ="points_data";
    private static final String PREF_PERMISSIONS_DATA ="permissions_data";
    private static final String PREF_POLICY_ID = "pref_policy_id";
    private static final String PREF_TIERS_DATA ="pref_tiersdata";
    private static final String PREF_TENDER_DATA ="tender_data";
    private static final String PREF_STORE_ADDRESS ="store_address";
    /**
     * Despite its name, setStoreInfo stores the store's country here, not a full address.
     */
    private static final String PREF_STORE_ALL_ADDRESS ="store_address_all";
    /**
     * Key for the nutritional disclaimer; its getter returns an empty string when unset.
     */
    private static final String PREF_STORE_DISCLAIMER ="store_disclaimer";
    private static final String PREF_TOKEN_TYPE = "token_type";
    /**
     * Key for the refresh token lifetime; its getter returns 300000 when unset.
     */
    private static final String PREF_REFRESH_TOKEN_EXPIRATION_TIME = "refresh_token_expiration_time";
    private static final String PREF_SUPPRESS_FAV_PROMPT = "fav_prompt";
    private static final String PREF_PROMOTIONS = "promotions";
    private static final String PREF_PROD_GROUP_NAME = "prod_group_name";
    /**
     * Key for the whole CatalogToken JSON saved by savePartnerTokenForCatalog.
     */
    private static final String PREF_PARTNER_TOKEN_DATA = "token_data";
    private static final String PREF_PR_SIDE_OF_TOAST = "pref_pr_side_of_toast";
    private static final String PREF_PUBLIC_IP = "pref_public_ip";
    /**
     * Key for the virtual terminal id copied from the store; getVirtualTerminalID returns "0" when
     * it is missing or empty.
     */
    private static final String PREF_VIRTUAL_TERMINAL_ID = "pref_virtual_terminal_id";
    private static final String PREF_UPDATE_CLICK = "isUpdateClicked";
    private static final String PREF_REORDER_CLICK = "isReorderClick";

    private static final String PREF_REWARDS_POINT = "pref_rewards_point";
    /**
     * Key for an int year value, not a date string; its getter returns 0 when unset.
     */
    private static final String PREF_REWARDS_EXPIRY_DATE = "pref_rewards_expiry_date";
    private static final String PREF_REWARDS_MISSING_POINT_DESC = "rewards_missing_point_descrition";
    private static final String PREF_TAKE_AWAY_BAG_FEE_CONFIGURATION = "pref_take_away_bag_fee_configuration";

    private static final String PREF_SMS_SHOW_OPTION_ENABLED = "pref_set_sms_showoption_enabled";
    private static final String PREF_PHONE_VALIDATION_MESSAGE = "pref_phone_validation_message";
    private static final String PREF_PHONENUMBER_POPUPFREEQUENCY = "pref_phonenumber_popupfrequnecy";
    private static final String PREF_UUID_ADYEN_PAYPAL = "pref_uuid_adyen_paypal";

    /**
     * Key for the tier level; its getter returns an empty string when unset or empty.
     */
    private static final String PREF_TIER_LEVER = "pref_tier_level";
    private static final String PREF_TIER_LEVER_FOR_ANALYTICS = "pref_tier_level_analytics";
    private static final String PREF_YOUR_ORDER_TOTAL_AMOUNT = "your_order_total_amount";

    private static final String PREF_PROTEIN_MAPPING = "pref_protein_mapping";
    private static final String PREF_PASTA_MAPPING = "pref_pasta_mapping";

    /**
     * Key for the RoundingRules JSON; getStoreCaloriesRoundingRules walks into it for calorie
     * rules.
     */
    private static final String PREF_ROUNDING_RULES = "rounding_rules";
    private static final String PREF_SELECTED_PAYMENT_DETAILS = "pref_selected_payment_details";
    private static final String PREF_SUBMITORDER_STATUS = "pref_submitorder_status";
    /**
     * Key written by both setReOrderItemList and setReOrderItemListOrderAgain, so they overwrite
     * each other.
     */
    private static final String PREF_REORDER_LIST = "pref_reorder_list";
    private static final String PREF_QUICK_REGISTRATION_DESCRIPTION = "pref_quick_registration_description";
    private static final String PREF_TARGETING_VALUE = "target_value";
    /**
     * Key for the reward carousel flag; its getter defaults to true.
     */
    private static final String PREF_REWARD_CAROUSEL = "reward_carousel";
    private static final String PREF_PAYPAL_EXPIRE_DATE = "pref_paypal_expire_date";
    private static final String PREF_PRODUCTFILTERING_IDS = "pref_productfiltering_ids";
    private static final String PREF_PRODUCT_BADGE_CONFIG = "pref_product_badge_config";
    /**
     * Key for the category id to name map; clearSessionData removes it.
     */
    private static final String PREF_PRODUCT_CATEGORIES = "pref_product_categories";
    private static final String PREF_PRODUCT_CATEGORY_MAPPING = "pref_product_category_mapping";
    /**
     * Key for the subcategory id to name map; clearSubCategoryMapping stores an empty map here
     * instead of removing the key.
     */
    private static final String PREF_PRODUCT_SUB_CATEGORIES = "pref_product_sub_categories";

    /**
     * Key for the store search history, a JSON string array kept newest first with at most five
     * entries.
     */
    private static final String PREF_STORE_SEARCH_HISTORY = "pref_store_zip_search_history";
    private static final String PREF_WALLET_API_RESPONSE = "pref_wallet_api_response";
    /**
     * Prefix for per-order PayPal account names; an order id "A1" gives the key
     * "offer_in_cart_A1".
     */
    private static final String PREF_PAYPAL_ACCOUNT_NAME = "offer_in_cart_";
    /**
     * Key for the LocationCache JSON mapping searched addresses to coordinates; clearSearchHistory
     * removes it with the history list.
     */
    private static final String SEARCH_HISTORY_MAP = "search_history_map";
    private static final String PREF_QUICK_ADD_ON = "pref_quick_add_on";
    private static final String PREF_SET_PAYPAL_REMOVED_TEXT_SHOWN = "pref_set_paypal_removed_text_shown";
    private static final String PREF_SAVE_UPCHARGE = "pref_save_upcharge";
    private static final String PREF_ULTIMATE_BREAKFAST_IDS = "pref_ultimate_breakfast_ids";
    private static final String PREF_STORE_MENU_WARNING_BANNER_FLAG = "pref_menu_warning_banner_flag";
    /**
     * Key for a string set of order ids whose veggie confetti has been shown.
     */
    private static final String PREF_VEGGIE_CONFETTI= "order_veggie_confetti";
    private static final String PREF_WIGGLE_FTUE = "promo_wiggle";
    private static final String PREF_TOGGLE_STATE = "toggle_state";
    private static final String PREF_SANDWITCH_CUSTOMIZED = "sandwitch_customized";
    private static final String PREF_SET_PHONE_NUMBER_CONFIGURATION = "pref_set_phone_number_configuration";
    private static final String PREF_SET_IMPRESSUM_CONFIGURATION = "pref_set_impressum_configuration";
    private static final String PREF_SET_FULL_SCREEN_PROMO_JSON_DATA = "pref_set_full_screen_promo_json_data";
    private static final String PREF_SET_RECENT_ORDER_BTN_SHOW = "pref_set_recent_order_btn_show";
    private static final String PREF_SET_OVERLAY_DISMISS_RECENT_ORDER_AGAIN = "pref_set_overlay_dismiss_recent_order_again";
    /**
     * Key for the curbside vehicle colour typed at checkout, a separate value from the account
     * preference read by getVehicleColor.
     */
    private static final String PREF_VEHICLE_COLOR = "pref_vehicle_color";
    private static final String PREF_VEHICLE_TYPE = "pref_vehicle_type";
    private static final String PREF_WARNING_RESPONSE_MODEL= "pref_warning_response_model";
    private static final String PREF_SET_VANITY_CODE_ENABLED = "pref_set_vanity_code_enabled";
    private static final String PREF_SET_VANITY_CODE_ERROR = "pref_set_vanity_code_error";
    /**
     * Key for the tier configuration response JSON; clearAnalyticsData removes it.
     */
    private static final String PREF_TIER_CONFIGURATION_RESPONSE = "pref_tier_configuration_response";
    private static final String PREF_SELECTED_PICKUP_TIME_LOYALTY_ACQUISITION = "selected_pickup_time_loyalty_acquisition";
    private static final String PREF_SHAREABLE_DESSERT_ID_MAPPING = "pref_shareable_dessert_id_mapping";
    private static final String PREF_SELECTED_OFFER_CTA_NAME = "pref_selected_offer_cta_name";
    /**
     * Key for the sidekick product configuration JSON; the stored text is spelled differently from
     * the class name.
     */
    private static final String PREF_SIDEKICS_CONFIG_MAPPING = "pref_sidekic_config_mapping";
    private static final String PREF_SIDEOF_BEACON_MAPPING = "pref_sideof_beacon_mapping";
    /**
     * Key for the SidekickMapping JSON; its setter stores an empty string for null and the getter
     * then returns a new SidekickMapping.
     */
    private static final String PREF_SIDEKICK_ID_MAPPING = "pref_sidekicks_id_mapping";


    /**
     * Static cache of the decrypted access token, shared by every instance; an empty string tells
     * getSession to decrypt from storage.
     */
    private static String accessToken ="";
    /**
     * Static cache of the decrypted refresh token, filled and reset together with accessToken.
     */
    private static String refreshToken = "";
    /**
     * Static cache of the decrypted profile info, filled and reset together with accessToken.
     */
    private static String profileinfo = "";

    private static final String PREF_SIGNOUT_POP_UP_FOR_PR = "pref_signout_pop_up_for_pr";
    /**
     * Encryptor used by getEncryptedData and getDecryptedData for the session tokens, profile info
     * and auth state.
     */
    private final KeystoreEncryptor androidKeyStoreHelper;

    ///////// Variables /////////
    /**
     * Every write in this class uses commit(), which is synchronous; the ApplySharedPref lint
     * warning is suppressed at class level for that reason.
     *
     * This is the only context used: every read and write goes through its "localStorage"
     * preferences.
     *
     * All preference files are opened from this application context, so the stored values outlive
     * any single screen.
     */
    private final Application application;

    /**
     * Copies the three strings of a freshly decrypted response into the static cache, so later
     * getSession calls skip decryption; getSession is its only caller.
     */
    private static void setSessionVariables(final GetTokenResponse authState) {
        accessToken = authState.accessToken;
        refreshToken = authState.refreshToken;
        profileinfo = authState.profileInfo;
    }
    /**
     * Resets the cache to empty strings, which getSession reads as not loaded; setSession,
     * clearSessionData and removeNonEncryptedData call it first so a stale cached token cannot
     * outlive the stored change.
     */
    private static void clearSessionVaraiables() {
        accessToken = "";
        refreshToken = "";
        profileinfo = "";
    }
    /**
     * Builds the encryptor once per instance from the application context; every storage call then
     * goes through the held Application.
     */
    public LocalStorage(Application application) {
        this.application = application;
        this.androidKeyStoreHelper = new KeystoreEncryptor(application.getApplicationContext());
    }

    /**
     * Writes and commits at once, so a read right after the call sees the value.
     */
    private void setInt(final String key, final int value) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * Takes a boxed Long; a null argument throws NullPointerException when it is unboxed for
     * putLong.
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
     * Absent keys read as false, so every flag read through here starts out off.
     */
    private boolean getBoolean(final String key) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private int getInt(final String key, final int defaultValue) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    private long getLong(final String key) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * Absent keys read as null; several getters build their own defaults on top of this.
     */
    private String getString(final String key) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * When the key is missing, returns a new empty HashSet; when it exists, the set belongs to
     * SharedPreferences and callers should copy it before changing it.
     */
    @SuppressLint("NewApi")
    private Set<String> getStringSet(final String key){
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getStringSet (key, new HashSet<>());
    }

    @SuppressLint("NewApi")
    private void setStringSet(final String key, final Set<String> value){
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putStringSet(key, value).commit();
    }

    /**
     * Returns null for null input and also when decryption throws, after logging, so callers
     * cannot tell a missing value from one that failed to decrypt.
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
     * Returns null for null input or on failure; storing that null with putString removes the
     * target key instead of writing an empty value.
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
     * Reads the encrypted auth state by its literal key text and decrypts it, giving null when
     * absent or unreadable.
     */
    private String getDecryptedAppAuthState() {
        return getDecryptedData(getString("authStateEncrypted"));
    }

    /**
     * Decrypts the stored profile info; used by getSession only when the cache is empty.
     */
    private String getDecryptedProfileInfo() {
        return getDecryptedData(getString(PREF_PROFILE_INFO_ENCRYPTED));
    }

    /**
     * Decrypts the stored refresh token; getSession calls it only after the access token decrypted
     * to a non-empty value.
     */
    private String getDecryptedRefreshToken() {
        return getDecryptedData(getString(PREF_REFRESH_TOKEN_ENCRYPTED));
    }

    /**
     * Decrypts the stored access token; an empty result makes getSession return null.
     */
    private String getDecryptedSessionToken() {
        return getDecryptedData(getString(PREF_SESSION_TOKEN_ENCRYPTED));
    }

    @Override
    public void addSearchHistory(String search) {
        if (TextUtils.isEmpty(search)) {
            return;
        }
        // getSearchHistory yields an empty array when nothing is stored, so the list below starts
        // empty rather than null.
        String[] history = getSearchHistory();
        ArrayList<String> list = new ArrayList<>(Arrays.asList(history));
        if (list.contains(search)) {
            // Removing the repeat before the copy keeps each search at most once in the history.
            list.remove(search);
            history = list.toArray(new String[list.size()]);
        }
        // Newest entry first, at most five entries kept
        String[] updated = new String[Math.min(5, history.length + 1)];
        // The copy below shifts up to four older entries down by one; the array length already
        // caps it at five.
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
        // Saved with setString, so the write is applied asynchronously.
        setString(PREF_STORE_SEARCH_HISTORY, new Gson().toJson(updated));
    }

    @Override
    public void appMigratedToDDD() {
        setBoolean("isAppMigratedToDDD", true);
    }

    @Override
    public void clearCartSession() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("cart_session").remove("item_in_cart").remove("deluxeName").remove("cert_in_cart").remove(PREF_SELECTED_PICKUP_TIME).remove("cart_value")
                .remove("drink_and_slides_count").remove("cart_items_quantity").remove("pref_create_cart_time_stamp")
                .remove("contactless_delivery_toggle").remove("delivery_direction_instructions")
                .remove("driver_tip_amount").remove("driver_tip_tab").remove(PREF_UPDATE_CLICK)
                .remove(PREF_YOUR_ORDER_TOTAL_AMOUNT).remove("pref_is_shop_promotion_applied").remove(PREF_REWARDS_POINT)
                .remove("offer_uri").remove("pref_cart_body").commit();
    }

    @Override
    public void clearCancelledAndVoidedIds() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(PREF_ORDER_CANCELLED_VOIDED);
        editor.commit();

    }

    @Override
    public void clearCartSessionFromCheckout() {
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
        // Takes all current entries up front; the loop then removes keys one at a time by name.
        Map items = preferences.getAll();

        for (Object key : items.entrySet()) {
            if(((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("pref_guest_flow_enabled")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("isAppMigratedToDDD")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("loyalty_claim")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("isBiometricRequired")
                    || ((String) ((Map.Entry) key).getKey()).equalsIgnoreCase("pref_country_updated_flag"))
            {
                //These entries are kept
            } else{
                // A new editor and commit per key, rather than one batch at the end.
                preferences.edit().remove((String)((Map.Entry) key).getKey()).commit();

            }
        }
    }

    @Override
    public void clearCADeliveryStoreInfo() {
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
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("analytics_store_id").remove("analytics_store_country").remove("analytics_orderType").remove(PREF_TIER_CONFIGURATION_RESPONSE).commit();
    }

    @Override
    public void clearDriverTipTxt() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().remove("driver_tip").commit();
    }

    @Override
    public boolean didDismissLastOrderFavorite() {
        return getBoolean("lastOrderFavorite");
    }

    @Override
    public void clearQuoteIdandStoreInfo() {
        SharedPreferences.Editor prefs = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit();
        prefs.remove("store_nearest_quote_id").remove("store_id").remove("store_address")
                .remove("store_address_all").remove("store_data").commit();
    }

    @Override
    public void clearQuoteId() {
        SharedPreferences.Editor prefs = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit();
        prefs.remove("store_nearest_quote_id").commit();
    }

    @Override
    public void clearStore() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .edit()
                .remove("store_id")
                .remove("store_address")
                .remove("store_data")
                .commit();
    }

    @Override
    public void clearSessionData() {
        // Emptying the cache first means getSession cannot hand back a token held in memory after
        // the stored copy is gone.
        clearSessionVaraiables();
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        // Repeated keys in this chain are harmless; removing the same key twice in one editor has
        // the same effect as once.
        prefs.remove("sessionTokenEncrypted")
                .remove("refreshTokenEncrypted")
                .remove("profileInfoEncrypted")
                .remove("cart_session")
                .remove("lastOrderFavorite")
                .remove("show_extra_popup")
                .remove("fav_prompt")
                .remove("customizer_ftue")
                .remove("pref_selected_offer_cta_name")
                .remove("pref_guestlookup_cache_interval_sec")
                .remove("pref_guestlookup_fetched_timestamp")
                .remove("cart_items_quantity")
                .remove("drink_and_slides_count")
                .remove("pref_is_first_cert_earned")
                .remove("pref_is_push_token_updated")
                .remove("pref_create_cart_time_stamp")
                .remove("special_instructions")
                .remove("curbside_instructions")
                .remove("curbside_instructions_toggle")
                .remove("gamification_data")
                .remove("pref_redeem_rewards_modal_never_shown")
                .remove("pref_redeem_sodium_warning_never_shown")
                .remove("pref_set_full_screen_promo_json_data")
                .remove("pref_set_paypal_enabled")
                .remove("pref_cards_config_data")
                .remove("pref_set_sms_showoption_enabled")
                .remove("pref_uuid_adyen_paypal")
                .remove("pref_fav_option_enabled")
                .remove("pref_set_cart_curbside_data")
                .remove("pref_set_orderconfirmation_curbside_selected_data")
                .remove("pref_set_orderconfirmation_curbside_not_selected_data")
                .remove("x_client_Token")
                .remove("pref_curbside_config")
                .remove("pref_device_finder_print")
                .remove("pref_in_store_pickup_available")
                .remove("pref_curbside_pickup_available")
                .remove("pref_delivery_available")
                .remove("pref_current_delivery_location")
                .remove("before_curbside_status")
                .remove("pref_fulfillment_type_analytics")
                .remove("pref_fulfillment_type")
                .remove("pref_product_categories")
                .remove("pref_delivery_available")
                .remove("driver_tip_tab")
                .remove("pref_bestseller")
                .remove("your_order_total_amount")
                .remove("guest_makeitmeal_flag")
                .remove("delivery_tab_selected")
                .remove("isEmailOpt")
                .remove("is_from_cart")
                .remove("is_from_cart")
                .remove("experience_Cloud_Id")
                .remove("pref_fresh_favorites_data")
                .remove("pref_best_seller_data")
                .remove("delivery_address")
                .remove("isUpdateClicked")
                .remove("isItemRemoved")
                .remove("pref_extra_added_price")
                .remove("pref_set_paypal_removed_text_shown")
                .remove("pref_is_shop_promotion_applied")
                .remove("pref_is_permission_granted")
                .remove("pref_has_utensil_selection")
                .remove("update_phone_dialog_count")
                .remove("pref_subcategory_analytics")
                .remove("pref_do_not_show_update_phone_number_dialog")
                .remove("pref_set_phone_number_configuration")
                .remove("pref_do_not_show_update_phone_number_dialog")
                .remove("pref_has_utensil_selection")
                .remove("pref_has_straw_selection")
                .remove("pref_is_from_checkout_to_rewards")
                .remove("checkout_rewards_data")
                .remove("selected_pickup_time_loyalty_acquisition")
                .remove("toggle_state")
                .remove("pref_virtual_terminal_id")
                .remove("pref_rewards_expiry_date")
                .remove("pref_bottled_drinks_product_ids")
                .remove("pref_policy_id");
        // The in-progress set is read before its own key is removed below, so every order id is
        // still available here.
        Set<String> currentInProgressOrders = getCurrentInProgressOrders();
        for (String orderId : currentInProgressOrders) {
            // Each order id is itself a key holding that order's pickup time, so it is removed
            // alongside the set.
            prefs.remove(orderId);
            // This call commits on its own editor straight away, independently of the removals
            // still pending on prefs.
            removePaypalAccountNameForOrder(orderId);
        }

        // The in-progress order set and core cart flags are queued after the per-order keys.
        prefs.remove("item_in_cart")
                .remove("cert_in_cart")
                .remove("order_pickup_time")
                .remove("cart_value")
                .remove("deluxeName");
        prefs.remove("profile_first_name")
                .remove("profile_last_name")
                .remove("profile_email")
                .remove("dashboard_update_username")
                .remove("profile_country")
                .remove("pref_user_lang")
                .remove("prefs_account_response");
        // Uses a separate editor with its own commit, so the key is already gone before prefs
        // commits.
        removeEncryptionKeyForApiLessThanM();

        // Drops the Adobe Target prefetched content so none of it carries over into the next
        // session.
        Target.clearPrefetchCache();
        // All queued removals reach disk here, in one synchronous write.
        prefs.commit();
        // Runs after the commit, as its own commit, so the store keys are removed last.
        clearStore();
    }

    @Override
    public void clearGuestSessionData() {
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        Set<String> currentInProgressOrders = getCurrentInProgressOrders();
        for (String orderId : currentInProgressOrders) {
            prefs.remove(orderId);
            removePaypalAccountNameForOrder(orderId);
        }
        prefs.remove("order_pickup_time");
        prefs.commit();
    }

    @Override
    public void clearGuestLookUpResponseData() {
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        prefs.remove("guestlookup_data");
        prefs.remove("offers_data");
        prefs.remove("points_data");
        prefs.remove("certificate_data");
        prefs.commit();
        clearTokenExplosionStore();
        clearThresholdMessageFlags();
    }

    @Override
    public void clearLastPickupOrderStoreId() {
        setString("last_pickup_order_store_id", null);
    }


    @Override
    public void clearLastPromo() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .edit()
                .remove("last_promo")
                .commit();
    }

    @Override
    public void clearPreferenceData() {
        application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit()
                .remove("pref_getpreference_response")
                .remove("offer_uri")
                .commit();
    }

    @Override
    public void clearState() {
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        prefs.remove("authStateEncrypted");
        prefs.commit();
    }

    @Override
    public void clearSubmitState() {
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        prefs.remove("pref_submitorder_status");
        prefs.commit();
    }

    @Override
    public void clearProductFilteringOffer() {
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        prefs.remove("offer_uri");
        prefs.commit();
    }

    @Override
    public void clearPermissions() {
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        prefs.remove("permissions_data");
        prefs.commit();
    }

    @Override
    public void clearLoyaltyCampaignBoxData() {

        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        prefs.remove("pref_loyalty_campaign_box_data");
        prefs.commit();
    }

    @Override
    public int getCartQuantity() {
        return application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE)
                .getInt("cart_qty", 0);
    }

    @Override
    public String getAccessToken() {
        return getString("access_token");
    }

    @Override
    public void clearSelectedPickUpTime() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .edit()
                .remove("selected_pickup_time")
                .commit();
    }

    @Override
    public void clearSubCategoryMapping() {
        HashMap<Integer, String> mSubCategoryMapping = new HashMap<>();
        setProductSubCategoryNameMap(mSubCategoryMapping);
    }

    @Override
    public void clearReorderData() {
        SharedPreferences.Editor prefs = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit();
        prefs.remove("pref_reorder_list");
        prefs.commit();

    }

    @Override
    public void clearSearchHistory() {
        application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit()
                .remove("pref_store_zip_search_history")
                .remove("search_history_map")
                .commit();
    }

    @Override
    public CompleteMenuResponse getBestSellerResponse() {
        String bestSellerData = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_best_seller_data", null);
        if (!TextUtils.isEmpty(bestSellerData)) {
            return new GsonBuilder().create().fromJson(bestSellerData, CompleteMenuResponse.class);
        }
        return null;
    }

    @Override
    public int getCartItemsQuantity() {
        return getInt("cart_items_quantity", 0);
    }

    @Override
    public void clearLoyaltyWalletResponse() {
        application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit().remove("getLoayaltyWallet_data")
                .commit();

    }

    @Override
    public void clearSodiumWarningResponse() {
        application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit().remove("pref_warning_response_model")
                .commit();
    }

    @Override
    public void clearTokenExplosionStore() {
        SharedPreferences.Editor prefs = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit();
        prefs.remove("coin_confetti");
        prefs.remove("previous_token_count");
        prefs.remove("previous_cert_count");
        prefs.remove("last_available_cert_count");
        prefs.commit();
    }

    @Override
    public void clearThresholdMessageFlags() {
        SharedPreferences.Editor prefs = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).edit();
        prefs.remove("fifty_token_message");
        prefs.remove("hundred_token_message");
        prefs.remove("zero_token_message_flag");
        prefs.remove("reward_carousel");
        prefs.commit();
    }

    @Override
    public void clearTipsData() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .edit()
                .remove("driver_tip_tab")
                .remove("driver_tip_amount")
                .commit();
    }

    @Override
    public void deleteProductCategoryMapping() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .edit()
                .remove("pref_product_category_mapping")
                .commit();
    }

    @Override
    public String getAWSPreferredRegion() {
        // Falls back to the bundled region when none has been stored
        return getString("pref_aws_preferred_region") != null && !getString("pref_aws_preferred_region").isEmpty()
                ? getString("pref_aws_preferred_region") : application.getString(R.string.aws_preferred_region);
    }

    @Override
    public String getAccountProfileCountry() {
        return application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("profile_country", "");
    }

    @Override
    public String getAccountProfileEmail() {
        return application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("profile_email", "");
    }

    @Override
    public String getAccountProfileFirstName() {
        return application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("profile_first_name", "");
    }

    @Override
    public String getAccountProfileLastName() {
        return application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("profile_last_name", "");
    }

    @Override
    public String getAdobeExperienceCloudID() {
        return getString("experience_Cloud_Id");
    }

    @Override
    public AmpMediaTypeIdMapping getAmpMediaTypeIdMapping() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_mediatype_id_mapping", null);
        if (!StringUtils.isNullOrEmpty(string)) {
            try {
                return new GsonBuilder().create().fromJson(string, AmpMediaTypeIdMapping.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public String getAnalyticsCountry() {
        return getString("analytics_store_country");
    }

    @Override
    public boolean getAnalyticsFlagForOrderConfirmation() {
        return getBoolean("analytics_flag_for_orderconfirmation", false);
    }

    @Override
    public String getAnalyticsLocationId() {
        return getString("analytics_store_id");
    }

    @Override
    public String getAnalyticsOrderStatus() {
        return getString("analytics_orderStatus");
    }

    @Override
    public String getAnalyticsOrderType() {
        return getString("analytics_orderType");
    }

    @Override
    public GameOptInOptOut getAppConfigObjectForGamification() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("gamification_data", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, GameOptInOptOut.class);
        }
        return null;
    }

    @Override
    public String getAuthenticationBrowserPackage() {
        return getString("authentication_browser_package");
    }

    @Override
    public boolean getBeforeCurbside() {
        return getBoolean("before_curbside_status");
    }

    @Override
    public boolean getBeforeCurbsideFullfilmentype() {
        return getBoolean("before_curbside_status");
    }

    @Override
    public BenefitsTitle getBenefitsTitles() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_benefits_titles", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, BenefitsTitle.class);
        }
        return null;
    }

    @Override
    public Bestseller getBestseller() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_bestseller", "");
        if (string != null && !string.isEmpty()) {
            return new GsonBuilder().create().fromJson(string, Bestseller.class);
        }
        return null;
    }

    @Override
    public BottleDepositsIdMapping getBottleDepositMapping() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_bottle_deposit_mapping", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, BottleDepositsIdMapping.class);
        }
        return null;
    }

    @Override
    public BottleDepositPDPDescription getBottleDepositPDPDescription() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_bottle_deposit_desc", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, BottleDepositPDPDescription.class);
        }
        return null;
    }

    @Override
    public BottledDrinksProductIds getBottledDrinksProductIds() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_bottled_drinks_product_ids", null);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new GsonBuilder().create().fromJson(string, BottledDrinksProductIds.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public BreadMapping getBreadMapping() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_bread_mapping", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, BreadMapping.class);
        }
        return null;
    }

    @Override
    public List<String> getBreadTypesName() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_bread_type_name", null);
        if (!TextUtils.isEmpty(string)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            return (List) new GsonBuilder().create().fromJson(string, listType);
        }
        return new ArrayList<>();
    }

    @Override
    public BreakfastCookiesMapping getBreakfastCookiesMapping() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_breakfast_cookie_mapping", null);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new GsonBuilder().create().fromJson(string, BreakfastCookiesMapping.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public List<String> getBuildSizeMapping() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_footlong_build_size_mapping", null);
        if (!TextUtils.isEmpty(string)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            return (List) new GsonBuilder().create().fromJson(string, listType);
        }
        return new ArrayList<>();
    }

    @Override
    public List<String> getBuildTypesName() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_build_type_name", null);
        if (!TextUtils.isEmpty(string)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            return (List) new GsonBuilder().create().fromJson(string, listType);
        }
        return new ArrayList<>();
    }

    @Override
    public CaliforniaLegislation getCaliforniaLegislation() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_california_legislation", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, CaliforniaLegislation.class);
        }
        return null;
    }

    @Override
    public List<String> getCancelledAndVoidedCartIds() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_order_cancelled_voided", null);
        if (!TextUtils.isEmpty(string)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            return (List) new GsonBuilder().create().fromJson(string, listType);
        }
        return new ArrayList<>();
    }

    @Override
    public CardsConfig getCardsConfig() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_cards_config_data", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, CardsConfig.class);
        }
        return null;
    }

    @Override
    public CartClearDefaultTimeInterval getCartClearDefaultTimeInterval() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_clear_cart_default_time_interval", null);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new GsonBuilder().create().fromJson(string, CartClearDefaultTimeInterval.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public CartPageConfigurations getCartConfigData() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_set_cart_curbside_data", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, CartPageConfigurations.class);
        }
        return null;
    }

    @Override
    public String getCartIdAndStoreIdForEvent102(OrderFreshCartSummaryResponse response) {
        // Long cart ids are cut to their first 11 characters
        if (!TextUtils.isEmpty(response.getCartId()) && response.getCartId().length() > 11) {
            return response.getCartId().substring(0, 11) + "|" + getStoreId();
        }
        return response.getCartId() + "|" + getStoreId();
    }

    @Override
    public String getCartIdAndStoreIdForScOpen() {
        if (!TextUtils.isEmpty(getCartSession()) && getCartSession().length() > 12) {
            return getCartSession().substring(0, 11) + "|" + getStoreId();
        }
        return getCartSession() + "|" + getStoreId();
    }

    @Override
    public CartInStock getCartInStockData() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_set_cart_in_stock_data", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, CartInStock.class);
        }
        return null;
    }

    @Override
    public FreshOrderPickupCartBody getCartRequestBody() {
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_cart_request_body", "");
        return new GsonBuilder().create().fromJson(string, FreshOrderPickupCartBody.class);
    }

    @Override
    public OrderFreshCartSummaryResponse getCartResponse() {
        SharedPreferences sp = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String bodyString = "";
        // Despite the variable name, this is Base64 text, not encrypted data.
        String uncryptedData = sp.getString("pref_cart_body", "");
        if (!uncryptedData.isEmpty()) {
            try {
                byte[] decryptedBytes = Base64.decode(uncryptedData, Base64.DEFAULT);
                bodyString = new String(decryptedBytes, StandardCharsets.UTF_8);
            } catch (Exception e) {

            }
        }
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_national_menu_categories",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,CountryMenuCategories.class);
        }
        return new CountryMenuCategories();
    }

    @Override
    public CategoryBadgeConfiguration getCategoryBadgeConfig() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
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
        try {
            String paydiantPromotionJson = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("checkout_rewards_data", null);
            if (!TextUtils.isEmpty(paydiantPromotionJson)) {
                Type listType = new TypeToken<List<PaydiantPromotion>>() {
                }.getType();
                return new GsonBuilder()
                        .addDeserializationExclusionStrategy(new SimpleDateFormatExclusion())
                        .create()
                        .fromJson(paydiantPromotionJson, listType);
            }
        } catch (Exception e) {

        }
        return new ArrayList<>();
    }

    @Override
    public CheeseIdMapping getCheeseIdMapping() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_cheese_id_mapping", null);
        return !TextUtils.isEmpty(json) ? new GsonBuilder().create().fromJson(json, CheeseIdMapping.class) : null;
    }

    @Override
    public CheeseMapping getCheeseMapping() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_cheese_mapping", null);
        return !TextUtils.isEmpty(json) ? new GsonBuilder().create().fromJson(json, CheeseMapping.class) : null;
    }

    @Override
    public String getClientID() {
        return getString("x_client_Token");
    }

    @Override
    public Map<Integer, Double> getComboSelectedItemPrice() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_combo_items_price", null);
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<Map<Integer, Double>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(json, listType);
        }
        return new HashMap<>();
    }

    @Override
    public int getContextualUpsellMappingTimeInterval() {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getInt("contextual_Upsell_Mapping_Time_Interval", 0);
    }

    @Override
    public boolean getContinueBtnClickFlag() {
        return getBoolean("migrated_continue_btn_click", false);
    }

    @Override
    public CookiesMapping getCookiesMapping() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_cookies_mapping", "");
        if (json != null && !json.isEmpty()) {
            return new GsonBuilder().create().fromJson(json, CookiesMapping.class);
        }
        return null;
    }

    @Override
    public CurbsideConfigurationModel getCurbsideConfig() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_curbside_config", null);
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_set_orderconfirmation_curbside_not_selected_data", null);
        if (!TextUtils.isEmpty(json)) {
            return new GsonBuilder().create().fromJson(json, ShowCurbSideNotSelected.class);
        }
        return null;
    }

    @Override
    public ShowCurbSideSelected getCurbsideSelectedData() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_set_orderconfirmation_curbside_selected_data", null);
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_current_delivery_location",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,PostalAddress.class);
        }
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public Set<String> getCurrentInProgressOrders() {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getStringSet("order_pickup_time", new HashSet<>());
    }

    @Override
    public OrderFreshCartSummaryResponse getCurrentOrderDetails() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_current_order_details",null);
        if(!TextUtils.isEmpty(json)){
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_current_order_fulfillment","");
        if(!TextUtils.isEmpty(json)){
            Type listType = new TypeToken<Map<String, String>>(){}.getType();
            return new GsonBuilder().create().fromJson(json,listType);
        }
        return new HashMap<>();
    }

    @Override
    public CustomizerMapping getCustomizerMapping() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_customizer_mapping", null);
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
       return getString("delivery_country_for_toy","US");
    }

    @Override
    public DeliveryFeesNotification getDeliveryFeesNotification() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_delivery_fees_notification",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,DeliveryFeesNotification.class);
        }
        return null;
    }

    @Override
    public DeliveryNearby getDeliveryNearby() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("delivery_nearby", "");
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
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("deluxeName", "");
    }

    @Override
    public String getDeviceFingerPrint() {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_device_finder_print","");
    }

    @Override
    public String getDeviceId() {
        return getString("deviceId");
    }

    @Override
    public DisclaimersForMenuPDP getDisclaimersForMenuPDP() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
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
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getBoolean("fifty_token_message", true);
    }

    @Override
    public boolean getDisplayHundredMessage() {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getBoolean("hundred_token_message", true);
    }

    @Override
    public boolean getDisplayRewardCarousel() {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getBoolean("reward_carousel", true);
    }

    @Override
    public boolean getDoNotShowUpdatePhoneNumberDialog() {
        return getBoolean("pref_do_not_show_update_phone_number_dialog", false);
    }

    @Override
    public ProductIdMapping getDrinksIdMapping() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_drink_id_mapping", null);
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_fevorite_product_categories",null);
        if(!TextUtils.isEmpty(json)){
            Type listType = new TypeToken<Map<Integer, Boolean>>() {}.getType();
            return new GsonBuilder().create().fromJson(json,listType);
        }
        return new HashMap<>();
    }

    @Override
    public int getFeedBackCancelCounter() {
       return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getInt("feedback_cancel_counter",0);
    }

    @Override
    public List<String> getFootLongProMappingBuildIds() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_foot_long_pro_mapping_build_ids", null);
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_fresh_favorites_data", null);
        if (!TextUtils.isEmpty(json)) {
            return new GsonBuilder().create().fromJson(json, FreshFavoriteItem.class);
        }
        return null;
    }

    @Override
    public String getFulfillmentType() {
        return getString("pref_fulfillment_type", "pickup");
    }

    @Override
    public String getFulfillmentTypeForAnalytics() {
        return getString("pref_fulfillment_type_analytics", "n/a");
    }

    @Override
    public String getFullScreenPromoJsonData() {
        return getString("pref_set_full_screen_promo_json_data");
    }

    @Override
    public GenericToyMapping getGenericToyMapping() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_generic_toy_mapping",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json,GenericToyMapping.class);
        }
        return null;
    }

    @Override
    public GetPreferencesResponse getGetPreferencesResponse() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .getString("pref_getpreference_response",null);
        if(!TextUtils.isEmpty(json)){
            return new GsonBuilder().create().fromJson(json, GetPreferencesResponse.class);
        }
        return null;
    }

    @Override
    public GoProDisclamier getGoProDisclaimer() {
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_pro_disclaimer", null);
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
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
        return getStringWithEmptyDefaultValue("pref_guest_culture");
    }

    @Override
    public GuestLookUpResponse getGuestLookUpResponse() {
        try {
            String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("guestlookup_data", null);
            if (!TextUtils.isEmpty(json)) {
                return new GsonBuilder().addDeserializationExclusionStrategy(new SimpleDateFormatExclusion()).create().fromJson(json, GuestLookUpResponse.class);
            }
        }catch (Exception e){
        }
        return null;
    }

    @Override
    public Certificates getGuestLookUpResponseCertificate() {
        try {
            String paydiantCertificateJson = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("certificate_data", null);
            if(!TextUtils.isEmpty(paydiantCertificateJson)){
                return new GsonBuilder()
                        .addDeserializationExclusionStrategy(new SimpleDateFormatExclusion())
                        .create()
                        .fromJson(paydiantCertificateJson, Certificates.class);
            }
        }catch (Exception e){
        }

        return new Certificates();
    }

    @Override
    public List<PaydiantPromotion> getGuestLookUpResponseOffers() {
        try {
            String paydiantPromotionJson = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("offers_data", null);
            if(!TextUtils.isEmpty(paydiantPromotionJson)){
                Type listType = new TypeToken<List<PaydiantPromotion>>(){}.getType();
                return new GsonBuilder()
                        .addDeserializationExclusionStrategy(new SimpleDateFormatExclusion())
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
            String paydiantPointsJson = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("points_data", null);
            if(!TextUtils.isEmpty(paydiantPointsJson)){
                return new GsonBuilder()
                        .addDeserializationExclusionStrategy(new SimpleDateFormatExclusion())
                        .create()
                        .fromJson(paydiantPointsJson, Loyalty.class);
            }
        }catch (Exception e){
        }

        return new Loyalty();
    }

    @Override
    public int getGuestLookupCacheInterval() {
        return getInt("pref_guestlookup_cache_interval_sec",10);
    }

    @Override
    public long getGuestLookupFetchedTimestamp() {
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
        String json = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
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

	@Override
	public String getHotDrinkBuildIdForFI() {
		return getString("pref_set_hot_drink_build_id_fi");
	}

	@Override
	public String getHotDrinkBuildIdForPR() {
		return getString("pref_set_hot_drink_build_id_pr");
	}

	@Override
	public String getHotDrinkBuildIdForUS() {
		// Reads the US key, which has no country suffix, unlike the other hot drink keys.
		return getString("pref_set_hot_drink_build_id");
	}

	@Override
	public String getHotSidesSoupsBuildIdForCA() {
		return getString("pref_set_sides_soups_build_id_ca");
	}

	@Override
	public String getHotSidesSoupsBuildIdForUS() {
		return getString("pref_set_sides_soups_build_id_us");
	}

	@Override
	public HowItWorksConfiguration getHowItWorksConfiguration() {
		String configData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_how_it_works_config",
				null);
		if (!TextUtils.isEmpty(configData)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(configData,
					HowItWorksConfiguration.class);
		} else {
			return null;
		}
	}

	@Override
	public Map<String, String> getIdentityVariablesForMSAL() {
		Map<String, String> savedUser;
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_identity_variable_map", null);
		if (!TextUtils.isEmpty(data)) {
			Type type = new TypeToken<Map<String, String>>() {
			}.getType();
			savedUser = new GsonBuilder().create().fromJson(
					data, type);
		} else
			savedUser = new HashMap<>();
		return savedUser;
	}

	@Override
	public Impressum getImpressum() {
		String configData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_set_impressum_configuration",
				null);
		if (!TextUtils.isEmpty(configData)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(configData,
					Impressum.class);
		} else {
			return null;
		}
	}

	@Override
	public List<InAppNotification> getInAppNotification() {
		List<InAppNotification> inAppNotifications;
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_inAppNotification", null);
		if (!TextUtils.isEmpty(data)) {
			Type type = new TypeToken<List<InAppNotification>>() {
			}.getType();
			inAppNotifications = new GsonBuilder().create().fromJson(
					data, type);
		} else
			inAppNotifications = new ArrayList<>();
		return inAppNotifications;
	}

	@Override
	public int getInitialBrightnessLevel() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("initial_brightness_value", 0);
	}

	@Override
	public int getInitialBrightnessMode() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("initial_brightness_mode", 0);
	}

	@Override
	public boolean getIsDataUpdatedForPreferredPaymentMethodLD() {
		return getBoolean("pref_has_data_updated_for_preferred_payment_method_ld");
	}

	@Override
	public boolean getIsDataUpdatedForRegionLD() {
		return getBoolean("pref_has_data_updated_for_region_ld");
	}

	@Override
	public boolean getIsFromCheckoutToRewards() {
		return getBoolean("pref_is_from_checkout_to_rewards");
	}

	@Override
	public boolean getIsPermissionGranted() {
		return getBoolean("pref_is_permission_granted");
	}

	@Override
	public boolean getIsShopPromoAppliedOnCart() {
		return getBoolean("pref_is_shop_promotion_applied");
	}

	@Override
	public int getLastAvailableCertificateCount() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("last_available_cert_count", -1);
	}

	@Override
	public String getLastOrderStoreId() {
		return getString("last_store_Id");
	}

	@Override
	public String getLastPickupOrderStoreId() {
		return getString("last_pickup_order_store_id", "");
	}

	@Override
	public String getLastPrmomo() {
		return getString("last_promo");
	}

	@Override
	public LatLng getLatLngFromSearchHistory(String address) {
		LocationCache cachedLocation;
		String history = getString("search_history_map");
		cachedLocation = new Gson().fromJson(history, LocationCache.class);
		if (cachedLocation == null) {
			return null;
		}

		// Returns null when "search_history_map" is absent or blank, because Gson then yields a
		// null cache; a missing address key also returns null. The cast assumes the
		// stored map already holds LatLng values, which a plain Gson parse of a generic map field
		// may not give.
		return cachedLocation.getLocations().get(address);
	}

	@Override
	public LaunchScreenModel getLaunchScreenModel() {
		LaunchScreenModel userLocationResponse;
		String userLocation = application.getSharedPreferences(
						"localStorage", Application.MODE_PRIVATE)
				.getString("pref_launch_screen_model", null);
		if (!TextUtils.isEmpty(userLocation)) {

			GsonBuilder gson = new GsonBuilder();
			userLocationResponse = gson.create().fromJson(userLocation,
					LaunchScreenModel.class);
		} else {
			userLocationResponse = null;
		}
		return userLocationResponse;
	}

	@Override
	public LegalCopy getLegalCopyText() {
		LegalCopy legalCopyText;
		String copyData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_delivery_legal_copy_data", null);
		if (!TextUtils.isEmpty(copyData)) {
			GsonBuilder gson = new GsonBuilder();
			legalCopyText = gson.create().fromJson(copyData, LegalCopy.class);
		} else {
			legalCopyText = null;
		}
		return legalCopyText;
	}

	@Override
	public Map<String, Calendar> getLocalNotificationTimeMapping() {
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("local_notification_time_map", null);
		if (!TextUtils.isEmpty(data)) {
			Type type = new TypeToken<Map<String, Calendar>>() {
			}.getType();
			return new GsonBuilder().create().fromJson(data, type);
		} else
			return new HashMap<>();
	}

	@Override
	public LocationBasedDeliveryFeesNotification getLocationBasedDeliveryFeesNotification() {
		String locationbasedDeliveryfeesnotification = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_locationbased_delivery_fees_notification", null);
		if (!TextUtils.isEmpty(locationbasedDeliveryfeesnotification)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(locationbasedDeliveryfeesnotification,
					LocationBasedDeliveryFeesNotification.class);
		} else {
			return null;
		}
	}

	@Override
	public LoyaltyCampaignBox getLoyaltyCampaignBox() {
		LoyaltyCampaignBox loyaltyCampaignResponse;
		String loyaltyCampaignData = application.getSharedPreferences(
						"localStorage", Application.MODE_PRIVATE)
				.getString("pref_loyalty_campaign_box_data", null);
		if (!StringUtils.isNullOrEmpty(loyaltyCampaignData)) {

			GsonBuilder gson = new GsonBuilder();
			loyaltyCampaignResponse = gson.create().fromJson(loyaltyCampaignData,
					LoyaltyCampaignBox.class);
		} else {
			loyaltyCampaignResponse = null;
		}
		return loyaltyCampaignResponse;
	}

	@Override
	public boolean getLoyaltyClaim() {
		return getBoolean("loyalty_claim");
	}

	@Override
	public LoyaltyDisabeleBanner getLoyaltyDisableBannerText() {
		LoyaltyDisabeleBanner loyaltyDisableBanner;
		String loyaltyDisbleBanner = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_loyalty_disable_banner_text", null);
		if (!TextUtils.isEmpty(loyaltyDisbleBanner)) {
			GsonBuilder gson = new GsonBuilder();
			loyaltyDisableBanner = gson.create().fromJson(loyaltyDisbleBanner, LoyaltyDisabeleBanner.class);
		} else {
			loyaltyDisableBanner = null;
		}
		return loyaltyDisableBanner;
	}

	@Override
	public String getLoyaltyGoogleWalletConfigURl() {
		return getString("pref_loyalty_wallet_url");
	}

	@Override
	public LoyaltyWalletResponse getLoyaltyWalletResponse() {
		LoyaltyWalletResponse loyaltyWalletResponse;
		try {
			String loyaltyWalletResponseStr = application.getSharedPreferences(
							"localStorage", Application.MODE_PRIVATE)
					.getString("getLoayaltyWallet_data", null);
			if (!TextUtils.isEmpty(loyaltyWalletResponseStr)) {

				GsonBuilder gson = new GsonBuilder();
				loyaltyWalletResponse = gson.addDeserializationExclusionStrategy(new SimpleDateFormatExclusion()).create().fromJson(loyaltyWalletResponseStr, LoyaltyWalletResponse.class);
			} else {
				loyaltyWalletResponse = null;
			}
		} catch (Exception ex) {
			return null;
		}

		return loyaltyWalletResponse;
	}

	@Override
	public MenuDefaultBuildMapping getMacAndCheeseBuildIdMapping() {
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_set_mac_and_cheese_build_id", "");
		if (!TextUtils.isEmpty(data)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(data,
					MenuDefaultBuildMapping.class);
		} else {
			return null;
		}
	}

	@Override
	public boolean getMakeItMealFlagAnalytics() {
		return getBoolean("pref_makeitmeal_flag");
	}

	@Override
	public MenuMasterProductMapping getMasterProductIdForMacAndCheese() {
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_set_mac_and_cheese_product_id", "");
		if (!TextUtils.isEmpty(data)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(data,
					MenuMasterProductMapping.class);
		} else {
			return null;
		}
	}

	@Override
	public boolean getMayBeLaterBtnClickFlag() {
		return getBoolean("migrated_maybelater_btn_click", false);
	}

	@Override
	public String getMdmId() {
		return getString("mdmid");
	}

	@Override
	public ArrayList<MediaChannelMappingConfiguration.MediaChannelMappingData>
	getMediaChannelIdMappingData() {
		List<MediaChannelMappingConfiguration
				.MediaChannelMappingData> MediaChannelMappingDatas;
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_media_channel_id_mapping", null);
		if (!TextUtils.isEmpty(data)) {
			Type type = new TypeToken<List<MediaChannelMappingConfiguration
					.MediaChannelMappingData>>() {
			}.getType();
			MediaChannelMappingDatas = new GsonBuilder().create().fromJson(
					data, type);
		} else
			MediaChannelMappingDatas = null;
		return (ArrayList<MediaChannelMappingConfiguration
				.MediaChannelMappingData>) MediaChannelMappingDatas;
	}

	@Override
	public MeltMapping getMeltMapping() {
		String configData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_melt_mapping", "");
		if (configData != null && !configData.isEmpty()) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(configData,
					MeltMapping.class);
		} else {
			return null;
		}
	}

	@Override
	public MenuBuildSortOrder getMenuBuildSortOrder() {
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_menu_build_sort_order", null);
		if (!TextUtils.isEmpty(data)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(data,
					MenuBuildSortOrder.class);
		} else {
			return null;
		}
	}

	@Override
	public MenuCategorySorting getMenuCategory() {
		String mapping = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_menu_category_ids", null);
		if (!TextUtils.isEmpty(mapping)) {
			try {
				GsonBuilder gson = new GsonBuilder();
				return gson.create().fromJson(mapping,
						MenuCategorySorting.class);
			} catch (Exception ex) {
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	public MenuDefaultCountryStore getMenuDefaultStoreIds() {
		MenuDefaultCountryStore menuDefaultCountryStore;
		String storeIds = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_menu_default_store", null);
		if (!TextUtils.isEmpty(storeIds)) {
			GsonBuilder gson = new GsonBuilder();
			menuDefaultCountryStore = gson.create().fromJson(storeIds, MenuDefaultCountryStore.class);
		} else {
			menuDefaultCountryStore = new MenuDefaultCountryStore();
		}
		return menuDefaultCountryStore;
	}

	@Override
	public List<LocationMenuCategoryDefinition> getMenuForMappingFavorites() {
		List<LocationMenuCategoryDefinition> mappings;
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_menu_for_favorites", null);
		if (!TextUtils.isEmpty(data)) {
			Type type = new TypeToken<List<LocationMenuCategoryDefinition>>() {
			}.getType();
			mappings = new GsonBuilder().create().fromJson(
					data, type);
		} else
			mappings = new ArrayList<>();
		return mappings;
	}

	@Override
	public Map<String, Map<String, Integer>> getMenuProductCategories() {
		Map<String, Map<String, Integer>> categories;
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_menu_product_categories", null);
		if (!TextUtils.isEmpty(data)) {
			Type type = new TypeToken<Map<String, Map<String, Integer>>>() {
			}.getType();
			categories = new GsonBuilder().create().fromJson(
					data, type);
		} else
			categories = new HashMap<>();
		return categories;
	}

	@Override
	public MiamOptionsToHidden getMiamOptionsToHidden() {
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_miam_options_to_hidden", null);
		if (!TextUtils.isEmpty(data)) {
			MiamOptionsToHidden miamOptionsToHidden;
			try {
				GsonBuilder gson = new GsonBuilder();
				miamOptionsToHidden = gson.create().fromJson(data,
						MiamOptionsToHidden.class);
				return miamOptionsToHidden;
			} catch (Exception e) {
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	public boolean getMigratedUser() {
		return getBoolean("migrated_user_flag", false);
	}

	@Override
	public String getMissingPointsDescription() {
		return getString("rewards_missing_point_descrition");
	}

	@Override
	public String getMsalAuthPolicyId() {
		return getString("pref_policy_id");
	}

	@Override
	public Map<String, ErrorData> getMwErrorMapping() {
		Map<String, ErrorData> errorMapping;
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_mw_error_mapping", null);
		if (!TextUtils.isEmpty(data)) {
			Type type = new TypeToken<Map<String, ErrorData>>() {
			}.getType();
			errorMapping = new GsonBuilder().create().fromJson(
					data, type);
		} else
			errorMapping = new HashMap<>();
		return errorMapping;
	}

	@Override
	public String getNearestLocationId() {
		return getString("store_nearest_location_id");
	}

	@Override
	public NearestLocationResponse getNearestLocationInfo() {
		NearestLocationResponse userLocationResponse;
		String userLocation = application.getSharedPreferences(
				"localStorage", Application.MODE_PRIVATE)
				.getString("store_delivery_data", null);
		if (!TextUtils.isEmpty(userLocation)) {

			GsonBuilder gson = new GsonBuilder();
			userLocationResponse = gson.create().fromJson(userLocation,
					NearestLocationResponse.class);
		} else {
			userLocationResponse = null;
		}
		return userLocationResponse;
	}

	@Override
	public String getNearestLocationQuoteId() {
		return getString("store_nearest_quote_id");
	}

	@Override
	public NewUserRewardsTileAll getNewUserRewardsTile() {
		String data = getString("pref_new_user_rewards_tile");

		if (!StringUtils.isNullOrEmpty(data)) {

			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(data, NewUserRewardsTileAll.class);
		}

		return null;

	}

	@Override
	public boolean getNotificationOptIn() {
		return getBoolean("pref_notification_opt_in", false);
	}

	@Override
	public NutritionAllergenSOT getNutritionAllergenSot() {
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_nutrition_allergen_sot", null);
		if (!TextUtils.isEmpty(data)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(data,
					NutritionAllergenSOT.class);
		} else {
			return null;
		}
	}

	@Override
	public String getNutritionalDisclaimer() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("store_disclaimer", "");
	}

	@Override
	public List<String> getOfferUriList() {
		try {
			String uri = application.getSharedPreferences("localStorage",
					Application.MODE_PRIVATE).getString("offer_uri", null);
			if (!TextUtils.isEmpty(uri)) {
				Type type = new TypeToken<List<String>>() {
				}.getType();
				return new GsonBuilder().addDeserializationExclusionStrategy(new SimpleDateFormatExclusion()).create().fromJson(
						uri, type);
			} else {
				return new ArrayList<>();
			}
		} catch (Exception e) {
			return new ArrayList<>();
		}
	}

	@Override
	public boolean getOneTrustUiVisibilityFlag() {
		return getBoolean("show_onetrust_ui", false);
	}


	@Override
	public List<String> getOrderAgainModifier() {
		List<String> modifiers;
		String modifierList = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_order_again_modifiers", null);

		if (!TextUtils.isEmpty(modifierList)) {
			Type type = new TypeToken<List<String>>() {
			}.getType();
			modifiers = new GsonBuilder().create().fromJson(
					modifierList, type);
		} else
			modifiers = new ArrayList<>();
		return modifiers;
	}

	@Override
	public OrderExtraFeeBannerConfiguration getOrderExtraFeeBannerConfig() {
		String configData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_order_extra_fee_config", null);
		if (!TextUtils.isEmpty(configData)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(configData,
					OrderExtraFeeBannerConfiguration.class);
		} else {
			return null;
		}
	}

	@Override
	public CatalogToken getPartnerToken() {
		CatalogToken partnerDTO;
		String partnerData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("token_data", null);
		if (!TextUtils.isEmpty(partnerData)) {
			GsonBuilder gson = new GsonBuilder();
			partnerDTO = gson.create().fromJson(partnerData,
					CatalogToken.class);
		} else {
			partnerDTO = null;
		}
		return partnerDTO;
	}

	@Override
	public PastaMapping getPastaMapping() {
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_pasta_mapping", null);
		if (!TextUtils.isEmpty(data)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(data,
					PastaMapping.class);
		} else {
			return null;
		}
	}

	@Override
	public String getPayPalExpireDate() {
		String userLocationResponse = getString("pref_paypal_expire_date");
		return userLocationResponse;
	}

	@Override
	public String getPaypalAccountNameForOrder(String orderId) {
		return application.getSharedPreferences("localStorage", Application.MODE_PRIVATE).getString
				("offer_in_cart_" + orderId, "");
	}

	@Override
	public Long getPerformFeedBackDate() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getLong("perform_feedback_date", 0);
	}

	@Override
	public PhoneNumberConfiguration getPhoneNumberConfiguration() {
		String phoneNoConfigData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_set_phone_number_configuration", null);
		if (!TextUtils.isEmpty(phoneNoConfigData)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(phoneNoConfigData,
					PhoneNumberConfiguration.class);
		} else {
			return null;
		}
	}

	@Override
	public int getPhoneNumberPopupFrequency() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("pref_phonenumber_popupfrequnecy", 0);
	}

	@Override
	public int getPlaceOrderCounterForFeedBack() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("feedback_place_order_counter", 0);
	}

	@Override
	public Map<String, Integer> getPosNotified() {
		Map<String, Integer> data;
		String posNotifiedData = application.getSharedPreferences
				("localStorage", Application.MODE_PRIVATE)
				.getString("pref_notified_orderid", null);
		if (!TextUtils.isEmpty(posNotifiedData)) {
			Type type = new TypeToken<Map<String, Integer>>() {
			}.getType();
			data = new GsonBuilder().create().fromJson(
					posNotifiedData, type);
		} else
			data = new HashMap<>();
		return data;
	}

	@Override
	public boolean getPrefContactlessDeliveryToggle() {
		return getBoolean("contactless_delivery_toggle");
	}

	@Override
	public String getPrefDrictionDeliveryInstructions() {
		return getString("delivery_direction_instructions");
	}

	@Override
	public String getPrefDriverTipIndex() {
		// Reads the "driver_tip_amount" value from setPrefDriverTipIndex.
		return getString("driver_tip_amount");

	}

	@Override
	public String getPreferedLanguage() {
		return getString("pref_user_lang");
	}

	@Override
	public int getPreviousCertCount() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("previous_cert_count", 0);
	}

	@Override
	public int getPreviousTokenCount() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("previous_token_count", -1);
	}

	@Override
	public boolean getProductAdded() {
		return getBoolean("isProductAdded");
	}

	@Override
	public ProductBadgeConfiguration getProductBadgeConfig() {
		String configData = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_product_badge_config", null);
		if (!TextUtils.isEmpty(configData)) {
			GsonBuilder gson = new GsonBuilder();
			return gson.create().fromJson(configData,
					ProductBadgeConfiguration.class);
		} else {
			return null;
		}
	}

    @Override
    public Map<String, ProductCategoryMapping> getProductCategoryMapping() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String catMap = preferences.getString("pref_product_category_mapping", null);
        if (!TextUtils.isEmpty(catMap)) {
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
            Type strType = new TypeToken<Map<Integer, String>>() {
            }.getType();
            return new GsonBuilder().create().fromJson(subCatMap, strType);
        }
        return new HashMap<>();
    }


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

    @Override
    public ProfilePreferenceUnavailability getProfilePreferenceUnavailability() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String jsonStr = preferences.getString("pref_profile_preference_unavailability", null);
        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            return new GsonBuilder().create().fromJson(jsonStr, ProfilePreferenceUnavailability.class);
        }
        return null;
    }

    @Override
    public List<String> getPromotionType() {
        String promoType = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("promotion_type", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new GsonBuilder().create().fromJson(promoType, type);
    }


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


    @Override
    public List<OrderFreshCartSummaryResponse.CartItem> getReOrderItemList() {
        String strArray = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("pref_reorder_list", null);
        Type type = new TypeToken<ArrayList<OrderFreshCartSummaryResponse.CartItem>>() {
        }.getType();
        return new GsonBuilder().create().fromJson(strArray, type);
    }


    @Override
    public DeliveryAddressResponse getRecentDeliverySearchResponse() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        String deliveryResponseJson = preferences.getString("pref_recent_delivery_search_address", "");
        if (deliveryResponseJson != null && !deliveryResponseJson.isEmpty()) {
            return new GsonBuilder().create().fromJson(deliveryResponseJson, DeliveryAddressResponse.class);

        }
        return null;
    }


    @Override
    public Long getRefreshTokenExpirationTime() {
        return (getLong("refresh_token_expiration_time", 300000L));
    }


    @Override
    public int getRewardsExpirationYearValue() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        return preferences.getInt("pref_rewards_expiry_date", 0);
    }


    @Override
    public String getSavedOrderTotalAmount() {
        return getString("your_order_total_amount", "");
    }


    @Override
    public int getScreenHeight() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        return preferences.getInt("screen_height", 2208);
    }


    @Override
    public int getScreenWidth() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        return preferences.getInt("screen_width", 1080);
    }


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
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("selected_pickup_time", "");
    }


    @Override
    public String getSelectedPickUpTimeInLoyaltyAcquisition() {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString("selected_pickup_time_loyalty_acquisition", "");
    }


    @Override
    public GetTokenResponse getSession() {
        GetTokenResponse sessionResponse = new GetTokenResponse();

        // Only the access token decides between cache and storage; the refresh token and profile
        // info follow it.
        if (TextUtils.isEmpty(accessToken)) {
            String aesEncryptedAccessToken = getDecryptedSessionToken();
            // A missing or undecryptable access token ends the lookup with null, before the other
            // two values are read.
            if (TextUtils.isEmpty(aesEncryptedAccessToken)) {
                return null;
            }
            sessionResponse.accessToken = aesEncryptedAccessToken;
            sessionResponse.refreshToken = getDecryptedRefreshToken();
            sessionResponse.profileInfo = getDecryptedProfileInfo();
            // Filling the cache here is what lets later calls skip the keystore.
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


    @Override
    public AuthState getState() {
        String aesEncryptedAuthState = getDecryptedAppAuthState();
        if (TextUtils.isEmpty(aesEncryptedAuthState)) {
            return null;
        }
        AuthState authState = null;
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


    @Override
    public List<RoundingRule> getStoreCaloriesRoundingRules() {
        String roundingRulesStr = getString("rounding_rules");
        List<RoundingRule> roundingRulesList = new ArrayList<>();
        if (!TextUtils.isEmpty(roundingRulesStr)) {
            try {
                RoundingRules roundingRules = new GsonBuilder().create().fromJson(roundingRulesStr, RoundingRules.class);
                roundingRulesList = roundingRules.getRoundingRules().calorieRounding.rules;
            } catch (Exception e) {
            }
        }
        return roundingRulesList;
    }


    @Override
    public String getStoreCity() {
        ROStore roStore = getStoreInfo();
        if (roStore != null && roStore.getAddress() != null && roStore.getAddress().getCity() != null) {
            return roStore.getAddress().getCity();
        }
        return "";
    }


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


    @Override
    public String getSubCategoryNameForAnalytics() {
        return getString("pref_subcategory_analytics") != null
                ? getString("pref_subcategory_analytics") : "n/a";
    }


    @Override
    public String getSubCategoryNameForAnalyticsPR() {
        return getString("pref_subcategory_name") != null
                ? getString("pref_subcategory_name") : " ";
    }


    @Override
    public Boolean getSubmitOrderStatus() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        boolean needToSubmitOrder = preferences.getBoolean("pref_submitorder_status", false);
        return needToSubmitOrder;
    }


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


    @Override
    public String getTierLevel() {
        return (getString("pref_tier_level") != null && !getString("pref_tier_level").isEmpty()) ?
                getString("pref_tier_level") : "";
    }


    @Override
    public String getTierLevelForAnalytics() {
        return (getString("pref_tier_level_analytics") != null && !getString("pref_tier_level_analytics").isEmpty()) ?
                getString("pref_tier_level_analytics") : "";
    }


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


    @Override
    public int getUpdatePhoneNumberDialogCount() {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        return preferences.getInt("update_phone_dialog_count", 0);
    }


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


    @Override
    public String getVirtualTerminalID() {
        return !StringUtils.isNullOrEmpty(getString("pref_virtual_terminal_id")) ?
                getString("pref_virtual_terminal_id") : "0";
    }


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


    ///////// Public methods /////////

    @Override
    public WarningResponse getWarningResponseModel() {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        String string = sharedPreferences.getString("pref_warning_response_model", null);
        if (!TextUtils.isEmpty(string)) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            return gsonBuilder.create().fromJson(string, WarningResponse.class);
        } else {
            return null;
        }
    }

    @Override
    public boolean getZeroTokenMessageFlag() {
        return getBoolean("zero_token_message_flag");
    }

    @Override
    public MenuDefaultCountryStore getmenuDefaultCountryStore(){
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        String storeResponse = sharedPreferences.getString("pref_MENUDEFAULTCOUNTRY_STORE", "");
        if(storeResponse != null && !storeResponse.isEmpty()) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            return gsonBuilder.create().fromJson(storeResponse, MenuDefaultCountryStore.class);
        }
        else
            return null;
    }
    @Override
    public PhoneValidationMessage getphoneValidationMessage() {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        String string = sharedPreferences.getString("pref_phone_validation_message", "");
        if(string != null && !string.isEmpty())
        {
            GsonBuilder gsonBuilder = new GsonBuilder();
            return gsonBuilder.create().fromJson(string,PhoneValidationMessage.class);
        }
        return null;
    }


    @Override
    public String getsourcePageTypeComboAnalytics() {
        return getString("pref_sourcepage_type_combo") != null ? getString("pref_sourcepage_type_combo") : "n/a";
    }

    @Override
    public boolean hasClearOrdersForLoggedIn() {
        return getBoolean("set_clear_orders_for_loggedin",true);
    }


    @Override
    public boolean hasCoinConfettiShown() {
        return getBoolean("coin_confetti");
    }

    @Override
    public boolean hasLoggedInFromGuest() {
        return getBoolean("isLoggedInFromGuest", false);
    }

    @Override
    public boolean hasSeenCardWiggle() {
        return getBoolean("promo_wiggle");
    }

    @Override
    public boolean hasSeenCustomizerFtue() {
        return getBoolean("customizer_ftue");
    }

    @SuppressLint("NewApi")
    @Override
    public boolean hasVeggieConfettiShown(String pref_id) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        Set<String> veggieConfettiOrders = sharedPreferences.getStringSet("order_veggie_confetti", new HashSet<>());
        return veggieConfettiOrders.contains(pref_id);
    }

    @Override
    public boolean isAppMigratedToDDD() {
        return getBoolean("isAppMigratedToDDD");
    }

    @Override
    public void isBestSellerClicked(boolean z) {
        setBoolean("pref_best_seller_clicked", z);
    }

    @Override
    public boolean isBiometricPopUpDisplayed() {
        return getBoolean("isBiometricPopUpDisplayed",false);
    }

    @Override
    public int isBiometricRequired() {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        return sharedPreferences.getInt("isBiometricRequired", -1);
    }

    @Override
    public boolean isCountryUpdated() {
        return getBoolean("pref_country_updated_flag",true);
    }

    @Override
    public boolean isDeliveryTabSelected() {
        return getBoolean("delivery_tab_selected", false);
    }

    @Override
    public boolean isDoNotShowExtraPopChecked() {
        return getBoolean("show_extra_popup");
    }

    @Override
    public boolean isDoNotShowMiamPopUpChecked() {
        return getBoolean("show_miam_popup");
    }

    @Override
    public boolean isDoNotShowRedeemRewardsModal() {
        return getBoolean("pref_redeem_rewards_modal_never_shown");
    }

    @Override
    public boolean isDoNotShowSodiumWarningModal() {
        return getBoolean("pref_redeem_sodium_warning_never_shown");
    }

    @Override
    public boolean isEditButtonClick() {
        return getBoolean("edit_click");
    }

    @Override
    public void isEditButtonClicked(boolean status) {
        setBoolean("edit_click", status);
    }


    @Override
    public boolean isEditProfileScreenShown() {
        return getBoolean("pref_is_edit_profile_screen_shown");
    }

    @Override
    public boolean isEmptyCart() {
        return getBoolean("pref_empty_cart");
    }

    @Override
    public boolean isFavList() {
        return getBoolean("pref_has_fav_list");
    }

    @Override
    public boolean isFavoritePromptSuppressed() {
        return getBoolean("fav_prompt");
    }

    @Override
    public boolean isFirstCertificateEarned() {
        return getBoolean("pref_is_first_cert_earned");
    }

    @Override
    public boolean isFreshLaunch() {
        return getBoolean("pref_is_fresh_launch");
    }

    @Override
    public boolean isItemRemoved() {
        return getBoolean("isItemRemoved");
    }

    @Override
    public boolean isLanguageOrCountryChanged() {
      return getBoolean("pref_is_language_or_country_changed");
    }

    @Override
    public boolean isLeaveFeedbackActionTaken() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        return sharedPreferences.getBoolean("is_feedback_action_taken", false);
    }

    @Override
    public boolean isLoggin() {
        return getBoolean("loggin_user");
    }

    @Override
    public boolean isMIAMPopupEnabled() {
        return getBoolean("pref_miam_popup_enabled",true);
    }

    @Override
    public boolean isMigratedToLoyalty() {
        return getBoolean("is_migrated_to_loyalty",false);
    }

    @Override
    public boolean isMigratedToMsal() {
        return getBoolean("is_migrated_to_msal",false);
    }

    @Override
    public void isNewCartIdGenerated(boolean isNewCartIdGenerated) {
        setBoolean("isNewCartId",isNewCartIdGenerated);
    }

    @Override
    public boolean isNewUser() {
        return getBoolean("new_user");
    }

    @Override
    public boolean isOnBoardingFlag() {
        return getBoolean("pref_getpreference_onboardingflag",false);
    }

    @Override
    public boolean isOverlayDismiss() {
        return getBoolean("pref_set_overlay_dismiss_recent_order_again");
    }

    @Override
    public boolean isPayPalRemovedTextShown() {
        return getBoolean("pref_set_paypal_removed_text_shown");
    }

    @Override
    public boolean isPaymentNavigationFromCart() {
        return getBoolean("is_from_cart");
    }

    @Override
    public boolean isPushDeviceTokenUpdated() {
        return getBoolean("pref_is_push_token_updated");
    }

    @Override
    public boolean isRecentOrderBtnShow() {
        return getBoolean("pref_set_recent_order_btn_show");
    }

    @Override
    public Boolean isRegisteredForPush() {
        return getBoolean("push_enabled");
    }

    @Override
    public void isReorderClick(boolean isReorderClicked) {
        setBoolean("isReorderClick", isReorderClicked);
    }

    @Override
    public boolean isSandwitchCustomized() {
        return getBoolean("sandwitch_customized", false);
    }

    @Override
    public boolean isSandwitchEditFlow() {
        return getBoolean("edit_flow", false);
    }

    @Override
    public boolean isShowBagAnimation() {
        return getBoolean("showBagAnimation",false);
    }

    @Override
    public boolean isSmsOptionEnabled() {
        return getBoolean("pref_set_sms_showoption_enabled");
    }

    @Override
    public boolean isUpdateClick() {
        return getBoolean("isUpdateClicked", false);
    }

    @Override
    public boolean isVanityCodeEnabled() {
        return getBoolean("pref_set_vanity_code_enabled");
    }

    @Override
    public String productGroupName() {
        return getString("prod_group_name");
    }

    @Override
    public void removeEncryptionKeyForApiLessThanM() {
        SharedPreferences.Editor editor = application
                .getSharedPreferences("localStorage", MODE_PRIVATE).edit();
        editor.remove("encryptionKeyApiLessThanM");
        editor.commit();
    }

    @Override
    public void removeNonEncryptedData() {
        clearSessionVaraiables();
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Each plain-text value is stored again under its encrypted key and the plain one is dropped
        String key = "sessionToken";
        // Only keys that exist are migrated; a second run finds none and commits no changes.
        if (sharedPreferences.contains(key)) {
            // getString reads the committed value, which is unaffected by the changes still
            // pending on this editor.
            String sessionTokenEncrypted = getEncryptedData(getString(key));
            editor.putString("sessionTokenEncrypted", sessionTokenEncrypted);
            editor.remove(key);
        }

        key = "refreshToken";
        if (sharedPreferences.contains(key)) {
            String refreshTokenEncrypted = getEncryptedData(getString(key));
            editor.putString("refreshTokenEncrypted", refreshTokenEncrypted);
            editor.remove(key);
        }

        key = "profileInfo";
        if (sharedPreferences.contains(key)) {
            String profileInfoEncrypted = getEncryptedData(getString(key));
            editor.putString("profileInfoEncrypted", profileInfoEncrypted);
            editor.remove(key);
        }

        key = "authState";
        if (sharedPreferences.contains(key)) {
            String authStateEncrypted = getEncryptedData(getString(key));
            editor.putString("authStateEncrypted", authStateEncrypted);
            editor.remove(key);
        }
        editor.commit();
    }

    @Override
    public void removePaypalAccountNameForOrder(String orderId) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        if (sharedPreferences.contains("offer_in_cart_" + orderId)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("offer_in_cart_" + orderId);
            editor.commit();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void removePickupTime(String pos) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        Set<String> favPickupTimeSet = preferences.getStringSet("order_pickup_time", new HashSet<>());
        favPickupTimeSet.remove(pos);
        preferences.edit().remove(pos).putStringSet("order_pickup_time", favPickupTimeSet).commit();
    }

    @Override
    public void saveAccountProfile(GetAccountResponse data) {
        if (StoreFinderActivity.isCurbsidePickupFilterSelectedFlag) {
            // Derive the preferred language and the country from the system locale
            Locale temp = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            String languageCode = temp.getLanguage();
            String countryCode = temp.getCountry();
            String preferedLanguage;
            if (languageCode.equalsIgnoreCase("fr") && countryCode.equalsIgnoreCase("CA")) {

                preferedLanguage = "fr-CA";

            } else if (languageCode.equalsIgnoreCase("en") && countryCode.equalsIgnoreCase("CA")) {
                preferedLanguage = "en-CA";
            } else {
                preferedLanguage = "en-US";
            }
            // Also raises the language-or-country-changed flag through setPreferedLanguage.
            setPreferedLanguage(preferedLanguage);
            setAccountProfileCountry(countryCode);
            data.country = countryCode;

            List<Preferences> langcountryList = data.preferences;

            if (langcountryList != null && !langcountryList.isEmpty()) {
                for (Preferences prefsList : data.preferences) {

                    if (prefsList != null) {
                        if ((prefsList.prefType != null) && (prefsList.prefType.equalsIgnoreCase("language"))) {
                            prefsList.setPrefValue(preferedLanguage);
                        }
                    }
                }
            }
            // Stored with setString, so the write is applied asynchronously.
            setString("prefs_account_response", new Gson().toJson(data));
            // Resetting the flag makes the next call take the plain save path.
            StoreFinderActivity.isCurbsidePickupFilterSelectedFlag = false;
        } else {
            setString("prefs_account_response", new Gson().toJson(data));
        }
    }

    @Override
    public void saveBeforeCurbside(boolean curbside) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("before_curbside_status", curbside).commit();
    }

    @Override
    public void saveBeforeCurbsideFullfilmentype(boolean curbside) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("before_curbside_status", curbside).commit();
    }


    /**
     * Stores the ids of cancelled and voided carts.
     */
    @Override
    public void saveCancelledAndVoidedCartIds(List<String>  cartids) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        // A null list stores null, which removes the key; the getter then returns an empty list.
        sharedPreferences.edit().putString("pref_order_cancelled_voided", cartids == null ? null : new GsonBuilder().create().toJson(cartids)).commit();
    }

    @Override
    public void saveCurrentDeliveryAddress(PostalAddress postalAddress) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        // A null address removes the entry, so getCurrentDeliveryAddress returns null.
        sharedPreferences.edit().putString("pref_current_delivery_location", postalAddress == null ? null : new GsonBuilder().create().toJson(postalAddress)).commit();
    }

    @Override
    public void saveDefaultPaymentMethod(String paymentMethodName) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_default_payment", paymentMethodName).commit();
    }

    @Override
    public void saveFulfillmentType(String fulfillmentType) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_fulfillment_type", fulfillmentType).commit();
    }

    @Override
    public void saveFulfillmentTypeForAnalytics(String fulfillmentType) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_fulfillment_type_analytics", fulfillmentType).commit();
    }

    @Override
    public void saveIsDeliveryTabSelected(boolean b) {
        setBoolean("delivery_tab_selected",b);
    }

    @Override
    public void saveOrderTotalAmount(String orderTotalAmount) {
        setString("your_order_total_amount", orderTotalAmount);
    }

    @Override
    public void savePartnerTokenForCatalog(CatalogToken data) {
        SharedPreferences prefs = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("access_token", data.getAccessToken())
                .putInt("expires_in", data.getExpiresIn())
                .putInt("ext_expires_in", data.getExtExpiresIn())
                .putString("token_type", data.getTokenType())
                .putString("token_data", new GsonBuilder().create().toJson(data))
                .commit();
    }

    @Override
    public void savePublicIp(String publicIP) {
        setString("pref_public_ip", publicIP);
    }

    @Override
    public void saveRecentDeliverySearchResponse(DeliveryAddressResponse recentDeliverySearchResponse) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_recent_delivery_search_address", recentDeliverySearchResponse == null ? null : new GsonBuilder().create().toJson(recentDeliverySearchResponse)).commit();
    }

    @Override
    public void saveSearchHistory(String address, LatLng latLng) {
        Gson gson = new Gson();
        String jsonLatLng = getString("search_history_map");
        gson.fromJson(jsonLatLng, LocationCache.class);
        LocationCache model;
        if (TextUtils.isEmpty(jsonLatLng)) {
            model = new LocationCache();
        } else {
            model = gson.fromJson(jsonLatLng, LocationCache.class);
        }
        HashMap<String, LatLng> locations = model.getLocations();
        // Covers a cache parsed from JSON that had no locations field.
        if (locations == null) {
            locations = new HashMap<>();
        }
        locations.put(address, latLng);
        model.setLocations(locations);
        setString("search_history_map", gson.toJson(model));
    }

    @Override
    public void seBottleDepositPDPDescription(BottleDepositPDPDescription bottleDepositPDPDescription) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_bottle_deposit_desc", bottleDepositPDPDescription == null ? null : new GsonBuilder().create().toJson(bottleDepositPDPDescription)).commit();
    }

    @Override
    public void setAWSPreferredRegion(String data) {
        setString("pref_aws_preferred_region", data);
    }

    @Override
    public void setAccountProfileCountry(String data) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("profile_country", data).commit();

    }

    @Override
    public void setAccountProfileEmail(String data) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("profile_email", data).commit();
    }

    @Override
    public void setAccountProfileFirstName(String data) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("profile_first_name", data).commit();
    }

    @Override
    public void setAccountProfileLastName(String data) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("profile_last_name", data).commit();
    }

    @Override
    public void setAdobeExperienceCloudID(String cloudId) {
        setString("experience_Cloud_Id",cloudId);
    }

    @Override
    public void setAmpMediaTypeIdMapping(AmpMediaTypeIdMapping ampMediaTypeIdMapping) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_mediatype_id_mapping", ampMediaTypeIdMapping == null ? null : new GsonBuilder().create().toJson(ampMediaTypeIdMapping)).commit();
    }

    @Override
    public void setAnalyticsData(String orderStoreID, String storeCountry, String orderType, String orderStatus) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("analytics_store_id", orderStoreID).putString("analytics_store_country", storeCountry)
                .putString("analytics_orderType", orderType).putString("analytics_orderStatus", orderStatus).commit();
    }

    @Override
    public void setAnalyticsFlagForOrderConfirmation(boolean flag) {
        setBoolean("analytics_flag_for_orderconfirmation", flag);
    }

    @Override
    public void setAppConfigObjectForGamification(GameOptInOptOut optInOpt) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("gamification_data", optInOpt == null ? null : new GsonBuilder().create().toJson(optInOpt)).commit();
    }


    @Override
    public void setAuthenticationBrowserPackage(String data) {
        setString("authentication_browser_package", data);
    }

    @Override
    public void setBenefitsTitles(BenefitsTitle benefitsTitles) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_benefits_titles", benefitsTitles == null ? null : new GsonBuilder().create().toJson(benefitsTitles)).commit();
    }

    @Override
    public void setBestSellerData(Bestseller mBestsellerStorage) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_bestseller", mBestsellerStorage == null ? null : new GsonBuilder().create().toJson(mBestsellerStorage)).commit();
    }

    @Override
    public void setBestSellerResponse(CompleteMenuResponse response) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        preferences.edit().putString("pref_best_seller_data", response == null ? null : new GsonBuilder().create().toJson(response)).commit();
    }

    @Override
    public void setBiometricPopUpDisplayed(boolean isDisplayed) {
        setBoolean("isBiometricPopUpDisplayed",isDisplayed);
    }

    @Override
    public void setBiometricRequired(int configStatus) {
        setInt("isBiometricRequired",configStatus);
    }

    @Override
    public void setBottleDepositMapping(BottleDepositsIdMapping bottleDepositsIdMapping) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_bottle_deposit_mapping", bottleDepositsIdMapping == null ? null : new GsonBuilder().create().toJson(bottleDepositsIdMapping)).commit();
    }

    @Override
    public void setBottledDrinksProductIds(BottledDrinksProductIds bottledDrinksProductIds) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_bottled_drinks_product_ids", bottledDrinksProductIds == null ? null : new GsonBuilder().create().toJson(bottledDrinksProductIds)).apply();
    }

    @Override
    public void setBreadMapping(BreadMapping breadMapping) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_bread_mapping", breadMapping == null ? null : new GsonBuilder().create().toJson(breadMapping)).commit();
    }

    @Override
    public void setBreadTypeNames(List<String> breadTypeNames) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_bread_type_name", breadTypeNames == null ? null : new GsonBuilder().create().toJson(breadTypeNames)).commit();
    }

    @Override
    public void setBreakfastCookiesMapping(BreakfastCookiesMapping breakfastCookiesMapping) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_breakfast_cookie_mapping", breakfastCookiesMapping == null ? null : new GsonBuilder().create().toJson(breakfastCookiesMapping)).commit();
    }

    @Override
    public void setBuildSizeMapping(List<String> buildSizes) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_footlong_build_size_mapping", buildSizes == null ? null : new GsonBuilder().create().toJson(buildSizes)).commit();
    }

    @Override
    public void setBuildTypesName(List<String> buildTypesName) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        sharedPreferences.edit().putString("pref_build_type_name", buildTypesName == null ? null : new GsonBuilder().create().toJson(buildTypesName)).commit();
    }

    @Override
    public void setCartSession(String cartSession) {
        setString("cart_session", cartSession);
        setHasItemInCart(false);
    }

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
        // Written with commit; getCartItemsQuantity reads it back.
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

    @Override
    public void setGetPrefeenceResponse(GetPreferencesResponse getPreferencesResponse) {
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

    @Override
    public void setCurrentOrdersFulfilmentType(Map<String, String> productList) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putString("pref_current_order_fulfillment", productList == null ? "" : new GsonBuilder()
                        .create().toJson(productList))
                .commit();
    }

    @SuppressLint("NewApi")
    @Override
    public void setCurrentPickupTime(String orderId, String pickupTime) {
        Set<String> order_pickup_time_set = application.getSharedPreferences("localStorage", Application.MODE_PRIVATE).getStringSet("order_pickup_time", new HashSet<>());
        order_pickup_time_set.add(orderId);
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

    @Override
    public void setGuestLookUpResponse(GuestLookUpResponse guestLookUpResponse) {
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

    @Override
    public void setCartResponse(OrderFreshCartSummaryResponse cartResponse) {
        String encodedCart = "";
        if (cartResponse != null) {
            try {
                // JSON of the cart, Base64-encoded with all whitespace removed
                encodedCart = Base64.encodeToString(new GsonBuilder().create().toJson(cartResponse).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\\s", "");
            } catch (Exception ignored) {
                // on failure an empty string is stored
            }
        }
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

    @Override
    public void setGuestLookupCacheInterval(int seconds) {
        setInt("pref_guestlookup_cache_interval_sec", seconds);
    }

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

    @SuppressLint("NewApi")
    @Override
    public void setCurrentInProgressOrders(Set<String> orderIds) {
        application.getSharedPreferences("localStorage", Application.MODE_PRIVATE)
                .edit()
                .putStringSet("order_pickup_time", orderIds)
                .commit();
    }

    @Override
    public void setEmailOptStatus(boolean isEmailOpt) {
        setBoolean("isEmailOpt", isEmailOpt);
    }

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

    @Override
    public void setDoNotShowRedeemRewardsModal() {
        setBoolean("pref_redeem_rewards_modal_never_shown", true);
    }

    @Override
    public void setEditProfileScreenShown(boolean isFTUEDialogShown) {
        setBoolean("pref_is_edit_profile_screen_shown", isFTUEDialogShown);
    }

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

    @Override
    public void setLocationBasedDeliveryFeesNotification(LocationBasedDeliveryFeesNotification locationBasedDeliveryFeesNotification){
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = locationBasedDeliveryFeesNotification == null ? null : new GsonBuilder().create().toJson(locationBasedDeliveryFeesNotification);
        editor.putString("pref_locationbased_delivery_fees_notification", json).commit();
    }

    @Override
    public void setIsCountryUpdated(boolean isCountryUpdated) {
        setBoolean("pref_country_updated_flag", isCountryUpdated);
        setIsLanguageOrCountryChanged(true);
    }

    @Override
    public void setIsSandwitchCustomized(boolean isSandwitchCustomized) {
        setBoolean("sandwitch_customized", isSandwitchCustomized);
    }

    @Override
    public void setOfferUriList(List<String> offerUriList) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = offerUriList == null ? null : new GsonBuilder().create().toJson(offerUriList);
        editor.putString("offer_uri", json).commit();
    }

    @Override
    public void setIsPayPalRemovedTextShown(boolean isPayPalRemovedTextShown) {
        setBoolean("pref_set_paypal_removed_text_shown", isPayPalRemovedTextShown);
    }

    @Override
    public void setIsSandwitchEditFlow(boolean isEditFlow) {
        setBoolean("edit_flow", isEditFlow);
    }

    @Override
    public void setPaypalAccountNameForOrder(String paymentMethodId, String value) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("offer_in_cart_" + paymentMethodId, value);
        editor.commit();
    }

    @Override
    public void setPhoneValidationMessage(PhoneValidationMessage phoneValidationMessage) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = phoneValidationMessage == null ? null : new GsonBuilder().create().toJson(phoneValidationMessage);
        editor.putString("pref_phone_validation_message", json).commit();
    }

    @Override
    public void setPhoneNumberPopupFrequency(int phoneNumberPopupFrequency) {
        setInt("pref_phonenumber_popupfrequnecy", phoneNumberPopupFrequency);
    }

    @Override
    public void setIsFromCheckoutToRewards(boolean isFromCheckoutToRewards) {
        setBoolean("pref_is_from_checkout_to_rewards", isFromCheckoutToRewards);
    }

    @Override
    public void setPosNotified(Map<String, Integer> posNotifiedOrderIds) {
        SharedPreferences localStore = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor localStoreEditor = localStore.edit();

        String json = posNotifiedOrderIds == null ? null : new GsonBuilder().create().toJson(posNotifiedOrderIds);

        localStoreEditor.putString("pref_notified_orderid", json).commit();
    }

    @Override
    public void setIsFeedbackActionTaken(boolean isFeedbackActionTaken) {
        setBoolean("is_feedback_action_taken", isFeedbackActionTaken);
    }

    @Override
    public void setIsRecentOrderBtnShow(boolean isRecentOrderBtnShow) {
        setBoolean("pref_set_recent_order_btn_show", isRecentOrderBtnShow);
    }

    @Override
    public void setNutritionAllergenSOT(NutritionAllergenSOT nutritionAllergenSOT) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = nutritionAllergenSOT == null ? null : new GsonBuilder().create().toJson(nutritionAllergenSOT);
        editor.putString("pref_nutrition_allergen_sot", json).commit();
    }

    @Override
    public void setIsPermissionGranted(boolean isPermissionGranted) {
        setBoolean("pref_is_permission_granted", isPermissionGranted);
    }

    @Override
    public void setIsDataUpdatedForRegionLD(boolean isDataNeedsUpdateForRegionLD) {
        setBoolean("pref_has_data_updated_for_region_ld", isDataNeedsUpdateForRegionLD);
    }

    @Override
    public void setIsOnBoardingFlag(boolean isOnboardingFlag) {
        setBoolean("pref_getpreference_onboardingflag", isOnboardingFlag);
    }

    @Override
    public void setMwErrorMapping(Map<String, ErrorData> errorDataMap) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = errorDataMap == null ? null : new GsonBuilder().create().toJson(errorDataMap);
        editor.putString("pref_mw_error_mapping", json).commit();
    }

    @Override
    public void setIsShopPromoAppliedOnCart(boolean isPromoApplied) {
        setBoolean("pref_is_shop_promotion_applied", isPromoApplied);
    }

    @Override
    public void setIsEmptyCart(boolean isEmptyCart) {
        setBoolean("pref_empty_cart", isEmptyCart);
    }

    @Override
    public void setMeltMapping(MeltMapping mapping) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = mapping == null ? null : new GsonBuilder().create().toJson(mapping);
        editor.putString("pref_melt_mapping", json).commit();
    }

    @Override
    public void setMenuBuildSortOrder(MenuBuildSortOrder menuBuildSortOrder) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = menuBuildSortOrder == null ? null : new GsonBuilder().create().toJson(menuBuildSortOrder);
        editor.putString("pref_menu_build_sort_order", json).commit();
    }

    @Override
    public void setPaymentNavigationFromCart(boolean isFromCart) {
        setBoolean("is_from_cart", isFromCart);
    }

    @Override
    public void setMakeItMealFlagAnalytics(boolean isMakeItMeal) {
        setBoolean("pref_makeitmeal_flag", isMakeItMeal);
    }

    @Override
    public void setInAppNotification(List<InAppNotification> inAppNotifications) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = inAppNotifications == null ? null : new GsonBuilder().create().toJson(inAppNotifications);
        editor.putString("pref_inAppNotification", json).commit();
    }

    @Override
    public void setProductCategoryMapping(Map<String, ProductCategoryMapping> productCategoryMapping) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = productCategoryMapping == null ? null : new GsonBuilder().create().toJson(productCategoryMapping);
        editor.putString("pref_product_category_mapping", json).commit();
    }

    @Override
    public void setLastOrderStoreId(String storeId) {
        setString("last_store_Id", storeId);
    }

    @Override
    public void setMenuProductCategories(Map<String, Map<String, Integer>> menuProductCategories) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = menuProductCategories == null ? null : new GsonBuilder().create().toJson(menuProductCategories);
        editor.putString("pref_menu_product_categories", json).commit();
    }

    @Override
    public void setMdmId(String mdmId) {
        setString("mdmid", mdmId);
    }

    @Override
    public void setLoyaltyWalletResponse(LoyaltyWalletResponse loyaltyWalletData) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = loyaltyWalletData == null ? null : new GsonBuilder().create().toJson(loyaltyWalletData);
        editor.putString("getLoayaltyWallet_data", json).commit();
    }

    @Override
    public void setMigratedToLoyalty(boolean isMigrated) {
        setBoolean("is_migrated_to_loyalty", isMigrated);
    }

    @Override
    public void setMenuCategory(MenuCategorySorting sortedMenuCategories) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = sortedMenuCategories == null ? null : new GsonBuilder().create().toJson(sortedMenuCategories);
        editor.putString("pref_menu_category_ids", json).commit();
    }

    @Override
    public void setLastAvailableCertificateCount(int lastAvailableCertCount) {
        setInt("last_available_cert_count", lastAvailableCertCount);
    }

    @Override
    public void setIsDataUpdatedForPreferredPaymentLD(boolean isDataUpdated) {
        setBoolean("pref_has_data_updated_for_preferred_payment_method_ld", isDataUpdated);
    }

    @Override
    public void setMayBeLaterBtnClickFlag(boolean isMayBeLaterBtnClickFlag) {
        setBoolean("migrated_maybelater_btn_click", isMayBeLaterBtnClickFlag);
    }

    @Override
    public void setIsOverlayDismiss(boolean isOverlayDismiss) {
        setBoolean("pref_set_overlay_dismiss_recent_order_again", isOverlayDismiss);
    }

    @Override
    public void setLoyaltyCampaignBox(LoyaltyCampaignBox loyaltyCampaignBox) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = loyaltyCampaignBox == null ? null : new GsonBuilder().create().toJson(loyaltyCampaignBox);
        editor.putString("pref_loyalty_campaign_box_data", json).commit();
    }

    @Override
    public void setPerformFeedBackDate(Long date) {
        setLong("perform_feedback_date", date);
    }

    @Override
    public void setPrefDriverTipIndex(String index) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("driver_tip_amount", index).commit();
    }

    @Override
    public void setIsLanguageOrCountryChanged(boolean isLanguageOrCountryChanged) {
        setBoolean("pref_is_language_or_country_changed", isLanguageOrCountryChanged);
    }

    @Override
    public void setProductSubCategoryNameMap(Map<Integer, String> productNameMap) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = productNameMap == null ? null : new GsonBuilder().create().toJson(productNameMap);
        editor.putString("pref_product_sub_categories", json).commit();
    }

    @Override
    public void setNewUser(boolean isNewUser) {
        setBoolean("new_user", isNewUser);
    }

    @Override
    public void setLegalCopyText(LegalCopy legalCopyText) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = legalCopyText == null ? null : new GsonBuilder().create().toJson(legalCopyText);
        editor.putString("pref_delivery_legal_copy_data", json).commit();
    }

    @Override
    public void setProfilePreferenceUnavailability(ProfilePreferenceUnavailability profilePreferenceUnavailability) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = profilePreferenceUnavailability==null ? null : new GsonBuilder().create().toJson(profilePreferenceUnavailability);
        editor.putString("pref_profile_preference_unavailability", json).commit();
    }

    @Override
    public void setNotificationOptIn(boolean isNotificationOptIn) {
        setBoolean("pref_notification_opt_in", isNotificationOptIn);
    }

    @Override
    public void setMenuForMappingFavorites(List<LocationMenuCategoryDefinition> menuForMappingFavorites) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = menuForMappingFavorites == null ? null : new GsonBuilder().create().toJson(menuForMappingFavorites);
        editor.putString("pref_menu_for_favorites", json).commit();
    }

    @Override
    public void setNewUserRewardsTile(NewUserRewardsTileAll newUserRewardsTileAll) {
        setString("pref_new_user_rewards_tile", newUserRewardsTileAll == null ? null : new GsonBuilder().create().toJson(newUserRewardsTileAll));
    }

    @Override
    public void setLaunchScreenModel(LaunchScreenModel launchScreenModel) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = launchScreenModel == null ? null : new GsonBuilder().create().toJson(launchScreenModel);
        editor.putString("pref_launch_screen_model", json).commit();
    }

    @Override
    public void setMsalAuthPolicyId(String policyId) {
        setString("pref_policy_id", policyId);
    }

    @Override
    public void setMigratedToMsal(boolean isMsal) {
        setBoolean("is_migrated_to_msal", isMsal);
    }

    @Override
    public void setProductGroupName(String groupName) {
        setString("prod_group_name", groupName);
    }

    @Override
    public void setPlaceOrderCounterForFeedBack(int feedBackCounter) {
        setInt("feedback_place_order_counter", feedBackCounter);
    }

    @Override
    public void setLastPickupOrderStoreId(String storeIdPickupOrder) {
        setString("last_pickup_order_store_id", storeIdPickupOrder);
    }

    @Override
    public void setOrderAgainModifier(List<String> savoryModifier) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = savoryModifier == null ? null : new GsonBuilder().create().toJson(savoryModifier);
        editor.putString("pref_order_again_modifiers", json).commit();
    }

    @Override
    public void setLoyaltyDisableBannerText(LoyaltyDisabeleBanner loyaltyDisabeleBanner) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = (loyaltyDisabeleBanner == null ? null : new GsonBuilder().create().toJson(loyaltyDisabeleBanner));
        editor.putString("pref_loyalty_disable_banner_text", json).commit();
    }

    @Override
    public void setProductBadgeConfig(ProductBadgeConfiguration productBadgeConfig) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = (productBadgeConfig == null ? null : new GsonBuilder().create().toJson(productBadgeConfig));
        editor.putString("pref_product_badge_config", json).commit();
    }

    @Override
    public void setLoggedInFromGuest(boolean isLoggedInFromGuest) {
        setBoolean("isLoggedInFromGuest", isLoggedInFromGuest);
    }

    @Override
    public void setIsFreshLaunch(boolean isFreshLaunch) {
        setBoolean("pref_is_fresh_launch", isFreshLaunch);
    }

    @Override
    public void setIdentityVariablesForMSAL(Map<String, String> identityVariablesMap) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = identityVariablesMap == null ? null : new GsonBuilder().create().toJson(identityVariablesMap);
        editor.putString("pref_identity_variable_map", json).apply();
    }

    @Override
    public void setImpressum(Impressum impressum) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = impressum == null ? null : new GsonBuilder().create().toJson(impressum);
        editor.putString("pref_set_impressum_configuration", json).commit();
    }

    @Override
    public void setPhoneNumberConfiguration(PhoneNumberConfiguration phoneNumberConfiguration) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = phoneNumberConfiguration == null ? null : new GsonBuilder().create().toJson(phoneNumberConfiguration);
        editor.putString("pref_set_phone_number_configuration", json).commit();
    }

    @Override
    public void setMigratedUser(boolean isMigrated) {
        setBoolean("migrated_user_flag", isMigrated);
    }

    @Override
    public void setProductNameDrinkAndSides(String drinkAndSideProductName) {
        setString("store_drink_side_product_name", drinkAndSideProductName);
    }

    @Override
    public void setPayPalExpireDate(String payPalExpireDate) {
        setString("pref_paypal_expire_date", payPalExpireDate);
    }

    @Override
    @SuppressLint("NewApi")
    public void setMIAMModelStatus(String miamModelStatus) {
        // Only a non-empty status is stored; "on" enables the popup
        if (miamModelStatus != null && !miamModelStatus.isEmpty()) {
            // The comparison ignores case, so "ON" and "on" enable the popup, while "off" or any
            // other text disables it.
            boolean isMiamPopupEnabled = miamModelStatus.equalsIgnoreCase("on");
            setBoolean("pref_miam_popup_enabled", isMiamPopupEnabled);
        }
    }

    @Override
    public void setMenuDefaultCountryStore(MenuDefaultCountryStore menuDefaultCountryStore) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pref_MENUDEFAULTCOUNTRY_STORE",
                menuDefaultCountryStore == null ? null : new GsonBuilder().create().toJson(menuDefaultCountryStore));
        editor.commit();
    }

    @Override
    public void setProductFiltering(ProductFiltering productFiltering) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = (productFiltering == null ? null : new GsonBuilder().create().toJson(productFiltering));
        editor.putString("pref_productfiltering_ids", json).commit();
    }

    @Override
    public void setMissingPointsDesc(String missingPointsDesc) {
        setString("rewards_missing_point_descrition", missingPointsDesc);
    }

    @Override
    public void setMenuDefaultStoreIds(MenuDefaultCountryStore menuDefaultStoreIds) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = menuDefaultStoreIds == null ? null : new GsonBuilder().create().toJson(menuDefaultStoreIds);
        editor.putString("pref_menu_default_store", json).commit();
    }

    @Override
    public void setItemRemoved(boolean removeItem) {
        setBoolean("isItemRemoved", removeItem);
    }

    @Override
    public void setLastPromo(String lastPromo) {
        setString("last_promo", lastPromo);
    }

    @Override
    public void setPreviousCertCount(int previousCertCount) {
        setInt("previous_cert_count", previousCertCount);
    }

    @Override
    public void setInitialBrightnessMode(int mode) {
        setInt("initial_brightness_mode", mode);
    }

    @Override
    public void setInitialBrightnessLevel(int brightness) {
        setInt("initial_brightness_value", brightness);
    }

    @Override
    public void setPrefDrictionDeliveryInstructions(String deliveryInstructions) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("delivery_direction_instructions", deliveryInstructions).commit();
    }

    @Override
    public void setPrefContactlessDeliveryToggle(boolean isEnabled) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("contactless_delivery_toggle", isEnabled).commit();
    }

    @Override
    public void setNearestLocationId(String locationId) {
        setString("store_nearest_location_id", locationId);
    }

    @Override
    public void setNearestLocationInfo(NearestLocationResponse nearestLocationResponse) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorNew = pref.edit();
        editorNew.putString("store_nearest_location_id", nearestLocationResponse.getPickupLocationId())
                .putString("store_nearest_quote_id", nearestLocationResponse.getQuoteId())
                .putString("store_delivery_address1", nearestLocationResponse.getDeliveryAddress().getStreetAddressLine1())
                .putString("store_delivery_address2", nearestLocationResponse.getDeliveryAddress().getStreetAddressLine2())
                .putString("store_delivery_zip", nearestLocationResponse.getDeliveryAddress().getZip())
                .putString("store_delivery_state", nearestLocationResponse.getDeliveryAddress().getState())
                .putString("store_delivery_city", nearestLocationResponse.getDeliveryAddress().getCity())
                .putString("store_delivery_country", nearestLocationResponse.getDeliveryAddress().getCountry())
                .putString("store_delivery_address", new GsonBuilder().create().toJson(nearestLocationResponse.getDeliveryAddress()))
                .putString("store_delivery_data", new GsonBuilder().create().toJson(nearestLocationResponse))
                .commit();
    }

    @Override
    public void setPastaMapping(PastaMapping pastaMapping) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = pastaMapping == null ? null : new GsonBuilder().create().toJson(pastaMapping);
        editor.putString("pref_pasta_mapping", json).commit();
    }

    @Override
    public void setPreviousTokenCount(int previousTokenCount) {
        setInt("previous_token_count", previousTokenCount);
    }

    @Override
    public void setLastOrderFavoriteDismissed() {
        setBoolean("lastOrderFavorite", true);
    }

    @Override
    public void setLocalNotificationTimeMapping(Map<String, Calendar> scheduledTimes) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new GsonBuilder().create();
        String json = scheduledTimes == null ? null : gson.toJson(scheduledTimes);
        editor.putString("local_notification_time_map", json).commit();
    }

    @Override
    public void setNutritionalDisclaimer(String nutritionalDisclaimer) {
        // Written only when it differs from the stored disclaimer
        if (!nutritionalDisclaimer.equals(getNutritionalDisclaimer())) {
            SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("store_disclaimer", nutritionalDisclaimer).commit();
        }
    }

    @Override
    public void setOneTrustUiVisibilityFlag(boolean isVisible) {
        setBoolean("show_onetrust_ui", isVisible);
    }

    @Override
    public void setMediaChannelIdMappingData(ArrayList<MediaChannelMappingConfiguration.MediaChannelMappingData> mediaChannelMappingData) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = mediaChannelMappingData == null ? null : new GsonBuilder().create().toJson(mediaChannelMappingData);
        editor.putString("pref_media_channel_id_mapping", json).commit();
    }

    @Override
    public void setOrderExtraFeeBannerConfig(OrderExtraFeeBannerConfiguration orderExtraFeeBannerConfig) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = orderExtraFeeBannerConfig == null ? null : new GsonBuilder().create().toJson(orderExtraFeeBannerConfig);
        editor.putString("pref_order_extra_fee_config", json).commit();
    }

    @Override
    public void setMiamOptionsToHidden(MiamOptionsToHidden miamOptionsToHidden) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = miamOptionsToHidden == null ? null : new GsonBuilder().create().toJson(miamOptionsToHidden);
        editor.putString("pref_miam_options_to_hidden", json).commit();
    }

    @Override
    public void setPreferedLanguage(String preferedLanguage) {
        setString("pref_user_lang", preferedLanguage);
        setIsLanguageOrCountryChanged(true);
    }

    @Override
    public void setProductAdded(boolean isProductAdded) {
        setBoolean("isProductAdded", isProductAdded);
    }

    @Override
    public void setLoyaltyClaim(boolean isLoyaltyClaim) {
        setBoolean("loyalty_claim", isLoyaltyClaim);
    }

    @Override
    public void setProductCategoryNameMap(Map<Integer, String> productNameMap) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = productNameMap == null ? null : new GsonBuilder().create().toJson(productNameMap);
        editor.putString("pref_product_categories", json).commit();
    }

    @Override
    public void setLoyaltyGoogleWalletConfigUrl(String googleWalletUrl) {
        setString("pref_loyalty_wallet_url", googleWalletUrl);
    }

    @Override
    public void setProteinMapping(ProteinMapping proteinMapping) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (proteinMapping != null) {
            value = new GsonBuilder().create().toJson(proteinMapping);
        }
        editor.putString("pref_protein_mapping", value).commit();
    }

    @Override
    public void setPushDeviceTokenUpdated(boolean isPushTokenUpdated) {
        setBoolean("pref_is_push_token_updated", isPushTokenUpdated);
    }

    @Override
    public void setQuantity(int quantity) {
        setInt("cart_qty", quantity);
    }

    @Override
    public void setQuickRegistrationDescription(QuickRegistrationDescription quickRegistrationDescription) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (quickRegistrationDescription != null) {
            value = new GsonBuilder().create().toJson(quickRegistrationDescription);
        }
        editor.putString("pref_quick_registration_description", value).commit();

    }

    @Override
    public void setQuickaddonName(String value) {
        setString("pref_quick_add_on", value);
    }

    @Override
    public void setRefreshTokenExpirationTime(Long value) {
        setLong("refresh_token_expiration_time", value);
    }

    @Override
    public void setRegisteredForPush(String deviceId) {
        setString("deviceId", deviceId);
        setBoolean("push_enabled", true);
    }

    @Override
    public void setRewardsExpirationYearValue(int year) {
        setInt("pref_rewards_expiry_date", year);
    }

    @Override
    public void setRoundingRules(RoundingRules miniAppItem) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putString("rounding_rules", new GsonBuilder().create().toJson(miniAppItem)).commit();
    }

    @Override
    public void setScreenHeight(int screenHeight) {
        setInt("screen_height", screenHeight);
    }

    @Override
    public void setScreenWidth(int screenWidth) {
        setInt("screen_width", screenWidth);
    }

    @Override
    public void setSeenCardWiggle() {
        setBoolean("promo_wiggle", true);
    }

    @Override
    public void setSeenCustomizerFtue() {
        setBoolean("customizer_ftue", true);
    }

    @Override
    public void setSelectedCurrency(String selectedCurrency) {
        setString("selected_currency", selectedCurrency);
    }

    @Override
    public void setSelectedOfferCtaName(String ctaName) {
        setString("pref_selected_offer_cta_name", ctaName);
    }

    @Override
    public void setSelectedPaymentDetails(List<SelectedPaymentDetails> selectedPaymentDetail) {
        String details = null;
        final SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        if (selectedPaymentDetail != null) {
            details = new GsonBuilder().create().toJson(selectedPaymentDetail);
        }
        editor.putString("pref_selected_payment_details", details).commit();

    }

    @Override
    public void setSelectedPickUpTime(String pickUpTime) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putString("selected_pickup_time", pickUpTime).commit();
    }

    @Override
    public void setSelectedPickUpTimeInLoyaltyAcquisition(String pickUpTime) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putString("selected_pickup_time_loyalty_acquisition", pickUpTime).commit();
    }

    @Override
    public void setSession(GetTokenResponse tokenResponse) {
        clearSessionVaraiables();
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                .edit()
                .putString("sessionTokenEncrypted", getEncryptedData(tokenResponse.accessToken))
                .putString("refreshTokenEncrypted", getEncryptedData(tokenResponse.refreshToken))
                .putString("profileInfoEncrypted", getEncryptedData(tokenResponse.profileInfo))
                .commit();
    }

    @Override
    public void setShareableDessertIdMapping(ShareableDessertIdMapping dessertIdsResponse) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (dessertIdsResponse != null) {
            value = new GsonBuilder().create().toJson(dessertIdsResponse);
        }
        editor.putString("pref_shareable_dessert_id_mapping", value).commit();

    }

    @Override
    public void setShouldShowStoreConfirmationPopup(boolean shouldShow) {
        setBoolean("pref_should_show_store_confirmation_popup", shouldShow);
    }

    @Override
    public void setShowBagAnimation(boolean showBagAnimation) {
        setBoolean("showBagAnimation", showBagAnimation);
    }

    @Override
    public void setSideKickProductConfigurations(SideKickProductConfigurations sideKickProductConfigurations) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (sideKickProductConfigurations != null) {
            value = new GsonBuilder().create().toJson(sideKickProductConfigurations);
        }
        editor.putString("pref_sidekic_config_mapping", value).commit();

    }

    @Override
    public void setSideOfBaconIdMapping(SideOfBaconIdMapping sideOfBaconIdMapping) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (sideOfBaconIdMapping != null) {
            value = new GsonBuilder().create().toJson(sideOfBaconIdMapping);
        }
        editor.putString("pref_sideof_beacon_mapping", value).commit();

    }

    @Override
    public void setSideOfToast(SideOfToast sideOfToast) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (sideOfToast != null) {
            value = new GsonBuilder().create().toJson(sideOfToast);
        }
        editor.putString("pref_pr_side_of_toast", value).commit();

    }

    @Override
    public void setSidekicksMapping(SidekickMapping sidekickMapping) {
        try {
            SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
            String value = "";
            if (sidekickMapping != null) {
                value = new GsonBuilder().create().toJson(sidekickMapping);
            }
            editor.putString("pref_sidekicks_id_mapping", value).commit();
        } catch (Exception e) {

        }
    }

    @Override
    public void setSidesAndDrinksQuantity(int quantity) {
        setInt("drink_and_slides_count", quantity);
    }

    @Override
    public void setSignOutPopUpForPR(SignOutPopUpForPR signOutPopUpForPR) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (signOutPopUpForPR != null) {
            value = new GsonBuilder().create().toJson(signOutPopUpForPR);
        }
        editor.putString("pref_signout_pop_up_for_pr", value).commit();

    }

    @Override
    public void setSmsOptionEnabled(boolean isSmsAlertsEnabled) {
        setBoolean("pref_set_sms_showoption_enabled", isSmsAlertsEnabled);
    }

    @Override
    public void setSpecialInstructions(String instructions) {
        setString("special_instructions", instructions);
    }

    @Override
    public void setState(AuthState state) {
        SharedPreferences.Editor storageEditor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        if (state != null) {
            // Serialises with AppAuth's jsonSerializeString before encrypting.
            storageEditor.putString("authStateEncrypted", getEncryptedData(state.jsonSerializeString()));
        }
        storageEditor.commit();
    }

    @Override
    public void setStoreInfo(ROStore response) {
        if (response != null) {
            application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
                    .edit()
                    .putString("store_id", response.getLocationId())
                    .putString("store_address", response.getAddress().getStreetAddress1())
                    .putString("store_address_all", response.getAddress().country)
                    .putString("pref_virtual_terminal_id", response.getVtId())
                    .putString("store_data", new GsonBuilder().create().toJson(response))
                    .commit();


            // The currency overrides on CurrencyFormatter change only when the symbol and ISO code
            // are both present; otherwise the earlier overrides stay in effect.
            if (null != response.getStoreCurrency() && null != response.getStoreCurrency().getCurrencySymbol() && null != response.getStoreCurrency().getCurrencyISOCode()) {
                CurrencyFormatter.symbolOverride = response.getStoreCurrency().getCurrencySymbol();
                CurrencyFormatter.currencyCodeOverride=response.getStoreCurrency().getCurrencyISOCode();
            }
        }
    }

    @Override
    public void setStoreMenuWarningBannerFlag(boolean shouldDisplay) {
        setBoolean("pref_menu_warning_banner_flag", shouldDisplay);
    }

    @Override
    public void setStrawFlag(boolean isStrawOptionSelected) {
        setBoolean("opt_straw", isStrawOptionSelected);
    }

    @Override
    public void setSubCategoryNameForAnalytics(String subCategoryNameForAnalytics) {
        setString("pref_subcategory_analytics", subCategoryNameForAnalytics);
    }

    @Override
    public void setSubCategoryNameForAnalyticsPR(String subCatNameForAnalytics) {
        setString("pref_subcategory_name", subCatNameForAnalytics);
    }

    @Override
    public void setSubmitOrderStatus(Boolean status) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putBoolean("pref_submitorder_status", status).commit();
    }

    @Override
    public void setTakeAwayBagFeeConfiguration(BagFeeConfiguration bagFeeConfiguration) {
        setString("pref_take_away_bag_fee_configuration", bagFeeConfiguration == null ? null : new GsonBuilder().create().toJson(bagFeeConfiguration));
    }

    @Override
    public void setTargetingValue(int targetingValue) {
        setInt("target_value", targetingValue);
    }

    @Override
    public void setTenderInfo(TendersResponse response) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putString("tender_data", new GsonBuilder().create().toJson(response)).commit();
    }

    @Override
    public void setTierLevel(String tierLevel) {
        setString("pref_tier_level", tierLevel);
    }

    @Override
    public void setTierLevelForAnalytics(String tierLevel) {
        setString("pref_tier_level_analytics", tierLevel);
    }

    @Override
    public void setTiersData(List<TiersStatusData> tiersData) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = "";
        if (tiersData != null) {
            value = new GsonBuilder().create().toJson(tiersData);
        }
        editor.putString("pref_tiersdata", value).commit();
    }

    @Override
    public void setTimeStampForCartCreation(long timestamp) {
        setLong("pref_create_cart_time_stamp", timestamp);
    }

    @Override
    public void setToggleState(boolean toggleState) {
        setBoolean("toggle_state", toggleState);
    }

    @Override
    public void setTotalRewardsPoint(String points) {
        setString("pref_rewards_point", points);
    }

    @Override
    public void setUUIDForAdyenPaypal(String uuid) {
        setString("pref_uuid_adyen_paypal", uuid);
    }

    @Override
    public void setUltimateBreakfastIds(UltimatBreakfastIdMapping breakfastIdMapping) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        String value = null;
        if (breakfastIdMapping != null) {
            value = new GsonBuilder().create().toJson(breakfastIdMapping);
        }
        editor.putString("pref_ultimate_breakfast_ids", value).commit();

    }

    @Override
    public void setUpCharge(String upCharge) {
        setString("pref_save_upcharge", upCharge);
    }

    @Override
    public void setUpSellData(Upsell upsellData) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        final String value;
        if (upsellData == null) {
            value = null;
        } else {
            value = new GsonBuilder().create().toJson(upsellData);
        }
        editor.putString("pref_upsell", value).commit();

    }

    @Override
    public void setUpdateCartRequestBody(FreshOrderPickupCartBody updateCartRequestBody) {
        try {
            SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
            String value = "";
            if (updateCartRequestBody != null) {
                value = new GsonBuilder().create().toJson(updateCartRequestBody);
            }
            editor.putString("pref_cart_request_body", value).commit();
        } catch (Exception e) {

        }
    }

    @Override
    public void setUpdateClick(boolean isUpdateClicked) {
        setBoolean("isUpdateClicked", isUpdateClicked);
    }

    @Override
    public void setUpdateOrderHistory(boolean value) {
        setBoolean("dashboard_update_order_history", value);
    }

    @Override
    public void setUpdatePayments(boolean value) {
        setBoolean("dashboard_update_payments", value);
    }

    @Override
    public void setUpdatePhoneNumberDialogCount(int updatePopUpCount) {
        setInt("update_phone_dialog_count", updatePopUpCount);
    }

    @Override
    public void setUpdateUsername(boolean value) {
        setBoolean("dashboard_update_username", value);
    }

    @Override
    public void setUpsellModelMap(Map<Integer, String> upsellModelMap) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit();
        final String value;
        if (upsellModelMap == null) {
            value = null;
        } else {
            value = new GsonBuilder().create().toJson(upsellModelMap);
        }
        editor.putString("upsell_model_map", value).commit();

    }

    @Override
    public void setUserLoggin(boolean isUserLoggin) {
        setBoolean("loggin_user", isUserLoggin);
    }

    @Override
    public void setUtensilFlag(boolean isUtensilOptionSelected) {
        setBoolean("opt_utensil", isUtensilOptionSelected);
    }

    @Override
    public void setVanityCodeEnabled(boolean isVanityCodeEnabled) {
        setBoolean("pref_set_vanity_code_enabled", isVanityCodeEnabled);
    }

    @SuppressLint("NewApi")
    @Override
    public void setVeggieConfettiShown(String orderId) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        // The set returned by getStringSet must not be modified in place, so work on a copy.
        Set<String> set = new HashSet<String>(pref.getStringSet("order_veggie_confetti", new HashSet<String>()));
        set.add(orderId);
        pref.edit().putStringSet("order_veggie_confetti", set).commit();
    }

    @Override
    public void setWalletApiResponse(PaymentMethodsResponse walletApiResponse) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putString("pref_wallet_api_response", walletApiResponse == null ? null : new GsonBuilder().create().toJson(walletApiResponse)).commit();
    }

    @Override
    public void setWarningResponseModel(WarningResponse returnResponse) {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().putString("pref_warning_response_model", returnResponse == null ? null : new GsonBuilder().create().toJson(returnResponse)).commit();
    }

    @Override
    public void setZeroTokenMessageFlag(boolean showMessage) {
        setBoolean("zero_token_message_flag", showMessage);
    }

    @Override
    public void setsourcePageTypeComboAnalytics(String sourcePageTypeComboAnalytics) {
        setString("pref_sourcepage_type_combo", sourcePageTypeComboAnalytics);
    }

    @Override
    public boolean shouldShowStoreConfirmationPopup() {
        return getBoolean("pref_should_show_store_confirmation_popup");
    }

    @Override
    public boolean shouldUpdateOrderHistory() {
        return getBoolean("dashboard_update_order_history");
    }

    @Override
    public boolean shouldUpdatePayments() {
        return getBoolean("dashboard_update_payments");
    }

    @Override
    public boolean shouldUpdateUsername() {
        return getBoolean("dashboard_update_username");
    }

    @Override
    public void suppressFavoritePrompt(boolean suppress) {
        setBoolean("fav_prompt", suppress);
    }

    /**
     * Same lookup as the one-argument version, but with a caller-chosen default, used where a flag
     * must start out true.
     */
    private boolean getBoolean(String key, boolean def) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getBoolean(key, def);
    }

    private long getLong(String key, long def) {

        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getLong(key, def);
    }

    /**
     * Two-argument form that lets a caller pick the default instead of null.
     */
    private String getString(String key, String value) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString(key, value);
    }

    @Override
    public boolean isBestSellerClicked() {
        return getBoolean("pref_best_seller_clicked", false);
    }

    @Override
    public void isFavList(boolean isFavList) {
        setBoolean("pref_has_fav_list", isFavList);
    }

    @Override
    public boolean isNewCartIdGenerated() {
        return getBoolean("isNewCartId");
    }

    @Override
    public boolean isReorderClick() {
        return getBoolean("isReorderClick", false);
    }

    /**
     * Returns an empty string instead of null for missing keys.
     */
    private String getStringWithEmptyDefaultValue(String key) {
        return application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).getString(key, "");
    }

    @Override
    public void clearCompleteAppData() {
        application.getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Override
    public GetAccountResponse getAccountProfile() {
        return new Gson().fromJson(getString("prefs_account_response"), GetAccountResponse.class);
    }

    @Override
    public NutritionalDisclaimer getAllergenDisclaimer() {
        return new Gson().fromJson(getString("pref_allergen_disclaimers"), NutritionalDisclaimer.class);
    }

    @Override
    public String getCurrentPickupTime(String pickUpTime) {
        return getString(pickUpTime);
    }

    @Override
    public boolean getIsGamificationScreenVisited(String pickUpTime) {
        return getBoolean(pickUpTime);
    }

    @Override
    public String getPricingScheme() {
        return "1";
    }

    @Override
    public VanityCodeError getVanityCodeError() {
        return new Gson().fromJson(getString("pref_set_vanity_code_error"), VanityCodeError.class);
    }

    @Override
    public boolean isLoyaltySupported() {
        return true; //default true.
    }

    @Override
    public void setAllergenDisclaimer(NutritionalDisclaimer nutritionalDisclaimer) {
        // A null disclaimer is stored as the text "null", and getAllergenDisclaimer parses it back
        // to null.
        setString("pref_allergen_disclaimers", new Gson().toJson(nutritionalDisclaimer));
    }

    @Override
    public void setFountainDrinkBuildIdForCA(Integer fountainDrinkId) {
        // An id of 42 is stored as "42", and a null id as "null"; written asynchronously through
        // setString.
        setString("pref_set_fountain_drink_build_id_ca", new Gson().toJson(fountainDrinkId));
    }

    @Override
    public void setFountainDrinkBuildIdForFI(Integer fountainDrinkId) {
        setString("pref_set_fountain_drink_build_id_fi", new Gson().toJson(fountainDrinkId));
    }

    @Override
    public void setFountainDrinkBuildIdForPR(Integer fountainDrinkId) {
        setString("pref_set_fountain_drink_build_id_pr", new Gson().toJson(fountainDrinkId));
    }

    @Override
    public void setFountainDrinkBuildIdForUS(Integer fountainDrinkId) {
        setString("pref_set_fountain_drink_build_id_us", new Gson().toJson(fountainDrinkId));
    }

    @Override
    public void setGamificationScreenVisited(String pickUpTime, boolean isVisited) {
        // Writes a boolean under the caller's key with an immediate commit.
        setBoolean(pickUpTime, isVisited);
    }

    @Override
    public void setHotDrinkBuildIdForCA(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_ca", new Gson().toJson(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForDE(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_de", new Gson().toJson(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForFI(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_fi", new Gson().toJson(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForPR(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_pr", new Gson().toJson(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForUS(Integer hotDrinkId) {
        // Writes the US value under the key without a country suffix.
        setString("pref_set_hot_drink_build_id", new Gson().toJson(hotDrinkId));
    }

    @Override
    public void setHotSidesSoupsBuildIdForCA(Integer hotSidesSoupsId) {
        setString("pref_set_sides_soups_build_id_ca", new Gson().toJson(hotSidesSoupsId));
    }

    @Override
    public void setHotSidesSoupsBuildIdForUS(Integer hotSidesSoupsId) {
        setString("pref_set_sides_soups_build_id_us", new Gson().toJson(hotSidesSoupsId));
    }

    @Override
    public void setMacAndCheeseBuildIdMapping(MenuDefaultBuildMapping menuDefaultBuildMapping) {
        setString("pref_set_mac_and_cheese_build_id", new Gson().toJson(menuDefaultBuildMapping));
    }

    @Override
    public void setMacAndCheeseMasterProductId(MenuMasterProductMapping menuMasterProductMapping) {
        setString("pref_set_mac_and_cheese_product_id", new Gson().toJson(menuMasterProductMapping));
    }

    @Override
    public void setPromotionType(List<String> offerType) {
        // A null list is stored as "null", which getPromotionType parses back to null.
        setString("promotion_type", new Gson().toJson(offerType));
    }

    @Override
    public void setPromotions(List<AdobePromotion> offer) {
        setString("promotions", new Gson().toJson(offer));
    }

    @Override
    public void setReOrderItemList(List<OrderFreshCartSummaryResponse.CartItem> reOrderList) {
        // Shares its key with setReOrderItemListOrderAgain, so the later call replaces the earlier
        // list.
        setString("pref_reorder_list", new Gson().toJson(reOrderList));
    }

    @Override
    public void setReOrderItemListOrderAgain(List<OrderFreshCartSummaryResponse.CartItem> reorderList) {
        setString("pref_reorder_list", new Gson().toJson(reorderList));
    }

    @Override
    public void setVanityCodeError(VanityCodeError vanityCodeError) {
        setString("pref_set_vanity_code_error", new Gson().toJson(vanityCodeError));
    }
}
