package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import util.StringUtils;

/**
 * Every write here uses commit(), which writes synchronously and returns only after the change
 * reaches disk, so callers may read the new state at once; switching to apply() would change that
 * ordering.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {

    private final Application application;

    @Override
    public boolean didDismissLastOrderFavorite() {
        return getBoolean("lastOrderFavorite");
    }

    @Override
    public void clearQuoteIdandStoreInfo() {
        // Clears the nearest quote id together with all cached store fields, including
        // store_address_all, which clearStore leaves in place.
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
        // In-memory session values are reset first, then every persisted session key is removed in
        // a single commit.
        clearSessionVaraiables();
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        // Keys listed more than once here are harmless; removing an absent or already-removed key
        // in one editor is a no-op.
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
        // In-progress orders are stored under their own order ids as keys, so each one is removed
        // individually along with its saved PayPal account name.
        Set<String> currentInProgressOrders = getCurrentInProgressOrders();
        for (String orderId : currentInProgressOrders) {
            prefs.remove(orderId);
            removePaypalAccountNameForOrder(orderId);
        }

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
        // Runs before the commit below; whatever it removes is separate from the batched edits
        // held in prefs.
        removeEncryptionKeyForApiLessThanM();

        // Called before prefs.commit(), so the Adobe Target call happens while the removals above
        // are still pending.
        Target.a();
        prefs.commit();
        // clearStore commits its own editor after this one, removing store id, address and data;
        // store_address_all is not touched on this path.
        clearStore();
    }

    @Override
    public void clearGuestSessionData() {
        SharedPreferences.Editor prefs =
                application
                        .getSharedPreferences("localStorage",
                                Context.MODE_PRIVATE).edit();
        // Guest sessions drop only in-progress orders and pickup time; tokens, profile and cart
        // keys stay.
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
        // These helpers commit separately after the guest lookup keys are gone, so the clear is
        // three commits, not one atomic change.
        clearTokenExplosionStore();
        clearThresholdMessageFlags();
    }

    @Override
    public void clearLastPickupOrderStoreId() {
        // Writing null through setString is relied on to clear the key rather than remove it
        // directly.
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
        // Uses key cart_qty, distinct from cart_items_quantity read by getCartItemsQuantity, and
        // only the latter is cleared with the session.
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
        // An empty map is stored instead of removing the key, so readers afterwards see an empty
        // mapping rather than a missing one.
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
        // Removes both the zip search history and the search history map in one commit.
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
        // The key spelling getLoayaltyWallet_data must match the writer exactly.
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
        // Resets the token and cert counters used for comparisons, so the next load starts from no
        // previous counts.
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
        // Removing these flags lets each threshold message and the reward carousel show again.
        prefs.remove("fifty_token_message");
        prefs.remove("hundred_token_message");
        prefs.remove("zero_token_message_flag");
        prefs.remove("reward_carousel");
        prefs.commit();
    }

    @Override
    public void clearTipsData() {
        // driver_tip_tab is also removed with session data, but driver_tip_amount only here.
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

    /**
     * The stored value is read up to three times; an empty string counts as unset, the same as
     * null.
     */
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
        // Stored JSON that fails to parse yields null instead of an exception, unlike the getters
        // that parse without a try.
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
        // Both this and getBeforeCurbsideFullfilmentype read the same key, so they always agree.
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
            // No try here, so malformed stored JSON throws out of this getter.
            return new GsonBuilder().create().fromJson(string, BenefitsTitle.class);
        }
        return null;
    }

    @Override
    public Bestseller getBestseller() {
        // Defaults to "" rather than null, so the emptiness check covers the missing key.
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
            // Missing or empty data gives a fresh empty list, never null; JSON "null" can still
            // come back as null from Gson.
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
        // Same contract: an absent key yields an empty mutable list.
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
        // This getter reads pref_set_cart_curbside_data, the key name used for cart curbside data,
        // into CartPageConfigurations.
        String string = application.getSharedPreferences("localStorage",
                Context.MODE_PRIVATE).getString("pref_set_cart_curbside_data", null);
        if (!TextUtils.isEmpty(string)) {
            return new GsonBuilder().create().fromJson(string, CartPageConfigurations.class);
        }
        return null;
    }

    /**
     * Builds "cartId|storeId" from the response cart id; a null cart id yields the literal "null"
     * before the bar, and a null response throws.
     */
    @Override
    public String getCartIdAndStoreIdForEvent102(OrderFreshCartSummaryResponse response) {
        // Long cart ids are cut to their first 11 characters
        if (!TextUtils.isEmpty(response.getCartId()) && response.getCartId().length() > 11) {
            // A 15-character id such as "ABCDEFGHIJKLMNO" with store "123" gives
            // "ABCDEFGHIJK|123".
            return response.getCartId().substring(0, 11) + "|" + getStoreId();
        }
        return response.getCartId() + "|" + getStoreId();
    }

    @Override
    public String getCartIdAndStoreIdForScOpen() {
        // Unlike the event 102 variant, the cut applies only above 12 characters, so a
        // 12-character session id is kept whole while an 11-character cut is applied to anything
        // longer.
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
}
