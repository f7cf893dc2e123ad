/*
 * The Builder collects the activity module and the application component, checks that both were
 * set, and creates ComponentImpl. Calling inject on that instance builds a fresh presenter from
 * those two inputs and writes it, with the session and storage, onto the activity's fields.
 */
package com.gallavex.mobile.subwayapp03.ui.delivery;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;
import delivery.location.DeliveryLocationMembersInjector;

/**
 * Wires the delivery location screen: the presenter from the activity module's view and the
 * application component's platforms, then the activity's presenter, session and storage fields.
 */
public final class DaggerDeliveryLocationComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds both inputs for its lifetime; each inject call reads from them again rather than
     * caching anything.
     */
    private static final class ComponentImpl implements DeliveryLocationActivity.DeliveryLocationComponent {
        private final DeliveryLocationActivity.DeliveryLocationComponent.ActivityModule activityModule;

        private final SubwayApplication.AppComponent appComponent;

        private ComponentImpl(DeliveryLocationActivity.DeliveryLocationComponent.ActivityModule activityModule, SubwayApplication.AppComponent appComponent) {
            this.activityModule = activityModule;
            this.appComponent = appComponent;
        }

        @Override
        public DeliveryLocationActivity inject(DeliveryLocationActivity activity) {
            // A new presenter is built on each inject call, so injecting twice leaves the activity
            // with a different presenter.
            DeliveryLocationMembersInjector.injectFactory(activity, deliveryLocationPresenter());
            // Session and storage come straight from the application component; a null from it
            // throws a NullPointerException instead of reaching the activity.
            DeliveryLocationMembersInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
            DeliveryLocationMembersInjector.injectStorage(activity, Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
            return activity;
        }

        private DeliveryLocationPresenter deliveryLocationPresenter() {
            // The arguments must stay in the constructor's order: view, storage, then the
            // platforms and analytics. Each is null-checked first, and the view is new on each
            // call because the module builds a new one each time.
            return new DeliveryLocationPresenter(Preconditions.checkNotNullFromProvides(activityModule.provideView()),
                    Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                    Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.getAppConfigPlatformGuest()),
                    Preconditions.checkNotNullFromComponent(appComponent.getDarPlatform()));
        }
    }

    public static final class Builder {
        private DeliveryLocationActivity.DeliveryLocationComponent.ActivityModule activityModule;

        private SubwayApplication.AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(DeliveryLocationActivity.DeliveryLocationComponent.ActivityModule activityModule) {
            // A null module throws at once, so build() never sees a null that was passed in.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(SubwayApplication.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DeliveryLocationActivity.DeliveryLocationComponent build() {
            // An input that was never set makes build() throw an IllegalStateException naming the
            // missing type.
            Preconditions.checkBuilderRequirement(activityModule, DeliveryLocationActivity.DeliveryLocationComponent.ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            return new ComponentImpl(activityModule, appComponent);
        }
    }
}
