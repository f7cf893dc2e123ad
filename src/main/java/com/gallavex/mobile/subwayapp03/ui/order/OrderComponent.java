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

import injection.BuilderMarker;
import injection.ComponentMarker;
import injection.OrderActivityMembersInjector;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

/**
 * Hand-built component that wires the order screen's presenters from a per-activity module and the
 * application component.
 */
public final class OrderComponent {
    /**
     * The builder starts empty. Both components must be set before build().
     */
    public static OrderComponentBuilder newBuilderOC() {
        return new OrderComponentBuilder(null);
    }

    public static final class OrderComponentBuilder {
        public OrderActivity.OrderComponent.Module parentComponent;

        public SubwayApplication.AppComponent applicationComponent;

        public OrderComponentBuilder() {
        }

        public OrderComponentBuilder(BuilderMarker marker) {
            this();
        }

        public OrderComponentBuilder setParentComponent(
                OrderActivity.OrderComponent.Module orderComponent) {
            // Each setter passes its argument through fj.b_2.b before storing it, so build() sees
            // only the stored results.
            this.parentComponent = fj.b_2.b(orderComponent);
            return this;
        }

        public OrderComponentBuilder setApplicationComponent(
                SubwayApplication.AppComponent appComponent) {
            this.applicationComponent = fj.b_2.b(appComponent);
            return this;
        }

        /**
         * Both components are checked by fj.b_2.a against their types before the impl is made, so
         * a missing setter call surfaces here.
         */
        public OrderActivity.OrderComponent build() {
            fj.b_2.a(parentComponent, OrderActivity.OrderComponent.Module.class);
            fj.b_2.a(applicationComponent, SubwayApplication.AppComponent.class);
            return new OrderComponentImpl(parentComponent, applicationComponent, null);
        }
    }

    public static final class OrderComponentImpl implements OrderActivity.OrderComponent {
        public final SubwayApplication.AppComponent applicationComponent;

        public final OrderActivity.OrderComponent.Module parentComponent;

        public final OrderComponentImpl self = this;

        public OrderComponentImpl(
                OrderActivity.OrderComponent.Module orderComponent,
                SubwayApplication.AppComponent appComponent) {

            this.parentComponent = orderComponent;
            this.applicationComponent = appComponent;
        }

        public OrderComponentImpl(
                OrderActivity.OrderComponent.Module orderComponent,
                SubwayApplication.AppComponent appComponent,
                ComponentMarker marker) {
            this(orderComponent, appComponent);
        }

