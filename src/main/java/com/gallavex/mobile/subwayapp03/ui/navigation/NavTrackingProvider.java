package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.menu2.StoreMenuPresenter;

/**
 * Static provider for the store menu fragment view. It is called every time a store menu presenter
 * is built.
 */
public final class NavTrackingProvider implements tj.a_2 {
  public static StoreMenuPresenter.StoreMenuFragmentView provideNavTracking(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideRewardsService());
  }
}
