package com.gallavex.mobile.subwayapp03.model.storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import app.util.LocationCache;
import app.util.SimpleDateFormatExclusion;
import util.StringUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint warning about commit(); reads here come from the private "localStorage"
 * preferences file.
 */
@SuppressLint("ApplySharedPref")
public class LocalStorage implements Storage {
	private final Application application;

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
			// Anonymous TypeToken subclass keeps the generic Map<String, String> type that erasure
			// would otherwise lose; missing data returns an empty mutable map, never null.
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
			// Empty or missing data gives an empty list, never null, so callers may iterate
			// without a check.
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
		// 0 is returned when no initial brightness was saved, indistinguishable from a saved 0.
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
		// Defaults to -1 rather than 0 so "never recorded" differs from a recorded count of zero.
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("last_available_cert_count", -1);
	}

	@Override
	public String getLastOrderStoreId() {
		return getString("last_store_Id");
	}

	@Override
	public String getLastPickupOrderStoreId() {
		// Explicit "" default, so this getter never returns null, unlike getLastOrderStoreId.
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

		// Throws NullPointerException when "search_history_map" is absent or blank, because Gson
		// then yields a null cache; a missing address key returns null. The cast assumes the
		// stored map already holds LatLng values, which a plain Gson parse of a generic map field
		// may not give.
		return (LatLng) cachedLocation.getLocations().get(address);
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
			// Calendar values are rebuilt from whatever form Gson wrote them in; data written by a
			// differently configured Gson may not parse. Empty or missing data gives an empty
			// mutable map.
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
		// StringUtils.isNullOrEmpty is used here where neighbours use TextUtils.isEmpty; both
		// treat null and "" as absent.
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
		String googleWalletUrl = getString("pref_loyalty_wallet_url");
		return googleWalletUrl;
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
				// Registers SimpleDateFormatExclusion before parsing; any parse or read failure in
				// this block is swallowed below and reported as null, the same as no stored
				// wallet.
				loyaltyWalletResponse = gson.a(new SimpleDateFormatExclusion()).create().fromJson(loyaltyWalletResponseStr, LoyaltyWalletResponse.class);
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
		// Missing key defaults to "" rather than null; both are treated as absent by the isEmpty
		// check.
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
		// Explicit false default; the one-argument getBoolean overload is used by other flags.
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
		// The cast relies on Gson building an ArrayList for a List type; null passes through the
		// cast unchanged, so an empty preference returns null rather than an empty list.
		return (ArrayList<MediaChannelMappingConfiguration
				.MediaChannelMappingData>) MediaChannelMappingDatas;
	}

	@Override
	public MeltMapping getMeltMapping() {
		// Default "" makes the null check redundant for a missing key, but it still guards a null
		// written explicitly.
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
			// Never returns null: with nothing stored, callers get a fresh default
			// MenuDefaultCountryStore.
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
			// Missing data gives an empty list rather than null.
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
			// Nested map: category key to an inner map of names to integers; empty data gives an
			// empty outer map.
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
		String mpolicyId = getString("pref_policy_id");
		return mpolicyId;
	}

	@Override
	public Map<String, ErrorData> getMwErrorMapping() {
		Map<String, ErrorData> errorMapping;
		String data = application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getString("pref_mw_error_mapping", null);
		if (!TextUtils.isEmpty(data)) {
			// Missing mapping gives an empty map, so lookups return null per key instead of
			// failing.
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
		String userLocationResponse = getString("store_nearest_location_id");
		return userLocationResponse;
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
		String userLocationResponse = getString("store_nearest_quote_id");
		return userLocationResponse;
	}

	@Override
	public NewUserRewardsTileAll getNewUserRewardsTile() {
		// Reads through getString with its default; a null or empty result means no tile is stored
		// and null is returned.
		String data = getString("pref_new_user_rewards_tile");

		if (!StringUtils.isNullOrEmpty(data)) {

			GsonBuilder gson = new GsonBuilder();
			NewUserRewardsTileAll newUserRewardsTileAll = gson.create().fromJson(data, NewUserRewardsTileAll.class);
			return newUserRewardsTileAll;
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
		// Returns "" rather than null when no disclaimer is stored.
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
				// Parses a plain list of strings with the same exclusion strategy as the wallet
				// reader; any failure yields an empty list, so callers always get a non-null list.
				return new GsonBuilder().a(new SimpleDateFormatExclusion()).create().fromJson(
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
		// Key is the "offer_in_cart_" prefix plus the order id, so order "42" reads
		// "offer_in_cart_42"; a null orderId reads "offer_in_cart_null". Missing entries give "".
		return application.getSharedPreferences("localStorage", Application.MODE_PRIVATE).getString
				("offer_in_cart_" + orderId, "");
	}

	@Override
	public Long getPerformFeedBackDate() {
		// 0 means no feedback date was ever stored; the boxed return is never null here.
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
		// 0 when never set.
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
			// Missing data gives an empty map; values are the integer counts stored per order id
			// key.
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
		String mDelInstructionsIds = getString("delivery_direction_instructions");
		return mDelInstructionsIds;
	}

	@Override
	public String getPrefDriverTipIndex() {
		String mIndexId = getString("driver_tip_amount");
		return mIndexId;

	}

	@Override
	public String getPreferedLanguage() {
		String userLanguage = getString("pref_user_lang");
		return userLanguage;
	}

	@Override
	public int getPreviousCertCount() {
		return application.getSharedPreferences("localStorage",
				Application.MODE_PRIVATE).getInt("previous_cert_count", 0);
	}

	@Override
	public int getPreviousTokenCount() {
		// Same -1 sentinel for "never recorded"; getPreviousCertCount below defaults to 0 instead,
		// so the two counts cannot share a not-set test.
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

}
