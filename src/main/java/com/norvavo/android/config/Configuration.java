/*
 * Holds the SDK settings as public fields and ties them to an ApplicationKey chosen from the API
 * key. The five-argument constructor and Builder.build pick the key with
 * ApplicationKey.newInstance and then call apply, which can change serverURL and betaEnabled; the
 * other two constructors pick the key without calling apply. isValid defers entirely to the chosen
 * key. Builder starts from the no-argument defaults, lets setters overwrite fields and resolves
 * the key only in build.
 */
package com.norvavo.android.config;

import android.content.Context;

import com.norvavo.android.config.key.ApplicationKey;

public class Configuration {
    public boolean withUTest;
    public String apiKey;
    public boolean reportOnShakeEnabled;
    public boolean notificationsEnabled;
    public String defaultUser;
    public String serverURL;
    public boolean betaEnabled;

    /**
     * Picked from apiKey and serverURL as they stand when newInstance runs; changing apiKey later
     * does not re-pick the key type.
     */
    public ApplicationKey applicationKey;

    public Configuration(boolean withUTest, String apiKey, boolean reportOnShakeEnabled, String defaultUser, String serverURL) {
        notificationsEnabled = true;
        betaEnabled = false;
        this.withUTest = withUTest;
        this.apiKey = apiKey;
        this.reportOnShakeEnabled = reportOnShakeEnabled;
        this.defaultUser = defaultUser;
        this.serverURL = serverURL;

        // All fields are set before this point because newInstance reads apiKey and serverURL, and
        // apply may overwrite serverURL and betaEnabled.
        applicationKey = ApplicationKey.newInstance(this);
        applicationKey.apply();
    }

    public String getDefaultUser() { return defaultUser; }

    public Configuration() {
        withUTest = false;
        apiKey = "";
        reportOnShakeEnabled = true;
        notificationsEnabled = true;
        defaultUser = null;
        serverURL = "https://sdk.vendor.example";
        betaEnabled = false;
        applicationKey = ApplicationKey.newInstance(this);
    }

    public Configuration(String apiKey) {
        withUTest = false;
        reportOnShakeEnabled = true;
        notificationsEnabled = true;
        defaultUser = null;
        serverURL = "https://sdk.vendor.example";
        betaEnabled = false;
        this.apiKey = apiKey;
        applicationKey = ApplicationKey.newInstance(this);
    }

    /**
     * False when no key format matched, because the fallback key always reports false.
     */
    public boolean isValid() {
        return applicationKey.isValid();
    }

    public static class Builder implements IBuilder {
        Configuration conf;
        Context context;

        /**
         * Starts from the no-argument defaults, whose key is picked from an empty apiKey and is
         * replaced in build.
         */
        public Builder(Context context) {
            this.context = context;
            conf = new Configuration();
        }

        @Override
        public IBuilder withAPIKey(String apiKey) {
            conf.apiKey = apiKey;
            return this;
        }

        @Override
        public IBuilder withAPIKey(int resId) {
            conf.apiKey = context.getString(resId);
            return this;
        }

        @Override
        public IBuilder withReportOnShakeEnabled(boolean enabled) {
            conf.reportOnShakeEnabled = enabled;
            return this;
        }

        @Override
        public IBuilder withUTestEnabled(boolean enabled) {
            conf.withUTest = enabled;
            return this;
        }

        @Override
        public IBuilder withNotificationsEnabled(boolean enabled) {
            conf.notificationsEnabled = enabled;
            return this;
        }

        @Override
        public IBuilder withDefaultUser(String defaultUser) {
            conf.defaultUser = defaultUser;
            return this;
        }

        @Override
        public IBuilder withServerURL(String serverURL) {
            conf.serverURL = serverURL;
            return this;
        }

        @Override
        public Configuration build() {
            // The key is picked here, after all setters have run, so it sees the final apiKey and
            // serverURL. Setters called on this builder after build still change the returned
            // object, since conf is shared.
            conf.applicationKey = ApplicationKey.newInstance(conf);
            conf.applicationKey.apply();
            return conf;
        }
    }
}
