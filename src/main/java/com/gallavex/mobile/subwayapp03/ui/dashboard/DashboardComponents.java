/*
 * Hand-written implementation of the dependency graph behind DashboardActivity.DashboardComponent.
 * The builder collects the activity module and the app-wide AppComponent, rejecting null at each
 * setter and refusing to build until both are set. The resulting DashboardComponentImpl injects an
 * activity by first creating a new DashboardPresenter from the module's view and fourteen app
 * services. It then writes the presenter, session, storage and analytics manager into the activity
 * through DashboardMembersInjector.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.ui.common.DashboardMembersInjector;

// Dagger component for DashboardActivity
public final class DashboardComponents {

    /**
     * Entry point used by DashboardComponentCreator; each call returns an independent builder.
     */
    public static DashboardComponentBuilder builder() {
        return new DashboardComponentBuilder();
    }

    public static final class DashboardComponentBuilder {
        /**
         * Both fields start null and stay so until their setters run, which build checks.
         */
        public DashboardActivity.DashboardComponent.DashboardActivityModule dashboardActivityModule;

        public SubwayApplication.AppComponent appComponent;

        public DashboardComponentBuilder() {}

        public DashboardComponentBuilder setActivityModule(DashboardActivity.DashboardComponent.DashboardActivityModule activityModule) {
            // The module is passed through dagger.internal.Preconditions.checkNotNull before being stored; build checks both values
            // with dagger.internal.Preconditions.checkBuilderRequirement.
            this.dashboardActivityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public DashboardComponentBuilder setAppComponent(SubwayApplication.AppComponent module) {
            // As with setActivityModule, a null argument throws here rather than at build time.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public DashboardActivity.DashboardComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type, so
            // both setters must be called before build.
            dagger.internal.Preconditions.checkBuilderRequirement(dashboardActivityModule, DashboardActivity.DashboardComponent.DashboardActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new DashboardComponentImpl(dashboardActivityModule, appComponent);
        }
    }

    public static final class DashboardComponentImpl implements DashboardActivity.DashboardComponent {

        public final DashboardComponentImpl dashboardComponentImpl = this;
        public final DashboardActivity.DashboardComponent.DashboardActivityModule dashboardActivityModule;
        public final SubwayApplication.AppComponent appComponent;

        /**
         * Stores both parts unchanged; every later provision reads from them.
         */
        public DashboardComponentImpl(DashboardActivity.DashboardComponent.DashboardActivityModule dashboardActivityModuleParam, SubwayApplication.AppComponent appComponentParam) {
            this.dashboardActivityModule = dashboardActivityModuleParam;
            this.appComponent = appComponentParam;
        }

        @Override
        public DashboardActivity inject(DashboardActivity dashboardActivity) {
            return injectDashboardActivity(dashboardActivity);
        }

        /**
         * The presenter is built first, then session, storage and analytics manager are written,
         * and the same activity is returned to the caller.
         */
        public final DashboardActivity injectDashboardActivity(DashboardActivity dashboardActivity) {
            DashboardMembersInjector.injectDashboardPresenter(dashboardActivity, createPresenter());
            // checkNotNullFromComponent throws NullPointerException when a provision method
            // returns null, so a missing service makes injection fail at once.
            DashboardMembersInjector.injectSession(dashboardActivity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSession()));
            DashboardMembersInjector.injectStorage(dashboardActivity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
            DashboardMembersInjector.injectAnalyticsManager(dashboardActivity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
            return dashboardActivity;
        }

        /**
         * Builds a new presenter on every call. Its view comes from DashboardViewProvider using
         * the activity module, and each of the fourteen services is null-checked in the same way.
         */
        public final DashboardPresenter createPresenter() {
            return new DashboardPresenter(DashboardViewProvider.provideDashboardView(dashboardActivityModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSession()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPromoPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPushPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAccountPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMBoxABTestPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppConfigPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDarPlatform()));
        }
    }
}
