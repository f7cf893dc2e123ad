// Stand-in for the Adobe mobile SDK 1.x (Target extension): Target content comes from the vendor's server,
// which is not reached here: each location answers with the content it was prefetched with, else its
// default content (as the SDK does when the server gives none); prefetching stores nothing and answers false.
package com.adobe.marketing.mobile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Target {
    private static final Map<String, String> prefetched = new ConcurrentHashMap<>();

    private Target() {}

    public static String extensionVersion() {
        return "1.2.9";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) {
            return;
        }
        for (TargetRequest request : requests) {
            if (request == null || request.getContentCallback() == null) {
                continue;
            }
            String content = request.getMboxName() == null ? null : prefetched.get(request.getMboxName());
            request.getContentCallback().call(content != null ? content : request.getDefaultContent());
        }
    }

    public static void prefetchContent(List<TargetPrefetch> prefetches, Map<String, Object> profileParameters, AdobeCallback<Boolean> callback) {
        if (callback != null) {
            callback.call(false);
        }
    }

    public static void clearPrefetchCache() {
        prefetched.clear();
    }

    static final class Extension extends InternalModule {
        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.module.target", hub, platformServices);
        }
    }
}
