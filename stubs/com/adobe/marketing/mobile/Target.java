// Stand-in for the Adobe mobile SDK 1.x (Target extension): Target content comes from the vendor's server,
// which is not reached here; what it serves for each location is the data file target.json beside this class.
// A location answers with the content it was prefetched with, else the served content, else its default
// content (as the SDK does when the server gives none); prefetching stores the served content of its locations.
package com.adobe.marketing.mobile;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Target {
    static final String CONTENT_FILE = "stubs/com/adobe/marketing/mobile/target.json";
    private static final Map<String, String> prefetched = new ConcurrentHashMap<>();
    private static Map<String, String> served;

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
            String content = request.getMboxName() == null ? null : prefetched.getOrDefault(request.getMboxName(), served().get(request.getMboxName()));
            request.getContentCallback().call(content != null ? content : request.getDefaultContent());
        }
    }

    public static void prefetchContent(List<TargetPrefetch> prefetches, Map<String, Object> profileParameters, AdobeCallback<Boolean> callback) {
        boolean stored = false;
        for (TargetPrefetch prefetch : prefetches == null ? List.<TargetPrefetch>of() : prefetches) {
            String content = prefetch == null || prefetch.getMboxName() == null ? null : served().get(prefetch.getMboxName());
            if (content != null) {
                prefetched.put(prefetch.getMboxName(), content);
                stored = true;
            }
        }
        if (callback != null) {
            callback.call(stored);
        }
    }

    /**
     * The content of each location in the data file, found under the working directory or above the directory this
     * class was loaded from (target/classes: the project root); none when it cannot be read.
     */
    private static synchronized Map<String, String> served() {
        if (served == null) {
            served = new HashMap<>();
            Path file = Paths.get(CONTENT_FILE);
            try {
                if (!Files.isRegularFile(file)) {
                    for (Path dir = Paths.get(Target.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                         !Files.isRegularFile(file) && dir != null; dir = dir.getParent()) {
                        file = dir.resolve(CONTENT_FILE);
                    }
                }
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        if (!entry.getKey().startsWith("_") && entry.getValue().isJsonPrimitive()) {
                            served.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            } catch (Exception e) {
                // no Target data: each location answers its default content
            }
        }
        return served;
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
