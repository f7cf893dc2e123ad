/*
 * Drives one survey session: it holds the survey and its answers, validates the answers, and
 * decides when the activity closes. SurveyActivity calls create, then resume and pause around each
 * visible period, and saveState. The question views call onUpdate and onSubmit, and the dialogs
 * call the confirm, decline and dismiss methods. Between pause and resume, surveyActivity and
 * questionAdapter are null. finishSurvey handles that gap by setting finishPending so the next
 * resume finishes the activity.
 */
package com.norvavo.android.survey.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.norvavo.android.SdkApi;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.survey.SurveyResult;
import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.SurveyValidator;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Question;
import com.norvavo.android.survey.model.Survey;

public class SurveyPresenter {

    /**
     * SURVEY_KEY is used for both the intent extra and the saved Bundle, and it must match the
     * literal in SurveyActivity.newIntent.
     */
    static final String SURVEY_KEY = "SURVEY_KEY";

    static final String RESPONSES_KEY = "RESPONSES_KEY";

    SurveyScheduler surveyScheduler;

    SdkApi sdkApi;

    Survey survey = null;

    SurveyResult response;

    SurveyActivity surveyActivity;

    QuestionAdapter questionAdapter;

    SurveyValidator validator;

    /**
     * Set when finishSurvey runs while no activity is attached. The next resume clears it and
     * finishes the activity.
     */
    boolean finishPending = false;

    public SurveyPresenter() {
        SurveyInjector.get().inject(this);
        validator = new SurveyValidator();
    }

    /**
     * The response is stored before the thanks view is shown, and the activity finishes after a
     * three-second delay.
     */
    public void confirmSurvey(SurveyConfirmDialog dialog) {
        dialog.dismiss();
        surveyScheduler.store(response);
        surveyActivity.displayThanks();
        Handler handler = DaggerInjector.get().getHandler();
        // The task holds this presenter; if the activity pauses first, finishing waits for the next
        // resume.
        handler.postDelayed(new FinishSurveyTask(this), 3000L);
    }

    /**
     * Saved state takes priority over the intent, so a recreated activity keeps its answers.
     * finishPending is only reset on a fresh start, because it is not part of the saved Bundle.
     */
    public void create(Bundle savedInstanceState, Intent intent) {
        if (savedInstanceState != null) {
            survey = Survey.fromString(savedInstanceState.getString(SURVEY_KEY));
            response = SurveyResult.fromString(savedInstanceState.getString(RESPONSES_KEY));
        } else {
            survey = Survey.fromString(intent.getExtras().getString(SURVEY_KEY, ""));
            response = new SurveyResult();
            finishPending = false;
        }
    }

    /**
     * The activity is finished first, then the scheduler is told about the decline, and finally
     * the dialog is dismissed.
     */
    public void declineSurvey(SurveyDeclineDialog dialog) {
        surveyActivity.finish();
        surveyScheduler.onDecline(survey);
        dialog.dismiss();
    }

    public void displayFinishedSurvey() {
        SurveyConfirmDialog surveyConfirmDialog = SurveyInjector.get().getSurveyConfirmDialog();
        surveyConfirmDialog.setPresenter(this);
        surveyConfirmDialog.show();
    }

    public void finishSurvey() {
        // With no activity attached (between pause and resume), finishing is deferred to resume.
        // goOnline runs in both cases.
        if (surveyActivity == null) {
            finishPending = true;
        } else {
            surveyActivity.finish();
        }
        sdkApi.goOnline();
    }

    public void onBackPressed() {
        SurveyDeclineDialog dialog = SurveyInjector.get().getSurveyDeclineDialog();
        dialog.setPresenter(this);
        dialog.show();
    }

    /**
     * On failure, errors are shown for the whole survey and the send button is refreshed. This
     * path needs questionAdapter, which is only set while the activity is resumed.
     */
    public void onSubmit() {
        if (validator.validate(survey, response)) {
            displayFinishedSurvey();
        } else {
            questionAdapter.showErrors(response, survey);
            questionAdapter.setSendButtonState(response, survey);
        }
    }

    /**
     * The answer is stored first, so this question's errors and the send-button state are computed
     * from the updated response.
     */
    public void onUpdate(Question question, String answer) {
        response.put(question, answer);
        questionAdapter.showErrors(response, question);
        questionAdapter.setSendButtonState(response, survey);
    }

    /**
     * Dropping these references keeps delayed work, such as FinishSurveyTask, from touching a
     * paused activity. finishSurvey then defers instead.
     */
    public void pause() {
        this.surveyActivity = null;
        this.questionAdapter = null;
    }

    /**
     * The survey is redrawn from the current survey and response on every resume. If a finish
     * arrived while paused, the activity is finished right away.
     */
    public void resume(SurveyActivity surveyActivity, QuestionAdapter questionAdapter) {
        this.surveyActivity = surveyActivity;
        this.questionAdapter = questionAdapter;
        questionAdapter.draw(survey, response);
        if (finishPending) {
            finishPending = false;
            surveyActivity.finish();
        }
    }

    /**
     * Both values are written as JSON text, and create reads them back with fromString under the
     * same keys.
     */
    public void saveState(Bundle outState) {
        outState.putString(SURVEY_KEY, survey.toJson().toString());
        outState.putString(RESPONSES_KEY, response.toJson().toString());
    }

    public void dismissDeclineDialog(SurveyDeclineDialog dialog) {
        dialog.dismiss();
    }

    public void dismissSubmitDialog(SurveyConfirmDialog dialog) {
        dialog.dismiss();
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    /**
     * A static nested class that holds only the presenter, posted by confirmSurvey to call
     * finishSurvey later.
     */
    public static class FinishSurveyTask implements Runnable {

        public SurveyPresenter presenter;

        public FinishSurveyTask(SurveyPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void run() {
            presenter.finishSurvey();
        }
    }

}
