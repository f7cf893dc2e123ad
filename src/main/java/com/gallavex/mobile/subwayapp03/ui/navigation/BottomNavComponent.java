package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.a;
import static fj.b_2.b;
import static fj.b_2.c;
import static fj.b_2.d;

import account.AccountPresenter;
import account.AccountPresenterFactory;
import account.AccountPresenterInjector;
import app.cart.ProductCartPresenter;
import app.checkout.CheckoutPresenter;
import app.deals.DealsPresenter;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.loyalty.MissingPointsPresenter;
import app.loyalty.RewardsPresenter;
import app.loyalty.rewards.ScanToEarnPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import app.menu.CategoryPresenter;
import app.menu2.StoreMenuPresenter;
import app.payment3.PaymentMethodsPresenter;
import app.productdetails.ProductDetailsPresenter;
import app.promo.PromoPresenter;
import app.rewards.BuilderMarker;
import app.rewards.ImplMarker;
import app.rewards.NavActivityMembersInjector;
import app.storeproducts.StoreProductsPresenter;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

/**
 * Base bottom navbar activity scoped component. It depends on the activity module and the app component, builds the
 * presenters of the bottom navbar screens and injects the base bottom navbar activity.
 */
public final class BottomNavComponent {
  /**
   * Starts a builder. Both setNavDeps and setAppDeps must be called before build().
   */
  public static Builder newBuilder() {
    return new Builder(null);
  }

  /**
   * Component implementation. It caches no presenters, so every provide method builds a fresh
   * object graph on each call.
   */
  public static final class BottomNavComponentImpl implements BaseBottomNavActivity.ActivityComponent {
    public final BottomNavComponentImpl component = this;

    /**
     * This activity module is the source of every screen view. Each Nav*Provider reads it.
     */
    public final BaseBottomNavActivity.ActivityComponent.ComponentModule navDeps;

    /**
     * This app component is the source of every shared platform, storage and session dependency.
     */
    public final SubwayApplication.AppComponent appDeps;

    public BottomNavComponentImpl(BaseBottomNavActivity.ActivityComponent.ComponentModule navDepsParam,
        SubwayApplication.AppComponent appDepsParam) {

      this.navDeps = navDepsParam;

      this.appDeps = appDepsParam;
    }

    // The marker argument is unused; it only selects this overload.
    public BottomNavComponentImpl(BaseBottomNavActivity.ActivityComponent.ComponentModule navDepsParam,
        SubwayApplication.AppComponent appDepsParam, ImplMarker marker) {
      this(navDepsParam, appDepsParam);
    }

    /**
     * Each provide method below reads its view from navDeps first. The remaining arguments come
     * from appDeps in the order the presenter constructor declares them.
     */
    public final DealsPresenter provideMenuModel() {
      return                       new DealsPresenter(NavMenuProvider.provideNavMenu(navDeps), c(appDeps.getStorage()), c(appDeps.getPromoPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getOrderPlatform()), c(appDeps.getAnalyticsManager()));
    }

    public final CheckoutPresenter provideLocaleService() {
      // Argument order must match the CheckoutPresenter constructor. Reordering arguments of the
      // same type compiles but wires the wrong dependency.
      return                       new CheckoutPresenter(NavParamsProvider.provideNavParams(navDeps), c(appDeps.getOrderPlatform()), c(appDeps.getPaymentPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getStorage()), c(appDeps.getMBoxABTestPlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getSession()), c(appDeps.getSnaplogicPlatform()), c(appDeps.getAppConfigPlatform()), c(appDeps.getLocationPlatform()), c(appDeps.getAccountPlatform()), c(appDeps.getLocalizationPlatform()), c(appDeps.getGPayTokenPlatform()), c(appDeps.getPushPlatform()), c(appDeps.getMessagingPlatform()));
    }

    public final RewardsPresenter provideCartModel() {
      return                       new RewardsPresenter(NavCartProvider.provideNavCart(navDeps), c(appDeps.getStorage()), c(appDeps.getAzurePlatform()), c(appDeps.getSnaplogicPlatform()), c(appDeps.getOrderPlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getMBoxABTestPlatform()));
    }

    public final BellaDexIntroPresenter providePaymentModel() {
      return                       new BellaDexIntroPresenter(NavPaymentProvider.provideNavPayment(navDeps), c(appDeps.getAzurePlatform()), c(appDeps.getOrderPlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getStorage()), c(appDeps.getSession()));
    }

