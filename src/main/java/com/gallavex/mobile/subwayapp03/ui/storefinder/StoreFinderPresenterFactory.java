package com.gallavex.mobile.subwayapp03.ui.storefinder;

import di.Preconditions2;

import inject.ProvisionFactory;

public final class StoreFinderPresenterFactory implements ProvisionFactory {
  /**
   * Fails at provision time if the module returns a null presenter view.
   */
  public static StoreFinderPresenter.PresenterView providePresenter(StoreFinderActivity.Component.StoreFinderModule instance) {
    return Preconditions2.checkNotNullFromProvides(instance.providePresenter());
  }
}
