/*
 * Holds the server's answer to an identify call: a result, a bootstrap and a splash message.
 * fromJson reads these from the keys status, bootstrap and message. getDefault supplies an OFFLINE
 * answer with a default bootstrap and an empty splash message. toJson writes the same three keys
 * back.
 */
package com.norvavo.android.protocol.identify;

import com.norvavo.android.logic.IdentifyResult;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.Bootstrap;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.SplashMessage;

import org.json.JSONObject;

/**
 * Identify response parser.
 */

@SuppressWarnings("CanBeFinal")
public class IdentifyResponse {

    public static final String TAG = "IdentifyResponse";
    IdentifyResult result;
    Bootstrap bootstrap;
    SplashMessage splashMessage;

    public IdentifyResponse(IdentifyResult result, Bootstrap bootstrap, SplashMessage splashMessage) {
        this.result = result;
        this.bootstrap = bootstrap;
        this.splashMessage = splashMessage;
    }

    public static IdentifyResponse fromJson(JSONObject json) {
        // Missing keys do not throw: optString yields an empty string and optJSONObject yields
        // null, and these are passed unchanged to the factory methods below.
        String resultString = json.optString("status");
        JSONObject bootstrapJson = json.optJSONObject("bootstrap");
        JSONObject splashJson =  json.optJSONObject("message");

        IdentifyResult result = IdentifyResult.fromString(resultString);
        Bootstrap bootstrap = Bootstrap.fromJSONObject(bootstrapJson);
        SplashMessage splash = SplashMessage.fromJson(splashJson);
        return new IdentifyResponse(result, bootstrap, splash);
    }

    public static IdentifyResponse getDefault() {
        IdentifyResult result = IdentifyResult.OFFLINE;
        Bootstrap bootstrap = Bootstrap.getDefault();
        SplashMessage splash = new SplashMessage();
        return new IdentifyResponse(result, bootstrap, splash);
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        // All three fields are dereferenced, so a response built with a null part throws
        // NullPointerException here.
        JsonUtils.safePut(json, "status", result.toString());
        JsonUtils.safePut(json, "bootstrap", bootstrap.toJson());
        JsonUtils.safePut(json, "message", splashMessage.toJson());
        return json.toString();
    }

    public Bootstrap getBootstrap() {
        return bootstrap;
    }

    /**
     * Delegates to the bootstrap, so it needs a non-null bootstrap.
     */
    public BootstrapConfiguration getConfiguration() {
        return bootstrap.getConfiguration();
    }

    public IdentifyResult getResult() {
        return result;
    }

    public SplashMessage getSplashMessage() { return splashMessage; }
}
