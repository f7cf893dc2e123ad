package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LocationBasedDeliveryFeesNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LoyaltyDisabeleBanner;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MediaChannelMappingConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MeltMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuBuildSortOrder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MenuCategorySorting;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NewUserRewardsTileAll;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionAllergenSOT;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PastaMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneNumberConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PhoneValidationMessage;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductFiltering;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProfilePreferenceUnavailability;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MenuDefaultCountryStore;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MiamOptionsToHidden;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.ErrorData;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Every writer here opens the same "localStorage" file in private mode, so all keys share one
 * namespace and one key must never be reused for two kinds of data. The class-level suppression
 * covers the synchronous commit() calls used throughout.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {
    /**
     * All preference files are opened from this application context, so the stored values outlive
     * any single screen.
     */
    private final Application application;

    @Override
    public void setLocationBasedDeliveryFeesNotification(LocationBasedDeliveryFeesNotification locationBasedDeliveryFeesNotification){
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // With Android preferences, putting a null string removes the key, so passing null clears
        // the stored notification rather than saving the text "null".
        String json = locationBasedDeliveryFeesNotification == null ? null : new GsonBuilder().create().toJson(locationBasedDeliveryFeesNotification);
        editor.putString("pref_locationbased_delivery_fees_notification", json).commit();
    }

    @Override
    public void setIsCountryUpdated(boolean isCountryUpdated) {
        // Any country update, even one that sets the flag to false, also marks that the language
        // or country changed.
        setBoolean("pref_country_updated_flag", isCountryUpdated);
        // This runs after the country flag is stored, so a reader that sees the change flag also
        // finds the new country flag.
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
        // A null list clears the key, while an empty list is stored as "[]", so readers can tell
        // "never set" apart from "set but empty".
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
        // The key is built per payment method id; for example, id "abc" gives "offer_in_cart_abc",
        // so each method keeps its own value.
        editor.putString("offer_in_cart_" + paymentMethodId, value);
        // commit() writes to disk synchronously on the calling thread before returning.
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

        // The map is written as a JSON object keyed by order id; a null map removes the key.
        String json = posNotifiedOrderIds == null ? null : new GsonBuilder().create().toJson(posNotifiedOrderIds);

        // The whole map is replaced on each call, so callers must pass every id they want kept,
        // not just new ones.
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
        // Gson writes each ErrorData under its string key; a null map clears the stored mapping.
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
        // The whole list is replaced in one string, so it cannot be partly updated.
        String json = inAppNotifications == null ? null : new GsonBuilder().create().toJson(inAppNotifications);
        editor.putString("pref_inAppNotification", json).commit();
    }

    @Override
    public void setProductCategoryMapping(Map<String, ProductCategoryMapping> productCategoryMapping) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null map removes the key; an empty map is stored as "{}".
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
        // The nested maps become nested JSON objects; for example, {"a":{"b":1}}.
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
        // The whole wallet response is cached as one JSON string under this key; null removes it.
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
        // Null clears the stored category sort; otherwise the full object is stored as JSON.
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
        // Null clears the cached campaign box.
        String json = loyaltyCampaignBox == null ? null : new GsonBuilder().create().toJson(loyaltyCampaignBox);
        editor.putString("pref_loyalty_campaign_box_data", json).commit();
    }

    @Override
    public void setPerformFeedBackDate(Long date) {
        // The boxed value is passed on as given, so the setter relies on the caller to pass a
        // non-null date.
        setLong("perform_feedback_date", date);
    }

    @Override
    public void setPrefDriverTipIndex(String index) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // The tip index is stored as text exactly as given; null removes the key.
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
        // Gson writes the integer keys as JSON strings, so {1:"x"} is stored as {"1":"x"}.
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
        // The full menu list is stored as one JSON array; null removes it.
        String json = menuForMappingFavorites == null ? null : new GsonBuilder().create().toJson(menuForMappingFavorites);
        editor.putString("pref_menu_for_favorites", json).commit();
    }

    @Override
    public void setNewUserRewardsTile(NewUserRewardsTileAll newUserRewardsTileAll) {
        // This goes through the shared string setter instead of its own editor, storing the JSON
        // or null.
        setString("pref_new_user_rewards_tile", newUserRewardsTileAll == null ? null : new GsonBuilder().create().toJson(newUserRewardsTileAll));
    }

    @Override
    public void setLaunchScreenModel(LaunchScreenModel launchScreenModel) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the cached launch screen model.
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
        // A null list removes the key; an empty list is kept as "[]".
        String json = savoryModifier == null ? null : new GsonBuilder().create().toJson(savoryModifier);
        editor.putString("pref_order_again_modifiers", json).commit();
    }

    @Override
    public void setLoyaltyDisableBannerText(LoyaltyDisabeleBanner loyaltyDisabeleBanner) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored banner text.
        String json = (loyaltyDisabeleBanner == null ? null : new GsonBuilder().create().toJson(loyaltyDisabeleBanner));
        editor.putString("pref_loyalty_disable_banner_text", json).commit();
    }

    @Override
    public void setProductBadgeConfig(ProductBadgeConfiguration productBadgeConfig) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored badge config.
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
        // This is the only writer here that uses apply(), so the write runs in the background and
        // a read made right after may not yet see it on disk.
        editor.putString("pref_identity_variable_map", json).apply();
    }

    @Override
    public void setImpressum(Impressum impressum) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored impressum configuration.
        String json = impressum == null ? null : new GsonBuilder().create().toJson(impressum);
        editor.putString("pref_set_impressum_configuration", json).commit();
    }

    @Override
    public void setPhoneNumberConfiguration(PhoneNumberConfiguration phoneNumberConfiguration) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored phone number configuration.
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
            // The match ignores case, so "ON" or "On" also enable the popup; any other non-empty
            // value, such as "off", disables it.
            boolean isMiamPopupEnabled = miamModelStatus.equalsIgnoreCase("on");
            setBoolean("pref_miam_popup_enabled", isMiamPopupEnabled);
        }
    }

    @Override
    public void setMenuDefaultCountryStore(MenuDefaultCountryStore menuDefaultCountryStore) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null removes this key; otherwise the object is stored as JSON under the upper-case key.
        editor.putString("pref_MENUDEFAULTCOUNTRY_STORE",
                menuDefaultCountryStore == null ? null : new GsonBuilder().create().toJson(menuDefaultCountryStore));
        // The write is committed synchronously here, after the put, not chained to it.
        editor.commit();
    }

    @Override
    public void setProductFiltering(ProductFiltering productFiltering) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored filtering.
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
        // This writes the same object type as the country-store setter, but under its own key, so
        // the two values are stored apart.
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

        // The instructions are stored as text exactly as given; null removes the key.
        editor.putString("delivery_direction_instructions", deliveryInstructions).commit();
    }

    @Override
    public void setPrefContactlessDeliveryToggle(boolean isEnabled) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // This writes a plain boolean directly, not through the shared boolean setter, and commits
        // it synchronously.
        editor.putBoolean("contactless_delivery_toggle", isEnabled).commit();
    }

    @Override
    public void setNearestLocationId(String locationId) {
        setString("store_id", locationId);
    }

    @Override
    public void setNearestLocationInfo(NearestLocationResponse nearestLocationResponse) {
        SharedPreferences pref = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorNew = pref.edit();
        // Each field is written in one chained editor and one commit, so the location id, quote
        // id, address parts and full JSON land together or not at all. The argument and its
        // delivery address must be non-null, since both are dereferenced before any write.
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
        // Null clears the stored pasta mapping.
        String json = pastaMapping == null ? null : new GsonBuilder().create().toJson(pastaMapping);
        editor.putString("pref_pasta_mapping", json).commit();
    }

    @Override
    public void setPreviousTokenCount(int previousTokenCount) {
        setInt("previous_token_count", previousTokenCount);
    }

    @Override
    public void setLastOrderFavoriteDismissed() {
        // This is a one-way flag: it only ever stores true.
        setBoolean("lastOrderFavorite", true);
    }

    @Override
    public void setLocalNotificationTimeMapping(Map<String, Calendar> scheduledTimes) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // One Gson instance is built here; each Calendar value is written in Gson's default form
        // for that type.
        Gson gson = new GsonBuilder().create();
        String json = scheduledTimes == null ? null : gson.toJson(scheduledTimes);
        // The whole schedule map is replaced; null removes it.
        editor.putString("local_notification_time_map", json).commit();
    }

    @Override
    public void setNutritionalDisclaimer(String nutritionalDisclaimer) {
        // Written only when it differs from the stored disclaimer
        if (!nutritionalDisclaimer.equals(getNutritionalDisclaimer())) {
            // Skipping an unchanged value saves a disk write on repeated config loads. The
            // argument is dereferenced first, so it must be non-null.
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
        // Null clears the mapping list; an empty list is stored as "[]".
        String json = mediaChannelMappingData == null ? null : new GsonBuilder().create().toJson(mediaChannelMappingData);
        editor.putString("pref_media_channel_id_mapping", json).commit();
    }

    @Override
    public void setOrderExtraFeeBannerConfig(OrderExtraFeeBannerConfiguration orderExtraFeeBannerConfig) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored fee banner config.
        String json = orderExtraFeeBannerConfig == null ? null : new GsonBuilder().create().toJson(orderExtraFeeBannerConfig);
        editor.putString("pref_order_extra_fee_config", json).commit();
    }

    @Override
    public void setMiamOptionsToHidden(MiamOptionsToHidden miamOptionsToHidden) {
        SharedPreferences preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the stored hidden-options config.
        String json = miamOptionsToHidden == null ? null : new GsonBuilder().create().toJson(miamOptionsToHidden);
        editor.putString("pref_miam_options_to_hidden", json).commit();
    }

    @Override
    public void setPreferedLanguage(String preferedLanguage) {
        // The language is stored first and the shared change flag is raised afterwards, in the
        // same order as the country setter.
        setString("pref_user_lang", preferedLanguage);
        // The change flag is only ever set to true here; clearing it is left to the caller.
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
        // Written to a different key from the sub-category map, so the two integer-keyed maps
        // never overwrite each other.
        String json = productNameMap == null ? null : new GsonBuilder().create().toJson(productNameMap);
        editor.putString("pref_product_categories", json).commit();
    }

    @Override
    public void setLoyaltyGoogleWalletConfigUrl(String googleWalletUrl) {
        setString("pref_loyalty_wallet_url", googleWalletUrl);
    }
}
