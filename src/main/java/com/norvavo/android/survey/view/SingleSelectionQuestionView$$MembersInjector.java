/*
 * Fills the injected fields of a SingleSelectionQuestionView. injectMembers rejects a null target,
 * lets the QuestionView injector fill the inherited fields, and then sets the view's own presenter
 * from its provider. create is a static factory that takes the same two dependencies as the
 * constructor.
 */
package com.norvavo.android.survey.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSelectionQuestionView$$MembersInjector implements MembersInjector<SingleSelectionQuestionView> {
  private final Provider<SurveyPresenter> surveyPresenterProvider;

  private final MembersInjector<QuestionView> supertypeInjector;

  public SingleSelectionQuestionView$$MembersInjector(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    this.surveyPresenterProvider = surveyPresenterProvider;
    this.supertypeInjector = supertypeInjector;
  }

  @Override
  public void injectMembers(SingleSelectionQuestionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field, so the superclass part is
    // complete first.
    supertypeInjector.injectMembers(instance);
    // A new get() call is made on every injection, so each view receives whatever instance the
    // provider hands out at that moment.
    instance.surveyPresenter = surveyPresenterProvider.get();
  }

  public static MembersInjector<SingleSelectionQuestionView> create(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    return new SingleSelectionQuestionView$$MembersInjector(supertypeInjector, surveyPresenterProvider);
  }
}
