/*
 * Builds the object graph for GardeLioActivity. A Builder collects the activity module and the
 * application component, checks that both were set, and returns a GardeLioComponentImpl. When
 * inject runs, the impl builds a new GardeLioPresenter and every child presenter it takes. Each
 * presenter gets its view from the activity module, through provider classes, and its services
 * from the application component. The impl then writes that presenter and the session, storage and
 * analytics services into the activity. Nothing is cached, so each create call and each inject
 * builds new presenter instances.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity.GardeLioComponent;

import app.loyalty.rewards.ScanToPayPresenter;
import app.checkout.CheckoutPresenter;
import app.cart.ProductCartPresenter;
import app.drinks.DrinksCarouselPresenter;
import app.menu2.StoreMenuPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.productdetails.ProductDetailsPresenter;
import dagger.internal.Preconditions;
import gardelio.GardeLioInjector;
import gardelio.GuestFragmentInjector;
import gardelio.GardeLioModule;
import gardelio.GuestHomeModule;

public final class DaggerGardeLioComponent {

    /**
     * Passing null selects the Builder(GuestHomeModule) overload, which only delegates to the
     * no-argument constructor. Both fields stay null until their setters run.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Keeps only the two inputs. Every create method reads them afresh, so no presenter is shared
     * between calls or between the dashboard and anything else.
     */
    public static final class GardeLioComponentImpl implements GardeLioComponent {
        public final GardeLioComponentImpl selfComponent = this;
        public final SubwayApplication.AppComponent appComponent;
        public final GardeLioComponent.ActivityModule activityModule;

        /**
         * Does no null checks of its own; the Builder is where null inputs are rejected.
         */
        public GardeLioComponentImpl(GardeLioComponent.ActivityModule activityModuleParam,
                SubwayApplication.AppComponent appComponentParam) {
            appComponent = appComponentParam;
            activityModule = activityModuleParam;
        }

        /**
         * This is the form Builder.build calls. The third argument is not stored and only selects
         * this overload.
         */
        public GardeLioComponentImpl(GardeLioComponent.ActivityModule activityModuleParam,
                SubwayApplication.AppComponent appComponentParam, GardeLioModule marker) {
            this(activityModuleParam, appComponentParam);
        }

        public final DrinksCarouselPresenter createDrinksCarouselPresenter() {
            // Every service fetched from appComponent goes through checkNotNullFromComponent,
            // which throws when the application component returns null. A missing service
            // therefore fails here, while the presenter is being built, rather than later inside
            // the presenter.
            return new DrinksCarouselPresenter(GardeLioDrinksViewProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getSession()));
        }

        public final BellaDexIntroPresenter createBellaDexIntroPresenter() {
            return new BellaDexIntroPresenter(GardeLioRewardsIntroViewProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getSession()));
        }

        public final StoreMenuPresenter createStoreMenuPresenter() {
            return new StoreMenuPresenter(GardeLioStoreMenuFragmentViewProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getSession()), Preconditions.checkNotNullFromComponent(appComponent.getDarPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()));
        }

        public final CheckoutPresenter createCheckoutPresenter() {
            // Takes the largest set of services in this class. The argument order has to follow
            // the CheckoutPresenter constructor parameter by parameter.
            return new CheckoutPresenter(GardeLioBagViewProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getMBoxABTestPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getSession()), Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAppConfigPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAccountPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizationPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getGPayTokenPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getPushPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getMessagingPlatform()));
        }

        public final ProductDetailsPresenter createProductDetailsPresenter() {
            return new ProductDetailsPresenter(GardeLioCartUpdateCallbackProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getMBoxABTestPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getSession()), Preconditions.checkNotNullFromComponent(appComponent.getDarPlatform()));
        }

        public final ProductCartPresenter createProductCartPresenter() {
            // Unlike the other creators, takes two values from the activity module: the product
            // list view first, and a menu category placed between the analytics manager and the
            // session.
            return new ProductCartPresenter(GardeLioProductListViewProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), LocationMenuCategoryProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getSession()));
        }

        /**
         * Sets the config store and config source on a GardeLio that has already been constructed,
         * then returns the same instance so createHomePresenter can hand it on directly.
         */
        public final GardeLio injectPresenter(GardeLio instance) {
            GuestFragmentInjector.injectCardsLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfigStore()));
            GuestFragmentInjector.injectBannerController(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfigSource()));
            return instance;
        }

        public final ScanToPayPresenter createScanToPayPresenter() {
            return new ScanToPayPresenter(GardeLioRewardsModalViewProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }

        public final GardeLio createHomePresenter() {
            // The factory builds the home presenter first, and injectPresenter then writes into
            // that same object. Without the second step, the returned presenter would lack both
            // injected fields.
            return injectPresenter(GardeLioPresenterFactory.create(GardeLioViewProvider.provideDependency(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getSession()), Preconditions.checkNotNullFromComponent(appComponent.getPromoPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getPaymentPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getPushPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getAccountPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getMBoxABTestPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAppConfigPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getDarPlatform())));
        }

        /**
         * Java evaluates arguments left to right, so the home and scan-to-pay presenters are built
         * before the services are fetched, and the five other child presenters after. An exception
         * from any of them aborts the whole dashboard construction.
         */
        public final GardeLioPresenter createDashboardPresenter() {
            // Argument order must match the GardeLioPresenter constructor. Every child
            // presenter here is a new instance made for this dashboard.
            return new GardeLioPresenter(GardeLioPresenterViewProvider.provideDependency(activityModule), createHomePresenter(), createScanToPayPresenter(), Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()), Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getSession()), createProductDetailsPresenter(), createCheckoutPresenter(), createStoreMenuPresenter(), createDrinksCarouselPresenter(), createProductCartPresenter(), createBellaDexIntroPresenter());
        }

        /**
         * The presenter is written first, then session, storage and analytics.
         * GardeLioActivity.onCreate reaches this through inject before super.onCreate, so every
         * field is set by the time the base class runs.
         */
        public final GardeLioActivity injectActivity(GardeLioActivity instance) {
            GardeLioInjector.injectPresenter(instance, createDashboardPresenter());
            GardeLioInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
            GardeLioInjector.injectStorage(instance, Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
            GardeLioInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
            return instance;
        }

        /**
         * Entry point of GardeLioComponent. It returns the same activity it was given, with its
         * fields filled.
         */
        @Override
        public GardeLioActivity inject(GardeLioActivity activity) {
            return injectActivity(activity);
        }
    }

    /**
     * Each setter rejects null at once through checkNotNull. build then throws
     * IllegalStateException, naming the missing type, for any setter that was never called.
     */
    public static final class Builder {
        public GardeLioComponent.ActivityModule activityModule;
        public SubwayApplication.AppComponent appComponent;

        public Builder() {
        }

        public Builder setActivityModule(
                GardeLioComponent.ActivityModule activityModuleParam) {
            activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        public Builder setAppComponent(SubwayApplication.AppComponent appComponentParam) {
            appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public GardeLioComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, GardeLioComponent.ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
            // The impl does not keep the null third argument; it only picks the three-parameter
            // constructor.
            return new GardeLioComponentImpl(activityModule, appComponent, null);
        }


        /**
         * builder() reaches this overload with null, and the module argument is not kept.
         */
        public Builder(GuestHomeModule guestHomeModule) {
            this();
        }
    }
}
