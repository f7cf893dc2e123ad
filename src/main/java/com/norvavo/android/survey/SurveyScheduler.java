package com.norvavo.android.survey;

import android.os.Handler;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Survey;
import com.norvavo.android.survey.view.SurveyDialog;

import java.util.List;

/**
 * Schedules a list of surveys so that they are shown one at a time, and records the outcome of the shown survey in the
 * {@link SurveyStorage}.
 */
public class SurveyScheduler {

    /**
     * Guards currentSurvey so only one survey dialog is open at a time.
     */
    final Object lock = new Object();

    /** It holds which survey is currently shown to the user, so it can be referred when closing the dialog */
    Survey currentSurvey = null;

    Handler handler = DaggerInjector.get().getHandler();

    SurveyStorage surveyStorage = SurveyInjector.get().getSurveyStorage();

    /**
     * Marks the survey as declined and releases the current survey.
     */
    public void onDecline(Survey survey) {
        synchronized (lock) {
            surveyStorage.markAsDeclined(survey);
            currentSurvey = null;
        }
    }

    /**
     * Adds the surveys to the storage and posts a worker that shows the next new one in a {@link SurveyDialog}.
     */
    public void schedule(List<Survey> surveys) {
        // Surveys are stored before the worker is posted, so the worker can find them as NEW.
        surveyStorage.addNew(surveys);
        handler.post(buildWorker());
    }

    /**
     * Stores the answers for the current survey and releases it.
     */
    public void store(SurveyResult surveyResult) {
        synchronized (lock) {
            // Writes answers for whichever survey is current. Call it only while a survey is
            // shown.
            surveyStorage.storeAnswers(currentSurvey, surveyResult);
            currentSurvey = null;
        }
    }

    public SurveyWorker buildWorker() {
        return new SurveyWorker();
    }

    public class SurveyWorker implements Runnable {

        @Override
        public void run() {
            synchronized (lock) {
                // Another survey is still open. Nothing is shown until it is stored or declined
                // and released.
                if (currentSurvey != null) {
                    return;
                }
                currentSurvey = surveyStorage.getToShow();
                if (currentSurvey == null) {
                    // no survey to show
                    return;
                }
            }
            // The dialog is shown outside the lock, so the UI work does not hold it.
            SurveyDialog dialog = SurveyInjector.get().getSurveyDialog();
            dialog.setSurvey(currentSurvey);
            dialog.show();
        }
    }
}
