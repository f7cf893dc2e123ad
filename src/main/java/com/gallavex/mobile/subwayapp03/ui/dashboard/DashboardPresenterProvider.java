package com.gallavex.mobile.subwayapp03.ui.dashboard;

public final class DashboardPresenterProvider implements tj.a_2 {
    public static DashboardPresenter.ViewContract providePresenter(DashboardActivity.DashboardComponent.DashboardActivityModule instance) {
        // The view from the module is passed through fj.b_2.d before being returned.
        return fj.b_2.d(instance.providePresenter());
    }
}
