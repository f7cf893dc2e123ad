// Stand-in for the Adobe mobile SDK 1.x (core): the configuration module. It keeps the settings the app gives
// (configureWithAppID, updateConfiguration, setPrivacyStatus; persisted), shares them as the
// "com.adobe.module.configuration" state and announces each change. The SDK's remote download is not made.
package com.adobe.marketing.mobile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class ConfigurationExtension extends InternalModule {
    static final String MODULE_NAME = "com.adobe.module.configuration";
    private static final String DATA_STORE = "AdobeMobile_ConfigState";
    private static final String OVERRIDDEN_CONFIG = "config.overridden.map";
    private static final String APP_ID = "config.appID";

    private final Map<String, Object> config = new HashMap<>();

    ConfigurationExtension(EventHub hub, PlatformServices platformServices) {
        super(MODULE_NAME, hub, platformServices);
        config.put("global.privacy", MobilePrivacyStatus.OPT_IN.getValue());
        String stored = dataStore().getString(OVERRIDDEN_CONFIG, null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    config.put(key, json.get(key));
                }
            } catch (JSONException e) {
                Log.warning(MODULE_NAME, "Stored configuration is not valid JSON (%s)", e);
            }
        }
    }

    private LocalStorageService.DataStore dataStore() {
        return getPlatformServices().getLocalStorageService().getDataStore(DATA_STORE);
    }

    synchronized void configureWithAppID(String appId) {
        dataStore().setString(APP_ID, appId);
        publish();
    }

    String getAppId() {
        return dataStore().getString(APP_ID, null);
    }

    void updateConfiguration(Map<String, Object> update) {
        synchronized (this) {
            config.putAll(update);
            JSONObject overridden = new JSONObject();
            String stored = dataStore().getString(OVERRIDDEN_CONFIG, null);
            try {
                if (stored != null) {
                    overridden = new JSONObject(stored);
                }
                for (Map.Entry<String, Object> entry : update.entrySet()) {
                    overridden.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : JSONObject.wrap(entry.getValue()));
                }
            } catch (JSONException e) {
                Log.warning(MODULE_NAME, "Unable to persist configuration (%s)", e);
            }
            dataStore().setString(OVERRIDDEN_CONFIG, overridden.toString());
        }
        publish();
    }

    synchronized Map<String, Object> getConfig() {
        return new HashMap<>(config);
    }

    private void publish() {
        EventData state = EventData.fromObjectMap(getConfig());
        createSharedState(getEventHub().currentEventNumber(), state);
        getEventHub().dispatch(new Event.Builder("Configuration Response Event", EventType.CONFIGURATION, EventSource.RESPONSE_CONTENT)
                .setData(state.copy())
                .build());
    }
}
