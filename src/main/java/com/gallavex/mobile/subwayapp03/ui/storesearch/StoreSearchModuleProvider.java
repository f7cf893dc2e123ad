package com.gallavex.mobile.subwayapp03.ui.storesearch;

public final class StoreSearchModuleProvider implements tj.a_2 {

  /**
   * Wraps the module's view. A new StoreSearchScreen is made for the activity on every call.
   */
  public static StoreSearchPresenter.LocationSelectionView provideStoreSearchDependencies(
      StoreSearchActivity.ActivityComponent.ActivityModule instance) {
    return fj.b_2.d(instance.provideDependencies());
  }
}
