/*
 * Builds the injection component for the store impressum screen. The builder needs both an
 * activity module and the app component, and build returns an implementation whose inject creates
 * an ImpressumPresenter. The presenter is made from the module's view and the app component's
 * analytics manager and handed to the activity through ImpressumActivityInjector. Every inject
 * call creates a fresh presenter.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import impressum.ImpressumActivityInjector;
import impressum.ImpressumPresenter;

public final class DaggerStoreImpressumComponent {
    public static StoreImpressumComponentBuilder builder() {
        return new StoreImpressumComponentBuilder();
    }


    /**
     * Holds the two inputs; it keeps no presenter of its own, so nothing is shared between
     * injections.
     */
    public static final class StoreImpressumComponentImpl implements StoreImpressumActivity.StoreImpressumComponent {
        public final StoreImpressumComponentImpl self = this;
        public final StoreImpressumActivity.StoreImpressumModule activityModule;
        public final SubwayApplication.AppComponent appComponent;

        public StoreImpressumComponentImpl(StoreImpressumActivity.StoreImpressumModule activityModule, SubwayApplication.AppComponent appComponent) {
            this.activityModule = activityModule;
            this.appComponent = appComponent;
        }

        @Override
        public StoreImpressumActivity inject(final StoreImpressumActivity activity) {
            injectActivity(activity);
            return activity;
        }

        /**
         * The presenter is created and set before the activity is handed back to the caller.
         */
        public final StoreImpressumActivity injectActivity(StoreImpressumActivity instance) {
            ImpressumActivityInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        public final ImpressumPresenter providePresenter() {
            // checkNotNullFromComponent throws a NullPointerException if the app component returns
            // a null analytics manager.
            return new ImpressumPresenter(StoreImpressumViewFactory.provideImpressumPresenter(activityModule), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }
    }


    public static final class StoreImpressumComponentBuilder {
        public StoreImpressumActivity.StoreImpressumModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        public StoreImpressumComponentBuilder() {
        }

        public StoreImpressumComponentBuilder activityModule(StoreImpressumActivity.StoreImpressumModule activityModule) {
            // A null module is rejected at once rather than at build time.
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public StoreImpressumComponentBuilder appComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public StoreImpressumActivity.StoreImpressumComponent build() {
            // checkBuilderRequirement throws IllegalStateException if either setter was never
            // called.
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, StoreImpressumActivity.StoreImpressumModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new StoreImpressumComponentImpl(activityModule, appComponent);
        }
    }
}
