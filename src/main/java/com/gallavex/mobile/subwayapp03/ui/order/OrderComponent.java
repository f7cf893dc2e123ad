/*
 * Hand-built Dagger-style component for the order screen. A builder collects the parent order
 * module and the application component. The resulting OrderComponentImpl constructs each presenter
 * by combining views and values read from the module with services read from the application
 * component. Nothing is cached, so every factory method call builds a new presenter graph.
 * createViewModel assembles the top-level OrderFlowPresenter from most of the other factory
 * methods, and injecting an OrderActivity builds that graph once and sets it on the activity along
 * with several app services.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.cart.ProductCartPresenter;
import app.checkout.CheckoutPresenter;
import app.combo.ProductCustomizerPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.menu.CategoryPresenter;
import app.menu2.StoreMenuPresenter;
import app.productdetails.ProductDetailsPresenter;
import app.rewards2.RewardsPresenter;
import app.storeproducts.StoreProductsPresenter;
import favorites.FavoritesPresenter;

import injection.BuilderToken;
import injection.InjectorToken;
import injection.OrderActivityMembersInjector;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

/**
 * Holds no state itself. It is only a static entry point plus the builder and implementation
 * types.
 */
public final class OrderComponent {
    /**
     * The null token is ignored by the marker constructor, so this is equivalent to calling the
     * no-argument builder.
     */
    public static OrderComponentBuilder newBuilderOC() {
        return new OrderComponentBuilder(null);
    }

    /**
     * Both setters must be called before build(), in any order. Calling a setter again simply
     * replaces the stored value.
     */
    public static final class OrderComponentBuilder {
        /**
         * Left null until setParentComponent runs, and build() throws while it is still null.
         */
        public OrderActivity.OrderComponent.Module parentComponent;

        /**
         * Follows the same rule as parentComponent: it is null until setApplicationComponent runs,
         * and build() refuses to proceed while it is null.
         */
        public SubwayApplication.AppComponent applicationComponent;

        public OrderComponentBuilder() {
        }

        /**
         * The token only selects this overload and is not stored.
         */
        public OrderComponentBuilder(BuilderToken marker) {
            this();
        }

        /**
         * Returns the builder itself so calls can be chained, e.g.
         * newBuilderOC().setParentComponent(m).setApplicationComponent(a).build().
         */
        public OrderComponentBuilder setParentComponent(
                OrderActivity.OrderComponent.Module orderComponent) {
            // Each setter passes its argument through dagger.internal.Preconditions.checkNotNull before storing it, so build() sees
            // only the stored results.
            this.parentComponent = dagger.internal.Preconditions.checkNotNull(orderComponent);
            return this;
        }

        /**
         * A null argument fails here at the call site, so it never reaches build().
         */
        public OrderComponentBuilder setApplicationComponent(
                SubwayApplication.AppComponent appComponent) {
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both components are checked by dagger.internal.Preconditions.checkBuilderRequirement against their types before the impl is made, so
         * a missing setter call surfaces here.
         */
        public OrderActivity.OrderComponent build() {
            // The checks run in this order, so when both values are missing the error names the
            // module type.
            dagger.internal.Preconditions.checkBuilderRequirement(parentComponent, OrderActivity.OrderComponent.Module.class);
            dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
            // The null InjectorToken is ignored, and the implementation simply keeps the two
            // references it is given.
            return new OrderComponentImpl(parentComponent, applicationComponent, null);
        }
    }

    /**
     * Holds only the two component references. Every factory method below reads them afresh, so
     * presenters made by separate calls share nothing beyond what those two components return.
     */
    public static final class OrderComponentImpl implements OrderActivity.OrderComponent {
        public final SubwayApplication.AppComponent applicationComponent;

        public final OrderActivity.OrderComponent.Module parentComponent;

        public final OrderComponentImpl self = this;

        /**
         * Stores the references as given and leaves checking them to the builder.
         */
        public OrderComponentImpl(
                OrderActivity.OrderComponent.Module orderComponent,
                SubwayApplication.AppComponent appComponent) {

            this.parentComponent = orderComponent;
            this.applicationComponent = appComponent;
        }

        /**
         * The marker only selects this overload and is discarded.
         */
        public OrderComponentImpl(
                OrderActivity.OrderComponent.Module orderComponent,
                SubwayApplication.AppComponent appComponent,
                InjectorToken marker) {
            this(orderComponent, appComponent);
        }

        /**
         * Each app-component getter is wrapped in checkNotNullFromComponent, so a null service
         * throws while the presenter is being built rather than later inside it. The view comes
         * from the parent module through StoreMenuFragmentViewProvider.
         */
        public final StoreMenuPresenter createOptionsModel() {
            return new StoreMenuPresenter(
                    StoreMenuFragmentViewProvider.provideStoreMenuFragmentView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocationPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getDarPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()));
        }

