// Stand-in for the OneTrust consent SDK: keeps the consent the user gives, per purpose group (C0001 strictly
// necessary, C0002 performance, C0003 functional, C0004 targeting), in the SDK's own preferences file on the
// device, and tells the app's listeners. The consent configuration download (startSDK) is not made: it answers
// success at once. The banner and the preference center are the SDK's TV screens in the tree (app/tv/banner):
// showing one opens it over the activity and tells the listeners.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {
    static final String PREFERENCES = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER";
    private static final String[] GROUPS = {"C0001", "C0002", "C0003", "C0004"};
    private static final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();
    private static final Map<String, Integer> pending = new HashMap<>();

    private final Context context;
    private final SharedPreferences preferences;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void startSDK(String domainURL, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        if (domainURL == null || domainURL.isEmpty() || domainId == null || domainId.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new OTResponse("OneTrust", 1, "Invalid domain URL or domain id", ""));
            }
            return;
        }
        SharedPreferences.Editor editor = preferences.edit()
                .putString("OTT_DOMAIN_URL", domainURL)
                .putString("OTT_DOMAIN_ID", domainId)
                .putString("OTT_LANGUAGE_CODE", languageCode)
                .putBoolean("OTT_DATA_DOWNLOADED", true);
        if (params != null && params.getOTCountryCode() != null) {
            editor.putString("OTT_COUNTRY_CODE", params.getOTCountryCode());
        }
        editor.apply();
        if (callback != null) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "Data downloaded", "{\"domainId\":\"" + domainId + "\",\"language\":\"" + languageCode + "\"}"));
        }
    }

    /** True once the SDK is set up and the user has not yet saved a consent choice. */
    public boolean shouldShowBanner() {
        return preferences.getBoolean("OTT_DATA_DOWNLOADED", false) && !preferences.contains("OT_LAST_INTERACTION");
    }

    public void addEventListener(OTEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void showBannerUI(AppCompatActivity activity) {
        new app.tv.banner.TvConsentDialog().show(activity.getSupportFragmentManager(), "OT_TV");
        OTUIDisplayReason reason = new OTUIDisplayReason(101, OTUIDisplayReason.getResponseMessage(101));
        for (OTEventListener listener : listeners) {
            listener.onShowBanner(reason);
        }
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        app.tv.banner.TvConsentDialog preferenceCenter = new app.tv.banner.TvConsentDialog();
        preferenceCenter.screenType = 1;
        preferenceCenter.show(activity.getSupportFragmentManager(), "OT_TV");
        OTUIDisplayReason reason = new OTUIDisplayReason(201, OTUIDisplayReason.getResponseMessage(201));
        for (OTEventListener listener : listeners) {
            listener.onShowPreferenceCenter(reason);
        }
    }

    /** 1 consent given, 0 refused, -1 not answered yet (or unknown group); strictly necessary is always 1. */
    public int getConsentStatusForGroupId(String groupId) {
        if ("C0001".equals(groupId)) {
            return 1;
        }
        return preferences.getInt("OT_GROUP_CONSENT_" + groupId, -1);
    }

    /** Sets a purpose's consent in the pending choices; saveConsent keeps them. */
    public void updatePurposeConsent(String groupId, boolean consent) {
        synchronized (pending) {
            pending.put(groupId, consent ? 1 : 0);
        }
        for (OTEventListener listener : listeners) {
            listener.onPreferenceCenterPurposeConsentChanged(groupId, consent ? 1 : 0);
        }
    }

    public void resetUpdatedConsent() {
        synchronized (pending) {
            pending.clear();
        }
    }

    /**
     * Keeps the user's choice: "… - Allow All" gives consent to every group, "… - Reject All" refuses every
     * group but the strictly necessary one, any other interaction keeps the pending per-purpose choices.
     */
    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = preferences.edit();
        String type = interactionType == null ? "" : interactionType;
        boolean allowAll = type.endsWith("Allow All");
        boolean rejectAll = type.endsWith("Reject All");
        List<String> changed = new ArrayList<>();
        synchronized (pending) {
            for (String group : GROUPS) {
                if ("C0001".equals(group)) {
                    continue;
                }
                Integer status = allowAll ? Integer.valueOf(1) : rejectAll ? Integer.valueOf(0) : pending.get(group);
                if (status != null) {
                    editor.putInt("OT_GROUP_CONSENT_" + group, status);
                    changed.add(group);
                }
            }
            pending.clear();
        }
        editor.putString("OT_LAST_INTERACTION", type).putLong("OT_LAST_INTERACTION_TIME", System.currentTimeMillis());
        editor.commit();
        for (OTEventListener listener : listeners) {
            if (type.startsWith("Banner") && allowAll) {
                listener.onBannerClickedAcceptAll();
            } else if (type.startsWith("Banner") && rejectAll) {
                listener.onBannerClickedRejectAll();
            } else if (type.startsWith("Preference Center") && allowAll) {
                listener.onPreferenceCenterAcceptAll();
            } else if (type.startsWith("Preference Center") && rejectAll) {
                listener.onPreferenceCenterRejectAll();
            } else if (type.startsWith("Preference Center")) {
                listener.onPreferenceCenterConfirmChoices();
            } else if (type.startsWith("VendorList")) {
                listener.onVendorConfirmChoices();
            }
        }
    }

    public OTVendorUtils getOtVendorUtils() {
        return new OTVendorUtils(context);
    }
}
