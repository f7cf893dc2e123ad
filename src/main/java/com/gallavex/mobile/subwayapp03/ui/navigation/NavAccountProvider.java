package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

/**
 * Static provider that hands the component the account view taken from the activity module.
 */
public final class NavAccountProvider implements tj.a_2 {
  public static account.AccountPresenter.AccountView provideNavAccount(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideDealsService());
  }
}
