/*
 * Sets the three notification fields of a Notifier, with no supertype injector to run first.
 * Notifier's show, hide and progress methods call straight into these fields, so each must be set
 * before any of them is used.
 */
package com.norvavo.android.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Takes one notification of each kind from its provider on every injection.
 */
public final class Notifier$$MembersInjector implements MembersInjector<Notifier> {
  private final Provider<ReportNotification> reportNotificationProvider;
  private final Provider<VideoNotification> videoNotificationProvider;
  private final Provider<UploadNotification> uploadNotificationProvider;

  public Notifier$$MembersInjector(Provider<ReportNotification> reportNotificationProvider, Provider<VideoNotification> videoNotificationProvider, Provider<UploadNotification> uploadNotificationProvider) {
    this.reportNotificationProvider = reportNotificationProvider;
    this.videoNotificationProvider = videoNotificationProvider;
    this.uploadNotificationProvider = uploadNotificationProvider;
  }

  @Override
  public void injectMembers(Notifier instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider per injection. The report and video factories build a new instance on
    // every get(), so where they back these providers, each injected Notifier holds its own
    // notifications.
    instance.reportNotification = reportNotificationProvider.get();
    instance.videoNotification = videoNotificationProvider.get();
    instance.uploadNotification = uploadNotificationProvider.get();
  }

  public static MembersInjector<Notifier> create(Provider<ReportNotification> reportNotificationProvider, Provider<VideoNotification> videoNotificationProvider, Provider<UploadNotification> uploadNotificationProvider) {
    return new Notifier$$MembersInjector(reportNotificationProvider, videoNotificationProvider, uploadNotificationProvider);
  }
}
