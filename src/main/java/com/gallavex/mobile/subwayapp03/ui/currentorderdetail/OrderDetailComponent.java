/*
 * Builds the injector that gives a CurrentOrderDetailActivity its presenter and session. The
 * Builder needs both an activity module and the app component: each setter rejects null, and build
 * fails if either was never set. Each call to inject makes a new OrderDetailPresenter. It is built
 * from the view that ViewProvider takes from the activity module, together with the platforms,
 * analytics manager, session and storage of the app component, and none of those may come back
 * null.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import orderflow.BaseActivityInjector;

// Generated-style injector wiring for CurrentOrderDetailActivity.
public final class OrderDetailComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class InjectorImpl implements CurrentOrderDetailActivity.Injector {
        public final OrderDetailComponent.InjectorImpl injectorImpl = this;
        public final CurrentOrderDetailActivity.Injector.ActivityModule activityModule;
        public final SubwayApplication.AppComponent appComponent;

        public InjectorImpl(CurrentOrderDetailActivity.Injector.ActivityModule activityModule, SubwayApplication.AppComponent appComponent) {
            this.activityModule = activityModule;
            this.appComponent = appComponent;
        }

        public final CurrentOrderDetailActivity injectCurrentOrderDetailActivity(CurrentOrderDetailActivity activity) {
            // The presenter is injected before the session (the activity's two injected fields); both are set on the activity
            // through BaseActivityInjector.
            BaseActivityInjector.injectPresenter(activity, currentOrderDetailPresenter());
            // getSession is called again here rather than reused from the presenter's arguments,
            // and a null result throws.
            BaseActivityInjector.injectSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSession()));
            return activity;
        }

        @Override
        public CurrentOrderDetailActivity inject(CurrentOrderDetailActivity activity) {
            return injectCurrentOrderDetailActivity(activity);
        }

        /**
         * A fresh presenter is built on every call, so each injected activity gets its own
         * instance.
         */
        public final OrderDetailPresenter currentOrderDetailPresenter() {
            return new OrderDetailPresenter(ViewProvider.provideCurrentOrderDetailView(activityModule), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSession()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }
    }

    public static final class Builder {
        public CurrentOrderDetailActivity.Injector.ActivityModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        public Builder() {}

        public CurrentOrderDetailActivity.Injector build() {
            // Both requirements are checked before construction, so a missing module or component
            // throws here rather than later during injection.
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, CurrentOrderDetailActivity.Injector.ActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new InjectorImpl(activityModule, appComponent);
        }

        public Builder activityModule(CurrentOrderDetailActivity.Injector.ActivityModule module) {
            // Null is rejected at the setter, so build only has to catch a setter that was never
            // called.
            activityModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(SubwayApplication.AppComponent component) {
            appComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }
    }
}
