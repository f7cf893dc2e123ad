/*
 * Builds IdentifyRequest instances for the dependency graph: get() constructs one with its
 * no-argument constructor and then passes it to the members injector it was given.
 */
package com.norvavo.android.protocol.identify;

import dagger.internal.Factory;
import dagger.MembersInjector;

public final class IdentifyRequest$$Factory implements Factory<IdentifyRequest> {
  private final MembersInjector<IdentifyRequest> membersInjector;

  public IdentifyRequest$$Factory(MembersInjector<IdentifyRequest> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override public IdentifyRequest get() {
    IdentifyRequest instance = new IdentifyRequest();
    // Fields are filled only after construction has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IdentifyRequest> create(MembersInjector<IdentifyRequest> membersInjector) {
    return new IdentifyRequest$$Factory(membersInjector);
  }
}
