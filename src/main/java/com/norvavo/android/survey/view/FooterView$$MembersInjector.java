/*
 * Fills a FooterView's fields. It first runs the injector for the LinearLayout supertype, then
 * sets surveyPresenter from its provider, asking the provider again on every injectMembers call.
 */
package com.norvavo.android.survey.view;

import android.widget.LinearLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FooterView$$MembersInjector implements MembersInjector<FooterView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<SurveyPresenter> surveyPresenterProvider;

  public FooterView$$MembersInjector(MembersInjector<LinearLayout> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.surveyPresenterProvider = surveyPresenterProvider;
  }

  @Override
  public void injectMembers(FooterView instance) {
    // A null instance is rejected with NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Supertype fields go first, so inherited members are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.surveyPresenter = surveyPresenterProvider.get();
  }

  /**
   * Static factory that wraps the two collaborators in a new injector.
   */
  public static MembersInjector<FooterView> create(MembersInjector<LinearLayout> supertypeInjector, Provider<SurveyPresenter> surveyPresenterProvider) {
    return new FooterView$$MembersInjector(supertypeInjector, surveyPresenterProvider);
  }
}
