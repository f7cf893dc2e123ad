package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import injection.ActivityInjector;
import injection.PresenterInjector;

/**
 * Component for the store detail screen that hands the activity its presenter and storage.
 */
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
         * The session is set after construction rather than passed to the constructor.
         */
        public final StoreDetailsPresenter injectPresenter(StoreDetailsPresenter instance) {
            PresenterInjector.injectSession(instance, fj.b_2.c(appComponent.getSession()));
            return instance;
        }

        public final StoreDetailActivity injectActivity(StoreDetailActivity instance) {
            ActivityInjector.injectPresenter(instance, providePresenter());
            ActivityInjector.injectStorage(instance, fj.b_2.c(appComponent.getStorage()));
            return instance;
        }

        public final StoreDetailsPresenter providePresenter() {
            // Each platform dependency is checked for null before the presenter is created; the
            // view comes from the activity module.
            return injectPresenter(StoreDetailPresenterFactory.create(StoreDetailModule.provideView(activityModule), fj.b_2.c(appComponent.getAzurePlatform()), fj.b_2.c(appComponent.getLocationPlatform()), fj.b_2.c(appComponent.getOrderPlatform()), fj.b_2.c(appComponent.getStorage()), fj.b_2.c(appComponent.getAnalyticsManager())));
        }
    }


    public static final class StoreDetailComponentBuilder {
        public StoreDetailActivity.ActivityComponent.StoreDetailActivityModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        public StoreDetailComponentBuilder() {
        }

        public StoreDetailComponentBuilder activityModule(StoreDetailActivity.ActivityComponent.StoreDetailActivityModule activityModule) {
            this.activityModule = fj.b_2.b(activityModule);
            return this;
        }

        public StoreDetailComponentBuilder appComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = fj.b_2.b(appComponent);
            return this;
        }

        /**
         * Both the module and the app component are required; build fails if either is missing.
         */
        public StoreDetailActivity.ActivityComponent build() {
            fj.b_2.a(activityModule, StoreDetailActivity.ActivityComponent.StoreDetailActivityModule.class);
            fj.b_2.a(appComponent, SubwayApplication.AppComponent.class);
            return new StoreDetailComponentImpl(activityModule, appComponent);
        }
    }
}
