package com.norvavo.android.survey.db;

import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyState;
import com.norvavo.android.survey.model.Survey;

import java.util.List;

/**
 * Stored surveys with their state and answers, keyed by survey key.
 */
public interface SurveyDao {
    /**
     * Leaves a survey that is stored already as it is.
     */
    void insert(Survey model, SurveyState state);

    void insertOrUpdate(Survey model, SurveyState state, SurveyResult surveyAnswers);

    void updateState(Survey model, SurveyState state);

    List<Survey> findByState(SurveyState state);

    SurveyResult getAnswerForSurvey(Survey survey);
}
