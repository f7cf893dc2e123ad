/*
 * Sends Adobe Analytics actions and page states through the Adobe Mobile SDK, adding a shared set
 * of context values to each event. track takes the event data from the builder and merges in the
 * global parameters, which addGlobalParameters rebuilds from Storage on every call. For actions it
 * also adds a page link, then passes string-valued copies to MobileCore and logs everything sent.
 * Most global values fall back to "n/a" when their source is missing. The Experience Cloud ID is
 * requested asynchronously and kept in Storage, so events tracked before it arrives report "n/a"
 * for it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.analytics;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.MobileCore;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import logging.Logger;

import androidx.core.content.ContextCompat;

/**
 * Each tracked event reads fresh values from Storage, and the class keeps no event data between
 * calls.
 */
public class AdobeAnalyticsPlatform implements AnalyticsPlatform {

    private final Storage storage;
    private Context context;
    /**
     * The pattern is month-day-two-digit-year, a pipe, then 24-hour hour and minute; no locale is
     * passed, so the device's default locale applies.
     */
    private final SimpleDateFormat localTimeFormatter = new SimpleDateFormat(
            "MM-dd-yy|HH-mm");


    public AdobeAnalyticsPlatform(Application context, Storage storage) {
        this.storage = storage;
        this.context = context;
    }

    /**
     * Builds the shared key set; every key gets a value, with "n/a" used whenever its source in
     * Storage is null or empty, or there is no session.
     */
    private HashMap<String, String> addGlobalParameters() {
        GetTokenResponse.ProfileInfo profile = null;

        boolean fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        HashMap<String, String> globalParameters = new HashMap<>();
        final ROStore storeObject = storage.getStoreInfo();

        // For delivery, the stored store id wins, then the analytics location id. Otherwise the
        // stored ROStore's locationId is used, then the analytics location id. If none is present
        // the value stays "n/a". For example, delivery with store id "123" sends "123" even when a
        // store object exists.
        String storeId = "n/a";

        if (storage.getFulfillmentTypeForAnalytics().equalsIgnoreCase("delivery")) {
            if (storage.getStoreId() != null) {
                storeId = storage.getStoreId();

            } else if (!TextUtils.isEmpty(storage.getAnalyticsLocationId())) {
                storeId = storage.getAnalyticsLocationId();
            }
        } else if (storeObject != null) {
            storeId = storeObject.locationId;
        } else if (!TextUtils.isEmpty(storage.getAnalyticsLocationId())) {
            storeId = storage.getAnalyticsLocationId();
        }

        if (storage.getSession() != null) {
            profile = storage.getSession().getProfile();
        }

        if (!TextUtils.isEmpty(storage.getStoreCountry())) {
            globalParameters.put("fwhtrk.storeCountry", storage.getStoreCountry());
        } else {
            globalParameters.put("fwhtrk.user.guestID", "n/a");
            globalParameters.put("fwhtrk.storeCountry", !TextUtils.isEmpty(storage.getAnalyticsCountry()) ? storage.getAnalyticsCountry() : "n/a");
        }

        globalParameters.put("fwhtrk.storeID", storeId);

        // A fulfillment type of "n/a" is treated like an empty one, so the analytics order type is
        // used instead.
        if (!TextUtils.isEmpty(storage.getFulfillmentTypeForAnalytics()) && !storage.getFulfillmentTypeForAnalytics().equalsIgnoreCase("n/a")) {
            globalParameters.put("fwhtrk.orderType", !TextUtils.isEmpty(storage.getFulfillmentTypeForAnalytics()) ? storage.getFulfillmentTypeForAnalytics() : "n/a");
        } else {
            globalParameters.put("fwhtrk.orderType", !TextUtils.isEmpty(storage.getAnalyticsOrderType()) ? storage.getAnalyticsOrderType() : "n/a");
        }

        // Only a store country of "PR" yields a region; any other country sends "n/a".
        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            globalParameters.put("fwhtrk.storeRegion", !TextUtils.isEmpty(storage.getStoreCountry()) ? storage.getStoreCountry() : "n/a");
        } else {
            globalParameters.put("fwhtrk.storeRegion", "n/a");
        }
        globalParameters.put("fwhtrk.user.tierLevel", !TextUtils.isEmpty(storage.getTierLevelForAnalytics()) ? storage.getTierLevelForAnalytics().toLowerCase() : "n/a");

