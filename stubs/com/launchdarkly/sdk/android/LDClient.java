// Stand-in for the LaunchDarkly Android client SDK: evaluates feature flags from the values it was given (a
// TestData source in LDConfig) or stored on the device before (SharedPreferences, per mobile key and context);
// a flag it has no value for answers the caller's default. The LaunchDarkly service is not contacted.
package com.launchdarkly.sdk.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.LDValueType;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient implements Closeable {
    private static volatile LDClient instance;

    private final Application application;
    private final LDConfig config;
    private volatile LDContext context;

    private LDClient(Application application, LDConfig config, LDContext context) {
        this.application = application;
        this.config = config;
        this.context = context;
        if (config.dataSource != null) {
            config.dataSource.attach(this);
        }
    }

    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        synchronized (LDClient.class) {
            if (instance == null) {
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

    private LDValue stored(String flagKey) {
        String json = store().getString(flagKey, null);
        return json == null ? null : LDValue.parse(json);
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        LDValue value = stored(flagKey);
        return value != null && value.getType() == LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public int intVariation(String flagKey, int defaultValue) {
        LDValue value = stored(flagKey);
        return value != null && value.isNumber() ? value.intValue() : defaultValue;
    }

    public double doubleVariation(String flagKey, double defaultValue) {
        LDValue value = stored(flagKey);
        return value != null && value.isNumber() ? value.doubleValue() : defaultValue;
    }

    public String stringVariation(String flagKey, String defaultValue) {
        LDValue value = stored(flagKey);
        return value != null && value.isString() ? value.stringValue() : defaultValue;
    }

    public LDValue jsonValueVariation(String flagKey, LDValue defaultValue) {
        LDValue value = stored(flagKey);
        return value != null ? value : defaultValue;
    }

    public Map<String, LDValue> allFlags() {
        Map<String, LDValue> flags = new java.util.HashMap<>();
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
