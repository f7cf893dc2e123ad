/*
 * Completes a VideoNotification after its factory constructs it. The supertype injector sets the
 * BaseNotification fields, then the recording session is taken from its provider.
 * VideoNotification reads that session in build, for the chronometer start time, and in onReceive,
 * to stop the recording.
 */
package com.norvavo.android.notification;

import com.norvavo.android.report.video.RecordingSession;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseNotification injector first, then sets the recording session the buttons stop.
 */
public final class VideoNotification$$MembersInjector implements MembersInjector<VideoNotification> {
  private final MembersInjector<BaseNotification> supertypeInjector;
  private final Provider<RecordingSession> recordingSessionProvider;

  public VideoNotification$$MembersInjector(MembersInjector<BaseNotification> supertypeInjector, Provider<RecordingSession> recordingSessionProvider) {
    this.supertypeInjector = supertypeInjector;
    this.recordingSessionProvider = recordingSessionProvider;
  }

  @Override
  public void injectMembers(VideoNotification instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The session comes from one provider get() per injection, and the notification's buttons act
    // on whichever session instance this returns.
    instance.recordingSession = recordingSessionProvider.get();
  }

  public static MembersInjector<VideoNotification> create(MembersInjector<BaseNotification> supertypeInjector, Provider<RecordingSession> recordingSessionProvider) {
    return new VideoNotification$$MembersInjector(supertypeInjector, recordingSessionProvider);
  }
}
