/*
 * Fills the injected fields of a SliderQuestionView. injectMembers rejects a null target, runs the
 * QuestionView injector for the inherited fields, and then sets the presenter from its provider.
 * create is a static factory that takes the same two dependencies as the constructor.
 */
package com.norvavo.android.survey.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderQuestionView$$MembersInjector implements MembersInjector<SliderQuestionView> {
  private final Provider<SurveyPresenter> surveyPresenterProvider;

  private final MembersInjector<QuestionView> supertypeInjector;

  public SliderQuestionView$$MembersInjector(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    this.surveyPresenterProvider = surveyPresenterProvider;
    this.supertypeInjector = supertypeInjector;
  }

  @Override
  public void injectMembers(SliderQuestionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The superclass injection runs first, so the inherited members are set before the view's own
    // presenter.
    supertypeInjector.injectMembers(instance);
    instance.surveyPresenter = surveyPresenterProvider.get();
  }

  public static MembersInjector<SliderQuestionView> create(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    return new SliderQuestionView$$MembersInjector(supertypeInjector, surveyPresenterProvider);
  }
}
