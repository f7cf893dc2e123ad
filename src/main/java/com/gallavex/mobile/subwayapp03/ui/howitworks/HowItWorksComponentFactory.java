/*
 * Builds and applies the dependency graph for the how-it-works screen. A builder collects an
 * activity module and the application-wide component, and checks that both were supplied. It then
 * produces a component whose inject call fills in an activity. Injection builds a fresh presenter
 * from the app component's storage and analytics manager plus the view the activity module
 * provides. It then hands the presenter and the analytics manager to the activity through the
 * injector helpers. The two setters may run in either order, but both must run before build.
 */
package com.gallavex.mobile.subwayapp03.ui.howitworks;

import app.howitworks.HowItWorksInjector;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import dagger.internal.Preconditions;

public final class HowItWorksComponentFactory {
    public static HowItWorksComponentBuilder builder() {
        return new HowItWorksComponentBuilder();
    }

    public static final class HowItWorksComponentBuilder {
        public HowItWorksActivity.HowItWorksModule activityModule;

        public SubwayApplication.AppComponent applicationComponent;

        public HowItWorksComponentBuilder() {
        }

        public HowItWorksComponentBuilder setActivityModule(HowItWorksActivity.HowItWorksModule activityModule) {
            // Null is rejected here with a NullPointerException, so a missing value at build time
            // can only mean this setter was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public HowItWorksComponentBuilder setApplicationComponent(SubwayApplication.AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HowItWorksActivity.HowItWorksComponent build() {
            // Each check throws an IllegalStateException naming the missing type when its setter
            // was skipped, before any component is created.
            Preconditions.checkBuilderRequirement(activityModule, HowItWorksActivity.HowItWorksModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
            return new HowItWorksComponentImpl(activityModule, applicationComponent);
        }
    }

    public static final class HowItWorksComponentImpl implements HowItWorksActivity.HowItWorksComponent {
        public final HowItWorksComponentImpl self = this;

        public final SubwayApplication.AppComponent applicationComponent;

        public final HowItWorksActivity.HowItWorksModule activityModule;

        public HowItWorksComponentImpl(HowItWorksActivity.HowItWorksModule activityModule, SubwayApplication.AppComponent appComponent) {

            this.applicationComponent = appComponent;
            this.activityModule = activityModule;

        }


        /**
         * Creates a new presenter on every call with no caching, so each injection asks the module
         * for its view again; a null from either app-component getter fails here with a
         * NullPointerException.
         */
        public final HowItWorksPresenter dependencies() {
            return new HowItWorksPresenter(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    HowItWorksViewFactory.provideDependencies(activityModule),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
        }

        public final HowItWorksActivity injectActivity(HowItWorksActivity instance) {
            HowItWorksInjector.injectPresenter(instance, dependencies());
            HowItWorksInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
            return instance;
        }

        @Override
        public HowItWorksActivity inject(HowItWorksActivity activity) {
            return injectActivity(activity);
        }
    }
}
