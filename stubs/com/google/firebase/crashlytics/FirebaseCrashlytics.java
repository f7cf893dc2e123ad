// Stand-in for Firebase Crashlytics (only 19.x is served, which needs a newer Firebase core than the
// firebase-iid 21.1.0 here): keeps whether collection is on and records the exceptions and log lines it is
// given while it is; nothing is sent to the vendor.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;
    private final List<String> recorded = Collections.synchronizedList(new ArrayList<>());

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

    /** What was recorded while collection was on, oldest first. */
    public List<String> getRecorded() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }
}
