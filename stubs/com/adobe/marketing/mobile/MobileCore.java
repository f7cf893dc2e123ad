// Stand-in for the Adobe mobile SDK 1.x (core): MobileCore, the SDK's entry point. It keeps the application,
// runs the event hub and the configuration, and puts the app's tracking and lifecycle calls on the hub as
// events (the Analytics and Lifecycle modules record them).
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The core is built once, by the first setApplication with a non-null application; later calls
 * only swap the stored application. Lifecycle and track events are delivered as soon as there is a
 * core, whether or not start has run, and are dropped before then. start dispatches the booted
 * event only on its first call but calls the callback every time. A module that fails to register
 * is logged and surfaces as InvalidInitException. getPrivacyStatus gives UNKNOWN with no core or
 * an unrecognised value.
 */
public class MobileCore {
    private static volatile Application application;
    private static volatile Core core;
    private static volatile boolean started;

    private MobileCore() {}

    public static void setApplication(Application app) {
        if (app == null) {
            return;
        }
        synchronized (MobileCore.class) {
            application = app;
            if (core == null) {
                core = new Core(app);
            }
        }
    }

    public static Application getApplication() {
        return application;
    }

    static Core getCore() {
        return core;
    }

    /** Registers an extension module with the running core; without MobileCore.setApplication there is none. */
    static void registerModule(Class<? extends Module> moduleClass, ModuleDetails details) throws InvalidInitException {
        Core running = core;
        if (running == null) {
            throw new InvalidInitException();
        }
        try {
            running.eventHub.registerModule(moduleClass, details);
        } catch (InvalidModuleException e) {
            Log.error("MobileCore", "Failed to register %s (%s)", moduleClass.getSimpleName(), e);
            throw new InvalidInitException();
        }
    }

    public static void setLogLevel(LoggingMode mode) {
        if (mode != null) {
            Log.level = mode;
        }
    }

    public static LoggingMode getLogLevel() {
        return Log.level;
    }

    public static void configureWithAppID(String appId) {
        Core running = core;
        if (running == null) {
            Log.error("MobileCore", "configureWithAppID called before setApplication");
            return;
        }
        running.getConfiguration().configureWithAppID(appId);
    }

    public static void updateConfiguration(Map<String, Object> configMap) {
        Core running = core;
        if (running != null && configMap != null) {
            running.getConfiguration().updateConfiguration(configMap);
        }
    }

    public static void setPrivacyStatus(MobilePrivacyStatus privacyStatus) {
        Map<String, Object> update = new HashMap<>();
        update.put("global.privacy", privacyStatus.getValue());
        updateConfiguration(update);
    }

    public static void getPrivacyStatus(AdobeCallback<MobilePrivacyStatus> callback) {
        Core running = core;
        if (callback == null) {
            return;
        }
        if (running == null) {
            callback.call(MobilePrivacyStatus.UNKNOWN);
            return;
        }
        Object value = running.getConfiguration().getConfig().get("global.privacy");
        callback.call(MobilePrivacyStatus.fromString(value == null ? null : value.toString()));
    }

    /** Starts event processing: the hub announces that it has booted, then the callback is called. */
    public static void start(AdobeCallback<?> completionCallback) {
        Core running = core;
        if (running == null) {
            Log.error("MobileCore", "start called before setApplication");
            return;
        }
        if (!started) {
            started = true;
            running.eventHub.dispatch(new Event.Builder("EventHub", EventType.HUB, EventSource.BOOTED).build());
        }
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    static boolean isStarted() {
        return started;
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        dispatch(new Event.Builder("LifecycleResume", EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT)
                .setData(new EventData()
                        .putString("action", "start")
                        .putStringMap("additionalcontextdata", additionalContextData == null ? new HashMap<>() : additionalContextData))
                .build());
    }

    public static void lifecyclePause() {
        dispatch(new Event.Builder("LifecyclePause", EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT)
                .setData(new EventData().putString("action", "pause"))
                .build());
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        dispatch(new Event.Builder("Analytics Track", EventType.GENERIC_TRACK, EventSource.REQUEST_CONTENT)
                .setData(new EventData()
                        .putString("action", action)
                        .putStringMap("contextdata", contextData == null ? new HashMap<>() : contextData))
                .build());
    }

    public static void trackState(String state, Map<String, String> contextData) {
        dispatch(new Event.Builder("Analytics Track", EventType.GENERIC_TRACK, EventSource.REQUEST_CONTENT)
                .setData(new EventData()
                        .putString("state", state)
                        .putStringMap("contextdata", contextData == null ? new HashMap<>() : contextData))
                .build());
    }

    static void dispatch(Event event) {
        Core running = core;
        if (running == null) {
            Log.warning("MobileCore", "Dropped %s: MobileCore.setApplication was not called", event.getName());
            return;
        }
        running.eventHub.dispatch(event);
    }
}
