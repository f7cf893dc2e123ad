/*
 * Builds IdentifyHandler instances for the dependency graph. get() calls the no-argument
 * constructor, then passes the new object to the stored members injector so that its fields are
 * filled before it is returned.
 */
package com.norvavo.android.logic;

import dagger.internal.Factory;
import dagger.MembersInjector;

public final class IdentifyHandler$$Factory implements Factory<IdentifyHandler> {
  private final MembersInjector<IdentifyHandler> identifyHandlerMembersInjector;

  public IdentifyHandler$$Factory(MembersInjector<IdentifyHandler> identifyHandlerMembersInjector) {
    this.identifyHandlerMembersInjector = identifyHandlerMembersInjector;
  }

  @Override public IdentifyHandler get() {
    IdentifyHandler instance = new IdentifyHandler();
    identifyHandlerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IdentifyHandler> create(
      MembersInjector<IdentifyHandler> identifyHandlerMembersInjector) {
    return new IdentifyHandler$$Factory(identifyHandlerMembersInjector);
  }
}
