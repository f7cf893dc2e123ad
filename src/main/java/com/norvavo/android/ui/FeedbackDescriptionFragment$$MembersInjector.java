/*
 * Injects a FeedbackDescriptionFragment. The Fragment supertype injector runs first, then the
 * feedback field gets a model from the provider. create is a static factory for the same
 * constructor.
 */
package com.norvavo.android.ui;

import android.app.Fragment;

import com.norvavo.android.model.FeedbackModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FeedbackDescriptionFragment.feedback after the Fragment members are injected.
 */
public final class FeedbackDescriptionFragment$$MembersInjector implements MembersInjector<FeedbackDescriptionFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<FeedbackModel> feedbackProvider;

  public FeedbackDescriptionFragment$$MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<FeedbackModel> feedbackProvider) {
    this.supertypeInjector = supertypeInjector;
    this.feedbackProvider = feedbackProvider;
  }

  @Override
  public void injectMembers(FeedbackDescriptionFragment instance) {
    // A null instance fails at once, before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the feedback assignment, so inherited members are injected ahead of the
    // fragment's own field.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether fragments share one model depends on how
    // the provider is bound.
    instance.feedback = feedbackProvider.get();
  }

  public static MembersInjector<FeedbackDescriptionFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<FeedbackModel> feedbackProvider) {
    return new FeedbackDescriptionFragment$$MembersInjector(supertypeInjector, feedbackProvider);
  }
}
