package com.gallavex.mobile.subwayapp03.ui.order;

/**
 * The order flow view comes from the module's favorites presenter.
 */
public final class ViewProvider implements tj.a_2 {
    public static OrderFlowPresenter.OrderView provideView(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideFavoritesPresenter());
    }
}
