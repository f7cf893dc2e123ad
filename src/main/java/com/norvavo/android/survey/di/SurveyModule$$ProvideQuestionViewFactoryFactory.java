/*
 * Lets callers get a QuestionViewFactory from one SurveyModule through the Factory interface;
 * create() just calls the constructor.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.view.QuestionViewFactory;

import dagger.internal.Factory;

public final class SurveyModule$$ProvideQuestionViewFactoryFactory implements Factory<QuestionViewFactory> {
  private final SurveyModule module;

  public SurveyModule$$ProvideQuestionViewFactoryFactory(SurveyModule module) {
    this.module = module;
  }

  @Override public QuestionViewFactory get() {
    // A fresh QuestionViewFactory comes back on every call, since the module method uses new each
    // time.
    QuestionViewFactory result = module.provideQuestionViewFactory();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<QuestionViewFactory> create(SurveyModule module) {
    return new SurveyModule$$ProvideQuestionViewFactoryFactory(module);
  }
}
