package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

public final class StoreDetailModule implements tj.a_2 {
    /**
     * Wraps the module's view, checking it for null.
     */
    public static StoreDetailsPresenter.StoreDetailsView provideView(StoreDetailActivity.ActivityComponent.StoreDetailActivityModule instance) {
        return fj.b_2.d(instance.provideView());
    }

}
