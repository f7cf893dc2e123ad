package app.util;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.BreakfastCookiesMapping;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.MiamOptionsToHidden;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import presenter.BasePresenter;

public abstract class CartUtils {

    public static AlertDialog alertDialog;
    public static String analyticsTitle = "";
    public static BasePresenter basicPresenter;
    public static FreshItems freshItems;
    public static OrderFreshCartSummaryResponse freshCartSummary;
    public static String enableFlag = "enable";

    public static boolean isUkCountry() {
        String countryCode = SubwayApplication.getServices().getStorage().getAccountProfileCountry();
        // An empty profile country falls back to getCountryCode(true). A non-empty one is compared
        // directly, ignoring case.
        if (TextUtils.isEmpty(countryCode))
            return getCountryCode(true).equalsIgnoreCase("GB");
        else return countryCode != null && countryCode.equalsIgnoreCase("GB");
    }

    public static void showPromotionAppliedAlert(Activity activity) {
        new AlertDialog.Builder(activity).h(activity.getString(R.string.already_promotion_applied_text)).m(activity.getString(R.string.txt_ok), (dialog, which) -> {
            dismissDialogPositive(dialog, which);
        }).s();
    }

    public static void trackEvent(AnalyticsDataModelBuilder.EventType type, AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage, String cta) {
        // trackingLabel and page are lowercased before dispatch, so both must be non-null. Any
        // type other than EVENT_STATE is sent as an action event.
        if (AnalyticsDataModelBuilder.EventType.EVENT_STATE.equals(type))
            trackStateEvent(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase(), warningMessage);
        else
            trackActionEvent(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase(), warningMessage, cta);
    }

    /**
     * FI, GB, IE and DE carts add the tax to the subtotal, so subtotal 10.0 with tax 2.0 gives
     * 12.0. Every other store country returns the subtotal alone. A missing response or missing
     * totals gives 0.0.
     */
    public static double getCartTotal(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

        if (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getTotals() != null) {

            double cartSubTotal;

            if (isStoreCountry("FI") || isStoreCountry("GB") || isStoreCountry("IE") || isStoreCountry("DE")) {

                cartSubTotal = orderFreshCartSummaryResponse.getTotals().getSubTotal() + orderFreshCartSummaryResponse.getTotals().getTotalTax();
            } else {
                cartSubTotal = orderFreshCartSummaryResponse.getTotals().getSubTotal();
            }

            return cartSubTotal;
        }
        return 0.0;
    }

    /**
     * This returns true on the first double-meat option unless isMeltBuildInUs holds for the
     * category. An empty list gives false, and options must be non-null.
     */
    public static boolean hasUnpaidDoubleMeat(List<ModifierOptions> options, Integer categoryId, Storage storage) {
        for (ModifierOptions modifierOption : options) {
            if (modifierOption.isDoubleMeat() && !CartUtils.isMeltBuildInUs(storage, categoryId)) {
                return true;
            }
        }
        return false;
    }

    public static void showStoreLocatorDialog(Storage storage, Activity activity) {

        // A finishing or missing activity cannot host the dialog, so nothing is tracked or shown.
        if (activity == null || activity.isFinishing() || storage == null) {
            return;
        }

        final AnalyticsManager manager = new AnalyticsManager(activity.getApplication(), storage,
                activity.getApplicationContext());

        final DashboardAnalyticsTracker tracker = new DashboardAnalyticsTracker(manager);

        // The title is kept in the static analyticsTitle before the warning is tracked, so it
        // reflects the last dialog shown.
        analyticsTitle = activity.getResources().getString(R.string.store_locator_dialog_title_two_analytics);
        tracker.trackWarningMessage(analyticsTitle);

        new AlertDialog.Builder(activity)
                .q(activity.getString(R.string.store_locator_dialog_title_two))
                .h(activity.getString(R.string.store_locator_dialog_message_two))
                .l(R.string.store_locator_sign_out, (dialog, which) -> {
                    CartUtils.clearSessionAndRestart(tracker, storage, activity, dialog, which);
                })
                .d(false)
                .a()
                .show();
    }

