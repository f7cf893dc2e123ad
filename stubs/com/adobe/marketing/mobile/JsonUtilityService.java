// Stand-in for the Adobe mobile SDK 1.x (core): JSON parsing for the modules (org.json underneath).
package com.adobe.marketing.mobile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null or malformed text gives null instead of an exception.
 */
interface JsonUtilityService {
    JSONObject createJSONObject(String json);

    JSONArray createJSONArray(String json);

    final class Android implements JsonUtilityService {
        @Override
        public JSONObject createJSONObject(String json) {
            try {
                return json == null ? null : new JSONObject(json);
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public JSONArray createJSONArray(String json) {
            try {
                return json == null ? null : new JSONArray(json);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
