/*
 * Completes a ReportNotification after its factory has constructed it. The supertype injector sets
 * the BaseNotification fields, then this sets the dialog wrapper, configuration and recording
 * session. ReportNotification reads configuration in show, and the recording session and dialog
 * wrapper in onReceive, so all three must be set before the notification is shown or tapped.
 */
package com.norvavo.android.notification;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.report.video.RecordingSession;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseNotification injector first, then fills the three fields of the report notification.
 */
public final class ReportNotification$$MembersInjector implements MembersInjector<ReportNotification> {
  private final MembersInjector<BaseNotification> supertypeInjector;
  private final Provider<ReportDialogWrapper> reportDialogWrapperProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<RecordingSession> recordingSessionProvider;

  public ReportNotification$$MembersInjector(MembersInjector<BaseNotification> supertypeInjector, Provider<ReportDialogWrapper> reportDialogWrapperProvider, Provider<Configuration> configurationProvider, Provider<RecordingSession> recordingSessionProvider) {
    this.supertypeInjector = supertypeInjector;
    this.reportDialogWrapperProvider = reportDialogWrapperProvider;
    this.configurationProvider = configurationProvider;
    this.recordingSessionProvider = recordingSessionProvider;
  }

  @Override
  public void injectMembers(ReportNotification instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields come first, matching the other notification injectors. Nothing is read
    // during injection, so the order only decides which fields are already set if a provider
    // throws partway through.
    supertypeInjector.injectMembers(instance);
    instance.reportDialogWrapper = reportDialogWrapperProvider.get();
    instance.configuration = configurationProvider.get();
    instance.recordingSession = recordingSessionProvider.get();
  }

  public static MembersInjector<ReportNotification> create(MembersInjector<BaseNotification> supertypeInjector, Provider<ReportDialogWrapper> reportDialogWrapperProvider, Provider<Configuration> configurationProvider, Provider<RecordingSession> recordingSessionProvider) {
    return new ReportNotification$$MembersInjector(supertypeInjector, reportDialogWrapperProvider, configurationProvider, recordingSessionProvider);
  }
}
