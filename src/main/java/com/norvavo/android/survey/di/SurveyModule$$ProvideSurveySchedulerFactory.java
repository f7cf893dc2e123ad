/*
 * Lets callers obtain a SurveyScheduler from one SurveyModule through get(), with create() as a
 * static shortcut for the constructor.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.SurveyScheduler;

import dagger.internal.Factory;

public final class SurveyModule$$ProvideSurveySchedulerFactory implements Factory<SurveyScheduler> {
  private final SurveyModule module;

  public SurveyModule$$ProvideSurveySchedulerFactory(SurveyModule module) {
    this.module = module;
  }

  @Override public SurveyScheduler get() {
    // No instance is cached here or in the module, so each get() yields a different
    // SurveyScheduler.
    SurveyScheduler result = module.provideSurveyScheduler();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveyScheduler> create(SurveyModule module) {
    return new SurveyModule$$ProvideSurveySchedulerFactory(module);
  }
}
