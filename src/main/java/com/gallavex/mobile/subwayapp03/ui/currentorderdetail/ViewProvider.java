package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import checks.Preconditions2;
import di.Factory;

public final class ViewProvider implements Factory {

    /**
     * This fails fast if the module yields no view, so the presenter never receives a null view.
     */
    public static OrderDetailPresenter.OrderDetailView
    provideCurrentOrderDetailView(CurrentOrderDetailActivity.Injector.ActivityModule module) {
        return Preconditions2.checkNotNull(module.provideView());
    }
}
