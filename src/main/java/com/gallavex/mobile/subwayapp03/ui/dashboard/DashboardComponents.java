package com.gallavex.mobile.subwayapp03.ui.dashboard;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.ui.common.DashboardMembersInjector;

// Dagger component for DashboardActivity
public final class DashboardComponents {

    public static DashboardComponentBuilder builder() {
        return new DashboardComponentBuilder();
    }

    public static final class DashboardComponentBuilder {
        public DashboardActivity.DashboardComponent.DashboardActivityModule dashboardActivityModule;

        public SubwayApplication.AppComponent appComponent;

        public DashboardComponentBuilder() {}

        public DashboardComponentBuilder setActivityModule(DashboardActivity.DashboardComponent.DashboardActivityModule activityModule) {
            // The module is passed through fj.b_2.b before being stored; build checks both values
            // with fj.b_2.a.
            this.dashboardActivityModule = fj.b_2.b(activityModule);
            return this;
        }

        public DashboardComponentBuilder setAppComponent(SubwayApplication.AppComponent module) {
            this.appComponent = fj.b_2.b(module);
            return this;
        }

        public DashboardActivity.DashboardComponent build() {
            // Both the activity module and the app component must be set before build, or these
            // checks are the first place the build stops.
            fj.b_2.a(dashboardActivityModule, DashboardActivity.DashboardComponent.DashboardActivityModule.class);
            fj.b_2.a(appComponent, SubwayApplication.AppComponent.class);
            return new DashboardComponentImpl(dashboardActivityModule, appComponent);
        }
    }

    public static final class DashboardComponentImpl implements DashboardActivity.DashboardComponent {

        public final DashboardComponentImpl dashboardComponentImpl = this;
        public final DashboardActivity.DashboardComponent.DashboardActivityModule dashboardActivityModule;
        public final SubwayApplication.AppComponent appComponent;

        public DashboardComponentImpl(DashboardActivity.DashboardComponent.DashboardActivityModule dashboardActivityModuleParam, SubwayApplication.AppComponent appComponentParam) {
            this.dashboardActivityModule = dashboardActivityModuleParam;
            this.appComponent = appComponentParam;
        }

        @Override
        public DashboardActivity inject(DashboardActivity dashboardActivity) {
            return injectDashboardActivity(dashboardActivity);
        }

        /**
         * The presenter is built first and injected before session, storage and analytics;
         * onCreate of the activity relies on all four being set.
         */
        public final DashboardActivity injectDashboardActivity(DashboardActivity dashboardActivity) {
            DashboardMembersInjector.injectPresenter(dashboardActivity, createPresenter());
            DashboardMembersInjector.injectSession(dashboardActivity, fj.b_2.c(appComponent.getSession()));
            DashboardMembersInjector.injectStorage(dashboardActivity, fj.b_2.c(appComponent.getStorage()));
            DashboardMembersInjector.injectAnalyticsManager(dashboardActivity, fj.b_2.c(appComponent.getAnalyticsManager()));
            return dashboardActivity;
        }

        /**
         * Each call builds a new presenter and, through the module, a new DashboardView, replacing
         * the static component held by DashboardActivity.
         */
        public final DashboardPresenter createPresenter() {
            return new DashboardPresenter(DashboardPresenterProvider.providePresenter(dashboardActivityModule),
                    fj.b_2.c(appComponent.getStorage()),
                    fj.b_2.c(appComponent.getSession()),
                    fj.b_2.c(appComponent.getPromoPlatform()),
                    fj.b_2.c(appComponent.getAzurePlatform()),
                    fj.b_2.c(appComponent.getOrderPlatform()),
                    fj.b_2.c(appComponent.getPaymentPlatform()),
                    fj.b_2.c(appComponent.getLocationPlatform()),
                    fj.b_2.c(appComponent.getPushPlatform()),
                    fj.b_2.c(appComponent.getAnalyticsManager()),
                    fj.b_2.c(appComponent.getAccountPlatform()),
                    fj.b_2.c(appComponent.getMBoxABTestPlatform()),
                    fj.b_2.c(appComponent.getSnaplogicPlatform()),
                    fj.b_2.c(appComponent.getAppConfigPlatform()),
                    fj.b_2.c(appComponent.getDarPlatform()));
        }
    }
}
