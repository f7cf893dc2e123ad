/*
 * Dagger MembersInjector for ReportDialogWrapper. It stores three providers. On each injectMembers
 * call it assigns a value from each provider to the bug, feedback and reportInterface fields.
 * Whether the wrapper sees shared or fresh models depends on the providers, not on this class.
 */
package com.norvavo.android.dialog.report;

import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.report.ReportInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two report models and the report entry point that the wrapper chooses between.
 */
public final class ReportDialogWrapper$$MembersInjector implements MembersInjector<ReportDialogWrapper> {
  private final Provider<BugModel> bugProvider;
  private final Provider<FeedbackModel> feedbackProvider;
  private final Provider<ReportInterface> reportInterfaceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ReportDialogWrapper$$MembersInjector(Provider<BugModel> bugProvider, Provider<FeedbackModel> feedbackProvider, Provider<ReportInterface> reportInterfaceProvider) {
    this.bugProvider = bugProvider;
    this.feedbackProvider = feedbackProvider;
    this.reportInterfaceProvider = reportInterfaceProvider;
  }

  @Override
  public void injectMembers(ReportDialogWrapper instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in field order. If a provider throws, the fields before it are already set.
    instance.bug = bugProvider.get();
    instance.feedback = feedbackProvider.get();
    instance.reportInterface = reportInterfaceProvider.get();
  }

  /**
   * Static factory taking the same providers in the same order as the constructor.
   */
  public static MembersInjector<ReportDialogWrapper> create(Provider<BugModel> bugProvider, Provider<FeedbackModel> feedbackProvider, Provider<ReportInterface> reportInterfaceProvider) {
    return new ReportDialogWrapper$$MembersInjector(bugProvider, feedbackProvider, reportInterfaceProvider);
  }
}
