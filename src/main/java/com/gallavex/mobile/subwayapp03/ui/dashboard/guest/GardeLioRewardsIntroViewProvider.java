/*
 * Provides the rewards intro presenter's view to the dependency graph by asking the GardeLio
 * activity module for it whenever a view is requested.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.belladex.BellaDexIntroPresenter;

public final class GardeLioRewardsIntroViewProvider implements Factory<BellaDexIntroPresenter.RewardsIntroView> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioRewardsIntroViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public BellaDexIntroPresenter.RewardsIntroView get() {
        // Each call reaches the module again; the static method can also be called directly,
        // without a provider instance.
        return provideDependency(module);
    }

  /**
   * Returns the module's rewards intro view; a null result fails the
   * check.
   */
  public static BellaDexIntroPresenter.RewardsIntroView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideRewardsIntroView());
  }
}