        if (!storage.getAccountProfileCountry().equals("")) {
            globalParameters.put("fwhtrk.guestCountry", storage.getAccountProfileCountry());
        } else {
            globalParameters.put("fwhtrk.guestCountry", !TextUtils.isEmpty(storage.getAnalyticsCountry()) ? storage.getAnalyticsCountry() : "n/a");
        }

        Locale locale;
        // API 24 and later expose a locale list, so its first entry is taken; older versions read
        // the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }

        // When logged in, the language is the preferred language up to the first hyphen,
        // lowercased, so "en-US" gives "en". When logged out, the device locale's language is
        // used. In both cases a store id must be present, otherwise the value is "n/a".
        if (storage.isLoggin()) {
            globalParameters.put("fwhtrk.storeLanguage", (!TextUtils.isEmpty(storage.getPreferedLanguage())) && (!TextUtils.isEmpty(storage.getStoreId())) ? storage.getPreferedLanguage().split("-")[0].toLowerCase() : "n/a");
        } else {
            globalParameters.put("fwhtrk.storeLanguage", (!TextUtils.isEmpty(storage.getStoreId())) ? locale.getLanguage() : "n/a");

        }


        // The guest id put earlier in the store-country fallback is replaced here in every case.
        if (storage.getSession() != null) {
            globalParameters.put("fwhtrk.user.guestID", profile != null ? profile.guestId : "n/a");
        } else {
            globalParameters.put("fwhtrk.user.guestID", "n/a");

        }

        if (storage.getSession() != null) {
            String loyaltyValue = "n/a";

            if (profile != null) {
                if (profile.loyaltyId != null) {
                    loyaltyValue = profile.loyaltyId;

                }
            }

            globalParameters.put("fwhtrk.user.loyaltyID", loyaltyValue);

        } else {
            globalParameters.put("fwhtrk.user.loyaltyID", "n/a");

        }

        if (storage.getSession() != null) {
            globalParameters.put("fwhtrk.user.loyaltyActiveFlag", storage.getAccountProfile() != null && storage.getAccountProfile().loyaltyFlag != null ? storage.getAccountProfile().loyaltyFlag.toString() : "n/a");
        } else {
            globalParameters.put("fwhtrk.user.loyaltyActiveFlag", "n/a");
        }

        if (storage.getSession() != null) {
            globalParameters.put("fwhtrk.user.emailOptIn", storage.getAccountProfile() != null && storage.getAccountProfile().getEmailOptIn() != null ? storage.getAccountProfile().getEmailOptIn().toString() : "n/a");
        } else {
            globalParameters.put("fwhtrk.user.emailOptIn", "n/a");
        }


        globalParameters.put("fwhtrk.localTime", localTimeFormatter.format(new Date()));
        globalParameters.put("fwhtrk.loginStatus", storage.getSession() != null ? "logged-in" : "logged-out");
        globalParameters.put("fwhtrk.user.uxRendered", "app");
        globalParameters.put("fwhtrk.user.geoSelected", fineLocationPermission ? "yes" : "no");

        globalParameters.put("fwhtrk.page.dataLayerVersion", "2.0");

        // The fetch is asynchronous, so this call still reads null and reports "n/a"; later calls
        // see the id once the callback has stored it.
        if (storage.getAdobeExperienceCloudID() == null) {
            fetchExperienceCloudId();
        }

