/*
 * Hands the promo screen callbacks from the bottom-nav module to Dagger. get() calls the static
 * provideNavPromoScreenCallbacks, which invokes the module and accepts only a non-null result.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.promo.PromoPresenter;

/**
 * Static provider that hands the component the promo screen callbacks taken from the activity
 * module.
 */
public final class NavPromoScreenCallbacksProvider implements dagger.internal.Factory<PromoPresenter.PromoScreenCallbacks> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavPromoScreenCallbacksProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public PromoPresenter.PromoScreenCallbacks get() {
        // Nothing is memoized, so the module's providePromoScreenCallbacks runs once per get()
        // call.
        return provideNavPromoScreenCallbacks(instance);
    }

  public static PromoPresenter.PromoScreenCallbacks provideNavPromoScreenCallbacks(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // Throws a NullPointerException on null; otherwise returns the callbacks object itself.
    return checkNotNullFromProvides(instance.providePromoScreenCallbacks());
  }
}
