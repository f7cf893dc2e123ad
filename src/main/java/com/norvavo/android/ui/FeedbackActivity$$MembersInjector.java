/*
 * Injects a FeedbackActivity: the ReportActivity injector fills inherited members first, then
 * feedback is set from its provider.
 */
package com.norvavo.android.ui;

import com.norvavo.android.model.FeedbackModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity$$MembersInjector implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<ReportActivity> supertypeInjector;
  private final Provider<FeedbackModel> feedbackProvider;

  public FeedbackActivity$$MembersInjector(MembersInjector<ReportActivity> supertypeInjector,
      Provider<FeedbackModel> feedbackProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.feedbackProvider = feedbackProvider;
  }

  /**
   * A null instance throws at once, before the supertype injector or the provider is consulted.
   */
  @Override public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.feedback = feedbackProvider.get();  
  }

  /**
   * A static factory that takes the same two collaborators as the constructor.
   */
  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<ReportActivity> supertypeInjector,
      Provider<FeedbackModel> feedbackProvider) {  
    return new FeedbackActivity$$MembersInjector(supertypeInjector, feedbackProvider);  
  }
}
