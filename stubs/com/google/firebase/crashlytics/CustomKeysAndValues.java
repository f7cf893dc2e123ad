// Stand-in for Firebase Crashlytics' CustomKeysAndValues (see FirebaseCrashlytics here): a set of custom keys
// and values to attach to the reports, built with its Builder.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomKeysAndValues {
    final Map<String, String> keysAndValues;

    CustomKeysAndValues(Builder builder) {
        keysAndValues = Collections.unmodifiableMap(new LinkedHashMap<>(builder.keysAndValues));
    }

    public static class Builder {
        private final Map<String, String> keysAndValues = new LinkedHashMap<>();

        public Builder putString(String key, String value) {
            keysAndValues.put(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            keysAndValues.put(key, Boolean.toString(value));
            return this;
        }

        public Builder putDouble(String key, double value) {
            keysAndValues.put(key, Double.toString(value));
            return this;
        }

        public Builder putFloat(String key, float value) {
            keysAndValues.put(key, Float.toString(value));
            return this;
        }

        public Builder putLong(String key, long value) {
            keysAndValues.put(key, Long.toString(value));
            return this;
        }

        public Builder putInt(String key, int value) {
            keysAndValues.put(key, Integer.toString(value));
            return this;
        }

        public CustomKeysAndValues build() {
            return new CustomKeysAndValues(this);
        }
    }
}
