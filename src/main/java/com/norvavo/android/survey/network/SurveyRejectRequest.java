/*
 * Adds the survey key and a DECLINED status to the common survey fields. Unlike an answer request,
 * it carries no answers.
 */
package com.norvavo.android.survey.network;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.survey.model.Survey;

import org.json.JSONObject;

/**
 * Tells the server that the user declined one survey.
 */
public class SurveyRejectRequest extends SurveyRequest {
    final Survey survey;

    public SurveyRejectRequest(Survey survey) {
        this.survey = survey;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        JsonUtils.safePut(json, "survey_key", survey.getSurveyKey());
        // SurveyAnswerRequest uses the same status field, so this value is what sets the two
        // apart.
        JsonUtils.safePut(json, "status", "DECLINED");
        return json;
    }
}
