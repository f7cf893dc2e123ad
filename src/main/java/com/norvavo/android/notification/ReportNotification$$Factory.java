package com.norvavo.android.notification;

import dagger.internal.Factory;
import dagger.MembersInjector;

/**
 * Creates a ReportNotification and runs the members injector on it before handing it out.
 */
public final class ReportNotification$$Factory implements Factory<ReportNotification> {
  private final MembersInjector<ReportNotification> membersInjector;

  public ReportNotification$$Factory(MembersInjector<ReportNotification> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override public ReportNotification get() {
    // The constructor injects only the base fields; the injector below sets the rest.
    ReportNotification instance = new ReportNotification();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReportNotification> create(MembersInjector<ReportNotification> membersInjector) {
    return new ReportNotification$$Factory(membersInjector);
  }
}
