/*
 * Supplies the store detail view by calling provideView on the activity module, throwing a
 * NullPointerException if it returns null. get and the static provideView behave the same, and the
 * component calls the static one directly.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

public final class StoreDetailModule implements dagger.internal.Factory<StoreDetailsPresenter.StoreDetailsView> {
    private final StoreDetailActivity.ActivityComponent.StoreDetailActivityModule instance;

    public StoreDetailModule(StoreDetailActivity.ActivityComponent.StoreDetailActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public StoreDetailsPresenter.StoreDetailsView get() {
        return provideView(instance);
    }

    public static StoreDetailsPresenter.StoreDetailsView provideView(StoreDetailActivity.ActivityComponent.StoreDetailActivityModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView());
    }

}
