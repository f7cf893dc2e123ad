package com.gallavex.mobile.subwayapp03.ui.storefinder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class StoreFinderPresenterFactory implements Factory {
  /**
   * Fails at provision time if the module returns a null presenter view.
   */
  public static StoreFinderPresenter.PresenterView providePresenter(StoreFinderActivity.Component.StoreFinderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter());
  }
}
