/*
 * Adapts one SurveyModule to the Factory interface: each get() asks the module for an
 * ActivityController and returns it, and create() is a static shortcut for the constructor.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.ui.controller.ActivityController;

import dagger.internal.Factory;

public final class SurveyModule$$ProvideActivityControllerFactory implements Factory<ActivityController> {
  private final SurveyModule module;

  public SurveyModule$$ProvideActivityControllerFactory(SurveyModule module) {
    this.module = module;
  }

  @Override public ActivityController get() {
    // provideActivityController builds a new object per call, so every get() yields a distinct
    // controller.
    ActivityController result = module.provideActivityController();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ActivityController> create(SurveyModule module) {
    return new SurveyModule$$ProvideActivityControllerFactory(module);
  }
}
