/*
 * Assembles a SurveySchedulerTask from one SurveyModule and two providers: each get() pulls a
 * SurveyScheduler and a SurveyStorage, passes both to provideSurveySchedulerTask and returns the
 * task, refusing null. create() is a static shortcut for the constructor.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.SurveyScheduler;
import com.norvavo.android.survey.SurveySchedulerTask;
import com.norvavo.android.survey.SurveyStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyModule$$ProvideSurveySchedulerTaskFactory implements Factory<SurveySchedulerTask> {
  private final SurveyModule module;
  /**
   * Held as providers rather than instances so that the scheduler and storage are requested anew
   * on each get().
   */
  private final Provider<SurveyScheduler> surveySchedulerProvider;
  private final Provider<SurveyStorage> surveyStorageProvider;

  public SurveyModule$$ProvideSurveySchedulerTaskFactory(SurveyModule module,
      Provider<SurveyScheduler> surveySchedulerProvider,
      Provider<SurveyStorage> surveyStorageProvider) {
    this.module = module;
    this.surveySchedulerProvider = surveySchedulerProvider;
    this.surveyStorageProvider = surveyStorageProvider;
  }

  @Override public SurveySchedulerTask get() {
    // Java evaluates arguments left to right, so the scheduler provider is always queried before
    // the storage provider.
    SurveySchedulerTask result = module.provideSurveySchedulerTask(surveySchedulerProvider.get(), surveyStorageProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SurveySchedulerTask> create(SurveyModule module,
      Provider<SurveyScheduler> surveySchedulerProvider,
      Provider<SurveyStorage> surveyStorageProvider) {
    return new SurveyModule$$ProvideSurveySchedulerTaskFactory(module, surveySchedulerProvider, surveyStorageProvider);
  }
}
