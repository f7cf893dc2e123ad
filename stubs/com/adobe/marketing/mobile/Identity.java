// Stand-in for the Adobe mobile SDK 1.x (Identity extension): keeps a visitor id (ECID) made on this device and
// persisted, and adds it to URLs as the "adobe_mc" parameter the way the SDK does. No identity server is called.
package com.adobe.marketing.mobile;

import android.net.Uri;

import java.util.UUID;

/**
 * Each UUID half has its sign bit cleared and is zero-padded to 19 digits. Callbacks run on the
 * caller's thread before the call returns. With no core, appendVisitorInfoForURL hands back the
 * URL unchanged and getUrlVariables gives null, while getExperienceCloudId reports
 * EXTENSION_NOT_INITIALIZED only to an AdobeCallbackWithError and null to other callbacks.
 * adobe_mc goes before any '#' fragment.
 */
public class Identity {
    private static final String DATA_STORE = "visitorIDServiceDataStore";
    private static final String ECID_KEY = "ADOBEMOBILE_PERSISTED_MID";

    private Identity() {}

    public static String extensionVersion() {
        return "1.3.2";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    /** The visitor id, made once (38 digits, like the SDK's) and kept; null before MobileCore.setApplication. */
    static synchronized String experienceCloudId() {
        Core core = MobileCore.getCore();
        if (core == null) {
            return null;
        }
        LocalStorageService.DataStore store = core.eventHub.getPlatformServices().getLocalStorageService().getDataStore(DATA_STORE);
        String ecid = store.getString(ECID_KEY, null);
        if (ecid == null) {
            UUID uuid = UUID.randomUUID();
            String high = Long.toString(uuid.getMostSignificantBits() & Long.MAX_VALUE);
            String low = Long.toString(uuid.getLeastSignificantBits() & Long.MAX_VALUE);
            ecid = (String.format("%19s", high) + String.format("%19s", low)).replace(' ', '0');
            store.setString(ECID_KEY, ecid);
        }
        return ecid;
    }

    private static String orgId() {
        Core core = MobileCore.getCore();
        Object orgId = core == null ? null : core.getConfiguration().getConfig().get("experienceCloud.org");
        return orgId == null ? null : orgId.toString();
    }

    /** The "adobe_mc" value: MCMID, MCORGID (when configured) and TS, each "|"-separated. */
    private static String adobeMcValue() {
        String ecid = experienceCloudId();
        if (ecid == null) {
            return null;
        }
        StringBuilder value = new StringBuilder("TS=").append(System.currentTimeMillis() / 1000).append("|MCMID=").append(ecid);
        String orgId = orgId();
        if (orgId != null) {
            value.append("|MCORGID=").append(orgId);
        }
        return value.toString();
    }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback == null) {
            return;
        }
        String value = adobeMcValue();
        if (baseURL == null || baseURL.isEmpty() || value == null) {
            callback.call(baseURL);
            return;
        }
        Uri uri = Uri.parse(baseURL);
        String fragment = uri.getEncodedFragment();
        String withoutFragment = fragment == null ? baseURL : baseURL.substring(0, baseURL.indexOf('#'));
        String separator = withoutFragment.contains("?") ? (withoutFragment.endsWith("?") || withoutFragment.endsWith("&") ? "" : "&") : "?";
        String result = withoutFragment + separator + "adobe_mc=" + Uri.encode(value) + (fragment == null ? "" : "#" + fragment);
        callback.call(result);
    }

    public static void getUrlVariables(AdobeCallback<String> callback) {
        if (callback != null) {
            String value = adobeMcValue();
            callback.call(value == null ? null : "adobe_mc=" + Uri.encode(value));
        }
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback == null) {
            return;
        }
        String ecid = experienceCloudId();
        if (ecid == null && callback instanceof AdobeCallbackWithError) {
            ((AdobeCallbackWithError<String>) callback).fail(AdobeError.EXTENSION_NOT_INITIALIZED);
            return;
        }
        callback.call(ecid);
    }

    static final class Extension extends InternalModule {
        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.module.identity", hub, platformServices);
        }
    }
}
