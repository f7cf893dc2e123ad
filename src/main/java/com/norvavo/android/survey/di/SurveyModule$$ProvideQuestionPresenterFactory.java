/*
 * Lets callers obtain a SurveyPresenter from one SurveyModule through get(), with create() as a
 * static shortcut for the constructor.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.view.SurveyPresenter;

import dagger.internal.Factory;

public final class SurveyModule$$ProvideQuestionPresenterFactory implements Factory<SurveyPresenter> {
  private final SurveyModule module;

  public SurveyModule$$ProvideQuestionPresenterFactory(SurveyModule module) {
    this.module = module;
  }

  @Override public SurveyPresenter get() {
    SurveyPresenter result = module.provideQuestionPresenter();
    // SurveyModule is not final, so an overriding provideQuestionPresenter could return null; this
    // check turns that into an immediate NullPointerException.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveyPresenter> create(SurveyModule module) {
    return new SurveyModule$$ProvideQuestionPresenterFactory(module);
  }
}
