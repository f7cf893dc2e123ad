/*
 * Makes the rewards intro view from the bottom-nav module available to Dagger. get() and the
 * static method share one path: a module call, then a null check that throws a
 * NullPointerException on null.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.belladex.BellaDexIntroPresenter;

/**
 * Static provider that hands the component the guest rewards intro view taken from the activity
 * module.
 */
public final class NavRewardsIntroViewProvider implements dagger.internal.Factory<BellaDexIntroPresenter.RewardsIntroView> {
    /**
     * Kept final, so every get() reads the same module that was given to the constructor.
     */
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavRewardsIntroViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public BellaDexIntroPresenter.RewardsIntroView get() {
        return provideNavRewardsIntroView(instance);
    }

  public static BellaDexIntroPresenter.RewardsIntroView provideNavRewardsIntroView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideRewardsIntroView());
  }
}
