/*
 * Overloads of safePut wrap JSONObject.put so that callers can chain puts without handling
 * JSONException. On success each returns what put returns, which is the same object. On
 * JSONException the exception is swallowed and the object is returned without the new key.
 */
package com.norvavo.android.protocol;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject safePut(JSONObject json, String key, String data) {
        try {
            return json.put(key, data);
        } catch (JSONException e) {
            //do not care
        }
        return json;
    }

    public static JSONObject safePut(JSONObject json, String key, int data) {
        try {
            return json.put(key, data);
        } catch (JSONException e) {
            //do not care
        }
        return json;
    }

    public static JSONObject safePut(JSONObject json, String key, long data) {
        try {
            return json.put(key, data);
        } catch (JSONException e) {
            //do not care
        }
        return json;
    }

    public static JSONObject safePut(JSONObject json, String key, boolean data) {
        try {
            return json.put(key, data);
        } catch (JSONException e) {
            //do not care
        }
        return json;
    }

    /**
     * org.json's put rejects NaN and infinite doubles with JSONException, so such a value is
     * silently left out.
     */
    public static JSONObject safePut(JSONObject json, String key, double data) {
        try {
            return json.put(key, data);
        } catch (JSONException e) {
            //do not care
        }
        return json;
    }

    /**
     * In org.json, putting a null value removes the key instead of storing null.
     */
    public static JSONObject safePut(JSONObject json, String key, Object data) {
        try {
            return json.put(key, data);
        } catch (JSONException e) {
            //do not care
        }
        return json;
    }

    /**
     * The list is first wrapped in a JSONArray. For a List argument, Java picks this overload over
     * the Object one, so lists are stored as arrays.
     */
    public static JSONObject safePut(JSONObject json, String key, List data) {
        try {
            return json.put(key, new JSONArray(data));
        } catch (JSONException e) {
            //do not care
        }
        return json;
    }
}
