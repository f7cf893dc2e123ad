/*
 * Builds the JSON body shared by every survey request and turns it into a string. Subclasses call
 * super.toJsonObject and add their own fields to the object it returns.
 */
package com.norvavo.android.survey.network;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Request;
import com.norvavo.android.util.Common;

import org.json.JSONObject;

/**
 * Common part of the survey requests: which application and which session they come from.
 */
public abstract class SurveyRequest implements Request {

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        JsonUtils.safePut(json, "application_key", DaggerInjector.get().getConfiguration().apiKey);
        // This needs a current session in the database, because getKey is called on it with no
        // null check.
        JsonUtils.safePut(json, "session_key", DaggerInjector.get().getDbInterface().getCurrentSession().getKey());
        JsonUtils.safePut(json, "timestamp", Common.getCurrentTimestamp());
        return json;
    }

    @Override
    public String toJson() {
        return toJsonObject().toString();
    }
}
