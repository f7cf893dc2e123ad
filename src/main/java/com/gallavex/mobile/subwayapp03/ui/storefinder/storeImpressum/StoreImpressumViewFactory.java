/*
 * Supplies the impressum presenter's view by calling provideView on a StoreImpressumModule. A null
 * result raises a NullPointerException, and both get and the static method take the same path; the
 * component calls the static method directly.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum;

import app.mvp.BasePresenter;

public final class StoreImpressumViewFactory implements dagger.internal.Factory<BasePresenter.PresenterView> {
    private final StoreImpressumActivity.StoreImpressumModule instance;

    public StoreImpressumViewFactory(StoreImpressumActivity.StoreImpressumModule instance) {
        this.instance = instance;
    }

    @Override
    public BasePresenter.PresenterView get() {
        return provideImpressumPresenter(instance);
    }

  public static BasePresenter.PresenterView provideImpressumPresenter(StoreImpressumActivity.StoreImpressumModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView());
  }


}
