/*
 * Builds the dependency graph for the curbside pickup screen. A Builder collects the screen's
 * ActivityModule and the app-wide AppComponent, and build() rejects either one if it is missing.
 * The resulting ActivityComponentImpl makes a presenter from those two and hands it to the
 * activity. The presenter gets its view from ViewProvider and its OrderPlatform, AzurePlatform,
 * AnalyticsManager and Storage from AppComponent, each checked for null. Nothing is cached, so
 * every inject call builds a fresh presenter.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.di.curbside.CurbsideActivityInjector;

public final class DaggerActivityComponent {

    /**
     * Starts a Builder with both fields unset; both setters must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class ActivityComponentImpl implements OrderPickupCurbsideActivity.ActivityComponent {
        public final SubwayApplication.AppComponent appComponent;
        public final OrderPickupCurbsideActivity.ActivityComponent.ActivityModule activityModule;
        public final ActivityComponentImpl self = this;

        public ActivityComponentImpl(OrderPickupCurbsideActivity.ActivityComponent.ActivityModule activityModuleParam,
            SubwayApplication.AppComponent appComponentParam) {
            this.activityModule = activityModuleParam;
            this.appComponent = appComponentParam;
        }

        @Override
        public OrderPickupCurbsideActivity inject(OrderPickupCurbsideActivity activity) {
            // Delegates to injectActivity and returns the same activity instance it was given.
            return injectActivity(activity);
        }

        public final OrderPickupCurbsideActivity injectActivity(OrderPickupCurbsideActivity activity) {
            // Each call builds a new presenter through createPresenter and passes it, with the
            // activity, to CurbsideActivityInjector.
            CurbsideActivityInjector.injectCurbsidePresenter(activity, createPresenter());
            return activity;
        }

        public final OrderPickupCurbsidePresenter createPresenter() {
            // Arguments follow the presenter constructor order: view, order platform, Azure
            // platform, analytics, storage. checkNotNullFromComponent throws NullPointerException
            // when AppComponent returns null for any of them, so a missing app service fails here
            // rather than inside the presenter.
            return new OrderPickupCurbsidePresenter(ViewProvider.provideView(activityModule),
                dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }
    }

    public static final class Builder {
        public OrderPickupCurbsideActivity.ActivityComponent.ActivityModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        public Builder() {
        }

        public Builder activityModule(
            OrderPickupCurbsideActivity.ActivityComponent.ActivityModule activityModule) {
            // Setters store the value through dagger.internal.Preconditions.checkNotNull; build() then checks both fields with
            // dagger.internal.Preconditions.checkBuilderRequirement before constructing.
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public OrderPickupCurbsideActivity.ActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class whose setter
            // was never called; for example, calling build() without appComponent(...) fails on
            // SubwayApplication.AppComponent.
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule,
                OrderPickupCurbsideActivity.ActivityComponent.ActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent,
                SubwayApplication.AppComponent.class);
            return new ActivityComponentImpl(activityModule, appComponent);
        }
    }

}
