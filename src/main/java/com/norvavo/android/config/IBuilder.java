/*
 * Fluent setup contract for Configuration: each setter returns the builder so calls can be
 * chained, and build returns the finished object.
 */
package com.norvavo.android.config;

public interface IBuilder {
    IBuilder withAPIKey(String apiKey);
    IBuilder withAPIKey(int resId);
    IBuilder withReportOnShakeEnabled(boolean enabled);
    IBuilder withUTestEnabled(boolean enabled);
    IBuilder withNotificationsEnabled(boolean enabled);
    IBuilder withDefaultUser(String defaultUser);
    IBuilder withServerURL(String serverURL);

    Configuration build();
}