        globalParameters.put("fwhtrk.user.mid", storage.getAdobeExperienceCloudID() != null ? storage.getAdobeExperienceCloudID() : "n/a");
        globalParameters.put("$marketing_cloud_visitor_id", storage.getAdobeExperienceCloudID() != null ? storage.getAdobeExperienceCloudID() : "n/a");

        return globalParameters;
    }

    @Override
    public void track(AnalyticsDataModelBuilder builder) {
        // The builder's own map is changed in place, and global parameters overwrite any event
        // value with the same key.
        HashMap<String, Object> parameters = builder.getAnalyticsData();
        parameters.putAll(addGlobalParameters());
        // Runs after the global parameters are merged, so this removal wins over the visitor id
        // that addGlobalParameters always puts. An event without a page name keeps it.
        if ("page not available".equals(builder.getAnalyticsData().get("fwhtrk.page.name"))) {
            parameters.remove("$marketing_cloud_visitor_id");
        }

        StringBuilder info = new StringBuilder();
        info.append("Tracking label: ")
                .append(builder.getTrackingLabel())
                .append("\n");

        switch (builder.getType()) {
            case EVENT_ACTION:
                info.append("Event Type: EVENT_ACTION").append("\n");
                // For a "footer links" label with a CTA name, the link is the CTA name alone.
                // Otherwise the CTA page name, or the label if that is null, is formatted together
                // with the CTA name.
                String cta = builder.getTrackingLabel() != null && builder.getTrackingLabel().equals("footer links") && builder.getActionCTAName() != null ? builder.getActionCTAName() : AdobeAnalyticsValues.formatPageLinkValue(builder.getActionCTAPageName() != null ? builder.getActionCTAPageName() : builder.getTrackingLabel(), builder.getActionCTAName());
                parameters.put("fwhtrk.page.link", cta);
                MobileCore.trackAction(builder.getTrackingLabel(), getActionData(parameters));
                break;
            case EVENT_STATE:
                info.append("Event Type: EVENT_STATE").append("\n");
                MobileCore.trackState(builder.getTrackingLabel(), getActionData(parameters));
                break;
            default:
                break;
        }
        // The log lists the parameters as merged, including the added page link, in HashMap
        // iteration order.
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            info.append(key).append(" : ").append(value).append("\n");
        }
        Logger.debug(AdobeAnalyticsPlatform.class.getSimpleName(), info.toString());
    }

    private Map<String, String> getActionData(HashMap<String, Object> parameters) {
        Map<String, String> listAction = new HashMap<>();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            String key = entry.getKey();
            // The SDK calls take string-valued maps, so each value is converted with
            // String.valueOf; a null value becomes the text "null" rather than failing.
            String value = String.valueOf(entry.getValue());
            listAction.put(key, value);
        }
        return listAction;
    }

    /**
     * Requests the Experience Cloud ID asynchronously and stores it once it is delivered.
     */
    public void fetchExperienceCloudId() {
        Identity.getExperienceCloudId(new AdobeCallbackWithError<String>() {
            @Override
            public void fail(AdobeError adobeError) {
                // A failure is only logged and leaves the stored id null, so the next
                // addGlobalParameters call requests it again.
                Logger.error("Adobe error", adobeError.getErrorName() + adobeError.getErrorCode());
            }

            @Override
            public void call(String s) {
                try {
                    // The id is stored only after a half-second pause on the callback's thread. If
                    // that pause is interrupted, the interrupt flag is restored and a
                    // RuntimeException is thrown, so nothing is stored.
                    Thread.sleep(500);
                    AdobeAnalyticsPlatform.getStorage(AdobeAnalyticsPlatform.this).setAdobeExperienceCloudID(s);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Static accessor that the anonymous callback uses to reach the private storage field of its
     * enclosing instance.
     */
    public static Storage getStorage(AdobeAnalyticsPlatform adobeAnalyticsPlatform) {
        return adobeAnalyticsPlatform.storage;
    }
}
