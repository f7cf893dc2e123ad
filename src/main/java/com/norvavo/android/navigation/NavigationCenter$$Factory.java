package com.norvavo.android.navigation;

import jj.a_2;
import jj.b_2;

/**
 * Provider that builds a NavigationCenter and then fills its fields through the members injector.
 */
public final class NavigationCenter$$Factory implements a_2<NavigationCenter> {
  private final b_2<NavigationCenter> membersInjector;

  public NavigationCenter$$Factory(b_2<NavigationCenter> navigationCenterMembersInjector) {
    this.membersInjector = navigationCenterMembersInjector;
  }

  @Override public NavigationCenter get() {
    // The constructor already self-injects through DaggerInjector, so the fields are assigned a
    // second time here from the same kinds of providers.
    NavigationCenter instance = new NavigationCenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a_2<NavigationCenter> create(b_2<NavigationCenter> navigationCenterMembersInjector) {
    return new NavigationCenter$$Factory(navigationCenterMembersInjector);
  }
}
