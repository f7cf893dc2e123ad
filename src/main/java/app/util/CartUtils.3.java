package app.util;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import com.google.gson.internal.g_2;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MediaChannelMappingConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CartUtils {

    public static boolean isBottledDrinkProduct(Storage storage, String productId) {
        // A null or empty id is turned into "" so contains() gets a non-null argument. An id list
        // that happens to hold "" would then match.
        if (TextUtils.isEmpty(productId)) productId = "";

        return storage.getBottledDrinksProductIds() != null &&
                storage.getBottledDrinksProductIds().getProductIds() != null &&
                storage.getBottledDrinksProductIds().getProductIds().contains(productId);
    }

    /**
     * A linear scan over the category name map; returns "" when no key matches. The map must not
     * be null.
     */
    public static String getCategoryName(Storage storage, final int categoryId) {
        for (Map.Entry<Integer, String> entry : storage.getProductCategoryNameMap().entrySet()) {
            if (entry.getKey().intValue() == categoryId) {
                return entry.getValue();
            }
        }

        return "";
    }

    /**
     * The menu category id for "breakfast" must not be null, or intValue() throws. The same holds
     * for every getMenuCategoryId comparison below.
     */
    public static boolean isBreakfastCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "breakfast").intValue() == categoryId;
    }

    /**
     * Signs out: the sign-out event is tracked before any stored data is cleared, and the dialog
     * is dismissed. The locale is reset to the system locale before routing back through login.
     */
    public static void clearSessionAndRestart(DashboardAnalyticsTracker dashboardAnalyticsTracker, Storage storage, final Activity activity, DialogInterface dialogInterface, int i) {
        dashboardAnalyticsTracker.trackSignOut();
        dialogInterface.dismiss();
        storage.clearLastPromo();
        LocaleUtils.setDefaultLocale(Resources.getSystem().getConfiguration().locale);

        AzureActivity.routeAfterLogin(activity, SubwayApplication.getServices().azurePlatform());

        // The stored analytics and preference data are cleared only after routing has started, so
        // the steps before this line still see the old session state.
        storage.clearAnalyticsData();
        storage.clearPreferenceData();
        storage.setLoggedInFromGuest(false);
        storage.setClearOrdersForLoggedIn(true);
        storage.setIsCountryUpdated(true);
        storage.setIsShopPromoAppliedOnCart(false);
    }

    /**
     * Returns the CA build id as text, or "" when any link in the mapping is missing or no store
     * country is set. String.valueOf turns a null id into "null", which is not empty and so is
     * returned as is.
     */
    public static String getMacAndCheeseBuildCa(Storage mStorage) {
        if (mStorage != null
                && mStorage.getMacAndCheeseBuildIdMapping() != null
                && mStorage.getMacAndCheeseBuildIdMapping().getMacAndCheeseBuildId() != null
                && !TextUtils.isEmpty(mStorage.getStoreCountry())) {

            String mcNCheeseBuildIdCa = String.valueOf(mStorage.getMacAndCheeseBuildIdMapping().getMacAndCheeseBuildId().getCa());
            if (!TextUtils.isEmpty(mcNCheeseBuildIdCa)) {
                return mcNCheeseBuildIdCa;
            }
        }

        return "";
    }

    public static boolean isBreakfastSidesCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "breakfastSides").intValue() == categoryId;
    }

    /**
     * Checks run in a fixed order and the first match wins, so a device that matches more than one
     * check gets the earliest code. Anything unmatched defaults to "US".
     */
    public static String getCountryCode(boolean isNotRTL) {
        if (isPuertoRicoOrSpainLocale(isNotRTL)) {
            return "PR";
        } else if (isCanada(isNotRTL)) {
            return "CA";
        } else if (isUnitedKingdom(isNotRTL)) {
            return "GB";
        }else if (isIrelandLocale(isNotRTL)) {
            return "IE";
        }
        return "US";
    }

    /**
     * An empty account profile country falls back to the device locale via getCountryCode(true);
     * otherwise only a profile country of "CA" counts.
     */
    public static boolean isAccountProfileCanada() {

        String country = SubwayApplication.getServices().storage().getAccountProfileCountry();

        if (TextUtils.isEmpty(country)) {
            String CountryCode = getCountryCode(true);
            return CountryCode.equalsIgnoreCase("CA");
        } else {
            if (country != null && country.equalsIgnoreCase("CA")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sorts promotions by expiration date, latest first: a later date yields -1. It never returns
     * 0 for equal dates, so two promotions expiring the same day each compare as greater than the
     * other; an unparseable date returns 0.
     */
    public static int compareByExpirationDate(AdobePromotion promotion1, AdobePromotion promotion2) {
        // A new formatter on every call, since SimpleDateFormat keeps mutable state and cannot be
        // shared between threads. Dates are day-first, so "05/03/2024" is 5 March.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {

            Date parsedDate1 = format.parse(promotion1.getExpirationDate());
            Date parsedDate2 = format.parse(promotion2.getExpirationDate());
            // Equal timestamps fall through to 1 rather than 0, which breaks the symmetry that
            // Comparator-based sorts expect.
            return parsedDate1.getTime() > parsedDate2.getTime() ? -1 : 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isCookieIdForCountry(Storage mStorage, Integer cookieId, String countryCode) {

        try {
            if (mStorage != null && mStorage.getCookiesMapping() != null) {
                List<Integer> usCookieIDs = mStorage.getCookiesMapping().getUsCookieIDs();
                List<Integer> caCookieIDs = mStorage.getCookiesMapping().getCaCookieIDs();
                List<Integer> fiCookieIDs = mStorage.getCookiesMapping().getFiCookieIDs();
                List<Integer> gbCookieIDs = mStorage.getCookiesMapping().getGbCookieIDs();
                List<Integer> ieCookieIds = mStorage.getCookiesMapping().getIeCookieIds();
                String stCountry = mStorage.getStoreCountry();
                // A non-empty store country always overrides the countryCode argument, so the
                // argument only counts when no store country is stored. A null store country
                // throws here and ends in the catch below, returning false.
                if (!stCountry.isEmpty()) {
                    countryCode = stCountry;
                }

                // Only US, CA, FI, GB and IE have cookie id lists; any other country returns
                // false. A null list for the matched country throws and also lands in the catch.
                if (countryCode.equalsIgnoreCase("US")) {
                    return usCookieIDs.contains(cookieId);
                }

                if (countryCode.equalsIgnoreCase("CA")) {
                    return caCookieIDs.contains(cookieId);
                }

                if (countryCode.equalsIgnoreCase("FI")) {
                    return fiCookieIDs.contains(cookieId);
                }

                if (countryCode.equalsIgnoreCase("GB")) {
                    return gbCookieIDs.contains(cookieId);
                }
                if (countryCode.equalsIgnoreCase("IE")) {
                    return ieCookieIds.contains(cookieId);
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Opens the URL only when some activity can handle it; launch failures are ignored.
     */
    public static void openUrlInBrowser(String url, Activity activity) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        try {
            if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(browserIntent);
            }
        } catch (Exception e) {
            return;
        }
    }

    public static boolean isCookiesCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "cookies").intValue() == categoryId;
    }

    /**
     * Picks the banner text for the preferred language code, ignoring case. Unlisted languages, or
     * a missing banner or language, give "". A listed language can still return null if that field
     * is unset.
     */
    public static String getLoyaltyDisableBannerText(Storage mStorage) {

        if (mStorage.getLoyaltyDisableBannerText() != null && mStorage.getPreferedLanguage() != null) {

            if (mStorage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) {
                return mStorage.getLoyaltyDisableBannerText().getFrCa();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-CA")) {
                return mStorage.getLoyaltyDisableBannerText().getEnCa();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-US")) {
                return mStorage.getLoyaltyDisableBannerText().getEnUs();

            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-PR")) {
                return mStorage.getLoyaltyDisableBannerText().getEnPr();

            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("es-PR")) {
                return mStorage.getLoyaltyDisableBannerText().getEsPr();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-FI")) {
                return mStorage.getLoyaltyDisableBannerText().getEnFi();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("fi-FI")) {
                return mStorage.getLoyaltyDisableBannerText().getFiFi();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-IE")) {
                return mStorage.getLoyaltyDisableBannerText().getEnIe();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-GB")) {
                return mStorage.getLoyaltyDisableBannerText().getEnGb();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("en-DE")) {
                return mStorage.getLoyaltyDisableBannerText().getEnDe();
            } else if (mStorage.getPreferedLanguage().equalsIgnoreCase("de-DE")) {
                return mStorage.getLoyaltyDisableBannerText().getDeDe();
            }
        }

        return "";
    }

    /**
     * pageName must not be null because it is lowercased for the tracking label.
     */
    public static void trackActionNotAvailable(AnalyticsManager analyticsManager, String pageName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("page not available")
                        .addSection("page not available")
                        .setActionCTAPageName("page not available")
                        .setActionCTAName(pageName.toLowerCase())
                        .setTrackingLabel(pageName.toLowerCase()),
                1);
    }

    /**
     * errorMessage must not be null because it is lowercased.
     */
    public static void trackErrorState(AnalyticsManager analyticsManager, String errorMessage) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .addPageName("page not available")
                        .addSection("page not available")
                        .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", "1")
                        .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1"),
                1);
    }

    /**
     * Returns the offer id of the first notification whose type matches and whose offer id is
     * non-empty, or "" if none does. Every entry's type must be non-null.
     */
    public static String getInAppOfferId(Storage storage, String inApp) {

        if (storage.getInAppNotification() != null) {

            for (int i = 0; i < storage.getInAppNotification().size(); i++) {

                if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(inApp)
                        && !TextUtils.isEmpty(storage.getInAppNotification().get(i).getOfferId())) {

                    return storage.getInAppNotification().get(i).getOfferId();
                }
            }
        }
        return "";

    }

    /**
     * An unknown or empty store country never matches.
     */
    public static boolean isStoreCountry(String countryCode) {

        if (SubwayApplication.getServices().storage() != null && !TextUtils.isEmpty(SubwayApplication.getServices().storage().getStoreCountry())) {
            return SubwayApplication.getServices().storage().getStoreCountry().equalsIgnoreCase(countryCode);
        }
        return false;
    }

    /**
     * Picks a localized wallet badge; any other or missing language gets the en-US badge.
     */
    public static Drawable getAddToWalletBadge(Context mContext, Storage mStorage) {
        if (!StringHelper.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) {
            return l0.a_2.e(mContext, R.drawable.fc_frca_add_to_google_wallet_add_wallet_badge);
        } else if (!StringHelper.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("es-PR")) {
            return l0.a_2.e(mContext, R.drawable.ic_espr_add_to_google_wallet_add_wallet_badge);
        } else if (!StringHelper.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("fi-FI")) {
            return l0.a_2.e(mContext, R.drawable.ic_fifi_add_to_google_wallet_add_wallet_badge);
        } else if (!StringHelper.isNullOrEmpty(mStorage.getPreferedLanguage()) && mStorage.getPreferedLanguage().equalsIgnoreCase("de-DE")) {
            return l0.a_2.e(mContext, R.drawable.ic_dede_add_to_google_wallet_add_wallet_badge);
        } else {
            return l0.a_2.e(mContext, R.drawable.ic_enus_add_to_google_wallet_add_wallet_badge);
        }
    }

    /**
     * The lookup lowercases localeCode, so it matches only if the supported list stores lowercase
     * codes. A null code throws.
     */
    public static boolean isSupportedLocale(String localeCode) {
        List<String> supportedCountries = new ArrayList<String>(FeatureFlags2.getSupportedCountries());

        return supportedCountries.contains(localeCode.toLowerCase());
    }

    public static void trackCookiePreferences(AnalyticsManager analyticsManager, String pageName, String section,
                                              String ctaPageName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("cookie & ad preferences")
                        .setActionCTAName("cookie & ad preferences").setActionCTAPageName(ctaPageName)
                        .addPageName(pageName).addSection(section),
                1);
    }

    /**
     * The first preference whose type is "Language" wins; an entry with a null prefType throws.
     */
    public static String getLanguagePreference(List<Preferences> preferencesList) {
        if (!CollectionUtils.isNullOrEmpty(preferencesList)) {
            for (Preferences preferences : preferencesList) {
                if (preferences.prefType.equalsIgnoreCase("Language")) {
                    return preferences.prefValue;
                }
            }
        }

        return "";
    }

    public static void trackDefaultStoreHeader(AnalyticsManager analyticsManager, String pageName, String fulfillment, String section) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("header:default store")
                        .setActionCTAPageName(pageName)
                        .setTrackingLabel("header:default store")
                        .addPageName(fulfillment).addSection(section),
                1);
    }


    /**
     * Fills in the fulfillment type and location id of a new cart body from stored state; the body
     * is changed in place.
     */
    public static void applyLocationToCart(Storage mStorage, OrderNewCartBody body) {
        String locationId = "";

        if (mStorage.getStoreInfo() != null) {
            // A null store country on an existing store info throws; only US, CA, PR, FI, GB and
            // IE map to a default location.
            if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("US")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnUs();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("CA")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnCa();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("PR")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnPr();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("FI")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnFI();
                }
            } else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("GB")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnGB();
                }
            }
            else if (mStorage.getStoreInfo().getStoreCountry().equalsIgnoreCase("IE")) {
                if (mStorage.getMenuDefaultStoreIds() != null && mStorage.getMenuDefaultStoreIds().getLocationID() != null) {
                    locationId = mStorage.getMenuDefaultStoreIds().getLocationID().getEnIE();
                }
            }
        }


        // Delivery orders prefer the nearest delivery location and pickup orders prefer the
        // selected store. Either falls back to the country default location id worked out above,
        // which stays "" when there is no store info or the country is not listed. A null
        // fulfillment type throws here.
        if (mStorage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            body.setFulfillmentType(mStorage.getFulfillmentType());

            if (mStorage.getNearestLocationId() != null) {
                body.setLocationId(mStorage.getNearestLocationId());
            } else {
                body.setLocationId(locationId);
            }
        } else {
            body.setFulfillmentType(mStorage.getFulfillmentType());
            if (mStorage.getStoreId() != null) {
                body.setLocationId(mStorage.getStoreId());
            } else {
                body.setLocationId(locationId);
            }
        }
    }

    public static boolean isCrispsCategory(Storage storage, final int categoryId) {
        // Matches either of two category keys, "crisps" or "Crisps - Kiosk".
        return getMenuCategoryId(storage, "crisps").intValue() == categoryId || getMenuCategoryId(storage, "Crisps - Kiosk").intValue() == categoryId;
    }

    // Delivery orders take the delivery cart flow, every other fulfillment type the regular one
    public static void updateCartForFulfillment(UpdateCartData data) {
        if (data.getmStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
            fetchNearestDelivery(data);
        } else {
            submitCart(data);

        }
    }

    public static boolean isUncategorized(Storage storage, int categoryId) {
        return !isSpecialCategory(storage, categoryId) &&
                !isPersonalPizza(storage, categoryId) &&
                !isChoppedSalad(storage, categoryId) &&
                !isSidesCategory(storage, categoryId) &&
                !matchesDrinkCount(storage, categoryId) &&
                !isSignatureWrap(storage, categoryId) &&
                !matchesSoupCategory(storage, categoryId) &&
                !isGrilledPanini(storage, categoryId);
    }

    /**
     * The store country takes precedence and the account profile country is the fallback. With
     * neither set, the result is false.
     */
    public static boolean isPuertoRicoStore(Storage mStorage) {
        String storeCountry = null;
        String cuCountry = null;

        if (mStorage != null && !TextUtils.isEmpty(mStorage.getStoreCountry())) {
            storeCountry = mStorage.getStoreCountry();
        }

        if (mStorage != null && !TextUtils.isEmpty(mStorage.getAccountProfileCountry())) {
            cuCountry = mStorage.getAccountProfileCountry();
        }

        final String countryCode = TextUtils.isEmpty(storeCountry) ? cuCountry : storeCountry;

        return countryCode != null && countryCode.equalsIgnoreCase("PR");
    }

    /**
     * Because the loop never breaks, the last matching entry in iteration order wins. No match
     * gives "", and value must not be null.
     */
    public static String findKeyByValue(g_2<String, String> map, String value) {
        String key = "";
        Set<Map.Entry<String, String>> pairs = map.entrySet();
        for (Map.Entry<String, String> pair : pairs) {

            if (value.equalsIgnoreCase(pair.getValue())) {
                key = pair.getKey();
            }
        }
        return key;
    }

    public static boolean isDessertsCategory(Storage storage, final int categoryId) {
        return getMenuCategoryId(storage, "desserts").intValue() == categoryId;
    }

    // True when any of the given category ids belongs to the side-of-toast categories
    public static boolean hasSideOfToastCategory(Storage storage, List<String> categoryIds) {
        List<String> sideOfToastIds = new ArrayList<>();
        if (storage != null && storage.getSideOfToast() != null && storage.getSideOfToast().getCategoryIds() != null
                && storage.getSideOfToast().getCategoryIds().getIds() != null) {
            sideOfToastIds = storage.getSideOfToast().getCategoryIds().getIds();
        }

        if (categoryIds != null) {
            for (String categoryId : categoryIds) {
                if (sideOfToastIds.contains(categoryId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first mapping whose product id equals productId wins. No match gives "", and a null
     * master id becomes "null".
     */
    public static String getMasterProductId(String productId, Map<String, ProductCategoryMapping> productCategoryMapping) {

        List<ProductCategoryMapping> categoryMappings = new ArrayList<>(productCategoryMapping.values());
        String masterProductId = "";

        for (ProductCategoryMapping mapping : categoryMappings) {
            if (productId.equals(mapping.getProductId())) {
                masterProductId = String.valueOf(mapping.getMasterProductId());
                break;
            }
        }
        return masterProductId;
    }

    /**
     * When isNotRTL is true, only the first locale of the system configuration is checked, and a
     * country of "FR" also counts as Canada. When it is false, the account profile decides.
     */
    public static boolean isCanada(boolean isNotRTL) {
        if (isNotRTL) {
            String country = u0.f_2.a(Resources.getSystem().getConfiguration()).d(0).getCountry();

            return !TextUtils.isEmpty(country) && (country.equalsIgnoreCase("CA") || country.equalsIgnoreCase("FR"));
        } else {
            return isAccountProfileCanada();
        }
    }

    /**
     * Storing the response clears the pending update request body, so the two are never both kept.
     */
    public static void saveCartResponse(Storage mStorage, OrderFreshCartSummaryResponse response) {

        mStorage.setCartResponse(response);
        mStorage.setUpdateCartRequestBody(null);

    }

    /**
     * The first mapping whose fulfillment type matches, ignoring case, wins. -1 means no
     * fulfillment type or no match.
     */
    public static int getMediaChannelId(Storage mStorage) {
        if (mStorage != null && !TextUtils.isEmpty(mStorage.getFulfillmentType()) && mStorage.getMediaChannelIdMappingData() != null) {
            for (MediaChannelMappingConfiguration.MediaChannelMappingData mediaChannelData : mStorage.getMediaChannelIdMappingData()) {
                if (mediaChannelData != null && !TextUtils.isEmpty(mediaChannelData.getFulfillmentType()) && mStorage.getFulfillmentType().equalsIgnoreCase(mediaChannelData.getFulfillmentType())) {
                    return mediaChannelData.getMediaChannelId();
                }
            }
        }
        return -1;
    }

    /**
     * When isNotRTL is true, only the first system locale with country "GB" matches; otherwise
     * isUkCountry decides.
     */
    public static boolean isUnitedKingdom(boolean isNotRTL) {
        if (isNotRTL) {
            String country = u0.f_2.a(Resources.getSystem().getConfiguration()).d(0).getCountry();

            if (!TextUtils.isEmpty(country)) {
                return country.equalsIgnoreCase("GB");
            }

            return false;
        } else {
            return isUkCountry();
        }
    }

    // True when the date lies past the configured number of reward expiration years from now
    public static boolean isBeyondRewardsExpiration(Date expirationDate) {
        int rewardsExpirationYear = SubwayApplication.getServices().storage().getRewardsExpirationYearValue();

        if (rewardsExpirationYear > 0) {
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.add(Calendar.YEAR, rewardsExpirationYear);

            // A null expirationDate throws here.
            if (calendar.getTime().before(expirationDate)) {
                return true;
            }
        }

        return false;
    }
}
