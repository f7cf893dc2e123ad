/*
 * Fills a SurveyPresenter's scheduler and SDK API fields from their providers after rejecting a
 * null target. There is no supertype injector, so these are the only fields set. create is a
 * static factory that takes the same two providers as the constructor.
 */
package com.norvavo.android.survey.view;

import com.norvavo.android.SdkApi;
import com.norvavo.android.survey.SurveyScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyPresenter$$MembersInjector implements MembersInjector<SurveyPresenter> {
  private final Provider<SurveyScheduler> surveySchedulerProvider;

  private final Provider<SdkApi> sdkApiProvider;

  public SurveyPresenter$$MembersInjector(Provider<SurveyScheduler> surveySchedulerProvider, Provider<SdkApi> sdkApiProvider) {
    this.surveySchedulerProvider = surveySchedulerProvider;
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public void injectMembers(SurveyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.surveyScheduler = surveySchedulerProvider.get();
    instance.sdkApi = sdkApiProvider.get();
  }

  public static MembersInjector<SurveyPresenter> create(Provider<SurveyScheduler> surveySchedulerProvider, Provider<SdkApi> sdkApiProvider) {
    return new SurveyPresenter$$MembersInjector(surveySchedulerProvider, sdkApiProvider);
  }
}
