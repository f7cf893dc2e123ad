/*
 * Carries the URL for regenerating a passcode and maps it to and from JSON under the
 * "regenerate-passcode-url" key; a null JSON object or an absent key leaves the URL as an empty
 * string rather than null.
 */
package com.norvavo.android.protocol.model;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class Endpoints {
    public String regeneratePasscodeUrl;

    public Endpoints(String regeneratePasscodeUrl) {
        this.regeneratePasscodeUrl = regeneratePasscodeUrl;
    }

    public static Endpoints fromJson(JSONObject json) {
        final Endpoints bootstrapEndpoints = new Endpoints("");
        if (json == null) {
            return bootstrapEndpoints;
        }
        bootstrapEndpoints.regeneratePasscodeUrl = json.optString("regenerate-passcode-url", "");
        return bootstrapEndpoints;
    }

    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        JsonUtils.safePut(json, "regenerate-passcode-url", regeneratePasscodeUrl);
        return json;
    }
}
