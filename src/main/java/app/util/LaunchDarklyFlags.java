/*
 * Evaluates feature flags through the client that the application's services hold, and each getter
 * evaluates again on every call. Boolean getters return the variation directly with a fallback.
 * JSON flags are turned into model objects with Gson, and most of them fall back to an empty
 * object or list when the flag is absent. buildLaunchDarklyContext gathers storage, locale, device
 * and network state into one evaluation context, and updateContext re-identifies the client with
 * it. setAppContext must run before the context is built or permissions are read.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LDClient;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.launchdarkly.GiftCardProvider;
import com.gallavex.mobile.subwayapp03.model.platform.launchdarkly.SupportedCountry;
import com.gallavex.mobile.subwayapp03.model.platform.launchdarkly.ThirdPartyDeliveryProviders;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;

import java.util.ArrayList;
import java.util.List;

import app.analytics.OneTrustLdFeature;

/**
 * Reads LaunchDarkly flags and builds the context used to evaluate them. The second argument of
 * each variation call is its fallback when the flag cannot be evaluated.
 */
public class LaunchDarklyFlags {

    /**
     * Must be set through setAppContext before the context is built or permissions are read, or
     * those calls throw.
     */
    public static Context appContext;
    /**
     * Public and not final. Changing it changes which FF-ONE_TRUST status isOneTrustEnabled treats
     * as enabled.
     */
    public static String enabledValue = "enable";

    public static boolean isOneTrustEnabled() {
        // Enabled only when the FF-ONE_TRUST JSON status equals "enable", ignoring case. Each
        // check parses the flag again.
        return getOneTrustConfig() != null && !StringUtils.isNullOrEmpty(getOneTrustConfig().getStatus()) && getOneTrustConfig().getStatus().equalsIgnoreCase(enabledValue);
    }


    /**
     * Fallback false keeps the version message off when the flag cannot be evaluated.
     * AppSessionHelper combines it with a platform and title check before showing content.
     */
    public static boolean isAppTargetVersionEnabled() {
        return getLdClient().boolVariation("FF-APP-TARGET-VERSION", false);
    }

    public static boolean isBiometricEnabled() {
        return getLdClient().boolVariation("FF-BIOMETRIC_ENABLED", false);
    }

    public static boolean isNationalMenuEnabled() {
        // Fallback true, so the national menu stays on when evaluation fails. The getters that
        // default to true follow the same rule.
        return getLdClient().boolVariation("FF-NATIONAL_MENU", true);
    }

    public static boolean isMaintenancePageEnabled() {
        // The flag is JSON. Maintenance mode depends on its appUnavailable field. Any text form
        // containing "true" counts, so a string value works as well as a boolean.
        LDValue value = getLdClient().jsonValueVariation("FF-MAINTENANCE_PAGE_ENABLED", null);
        if (value != null) {
            LDValue value1 = value.get("appUnavailable");
            return value1.toString().contains("true");
        }
        return false;
    }

    /**
     * Returns the whole JSON of the maintenance flag, not only appUnavailable. AppSessionHelper
     * passes it to the maintenance page when isMaintenancePageEnabled is true.
     */
    public static LDValue getMaintenancePageValue() {
        return getLdClient().jsonValueVariation("FF-MAINTENANCE_PAGE_ENABLED", null);
    }

    public static boolean isBirthdayPopupEnabled() {
        return getLdClient().boolVariation("FF-BIRTHDAY_POPUP", true);
    }

    public static boolean isLoyaltyDisabled() {
        // Inverted sense: true turns loyalty off. AppSessionHelper.isReady treats loyalty as ready
        // only while this is false.
        return getLdClient().boolVariation("FF-DISABLE_LOYALTY", false);
    }

    public static boolean isResetPasswordEnabled() {
        return getLdClient().boolVariation("FF-RESET-PASSWORD", true);
    }

    public static boolean isSignInEnabled() {
        return getLdClient().boolVariation("FF-SIGN_IN", true);
    }

    public static boolean isOneToOneDealsEnabled() {
        return getLdClient().boolVariation("FF-SHOW_ONE_TO_ONE_DEALS", false);
    }

    public static boolean isGooglePayEnabled() {
        return getLdClient().boolVariation("FF-GOOGLE-PAY-PAYMENT-METHOD", false);
    }

    public static boolean isScanToPayEnabled() {
        return getLdClient().boolVariation("FF-SCAN-TO-PAY", false);
    }

    public static boolean isScanToPayLinkEnabled() {
        return getLdClient().boolVariation("FF-SCANTOPAY_LINKPAYMENTS", false);
    }

