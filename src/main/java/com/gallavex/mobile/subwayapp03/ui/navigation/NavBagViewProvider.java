package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.checkout.CheckoutPresenter;

/**
 * Static provider that hands the bottom navbar component the checkout bag view taken from the
 * activity module.
 */
public final class NavBagViewProvider implements dagger.internal.Factory<CheckoutPresenter.BagView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavBagViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public CheckoutPresenter.BagView get() {
        return provideNavBagView(instance);
    }

  public static CheckoutPresenter.BagView provideNavBagView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // The value is passed through checkNotNullFromProvides before it is returned; callers get its
    // result, not the raw module value.
    return checkNotNullFromProvides(instance.provideBagView());
  }
}
