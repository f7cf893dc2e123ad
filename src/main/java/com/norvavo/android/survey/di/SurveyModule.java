/*
 * Defines how each survey dependency is built: the dialogs and the DAO take a Context,
 * SurveySchedulerTask is assembled from a scheduler and a storage, and the rest need no arguments.
 * The class keeps no fields, so its methods may be called in any order and any number of times;
 * every method except provideSdkApi returns a new object per call.
 */
package com.norvavo.android.survey.di;

import android.content.Context;

import com.norvavo.android.SdkApi;
import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.SurveySchedulerTask;
import com.norvavo.android.survey.SurveyStorage;
import com.norvavo.android.survey.db.SurveyDao;
import com.norvavo.android.survey.db.SurveyDaoImpl;
import com.norvavo.android.survey.view.QuestionViewFactory;
import com.norvavo.android.survey.view.SurveyConfirmDialog;
import com.norvavo.android.survey.view.SurveyDeclineDialog;
import com.norvavo.android.survey.view.SurveyDialog;
import com.norvavo.android.survey.view.SurveyPresenter;
import com.norvavo.android.ui.controller.ActivityController;

public class SurveyModule {

    public SurveyDialog provideSurveyDialog(Context context) {
        return new SurveyDialog(context);
    }

    public SurveyConfirmDialog provideSurveyConfirmDialog(Context context) {
        return new SurveyConfirmDialog(context);
    }

    public SurveyDeclineDialog provideSurveyDeclineDialog(Context context) {
        return new SurveyDeclineDialog(context);
    }

    public SurveyDao provideSurveyDao(Context context) {
        return new SurveyDaoImpl(context);
    }

    /**
     * Returns a shared static field instead of constructing, so all callers get whatever object
     * SdkApi.IMPLEMENTATION holds.
     */
    public SdkApi provideSdkApi() {
        return SdkApi.IMPLEMENTATION;
    }

    public ActivityController provideActivityController() {
        return new ActivityController();
    }

    public SurveyScheduler provideSurveyScheduler() {
        return new SurveyScheduler();
    }

    public SurveyStorage provideSurveyStorage() {
        return new SurveyStorage();
    }

    /**
     * The scheduler and storage come from the caller; nothing here ties them to the objects made
     * by provideSurveyScheduler or provideSurveyStorage.
     */
    public SurveySchedulerTask provideSurveySchedulerTask(SurveyScheduler surveyScheduler, SurveyStorage surveyStorage) {
        return new SurveySchedulerTask(surveyScheduler, surveyStorage);
    }

    public SurveyPresenter provideQuestionPresenter() {
        return new SurveyPresenter();
    }

    public QuestionViewFactory provideQuestionViewFactory() {
        return new QuestionViewFactory();
    }
}
