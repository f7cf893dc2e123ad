/*
 * Wires the loyalty screen's dependencies by hand. The builder collects the activity module and
 * the application component, build checks that both were given, and the resulting
 * LoyaltyComponentImpl fills a LoyaltyActivity's fields when inject is called. Each injection
 * creates a new LoyaltyPresenter from a view supplied through the activity module, plus storage
 * and platform services read from the application component.
 */
package com.gallavex.mobile.subwayapp03.ui.loyalty;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.loyalty.LoyaltyActivityInjector;

public final class LoyaltyComponent {

    public static LoyaltyComponentBuilder builder() {
        return new LoyaltyComponentBuilder();
    }

    public static final class LoyaltyComponentBuilder {
        public LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule activityModule;
        public SubwayApplication.AppComponent appModule;

        public LoyaltyComponentBuilder() {}

        public LoyaltyComponentBuilder setActivityModule(LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule activityModule) {
            // Setters reject null immediately with a NullPointerException, so a missing dependency
            // surfaces at the call site rather than at build.
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public LoyaltyComponentBuilder setAppModule(SubwayApplication.AppComponent appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        public LoyaltyActivity.LoyaltyInjector build() {
            // build throws IllegalStateException if either setter was never called, and the
            // message names the missing type.
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, SubwayApplication.AppComponent.class);
            return new LoyaltyComponentImpl(activityModule, appModule);
        }
    }

    public static final class LoyaltyComponentImpl implements LoyaltyActivity.LoyaltyInjector {

        public final LoyaltyComponentImpl self;
        public final LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule activityModule;
        public final SubwayApplication.AppComponent appModule;

        public LoyaltyComponentImpl(LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule activityModuleParam, SubwayApplication.AppComponent appModuleParam) {
            this.self = this;
            this.activityModule = activityModuleParam;
            this.appModule = appModuleParam;
        }

        public final LoyaltyActivity injectActivity(LoyaltyActivity instance) {
            // A new presenter is created on every inject call, so injecting the same activity
            // twice replaces presenter13 with a different instance.
            LoyaltyActivityInjector.injectWallet(instance, createPresenter());
            // Each service from the application component is null-checked, so a null from the app
            // graph fails here with a NullPointerException instead of later in the activity.
            LoyaltyActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSession()));
            LoyaltyActivityInjector.injectStorage(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getStorage()));
            LoyaltyActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAnalyticsManager()));
            return instance;
        }

        @Override
        public LoyaltyActivity inject(LoyaltyActivity instance) {
            return injectActivity(instance);
        }

        public final LoyaltyPresenter createPresenter() {
            // Storage and the analytics manager are fetched from the application component again
            // here, separately from the fields injected into the activity.
            return new LoyaltyPresenter(LoyaltyViewProvider.provideLoyaltyView(activityModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSnaplogicPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAnalyticsManager()));
        }
    }
}
