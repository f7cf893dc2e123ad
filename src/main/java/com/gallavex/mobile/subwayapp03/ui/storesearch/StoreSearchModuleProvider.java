package com.gallavex.mobile.subwayapp03.ui.storesearch;

public final class StoreSearchModuleProvider implements dagger.internal.Factory {

  /**
   * Wraps the module's view. A new StoreSearchScreen is made for the activity on every call.
   */
  public static StoreSearchPresenter.LocationSelectionView provideStoreSearchDependencies(
      StoreSearchActivity.ActivityComponent.ActivityModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDependencies());
  }
}
