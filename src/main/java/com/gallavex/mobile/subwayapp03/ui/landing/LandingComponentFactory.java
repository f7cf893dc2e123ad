/*
 * Builds and applies the dependency graph for the landing screen. A builder takes the landing
 * activity module and the application-wide component, verifies both, and returns a component that
 * injects a landing activity. Injection first constructs a presenter from the module's view and
 * twelve services pulled from the app component. It then sets the presenter, session, storage,
 * analytics manager and two configuration objects on the activity through the injector helpers.
 * Each app-component getter is called at its point of use, so the activity and presenter receive
 * whatever those getters return at that moment.
 */
package com.gallavex.mobile.subwayapp03.ui.landing;

import app.di.landing.LandingActivityInjector;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import dagger.internal.Preconditions;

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
            // Null is rejected immediately with a NullPointerException, which leaves build's
            // checks to catch only setters that were never called.
            this.landingModule = Preconditions.checkNotNull(landingModule);
            return this;
        }

        public LandingComponentBuilder setApplicationComponent(SubwayApplication.AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LandingActivity.LandingComponent build() {
            // Throws an IllegalStateException naming the type if either setter was skipped, so a
            // half-configured component is never constructed.
            Preconditions.checkBuilderRequirement(landingModule, LandingActivity.LandingComponent.LandingActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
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
         * Returns a new presenter on every call with no caching. Java evaluates the arguments left
         * to right, so the view is requested from the module before any app-component getter. The
         * first getter that returns null aborts construction with a NullPointerException.
         */
        public final LandingPresenter dependencies() {
            return new LandingPresenter(
                    LandingModule.provideDependencies(landingModule),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getGuestLocatorPlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getDarPlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAppConfigPlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getPublicIpPlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getSession()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPreferencePlatform()));
        }

        /**
         * The presenter is built before anything is assigned, so a failing getter inside
         * dependencies() stops injection while the activity is still untouched. The remaining five
         * values are read directly from the app component afterwards, one per injector call.
         */
        public final LandingActivity injectActivity(LandingActivity instance) {
            LandingActivityInjector.injectLandingPresenter(instance, dependencies());
            LandingActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
            LandingActivityInjector.injectStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
            LandingActivityInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
            LandingActivityInjector.injectLocationProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getConfigStore()));
            LandingActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getConfigSource()));
            return instance;
        }

        @Override
        public LandingActivity inject(LandingActivity activity) {
            return injectActivity(activity);
        }
    }
}
