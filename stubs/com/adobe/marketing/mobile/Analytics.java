// Stand-in for the Adobe mobile SDK 1.x (Analytics extension): records each trackAction/trackState hit the app
// sends in its queue (with the context data); the hits are not sent to a collection server.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Analytics {
    private static final List<Map<String, Object>> queue = Collections.synchronizedList(new ArrayList<>());

    private Analytics() {}

    public static String extensionVersion() {
        return "1.2.10";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    public static void getQueueSize(AdobeCallback<Long> callback) {
        if (callback != null) {
            callback.call((long) queue.size());
        }
    }

    public static void clearQueue() {
        queue.clear();
    }

    /** The hits recorded so far, oldest first: "action" or "state", and "contextdata". */
    static List<Map<String, Object>> getQueuedHits() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }

    static final class Extension extends InternalModule {
        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.module.analytics", hub, platformServices);
            registerListener(EventType.GENERIC_TRACK, EventSource.REQUEST_CONTENT, TrackListener.class);
        }

        void track(Event event) {
            EventData data = event.getData();
            Object privacy = MobileCore.getCore() == null ? null
                    : MobileCore.getCore().getConfiguration().getConfig().get("global.privacy");
            if (MobilePrivacyStatus.OPT_OUT.getValue().equals(privacy)) {
                return;
            }
            queue.add(data.toObjectMap());
        }
    }

    static final class TrackListener extends ModuleEventListener<Extension> {
        TrackListener(Extension module, EventType type, EventSource source) {
            super(module, type, source);
        }

        @Override
        void hear(Event event) {
            parentModule.track(event);
        }
    }
}
