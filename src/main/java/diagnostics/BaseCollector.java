package diagnostics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A collector gathers one group of device facts into its values, then finishes with success or a
 * status saying why it could not.
 */
public abstract class BaseCollector {
    private static final String TAG = "Collector";

    public final Object user;
    public final Map<String, String> values = new LinkedHashMap<>();
    public boolean finished;
    public boolean success;
    public CollectorStatus status;

    public BaseCollector(Object user) {
        this.user = user;
    }

    public abstract String getDisplayName();

    public abstract void collect();

    public abstract String getScope();

    public void logMessage(String message) {
        Log.d(TAG, getDisplayName() + ": " + message);
    }

    public void putValue(String key, String value) {
        synchronized (values) {
            values.put(key, value);
        }
    }

    public Map<String, String> getValues() {
        synchronized (values) {
            return new LinkedHashMap<>(values);
        }
    }

    /** Marks the collection done; a failed one carries the status saying why. */
    public void finish(boolean success, CollectorStatus status) {
        this.success = success;
        this.status = status;
        this.finished = true;
        logMessage(success ? "Collection finished" : "Collection failed: " + status);
    }
}
