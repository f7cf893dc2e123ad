/*
 * Fills a MultiSelectionQuestionView's fields. It runs the injector for the QuestionView supertype
 * first, then assigns surveyPresenter from its provider.
 */
package com.norvavo.android.survey.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectionQuestionView$$MembersInjector implements MembersInjector<MultiSelectionQuestionView> {
  private final MembersInjector<QuestionView> supertypeInjector;
  private final Provider<SurveyPresenter> surveyPresenterProvider;

  public MultiSelectionQuestionView$$MembersInjector(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.surveyPresenterProvider = surveyPresenterProvider;
  }

  @Override
  public void injectMembers(MultiSelectionQuestionView instance) {
    // A null instance fails with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Inherited fields are set before this subclass's presenter field.
    supertypeInjector.injectMembers(instance);
    instance.surveyPresenter = surveyPresenterProvider.get();
  }

  /**
   * Static factory that wraps the supertype injector and the presenter provider in a new injector.
   */
  public static MembersInjector<MultiSelectionQuestionView> create(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    return new MultiSelectionQuestionView$$MembersInjector(supertypeInjector, surveyPresenterProvider);
  }
}