    public final ProductDetailsPresenter provideProfileModel() {
      return                       new ProductDetailsPresenter(NavLocaleProvider.provideNavLocale(navDeps), c(appDeps.getStorage()), c(appDeps.getOrderPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getMBoxABTestPlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getSession()), c(appDeps.getDarPlatform()));
    }

    public final DrinksCarouselPresenter provideGeofenceModel() {
      return                       new DrinksCarouselPresenter(NavGeofenceProvider.provideNavGeofence(navDeps), c(appDeps.getStorage()), c(appDeps.getOrderPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getSession()));
    }

    public final ScanToEarnPresenter provideAddressModel() {
      return                       new ScanToEarnPresenter(NavAddressProvider.provideNavAddress(navDeps), c(appDeps.getPaymentPlatform()), c(appDeps.getSnaplogicPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getStorage()), c(appDeps.getAnalyticsManager()), c(appDeps.getSession()));
    }

    public final PromoPresenter provideOffersModel() {
      return                       new PromoPresenter(NavOffersProvider.provideNavOffers(navDeps), c(appDeps.getAnalyticsManager()));
    }

    public final PaymentMethodsPresenter provideSessionModel() {
      return                       new PaymentMethodsPresenter(NavSessionProvider.provideNavSession(navDeps), c(appDeps.getPaymentPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getStorage()), c(appDeps.getLocalizationPlatform()));
    }

    public final ScanToPayPresenter provideLoyaltyModel() {
      return                       new ScanToPayPresenter(NavLoyaltyProvider.provideNavLoyalty(navDeps), c(appDeps.getPaymentPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getStorage()), c(appDeps.getAnalyticsManager()));
    }

    public final ProductCartPresenter provideCatalogModel() {
      // This is the only presenter that takes a second value from navDeps, the menu category. It
      // sits between the analytics and session arguments.
      return                       new ProductCartPresenter(NavPrefsProvider.provideNavPrefs(navDeps), c(appDeps.getStorage()), c(appDeps.getOrderPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getAnalyticsManager()), NavCategoryProvider.provideNavCategory(navDeps), c(appDeps.getSession()));
    }

    public final StoreMenuPresenter provideTrackingModel() {
      return                       new StoreMenuPresenter(NavTrackingProvider.provideNavTracking(navDeps), c(appDeps.getStorage()), c(appDeps.getOrderPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getLocationPlatform()), c(appDeps.getSession()), c(appDeps.getDarPlatform()), c(appDeps.getSnaplogicPlatform()));
    }

    public final app.rewards2.RewardsPresenter provideOrderModel() {
      return                       new app.rewards2.RewardsPresenter(NavOrderProvider.provideNavOrder(navDeps), c(appDeps.getOrderPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getStorage()), c(appDeps.getAnalyticsManager()));
    }

    public final CategoryPresenter provideWalletModel() {
      // This builds a new StoreMenuPresenter inside it. So a category presenter never shares its
      // store menu presenter with the one passed to NavigationPresenter.
      return                       new CategoryPresenter(NavWalletProvider.provideNavWallet(navDeps), c(appDeps.getStorage()), c(appDeps.getAnalyticsManager()), provideTrackingModel(), c(appDeps.getOrderPlatform()), c(appDeps.getAzurePlatform()));
    }

    public final StoreProductsPresenter provideSearchModel() {
      return                       new StoreProductsPresenter(NavSearchProvider.provideNavSearch(navDeps), c(appDeps.getStorage()), c(appDeps.getOrderPlatform()));
    }

    public final MissingPointsPresenter provideNotificationModel() {
      return                       new MissingPointsPresenter(NavNotificationProvider.provideNavNotification(navDeps), c(appDeps.getStorage()), c(appDeps.getAzurePlatform()), c(appDeps.getSnaplogicPlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getOrderPlatform()));
    }

    public final DashboardPresenter provideDashboardModel() {
      return                       new DashboardPresenter(NavDashboardProvider.provideNavDashboard(navDeps), c(appDeps.getStorage()), c(appDeps.getSession()), c(appDeps.getPromoPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getOrderPlatform()), c(appDeps.getPaymentPlatform()), c(appDeps.getLocationPlatform()), c(appDeps.getPushPlatform()), c(appDeps.getAnalyticsManager()), c(appDeps.getAccountPlatform()), c(appDeps.getMBoxABTestPlatform()), c(appDeps.getSnaplogicPlatform()), c(appDeps.getAppConfigPlatform()), c(appDeps.getDarPlatform()));
    }

