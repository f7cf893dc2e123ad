/*
 * Wires the bottom-navigation activity to its presenters. A Builder collects two dependency
 * sources: navDeps, the activity module that supplies each screen's view or callback, and appDeps,
 * the application component that supplies shared platforms, storage, session and analytics.
 * build() wraps both in BottomNavComponentImpl. Each provide method constructs a new presenter on
 * every call: it takes the view from a static Nav*Provider helper and the services from appDeps,
 * and caches nothing between calls. provideNavigationPresenter composes nearly all the other
 * presenters, and inject() fills the activity's fields through injectActivity, so both setters
 * must be called before build().
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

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
import injection.BuilderToken;
import injection.InjectorToken;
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
   * Entry point for assembling the component. The null argument selects the marker overload, which
   * only delegates to the no-arg constructor, so the returned Builder starts with both
   * dependencies unset.
   */
  public static Builder newBuilder() {
    return new Builder(null);
  }

  /**
   * Holds no state besides the two dependency sources. Two calls to the same provide method
   * therefore return distinct presenter objects, each built from whatever appDeps returns at that
   * moment.
   */
  public static final class BottomNavComponentImpl implements BaseBottomNavActivity.ActivityComponent {
    public final BottomNavComponentImpl component = this;

    /**
     * Activity-side source of views and callbacks; every NavXProvider helper calls one of its
     * provide methods and rejects a null result.
     */
    public final BaseBottomNavActivity.ActivityComponent.ComponentModule navDeps;

    /**
     * Every getter result used from here goes through checkNotNullFromComponent, which throws
     * NullPointerException on null. A missing service therefore fails when a presenter that needs
     * it is built, not when this component is constructed.
     */
    public final SubwayApplication.AppComponent appDeps;

    /**
     * Stores both sources without checking them, since the null checks live in Builder;
     * constructing directly with null only fails at the first provide call.
     */
    public BottomNavComponentImpl(BaseBottomNavActivity.ActivityComponent.ComponentModule navDepsParam,
        SubwayApplication.AppComponent appDepsParam) {

      this.navDeps = navDepsParam;

      this.appDeps = appDepsParam;
    }

    // The marker argument is unused; it only selects this overload.
    public BottomNavComponentImpl(BaseBottomNavActivity.ActivityComponent.ComponentModule navDepsParam,
        SubwayApplication.AppComponent appDepsParam, InjectorToken marker) {
      this(navDepsParam, appDepsParam);
    }

    public final DealsPresenter provideDealsPresenter() {
      // Argument order must match the presenter's constructor: the navDeps view comes first, then
      // the app services it uses.
      return                       new DealsPresenter(NavDealsViewProvider.provideNavDealsView(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getPromoPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()));
    }

    public final CheckoutPresenter provideCheckoutPresenter() {
      // Takes fifteen app services after the view, more than any other provide method here, and a
      // null from any one of those getters aborts the whole build.
      return                       new CheckoutPresenter(NavBagViewProvider.provideNavBagView(navDeps), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getPaymentPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getMBoxABTestPlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getSession()), checkNotNullFromComponent(appDeps.getSnaplogicPlatform()), checkNotNullFromComponent(appDeps.getAppConfigPlatform()), checkNotNullFromComponent(appDeps.getLocationPlatform()), checkNotNullFromComponent(appDeps.getAccountPlatform()), checkNotNullFromComponent(appDeps.getLocalizationPlatform()), checkNotNullFromComponent(appDeps.getGPayTokenPlatform()), checkNotNullFromComponent(appDeps.getPushPlatform()), checkNotNullFromComponent(appDeps.getMessagingPlatform()));
    }

    public final RewardsPresenter provideLoyaltyRewardsPresenter() {
      // Builds the app.loyalty RewardsPresenter, which is separate from the app.rewards2 presenter
      // built by provideRewardsPresenter; NavigationPresenter receives both.
      return                       new RewardsPresenter(NavLoyaltyRewardsViewProvider.provideNavLoyaltyRewardsView(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getSnaplogicPlatform()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getMBoxABTestPlatform()));
    }

    public final BellaDexIntroPresenter provideBellaDexIntroPresenter() {
      return                       new BellaDexIntroPresenter(NavRewardsIntroViewProvider.provideNavRewardsIntroView(navDeps), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getSession()));
    }

    public final ProductDetailsPresenter provideProductDetailsPresenter() {
      // The first argument is a cart-update callback from navDeps rather than a view.
      return                       new ProductDetailsPresenter(NavCartUpdateCallbackProvider.provideNavCartUpdateCallback(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getMBoxABTestPlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getSession()), checkNotNullFromComponent(appDeps.getDarPlatform()));
    }

    public final DrinksCarouselPresenter provideDrinksCarouselPresenter() {
      return                       new DrinksCarouselPresenter(NavDrinksViewProvider.provideNavDrinksView(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getSession()));
    }

    public final ScanToEarnPresenter provideScanToEarnPresenter() {
      return                       new ScanToEarnPresenter(NavScanToEarnViewProvider.provideNavScanToEarnView(navDeps), checkNotNullFromComponent(appDeps.getPaymentPlatform()), checkNotNullFromComponent(appDeps.getSnaplogicPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getSession()));
    }

    public final PromoPresenter providePromoPresenter() {
      // Needs only the activity's promo callbacks and analytics, not storage or session.
      return                       new PromoPresenter(NavPromoScreenCallbacksProvider.provideNavPromoScreenCallbacks(navDeps), checkNotNullFromComponent(appDeps.getAnalyticsManager()));
    }

    public final PaymentMethodsPresenter providePaymentMethodsPresenter() {
      return                       new PaymentMethodsPresenter(NavPaymentMethodsScreenProvider.provideNavPaymentMethodsScreen(navDeps), checkNotNullFromComponent(appDeps.getPaymentPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getLocalizationPlatform()));
    }

    public final ScanToPayPresenter provideScanToPayPresenter() {
      // The first argument comes from the rewards-modal view provider.
      return                       new ScanToPayPresenter(NavRewardsModalViewProvider.provideNavRewardsModalView(navDeps), checkNotNullFromComponent(appDeps.getPaymentPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getAnalyticsManager()));
    }

    public final ProductCartPresenter provideProductCartPresenter() {
      // Draws two values from navDeps, the product list view and the menu category from
      // NavCategoryProvider, and both must be non-null at build time.
      return                       new ProductCartPresenter(NavProductListViewProvider.provideNavProductListView(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), NavCategoryProvider.provideNavCategory(navDeps), checkNotNullFromComponent(appDeps.getSession()));
    }

    public final StoreMenuPresenter provideStoreMenuPresenter() {
      return                       new StoreMenuPresenter(NavStoreMenuFragmentViewProvider.provideNavStoreMenuFragmentView(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getLocationPlatform()), checkNotNullFromComponent(appDeps.getSession()), checkNotNullFromComponent(appDeps.getDarPlatform()), checkNotNullFromComponent(appDeps.getSnaplogicPlatform()));
    }

    public final app.rewards2.RewardsPresenter provideRewardsPresenter() {
      // Written with its fully qualified name because the simple name RewardsPresenter already
      // refers to the imported app.loyalty class.
      return                       new app.rewards2.RewardsPresenter(NavRewardsViewProvider.provideNavRewardsView(navDeps), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getAnalyticsManager()));
    }

    public final CategoryPresenter provideCategoryPresenter() {
      // Builds its own fresh StoreMenuPresenter, so it never shares that instance with the
      // StoreMenuPresenter handed separately to NavigationPresenter.
      return                       new CategoryPresenter(NavProductsViewProvider.provideNavProductsView(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), provideStoreMenuPresenter(), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()));
    }

    public final StoreProductsPresenter provideStoreProductsPresenter() {
      return                       new StoreProductsPresenter(NavStoreProductsViewProvider.provideNavStoreProductsView(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getOrderPlatform()));
    }

    public final MissingPointsPresenter provideMissingPointsPresenter() {
      return                       new MissingPointsPresenter(NavMissingPointsScreenProvider.provideNavMissingPointsScreen(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getSnaplogicPlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getOrderPlatform()));
    }

    public final DashboardPresenter provideDashboardPresenter() {
      return                       new DashboardPresenter(NavDashboardProvider.provideNavDashboard(navDeps), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getSession()), checkNotNullFromComponent(appDeps.getPromoPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getPaymentPlatform()), checkNotNullFromComponent(appDeps.getLocationPlatform()), checkNotNullFromComponent(appDeps.getPushPlatform()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getAccountPlatform()), checkNotNullFromComponent(appDeps.getMBoxABTestPlatform()), checkNotNullFromComponent(appDeps.getSnaplogicPlatform()), checkNotNullFromComponent(appDeps.getAppConfigPlatform()), checkNotNullFromComponent(appDeps.getDarPlatform()));
    }

    public final AccountPresenter providePresenter() {
      // Creates the presenter through AccountPresenterFactory, then runs injectPresenter so the
      // two config-backed members are already set when it is returned. It also nests a new
      // DashboardPresenter of its own.
      return injectPresenter(                  AccountPresenterFactory.create(NavAccountProvider.provideNavAccount(navDeps), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getStorage()), checkNotNullFromComponent(appDeps.getAnalyticsManager()), provideDashboardPresenter(), checkNotNullFromComponent(appDeps.getSnaplogicPlatform())));
    }

    public final NavigationPresenter provideNavigationPresenter() {
      // One call builds the whole presenter tree from fresh instances. For example, it makes two
      // separate DashboardPresenter objects (one direct, one inside AccountPresenter) and two
      // StoreMenuPresenter objects (one direct, one inside CategoryPresenter). Arguments are
      // evaluated left to right, so construction stops at the first null service.
      return                       new NavigationPresenter(NavigationViewProvider.provideNavigationView(navDeps), checkNotNullFromComponent(appDeps.getSession()), checkNotNullFromComponent(appDeps.getStorage()), provideDashboardPresenter(), provideScanToPayPresenter(), providePresenter(), provideDealsPresenter(), providePromoPresenter(), checkNotNullFromComponent(appDeps.getAnalyticsManager()), checkNotNullFromComponent(appDeps.getOrderPlatform()), checkNotNullFromComponent(appDeps.getMessagingPlatform()), checkNotNullFromComponent(appDeps.getSnaplogicPlatform()), checkNotNullFromComponent(appDeps.getAzurePlatform()), checkNotNullFromComponent(appDeps.getMBoxABTestPlatform()), provideProductDetailsPresenter(), provideStoreMenuPresenter(), provideCategoryPresenter(), provideCheckoutPresenter(), provideStoreProductsPresenter(), provideLoyaltyRewardsPresenter(), provideDrinksCarouselPresenter(), provideProductCartPresenter(), provideBellaDexIntroPresenter(), provideScanToEarnPresenter(), provideMissingPointsPresenter(), checkNotNullFromComponent(appDeps.getLocationPlatform()), providePaymentMethodsPresenter(), provideRewardsPresenter(), checkNotNullFromComponent(appDeps.getDarPlatform()), checkNotNullFromComponent(appDeps.getConfigSource()), checkNotNullFromComponent(appDeps.getConfigStore()));
    }

    /**
     * Builds the navigation presenter first, then sets the fields one by one. If a later getter
     * such as getPublicIpPlatform returns null, the NullPointerException leaves the navigator and
     * the earlier fields already injected.
     */
    public final BaseBottomNavActivity injectActivity(BaseBottomNavActivity instance) {
      NavActivityMembersInjector.injectNavigator(instance, provideNavigationPresenter());
      NavActivityMembersInjector.injectStorage(instance, checkNotNullFromComponent(appDeps.getStorage()));
      NavActivityMembersInjector.injectSession(instance, checkNotNullFromComponent(appDeps.getSession()));
      NavActivityMembersInjector.injectAnalyticsManager(instance, checkNotNullFromComponent(appDeps.getAnalyticsManager()));
      NavActivityMembersInjector.injectPublicIpPlatform(instance, checkNotNullFromComponent(appDeps.getPublicIpPlatform()));
      return instance;
    }

    @Override
    public BaseBottomNavActivity inject(BaseBottomNavActivity where) {
      // The component interface's entry point, routed through the same injectActivity path the
      // class uses internally.
      return injectActivity(where);
    }

    /**
     * Member injection after construction: the config store goes to the consent tracker and the
     * config source to the consent manager, each checked for null first.
     */
    public final AccountPresenter injectPresenter(AccountPresenter instance) {
      AccountPresenterInjector.injectConsentTracker(instance, checkNotNullFromComponent(appDeps.getConfigStore()));
      AccountPresenterInjector.injectConsentManager(instance, checkNotNullFromComponent(appDeps.getConfigSource()));
      return instance;
    }
  }

  /**
   * Mutable builder: the setters reject null immediately, while build() rejects any dependency
   * that was never set.
   */
  public static final class Builder {
    public BaseBottomNavActivity.ActivityComponent.ComponentModule navDeps;

    public SubwayApplication.AppComponent appDeps;

    public Builder() {
    }

    // The marker argument is unused; it only selects this overload.
    public Builder(BuilderToken marker) {
      this();
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * field is still null. The null third argument selects the impl's marker constructor.
     */
    public BaseBottomNavActivity.ActivityComponent build() {
      checkBuilderRequirement(navDeps, BaseBottomNavActivity.ActivityComponent.ComponentModule.class);
      checkBuilderRequirement(appDeps, SubwayApplication.AppComponent.class);
      return new BottomNavComponentImpl(navDeps, appDeps, null);
    }

    public Builder setNavDeps(BaseBottomNavActivity.ActivityComponent.ComponentModule navDeps) {
      // Fails fast with NullPointerException instead of waiting for build(), and returns this so
      // calls can chain.
      this.navDeps = checkNotNull(navDeps);
      return this;
    }

    public Builder setAppDeps(SubwayApplication.AppComponent appDeps) {
      this.appDeps = checkNotNull(appDeps);
      return this;
    }
  }
}
