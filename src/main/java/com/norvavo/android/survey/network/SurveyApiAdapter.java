/*
 * Sends survey requests through the inherited doRequestWithLogs call: a list query whose JSON
 * reply is turned into Survey objects by SurveyParser, and two submissions whose replies are
 * dropped.
 */
package com.norvavo.android.survey.network;

import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.BaseApiAdapter;
import com.norvavo.android.survey.model.Survey;

import java.util.List;

import org.json.JSONObject;

public class SurveyApiAdapter extends BaseApiAdapter {


    /**
     * Posts to the same submit path as storeAnswers, so only the request object tells the two
     * apart; any ApiException goes to the caller.
     */
    public void decline(SurveyRejectRequest surveyRejectRequest) throws ApiInterface.ApiException {
        doRequestWithLogs("device/survey_submit", surveyRejectRequest);
    }

    public List<Survey> queryForAll(SurveyListRequest surveyListRequest) throws ApiInterface.ApiException {

        JSONObject response = doRequestWithLogs("device/survey_list", surveyListRequest);
        // A new parser is made for each reply, and a reply that is not marked OK yields an empty
        // list rather than an exception.
        return new SurveyParser().parse(response);
    }

    public void storeAnswers(SurveyAnswerRequest answerRequest) throws ApiInterface.ApiException {

        doRequestWithLogs("device/survey_submit", answerRequest);
    }

}
