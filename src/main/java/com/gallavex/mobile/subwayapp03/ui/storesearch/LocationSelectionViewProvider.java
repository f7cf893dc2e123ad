/*
 * Supplies the location selection view to Dagger by asking the activity module for it on each
 * get(); nothing is cached here, so any reuse of one view depends on how the module or component
 * is scoped.
 */
package com.gallavex.mobile.subwayapp03.ui.storesearch;

public final class LocationSelectionViewProvider implements dagger.internal.Factory<StoreSearchPresenter.LocationSelectionView> {
    private final StoreSearchActivity.ActivityComponent.ActivityModule instance;

    public LocationSelectionViewProvider(StoreSearchActivity.ActivityComponent.ActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public StoreSearchPresenter.LocationSelectionView get() {
        return provideLocationSelectionView(instance);
    }


  /**
   * Wraps the module's view. A new StoreSearchScreen is made for the activity on every call.
   */
  public static StoreSearchPresenter.LocationSelectionView provideLocationSelectionView(
      StoreSearchActivity.ActivityComponent.ActivityModule instance) {
    // Throws a NullPointerException if the module method returns null, so consumers never receive
    // a null view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocationSelectionView());
  }
}
