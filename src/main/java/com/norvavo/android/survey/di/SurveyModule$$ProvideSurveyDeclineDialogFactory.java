/*
 * Builds a SurveyDeclineDialog on demand by pairing one SurveyModule with a Context provider; each
 * get() fetches a Context, passes it to provideSurveyDeclineDialog and returns the new dialog,
 * refusing null.
 */
package com.norvavo.android.survey.di;

import android.content.Context;

import com.norvavo.android.survey.view.SurveyDeclineDialog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyModule$$ProvideSurveyDeclineDialogFactory implements Factory<SurveyDeclineDialog> {
  private final SurveyModule module;
  private final Provider<Context> contextProvider;

  public SurveyModule$$ProvideSurveyDeclineDialogFactory(SurveyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SurveyDeclineDialog get() {
    // The Context is requested on each call, not cached in a field, so two get() calls can produce
    // dialogs bound to different Context objects.
    SurveyDeclineDialog result = module.provideSurveyDeclineDialog(contextProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveyDeclineDialog> create(SurveyModule module, Provider<Context> contextProvider) {
    return new SurveyModule$$ProvideSurveyDeclineDialogFactory(module, contextProvider);
  }
}