    public static void trackActionEvent(AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage, String cta) {

        // Each empty or null argument is sent as "", and the section is used as both the CTA page
        // name and the section.
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(TextUtils.isEmpty(cta) ? "" : cta)
                .setActionCTAPageName(TextUtils.isEmpty(section) ? "" : section)
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", TextUtils.isEmpty(warningMessage) ? "" : warningMessage)
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * deliveryOption must be non-null. Only "pickup" is mapped to a display label. "curbside" and
     * "delivery" are returned as they are, and any other value gives null.
     */
    public static String getOrderTypeLabel(String deliveryOption) {
        if (deliveryOption.contentEquals("pickup")) {
            return "In-Store Pickup";
        }
        if (deliveryOption.contentEquals("curbside")) {
            return "curbside";
        }
        if (deliveryOption.contentEquals("delivery")) {
            return "delivery";
        }
        return null;
    }

    public static boolean isGrilledPanini(Storage storage, int categoryId) {
        // getMenuCategoryId's Integer is unboxed, so it must be non-null for this comparison.
        return CartUtils.getMenuCategoryId(storage, "grilledPanini").intValue() == categoryId;
    }

    public static void trackChangeLocation(AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String ctaName) {
        // ctaName is normalised to "" before it is used in both the CTA name and the tracking
        // label.
        ctaName = TextUtils.isEmpty(ctaName) ? "" : ctaName;

        // The section is prefixed to the modal name unless it already is the modal name
        String ctaPagePrefix = (!section.equalsIgnoreCase("change in location modal") && !TextUtils.isEmpty(section)) ? section + ":" : "";

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(ctaName)
                .setActionCTAPageName(ctaPagePrefix + "change in location modal")
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel + "|" + ctaName)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public static void trackStateEvent(AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage) {

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", !StringUtils.isNullOrEmpty(warningMessage) ? warningMessage.toLowerCase() : "")
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public static List<String> getPastaIds(Storage storage) {
        String countryCode = storage.getStoreCountry();

        // storage.getStoreCountry() must be non-null. Only PR, US and CA have pasta ids, and every
        // missing mapping gives an empty list rather than null.
        if (countryCode.equalsIgnoreCase("PR")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getPrPastaIDs() != null) {
                    return storage.getPastaMapping().getPrPastaIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if (countryCode.equalsIgnoreCase("US")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getUsPastaIDs() != null) {
                    return storage.getPastaMapping().getUsPastaIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if (countryCode.equalsIgnoreCase("CA")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getCaPastaIDs() != null) {
                    return storage.getPastaMapping().getCaPastaIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    public static boolean isHotSides(Storage storage, int categoryId) {
        return CartUtils.getMenuCategoryId(storage, "hotSides").intValue() == categoryId;
    }

    public static void trackSimpleStateEvent(AnalyticsManager analyticsManager, String section, String trackingLabel, String page) {

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(TextUtils.isEmpty(trackingLabel) ? "" : trackingLabel)
                .addPageName(TextUtils.isEmpty(page) ? "" : page)
                .addSection(TextUtils.isEmpty(section) ? "" : section);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public static void swapLottieAndImage(LottieAnimationView lottieView, ImageView imageView) {

        // The image is hidden while the animation plays and comes back only in onAnimationEnd.
        // Start, cancel and repeat do nothing.
        imageView.setVisibility(View.GONE);
        lottieView.setVisibility(View.VISIBLE);

        lottieView.w();


        lottieView.i(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public static String getSourceTypeLabel(OrderFreshCartSummaryResponse.CartItem cartItem, String defaultValue) {

        // The source type is matched ignoring case, but the fixed lowercase label is returned. A
        // null item, null analytics or other source falls back to defaultValue lowercased, so
        // defaultValue must be non-null.
        if (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null &&
                cartItem.getAnalytics().getSourceType().equalsIgnoreCase("recent order")) {
            return "recent order";
        } else if (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null &&
                cartItem.getAnalytics().getSourceType().equalsIgnoreCase("rewards")) {
            return "rewards";
        } else return defaultValue.toLowerCase();

    }

    public static boolean isHotSidesSoup(Storage storage, int categoryId) {
        return CartUtils.getMenuCategoryId(storage, "hotSidesSoup").intValue() == categoryId;
    }

    public static void trackEventByType(AnalyticsDataModelBuilder.EventType type, AnalyticsManager analyticsManager, String section, String trackingLabel, String page, String warningMessage, String ctaName) {
        // Any type other than EVENT_STATE goes to the change-location action. warningMessage is
        // not passed on in either branch.
        if (AnalyticsDataModelBuilder.EventType.EVENT_STATE.equals(type))
            trackSimpleStateEvent(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase());
        else
            trackChangeLocation(analyticsManager, section, trackingLabel.toLowerCase(), page.toLowerCase(), ctaName);
    }


    public static Integer findCategoryForProduct(Storage storage, Integer masterProductId,
                                                 List<LocationMenuCategoryDefinition> categories) {
        if (categories != null && !categories.isEmpty()) {
            for (LocationMenuCategoryDefinition category : categories) {

                // && binds tighter than ||, so the last clause reads as "no direct products and
                // some nested categories". Sides, drinks and subwaySeries take this branch by id
                // alone, even when they have no nested categories.
                if (getMenuCategoryId(storage, "sides").equals(category.getId()) || getMenuCategoryId(storage, "drinks").equals(category.getId()) || getMenuCategoryId(storage, "subwaySeries").equals(category.getId()) || category.masterProducts.isEmpty() && category.nestedCategories != null && !category.nestedCategories.isEmpty()) {
                    if (category.nestedCategories != null && !category.nestedCategories.isEmpty()) {
                        for (LocationMenuCategoryDefinition childCategory : category.nestedCategories.values()) {
                            for (LocationMenuMasterProductSummaryDefinition productSummary : childCategory.masterProducts) {
                                if (masterProductId.equals(productSummary.id)) {
                                    // The parent category's id is returned, not the nested
                                    // child's. A match inside a child still reports the top-level
                                    // category.
                                    return category.getId();
                                }
                            }
                        }
                    } else {
                        // Any exception while scanning this category's products ends the whole
                        // search with 0, and later categories are not checked.
                        try {
                            for (LocationMenuMasterProductSummaryDefinition productSummary : category.masterProducts) {
                                if (masterProductId.equals(productSummary.id)) {
                                    return category.getId();
                                }
                            }
                        } catch (Exception e) {
                            return 0;
                        }
                    }
                } else {
                    for (LocationMenuMasterProductSummaryDefinition productSummary : category.masterProducts) {
                        if (masterProductId.equals(productSummary.id)) {
                            return category.getId();
                        }
                    }
                }
            }
        }
        // 0 means no category holds the product. The same 0 is returned for a null or empty
        // category list.
        return 0;
    }

    public static List<String> getProductFilteringList(Storage storage) {

        if (storage.getProductFiltering() != null) {

            String countryCode = storage.getStoreCountry();

            if (!TextUtils.isEmpty(countryCode)) {

                // This covers only US, CA, PR, FI, GB, IE and DE. An empty country or missing
                // filtering config gives a fresh empty list.
                if (countryCode.equalsIgnoreCase("US")) {
                    return storage.getProductFiltering().getUsProductFiltering();
                }

                else if (countryCode.equalsIgnoreCase("CA")) {
                    return storage.getProductFiltering().getCaProductFiltering();
                }

                else if (countryCode.equalsIgnoreCase("PR")) {
                    return storage.getProductFiltering().getPrProductFiltering();
                }

                else if (countryCode.equalsIgnoreCase("FI")) {
                    return storage.getProductFiltering().getFiProductFiltering();
                }
                else if (countryCode.equalsIgnoreCase("GB")) {
                    return storage.getProductFiltering().getGbProductFiltering();
                }
                else if (countryCode.equalsIgnoreCase("IE")) {
                    return storage.getProductFiltering().getIeProductFiltering();
                }
                else if (countryCode.equalsIgnoreCase("DE")) {
                    return storage.getProductFiltering().getDeProductFiltering();
                }
            }
        }
        return new ArrayList<>();
    }

    public static boolean isIrelandCountry() {

        String countryCode = SubwayApplication.getServices().getStorage().getAccountProfileCountry();

        // The lookup order matches isUkCountry: the profile country is used first and the fallback
        // only when it is empty.
        if (TextUtils.isEmpty(countryCode)) {
            return getCountryCode(true).equalsIgnoreCase("IE");
        } else {
            return countryCode != null && countryCode.equalsIgnoreCase("IE");
        }
    }

    public static void sortPromotions(List<AdobePromotion> adobePromotionList) {
        if (adobePromotionList.size() > 1) {
            // Collections.sort is stable, so running this multiplier sort first means it only
            // decides the order among promotions whose expiration dates compare equal in the
            // second sort. Swapping the two calls would make the multiplier the main key.
            Collections.sort(adobePromotionList, (lhs, rhs) -> compareByMultiplier(lhs, rhs));

            // The expiration date is the main sort key. Lists of zero or one promotion are left
            // untouched.
            Collections.sort(adobePromotionList, (lhs, rhs) -> compareByExpirationDate(lhs, rhs));
        }
    }

    // BREAKFAST START

    public static List<String> getBreakfastCookies(Storage storage, boolean isDataFromAccount) {

        String countryCode = CartUtils.getCountryCode(isDataFromAccount);

        if (storage != null && storage.getBreakfastCookiesMapping() != null) {

            BreakfastCookiesMapping breakfastCookiesMapping = storage.getBreakfastCookiesMapping();

            // A switch on a String needs a non-null countryCode. Countries other than US, CA, FI
            // and PR, or a null list for the country, give an empty list.
            switch (countryCode) {
                case "US": {
                    if (breakfastCookiesMapping.getUs() != null) {
                        return breakfastCookiesMapping.getUs();
                    }
                    break;
                }
                case "CA": {
                    if (breakfastCookiesMapping.getCa() != null) {
                        return breakfastCookiesMapping.getCa();
                    }
                    break;
                }
                case "FI": {
                    if (breakfastCookiesMapping.getFi() != null) {
                        return breakfastCookiesMapping.getFi();
                    }
                    break;
                }
                case "PR": {
                    if (breakfastCookiesMapping.getPr() != null) {
                        return breakfastCookiesMapping.getPr();
                    }
                    break;
                }
            }

            return new ArrayList<>();
        }

        return new ArrayList<>();

    }

    public static String removeProductNameWithBreakfast(List<String> countryList, String productName) {
        // For breakfast names, the first list entry in list order that is contained
        // case-sensitively, other than "wrap", is removed. Then one "wrap" and one "Wrap" are
        // dropped, and the result is returned without the size handling below.
        if (productName.contains("Breakfast") || productName.contains("breakfast")) {

            for (int i = 0; i < countryList.size(); i++) {
                if (productName.contains(countryList.get(i))) {
                    if (!countryList.get(i).equalsIgnoreCase("wrap")) {
                        productName = productName.replace(countryList.get(i), "").trim();
                        if (productName.contains("wrap")) {
                            productName = productName.replaceFirst("wrap", "").trim();
                        }
                        if (productName.contains("Wrap")) {
                            productName = productName.replaceFirst("Wrap", "").trim();
                        }
                        return productName;
                    }
                }
            }
        }

        // Every "6''" occurrence is removed, so "6'' Italian" becomes "Italian" before the list
        // entries are matched.
        if (productName.contains("6''")) {
            productName = productName.replace("6''", "").trim();
        }

        if (productName.contains("4''")) {
            // Only the exact "4'' Mini Sub " form is removed. A "4''" followed by anything else
            // stays in the name.
            productName = productName.replace("4'' Mini Sub ", "").trim();
        }

        // The list is walked from its last entry back to its first, so later entries win when
        // several match. The match is case-insensitive, but the replacement below is
        // case-sensitive.
        for (int i = countryList.size() - 1; i >= 0; i--) {
            if (productName.toLowerCase(Locale.ROOT).contains(countryList.get(i).toLowerCase(Locale.ROOT))) {
                // Only the first space-separated word is checked for the "wrap" and "régalo"
                // entries. Either word is stripped only when the name starts with it.
                String str = productName.split(" ")[0];
                if (countryList.get(i).equalsIgnoreCase("wrap")) {
                    if (str.equalsIgnoreCase("wrap")) {
                        return productName.replaceFirst(countryList.get(i), "").trim();
                    }
                } else if (countryList.get(i).equalsIgnoreCase("régalo")) {
                    if (str.equalsIgnoreCase("régalo")) {
                        // The whole returned name is lowercased here, unlike the other branches,
                        // which keep the original casing.
                        return productName.toLowerCase(Locale.ROOT).replaceFirst(countryList.get(i), "").trim();
                    }
                } else {
                    return productName.replace(countryList.get(i), "").trim();
                }
            }
        }

        return productName;
    }

    // BREAKFAST END

    public static boolean isFreshFitKids(Storage storage, int categoryId) {
        return CartUtils.getMenuCategoryId(storage, "freshFitKids").intValue() == categoryId;
    }

    public static void trackRestaurantUnavailable(AnalyticsManager analyticsManager, String section) {

        final String warningMessage = "We're sorry, this location is not able to take orders " +
                "at the moment. Please search for another restaurant.";

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select a new restaurant modal")
                .addSection(section)
                .addPageName("select a new restaurant modal")
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMessage)
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1");

        analyticsManager.track(analyticsDataModelBuilder, 1);

    }

    public static List<String> getMiamHiddenOptions(Storage storage, boolean isDataFromAccount) {

        String countryCode = CartUtils.getCountryCode(isDataFromAccount);

        if (storage != null && storage.getMiamOptionsToHidden() != null) {

            MiamOptionsToHidden miamOptionsToHidden = storage.getMiamOptionsToHidden();

            // Only US, CA and PR have hidden options. Other countries get an empty list, never
            // null.
            switch (countryCode) {
                case "US": {
                    if (miamOptionsToHidden.getUs() != null) {
                        return miamOptionsToHidden.getUs();
                    }
                    break;
                }
                case "CA": {
                    if (miamOptionsToHidden.getCa() != null) {
                        return miamOptionsToHidden.getCa();
                    }
                    break;
                }
                case "PR": {
                    if (miamOptionsToHidden.getPr() != null) {
                        return miamOptionsToHidden.getPr();
                    }
                    break;
                }
            }

            return new ArrayList<>();
        }

        return new ArrayList<>();

    }

    /**
     * This follows the same steps as removeProductNameWithBreakfast, but without the 4'' Mini Sub
     * removal and the régalo case. productName and countryList must be non-null.
     */
    public static String removeProductName(List<String> countryList, String productName) {

        if (productName.contains("Breakfast") || productName.contains("breakfast")) {

            for (int i = 0; i < countryList.size(); i++) {
                if (productName.contains(countryList.get(i))) {
                    if (!countryList.get(i).equalsIgnoreCase("wrap")) {
                        productName = productName.replace(countryList.get(i), "").trim();
                        if (productName.contains("wrap")) {
                            productName = productName.replaceFirst("wrap", "").trim();
                        }
                        if (productName.contains("Wrap")) {
                            productName = productName.replaceFirst("Wrap", "").trim();
                        }
                        return productName;
                    }
                }
            }
        }

        if (productName.contains("6''")) {
            productName = productName.replace("6''", "").trim();
        }

        for (int i = countryList.size() - 1; i >= 0; i--) {
            if (productName.toLowerCase(Locale.ROOT).contains(countryList.get(i).toLowerCase(Locale.ROOT))) {
                // Only the first word decides whether a "wrap" entry is stripped. Any other
                // matching entry is removed wherever it appears.
                String str = productName.split(" ")[0];
                if (countryList.get(i).equalsIgnoreCase("wrap")) {
                    if (str.equalsIgnoreCase("wrap")) {
                        return productName.replaceFirst(countryList.get(i), "").trim();
                    }
                } else {
                    return productName.replace(countryList.get(i), "").trim();
                }
            }
        }

        return productName;
    }
}
