// Stand-in for Firebase Crashlytics (only 19.x is served, which needs a newer Firebase core than the
// firebase-iid 21.1.0 here): keeps whether collection is on and records the exceptions and log lines it is
// given while it is; nothing is sent to the vendor.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;
    private final List<String> recorded = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            recorded.add(throwable.toString());
        }
    }

    public void log(String message) {
        if (collectionEnabled) {
            recorded.add(message);
        }
    }

    /** Keys and values sent with the reports from now on; a later value for a key replaces the earlier one. */
    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
        customKeys.putAll(keysAndValues.keysAndValues);
    }

    public Map<String, String> getCustomKeys() {
        synchronized (customKeys) {
            return new LinkedHashMap<>(customKeys);
        }
    }

    /** What was recorded while collection was on, oldest first. */
    public List<String> getRecorded() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }
}
