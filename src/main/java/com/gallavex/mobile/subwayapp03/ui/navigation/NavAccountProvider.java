/*
 * Exposes the activity module's account view as a Dagger factory, both through get() on a stored
 * module and through the static helper that BottomNavComponent calls directly.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NavAccountProvider implements dagger.internal.Factory<account.AccountPresenter.AccountView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavAccountProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public account.AccountPresenter.AccountView get() {
        return provideNavAccount(instance);
    }

  /**
   * Throws NullPointerException if the module's provideAccountView returns null.
   */
  public static account.AccountPresenter.AccountView provideNavAccount(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideAccountView());
  }
}
