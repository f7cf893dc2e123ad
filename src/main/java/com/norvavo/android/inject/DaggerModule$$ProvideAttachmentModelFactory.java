/*
 * Chooses which attachment model the injector hands out: it resolves a BugModel and a
 * FeedbackModel, then lets DaggerModule.provideAttachmentModel return one of them.
 */
package com.norvavo.android.inject;

import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideAttachmentModelFactory implements Factory<AbstractAttachmentModel> {
  private final DaggerModule module;
  private final Provider<BugModel> bugProvider;
  private final Provider<FeedbackModel> feedbackProvider;

  public DaggerModule$$ProvideAttachmentModelFactory(DaggerModule module,
      Provider<BugModel> bugProvider, Provider<FeedbackModel> feedbackProvider) {
    this.module = module;
    this.bugProvider = bugProvider;
    this.feedbackProvider = feedbackProvider;
  }

  /**
   * Both providers are called every time, so a bug model and a feedback model are both obtained
   * even though only one is returned. For example, an empty feedback model makes the result the
   * BugModel, while a non-empty one still below its limit is returned itself.
   */
  @Override public AbstractAttachmentModel get() {
    AbstractAttachmentModel result = module.provideAttachmentModel(bugProvider.get(), feedbackProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AbstractAttachmentModel> create(DaggerModule module,
      Provider<BugModel> bugProvider, Provider<FeedbackModel> feedbackProvider) {
    return new DaggerModule$$ProvideAttachmentModelFactory(module, bugProvider, feedbackProvider);
  }
}
