/*
 * Lets callers obtain a SurveyStorage from one SurveyModule through get(), with create() calling
 * the constructor.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.SurveyStorage;

import dagger.internal.Factory;

public final class SurveyModule$$ProvideSurveyStorageFactory implements Factory<SurveyStorage> {
  private final SurveyModule module;

  public SurveyModule$$ProvideSurveyStorageFactory(SurveyModule module) {
    this.module = module;
  }

  @Override public SurveyStorage get() {
    // The module builds a new SurveyStorage per call, so nothing is shared between two get()
    // results.
    SurveyStorage result = module.provideSurveyStorage();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveyStorage> create(SurveyModule module) {
    return new SurveyModule$$ProvideSurveyStorageFactory(module);
  }
}
