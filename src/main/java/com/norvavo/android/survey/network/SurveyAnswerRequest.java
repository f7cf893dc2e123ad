/*
 * Adds the survey key, an ANSWERED status and the answers to the common survey fields.
 * SurveySchedulerTask builds one of these for each stored answered survey.
 */
package com.norvavo.android.survey.network;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.model.Survey;

import org.json.JSONObject;

/**
 * Sends the answers to one survey.
 */
public class SurveyAnswerRequest extends SurveyRequest {
    final Survey survey;
    final SurveyResult answers;

    public SurveyAnswerRequest(Survey survey, SurveyResult answers) {
        this.survey = survey;
        this.answers = answers;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        JsonUtils.safePut(json, "survey_key", survey.getSurveyKey());
        JsonUtils.safePut(json, "status", "ANSWERED");
        // With no stored answers, the field is still sent, as an empty object.
        JsonUtils.safePut(json, "answers", answers != null ? answers.toJson() : new JSONObject());
        return json;
    }
}
