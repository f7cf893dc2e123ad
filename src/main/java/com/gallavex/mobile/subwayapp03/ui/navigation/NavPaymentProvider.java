package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.belladex.BellaDexIntroPresenter;

/**
 * Static provider that hands the component the guest rewards intro view taken from the activity
 * module.
 */
public final class NavPaymentProvider implements tj.a_2 {
  public static BellaDexIntroPresenter.RewardsIntroView provideNavPayment(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideSessionService());
  }
}
