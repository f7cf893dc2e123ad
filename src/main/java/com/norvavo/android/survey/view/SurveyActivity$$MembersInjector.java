/*
 * Fills an injected SurveyActivity. injectMembers rejects a null target, runs the Activity
 * supertype injector, and then sets the presenter from its provider. create is a static factory
 * that takes the same two dependencies as the constructor.
 */
package com.norvavo.android.survey.view;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyActivity$$MembersInjector implements MembersInjector<SurveyActivity> {
  private final Provider<SurveyPresenter> presenterProvider;

  private final MembersInjector<Activity> supertypeInjector;

  public SurveyActivity$$MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<SurveyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
    this.supertypeInjector = supertypeInjector;
  }

  @Override
  public void injectMembers(SurveyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Activity-level members are injected before the activity's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SurveyActivity> create(MembersInjector<Activity> supertypeInjector, Provider<SurveyPresenter> presenterProvider) {
    return new SurveyActivity$$MembersInjector(supertypeInjector, presenterProvider);
  }
}
