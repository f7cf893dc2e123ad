package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.e_2;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuDefaultBuildMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuMasterProductMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProteinMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShareableDessertIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideKickProductConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfBaconIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SideOfToast;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.SidekickMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UltimatBreakfastIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Upsell;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.SignOutPopUpForPR;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.SelectedPaymentDetails;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.openid.appauth.AuthState;
import app.util.CurrencyFormatter;

/**
 * Implementation of the Storage interface that utilizes Android's SharedPreferences
 * to save and retrieve values to the local device.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {
    /**
     * Every write in this class uses commit(), which is synchronous; the ApplySharedPref lint
     * warning is suppressed at class level for that reason.
     */
    private final Application application;

    /**
     * Passing null to putString removes the key, so a null mapping clears any stored mapping
     * instead of keeping the old one.
     */
    @Override
    public void setProteinMapping(ProteinMapping proteinMapping) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (proteinMapping != null) {
            value = new e_2().c().t(proteinMapping);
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
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (quickRegistrationDescription != null) {
            value = new e_2().c().t(quickRegistrationDescription);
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

    /**
     * The id and the flag go through two separate writes, so a failure between them can leave an
     * id stored with push_enabled unchanged.
     */
    @Override
    public void setRegisteredForPush(String deviceId) {
        setString("deviceId", deviceId);
        setBoolean("push_enabled", true);
    }

    @Override
    public void setRewardsExpirationYearValue(int year) {
        setInt("pref_rewards_expiry_date", year);
    }

    /**
     * There is no null check here, unlike the other mapping setters, so the serializer's own
     * output for null is what gets stored.
     */
    @Override
    public void setRoundingRules(RoundingRules miniAppItem) {
        application.getSharedPreferences("localStorage", 0).edit().putString("rounding_rules", new e_2().c().t(miniAppItem)).commit();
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

    /**
     * A null list removes the key, while an empty list is stored as its serialized form, so
     * readers can tell "cleared" from "empty".
     */
    @Override
    public void setSelectedPaymentDetails(List<SelectedPaymentDetails> selectedPaymentDetail) {
        String details = null;
        final SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        if (selectedPaymentDetail != null) {
            details = new e_2().c().t(selectedPaymentDetail);
        }
        editor.putString("pref_selected_payment_details", details).commit();

    }

    @Override
    public void setSelectedPickUpTime(String pickUpTime) {
        application.getSharedPreferences("localStorage", 0).edit().putString("selected_pickup_time", pickUpTime).commit();
    }

    @Override
    public void setSelectedPickUpTimeInLoyaltyAcquisition(String pickUpTime) {
        application.getSharedPreferences("localStorage", 0).edit().putString("selected_pickup_time_loyalty_acquisition", pickUpTime).commit();
    }

    /**
     * Clears the previous session values before writing the new ones, so no token from an earlier
     * login stays next to the new ones. tokenResponse must not be null; its fields are read
     * without a check.
     */
    @Override
    public void setSession(GetTokenResponse tokenResponse) {
        clearSessionVaraiables();
        application.getSharedPreferences("localStorage", 0)
                .edit()
                .putString("sessionTokenEncrypted", getEncryptedData(tokenResponse.accessToken))
                .putString("refreshTokenEncrypted", getEncryptedData(tokenResponse.refreshToken))
                .putString("profileInfoEncrypted", getEncryptedData(tokenResponse.profileInfo))
                .commit();
    }

    @Override
    public void setShareableDessertIdMapping(ShareableDessertIdMapping dessertIdsResponse) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (dessertIdsResponse != null) {
            value = new e_2().c().t(dessertIdsResponse);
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
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (sideKickProductConfigurations != null) {
            value = new e_2().c().t(sideKickProductConfigurations);
        }
        editor.putString("pref_sidekic_config_mapping", value).commit();

    }

    @Override
    public void setSideOfBaconIdMapping(SideOfBaconIdMapping sideOfBaconIdMapping) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (sideOfBaconIdMapping != null) {
            value = new e_2().c().t(sideOfBaconIdMapping);
        }
        editor.putString("pref_sideof_beacon_mapping", value).commit();

    }

    @Override
    public void setSideOfToast(SideOfToast sideOfToast) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (sideOfToast != null) {
            value = new e_2().c().t(sideOfToast);
        }
        editor.putString("pref_pr_side_of_toast", value).commit();

    }

    /**
     * Unlike most of the mapping setters, a null mapping stores an empty string rather than
     * removing the key. Any exception is swallowed, and then nothing is written.
     */
    @Override
    public void setSidekicksMapping(SidekickMapping sidekickMapping) {
        try {
            SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
            String value = "";
            if (sidekickMapping != null) {
                value = new e_2().c().t(sidekickMapping);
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
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (signOutPopUpForPR != null) {
            value = new e_2().c().t(signOutPopUpForPR);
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

    /**
     * A null state writes nothing, so the last stored auth state stays. The commit still runs but
     * has no changes to save.
     */
    @Override
    public void setState(AuthState state) {
        SharedPreferences.Editor storageEditor = application.getSharedPreferences("localStorage", 0).edit();
        if (state != null) {
            storageEditor.putString("authStateEncrypted", getEncryptedData(state.e()));
        }
        storageEditor.commit();
    }

    /**
     * Stores several store fields in one commit, so they are written together. When response is
     * null, nothing is written and the existing store values stay.
     */
    @Override
    public void setStoreInfo(ROStore response) {
        if (response != null) {
            // response.getAddress() is dereferenced without a check, so a store with no address
            // throws here before anything is committed.
            application.getSharedPreferences("localStorage", 0)
                    .edit()
                    .putString("store_id", response.getLocationId())
                    .putString("store_address", response.getAddress().getStreetAddress1())
                    .putString("store_address_all", response.getAddress().country)
                    .putString("pref_virtual_terminal_id", response.getVtId())
                    .putString("store_data", new e_2().c().t(response))
                    .commit();


            // The currency override is process-wide static state. It is replaced only when the
            // symbol and the ISO code are both present; otherwise the override from an earlier
            // store stays in effect.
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

    /**
     * The Boolean is unboxed for putBoolean, so a null status throws a NullPointerException.
     */
    @Override
    public void setSubmitOrderStatus(Boolean status) {
        application.getSharedPreferences("localStorage", 0).edit().putBoolean("pref_submitorder_status", status).commit();
    }

    /**
     * A null configuration is passed on as null, which clears the key through setString.
     */
    @Override
    public void setTakeAwayBagFeeConfiguration(BagFeeConfiguration bagFeeConfiguration) {
        setString("pref_take_away_bag_fee_configuration", bagFeeConfiguration == null ? null : new e_2().c().t(bagFeeConfiguration));
    }

    @Override
    public void setTargetingValue(int targetingValue) {
        setInt("target_value", targetingValue);
    }

    /**
     * The response is serialized without a null check, in the same way as setRoundingRules.
     */
    @Override
    public void setTenderInfo(TendersResponse response) {
        application.getSharedPreferences("localStorage", 0).edit().putString("tender_data", new e_2().c().t(response)).commit();
    }

    @Override
    public void setTierLevel(String tierLevel) {
        setString("pref_tier_level", tierLevel);
    }

    @Override
    public void setTierLevelForAnalytics(String tierLevel) {
        setString("pref_tier_level_analytics", tierLevel);
    }

    /**
     * A null list is stored as an empty string, so readers must handle "" as well as a missing
     * key.
     */
    @Override
    public void setTiersData(List<TiersStatusData> tiersData) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = "";
        if (tiersData != null) {
            value = new e_2().c().t(tiersData);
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
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        String value = null;
        if (breakfastIdMapping != null) {
            value = new e_2().c().t(breakfastIdMapping);
        }
        editor.putString("pref_ultimate_breakfast_ids", value).commit();

    }

    @Override
    public void setUpCharge(String upCharge) {
        setString("pref_save_upcharge", upCharge);
    }

    @Override
    public void setUpSellData(Upsell upsellData) {
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        final String value;
        if (upsellData == null) {
            value = null;
        } else {
            value = new e_2().c().t(upsellData);
        }
        editor.putString("pref_upsell", value).commit();

    }

    /**
     * A null body stores an empty string, not a removed key. If serialization or the commit
     * throws, the exception is dropped and the previous body stays.
     */
    @Override
    public void setUpdateCartRequestBody(FreshOrderPickupCartBody updateCartRequestBody) {
        try {
            SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
            String value = "";
            if (updateCartRequestBody != null) {
                value = new e_2().c().t(updateCartRequestBody);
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
        SharedPreferences.Editor editor = application.getSharedPreferences("localStorage", 0).edit();
        final String value;
        if (upsellModelMap == null) {
            value = null;
        } else {
            value = new e_2().c().t(upsellModelMap);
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
        // Order ids build up in one string set and are never removed here. Adding an id that is
        // already there leaves the set unchanged, but the set is still committed again.
        SharedPreferences pref = application.getSharedPreferences("localStorage", 0);
        // The set returned by getStringSet must not be modified in place, so work on a copy.
        Set<String> set = new HashSet<String>(pref.getStringSet("order_veggie_confetti", new HashSet<String>()));
        set.add(orderId);
        pref.edit().putStringSet("order_veggie_confetti", set).commit();
    }

    /**
     * A null response clears the key, and any other value is serialized in the same commit.
     */
    @Override
    public void setWalletApiResponse(PaymentMethodsResponse walletApiResponse) {
        application.getSharedPreferences("localStorage", 0).edit().putString("pref_wallet_api_response", walletApiResponse == null ? null : new e_2().c().t(walletApiResponse)).commit();
    }

    @Override
    public void setWarningResponseModel(WarningResponse returnResponse) {
        application.getSharedPreferences("localStorage", 0).edit().putString("pref_warning_response_model", returnResponse == null ? null : new e_2().c().t(returnResponse)).commit();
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
     * All reads and writes use the one preferences file "localStorage" opened with mode 0, and the
     * caller supplies the default for a missing key.
     */
    private boolean getBoolean(String key, boolean def) {
        return application.getSharedPreferences("localStorage", 0).getBoolean(key, def);
    }

    private long getLong(String key, long def) {

        return application.getSharedPreferences("localStorage", 0).getLong(key, def);
    }

    private String getString(String key, String value) {
        return application.getSharedPreferences("localStorage", 0).getString(key, value);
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
     * Returns "" rather than null when the key is missing.
     */
    private String getStringWithEmptyDefaultValue(String key) {
        return application.getSharedPreferences("localStorage", 0).getString(key, "");
    }

    /**
     * Removes every key in "localStorage", including the encrypted session tokens, the auth state
     * and the store data. The commit blocks until it is written.
     */
    @Override
    public void clearCompleteAppData() {
        application.getSharedPreferences("localStorage", 0).edit().clear().commit();
    }

    /**
     * If the key is absent, getString gives null and Gson returns null for it, so callers must
     * expect a null profile.
     */
    @Override
    public GetAccountResponse getAccountProfile() {
        return new Gson().fromJson(getString("prefs_account_response"), GetAccountResponse.class);
    }

    @Override
    public NutritionalDisclaimer getAllergenDisclaimer() {
        return new Gson().fromJson(getString("pref_allergen_disclaimers"), NutritionalDisclaimer.class);
    }

    /**
     * The argument is the preference key itself, not a time value, so any caller-supplied string
     * is looked up directly.
     */
    @Override
    public String getCurrentPickupTime(String pickUpTime) {
        return getString(pickUpTime);
    }

    /**
     * The argument is used directly as the key, matching setGamificationScreenVisited, which
     * writes under the same caller-chosen key.
     */
    @Override
    public boolean getIsGamificationScreenVisited(String pickUpTime) {
        return getBoolean(pickUpTime);
    }

    /**
     * Always returns "1"; nothing stored is consulted.
     */
    @Override
    public String getPricingScheme() {
        return "1";
    }

    /**
     * Returns null when no error has been stored, the same as getAccountProfile.
     */
    @Override
    public VanityCodeError getVanityCodeError() {
        return new Gson().fromJson(getString("pref_set_vanity_code_error"), VanityCodeError.class);
    }

    /**
     * Always returns true, whatever is stored.
     */
    @Override
    public boolean isLoyaltySupported() {
        return true; //default true.
    }

    @Override
    public void setAllergenDisclaimer(NutritionalDisclaimer nutritionalDisclaimer) {
        // A null disclaimer is serialized rather than removing the key, unlike the null-checked
        // setters above.
        setString("pref_allergen_disclaimers", new Gson().t(nutritionalDisclaimer));
    }

    /**
     * The id is stored as serialized text, not as an int preference, so it must be read back as a
     * string and parsed.
     */
    @Override
    public void setFountainDrinkBuildIdForCA(Integer fountainDrinkId) {
        setString("pref_set_fountain_drink_build_id_ca", new Gson().t(fountainDrinkId));
    }

    @Override
    public void setFountainDrinkBuildIdForFI(Integer fountainDrinkId) {
        setString("pref_set_fountain_drink_build_id_fi", new Gson().t(fountainDrinkId));
    }

    @Override
    public void setFountainDrinkBuildIdForPR(Integer fountainDrinkId) {
        setString("pref_set_fountain_drink_build_id_pr", new Gson().t(fountainDrinkId));
    }

    @Override
    public void setFountainDrinkBuildIdForUS(Integer fountainDrinkId) {
        setString("pref_set_fountain_drink_build_id_us", new Gson().t(fountainDrinkId));
    }

    /**
     * The caller's string becomes the preference key. The same string must be passed to
     * getIsGamificationScreenVisited to read the flag back.
     */
    @Override
    public void setGamificationScreenVisited(String pickUpTime, boolean isVisited) {
        setBoolean(pickUpTime, isVisited);
    }

    @Override
    public void setHotDrinkBuildIdForCA(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_ca", new Gson().t(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForDE(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_de", new Gson().t(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForFI(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_fi", new Gson().t(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForPR(Integer hotDrinkId) {
        setString("pref_set_hot_drink_build_id_pr", new Gson().t(hotDrinkId));
    }

    @Override
    public void setHotDrinkBuildIdForUS(Integer hotDrinkId) {
        // The US hot-drink key has no "_us" suffix, unlike the other regions and the US
        // fountain-drink key. Keep it as it is so existing stored values are still found.
        setString("pref_set_hot_drink_build_id", new Gson().t(hotDrinkId));
    }

    @Override
    public void setHotSidesSoupsBuildIdForCA(Integer hotSidesSoupsId) {
        setString("pref_set_sides_soups_build_id_ca", new Gson().t(hotSidesSoupsId));
    }

    @Override
    public void setHotSidesSoupsBuildIdForUS(Integer hotSidesSoupsId) {
        setString("pref_set_sides_soups_build_id_us", new Gson().t(hotSidesSoupsId));
    }

    @Override
    public void setMacAndCheeseBuildIdMapping(MenuDefaultBuildMapping menuDefaultBuildMapping) {
        setString("pref_set_mac_and_cheese_build_id", new Gson().t(menuDefaultBuildMapping));
    }

    @Override
    public void setMacAndCheeseMasterProductId(MenuMasterProductMapping menuMasterProductMapping) {
        setString("pref_set_mac_and_cheese_product_id", new Gson().t(menuMasterProductMapping));
    }

    @Override
    public void setPromotionType(List<String> offerType) {
        setString("promotion_type", new Gson().t(offerType));
    }

    @Override
    public void setPromotions(List<AdobePromotion> offer) {
        setString("promotions", new Gson().t(offer));
    }

    /**
     * This shares the key "pref_reorder_list" with setReOrderItemListOrderAgain, so whichever runs
     * last replaces the other's list.
     */
    @Override
    public void setReOrderItemList(List<OrderFreshCartSummaryResponse.CartItem> reOrderList) {
        setString("pref_reorder_list", new Gson().t(reOrderList));
    }

    /**
     * This writes the same key as setReOrderItemList. The two lists are not kept apart.
     */
    @Override
    public void setReOrderItemListOrderAgain(List<OrderFreshCartSummaryResponse.CartItem> reorderList) {
        setString("pref_reorder_list", new Gson().t(reorderList));
    }

    @Override
    public void setVanityCodeError(VanityCodeError vanityCodeError) {
        setString("pref_set_vanity_code_error", new Gson().t(vanityCodeError));
    }
}
