/*
 * Carries out the user's choice on a survey prompt. Declining hands the survey to
 * SurveyScheduler.onDecline, and displaying starts SurveyActivity with an intent that carries the
 * survey. The fields are filled by the injector inside the constructor.
 */
package com.norvavo.android.survey.view;

import android.content.Context;

import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Survey;
import com.norvavo.android.ui.controller.ActivityController;

public class SurveyDialogPresenter {

    Context context;

    SurveyScheduler surveyScheduler;

    ActivityController activityController;

    public SurveyDialogPresenter() {
        SurveyInjector.get().inject(this);
    }

    public void declineSurvey(Survey survey) {
        surveyScheduler.onDecline(survey);
    }

    public void displaySurvey(Survey survey) {
        activityController.startActivity(context, SurveyActivity.newIntent(survey));
    }

}
