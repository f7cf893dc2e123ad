package com.norvavo.android.survey;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.survey.model.Survey;
import com.norvavo.android.survey.network.SurveyAnswerRequest;
import com.norvavo.android.survey.network.SurveyApiAdapter;
import com.norvavo.android.survey.network.SurveyListRequest;
import com.norvavo.android.survey.network.SurveyRejectRequest;

import java.util.List;

/**
 * The survey feature's network turn: sends the declines and answers waiting in storage, then
 * fetches new surveys and hands them to the scheduler.
 */
public class SurveySchedulerTask implements Runnable {
    public static final String TAG = "SurveySchedulerTask";

    SurveyScheduler surveyScheduler;
    SurveyStorage surveyStorage;
    SurveyApiAdapter surveyApiAdapter = new SurveyApiAdapter();

    public SurveySchedulerTask(SurveyScheduler surveyScheduler, SurveyStorage surveyStorage) {
        this.surveyScheduler = surveyScheduler;
        this.surveyStorage = surveyStorage;
    }

    /**
     * A survey is marked sent only after its call went through; the first failure stops the run and
     * the rest waits for the next one.
     */
    @Override
    public void run() {
        try {
            for (Survey survey : surveyStorage.getToDecline()) {
                surveyApiAdapter.decline(new SurveyRejectRequest(survey));
                surveyStorage.markAsSent(survey);
            }
            for (Survey survey : surveyStorage.getToSend()) {
                surveyApiAdapter.storeAnswers(new SurveyAnswerRequest(survey, surveyStorage.getAnswer(survey)));
                surveyStorage.markAsSent(survey);
            }
            List<Survey> surveys = surveyApiAdapter.queryForAll(new SurveyListRequest());
            surveyScheduler.schedule(surveys);
        } catch (ApiInterface.ApiException e) {
            LibLog.log(TAG, "Surveys not synchronized: " + e.getMessage());
        }
    }
}
