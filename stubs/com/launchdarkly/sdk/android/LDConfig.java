// Stand-in for the LaunchDarkly Android client SDK: the client's settings (mobile key, offline, flag values given by a TestData source).
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.android.integrations.TestData;

public final class LDConfig {
    final String mobileKey;
    final boolean offline;
    final boolean autoEnvAttributes;
    final TestData dataSource;

    private LDConfig(Builder builder) {
        mobileKey = builder.mobileKey;
        offline = builder.offline;
        autoEnvAttributes = builder.autoEnvAttributes == Builder.AutoEnvAttributes.Enabled;
        dataSource = builder.dataSource;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public boolean isOffline() {
        return offline;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private final AutoEnvAttributes autoEnvAttributes;
        private String mobileKey;
        private boolean offline;
        private TestData dataSource;

        public Builder(AutoEnvAttributes autoEnvAttributes) {
            this.autoEnvAttributes = autoEnvAttributes;
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder offline(boolean offline) {
            this.offline = offline;
            return this;
        }

        /**
         * Accepts only a TestData here, whereas the SDK's builder takes any data source
         * configurer, of which TestData is one.
         */
        public Builder dataSource(TestData dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(this);
        }
    }
}
