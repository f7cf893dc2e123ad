/*
 * Fills an InputQuestionView's fields. It first runs the injector for the QuestionView supertype,
 * then assigns surveyPresenter from its provider.
 */
package com.norvavo.android.survey.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputQuestionView$$MembersInjector implements MembersInjector<InputQuestionView> {
  private final MembersInjector<QuestionView> supertypeInjector;
  private final Provider<SurveyPresenter> surveyPresenterProvider;

  public InputQuestionView$$MembersInjector(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.surveyPresenterProvider = surveyPresenterProvider;
  }

  @Override
  public void injectMembers(InputQuestionView instance) {
    // A null instance fails at once with NullPointerException, so neither the supertype step nor
    // the presenter step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Inherited fields are filled before this subclass's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.surveyPresenter = surveyPresenterProvider.get();
  }

  /**
   * Static factory that wraps the two collaborators in a new injector.
   */
  public static MembersInjector<InputQuestionView> create(MembersInjector<QuestionView> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    return new InputQuestionView$$MembersInjector(supertypeInjector, surveyPresenterProvider);
  }
}
