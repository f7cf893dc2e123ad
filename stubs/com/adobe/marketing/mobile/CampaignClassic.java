// Stand-in for the Adobe mobile SDK 1.x (Campaign Classic extension): device registration goes to the vendor's
// marketing server, which is not reached here (it answers false); the notification tracking it is sent is recorded.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignClassic {
    private static final List<Map<String, String>> trackedNotifications = Collections.synchronizedList(new ArrayList<>());

    private CampaignClassic() {}

    public static String extensionVersion() {
        return "1.0.8";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters, AdobeCallback<Boolean> callback) {
        if (callback != null) {
            callback.call(false);
        }
    }

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
        record("receive", trackInfo);
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
        record("click", trackInfo);
    }

    private static void record(String action, Map<String, String> trackInfo) {
        Map<String, String> entry = new HashMap<>();
        if (trackInfo != null) {
            entry.putAll(trackInfo);
        }
        entry.put("action", action);
        trackedNotifications.add(entry);
    }

    /** The notification receipts and clicks tracked so far, oldest first. */
    static List<Map<String, String>> getTrackedNotifications() {
        synchronized (trackedNotifications) {
            return new ArrayList<>(trackedNotifications);
        }
    }

    static final class Extension extends InternalModule {
        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.module.campaignclassic", hub, platformServices);
        }
    }
}
