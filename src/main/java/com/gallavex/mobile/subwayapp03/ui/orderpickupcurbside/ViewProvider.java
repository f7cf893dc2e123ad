package com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside;

public final class ViewProvider implements tj.a_2 {

    public static OrderPickupCurbsidePresenter.Display2 provideView(
        OrderPickupCurbsideActivity.ActivityComponent.ActivityModule module) {
        // Wraps the module's view in fj.b_2.d before it reaches the presenter.
        return fj.b_2.d(module.provideView());
    }
}
