/*
 * Supplies the store finder view for dependency injection by asking the held module for it on each
 * get call, with the static helper rejecting a null result.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class StoreFinderViewFactory implements Factory<StoreFinderPresenter.StoreFinderView> {
    /**
     * The factory keeps no view of its own, so every get call goes back to this module.
     */
    private final StoreFinderActivity.Component.StoreFinderModule instance;

    public StoreFinderViewFactory(StoreFinderActivity.Component.StoreFinderModule instance) {
        this.instance = instance;
    }

    @Override
    public StoreFinderPresenter.StoreFinderView get() {
        // Goes through the static helper so the null check also applies here.
        return provideStoreFinderView(instance);
    }

  /**
   * Fails at provision time if the module returns a null presenter view.
   */
  public static StoreFinderPresenter.StoreFinderView provideStoreFinderView(StoreFinderActivity.Component.StoreFinderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFinderView());
  }
}
