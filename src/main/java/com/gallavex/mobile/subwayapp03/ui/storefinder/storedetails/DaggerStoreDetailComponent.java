/*
 * Builds the injection component for the store detail screen. inject first builds a
 * StoreDetailsPresenter through StoreDetailPresenterFactory.create from the module's view and five
 * services from the app component. It then sets the session on that presenter, and only then gives
 * the presenter and the storage to the activity, so the activity never receives a presenter
 * without its session. Every inject creates a new presenter.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import injection.ActivityInjector;
import injection.PresenterInjector;

public final class DaggerStoreDetailComponent {
    public static StoreDetailComponentBuilder builder() {
        return new StoreDetailComponentBuilder();
    }


    public static final class StoreDetailComponentImpl implements StoreDetailActivity.ActivityComponent {
        public final StoreDetailComponentImpl self = this;
        public final StoreDetailActivity.ActivityComponent.StoreDetailActivityModule activityModule;
        public final SubwayApplication.AppComponent appComponent;

        public StoreDetailComponentImpl(StoreDetailActivity.ActivityComponent.StoreDetailActivityModule activityModule, SubwayApplication.AppComponent appComponent) {
            this.activityModule = activityModule;
            this.appComponent = appComponent;
        }

        @Override
        public StoreDetailActivity inject(final StoreDetailActivity activity) {
            injectActivity(activity);
            return activity;
        }

        /**
         * The session is set through a separate injector after the presenter is constructed, not
         * passed to the constructor.
         */
        public final StoreDetailsPresenter injectPresenter(StoreDetailsPresenter instance) {
            PresenterInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSession()));
            return instance;
        }

        public final StoreDetailActivity injectActivity(StoreDetailActivity instance) {
            ActivityInjector.injectPresenter(instance, providePresenter());
            // Storage is fetched from the app component again here, separately from the storage
            // passed to the presenter.
            ActivityInjector.injectStorage(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
            return instance;
        }

        public final StoreDetailsPresenter providePresenter() {
            // Arguments follow the factory's parameter order: view, then the platforms, storage
            // and analytics manager. Any null service from the app component raises a
            // NullPointerException before construction.
            return injectPresenter(StoreDetailPresenterFactory.create(StoreDetailModule.provideView(activityModule), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager())));
        }
    }


    public static final class StoreDetailComponentBuilder {
        public StoreDetailActivity.ActivityComponent.StoreDetailActivityModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        public StoreDetailComponentBuilder() {
        }

        public StoreDetailComponentBuilder activityModule(StoreDetailActivity.ActivityComponent.StoreDetailActivityModule activityModule) {
            // A null module fails immediately with a NullPointerException.
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public StoreDetailComponentBuilder appComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public StoreDetailActivity.ActivityComponent build() {
            // Both module and app component must be set, otherwise build throws
            // IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, StoreDetailActivity.ActivityComponent.StoreDetailActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new StoreDetailComponentImpl(activityModule, appComponent);
        }
    }
}
