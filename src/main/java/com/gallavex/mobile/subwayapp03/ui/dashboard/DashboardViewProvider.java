/*
 * Dagger factory for the dashboard presenter's view contract: get() passes the stored activity
 * module to the static provider method, which asks the module for its view and returns that view.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

public final class DashboardViewProvider implements dagger.internal.Factory<DashboardPresenter.ViewContract> {
    private final DashboardActivity.DashboardComponent.DashboardActivityModule instance;

    public DashboardViewProvider(DashboardActivity.DashboardComponent.DashboardActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public DashboardPresenter.ViewContract get() {
        // This asks the module again on every call, and the factory keeps no reference to the view
        // it returns.
        return provideDashboardView(instance);
    }

    public static DashboardPresenter.ViewContract provideDashboardView(DashboardActivity.DashboardComponent.DashboardActivityModule instance) {
        // The view from the module is passed through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDashboardView());
    }
}
