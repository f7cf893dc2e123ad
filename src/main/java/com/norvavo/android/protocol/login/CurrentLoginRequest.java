/*
 * Builds the JSON body of a login request from injected app, SDK and context data, plus an initial
 * condition passed in as JSON text. The constructor fills the injected fields before storing that
 * text, and toJson reads everything at call time.
 */
package com.norvavo.android.protocol.login;

import android.content.Context;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.Version;
import com.norvavo.android.util.Common;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentLoginRequest extends LoginRequest {

    SdkProperties sdkProperties;

    AppInfo appInfo;

    Context context;

    String initialCondition;

    public CurrentLoginRequest(String initialCondition) {
        DaggerInjector.get().inject(this);
        this.initialCondition = initialCondition;
    }

    @Override
    public String toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.safePut(json, "library_version", new Version(sdkProperties.getVersionNumber(), sdkProperties.getVersionName()).toJson());
        JsonUtils.safePut(json, "mode", "QA_MODE");
        JsonUtils.safePut(json, "application_key", appInfo.getApiKey());
        JsonUtils.safePut(json, "app_platform_id", context.getPackageName());
        JsonUtils.safePut(json, "application_version", appInfo.getVersion().toJson());
        // The condition string is parsed into a nested object. Text that is not a JSON object,
        // such as "[1]", raises JSONException, and an empty object is sent instead.
        try {
            JsonUtils.safePut(json, "initial_condition", new JSONObject(initialCondition));
        } catch (JSONException e) {
            JsonUtils.safePut(json, "initial_condition", new JSONObject());
        }
        JsonUtils.safePut(json, "timestamp", Common.getCurrentTimestamp());
        return json.toString();
    }
}