    public static boolean isSubwayMerchEnabled() {
        return getLdClient().boolVariation("FF-SHOW_SUBWAY_MERCH", false);
    }

    public static boolean isSandwichArtistTipEnabled() {
        return getLdClient().boolVariation("FF-SANDWICH_ARTIST_TIP", false);
    }

    public static boolean isFootlongDoubleProteinEnabled() {
        return getLdClient().boolVariation("FF-FOOTLONG_DOUBLE_PROTEIN", false);
    }

    public static LDValue getThirdPartyDeliveryProvidersValue() {
        // The raw JSON. getThirdPartyDeliveryProviders parses it into a list.
        return getLdClient().jsonValueVariation("FF-THIRD_PARTY_DELIVERY_PROVIDERS", null);
    }

    public static LDValue getGiftCardProviderValue() {
        return getLdClient().jsonValueVariation("FF-GIFT_CARD_PROVIDER", null);
    }

    public static LDValue getOneTrustValue() {
        return getLdClient().jsonValueVariation("FF-ONE_TRUST", null);
    }

    public static String getScreenDensityBucket(float density) {
        String densityValue = "";
        // Buckets overlap at 0.75, and the earlier branch wins. A density of 4 or more gives an
        // empty string.
        if(density <= 0.75)
            densityValue = "ldpi";
        else if (density >= .75 && density <= 1)
            densityValue = "mdpi";
        else if (density > 1 && density <= 1.5)
            densityValue = "hdpi";
        else if (density > 1.5 && density <= 2)
            densityValue = "xhdpi";
        else if (density > 2 && density <= 3)
            densityValue = "xxhdpi";
        else if (density > 3 && density < 4)
            densityValue = "xxxhdpi";
        // For example, a density of 2.625 falls in the (2, 3] branch and gives "xxhdpi", and 1.0
        // gives "mdpi".
        return densityValue;
    }

    /**
     * Every attribute is read afresh from storage, locale and system services on each call.
     * Because of that, building the context reflects the state at the moment updateContext or the
     * caller runs it.
     */
    public static LDContext buildLaunchDarklyContext() {
        // Null storage values become empty strings, so the toLowerCase calls further down never
        // see null.
        String region = "";
        if (SubwayApplication.getServices().getStorage().getAWSPreferredRegion() != null)
            region = SubwayApplication.getServices().getStorage().getAWSPreferredRegion();

        String timeZone = DateUtils.getUtcOffsetString();
        String preferredPaymentType = "";

        if (SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null)
            preferredPaymentType = SubwayApplication.getServices().getStorage().getDefaultPaymentMethod();

        // Culture is only used when a language tag resolves. Otherwise it stays empty, and the
        // default locale code is used below.
        String culture = (SubwayApplication.getServices().getStorage() != null && LocaleUtils.resolveLanguageTag(SubwayApplication.getServices().getStorage()) != null) ? LocaleUtils.getPreferredLanguageOrDefault(SubwayApplication.getServices().getStorage()).toLowerCase() : "";

        String country = "";
        if (SubwayApplication.getServices().getStorage().getAccountProfileCountry() != null)
            country = SubwayApplication.getServices().getStorage().getAccountProfileCountry().toLowerCase();

        // Any orientation other than portrait, including an undefined one, is reported as
        // "landscape".
        String orientation = appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
        // Only permissions that have been granted are kept. The list is sent as one lower-cased
        // string, for example "[android.permission.internet, android.permission.camera]".
        List<String> permissions = getRequestedPermissions("com.gallavex.mobile.emea.tuki");

        String density = getScreenDensityBucket(appContext.getApplicationContext().getResources().getDisplayMetrics().density);
        // Screen size comes from the values saved in storage, not from the display metrics used
        // for density just above.
        int screenHeight = SubwayApplication.getServices().getStorage().getScreenHeight();
        int screenWidth = SubwayApplication.getServices().getStorage().getScreenWidth();
        final LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        String os = Build.VERSION.RELEASE;
        // Only the stored value 1 counts as biometrics enabled; any other number gives false.
        boolean isBiometricEnabled = SubwayApplication.getServices().getStorage().isBiometricRequired() == 1;
        String connectivity = getNetworkType(appContext);

        // The context key combines the platform with the culture, so users sharing a culture share
        // one key. Other attributes are lower-cased for consistent targeting matches.
        return LDContext.builder("subway-AND_" + (culture.isEmpty() ? LocaleUtils.getDefaultLocaleCode() : culture))
                .set("country", country.isEmpty() ? LocaleUtils.getCountryCode().toLowerCase() : country)
                .set("culture", culture.isEmpty() ? LocaleUtils.getDefaultLocaleCode() : culture)
                .set("deviceOS", "android")
                .set("region", region.toLowerCase())
                .set("timeZone", timeZone.toLowerCase())
                .set("preferredPaymentMethod", preferredPaymentType.toLowerCase())
                .set("app_version", ("1.1.0").toLowerCase())
                .set("package_id", ("com.gallavex.mobile.emea.tuki").toLowerCase())
                .set("network_connectivity", connectivity.toLowerCase())
                .set("screen_density", density.toLowerCase())
                .set("screen_width", screenWidth)
                .set("screen_height", screenHeight)
                .set("permission_granted", permissions.toString().toLowerCase())
                .set("device_orientation", orientation.toLowerCase())
                .set("push_notification_enabled", SubwayApplication.getServices().getStorage().isRegisteredForPush())
                .set("is_faceid_enabled", isBiometricEnabled)
                .set("gps_enabled", isGPSEnabled)
                .set("os", os)
                .build();
    }

