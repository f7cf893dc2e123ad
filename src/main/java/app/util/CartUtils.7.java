package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// Cart, storage and analytics helper methods.
public abstract class CartUtils {

    public static final Integer DEFAULT_POINTS_FOR_REWARD = 150;

    /**
     * Looks up ids for the current store country on every call; a product in another country's
     * list is not a sidekick here.
     */
    public static boolean isSidekickProduct(OrderFreshCartSummaryResponse.CartItem product) {
        final Storage storage = SubwayApplication.getServices().getStorage();
        final List<String> sideKickProducts  = getSidekickIds(storage);
        return sideKickProducts.contains(product.productId);
    }

    /**
     * ANDROID_ID is scoped per app signing key and user, and it can change after a factory reset.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Application application) {
        final ContentResolver androidID = application.getContentResolver();
        return (android.provider.Settings.Secure.getString(androidID, Settings.Secure.ANDROID_ID));
    }

    public static String getUpsellCategoryId(final Storage storage) {
        String catalogId = "";
        // get the category id from json.
        if (storage.getUpsell() == null || storage.getUpsell().getCategoryId() == null
                || storage.getStoreCountry() == null) return catalogId;

        // Countries without their own branch, including a blank one, fall back to the en-US
        // category id.
        if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
            catalogId = storage.getUpsell().getCategoryId().getFrCa();
        } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            catalogId = storage.getUpsell().getCategoryId().getEsPr();
        } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
            catalogId = storage.getUpsell().getCategoryId().getFiFi();
        } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
            catalogId = storage.getUpsell().getCategoryId().getEnGb();
        } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
            catalogId = storage.getUpsell().getCategoryId().getEnIe();
        } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
            catalogId = storage.getUpsell().getCategoryId().getDeDE();
        } else {
            catalogId = storage.getUpsell().getCategoryId().getEnUs();
        }

        return catalogId;
    }


    /**
     * Returns the first notification whose type matches case-insensitively, or null if none match.
     * A notification with a null type throws.
     */
    public static InAppNotification findInAppNotificationForType(Storage storage, String type) {
        if (storage.getInAppNotification() != null) {
            for (int i = 0; i < storage.getInAppNotification().size(); i++) {
                if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(type)) {
                    return storage.getInAppNotification().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as findInAppNotificationForType.
     */
    public static InAppNotification findInAppNotificationByType(Storage storage, String type) {
        if (storage.getInAppNotification() != null) {
            for (int i = 0; i < storage.getInAppNotification().size(); i++) {
                if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(type)) {
                    return storage.getInAppNotification().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as findInAppNotificationForType.
     */
    public static InAppNotification findInAppNotificationOfType(Storage storage, String type) {
        if (storage.getInAppNotification() != null) {
            for (int i = 0; i < storage.getInAppNotification().size(); i++) {
                if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(type)) {
                    return storage.getInAppNotification().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as findInAppNotificationForType.
     */
    public static InAppNotification lookupInAppNotification(Storage storage, String type) {
        if (storage.getInAppNotification() != null) {
            for (int i = 0; i < storage.getInAppNotification().size(); i++) {
                if (storage.getInAppNotification().get(i).getType().equalsIgnoreCase(type)) {
                    return storage.getInAppNotification().get(i);
                }
            }
        }
        return null;
    }


    public static boolean isShareableDessert(Storage storage, int shareableDessertCategoryId) {
        // Category ids are compared as strings against the US list only, whatever the store
        // country.
        if (storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(shareableDessertCategoryId))) {
            return true;
        } else {

            return false;
        }
    }

    public static boolean isPersonalPizza(Storage storage, int menuCategoryId) {
        // Each category check compares against the id configured under a fixed key, so it is only
        // as good as that config entry.
        boolean isPersonalPizzaCategory = getMenuCategoryId(storage, "personalPizza") == menuCategoryId;
        return isPersonalPizzaCategory;
    }

    public static boolean isProteinBowl(Storage storage, int menuCategoryId) {
        boolean isProteinBowl = getMenuCategoryId(storage, "proteinBowl") == menuCategoryId;
        return isProteinBowl;
    }

    public static boolean isMightyMelt(Storage storage, int menuCategoryId) {
        boolean isMightyMelt = getMenuCategoryId(storage, "mightyMelt") == menuCategoryId;
        return isMightyMelt;
    }

    public static boolean isMinis(Storage storage, int menuCategoryId) {
        boolean isMinis = getMenuCategoryId(storage, "MINIS") == menuCategoryId;
        return isMinis;
    }

    public static boolean isMeltBuildInUs(Storage storage, Integer buildId) {
        try {
            // Any missing link in the mapping chain yields null, which the next check treats as
            // "not a melt build".
            final List<Integer> buildIds = (storage != null && storage.getMeltMapping() != null && storage.getMeltMapping().getBuildIds() != null) ? storage.getMeltMapping().getBuildIds() : null;
            String storeCountry = storage != null ? storage.getStoreCountry() : "";

            // Only US stores qualify; the country is compared case-insensitively.
            if (buildIds != null && !buildIds.isEmpty() && buildIds.contains(buildId) && storeCountry.equalsIgnoreCase("us")) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Matches the DialogInterface click-listener signature so it can be passed as a method
     * reference; id is ignored.
     */
    public static void dismissDialogPositive(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static void dismissDialogNegative(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static boolean isProfileCountryPuertoRico() {
        String profileCountry = SubwayApplication.getServices().getStorage().getAccountProfileCountry();
        // With no profile country stored, the country code lookup decides instead.
        if (TextUtils.isEmpty(profileCountry)) {
            return getCountryCode(true).equalsIgnoreCase("PR");
        }

        return (profileCountry != null && profileCountry.equalsIgnoreCase("PR"));
    }

    public static int getPointsForRewardOrDefault(Storage storage) {
        int pointsForReward = DEFAULT_POINTS_FOR_REWARD;
        // Falls back to 150 points when storage, the tier config or its value is missing.
        if (storage != null && storage.getTierConfigurtionResponse() != null
                && storage.getTierConfigurtionResponse().getPointsForReward() != null) {
            pointsForReward = storage.getTierConfigurtionResponse().getPointsForReward();
        }
        return pointsForReward;
    }

    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * btnClear is unused; the signature only needs to fit where it is passed as a callback.
     */
    public static void dismissPopup(PopupWindow popupWindow, View btnClear) {
        popupWindow.dismiss();

    }

    /**
     * Keeps only promotions whose type is in the stored allow-list, in input order, then sorts
     * them. A null allow-list or null or empty input returns an empty list.
     */
    public static ArrayList<AdobePromotion> filterPromotionsByType(Storage storage, ArrayList<AdobePromotion> adobePromotions) {
        ArrayList<AdobePromotion> filteredPromotions = new ArrayList<>();
        List<String> fitlerArray = storage.getPromotionType();
        if (adobePromotions != null && !adobePromotions.isEmpty()) {
            for (int i = 0; i < adobePromotions.size(); i++) {
                AdobePromotion fetchedPomotion = adobePromotions.get(i);
                if (fitlerArray != null && fitlerArray.contains(fetchedPomotion.getPromotionType())) {
                    filteredPromotions.add(fetchedPomotion);
                }
            }

            // sort the filtered array according to multiplier promotion type
            if (!filteredPromotions.isEmpty()) {
                sortPromotions(filteredPromotions);
            }
        }
        return filteredPromotions;
    }

    public static List<String> getSideOfBaconIds(Storage storage, boolean includeLocaleString) {
        String countryCode = getCountryCode(includeLocaleString);

        if (storage != null && storage.getSideOfBaconIdMapping() != null) {
            // Only CA, PR and US are mapped; any other code falls through to an empty list. A null
            // country code throws in the switch.
            switch (countryCode) {
                case "CA":
                    return storage.getSideOfBaconIdMapping().getCa() != null && !storage.getSideOfBaconIdMapping().getCa().isEmpty() ?
                            storage.getSideOfBaconIdMapping().getCa() : new ArrayList<>();
                case "PR":
                    return storage.getSideOfBaconIdMapping().getPr() != null && !storage.getSideOfBaconIdMapping().getPr().isEmpty() ?
                            storage.getSideOfBaconIdMapping().getPr() : new ArrayList<>();
                case "US":

                    return storage.getSideOfBaconIdMapping().getUs() != null && !storage.getSideOfBaconIdMapping().getUs().isEmpty() ?
                            storage.getSideOfBaconIdMapping().getUs() :new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    public static List<String> getSidekickIds(Storage storage) {

        // An empty or null store country, an unmapped country or an empty mapped list all yield a
        // fresh empty list, never null.
        if (!StringUtils.isNullOrEmpty(storage.getStoreCountry())) {
            if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getUsSidekicksIDs() != null && !storage.getSidekickMapping().getUsSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getUsSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getFiSidekicksIDs() != null && !storage.getSidekickMapping().getFiSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getFiSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getCaSidekicksIDs() != null && !storage.getSidekickMapping().getCaSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getCaSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getPrSidekicksIDs() != null && !storage.getSidekickMapping().getPrSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getPrSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getDeSidekicksIDs() != null && !storage.getSidekickMapping().getDeSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getDeSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getGbSidekicksIDs() != null && !storage.getSidekickMapping().getGbSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getGbSidekicksIDs();
                }
            } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                if (storage.getSidekickMapping() != null && storage.getSidekickMapping().getIeSidekicksIDs() != null && !storage.getSidekickMapping().getIeSidekicksIDs().isEmpty()) {
                    return storage.getSidekickMapping().getIeSidekicksIDs();
                }
            }
        }
        return new ArrayList<>();
    }

    public static int compareByMultiplier(AdobePromotion a, AdobePromotion b) {
        // Sorts higher multiplier types first. Equal values return 1 rather than 0, so the
        // comparator is not symmetric for ties and their relative order is not guaranteed.
        return a.getMultiplierPromotionType() > b.getMultiplierPromotionType() ? -1 : 1;
    }

    /**
     * True only when numPoints equals the configured reward points exactly.
     */
    public static boolean isPointsValue(Storage storage, int numPoints) {
        return getPointsForReward(storage) == numPoints;
    }

    public static boolean isStoreInPuertoRico(Storage storage) {
        return  (storage != null &&  storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("PR"));
    }

    public static boolean isAccountProfilePuertoRico(Storage storage) {
        return  (storage != null &&  storage.getAccountProfileCountry() != null && storage.getAccountProfileCountry().equalsIgnoreCase("PR"));
    }

    public static boolean isRewardExpired(String expirationDate) {
        boolean isExpired = false;

        // A non-positive expiration-year setting disables the check, so the method returns false
        // without parsing the date.
        int expirationYear = SubwayApplication.getServices().getStorage().getRewardsExpirationYearValue();
        if (expirationYear > 0) {

            Date todaysDate = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(todaysDate);
            c.add(Calendar.YEAR, expirationYear);
            Date date4YearsFromToday = c.getTime();

            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date offerExpirationDate;
            try {
                // Slashes become dashes so both "dd/MM/yyyy" and "dd-MM-yyyy" input parse with one
                // pattern. An unparseable string is treated as not expired.
                offerExpirationDate = format.parse(expirationDate.replace("/", "-"));
                // True only when the offer date lies beyond today plus the configured number of
                // years; with a setting of 4 and today in 2024, a date in 2029 counts as expired
                // while one in 2027 does not.
                if (date4YearsFromToday.before(offerExpirationDate)) {
                    isExpired = true;
                }
            } catch (ParseException e) {
                // Error occured
                return isExpired;
            }
        }
        return isExpired;
    }

    public static void trackErrorAction(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String errorMessage, String ctaName) {

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(trackingLabel)
                .addPageName(pageName)
                .setActionCTAName(ctaName)
                .addSection(sectionName)
                .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage)
                .addAnalyticsDataPoint("fwhtrk.page.event.errorMessage", "1");
        // All tracking calls here pass 1 as the second argument to track.
        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public static void trackErrorResponse(AnalyticsManager analyticsManager, String trackingLabel, String pageName, BasicResponse basicResponse) {
        String parentErrorCode = null;
        if (basicResponse != null) {
            parentErrorCode = !TextUtils.isEmpty(basicResponse.errorCode) ? basicResponse.errorCode : null;
        }

        String childErrorCode = "n/a";
        if (basicResponse != null) {
            childErrorCode = !TextUtils.isEmpty(basicResponse.getChildErrorCode()) ? basicResponse.getChildErrorCode() : "n/a";
        }

        String errorMessage = "n/a";
        if (basicResponse != null && basicResponse.messageBody != null) {
            errorMessage = basicResponse.messageBody;
            // Messages are lowercased so the same text reported with different casing groups
            // together.
            errorMessage = errorMessage.toLowerCase();
        }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(trackingLabel)
                .addPageName(trackingLabel)
                .addSection(pageName);
        // An empty parent code means the response is reported as a warning, not an error; the
        // child code is only sent on the error path.
        if (TextUtils.isEmpty(parentErrorCode)) {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage)
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");
        } else {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage)
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", parentErrorCode)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", childErrorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", 1)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1");
        }
        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public static void trackWarningEvent(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String warningMessage, String childErrorCode, String parentErrorCode) {
        String warning_code;
        String parent_error_code;
        // Without a parent code, the child code is reported as the parent one
        if (StringUtils.isNullOrEmpty(parentErrorCode) && !StringUtils.isNullOrEmpty(childErrorCode)) {
            parent_error_code = childErrorCode;
            warning_code = "n/a";
        } else {
            // Missing codes are reported as "n/a" so the analytics fields are never empty.
            parent_error_code = StringUtils.isNullOrEmpty(parentErrorCode) ? "n/a" : parentErrorCode;
            warning_code = StringUtils.isNullOrEmpty(childErrorCode) ? "n/a" : childErrorCode;
        }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(trackingLabel)
                .addPageName(pageName)
                .addSection(sectionName)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMessage.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1")
                .addAnalyticsDataPoint("fwhtrk.parentErrorCode", parent_error_code)
                .addAnalyticsDataPoint("fwhtrk.childErrorCode", warning_code);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public static void trackCtaAction(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String errorMessage, String ctaName, String errorCode, String errorCodeTitle, Boolean doTrack) {
        // The error payload is sent only when tracking is on and a code title exists; otherwise
        // the same message goes out as a warning without codes. doTrack is unboxed, so null
        // throws.
        if (doTrack && !TextUtils.isEmpty(errorCodeTitle)) {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .setActionCTAName(ctaName)
                    .addSection(sectionName)
                    .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorCodeTitle) ? "n/a" : errorCodeTitle)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", StringUtils.isNullOrEmpty(errorCode) ? "n/a" : errorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", "1")
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        } else {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .addSection(sectionName)
                    .setActionCTAName(ctaName)
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }
    }

    public static void trackStateEvent(AnalyticsManager analyticsManager, String trackingLabel, String pageName, String sectionName, String errorMessage, String errorCode, String errorCodeTitle, Boolean doTrack) {
        // Same split as trackCtaAction, but as a state event with no CTA name.
        if (doTrack && !TextUtils.isEmpty(errorCodeTitle)) {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .addSection(sectionName)
                    .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorCodeTitle) ? "n/a" : errorCodeTitle)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", StringUtils.isNullOrEmpty(errorCode) ? "n/a" : errorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", "1")
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        } else {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel(trackingLabel)
                    .addPageName(pageName)
                    .addSection(sectionName)
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }
    }

    public static String getLowerCaseCategoryName(List<LocationMenuCategoryDefinition> categories, int index) {
        // Only the list itself is checked for emptiness; an index outside the list still throws.
        // Returns "" when the name is missing.
        if (categories != null && !categories.isEmpty() && categories.get(index) != null && categories.get(index).getName() != null && !categories.get(index).getName().isEmpty()) {
            return categories.get(index).getName().toLowerCase();
        }
        return "";
    }

    public static void localizeBreadModifiers(Storage storage, MasterProductGroupItem item) {
        if (item != null && item.getOptionsList() != null) {
            for (ModifierGroupMasterProduct product : item.getOptionsList()) {
                // Only the modifier group named exactly "Bread", case-sensitively, has its
                // translations rewritten.
                if (product != null && product.modifierName != null && product.modifierName.contentEquals("Bread")) {
                    List<LocationMenuImageTranslation> translations = product.getModifierTranslation();
                    // A null translation list throws here.
                    for (LocationMenuImageTranslation translation : translations) {
                        if (translation != null && translation.culture != null) {
                            String displayName = getLocalizedToastText(storage, translation.culture);
                            // The display name is overwritten in place on the shared item, and
                            // only when a localized text is configured, so unmapped cultures keep
                            // their name.
                            if (!TextUtils.isEmpty(displayName)) {
                                translation.displayName = displayName;
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Culture tags are matched case-insensitively; an unknown culture or missing config gives "".
     */
    public static String getLocalizedToastText(Storage storage, String culture) {
        if (storage != null && storage.getSideOfToast() != null && culture != null) {
            if (culture.equalsIgnoreCase("en-US")) {
                return storage.getSideOfToast().getEnUS();
            }
            if (culture.equalsIgnoreCase("en-CA")) {
                return storage.getSideOfToast().getEnCA();
            }
            if (culture.equalsIgnoreCase("fr-CA")) {
                return storage.getSideOfToast().getFrCA();
            }
            if (culture.equalsIgnoreCase("en-PR")) {
                return storage.getSideOfToast().getEnPR();
            }
            if (culture.equalsIgnoreCase("es-PR")) {
                return storage.getSideOfToast().getEsPR();
            }
        }
        return "";
    }
}
