package com.norvavo.android.protocol;

import org.json.JSONObject;

/**
 * Anything the protocol sends as a JSON object.
 */
public interface JsonModel {
    /**
     * One shared empty object for models that have nothing to send.
     */
    JSONObject NULL = new JSONObject();

    JSONObject toJson();
}
