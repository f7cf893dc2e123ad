package com.gallavex.mobile.subwayapp03.ui.landing;

import app.di.landing.LandingActivityInjector;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import checks.Preconditions2;

/**
 * Hand-built dependency graph for the landing screen, following the same builder and impl pattern
 * as the other screens.
 */
public final class LandingComponentFactory {
    public static LandingComponentBuilder builder() {
        return new LandingComponentBuilder();
    }

    public static final class LandingComponentBuilder {
        public LandingActivity.LandingComponent.LandingActivityModule landingModule;

        public SubwayApplication.AppComponent applicationComponent;

        public LandingComponentBuilder() {
        }

        public LandingComponentBuilder setLandingModule(LandingActivity.LandingComponent.LandingActivityModule landingModule) {
            this.landingModule = Preconditions2.checkNotNull(landingModule);
            return this;
        }

        public LandingComponentBuilder setApplicationComponent(SubwayApplication.AppComponent appComponent) {
            this.applicationComponent = Preconditions2.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both the landing module and the app component must be set; a builder missing either
         * fails at build.
         */
        public LandingActivity.LandingComponent build() {
            Preconditions2.checkBuilderRequirement(landingModule, LandingActivity.LandingComponent.LandingActivityModule.class);
            Preconditions2.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
            return new LandingComponentImpl(landingModule, applicationComponent);
        }
    }

    public static final class LandingComponentImpl implements LandingActivity.LandingComponent {
        public final LandingComponentImpl self = this;

        public final LandingActivity.LandingComponent.LandingActivityModule landingModule;

        public final SubwayApplication.AppComponent applicationComponent;

        public LandingComponentImpl(LandingActivity.LandingComponent.LandingActivityModule landingModule, SubwayApplication.AppComponent appComponent) {

            this.landingModule = landingModule;
            this.applicationComponent = appComponent;

        }


        /**
         * Argument order must match the LandingPresenter constructor exactly; several parameters
         * are platform objects, so swapping two of the same type would compile but wire the wrong
         * service. Each call builds a fresh presenter.
         */
        public final LandingPresenter dependencies() {
            return new LandingPresenter(
                    LandingModule.provideDependencies(landingModule),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getGuestLocatorPlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getStorage()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getDarPlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getAppConfigPlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getPublicIpPlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getAccountPlatform()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getSession()),
                    Preconditions2.checkNotNullFromComponent(applicationComponent.getAccountPreferencePlatform()));
        }

        /**
         * Session, storage and analytics are fetched again for the activity, so the activity and
         * presenter share them only as far as the app component returns the same instances.
         */
        public final LandingActivity injectActivity(LandingActivity instance) {
            LandingActivityInjector.injectLandingPresenter(instance, dependencies());
            LandingActivityInjector.injectSession(instance, Preconditions2.checkNotNullFromComponent(applicationComponent.getSession()));
            LandingActivityInjector.injectStorage(instance, Preconditions2.checkNotNullFromComponent(applicationComponent.getStorage()));
            LandingActivityInjector.injectAnalyticsManager(instance, Preconditions2.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
            // The location provider slot is filled from getConfigStore and the navigator from
            // getConfigSource; keep this pairing unless the injector signatures change with it.
            LandingActivityInjector.injectLocationProvider(instance, Preconditions2.checkNotNullFromComponent(applicationComponent.getConfigStore()));
            LandingActivityInjector.injectNavigator(instance, Preconditions2.checkNotNullFromComponent(applicationComponent.getConfigSource()));
            return instance;
        }

        @Override
        public LandingActivity inject(LandingActivity activity) {
            return injectActivity(activity);
        }
    }
}
