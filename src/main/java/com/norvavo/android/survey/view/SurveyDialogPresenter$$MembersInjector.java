/*
 * Fills the three fields of a SurveyDialogPresenter from their providers. There is no supertype
 * injector, so only context, surveyScheduler and activityController are set. injectMembers rejects
 * a null target first, and create is a static factory that takes the same providers as the
 * constructor.
 */
package com.norvavo.android.survey.view;

import android.content.Context;

import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.ui.controller.ActivityController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyDialogPresenter$$MembersInjector implements MembersInjector<SurveyDialogPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SurveyScheduler> surveySchedulerProvider;

  private final Provider<ActivityController> activityControllerProvider;

  public SurveyDialogPresenter$$MembersInjector(Provider<Context> contextProvider, Provider<SurveyScheduler> surveySchedulerProvider, Provider<ActivityController> activityControllerProvider) {
    this.contextProvider = contextProvider;
    this.surveySchedulerProvider = surveySchedulerProvider;
    this.activityControllerProvider = activityControllerProvider;
  }

  @Override
  public void injectMembers(SurveyDialogPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Each field gets a fresh get() call on every injection, in the order context, scheduler,
    // controller.
    instance.context = contextProvider.get();
    instance.surveyScheduler = surveySchedulerProvider.get();
    instance.activityController = activityControllerProvider.get();
  }

  public static MembersInjector<SurveyDialogPresenter> create(Provider<Context> contextProvider, Provider<SurveyScheduler> surveySchedulerProvider, Provider<ActivityController> activityControllerProvider) {
    return new SurveyDialogPresenter$$MembersInjector(contextProvider, surveySchedulerProvider, activityControllerProvider);
  }
}
