/*
 * Builds a SurveyConfirmDialog on demand by pairing one SurveyModule with a Context provider; each
 * get() fetches a Context, passes it to provideSurveyConfirmDialog and returns the new dialog,
 * refusing null.
 */
package com.norvavo.android.survey.di;

import android.content.Context;

import com.norvavo.android.survey.view.SurveyConfirmDialog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyModule$$ProvideSurveyConfirmDialogFactory implements Factory<SurveyConfirmDialog> {
  private final SurveyModule module;
  private final Provider<Context> contextProvider;

  public SurveyModule$$ProvideSurveyConfirmDialogFactory(SurveyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SurveyConfirmDialog get() {
    // The Context is looked up on every get() rather than once in the constructor, so each dialog
    // uses whatever Context the provider returns at that moment.
    SurveyConfirmDialog result = module.provideSurveyConfirmDialog(contextProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveyConfirmDialog> create(SurveyModule module, Provider<Context> contextProvider) {
    return new SurveyModule$$ProvideSurveyConfirmDialogFactory(module, contextProvider);
  }
}
