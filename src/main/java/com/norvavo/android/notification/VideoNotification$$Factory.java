package com.norvavo.android.notification;

import dagger.internal.Factory;
import dagger.MembersInjector;

/**
 * Creates a VideoNotification and runs the members injector on it before handing it out.
 */
public final class VideoNotification$$Factory implements Factory<VideoNotification> {
  private final MembersInjector<VideoNotification> membersInjector;

  public VideoNotification$$Factory(MembersInjector<VideoNotification> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override public VideoNotification get() {
    // The constructor injects only the base fields; the injector below sets the rest.
    VideoNotification instance = new VideoNotification();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoNotification> create(MembersInjector<VideoNotification> membersInjector) {
    return new VideoNotification$$Factory(membersInjector);
  }
}
