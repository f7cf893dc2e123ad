/*
 * Declares what the survey component supplies: inject overloads that fill fields of views,
 * presenters, a factory and storage that already exist, and getters for dialogs, the scheduler and
 * its task, storage and the context. Initializer builds the component from both modules in one
 * call.
 */
package com.norvavo.android.survey.di;

import android.content.Context;

import com.norvavo.android.inject.AndroidModule;
import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.SurveySchedulerTask;
import com.norvavo.android.survey.SurveyStorage;
import com.norvavo.android.survey.view.FooterView;
import com.norvavo.android.survey.view.InputQuestionView;
import com.norvavo.android.survey.view.MultiSelectionQuestionView;
import com.norvavo.android.survey.view.QuestionAdapter;
import com.norvavo.android.survey.view.QuestionView;
import com.norvavo.android.survey.view.QuestionViewFactory;
import com.norvavo.android.survey.view.SingleSelectionQuestionView;
import com.norvavo.android.survey.view.SliderQuestionView;
import com.norvavo.android.survey.view.SurveyActivity;
import com.norvavo.android.survey.view.SurveyConfirmDialog;
import com.norvavo.android.survey.view.SurveyDeclineDialog;
import com.norvavo.android.survey.view.SurveyDialog;
import com.norvavo.android.survey.view.SurveyDialogPresenter;
import com.norvavo.android.survey.view.SurveyPresenter;
import com.norvavo.android.survey.view.SurveyView;

public interface SurveyAppComponent {

    void inject(SurveyStorage surveyStorage);

    public void inject(QuestionView view);

    public void inject(SingleSelectionQuestionView view);

    public void inject(MultiSelectionQuestionView view);

    void inject(InputQuestionView view);

    void inject(SliderQuestionView questionView);

    void inject(FooterView footerView);

    void inject(SurveyView view);

    /**
     * Declared for QuestionAdapter, though Dagger_SurveyAppComponent's injector for it is noOp and
     * sets nothing.
     */
    void inject(QuestionAdapter questionAdapter);

    void inject(SurveyActivity surveyActivity);

    void inject(SurveyPresenter questionPresenter);

    void inject(SurveyDialogPresenter surveyDialogPresenter);

    void inject(QuestionViewFactory questionViewFactory);

    Context getContext();

    /**
     * The three dialogs come from unscoped providers in Dagger_SurveyAppComponent, so callers get
     * no cached dialog back.
     */
    SurveyConfirmDialog getSurveyConfirmDialog();

    SurveyDeclineDialog getSurveyDeclineDialog();

    SurveyDialog getSurveyDialog();

    /**
     * The scheduler is scoped, so every call on one component returns the same object the
     * presenters and tasks receive.
     */
    SurveyScheduler getSurveyScheduler();

    SurveySchedulerTask getSurveySchedulerTask();

    SurveyStorage getSurveyStorage();

    public static final class Initializer {
        /**
         * A null module throws NullPointerException from the builder setters, even though build
         * itself would default a missing SurveyModule.
         */
        public static SurveyAppComponent init(SurveyModule module,
                                              AndroidModule androidModule) {
            return Dagger_SurveyAppComponent.builder()
                    .surveyModule(module)
                    .androidModule(androidModule)
                    .build();
        }

    }
}
