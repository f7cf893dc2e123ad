/*
 * Supplies a SurveyDao by handing the Context from its provider to one SurveyModule on every
 * get(); create() is a static shortcut for the constructor.
 */
package com.norvavo.android.survey.di;

import android.content.Context;

import com.norvavo.android.survey.db.SurveyDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyModule$$ProvideSurveyDaoFactory implements Factory<SurveyDao> {
  private final SurveyModule module;
  private final Provider<Context> contextProvider;

  public SurveyModule$$ProvideSurveyDaoFactory(SurveyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SurveyDao get() {
    // Each call yields a new SurveyDaoImpl built from a freshly requested Context, so a caller
    // wanting one shared DAO has to keep the first result.
    SurveyDao result = module.provideSurveyDao(contextProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveyDao> create(SurveyModule module, Provider<Context> contextProvider) {
    return new SurveyModule$$ProvideSurveyDaoFactory(module, contextProvider);
  }
}
