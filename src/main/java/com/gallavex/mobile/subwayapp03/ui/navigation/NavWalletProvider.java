package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.menu.CategoryPresenter;

/**
 * Static provider that hands the component the category products view taken from the activity
 * module.
 */
public final class NavWalletProvider implements tj.a_2 {
  public static CategoryPresenter.ProductsView provideNavWallet(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.providePromotionService());
  }
}
