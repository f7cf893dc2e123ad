package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import orderflow.BaseActivityInjector;

// Generated-style injector wiring for CurrentOrderDetailActivity.
public final class OrderDetailComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on every inject call; it takes the activity module's value and
     * app-level services from appComponent.
     */
    public static final class InjectorImpl implements CurrentOrderDetailActivity.Injector {
        public final OrderDetailComponent.InjectorImpl injectorImpl = this;
        public final CurrentOrderDetailActivity.Injector.ActivityModule activityModule;
        public final SubwayApplication.AppComponent appComponent;

        public InjectorImpl(CurrentOrderDetailActivity.Injector.ActivityModule activityModule, SubwayApplication.AppComponent appComponent) {
            this.activityModule = activityModule;
            this.appComponent = appComponent;
        }

        public final CurrentOrderDetailActivity injectCurrentOrderDetailActivity(CurrentOrderDetailActivity activity) {
            // The presenter is injected before the analytics manager; both are set on the activity
            // through BaseActivityInjector.
            BaseActivityInjector.injectPresenter(activity, currentOrderDetailPresenter());
            BaseActivityInjector.injectAnalyticsManager(activity, fj.b_2.c(appComponent.analyticsManager()));
            return activity;
        }

        @Override
        public CurrentOrderDetailActivity inject(CurrentOrderDetailActivity activity) {
            return injectCurrentOrderDetailActivity(activity);
        }

        public final CurrentOrderDetailPresenter currentOrderDetailPresenter() {
            return new CurrentOrderDetailPresenter(ActivityModuleFactory.provide(activityModule), fj.b_2.c(appComponent.session()),
                    fj.b_2.c(appComponent.orderPlatform()), fj.b_2.c(appComponent.accountPlatform()), fj.b_2.c(appComponent.storage()),
                    fj.b_2.c(appComponent.analyticsManager()), fj.b_2.c(appComponent.locationPlatform()));
        }
    }

    public static final class Builder {
        public CurrentOrderDetailActivity.Injector.ActivityModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        public Builder() {}

        /**
         * Both the activity module and appComponent must have been set before build; the two
         * checks run first, so a missing one fails here and not later during injection.
         */
        public CurrentOrderDetailActivity.Injector build() {
            fj.b_2.a(activityModule, CurrentOrderDetailActivity.Injector.ActivityModule.class);
            fj.b_2.a(appComponent, SubwayApplication.AppComponent.class);
            return new InjectorImpl(activityModule, appComponent);
        }

        public Builder activityModule(CurrentOrderDetailActivity.Injector.ActivityModule module) {
            activityModule = fj.b_2.b(module);
            return this;
        }

        public Builder appComponent(SubwayApplication.AppComponent component) {
            appComponent = fj.b_2.b(component);
            return this;
        }
    }
}