        /**
         * The selected category goes through MenuCategoryProvider, so a module without one throws
         * here before the cart presenter exists.
         */
        @Override
        public ProductCartPresenter provideCartPresenter() {
            return new ProductCartPresenter(
                    ProductListViewProvider.provideProductListView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    MenuCategoryProvider.provideMenuCategory(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
        }

        /**
         * Needs only storage and the order platform besides its view, and returns a new presenter
         * on every call.
         */
        public final StoreProductsPresenter createItemModel() {
            return new StoreProductsPresenter(
                    StoreProductsViewProvider.provideStoreProductsView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()));
        }

        /**
         * Passes fifteen app services plus the bag view, read in the order the CheckoutPresenter
         * constructor takes them. If any of them is null, the build aborts with an exception.
         */
        public final CheckoutPresenter createCheckoutModel() {
            return new CheckoutPresenter(
                    BagViewProvider.provideBagView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getMBoxABTestPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAppConfigPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocationPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocalizationPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getGPayTokenPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getPushPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getMessagingPlatform())
            );
        }

        /**
         * Builds a ProductDetailsPresenter wired to the module's cart update callback. It is also
         * called from provideProductCustomizerPresenter and createViewModel, and each caller gets
         * its own instance.
         */
        public final ProductDetailsPresenter createOrderStateModel() {
            return new ProductDetailsPresenter(
                    CartUpdateCallbackProvider.provideCartUpdateCallback(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getMBoxABTestPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getDarPlatform()));
        }

        /**
         * Combines module values with services and a freshly built ProductDetailsPresenter. The
         * module values are the category id via CountProvider, the item id via StringProvider, and
         * the cart item. getCartItem() is the only argument forwarded without a not-null check, so
         * a null cart item reaches the presenter as is.
         */
        @Override
        public ProductCustomizerPresenter provideProductCustomizerPresenter() {
            return new ProductCustomizerPresenter(
                    ComboViewProvider.provideComboView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    CountProvider.provideCount(parentComponent),
                    parentComponent.getCartItem(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    StringProvider.provideString(parentComponent),
                    createOrderStateModel(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()));
        }

        /**
         * Calls createOptionsModel, so every CategoryPresenter carries its own new
         * StoreMenuPresenter.
         */
        public final CategoryPresenter createValidationModel() {
            return new CategoryPresenter(
                    ProductsViewProvider.provideProductsView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    createOptionsModel(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()));
        }

        /**
         * Reads both the favorite item and the product details from the module. If either is null,
         * its provider throws before FavoritesPresenter is constructed.
         */
        @Override
        public FavoritesPresenter provideFavoritesPresenter() {
            return new FavoritesPresenter(
                    FavoritesScreenProvider.provideFavoritesScreen(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    FavoriteItemProvider.provideFavoriteItem(parentComponent),
                    ProductDetailsProvider.provideProductDetails(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocationPlatform()));
        }

        /**
         * Builds a new BellaDexIntroPresenter over the module's rewards intro view and five app
         * services.
         */
        public final BellaDexIntroPresenter createSummaryModel() {
            return new BellaDexIntroPresenter(
                    RewardsIntroViewProvider.provideRewardsIntroView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
        }

        /**
         * Builds a RewardsPresenter over the module's rewards view with four app services.
         */
        public RewardsPresenter createDeliveryModel() {
            return new RewardsPresenter(
                    RewardsViewProvider.provideRewardsView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
        }

        /**
         * Builds the whole order flow by creating seven child presenters here, in argument order.
         * createValidationModel makes a second StoreMenuPresenter of its own, so the flow and its
         * CategoryPresenter hold different StoreMenuPresenter instances. Java evaluates arguments
         * left to right, so a null service in an early child throws before the later children are
         * made.
         */
        public final OrderFlowPresenter createViewModel() {
            return new OrderFlowPresenter(
                    OrderViewProvider.provideOrderView(parentComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    createOptionsModel(),
                    createValidationModel(),
                    createItemModel(),
                    createOrderStateModel(),
                    createCheckoutModel(),
                    createDeliveryModel(),
                    createSummaryModel(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
        }

        /**
         * Returns the same activity instance once its fields are set.
         */
        @Override
        public OrderActivity inject(OrderActivity orderActivity) {
            return injectOrderActivity(orderActivity);
        }

        public final OrderActivity injectOrderActivity(OrderActivity orderActivity) {
            // The presenter is injected first, so the full presenter graph is built before any
            // plain service field is set. If a later getter returns null, the activity keeps the
            // presenter but lacks the remaining fields.
            OrderActivityMembersInjector.injectPresenter(orderActivity, createViewModel());
            OrderActivityMembersInjector.injectStorage(orderActivity, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
            OrderActivityMembersInjector.injectAnalyticsManager(orderActivity, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
            OrderActivityMembersInjector.injectSession(orderActivity, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
            OrderActivityMembersInjector.injectPublicIpPlatform(orderActivity, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getPublicIpPlatform()));
            return orderActivity;
        }

    }
}
