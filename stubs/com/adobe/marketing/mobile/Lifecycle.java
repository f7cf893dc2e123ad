// Stand-in for the Adobe mobile SDK 1.x (Lifecycle extension): counts the app's launches and keeps the
// session start and pause times (persisted), and shares them as its state.
package com.adobe.marketing.mobile;

/**
 * A start counts a launch and begins a new session only when the stored start is not after the
 * stored pause (both are 0 before the first start); additionalcontextdata is never read and other
 * actions are ignored.
 */
public class Lifecycle {
    private Lifecycle() {}

    public static String extensionVersion() {
        return "1.1.1";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    static final class Extension extends InternalModule {
        private static final String DATA_STORE = "AdobeMobile_Lifecycle";

        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.module.lifecycle", hub, platformServices);
            registerListener(EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT, RequestListener.class);
        }

        void handle(Event event) {
            LocalStorageService.DataStore store = getPlatformServices().getLocalStorageService().getDataStore(DATA_STORE);
            String action = event.getData().optString("action", "");
            long now = event.getTimestamp();
            if ("start".equals(action)) {
                boolean running = store.getLong("SessionStart", 0L) > store.getLong("PauseDate", 0L);
                if (!running) {
                    store.setInt("Launches", store.getInt("Launches", 0) + 1);
                    store.setLong("SessionStart", now);
                }
            } else if ("pause".equals(action)) {
                store.setLong("PauseDate", now);
            } else {
                return;
            }
            createSharedState(event.getEventNumber(), new EventData()
                    .putInteger("launches", store.getInt("Launches", 0))
                    .putLong("starttimestampmillis", store.getLong("SessionStart", 0L))
                    .putLong("pausetimestampmillis", store.getLong("PauseDate", 0L)));
        }
    }

    static final class RequestListener extends ModuleEventListener<Extension> {
        RequestListener(Extension module, EventType type, EventSource source) {
            super(module, type, source);
        }

        @Override
        void hear(Event event) {
            parentModule.handle(event);
        }
    }
}