    public final AccountPresenter providePresenter() {
      // The presenter comes from a factory rather than a constructor. Its consent fields are set
      // afterwards by injectPresenter. It also gets its own new DashboardPresenter, separate from
      // the one handed to NavigationPresenter.
      return injectPresenter(                  AccountPresenterFactory.create(NavAccountProvider.provideNavAccount(navDeps), c(appDeps.getAzurePlatform()), c(appDeps.getStorage()), c(appDeps.getAnalyticsManager()), provideDashboardModel(), c(appDeps.getSnaplogicPlatform())));
    }

    public final NavigationPresenter provideHomeController() {
      // This builds the whole presenter tree for the navbar in one call. The dashboard and store
      // menu presenters are each constructed twice here, directly and inside other presenters. The
      // argument order must match the NavigationPresenter constructor exactly.
      return                       new NavigationPresenter(NavStoreProvider.provideNavStore(navDeps), c(appDeps.getSession()), c(appDeps.getStorage()), provideDashboardModel(), provideLoyaltyModel(), providePresenter(), provideMenuModel(), provideOffersModel(), c(appDeps.getAnalyticsManager()), c(appDeps.getOrderPlatform()), c(appDeps.getMessagingPlatform()), c(appDeps.getSnaplogicPlatform()), c(appDeps.getAzurePlatform()), c(appDeps.getMBoxABTestPlatform()), provideProfileModel(), provideTrackingModel(), provideWalletModel(), provideLocaleService(), provideOrderModel(), provideSearchModel(), provideGeofenceModel(), provideCatalogModel(), providePaymentModel(), provideCartModel(), provideAddressModel(), c(appDeps.getLocationPlatform()), provideSessionModel(), provideNotificationModel(), c(appDeps.getDarPlatform()), c(appDeps.getConfigStore()), c(appDeps.getConfigSource()));
    }

    /**
     * The navigator is built first, so the entire presenter graph exists before any other field of
     * the activity is set.
     */
    public final BaseBottomNavActivity injectActivity(BaseBottomNavActivity instance) {
      NavActivityMembersInjector.injectNavigator(instance, provideHomeController());
      NavActivityMembersInjector.injectStorage(instance, c(appDeps.getStorage()));
      NavActivityMembersInjector.injectSession(instance, c(appDeps.getSession()));
      NavActivityMembersInjector.injectAnalyticsManager(instance, c(appDeps.getAnalyticsManager()));
      NavActivityMembersInjector.injectPublicIpPlatform(instance, c(appDeps.getPublicIpPlatform()));
      return instance;
    }

    @Override
    public BaseBottomNavActivity inject(BaseBottomNavActivity where) {
      return injectActivity(where);
    }

    /**
     * This runs after construction, so the consent fields are not available inside the
     * AccountPresenter constructor.
     */
    public final AccountPresenter injectPresenter(AccountPresenter instance) {
      AccountPresenterInjector.injectConsentTracker(instance, c(appDeps.getConfigStore()));
      AccountPresenterInjector.injectConsentManager(instance, c(appDeps.getConfigSource()));
      return instance;
    }
  }

  public static final class Builder {
    public BaseBottomNavActivity.ActivityComponent.ComponentModule navDeps;

    public SubwayApplication.AppComponent appDeps;

    public Builder() {
    }

    // The marker argument is unused; it only selects this overload.
    public Builder(BuilderMarker marker) {
      this();
    }

    public BaseBottomNavActivity.ActivityComponent build() {
      // Both dependencies are passed to a together with their class. The check runs before
      // construction, so a builder with a missing setter never produces a component.
      a(navDeps, BaseBottomNavActivity.ActivityComponent.ComponentModule.class);
      a(appDeps, SubwayApplication.AppComponent.class);
      // The null marker only selects the three-argument constructor, which delegates to the
      // two-argument one.
      return new BottomNavComponentImpl(navDeps, appDeps, null);
    }

    public Builder setNavDeps(BaseBottomNavActivity.ActivityComponent.ComponentModule navDeps) {
      // The value is stored as returned by b. These fields are public and can also be assigned
      // directly, bypassing b.
      this.navDeps = b(navDeps);
      return this;
    }

    public Builder setAppDeps(SubwayApplication.AppComponent appDeps) {
      this.appDeps = b(appDeps);
      return this;
    }
  }
}
