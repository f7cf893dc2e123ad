/*
 * Fills the injectable members of a SurveyView: the instance first goes to the injector for its
 * LinearLayout supertype, then viewFactory is set from its provider. The static create method
 * builds one from the two collaborators.
 */
package com.norvavo.android.survey.view;

import android.widget.LinearLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyView$$MembersInjector implements MembersInjector<SurveyView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<QuestionViewFactory> viewFactoryProvider;

  public SurveyView$$MembersInjector(MembersInjector<LinearLayout> supertypeInjector,
      Provider<QuestionViewFactory> viewFactoryProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  /**
   * A null instance fails at once, before either collaborator is used. Supertype members are
   * filled before the subclass field, so injection follows the class hierarchy from the top down.
   */
  @Override public void injectMembers(SurveyView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.viewFactory = viewFactoryProvider.get();  
  }

  public static MembersInjector<SurveyView> create(MembersInjector<LinearLayout> supertypeInjector,
      Provider<QuestionViewFactory> viewFactoryProvider) {  
    return new SurveyView$$MembersInjector(supertypeInjector, viewFactoryProvider);  
  }
}
