package com.gallavex.mobile.subwayapp03.model.storage;

import static android.content.Context.MODE_PRIVATE;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GameOptInOptOut;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AmpMediaTypeIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BenefitsTitle;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Bestseller;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottleDepositsIdMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BottledDrinksProductIds;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BreadMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneValidationMessage;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BottleDepositPDPDescription;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BreakfastCookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MenuDefaultCountryStore;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response.CatalogToken;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import delivery.location.PostalAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import app.util.LocationCache;

import locale.LocaleResolver;

/**
 * SharedPreferences-backed Storage; every member reads and writes the private "localStorage" file.
 * Writes mostly use commit(), so they block the calling thread until the file is written, which
 * the class-level suppression allows.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {

    ///////// Variables /////////

    private final Application application;


    ///////// Public methods /////////

    @Override
    public WarningResponse getWarningResponseModel() {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        String string = sharedPreferences.getString("pref_warning_response_model", null);
        // Both a missing key and an empty string give null instead of a parse attempt. Any other
        // text is parsed with Gson and can throw on malformed JSON.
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
        // The default here is "", so the null check covers only a null value stored explicitly. An
        // empty value gives null.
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
        // Like the other JSON getters, empty or missing data gives null, never an empty object.
        if(string != null && !string.isEmpty())
        {
            GsonBuilder gsonBuilder = new GsonBuilder();
            return gsonBuilder.create().fromJson(string,PhoneValidationMessage.class);
        }
        return null;
    }


    @Override
    public String getsourcePageTypeComboAnalytics() {
        // "n/a" is returned when no source page type has been stored. The value is read twice.
        return getString("pref_sourcepage_type_combo") != null ? getString("pref_sourcepage_type_combo") : "n/a";
    }

    @Override
    public boolean hasClearOrdersForLoggedIn() {
        // Defaults to true when never set, so a clear is reported as pending until something
        // stores false.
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
        // A fresh empty set is the default, so an id is reported as shown only after it has been
        // stored in "order_veggie_confetti".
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
        // -1 is returned when no value has been stored, which separates "never configured" from
        // any config status that has been saved.
        return sharedPreferences.getInt("isBiometricRequired", -1);
    }

    @Override
    public boolean isCountryUpdated() {
        // Defaults to true when the flag has never been written.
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
        // The popup counts as enabled until false is stored.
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

    /**
     * The primitive result is boxed, so this getter never returns null.
     */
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
        // The false default is stated explicitly, matching what the single-argument helper calls
        // elsewhere appear to assume.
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
        // commit() blocks the calling thread until the removal has been written.
        editor.remove("encryptionKeyApiLessThanM");
        editor.commit();
    }

    @Override
    public void removeNonEncryptedData() {
        // Session variables are cleared before the migration; the four keys below are read through
        // getString on the same preferences file.
        clearSessionVaraiables();
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Each plain-text value is stored again under its encrypted key and the plain one is dropped
        String key = "sessionToken";
        // contains() is checked first so a missing plain value is skipped instead of writing an
        // encrypted form of null. Nothing reaches the file until the single commit at the end, so
        // the puts and removes for all four keys are stored together.
        if (sharedPreferences.contains(key)) {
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
        // A single commit for all four keys, so an encrypted copy is never stored without its
        // plain key also being dropped.
        editor.commit();
    }

    @Override
    public void removePaypalAccountNameForOrder(String orderId) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        // The key is built from the order id with the "offer_in_cart_" prefix. Nothing is
        // committed when the key is absent.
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
        // The set from getStringSet is modified and written back under the same key. Android does
        // not promise that a change to that returned instance is seen as a change, so writing a
        // fresh copy is the reliable way.
        Set<String> favPickupTimeSet = preferences.getStringSet("order_pickup_time", new HashSet<>());
        favPickupTimeSet.remove(pos);
        // Removes both the pos entry from the set and a separate preference stored under the key
        // pos itself, in one commit.
        preferences.edit().remove(pos).putStringSet("order_pickup_time", favPickupTimeSet).commit();
    }

    @Override
    public void saveAccountProfile(GetAccountResponse data) {
        // When the curbside filter flag is set, the profile is rewritten from the device locale
        // before it is saved, and the flag is then cleared so this happens only once.
        if (StoreFinderActivity.isCurbsidePickupFilterSelectedFlag) {
            // Derive the preferred language and the country from the system locale
            Locale temp = LocaleResolver.getLocales(Resources.getSystem().getConfiguration()).get(0);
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
            setPreferedLanguage(preferedLanguage);
            // The stored country is the raw locale country and may be empty when the locale has no
            // region, even though the language fell back to "en-US".
            setAccountProfileCountry(countryCode);
            data.country = countryCode;

            List<Preferences> langcountryList = data.preferences;

            if (langcountryList != null && !langcountryList.isEmpty()) {
                // Only entries with prefType "language", in any case, are overwritten. Null
                // entries and null prefType values are skipped, and a null or empty list leaves
                // the preferences unchanged.
                for (Preferences prefsList : data.preferences) {

                    if (prefsList != null) {
                        if ((prefsList.prefType != null) && (prefsList.prefType.equalsIgnoreCase("language"))) {
                            prefsList.setPrefValue(preferedLanguage);
                        }
                    }
                }
            }
            setString("prefs_account_response", new Gson().toJson(data));
            // The flag is reset only after the rewritten profile has been saved.
            StoreFinderActivity.isCurbsidePickupFilterSelectedFlag = false;
        } else {
            setString("prefs_account_response", new Gson().toJson(data));
        }
    }

    @Override
    public void saveBeforeCurbside(boolean curbside) {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("localStorage", MODE_PRIVATE);
        // saveBeforeCurbside and saveBeforeCurbsideFullfilmentype write the same key, so the last
        // call wins.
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
        // A null list stores null, which removes the key instead of storing the JSON text "null".
        sharedPreferences.edit().putString("pref_order_cancelled_voided", cartids == null ? null : new GsonBuilder().create().toJson(cartids)).commit();
    }

    @Override
    public void saveCurrentDeliveryAddress(PostalAddress postalAddress) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        // A null address removes the stored location, so a later read finds nothing rather than an
        // empty address.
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
        // The catalog token is stored twice, as separate fields and as the whole object in JSON,
        // all in one commit. Expiry values are kept as received, with no timestamp added.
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
        // A null response clears the recent search entry.
        sharedPreferences.edit().putString("pref_recent_delivery_search_address", recentDeliverySearchResponse == null ? null : new GsonBuilder().create().toJson(recentDeliverySearchResponse)).commit();
    }

    @Override
    public void saveSearchHistory(String address, LatLng latLng) {
        Gson gson = new Gson();
        String jsonLatLng = getString("search_history_map");
        // The result of this parse is discarded; the model is built below.
        gson.fromJson(jsonLatLng, LocationCache.class);
        LocationCache model;
        // An empty or missing history starts a new cache, and a null map in a stored cache is
        // replaced with an empty one.
        if (TextUtils.isEmpty(jsonLatLng)) {
            model = new LocationCache();
        } else {
            model = gson.fromJson(jsonLatLng, LocationCache.class);
        }
        HashMap<String, LatLng> locations = model.getLocations();
        if (locations == null) {
            locations = new HashMap<>();
        }
        // The address is the key, so saving the same address again replaces its LatLng instead of
        // adding a duplicate. The map grows without any limit.
        locations.put(address, latLng);
        model.setLocations(locations);
        setString("search_history_map", gson.toJson(model));
    }

    @Override
    public void seBottleDepositPDPDescription(BottleDepositPDPDescription bottleDepositPDPDescription) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        // A null description removes the key.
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
        // All four analytics values are written in one commit, so they are replaced together. A
        // null argument removes its key.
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
        // A null config removes the stored gamification data.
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
        // Any int is stored, including -1, which reads back the same as "never set".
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
        // apply() writes asynchronously, unlike the commit() used elsewhere, so a read straight
        // after returns the in-memory value even though the disk write may still be pending.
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
        // Stored as a JSON array; a null list removes the key.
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
        // The list is stored as a JSON array string, not a string set, which keeps its order and
        // any duplicates.
        sharedPreferences.edit().putString("pref_footlong_build_size_mapping", buildSizes == null ? null : new GsonBuilder().create().toJson(buildSizes)).commit();
    }

    @Override
    public void setBuildTypesName(List<String> buildTypesName) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("localStorage", MODE_PRIVATE);
        // Stored as a JSON array; a null list removes the key.
        sharedPreferences.edit().putString("pref_build_type_name", buildTypesName == null ? null : new GsonBuilder().create().toJson(buildTypesName)).commit();
    }


}
