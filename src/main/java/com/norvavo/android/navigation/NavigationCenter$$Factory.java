/*
 * Supplies NavigationCenter to dagger: each get() constructs a new, uncached instance, whose
 * constructor already calls DaggerInjector's inject on itself, then passes it to the supplied
 * MembersInjector to fill its fields.
 */
package com.norvavo.android.navigation;

import dagger.Factory;
import dagger.MembersInjector;

public final class NavigationCenter$$Factory implements Factory<NavigationCenter> {
  private final MembersInjector<NavigationCenter> membersInjector;

  public NavigationCenter$$Factory(MembersInjector<NavigationCenter> navigationCenterMembersInjector) {
    this.membersInjector = navigationCenterMembersInjector;
  }

  @Override public NavigationCenter get() {
    NavigationCenter instance = new NavigationCenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NavigationCenter> create(MembersInjector<NavigationCenter> navigationCenterMembersInjector) {
    return new NavigationCenter$$Factory(navigationCenterMembersInjector);
  }
}
