package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.promo.PromoPresenter;

/**
 * Static provider that hands the component the promo screen callbacks taken from the activity
 * module.
 */
public final class NavOffersProvider implements tj.a_2 {
  public static PromoPresenter.PromoScreenCallbacks provideNavOffers(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideProfileService());
  }
}
