/*
 * Maps the steps of a survey's life onto SurveyDao states. addNew inserts surveys as NEW, and
 * getToShow picks the first NEW one. Stored answers make a survey READY_TO_SEND, and surveys can
 * also move to DECLINED or SENT. The DAO is injected in the constructor, so it is set before any
 * other method runs.
 */
package com.norvavo.android.survey;

import com.norvavo.android.survey.db.SurveyDao;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Survey;

import java.util.List;

/**
 * Wraps the survey database access.
 */
public class SurveyStorage {

    SurveyDao surveyDao;

    public SurveyStorage() {
        SurveyInjector.get().inject(this);
    }

    public void addNew(List<Survey> surveys) {
        for (Survey value : surveys) {
            surveyDao.insert(value, SurveyState.NEW);
        }
    }

    public Survey getToShow() {
        List<Survey> surveys = surveyDao.findByState(SurveyState.NEW);
        if (surveys.size() > 0) {
            // Which survey comes first depends on the order findByState returns; null means
            // nothing is waiting to be shown.
            return surveys.get(0);
        }
        return null;
    }

    public SurveyResult getAnswer(Survey survey) {
        return surveyDao.getAnswerForSurvey(survey);
    }

    public List<Survey> getToDecline() {
        return surveyDao.findByState(SurveyState.DECLINED);
    }

    public List<Survey> getToSend() {
        return surveyDao.findByState(SurveyState.READY_TO_SEND);
    }

    public void markAsDeclined(Survey survey) {
        surveyDao.updateState(survey, SurveyState.DECLINED);
    }

    public void markAsSent(Survey survey) {
        surveyDao.updateState(survey, SurveyState.SENT);
    }

    public void storeAnswers(Survey survey, SurveyResult surveyResult) {
        surveyDao.insertOrUpdate(survey, SurveyState.READY_TO_SEND, surveyResult);
    }
}
