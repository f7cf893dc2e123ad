/*
 * Builds the JSON body of the identify request from configuration, SDK and app data. The
 * constructor asks the shared injector to fill the three package-private fields. toJson reads all
 * of them, so a request whose fields are unset fails with NullPointerException.
 */
package com.norvavo.android.protocol.identify;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Request;
import com.norvavo.android.protocol.model.Version;

import org.json.JSONObject;

public class IdentifyRequest implements Request {

    Configuration configuration;

    SdkProperties sdkProperties;

    AppInfo appInfo;

    public IdentifyRequest() {
        DaggerInjector.get().inject(this);
    }

    @Override
    public String toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.safePut(json, "application_key", configuration.apiKey);
        // The library version is sent as a nested Version object built from the SDK's version
        // number and name.
        JsonUtils.safePut(json, "library_version", new Version(sdkProperties.getVersionNumber(), sdkProperties.getVersionName()).toJson());
        JsonUtils.safePut(json, "application_version", appInfo.getVersion().toJson());
        JsonUtils.safePut(json, "mode", "QA_MODE");
        JsonUtils.safePut(json, "initial_condition", ConditionWatcher.getFullCondition());
        return json.toString();
    }
}