    /**
     * The result is always one of two strings, "wifi" or "cellular". buildLaunchDarklyContext
     * sends it as network_connectivity.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // On API 23 and later, transport capabilities are checked. Older devices use the
        // NetworkInfo type.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                // Null capabilities count as wifi. Wifi is checked before cellular, so a network
                // that has both transports reports "wifi".
                if (networkCapabilities == null || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return "wifi";
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return "cellular";
                }
            }
        } else {

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "wifi";
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return "cellular";
                }
            }
        }
        // No network, or a transport other than wifi or cellular, is reported as "wifi".
        return "wifi";
    }

    public static AppVersionContentResponse getAppVersionContent() {
        Gson gson = new Gson();
        // The flag is evaluated twice here, once for the null check and once for parsing.
        if (getAppVersionContentValue() != null) {
            // Returns an empty object when the flag is absent. A malformed JSON value still
            // throws, because this method has no catch.
            return gson.fromJson(getAppVersionContentValue().toJsonString(), new TypeToken<AppVersionContentResponse>() {
            }.getType());
        } else {
            return new AppVersionContentResponse();
        }
    }

    public static List<ThirdPartyDeliveryProviders> getThirdPartyDeliveryProviders() {
        // Any parse failure yields an empty list rather than propagating.
        try {
            Gson gson = new Gson();
            if (getThirdPartyDeliveryProvidersValue() != null) {
                return gson.fromJson(getThirdPartyDeliveryProvidersValue().toJsonString(), new TypeToken<List<ThirdPartyDeliveryProviders>>() {
                }.getType());
            } else {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Unlike the delivery-provider list, there is no catch here, so malformed JSON throws to the
     * caller. An absent flag gives a new empty GiftCardProvider.
     */
    public static GiftCardProvider getGiftCardProvider() {
        Gson gson = new Gson();
        if (getGiftCardProviderValue() != null) {
            return gson.fromJson(getGiftCardProviderValue().toJsonString(), new TypeToken<GiftCardProvider>() {
            }.getType());
        } else {
            return new GiftCardProvider();
        }
    }

