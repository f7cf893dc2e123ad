/*
 * Builds a SurveyDialog on demand from one SurveyModule and a Context provider; each get() fetches
 * a Context, hands it to provideSurveyDialog and returns the dialog, refusing null.
 */
package com.norvavo.android.survey.di;

import android.content.Context;

import com.norvavo.android.survey.view.SurveyDialog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyModule$$ProvideSurveyDialogFactory implements Factory<SurveyDialog> {
  private final SurveyModule module;
  private final Provider<Context> contextProvider;

  public SurveyModule$$ProvideSurveyDialogFactory(SurveyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SurveyDialog get() {
    // Because the module constructs with new, every get() returns a separate SurveyDialog even
    // when the provider hands back the same Context.
    SurveyDialog result = module.provideSurveyDialog(contextProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveyDialog> create(SurveyModule module, Provider<Context> contextProvider) {
    return new SurveyModule$$ProvideSurveyDialogFactory(module, contextProvider);
  }
}
