/*
 * Builds the object graph for the pickup status screen. A builder collects an activity module and
 * the application component, and build() hands both to a private implementation. That
 * implementation's inject() creates a presenter and places it into the activity through
 * ActivityMembersInjector. The presenter gets a view from OrderPickupStatusViewProvider and four
 * services fetched from the application component. Each inject call constructs a new presenter, so
 * injections share nothing except the two stored dependencies.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupstatus;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import injection.ActivityMembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrderPickupStatusComponent {

    /**
     * Starts with both dependencies unset; both setters must be called before build(), or build()
     * fails its requirement checks.
     */
    public static DaggerOrderPickupStatusComponent.DaggerOrderPickupStatusComponentBuilder builder() {
        return new DaggerOrderPickupStatusComponent.DaggerOrderPickupStatusComponentBuilder();
    }

    private static final class ComponentImpl implements OrderPickupStatusActivity.OrderPickupStatusComponent {
        private final OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule activityModule;

        private final SubwayApplication.AppComponent appComponent;

        private final ComponentImpl self = this;

        /**
         * Holds the two dependencies given to build(); they are read again on every presenter
         * creation rather than cached.
         */
        private ComponentImpl(OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule activityModuleParam, SubwayApplication.AppComponent appComponentParam) {
            this.activityModule = activityModuleParam;
            this.appComponent = appComponentParam;
        }

        @Override
        public OrderPickupStatusActivity inject(OrderPickupStatusActivity activity) {
            return injectOrderPickupStatusActivity(activity);
        }

        private OrderPickupStatusActivity injectOrderPickupStatusActivity(OrderPickupStatusActivity instance) {
            ActivityMembersInjector.injectPresenter(instance, createPresenter());

            return instance;
        }

        /**
         * Each service from the application component goes through checkNotNullFromComponent, so a
         * null from that component fails here instead of reaching the presenter constructor. The
         * argument order matches that constructor: view, order platform, Azure platform,
         * analytics, storage.
         */
        private OrderPickupStatusPresenter createPresenter() {

            return new OrderPickupStatusPresenter(
                    OrderPickupStatusViewProvider.provideView(activityModule),
                    Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
        }
    }

    /**
     * Setters return the same builder so calls chain, and the order of the two setter calls does
     * not matter.
     */
    public static final class DaggerOrderPickupStatusComponentBuilder {
        private OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule activityModule;

        private SubwayApplication.AppComponent appComponent;

        private DaggerOrderPickupStatusComponentBuilder() {
        }

        public DaggerOrderPickupStatusComponent.DaggerOrderPickupStatusComponentBuilder activityModule(OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule activityModule) {
            // Each builder setter passes its argument through Preconditions.checkNotNull before storing it.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public DaggerOrderPickupStatusComponent.DaggerOrderPickupStatusComponentBuilder appComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public OrderPickupStatusActivity.OrderPickupStatusComponent build() {
            // Both modules are checked through Preconditions.checkBuilderRequirement before the component is built.
            Preconditions.checkBuilderRequirement(activityModule, OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new DaggerOrderPickupStatusComponent.ComponentImpl(activityModule, appComponent);
        }
    }
}