    public static List<String> getRequestedPermissions(String packageName) {
        List<String> permissionsList = new ArrayList<>();
        try {
            // Throws a NullPointerException when appContext has not been set. The catch below
            // turns that, like an unknown package, into an empty list.
            PackageInfo info = appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            //Get Permissions
            String[] requestedPermissions = info.requestedPermissions;

            if (requestedPermissions != null) {
                for (int i = 0; i < requestedPermissions.length; i++) {
                    // The flags array is parallel to the permission names. Only granted
                    // permissions are kept.
                    if ((info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        permissionsList.add(requestedPermissions[i]);
                    }
                }
                return permissionsList;
            }
        } catch (Exception e) {
        }
        // Lookup failures give an empty list.
        return permissionsList;
    }

    /**
     * Each call evaluates and parses the flag again. isOneTrustEnabled calls this up to three
     * times per check.
     */
    public static OneTrustLdFeature getOneTrustConfig() {
        Gson gson = new Gson();
        if (getOneTrustValue() != null) {
            return gson.fromJson(getOneTrustValue().toJsonString(), new TypeToken<OneTrustLdFeature>() {
            }.getType());
        } else {
            return new OneTrustLdFeature();
        }
    }

    public static void setAppContext(Context context) {
        // Stores the context as given. buildLaunchDarklyContext reads density through
        // getApplicationContext but uses this reference directly for resources and system
        // services.
        appContext = context;
    }

    public static LDClient getClient() {
        // Same client as getLdClient, under another name; updateContext uses this one.
        return getLdClient();
    }

    public static void updateContext() {
        // Re-identifies with a freshly built context, so flag values can change after profile,
        // locale or device state changes.
        getClient().identify(buildLaunchDarklyContext());
    }

    public static LDClient getLdClient() {
        // Every flag read in this class goes through here. The client is fetched from the
        // application's services on each call, so it must exist before any flag is read.
        return SubwayApplication.getServices().getLaunchDarklyClient();
    }

    public static ArrayList<String> getSupportedCountries() {
        try {
            // Both supported-country getters read the same FF-SUPPORT-CROSS-COUNTRY JSON. Missing
            // fields or a parse error give an empty list.
            if (getLdClient().jsonValueVariation("FF-SUPPORT-CROSS-COUNTRY", null) != null) {
                SupportedCountry supportedCountries = new Gson().fromJson(getLdClient().jsonValueVariation("FF-SUPPORT-CROSS-COUNTRY", null).toJsonString(), new TypeToken<SupportedCountry>() {
                }.getType());
                // The cast to ArrayList is inside the try. If it fails, the exception is caught
                // like a parse error and an empty list is returned.
                return (ArrayList<String>) (supportedCountries.getSupportedCountries() != null ? supportedCountries.getSupportedCountries() : new ArrayList<String>());
            }
        } catch (Exception ex) {
        }
        return new ArrayList<>();
    }

    public static ArrayList<String> getRegionSupportedCountries() {
        try {
            if (getLdClient().jsonValueVariation("FF-SUPPORT-CROSS-COUNTRY", null) != null) {
                SupportedCountry supportedCountries = new Gson().fromJson(getLdClient().jsonValueVariation("FF-SUPPORT-CROSS-COUNTRY", null).toJsonString(), new TypeToken<SupportedCountry>() {
                }.getType());
                // Same flag and parsing as getSupportedCountries, but returns the
                // regionSupportedCountries field of the parsed object instead.
                return (ArrayList<String>) (supportedCountries.getRegionSupportedCountries() != null ? supportedCountries.getRegionSupportedCountries() : new ArrayList<String>());
            }
        } catch (Exception ex) {
        }
        return new ArrayList<>();
    }

    public static LDValue getAppVersionContentValue() {
        // The raw JSON that getAppVersionContent parses into its response model.
        return getLdClient().jsonValueVariation("FF-APP-VERSION-CONTENT", null);
    }

    public static boolean isContinueAsGuestEnabled() {
        // Fallback true keeps guest entry available when the flag cannot be evaluated.
        return getLdClient().boolVariation("FF-CONTINUE_AS_GUEST", true);
    }

    /** The Continue button of the country and language page: shown. */
    public static boolean isContinueVisible() {
        return getLdClient().boolVariation("FF-COUNTRY_LANGUAGE_CONTINUE_VISIBLE", true);
    }

    /** The Continue button of the country and language page: saves the choice when tapped. */
    public static boolean isContinueEnabled() {
        return getLdClient().boolVariation("FF-COUNTRY_LANGUAGE_CONTINUE_ENABLED", true);
    }

    public static boolean isAwsResiliencyEnabled() {
        // Fallback false, so this and the other payment, fulfilment and offer flags down to the
        // end of the class stay off unless the flag turns them on.
        return getLdClient().boolVariation("FF-AWS_RESILIENCY_STRATEGY", false);
    }

    public static boolean isBagFeeEnabled() {
        return getLdClient().boolVariation("FF-BAG_FEE", false);
    }

    public static boolean isGiftCardEnabled() {
        return getLdClient().boolVariation("FF-ENABLED_GIFT_CARD", false);
    }
    public static boolean isRedeemRewardsEnabled() {
        // Read on each call and not stored here, so a change after updateContext shows on the next
        // call.
        return getLdClient().boolVariation("FF-REDEEM_REWARDS", false);
    }

    public static boolean isProfilePreferencesEnabled() {
        return getLdClient().boolVariation("FF-PROFILE_PREFERENCES", true);
    }

    public static boolean isSatTipEnabled() {
        return getLdClient().boolVariation("FF-SAT_TIP", false);
    }
    public static boolean isLoyaltyWalletEnabled() {
        return getLdClient().boolVariation("FF-SHOW_LOYALTY_WALLET", false);
    }

    public static boolean isCupPaymentEnabled() {
        return getLdClient().boolVariation("FF-CUP-PAYMENT-METHOD", false);
    }

    public static boolean isJcbPaymentEnabled() {
        return getLdClient().boolVariation("FF-JCB-PAYMENT-METHOD", false);
    }

    public static boolean isPaypalPaymentEnabled() {
        return getLdClient().boolVariation("FF-PAYPAL-PAYMENT-METHOD", false);
    }

    public static boolean isDeliveryEnabled() {
        // Each fulfilment type has its own flag, so delivery, drive-thru, curbside and catering
        // are switched on separately.
        return getLdClient().boolVariation("FF-FULFILLMENT-TYPE-DELIVERY", false);
    }

    public static boolean isDriveThruEnabled() {
        return getLdClient().boolVariation("FF-FULFILLMENT_TYPE_DRIVE_THRU", false);
    }

    public static boolean isUtensilPdpEnabled() {
        return getLdClient().boolVariation("FF-UTENSIL_PDP", false);
    }

    public static boolean isCurbsideEnabled() {
        return getLdClient().boolVariation("FF-FULFILLMENT-TYPE-CURBSIDE", false);
    }

    public static boolean isCateringEnabled() {
        return getLdClient().boolVariation("FF-FULFILLMENT_TYPE_CATERING", false);
    }

    public static boolean isCoreIngredientEnabled() {
        return getLdClient().boolVariation("FF-ALLOW_CORE_INGREDIENT", false);
    }

    public static boolean isSpecialInstructionEnabled() {
        return getLdClient().boolVariation("FF-SPECIAL_INSTRUCTION", false);
    }

    public static boolean isAdobeTargetPromotionEnabled() {
        return getLdClient().boolVariation("FF-ADOBE_TARGET_PROMOTION", true);
    }

    public static boolean isNonSndOffersEnabled() {
        return getLdClient().boolVariation("FF-SHOW_NON_SND_OFFERS", false);
    }

    public static boolean isDigitalOffersEnabled() {
        return getLdClient().boolVariation("FF-SHOW_DIGITAL_OFFERS", false);
    }

    public static boolean isSplitPaymentEnabled() {
        // Evaluated against the context built in buildLaunchDarklyContext, whose country attribute
        // falls back to the locale's country code when the profile has none.
        return getLdClient().boolVariation("FF-SPLIT_PAYMENT_USER_COUNTRY", false);
    }

    public static boolean isGuestPromotionSignInEnabled() {
        return getLdClient().boolVariation("FF-GUEST_PROMOTION_SIGNIN_SIGNUP", false);
    }

    public static boolean isGuestCheckoutFlowEnabled() {
        return getLdClient().boolVariation("FF-GUEST-CHECKOUT-FLOW", true);
    }

    public static boolean isFavouriteEnabled() {
        return getLdClient().boolVariation("FF-FAVOURITE-ENABLED", false);
    }

    public static boolean isPhoneNumberEnabled() {
        return getLdClient().boolVariation("FF-ENABLE_PHONE_NUMBER", false);
    }

    public static boolean isBestSellersEnabled() {
        // Fallback true, like the account tab, deals, join-now, order-history and order-again
        // getters below it.
        return getLdClient().boolVariation("FF-BEST_SELLERS", true);
    }

    public static boolean isPaypalBannerEnabled() {
        return getLdClient().boolVariation("FF-SHOW-PAYPAL-BANNER", false);
    }

    public static boolean isAccountTabEnabled() {
        return getLdClient().boolVariation("FF-ACCOUNT_TAB", true);
    }

    public static boolean isDealsEnabled() {
        return getLdClient().boolVariation("FF-DEALS", true);
    }
    public static boolean isVanityCodeEnabled() {
        return getLdClient().boolVariation("FF-VANITY-CODE-ENABLED", false);
    }

    public static boolean isJoinNowEnabled() {
        return getLdClient().boolVariation("FF-JOIN_NOW", true);
    }

    public static boolean isOrderHistoryEnabled() {
        return getLdClient().boolVariation("FF-ORDER_HISTORY", true);
    }

    public static boolean isOrderAgainEnabled() {
        return getLdClient().boolVariation("FF-ORDER_AGAIN", true);
    }

    public static boolean isKountEnabled() {
        // Fallback false: without an evaluated flag this feature stays off.
        return getLdClient().boolVariation("FF-ENABLE_KOUNT", false);
    }

    public static boolean isDriverTipEnabled() {
        return getLdClient().boolVariation("FF-DRIVER_TIP", false);
    }

    public static boolean isPromoInfoEnabled() {
        // The last plain boolean getter. Like the others, its value reflects the context from the
        // most recent identify call.
        return getLdClient().boolVariation("FF-PROMO_INFO", false);
    }

}