        /**
         * Each call builds a new StoreMenuPresenter. Nothing is cached, so callers that need it
         * twice get two instances.
         */
        public final StoreMenuPresenter createOptionsModel() {
            return new StoreMenuPresenter(
                    OptionsProvider.provideOptions(parentComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    fj.b_2.c(applicationComponent.getLocationPlatform()),
                    fj.b_2.c(applicationComponent.getSession()),
                    fj.b_2.c(applicationComponent.getDarPlatform()),
                    fj.b_2.c(applicationComponent.getSnaplogicPlatform()));
        }

        @Override
        public ProductCartPresenter createCartModel() {
            return new ProductCartPresenter(
                    CartProvider.provideCart(parentComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    MenuCategoryProvider.provideMenuCategory(parentComponent),
                    fj.b_2.c(applicationComponent.getSession()));
        }

        public final StoreProductsPresenter createItemModel() {
            return new StoreProductsPresenter(
                    ItemProvider.provideItem(parentComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()));
        }

        /**
         * The argument order must match CheckoutPresenter's constructor. Several arguments share
         * platform-like types, so a swap may still compile.
         */
        public final CheckoutPresenter createCheckoutModel() {
            return new CheckoutPresenter(
                    CheckoutProvider.provideCheckout(parentComponent),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getPaymentPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getMBoxABTestPlatform()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    fj.b_2.c(applicationComponent.getSession()),
                    fj.b_2.c(applicationComponent.getSnaplogicPlatform()),
                    fj.b_2.c(applicationComponent.getAppConfigPlatform()),
                    fj.b_2.c(applicationComponent.getLocationPlatform()),
                    fj.b_2.c(applicationComponent.getAccountPlatform()),
                    fj.b_2.c(applicationComponent.getLocalizationPlatform()),
                    fj.b_2.c(applicationComponent.getGPayTokenPlatform()),
                    fj.b_2.c(applicationComponent.getPushPlatform()),
                    fj.b_2.c(applicationComponent.getMessagingPlatform())
            );
        }

        public final ProductDetailsPresenter createOrderStateModel() {
            return new ProductDetailsPresenter(
                    OrderStateProvider.provideOrderState(parentComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getMBoxABTestPlatform()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    fj.b_2.c(applicationComponent.getSession()),
                    fj.b_2.c(applicationComponent.getDarPlatform()));
        }

        /**
         * createOrderStateModel() is called here, so this customizer owns its own
         * ProductDetailsPresenter and does not share one with createViewModel().
         */
        @Override
        public ProductCustomizerPresenter createCustomizerModel() {
            return new ProductCustomizerPresenter(
                    ProductProvider.provideProduct(parentComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    CountProvider.provideCount(parentComponent),
                    parentComponent.getCartItem(),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    StringProvider.provideString(parentComponent),
                    createOrderStateModel(),
                    fj.b_2.c(applicationComponent.getAzurePlatform()));
        }

        /**
         * createOptionsModel() gives a StoreMenuPresenter distinct from the one passed separately
         * in createViewModel().
         */
        public final CategoryPresenter createValidationModel() {
            return new CategoryPresenter(
                    ValidationProvider.provideValidation(parentComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    createOptionsModel(),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()));
        }

        @Override
        public FavoritesPresenter createOrderModel() {
            return new FavoritesPresenter(
                    PricingProvider.providePricing(parentComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    FavoriteItemProvider.provideFavoriteItem(parentComponent),
                    ProductDetailsProvider.provideProductDetails(parentComponent),
                    fj.b_2.c(applicationComponent.getLocationPlatform()));
        }

        public final BellaDexIntroPresenter createSummaryModel() {
            return new BellaDexIntroPresenter(
                    SummaryProvider.provideSummary(parentComponent),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getSession()));
        }

        public RewardsPresenter createDeliveryModel() {
            return new RewardsPresenter(
                    DeliveryProvider2.provideDelivery(parentComponent),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()));
        }

        /**
         * This builds the whole presenter graph fresh on every call: options, validation (with its
         * own options), items, order state, checkout, delivery and summary.
         */
        public final OrderFlowPresenter createViewModel() {
            return new OrderFlowPresenter(
                    ViewProvider.provideView(parentComponent),
                    fj.b_2.c(applicationComponent.getOrderPlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getStorage()),
                    createOptionsModel(),
                    createValidationModel(),
                    createItemModel(),
                    createOrderStateModel(),
                    createCheckoutModel(),
                    createDeliveryModel(),
                    createSummaryModel(),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()));
        }

        @Override
        public OrderActivity inject(OrderActivity orderActivity) {
            return injectOrderActivity(orderActivity);
        }

        /**
         * Every call creates a new OrderFlowPresenter, so injecting the same activity twice
         * replaces its presenter.
         */
        public final OrderActivity injectOrderActivity(OrderActivity orderActivity) {
            OrderActivityMembersInjector.injectPresenter(orderActivity, createViewModel());
            OrderActivityMembersInjector.injectStorage(orderActivity, fj.b_2.c(applicationComponent.getStorage()));
            OrderActivityMembersInjector.injectAnalyticsManager(orderActivity, fj.b_2.c(applicationComponent.getAnalyticsManager()));
            OrderActivityMembersInjector.injectSession(orderActivity, fj.b_2.c(applicationComponent.getSession()));
            OrderActivityMembersInjector.injectPublicIpPlatform(orderActivity, fj.b_2.c(applicationComponent.getPublicIpPlatform()));
            return orderActivity;
        }

    }
}
