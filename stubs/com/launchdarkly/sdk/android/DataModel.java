// Stand-in for the LaunchDarkly Android client SDK: the flag data the client keeps.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDValue;

public abstract class DataModel {
    private DataModel() {}

    /**
     * The SDK's Flag also holds variation and reason; this keeps key, value, version.
     */
    public static final class Flag {
        private final String key;
        private final LDValue value;
        private final int version;

        public Flag(String key, LDValue value, int version) {
            this.key = key;
            this.value = value == null ? LDValue.ofNull() : value;
            this.version = version;
        }

        public String getKey() {
            return key;
        }

        public LDValue getValue() {
            return value;
        }

        public int getVersion() {
            return version;
        }
    }
}
