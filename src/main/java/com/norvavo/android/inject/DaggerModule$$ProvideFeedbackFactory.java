/*
 * Supplies FeedbackModel instances from DaggerModule.provideFeedback, throwing if null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.model.FeedbackModel;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideFeedbackFactory implements Factory<FeedbackModel> {
  private final DaggerModule module;

  public DaggerModule$$ProvideFeedbackFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Each call returns a newly constructed FeedbackModel, so state set on one is not seen through
   * another.
   */
  @Override public FeedbackModel get() {
    FeedbackModel result = module.provideFeedback();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FeedbackModel> create(DaggerModule module) {
    return new DaggerModule$$ProvideFeedbackFactory(module);
  }
}
