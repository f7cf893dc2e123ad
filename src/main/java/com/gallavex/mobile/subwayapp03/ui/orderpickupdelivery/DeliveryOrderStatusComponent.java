/*
 * Builds the screen's injector. The builder collects the activity module and the app-wide
 * component, rejects null in each setter, and refuses to build if either value is missing. When
 * the resulting injector is asked to inject an activity, it constructs a new presenter from a view
 * made by the module and four services read from the app component. It then hands that presenter
 * to the activity.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;

import injection.ActivityMembersInjector;

/**
 * Wires the dependencies of the delivery order status screen.
 */
public final class DeliveryOrderStatusComponent {

    public static DeliveryOrderStatusComponentBuilder builder() {
        return new DeliveryOrderStatusComponentBuilder();
    }

    public static final class ActivityInjectorImpl implements DeliveryOrderStatusActivity.ActivityInjector {
        public final ActivityInjectorImpl activityInjectorImpl = this;
        public final DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule;
        public final SubwayApplication.AppComponent appComponent;

        private ActivityInjectorImpl(DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule,
                                     SubwayApplication.AppComponent appComponent) {
            this.activityModule = activityModule;
            this.appComponent = appComponent;
        }

        @Override
        public DeliveryOrderStatusActivity inject(DeliveryOrderStatusActivity activity) {
            return injectDeliveryOrderStatusActivity(activity);
        }

        /**
         * Each call creates a fresh presenter and a fresh view. The four services come from the
         * app component, and a null from any of its getters throws NullPointerException here
         * rather than later inside the presenter.
         */
        public final DeliveryOrderStatusPresenter deliveryOrderStatusPresenter() {
            return new DeliveryOrderStatusPresenter(DeliveryOrderStatusModule.provideView(activityModule),
                    Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }

        public final DeliveryOrderStatusActivity injectDeliveryOrderStatusActivity(DeliveryOrderStatusActivity activity) {
            // The presenter is built at injection time, so every inject call gives the activity a
            // new presenter instance.
            ActivityMembersInjector.injectPresenter(activity, deliveryOrderStatusPresenter());
            return activity;
        }
    }

    public static final class DeliveryOrderStatusComponentBuilder {
        public DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        private DeliveryOrderStatusComponentBuilder() {
        }

        public DeliveryOrderStatusComponentBuilder setActivityModule(DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule) {
            // checkNotNull throws NullPointerException at once for a null argument, so the builder
            // never stores a null it was explicitly given.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public DeliveryOrderStatusComponentBuilder setAppComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DeliveryOrderStatusActivity.ActivityInjector build() {
            // Throws IllegalStateException naming the missing type when a setter was never called.
            // The order of the two setter calls does not matter.
            Preconditions.checkBuilderRequirement(activityModule, DeliveryOrderStatusActivity.ActivityInjector.ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new ActivityInjectorImpl(activityModule, appComponent);
        }
    }
}
