/*
 * Dagger members injector that sets SurveyStorage.surveyDao from its provider each time
 * injectMembers is called; create builds the injector.
 */
package com.norvavo.android.survey;

import com.norvavo.android.survey.db.SurveyDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyStorage$$MembersInjector implements MembersInjector<SurveyStorage> {
  private final Provider<SurveyDao> surveyDaoProvider;

  public SurveyStorage$$MembersInjector(Provider<SurveyDao> surveyDaoProvider) {
    this.surveyDaoProvider = surveyDaoProvider;
  }

  @Override public void injectMembers(SurveyStorage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances are shared depends on
    // its binding.
    instance.surveyDao = surveyDaoProvider.get();
  }

  public static MembersInjector<SurveyStorage> create(Provider<SurveyDao> surveyDaoProvider) {
    return new SurveyStorage$$MembersInjector(surveyDaoProvider);
  }
}
