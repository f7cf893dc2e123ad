// Stand-in for the LaunchDarkly Android client SDK: evaluates feature flags from the values it was given (a
// TestData source in LDConfig) or stored on the device before (SharedPreferences, per mobile key and context),
// else from what the flag service serves, which here is the data file flags.json beside this class; a flag
// with no value answers the caller's default. The LaunchDarkly service is not contacted.
package com.launchdarkly.sdk.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.LDValueType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient implements Closeable {
    private static volatile LDClient instance;
    static final String FLAGS_FILE = "stubs/com/launchdarkly/sdk/android/flags.json";

    private final Application application;
    private final LDConfig config;
    private volatile LDContext context;
    /** The flag values the flag service serves; none when the client is set offline. */
    private final Map<String, LDValue> served;

    private LDClient(Application application, LDConfig config, LDContext context) {
        this.application = application;
        this.config = config;
        this.context = context;
        this.served = config.offline ? new HashMap<>() : servedFlags();
        if (config.dataSource != null) {
            config.dataSource.attach(this);
        }
    }

    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        synchronized (LDClient.class) {
            // one client a process: a new app (a later test's process in the same JVM) gets its own
            if (instance == null || instance.application != application) {
                instance = new LDClient(application, config, context);
            }
            return instance;
        }
    }

    public static Future<LDClient> init(Application application, LDConfig config, LDContext context) {
        return CompletableFuture.completedFuture(init(application, config, context, 0));
    }

    public static LDClient get() {
        if (instance == null) {
            throw new IllegalStateException("LDClient.init was not called");
        }
        return instance;
    }

    private SharedPreferences store() {
        String key = config.mobileKey == null ? "" : Integer.toHexString(config.mobileKey.hashCode());
        String contextKey = context == null ? "" : Integer.toHexString(context.getFullyQualifiedKey().hashCode());
        return application.getSharedPreferences("LaunchDarkly-" + key + "-" + contextKey + "-flags", Context.MODE_PRIVATE);
    }

    /** Stores a flag value for the current context, as flag data from the service would be. */
    void putFlag(String flagKey, LDValue value) {
        store().edit().putString(flagKey, value.toJsonString()).apply();
    }

    private LDValue flagValue(String flagKey) {
        String json = store().getString(flagKey, null);
        return json == null ? served.get(flagKey) : LDValue.parse(json);
    }

    /**
     * The flags of the data file (each key with its value and version, as the flag service's reply), found under
     * the working directory or above the directory this class was loaded from (target/classes: the project root).
     */
    private static Map<String, LDValue> servedFlags() {
        Map<String, LDValue> flags = new HashMap<>();
        Path file = Paths.get(FLAGS_FILE);
        try {
            if (!Files.isRegularFile(file)) {
                for (Path dir = Paths.get(LDClient.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                     !Files.isRegularFile(file) && dir != null; dir = dir.getParent()) {
                    file = dir.resolve(FLAGS_FILE);
                }
            }
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("value")) {
                        JsonObject flag = entry.getValue().getAsJsonObject();
                        flags.put(entry.getKey(), LDValue.parse(flag.get("value").toString()));
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException | RuntimeException e) {
            // no flag data: every flag answers its default, as when the service cannot be reached
        }
        return flags;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        LDValue value = flagValue(flagKey);
        return value != null && value.getType() == LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public int intVariation(String flagKey, int defaultValue) {
        LDValue value = flagValue(flagKey);
        return value != null && value.isNumber() ? value.intValue() : defaultValue;
    }

    public double doubleVariation(String flagKey, double defaultValue) {
        LDValue value = flagValue(flagKey);
        return value != null && value.isNumber() ? value.doubleValue() : defaultValue;
    }

    public String stringVariation(String flagKey, String defaultValue) {
        LDValue value = flagValue(flagKey);
        return value != null && value.isString() ? value.stringValue() : defaultValue;
    }

    public LDValue jsonValueVariation(String flagKey, LDValue defaultValue) {
        LDValue value = flagValue(flagKey);
        return value != null ? value : defaultValue;
    }

    public Map<String, LDValue> allFlags() {
        Map<String, LDValue> flags = new HashMap<>(served);
        for (Map.Entry<String, ?> entry : store().getAll().entrySet()) {
            flags.put(entry.getKey(), LDValue.parse(String.valueOf(entry.getValue())));
        }
        return flags;
    }

    /** Switches to another context; its stored flags apply from now on. */
    public Future<Void> identify(LDContext newContext) {
        context = newContext;
        if (config.dataSource != null) {
            config.dataSource.attach(this);
        }
        return CompletableFuture.completedFuture(null);
    }

    public LDContext getContext() {
        return context;
    }

    public boolean isInitialized() {
        return true;
    }

    public boolean isOffline() {
        return true;
    }

    public void flush() {
    }

    @Override
    public void close() {
        synchronized (LDClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
