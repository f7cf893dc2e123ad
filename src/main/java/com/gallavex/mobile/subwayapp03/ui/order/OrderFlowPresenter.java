/*
 * Runs the in-app ordering flow as a composite presenter. It keeps the menu, category,
 * product-detail, store-products, checkout and rewards pages as children, holds a sign-up intro
 * page, and builds the customizer, per-category product list and favorites pages on demand. It
 * gives every page a support object whose callbacks route back into this flow or on to the
 * OrderScreen navigator. onStart reads the navigator's entry state and picks the first page.
 * Network work runs through platform interactions whose overrides call the named handlers here;
 * those handlers update Storage (cart session, cart response, flags) and then show a child. Fields
 * such as selectedCategory, categoryId, imageBaseUrl, cartTotal and lastSelected are written by
 * one callback and read by another, so the order of setter and showChild calls matters.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Identity;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFavoritesItemsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SetStoreInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartItemDetailResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.cart.CartContract;
import app.mvp.ErrorHandler;
import app.menu.CategoryPresenter;
import app.checkout.CheckoutPresenter;
import androidx.core.content.ContextCompat;
import app.combo.ProductCustomizerPresenter;
import app.hierarchy.ForwardingWrapper;
import app.hierarchy.CompositeNode;
import app.drinks.DrinksCarouselPresenter;
import favorites.FavoritesPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.ui.ProgressDialog;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import logging.Logger;
import app.mvp.CompositePresenter;
import app.mvp.BasePresenter;
import app.cart.ProductCartPresenter;
import app.productdetails.ProductDetailsPresenter;
import app.elrinex.PromoDetailsPresenter;
import app.rewards2.RewardsPresenter;
import app.menu2.StoreMenuPresenter;
import app.storeproducts.StoreProductsPresenter;
import ui.transition.TransitionHelper;
import app.util.LaunchDarklyFlags;
import app.util.CartUtils2;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;
import app.util.KeyboardUtils;

public class OrderFlowPresenter extends CompositePresenter<OrderFlowPresenter.OrderView, OrderFlowPresenter.OrderScreen> {
    public String categoryTitle;
    /**
     * Set from the string resource in onStart and onMenuLoaded through getImageBaseUrl. Pages
     * receive it as a tab key, a selected id and a screen tag, and they read whatever value was
     * stored last.
     */
    public String imageBaseUrl;
    public String categoryName;
    /**
     * Id of the category last opened. selectCategory, selectCategoryAndMark, openCategoryById,
     * onStart's bottom-menu branch and showDeeplinkProductDetails write it. The customizer and
     * product-detail callbacks read it, for example to decide whether going back takes an extra
     * step for the kids category.
     */
    public int categoryId;
    public LocationMenuCategoryDefinition selectedCategory;
    /**
     * Complete menu cached by onMenuLoaded. showCategoryItem fetches the menu only while this is
     * null or empty, so once it is filled, later category lookups stay local.
     */
    public List<LocationMenuCategoryDefinition> categories;
    /**
     * Kept for the menu page, which writes it through setProductGroups and reads it back through
     * getProductGroups.
     */
    public List<ProductGroup> productGroups;
    public String productCode;
    /**
     * Action name of the current product deeplink, set in handleDeeplink, matched
     * case-insensitively against customize, add and details, and returned by getDeeplinkAction.
     */
    public String deeplinkAction;
    /**
     * Product picked from a details response by addMasterProductToCart or addProductToCart.
     * requestStoreRefresh and the add-item request's ProductCategoryMapping read it afterwards, so
     * it has to be set before either of them runs.
     */
    public MasterProductGroupItem selectedMasterProduct;
    /**
     * String resource id of the message shown while a deeplink resolves. It starts as the generic
     * loading text and handleDeeplink replaces it according to the action.
     */
    public int deeplinkMessageId;
    /**
     * Assigned only in onStart's default branch, to the child that was visible at that moment. The
     * menu page's showProductDetail switches on its type to show a matching page again.
     */
    public BasePresenter currentPresenter;
    /**
     * Favorites page built by createFavoritesPresenter; each favorites load replaces it with a new
     * instance.
     */
    public FavoritesPresenter favoritePresenter;
    /**
     * Latest customizer built by createCartItemPresenter. Each add or edit callback overwrites it
     * before pushing it, so only the newest one is reachable here.
     */
    public ProductCustomizerPresenter productCustomizer;
    /**
     * Per-category product list made by createProductCartPresenter for drinks, sides and similar
     * categories. onStop pauses it while it is visible.
     */
    public ProductCartPresenter categoryPresenterCart;
    public DrinksCarouselPresenter drinksPresenter;
    /**
     * Names the customizer reads through getSelectedNames. Product details replaces the list
     * through showWarnings and empties it through clearSelections.
     */
    public ArrayList<String> selectedIngredients = new ArrayList<>();
    /**
     * True when the deeplink's action set contains details. Combined with the customize action, it
     * makes the flow show product details instead of customizing.
     */
    public boolean deeplinkShowDetails = false;
    /**
     * One-shot flag. selectCategoryAndMark sets it and the menu's isMenuSelectionShown consumes
     * it, so the menu sees true exactly once after a category was opened that way.
     */
    public boolean pendingNavigate = false;
    /**
     * Price that product details reports through setPrice; the customizer reads it back as its
     * line item price.
     */
    public double cartTotal = 0.0;
    /**
     * Name passed to the latest createCartItemPresenter call. A customizer's tracking name falls
     * back to it when there is no named cart item. It is shared by all customizers, so a newer
     * build changes the fallback for older ones too.
     */
    public String productNameOverride = "";
    /**
     * Quantity used when a deeplink adds a product directly, both for the cart line and for the
     * add-to-bag analytics.
     */
    public int quantityDefault = 1;
    /**
     * Last value checkout reported through setCartNote or setTipText. It is returned to checkout
     * as its payment type name, so whichever of those two calls ran last decides it.
     */
    public String lastSelected = "";
    public String pendingTab = "";
    /**
     * Price the customizer last reported through its setPrice callback.
     */
    public double itemPrice = 0.0;
    /**
     * Pages injected at construction. createChildren returns all of them except bellaDexPresenter;
     * refreshChildren attaches a support object to every one.
     */
    public final StoreMenuPresenter menuPresenter;
    public final CategoryPresenter productDetailsPresenter;
    public final StoreProductsPresenter completePresenter;
    public final ProductDetailsPresenter cartPresenter;
    public final CheckoutPresenter checkoutPresenter;
    public RewardsPresenter rewardsPresenter;
    public final BellaDexIntroPresenter bellaDexPresenter;
    /**
     * Receives the add-to-bag, product action and error events that this flow sends.
     */
    public AnalyticsManager analyticsManager;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    /**
     * Passed to every interaction and read for the store, fulfillment type and pricing scheme. The
     * presence of its cart session id decides whether an order has to be started before items are
     * added.
     */
    public final Storage storage;

    /**
     * Only stores collaborators. Support objects are attached in refreshChildren, and the
     * children's onCreate runs from this flow's onCreate.
     */
    public OrderFlowPresenter(OrderView actionsView,
                              final OrderPlatform orderPlatform,
                              final AzurePlatform azurePlatform,
                              final Storage menuStorage,
                              final StoreMenuPresenter menuPresenter,
                              final CategoryPresenter productDetailsPresenter,
                              final StoreProductsPresenter completePresenter,
                              final ProductDetailsPresenter cartPresenter,
                              final CheckoutPresenter checkoutPresenter,
                              final RewardsPresenter rewardsPresenter,
                              final BellaDexIntroPresenter bellaDexPresenter,
                              AnalyticsManager analyticsManager)

    {
        super(actionsView);
        setChildNavigationEnabled(true);

        this.menuPresenter = menuPresenter;
        this.productDetailsPresenter = productDetailsPresenter;
        this.completePresenter = completePresenter;
        this.cartPresenter = cartPresenter;
        this.checkoutPresenter = checkoutPresenter;
        this.rewardsPresenter = rewardsPresenter;
        this.bellaDexPresenter = bellaDexPresenter;
        this.analyticsManager = analyticsManager;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.storage = menuStorage;
    }

    /**
     * Builds an unstarted request that binds the stored cart session to the stored store id. Both
     * values are read when this method runs, so a session saved just before, as
     * onSetStoreCartCreated does, is the one sent. Success loads favorites, a platform error shows
     * and tracks the message, and session expiry does nothing.
     */
    public final SetStoreInteraction createSetStoreInteraction() {
        return new SetStoreInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage.getStoreId()) {
            @Override
            public void onNext(BasicResponse basicResponse) {
                // true means the favorites page appears without the forward transition.
                setStoreOrLoad(true);
            }
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                handleSetStoreError(basicResponse);
            }
            @Override
            public void onSessionExpiredError() {

            }
        };
    }

    /**
     * Reports one add to the bag as two analytics events: an action event carrying a product
     * string and a products event carrying the raw id, price and quantity.
     */
    public void trackAddToBag(Integer productId, Double productPrice, int quantity, String productName) {
        // Line total is quantity times unit price; two items at 2.75 give 5.50. A quantity of 0
        // gives a total of 0, while the product string below reports 1.
        Double total = (quantity * productPrice);

        // Replaces every comma with a slash, so a name such as "Ham, Egg" is sent as "Ham/ Egg".
        String name = productName.contains(",") ? productName.replace(",", "/") : productName;
        String categoryName = CartUtils.getCategoryName(storage, productId);

        // Locale.US keeps the decimal point a dot. Category Sides, name Cookie, quantity 2 and
        // price 1.25 give Sides;Cookie;2;2.50;event20=2.50|event21=2;eVar23=Product details, which
        // is lower-cased when added to the event. A zero quantity is written as 1 in both count
        // positions.
        String products = String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", categoryName + ";" + name, quantity == 0 ? 1 : quantity, total, total, quantity == 0 ? 1 : quantity, "Product details");

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("054")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("add to bag")
                .setActionCTAPageName("product details")
                .setTrackingLabel("item added to bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addAdobeEvent(".itemAddedtoBag")
                .addAnalyticsDataPoint("fwhtrk.orderSourceType", "Regular")
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addProduct(products.toLowerCase())
                .addProductEvent("scAdd,event20,event21"), 1);

        // Same add reported as a products event, with the product id turned into text, the unit
        // price and an empty last value.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsProductsEvent("Add To Cart",
                        "Promo",
                        "" + productId,
                        quantity,
                        productPrice,
                        ""), 6);

    }

    /**
     * Shows the platform's title and body, then records the failure under the select store page
     * and section.
     */
    public void handleSetStoreError(BasicResponse basicResponse) {
        getView().showError(basicResponse.title, basicResponse.messageBody);
        CartUtils.trackErrorResponse(analyticsManager, "select store", "select store", basicResponse);
    }

    /**
     * Records a product-details action; the cta name fills both the action name and the user promo
     * data point.
     */
    public void trackProductDetailsAction(String trackingLabel, String event, String ctaName, String product) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("006")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(ctaName)
                .setActionCTAPageName("product details")
                .setTrackingLabel(trackingLabel)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addAnalyticsEvent(event)
                .addAnalyticsDataPoint("fwhtrk.user.promo", ctaName)
                .addProduct(product), 1);
    }

    /**
     * Builds a customizer through the navigator and attaches an ItemView. Its callbacks read this
     * flow's fields at call time, not at build time, so later changes to categoryId, cartTotal,
     * imageBaseUrl or selectedIngredients reach an existing customizer. Returns the presenter
     * after its onCreate has run.
     */
    public final ProductCustomizerPresenter createCartItemPresenter(MasterProductGroupItem freshItem,
                                                                    OrderFreshCartSummaryResponse.CartItem orderCartItem,
                                                                    List<ModifierOptions> selectedOptions,
                                                                    OrderFreshCartSummaryResponse.Combo selectedCombo,
                                                                    Integer quantity,
                                                                    String mediaChannel,
                                                                    String productName) {
        // Stored on the flow rather than captured, so the tracking-name fallback reflects the most
        // recent build.
        productNameOverride = productName;
        ProductCustomizerPresenter presenter = getNavigator().newProductCustomizerPresenter(freshItem, selectedOptions, orderCartItem, quantity, mediaChannel);

        presenter.attachSupport(new ProductCustomizerPresenter.ItemView() {
            @Override
            public String getTrackingName() {
                // A cart item with a non-empty name wins; its name goes through
                // removeProductNameWithBreakfast with the store's build types name before it is
                // returned.
                OrderFreshCartSummaryResponse.CartItem item = orderCartItem;
                if (item != null && !item.productName.isEmpty()) {
                    return CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), orderCartItem.productName);
                }
                return productNameOverride;
            }

            @Override
            public void addToCartWithOptions(MasterProductGroupItem masterProduct, List<ModifierOptions> options,
                                             Integer itemQuantity, OrderFreshCartSummaryResponse.CartItem cartItem,
                                             OrderFreshCartSummaryResponse.Combo combo, String promoMessage, String categoryImage, String categoryCardBadgeImage, int defaultCategoryId) {
                // Adding with options from inside a customizer builds a new customizer and pushes
                // it forward, so customizers can stack on each other.
                productCustomizer = createCartItemPresenter(masterProduct, cartItem, options, combo, itemQuantity, promoMessage, categoryImage);
                productCustomizer.setProductBadge(categoryCardBadgeImage);
                productCustomizer.setDefaultCategoryId(defaultCategoryId);
                showChild(productCustomizer, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void updateCartItem(MasterProductGroupItem masterProduct, List<ModifierOptions> options,
                                       OrderFreshCartSummaryResponse.CartItem cartItem,
                                       OrderFreshCartSummaryResponse.Combo combo, boolean fromMenu) {
                // Without a cart item the customize path was for a new item, so the flow steps
                // back twice, and a third time when the current category is the kids category.
                if (cartItem == null) {
                    goBack();
                    goBack();
                    if (CartUtils.isFreshFitKids(storage, categoryId)) {
                        goBack();
                    }
                }
                int itemQuantity;
                // An edited line keeps its own quantity. One back step is taken when its product
                // class group id parses to the kids category; a non-numeric group id throws
                // NumberFormatException here.
                if (cartItem != null) {
                    itemQuantity = cartItem.getQuantity();
                    if (CartUtils.isFreshFitKids(storage,
                            Integer.parseInt(cartItem.productClassGroupID))) {
                        goBack();
                    }
                } else {
                    // A new item is always updated with quantity 1.
                    itemQuantity = 1;
                }
                // Product details applies the update, passing along fromMenu and the navigator's
                // entry point.
                cartPresenter.updateItem(masterProduct, itemQuantity, options, cartItem, combo, fromMenu,
                        getNavigator().getEntryPoint());
            }

            @Override
            public void goBack() {
                getNavigator().goBack();
            }

            @Override
            public void setPrice(double price) {
                itemPrice = price;
            }

            @Override
            public MasterProductGroupItem getProductItem() {
                return freshItem;
            }

            @Override
            public ArrayList<String> getSelectedNames() {
                return selectedIngredients;
            }

            @Override
            public String getSelectedId() {
                return imageBaseUrl;
            }

            @Override
            public int getCategoryId() {
                return categoryId;
            }

            @Override
            public OrderFreshCartSummaryResponse.Combo getCombo() {
                return selectedCombo;
            }

            @Override
            public String getMenuName() {
                return productName;
            }

            @Override
            public List<ModifierOptions> getSelectedOptions() {
                return selectedOptions;
            }

            @Override
            public double getLineItemPrice() {
                return cartTotal;
            }

            // the customizer asks for its screen to be drawn again
            @Override
            public void refresh() {
                presenter.getView().onRefresh();
            }

            @Override
            public Object getActivity() {
                return getNavigator().getActivity();
            }
        });
        // a page the flow makes as it goes is created as those made with it (its onCreate takes the host's context)
        presenter.onCreate();
        return presenter;
    }

    /**
     * Forwards a combo choice only when the visible child implements CartContract; on any other
     * child the call has no effect.
     */
    public void notifyCart(int quantity, String imageBaseUrl2, int defaultCategoryId, List<Option> selectedOptions, Combo combo) {
        if (getCurrentChild() instanceof CartContract) {
            ((CartContract) getCurrentChild()).onComboSelected(quantity, imageBaseUrl2, defaultCategoryId, selectedOptions, combo);
        }
    }

    /**
     * Continues a customize deeplink once product details are loaded. Drinks and sides open their
     * category list; any other category opens the master product through the navigator with the
     * deeplink's category and quantity.
     */
    public final void addMasterProductToCart(final FreshProductDetailsResponse productDetailsResponse) {
        // masterProducts.get(0) below expects at least one master product in the response.
        List<MasterProductDetailsResponse> masterProducts = new ArrayList<>(productDetailsResponse.masterProducts.values());
        Map<String, MasterProductGroupItem> productGroups = this.collectMasterProducts(productDetailsResponse);
        List<MasterProductGroupItem> groups = new ArrayList<>(productGroups.values());

        // Leaves selectedMasterProduct at the last item the map yields. With a single product that
        // is the product; with none, the previous value stays.
        for (MasterProductGroupItem item : groups) {
            selectedMasterProduct = item;
        }

        // The deeplink's category text is parsed for each comparison, so non-numeric text throws
        // NumberFormatException. When it equals the drinks or sides menu id, the category-list
        // path is taken.
        if (CartUtils.getMenuCategoryId(storage, "drinks") == Integer.parseInt(getNavigator().getDeeplinkCategoryIdText())
                ||
                CartUtils.getMenuCategoryId(storage, "sides") == Integer.parseInt(getNavigator().getDeeplinkCategoryIdText())) {
            OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
            cartItem.productId = getNavigator().getDeeplinkProductId();
            // Opens the category for the deeplink product, not in edit mode and without a cart
            // item.
            showCategoryItem(Integer.parseInt(getNavigator().getDeeplinkCategoryIdText()),
                    getNavigator().getDeeplinkProductId(), false, null,  null);
            getView().hideProgress();
        } else {
            getView().hideProgress();
            // Passes the selected product, the image base, the parsed category, an empty name and
            // no cart detail. It also passes the first master product's translated name, its
            // thumbnail for the store's media channel and the parsed deeplink quantity.
            getNavigator().addMasterProduct(selectedMasterProduct, this.getImageBaseUrl(), Integer.parseInt(getNavigator().getDeeplinkCategoryIdText()), "",  null,
                    masterProducts.get(0).getTranslatedName(),
                    masterProducts.get(0).getThumbnailImagePath(CartUtils.getMediaChannelId(storage)),
                    Integer.parseInt(getNavigator().getDeeplinkQuantity()));
        }
    }

    public void maybeRefreshCart() {
        if (getNavigator().isDeeplinkRequested()) {
            addToCartPending();
        }
    }

    /**
     * Attaches a support object to each injected page. Every local class passes the navigator to
     * ForwardingWrapper and overrides the calls this flow handles itself, so page callbacks reach
     * either this presenter or the navigator.
     */
    @Override
    public void refreshChildren() {
        class StoreMenuActions extends ForwardingWrapper implements StoreMenuPresenter.StoreMenuActivityView {
            public StoreMenuActions() {
                super(OrderFlowPresenter.this.getNavigator());
            }

            @Override
            public void showCategoryItems(List<LocationMenuCategoryDefinition> rootCategories) {
                // The navigator's getSelectedQuantity(true) value is used as a root category id,
                // and -1 means none. The first non-null category with that id is selected on the
                // menu, and the search stops there.
                int id = OrderFlowPresenter.this.getNavigator().getSelectedQuantity(true);
                if (id != -1) {
                    for (LocationMenuCategoryDefinition rootCategory : rootCategories) {
                        if (rootCategory == null || rootCategory.getId().intValue() != id) {
                            continue;
                        }
                        menuPresenter.selectCategory(rootCategory);
                        break;
                    }
                }
            }

            @Override
            public void showProductDetail() {
                // Shows the page whose type matches the child recorded in onStart again, without
                // animation. For the intro page the loading state is cleared first. With no
                // record, or a type that matches none, nothing is shown.
                if (currentPresenter != null) {
                    if (currentPresenter instanceof DrinksCarouselPresenter) {
                        OrderFlowPresenter.this.showChild(drinksPresenter, TransitionHelper.Direction.NONE);
                    } else if (currentPresenter instanceof ProductCartPresenter) {
                        OrderFlowPresenter.this.showChild(categoryPresenterCart, TransitionHelper.Direction.NONE);
                    } else if (currentPresenter instanceof ProductDetailsPresenter) {
                        OrderFlowPresenter.this.showChild(cartPresenter, TransitionHelper.Direction.NONE);
                    } else if (currentPresenter instanceof BellaDexIntroPresenter) {
                        OrderFlowPresenter.this.getView().setLoading(false);
                        OrderFlowPresenter.this.showChild(bellaDexPresenter, TransitionHelper.Direction.NONE);
                    }
                }
            }

            @Override
            public void showDeliveryTab(String text, boolean isPhone, String region) {
                // The delivery tab counts as selected whenever a region is given; a null region
                // records it as not selected.
                storage.saveIsDeliveryTabSelected(region != null);
                OrderFlowPresenter.this.getNavigator().showDeliveryTab(text, isPhone, region);
            }

            @Override
            public void showMenuCategories(List<LocationMenuCategoryDefinition> rootCategories) {
                // Looks through every non-null root category for an in-stock product whose id
                // equals the navigator's selected index. The first hit selects its category, sets
                // the product name and shows the product. A search that finds nothing shows the
                // empty-results view, and -1 skips the search entirely.
                int id = OrderFlowPresenter.this.getNavigator().getSelectedIndex();
                if (id != -1) {
                    for (LocationMenuCategoryDefinition rootCategory : rootCategories) {
                        if (rootCategory == null) {
                            continue;
                        }
                        for (LocationMenuMasterProductSummaryDefinition product : rootCategory.masterProducts) {
                            if (product == null || product.id.intValue() != id || !product.isInStock()) {
                                continue;
                            }
                            menuPresenter.selectCategory(rootCategory);
                            menuPresenter.setSelectedProductName(product.name);
                            menuPresenter.showProduct(product, product.id);
                            return;
                        }
                    }
                    OrderFlowPresenter.this.getView().showNoResults();
                }
            }

            @Override
            public void updateProductQuantity(int categoryId, int productId, String productName) {
                // Sets category, product and name on product details, then pushes it forward.
                cartPresenter.setProduct(categoryId, productId, productName);
                cartPresenter.setProductName(productName);
                OrderFlowPresenter.this.showChild(cartPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showCategoryDetail(LocationMenuCategoryDefinition category) {
                OrderFlowPresenter.this.getNavigator().showCategory(category);
            }

            @Override
            public void hideCategoryDetail() {
                OrderFlowPresenter.this.getNavigator().hideCategory();
            }

            @Override
            public String getImageBaseUrl() {
                return imageBaseUrl;
            }

            @Override
            public void showCategoryMenu(LocationMenuCategoryDefinition category, String imageUrl, List<LocationMenuCategoryDefinition> rootCategories) {
                // Goes through selectCategory, which opens the category in add mode with imageUrl
                // as its tab key.
                OrderFlowPresenter.this.selectCategory(category, imageUrl);
            }

            @Override
            public void goBack() {
                OrderFlowPresenter.this.getNavigator().goBack();
            }

            @Override
            public List<ProductGroup> getProductGroups() {
                return productGroups;
            }

            @Override
            public boolean isMenuSelectionShown() {
                // Reading the flag clears it, so a second call returns false until
                // selectCategoryAndMark sets it again.
                return consumeMarkedFlagOf();
            }

            @Override
            public void onMenuShown() {
            }

            @Override
            public void setProductGroups(List<ProductGroup> groups) {
                OrderFlowPresenter.this.productGroups = groups;
            }

            @Override
            public void openCheckout() {
                OrderFlowPresenter.this.showChild(checkoutPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showFavorites() {
                OrderFlowPresenter.this.getNavigator().showFavorites();
            }

            @Override
            public void showBag() {
                OrderFlowPresenter.this.getNavigator().showBag();
            }

            @Override
            public void closeOrderFlow() {
                OrderFlowPresenter.this.getNavigator().closeOrderFlow();
            }

            @Override
            public void showSpinner() {
                OrderFlowPresenter.this.getNavigator().showSpinner();
            }

            @Override
            public void showStoreMessage(String message) {
                OrderFlowPresenter.this.getNavigator().showStoreMessage(message);
            }

            @Override
            public int getMenuCount(boolean quantity) {
                return OrderFlowPresenter.this.getNavigator().getSelectedQuantity(quantity);
            }
        }
        menuPresenter.attachSupport(new StoreMenuActions());

        class CategoryActions extends ForwardingWrapper implements CategoryPresenter.MenuCategoryView {
            public CategoryActions() {
                super(OrderFlowPresenter.this.getNavigator());
            }

            @Override
            public void showProductsWithDrinks(int productClassId, String defaultCategoryName, Integer categoryId, DrinkData drinksData, LocationMenuMasterProductSummaryDefinition defaultCategoryItem, List<LocationMenuCategoryDefinition> subCategoryList, List<LocationMenuMasterProductSummaryDefinition> masterProducts, List<MasterProductDetailsResponse> masterProductsList, List<MasterProductGroupItem> masterProductGroupList, List<DrinkData> drinksList, boolean fulfillmentType, int categoryIdForClasses, List<MasterProductGroupItem> breakfastProducts, List<MasterProductGroupItem> beveragesList, int containerMinSize, String listOfNutriCheckoutProducts, boolean showTempMessage
            ) {
                // The two calls differ only in which of defaultCategoryItem or drinksData is
                // passed; the other is null. When the category was opened to edit a bag line, that
                // cart line is handed to the detail screen first.
                if (drinksData == null) {
                    if (productDetailsPresenter.isDeliveryTabSelected()) {
                        cartPresenter.setCartItem(productDetailsPresenter.getCartItem());
                    }
                    cartPresenter.setProducts(productClassId, categoryId, defaultCategoryName, defaultCategoryItem, null, subCategoryList, masterProducts, masterProductsList, masterProductGroupList,
                            drinksList, categoryIdForClasses, breakfastProducts, beveragesList,
                            containerMinSize, productDetailsPresenter.isDeliveryTabSelected(), showTempMessage);


                } else {
                    if (productDetailsPresenter.isDeliveryTabSelected()) {
                        cartPresenter.setCartItem(productDetailsPresenter.getCartItem());
                    }
                    cartPresenter.setProducts(productClassId, categoryId, defaultCategoryName, null, drinksData,
                            subCategoryList,
                            masterProducts, masterProductsList, masterProductGroupList, drinksList,
                            categoryIdForClasses, breakfastProducts, beveragesList, containerMinSize, productDetailsPresenter.isDeliveryTabSelected()
                            , showTempMessage);
                }
                cartPresenter.setPromoMessage(listOfNutriCheckoutProducts);
                // For the series category, the name comes from the master product whose id equals
                // categoryId; the loop stops at the first match, and with no match the name set
                // earlier stays.
                if (productClassId == CartUtils.getMenuCategoryId(storage, "subwaySeries").intValue()) {
                    for (MasterProductDetailsResponse product : masterProductsList) {
                        if (product.id.equals(categoryId)) {
                            cartPresenter.setProductName(product.getTranslatedName());
                            break;
                        }
                    }
                }
                OrderFlowPresenter.this.showChild(cartPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void hideSpinner() {
                OrderFlowPresenter.this.getNavigator().hideCartSpinner();
            }

            @Override
            public List<LocationMenuCategoryDefinition> getCategories() {
                // Prefers the menu page's categories and falls back to the navigator's. When both
                // are null or empty it returns a new empty list, so callers never receive null.
                if (OrderFlowPresenter.this.getMenuCategories() != null && !OrderFlowPresenter.this.getMenuCategories().isEmpty()) {
                    return OrderFlowPresenter.this.getMenuCategories();
                } else if (OrderFlowPresenter.this.getNavigator().getCategories() != null
                        && !OrderFlowPresenter.this.getNavigator().getCategories().isEmpty()) {
                    return OrderFlowPresenter.this.getNavigator().getCategories();
                }

                return new ArrayList<>();
            }

            @Override
            public void showProductDetail(int categoryId, int productId, boolean updateQuantity, String trashMessage, String promoMessage, boolean trashEntry, String action) {
                // trashMessage serves both as the third setProduct value and as the product name
                // set below.
                cartPresenter.setProduct(categoryId, productId, trashMessage);
                cartPresenter.setInitialized(updateQuantity);
                // The reset comes before the bag line is set, so a line carried over below is
                // applied after the reset.
                cartPresenter.resetCartState();
                // updateQuantity is the category's edit-from-bag flag. Only then is the bag line
                // being edited carried over.
                if (updateQuantity) {
                    cartPresenter.setCartItem(productDetailsPresenter.getCartItem());
                }
                cartPresenter.setProductName(trashMessage);
                cartPresenter.setPromoMessage(promoMessage);
                cartPresenter.setAction(action);
                OrderFlowPresenter.this.showChild(cartPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public int getFulfillmentType() {
                // Returns the menu page's store category as the fulfillment type value.
                return storeCategory();
            }

            @Override
            public LocationMenuCategoryDefinition getDefaultCategory() {
                return selectedCategory;
            }

            @Override
            public void showCategory(LocationMenuCategoryDefinition category, String imageUrl) {
                // Goes through selectCategoryAndMark, which shows the menu, then the category, and
                // sets the pending flag.
                OrderFlowPresenter.this.selectCategoryAndMark(category, imageUrl);
            }

            @Override
            public String getScreenTag() {
                return imageBaseUrl;
            }

            @Override
            public void clearView() {
                // Clearing the category view opens checkout with a forward transition.
                OrderFlowPresenter.this.showChild(checkoutPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showDeliveryTab(String text, boolean isPhone, String region) {
                OrderFlowPresenter.this.getNavigator().showDeliveryTab(text, isPhone, region);
            }

            @Override
            public void showSpinner() {
                OrderFlowPresenter.this.getNavigator().showSpinner();
            }

            @Override
            public void selectCategory(int menuCategoryId) {
                // Selection by id is done on the menu page, not on the category page.
                menuPresenter.selectCategoryById(menuCategoryId);
            }
        }
        productDetailsPresenter.attachSupport(new CategoryActions());

        class StoreProductsActions extends ForwardingWrapper implements StoreProductsPresenter.StoreProductsNavigator {
            public StoreProductsActions() {
                super(OrderFlowPresenter.this.getNavigator());
            }

            @Override
            public void goBack() {
                // Clears the selection with -1 before leaving, so the page holds no selected
                // position when it is next shown.
                completePresenter.setSelectedPosition(-1);
                OrderFlowPresenter.this.getNavigator().goBack();
            }
        }
        completePresenter.attachSupport(new StoreProductsActions());

        class ProductDetailsActions extends ForwardingWrapper implements ProductDetailsPresenter.ProductDetailsView {
            public ProductDetailsActions() {
                super(OrderFlowPresenter.this.getNavigator());
            }

            @Override
            public void navigateBack() {
                // Clears this flow's loading state before going back.
                OrderFlowPresenter.this.getView().setLoading(false);
                OrderFlowPresenter.this.getNavigator().goBack();
            }

            @Override
            public void addToCart(MasterProductGroupItem freshItem, List<ModifierOptions> selectedOptions, OrderFreshCartSummaryResponse.Combo selectedCombo, boolean reload, Integer quantity, String mediaChannel, String productCode, int defaultCategoryId) {
                // Builds a customizer for a new item (no cart item) and gives it the badge and
                // default category before pushing it.
                productCustomizer = createCartItemPresenter(freshItem, null, selectedOptions, selectedCombo, quantity, "", mediaChannel);
                productCustomizer.setProductBadge(productCode);
                productCustomizer.setDefaultCategoryId(defaultCategoryId);
                OrderFlowPresenter.this.showChild(productCustomizer, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showWarnings(ArrayList<String> warnings) {
                selectedIngredients = new ArrayList<>();
                selectedIngredients = warnings;
            }

            @Override
            public boolean isEditable() {
                // true on the item list page (ItemListPresenter), which this flow never shows
                return false;
            }

            @Override
            public List<RoundingRule> getRoundingRules() {
                // Calorie rounding rules come from the selected store's data in storage.
                return storage.getStoreCaloriesRoundingRules();
            }

            @Override
            public void navigateToCart() {
                OrderFlowPresenter.this.showChild(checkoutPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public String getStoreCountry() {
                return storage.getStoreCountry();
            }

            public void showBag() {
                OrderFlowPresenter.this.getNavigator().showBag();
            }

            @Override
            public int getCategoryId() {
                return categoryId;
            }

            @Override
            public boolean isLoggedIn() {
                // Login state is read from the application session, not from storage.
                return com.gallavex.mobile.subwayapp03.SubwayApplication.getServices().getSession().isLoggedIn();
            }

            @Override
            public boolean isEditMode() {
                // Edit mode covers both editing a bag line and editing a favorite.
                return cartPresenter.isEditing() || cartPresenter.isFavorite();
            }

            @Override
            public void setPrice(double price) {
                // Stored for the customizer's getLineItemPrice.
                cartTotal = price;
            }

            @Override
            public void showMessage(String text, boolean isPhone, String region) {
                OrderFlowPresenter.this.getNavigator().showDeliveryTab(text, isPhone, region);
            }

            @Override
            public void showLoading() {
                OrderFlowPresenter.this.getNavigator().showSpinner();
            }

            @Override
            public void returnToCheckout() {
                // Pops back to the existing checkout page instead of pushing it again.
                OrderFlowPresenter.this.popBackTo(checkoutPresenter);
            }

            @Override
            public void hideKeyboard() {
                OrderFlowPresenter.this.popBackTo(menuPresenter);
            }

            public void dismissLoader() {
                OrderFlowPresenter.this.getNavigator().dismissLoader();
            }

            // the selected names the customizer reads (getSelectedNames)
            @Override
            public void clearSelections() {
                selectedIngredients = new ArrayList<>();
            }

            @Override
            public void dismiss() {
                OrderFlowPresenter.this.getView().hideProgress();
            }

            @Override
            public void hideLoading() {
                OrderFlowPresenter.this.getView().setLoading(false);
            }

            @Override
            public void hideSecondaryLoading() {
                OrderFlowPresenter.this.getNavigator().hideCartSpinner();
            }
        }
        cartPresenter.attachSupport(new ProductDetailsActions());

        class CheckoutActions extends ForwardingWrapper implements CheckoutPresenter.BagNavigator {
            public CheckoutActions() {
                super(OrderFlowPresenter.this.getNavigator());
            }

            @Override
            public void addCartItem(
                    OrderFreshCartSummaryResponse.CartItem orderCartItem, String selectTextSize,
                    String textTitleSize, String menuPageImage, MasterProductGroupItem freshItem,
                    List<ModifierOptions> selectedOptions, int productClassId, String defaultCategoryID) {
                // The cart line's own product class group becomes the default category only when
                // it is non-empty and parses to the series category id; in every other case the
                // passed default is kept. For example, a group of "12" with a series id of 12
                // yields "12", while a group of "" or "7" yields defaultCategoryID.
                String defaultCategoryId = orderCartItem != null && orderCartItem.getProductClassGroupID() != null
                        && !orderCartItem.getProductClassGroupID().isEmpty()
                        && Integer.parseInt(orderCartItem.getProductClassGroupID())
                        == CartUtils.getMenuCategoryId(storage, "subwaySeries").intValue()
                        ? orderCartItem.getProductClassGroupID() : defaultCategoryID;
                // Without a cart item nothing is edited, but product details is still pushed.
                if (orderCartItem != null) {
                    cartPresenter.editCartItem(orderCartItem, orderCartItem.getProductName(), selectTextSize, freshItem, selectedOptions, orderCartItem.getProductId(), productClassId, defaultCategoryId);
                }
                OrderFlowPresenter.this.showChild(cartPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showCartError(String url) {
                // When the navigator allows a browser, Identity.appendVisitorInfoForURL adds
                // visitor data to the URL and the callback shows the result in an in-app dialog.
                // Otherwise an alert shows the default title and the browser-disabled message,
                // both read from FacebookSdk's application context.
                if (OrderFlowPresenter.this.getNavigator().isBrowserEnabled()) {
                    Identity.appendVisitorInfoForURL(url, visitorUrl -> openUrlInApp(visitorUrl));
                } else {
                    OrderFlowPresenter.this.getView().showAlert(com.facebook.FacebookSdk.getApplicationContext().getResources().getString(com.gallavex.mobile.emea.tuki.R.string.alertdialog_default_title),
                            com.facebook.FacebookSdk.getApplicationContext().getResources().getString(com.gallavex.mobile.emea.tuki.R.string.browser_is_not_enabled_message));
                }
            }

            @Override
            public void updateCartItem(Integer categoryId, String productId, boolean editMode, OrderFreshCartSummaryResponse.CartItem cartItem, String label) {
                // Hides the cart spinner and turns loading on before opening the category for the
                // bag line.
                OrderFlowPresenter.this.getNavigator().hideCartSpinner();
                OrderFlowPresenter.this.getView().setLoading(true);
                showCategoryItem(categoryId, productId, editMode, cartItem, label);
            }

            @Override
            public void showRedirect(String messageText, int type) {
                // Checkout is paused only when it is the visible page; the redirect is requested
                // either way.
                if (OrderFlowPresenter.this.getCurrentChild() instanceof CheckoutPresenter) {
                    ((CheckoutPresenter) OrderFlowPresenter.this.getCurrentChild()).setCheckoutPaused(true);
                }
                OrderFlowPresenter.this.getNavigator().showRedirect(messageText, type);
            }

            @Override
            public void updateComboItem(MasterProductGroupItem freshItem, List<ModifierOptions> selectedOptions,
                                     OrderFreshCartSummaryResponse.CartItem orderCartItem, Integer quantity,
                                     OrderFreshCartSummaryResponse.Combo combo, String mediaChannel) {
                // Builds a customizer around the existing cart line, with its options, combo and
                // quantity, and pushes it.
                productCustomizer = createCartItemPresenter(freshItem, orderCartItem, selectedOptions, combo, quantity, mediaChannel, "");
                OrderFlowPresenter.this.showChild(productCustomizer, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showLocationName(String orderId) {
                // Marks order history as needing an update before the confirmation opens.
                storage.setUpdateOrderHistory(true);
                OrderFlowPresenter.this.getNavigator().showOrderConfirmation(orderId);
            }

            private void openUrlInApp(String url) {
                OrderFlowPresenter.this.getNavigator().showDialogMessage(url);
            }

            @Override
            public String getStoreName() {
                return OrderFlowPresenter.this.getNavigator().getStoreName();
            }

            @Override
            public void showProgress() {
                OrderFlowPresenter.this.openDashboard();
            }

            @Override
            public void showPromotionList(List<PaydiantPromotion> promotions) {
                // Rewards receive the promotions through storage rather than through a direct
                // call; see openRewards.
                openRewards(promotions);
            }

            @Override
            public void showSubmitting() {
                OrderFlowPresenter.this.getNavigator().showSubmitting();
            }

            @Override
            public void setOrderListener(CartSummaryListener listener) {
                // false for refresh, validate and notifyChanges, so the listener gets a plain load
                // of the current cart.
                loadCartSummary(listener, false, false, false);
            }

            public void goBack() {
                OrderFlowPresenter.this.getNavigator().goBack();
            }

            @Override
            public String getPaymentTypeName() {
                // Returns whichever of setCartNote or setTipText stored a value last.
                return lastSelected;
            }

            @Override
            public void showPaymentTypes(String selectedMethod, ArrayList<PaymentType> paymentMethods, boolean newMethodEnable, String tipState) {
                OrderFlowPresenter.this.getNavigator().showPaymentTypes(selectedMethod, paymentMethods, newMethodEnable, tipState);
            }

            @Override
            public void showSummary() {
                OrderFlowPresenter.this.getNavigator().showSummary();
            }

            @Override
            public void clearPaymentInfo() {
                OrderFlowPresenter.this.getNavigator().showPaymentSelection();
            }

            @Override
            public boolean hasPaymentMethods() {
                return OrderFlowPresenter.this.getNavigator().hasPaymentMethods();
            }

            @Override
            public void setPayButtonEnabled(boolean enabled) {
                OrderFlowPresenter.this.getNavigator().setPayButtonEnabled(enabled);
            }

            @Override
            public boolean isCartEmpty() {
                return ContextCompat.checkSelfPermission(OrderFlowPresenter.this.getView().getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public void refreshPayments() {
                OrderFlowPresenter.this.openGardeLio();
            }

            @Override
            public void showPayWithTypes() {
                OrderFlowPresenter.this.getNavigator().openPaymentSettings();
            }

            @Override
            public void showInfo(String message) {
                OrderFlowPresenter.this.getNavigator().showCheckoutMessage(message);
            }

            @Override
            public void openCurbsideForm() {
                OrderFlowPresenter.this.getNavigator().showBag();
            }

            @Override
            public void closeScreen() {
                OrderFlowPresenter.this.getNavigator().closeOrderFlow();
            }

            @Override
            public void setCartNote(String cartNote) {
                lastSelected = cartNote;
            }

            // the payment the order is paid with ("gift card", "google pay"): the order detail
            // screen opened after the purchase shows it
            @Override
            public void showMessage(String message) {
                OrderFlowPresenter.this.getView().showError(null, message);
            }

            @Override
            public void setTipText(String paymentName) {
                lastSelected = paymentName;
            }

            // checkout's "find a restaurant"
            @Override
            public void clearPaymentMethod() {
                OrderFlowPresenter.this.getNavigator().openStoreFinderFromCheckout();
            }

            @Override
            public void applyPromotion(PaydiantPromotion promotion, boolean selected, String message, boolean fromCheckout) {
                OrderFlowPresenter.this.getNavigator().applyPromotion(promotion, selected, message, fromCheckout);
            }

            @Override
            public void openPaymentRedirect(String message) {
                OrderFlowPresenter.this.getNavigator().showPaymentMessage(message);
            }

            @Override
            public void openUrl(String url) {
                OrderFlowPresenter.this.getNavigator().showDialogMessage(url);
            }

            @Override
            public String getPaymentLabel(PaymentMethod method) {
                return OrderFlowPresenter.this.getNavigator().getPaymentMethodName(method);
            }

            @Override
            public void showLoading() {
                openCheckoutRewards();
            }

            @Override
            public void dismissLoader() {
                OrderFlowPresenter.this.getNavigator().dismissLoader();
            }

            @Override
            public void showPromotionError(PaydiantPromotion promotion, PromoDetailsPresenter.PendingOfferAction listener, String message) {
                OrderFlowPresenter.this.getNavigator().showPromotionDetails(promotion, listener, message);
            }

            @Override
            public void showStoreMessage(String message) {
                OrderFlowPresenter.this.getNavigator().showPaymentInfo(message);
            }

            @Override
            public void updateContactInfo(String orderId, ContactInfo contactInfo, String source) {
                // Opens the intro page with the order id, contact info and source, and resets
                // checkout.
                OrderFlowPresenter.this.openBellaDex(orderId, contactInfo, source);
            }

            // after a promo code is applied: the code the flow was opened with is not applied again
            @Override
            public void showStoredCards() {
                OrderFlowPresenter.this.getNavigator().clearPromoCode();
            }

            @Override
            public void hideKeyboard() {
                // Hides the soft keyboard using this flow's activity.
                KeyboardUtils.hideKeyboard(OrderFlowPresenter.this.getView().getActivity());
            }

            @Override
            public void showRewardsError() {
                // Shows the rewards error text without a title.
                OrderFlowPresenter.this.getView().showError(null, OrderFlowPresenter.this.getView().getActivity().getString(com.gallavex.mobile.emea.tuki.R.string.rewards_we_cant_text));
            }

            @Override
            public void showCertificates(List<com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate> certificates, double total) {
                // The certificates and total are set directly on the rewards page before it is
                // pushed.
                rewardsPresenter.certificates = certificates;
                rewardsPresenter.total = total;
                OrderFlowPresenter.this.showChild(rewardsPresenter, TransitionHelper.Direction.FORWARD);
            }
        }
        checkoutPresenter.attachSupport(new CheckoutActions());

        class RewardsActions extends ForwardingWrapper implements RewardsPresenter.RewardsNavigator {
            public RewardsActions() {
                super(OrderFlowPresenter.this.getNavigator());
            }

            @Override
            public void goBack() {
                OrderFlowPresenter.this.getNavigator().goBack();
            }

            @Override
            public Object getActivity() {
                return OrderFlowPresenter.this.getNavigator().getActivity();
            }
        }
        rewardsPresenter.attachSupport(new RewardsActions());

        class BellaDexActions extends ForwardingWrapper implements BellaDexIntroPresenter.SignUpNavigator {
            public BellaDexActions() {
                super(OrderFlowPresenter.this.getNavigator());
            }

            @Override
            public void showCheckoutError(String message, boolean success) {
                // Both result callbacks mark order history for an update before the navigator
                // shows the outcome.
                storage.setUpdateOrderHistory(true);
                OrderFlowPresenter.this.getNavigator().showRewardsMessage(message, success);
            }

            @Override
            public void showOrderConfirmation(String orderId) {
                storage.setUpdateOrderHistory(true);
                OrderFlowPresenter.this.getNavigator().showOrderConfirmation(orderId);
            }

            @Override
            public void goBack() {
                OrderFlowPresenter.this.getNavigator().goBack();
            }

            @Override
            public void updateCart(String promotionMessage) {
                OrderFlowPresenter.this.getNavigator().showPromotionMessage(promotionMessage);
            }

            @Override
            public Object getActivity() {
                return OrderFlowPresenter.this.getNavigator().getActivity();
            }
        }
        bellaDexPresenter.attachSupport(new BellaDexActions());
    }

    /**
     * Loads the summary for the stored cart session. Without a session it only clears checkout's
     * stored cart, and only while checkout is visible. Success saves the response to storage and
     * then notifies the listener. A region mismatch passes the listener, the flags, 7 and the
     * progress dialog to CartUtils.updateCartForFulfillment instead of reporting an error; other
     * errors go to handleCartSummaryError.
     */
    public void loadCartSummary(CartSummaryListener listener, boolean refresh, boolean validate, boolean notifyChanges) {
        if (storage.getCartSession() != null) {
            new OrderCartSummaryDetailsInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage,
                    storage.getFulfillmentType()) {
                @Override
                public void onPlatformError(BasicResponse response) {
                    if (CartUtils.isRegionMismatch(response, storage)) {
                        CartUtils.updateCartForFulfillment(new UpdateCartData(listener, refresh, validate, notifyChanges, 7,
                                (Activity) OrderFlowPresenter.this.getNavigator().getActivity(), storage, orderPlatform,
                                azurePlatform, presenter, OrderFlowPresenter.this.getView().getProgressDialog()));
                    } else {
                        handleCartSummaryError(listener, response);
                    }
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse response) {
                    CartUtils.saveCartResponse(storage, response);
                    onCartSummaryLoaded(listener, refresh, validate, notifyChanges, response);
                }

                @Override
                public void onSessionExpiredError() {
                    handleCartSessionExpired(listener);
                }
            }.start();
        } else if (getCurrentChild() instanceof CheckoutPresenter) {
            checkoutPresenter.clearStoredCart();
        }
    }

    /**
     * Pops back to checkout first, then sets its last tab and fulfillment notes.
     */
    public void showCheckoutWithDetails(String promoCode, String promoMessage) {
        popBackTo(checkoutPresenter);
        checkoutPresenter.setLastCheckoutTab(promoCode);
        checkoutPresenter.setFulfillmentNotes(promoMessage);
    }

    /**
     * A null response reaches neither listener callback; otherwise onCartLoaded runs before
     * onCartSummary.
     */
    public void onCartSummaryLoaded(CartSummaryListener listener, boolean refresh, boolean validate, boolean notifyChanges, OrderFreshCartSummaryResponse response) {
        if (response != null) {
            listener.onCartLoaded(response, refresh, validate, notifyChanges);
            listener.onCartSummary(response);
        }
    }

    public void showCheckoutWithFlag(boolean guestCheckout, String message) {
        popBackTo(checkoutPresenter);
        checkoutPresenter.setPromoState(guestCheckout, message);
    }

    /**
     * Clears the listener's summary with null first. The error code SECU-8000 (exact match) or
     * DORD-3003 (any case) means an invalid session and ends there. Every other error, including a
     * null response, goes to onCartError with an empty message. Exceptions thrown by the listener
     * are caught and dropped.
     */
    public void handleCartSummaryError(CartSummaryListener listener, BasicResponse response) {
        try {
            listener.onCartSummary(null);
            if (response != null) {
                String errorCode = response.errorCode;
                if (errorCode != null
                        && (errorCode.equals("SECU-8000") || response.errorCode.equalsIgnoreCase("DORD-3003"))) {
                    listener.onSessionInvalid();
                    return;
                }
            }
            listener.onCartError(response, "");
        } catch (Exception ignored) {
        }
    }

    /**
     * Refreshes the menu only while it is the visible child; otherwise the call does nothing.
     */
    public void refreshMenuIfShown() {
        if (getCurrentChild() != menuPresenter) {
            return;
        }
        menuPresenter.refresh();
    }

    /**
     * Clears the summary and tells checkout the session expired; only guest users also get
     * onSessionInvalid.
     */
    public void handleCartSessionExpired(CartSummaryListener listener) {
        listener.onCartSummary(null);
        checkoutPresenter.onSessionExpired();
        if (UserManager.getInstance().isGuestUser()) {
            listener.onSessionInvalid();
        }
    }

    /**
     * Pops back to checkout and selects a payment type from the two strings.
     */
    public void showCheckoutWithOffer(String first, String second) {
        popBackTo(checkoutPresenter);
        checkoutPresenter.selectPaymentType(first, second);
    }

    /**
     * The flow's pages are created with it: each child's onCreate runs once, after the flow's own.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        for (int i = 0; i < getChildCount(); i++) getChild(i).onCreate();
    }

    @Override
    public BasePresenter[] createChildren() {
        // bellaDexPresenter is left out of this list, so it is not handled as a child with the
        // others.
        return new BasePresenter[]{menuPresenter, productDetailsPresenter, completePresenter, cartPresenter, checkoutPresenter, rewardsPresenter};
    }

    /**
     * Opens the category page for drinks, sides, the locale's upsell category, hot sides and
     * desserts; any other category does nothing. Because && binds tighter than ||, the sidekick
     * test applies only to sides, which open only when the item's category is not a sidekick id.
     */
    public void openCategoryForItem(LocationMenuCategoryDefinition definition, boolean editMode, OrderFreshCartSummaryResponse.CartItem item) {
        // The line's category comes from its product id through the stored product-category
        // mapping. Without an item it is null, and String.valueOf then passes the text "null" to
        // the sidekick lookup.
        String productCategoryId = item != null
                ? String.valueOf(CartUtils.getCategoryIdForProduct(item.getProductId(), storage.getProductCategoryMapping())) : null;
        if (definition.getId().equals(CartUtils.getMenuCategoryId(storage, "drinks"))
                || definition.getId().equals(CartUtils.getMenuCategoryId(storage, "sides")) && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productCategoryId))
                || definition.getId().equals(CartUtils.getUpsellCategoryIdForLocale(storage)) || definition.getId().equals(CartUtils.getMenuCategoryId(storage, "hotSides"))
                || definition.getId().equals(CartUtils.getMenuCategoryId(storage, "desserts"))) {
            // A new per-category list page is built and stored in categoryPresenterCart, while the
            // page pushed below is the category page.
            createProductCartPresenter(definition);
            if (getNavigator().isDeeplinkRequested()) {
                String quantityText = getNavigator().getDeeplinkQuantity();
                String productIdText = getNavigator().getDeeplinkProductId();
                // The deeplink quantity and product id are used only when both are present; they
                // are parsed, so non-numeric text throws, and are set as the category page's
                // position.
                if (!StringUtils.isNullOrEmpty(quantityText) && !StringUtils.isNullOrEmpty(productIdText)) {
                    int quantity = Integer.parseInt(quantityText);
                    int productId = Integer.parseInt(productIdText);
                    productDetailsPresenter.setDeliverySelected(editMode);
                    productDetailsPresenter.setPosition(quantity, productId);
                }
            }
            // Passes the possibly null item, sets add mode to the opposite of edit mode and the
            // tab key from imageBaseUrl, then pushes the category page.
            productDetailsPresenter.setCartItem(item);
            productDetailsPresenter.setAddMode(!editMode);
            productDetailsPresenter.setDeliverySelected(editMode);
            productDetailsPresenter.setCategory(definition);
            productDetailsPresenter.setTabKey(imageBaseUrl);
            showChild(productDetailsPresenter, TransitionHelper.Direction.FORWARD);
        }
    }

    /**
     * Turns loading on and loads favorites; onFavoriteProductsLoaded turns loading off once
     * details arrive.
     */
    public void setStoreOrLoad(boolean skipTransition) {
        getView().setLoading(true);
        loadFavorites(skipTransition);
    }

    /**
     * Pops back to checkout and restores a bank card from the text.
     */
    public void showCheckoutWithText(String text) {
        popBackTo(checkoutPresenter);
        checkoutPresenter.restoreBankCard(text);
    }

    /**
     * Unlike selectCategory, it leaves delivery-selected and add mode as they are and sets the
     * pending flag. It also shows the menu without animation before pushing the category forward.
     */
    public final void selectCategoryAndMark(LocationMenuCategoryDefinition definition, String imageUrl) {
        getView().hideProgress();
        selectedCategory = definition;
        categoryName = definition.getName();
        categoryId = definition.getId();
        productDetailsPresenter.setCategory(definition);
        productDetailsPresenter.setTabKey(imageUrl);
        pendingNavigate = true;
        showChild(menuPresenter, TransitionHelper.Direction.NONE);
        showChild(productDetailsPresenter, TransitionHelper.Direction.FORWARD);
    }

    /**
     * Records the category as current, then opens it for adding: delivery tab off, add mode on,
     * imageUrl as tab key.
     */
    public final void selectCategory(LocationMenuCategoryDefinition definition, String imageUrl) {
        getView().hideProgress();
        selectedCategory = definition;
        categoryName = definition.getName();
        categoryId = definition.getId();
        productDetailsPresenter.setCategory(definition);
        productDetailsPresenter.setDeliverySelected(false);
        productDetailsPresenter.setAddMode(true);
        productDetailsPresenter.setTabKey(imageUrl);
        showChild(productDetailsPresenter, TransitionHelper.Direction.FORWARD);
    }

    /**
     * Chooses the store: the last order's store for delivery, otherwise the selected store, and
     * the bestseller location when that is null. For example, delivery with no last order store
     * uses the bestseller location id. The request falls back to pickup when the fulfillment type
     * is null.
     */
    public final void loadFavorites(boolean skipTransition) {
        String bestsellerLocation = CartUtils.getBestsellerLocationId(storage);
        String lastOrderStoreId;
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            lastOrderStoreId = storage.getLastOrderStoreId();
        } else {
            lastOrderStoreId = storage.getStoreId();
        }
        PlatformInteraction<FreshFavoriteItem, ?, ?> interaction;
        interaction = new GetFavoritesItemsInteraction(this, orderPlatform, azurePlatform, lastOrderStoreId != null ? lastOrderStoreId : bestsellerLocation,
                storage.getPreferedLanguage(), storage.getFulfillmentType() != null ? storage.getFulfillmentType() : "pickup") {
            @Override
            public void onNext(FreshFavoriteItem item) {
                onFavoritesLoaded(item, skipTransition);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onFavoritesError(response);
            }

            @Override
            public void onSessionExpiredError() {
                onFavoritesSessionExpired();
            }
        };
        interaction.start();
    }

    /**
     * Works only while the menu is visible. With a cart session it binds the store directly.
     * Without one it first creates a cart for the store (the last order's store for delivery),
     * saves the cart id and then binds the store, after which favorites load.
     */
    public void startOrderFromMenu() {
        String storeId = storage.getFulfillmentType().equals("delivery") ? storage.getLastOrderStoreId() : storage.getStoreId();
        if (getCurrentChild() != menuPresenter) {
            return;
        }
        getView().setLoading(true);
        if (CartUtils2.hasCartSession(storage)) {
            createSetStoreInteraction().start();
        } else {
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, storeId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    onSetStoreCartCreated(response);
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                    onStartOrderError(response);
                }

                @Override
                public void onSessionExpiredError() {
                }
            }.start();
        }
    }

    /**
     * Builds a comma-separated id list of each favorite product followed by its combo item product
     * ids, then loads details for those ids. For example, favorite 101 with combo items 5 and 6,
     * then favorite 202, gives "101,5,6,202". A null response does nothing, and a null filtered
     * list counts as empty, which gives an empty id string.
     */
    public void onFavoritesLoaded(FreshFavoriteItem favoriteItem, boolean skipTransition) {
        if (favoriteItem != null) {
            List<FreshFavoriteItem.FavoriteItem> filterFavItem = favoriteItem.getFilterFavItem();
            List<FreshFavoriteItem.FavoriteItem> favoriteItems = filterFavItem == null ? new ArrayList<>() : filterFavItem;
            StringBuilder productIds = new StringBuilder();
            for (FreshFavoriteItem.FavoriteItem item : favoriteItems) {
                // Only the first id goes in without a leading comma.
                if (TextUtils.isEmpty(productIds)) {
                    productIds.append(item.item.productId);
                } else {
                    productIds.append(",");
                    productIds.append(item.item.productId);
                }
                FreshFavoriteItem.Item.Combo combo = item.item.combo;
                if (combo != null) {
                    List<FreshFavoriteItem.Item.comboItem> items = combo.getItems();
                    if (items != null && !items.isEmpty()) {
                        for (int i = 0; i < items.size(); i++) {
                            FreshFavoriteItem.Item.comboItem comboItem = items.get(i);
                            // The builder is never empty here, because the favorite's own id was
                            // just added, so every combo id gets a comma before it.
                            if (!TextUtils.isEmpty(productIds)) {
                                productIds.append(",");
                                productIds.append(comboItem.getProductId());
                            }
                        }
                    }
                }
            }
            loadFavoriteProductDetails(favoriteItem, String.valueOf(productIds), skipTransition);
        }
    }

    /**
     * A null response leaves the session unset and ends the flow here; otherwise the new cart id
     * is saved before the store is bound.
     */
    public void onSetStoreCartCreated(OrderFreshCreateCartResponse response) {
        if (response != null) {
            storage.setCartSession(response.getCartId());
            createSetStoreInteraction().start();
        }
    }

    /**
     * Shows an alert with the platform's title and body and records the error under the category
     * page.
     */
    public void onFavoritesError(BasicResponse response) {
        getView().showAlert(response.title, response.messageBody);
        Logger.log("Error");
        CartUtils.trackErrorResponse(analyticsManager, "category page", "category", response);
    }

    public void onStartOrderError(BasicResponse response) {
        getView().showError(response.title, response.messageBody);
        CartUtils.trackErrorResponse(analyticsManager, "product page", "product page", response);
    }

    @Override
    public void onChildShown(BasePresenter presenter) {
        super.onChildShown(presenter);
        // Every screen in the order-building path clears checkout's address requirement. Entering
        // checkout resets add mode, the product page's cart state and its from-bag flag, so the next product starts clean.
        if (presenter instanceof StoreMenuPresenter) {
            checkoutPresenter.setAddressRequired(false);
        } else if (presenter instanceof DrinksCarouselPresenter) {
            // The carousel and product list pages are resumed each time they are shown, matching
            // the pause onStop applies to them.
            checkoutPresenter.setAddressRequired(false);
            ((DrinksCarouselPresenter) presenter).resume();
        } else if (presenter instanceof ProductCartPresenter) {
            checkoutPresenter.setAddressRequired(false);
            ((ProductCartPresenter) presenter).resume();
        } else if (presenter instanceof CategoryPresenter) {
            checkoutPresenter.setAddressRequired(false);
        } else if (presenter instanceof ProductDetailsPresenter) {
            checkoutPresenter.setAddressRequired(false);
        } else if (presenter instanceof ProductCustomizerPresenter) {
            checkoutPresenter.setAddressRequired(false);
        } else if (presenter instanceof FavoritesPresenter) {
            ((FavoritesPresenter) presenter).showContent();
        } else if (presenter instanceof CheckoutPresenter) {
            productDetailsPresenter.setAddMode(true);
            cartPresenter.resetCartState();
            cartPresenter.setInitialized(false);
        }
    }

    /**
     * Fetches the complete menu for the stored store and fulfillment type and opens the category
     * with the given id. Errors show and track the message; session expiry does nothing.
     */
    public final void loadCompleteMenu(int menuCategoryId) {
        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {
            @Override
            public void onNext(CompleteMenuResponse response) {
                onCategoryMenuLoaded(response, menuCategoryId);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onCategoryMenuError(response);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Shows progress, then loads the menu at once when a cart session exists. Otherwise it creates
     * a cart first and loads the menu from the success handler.
     */
    public final void startOrderThenLoadMenu(int menuCategoryId) {
        String storeId = storage.getStoreId();
        getView().showProgress();
        if (CartUtils2.hasCartSession(storage)) {
            loadCompleteMenu(menuCategoryId);
            return;
        }
        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, "" + storeId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
            @Override
            public void onNext(OrderFreshCreateCartResponse response) {
                onDeeplinkCartCreated(response, menuCategoryId);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onDeeplinkCartError(response);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Saves the new cart id before loading the menu, so the session is in storage for the requests
     * that follow.
     */
    public void onDeeplinkCartCreated(OrderFreshCreateCartResponse response, int menuCategoryId) {
        if (response != null) {
            storage.setCartSession(response.getCartId());
            loadCompleteMenu(menuCategoryId);
        }
    }

    public void onDeeplinkCartError(BasicResponse response) {
        showError(response);
        Logger.log("Deeplink failed in create cart");
        CartUtils.trackErrorResponse(analyticsManager, "category page", "category", response);
    }

    /**
     * Uses the cached categories when they are present. Otherwise it fetches the complete menu,
     * and onMenuLoaded caches it before opening the category.
     */
    public final void showCategoryItem(Integer menuCategoryId, String productId, boolean editMode, OrderFreshCartSummaryResponse.CartItem cartItem, String label) {
        List<LocationMenuCategoryDefinition> list = categories;
        if (list != null && !list.isEmpty()) {
            openCategoryById(menuCategoryId, editMode, cartItem);
        } else {
            new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {
                @Override
                public void onNext(CompleteMenuResponse response) {
                    onMenuLoaded(response, menuCategoryId, editMode, cartItem);
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                    onMenuError(response);
                }

                @Override
                public void onSessionExpiredError() {
                }
            }.start();
        }
    }

    /**
     * Refreshes imageBaseUrl and replaces the category cache with the response's values before
     * opening the requested category.
     */
    public void onMenuLoaded(CompleteMenuResponse response, Integer menuCategoryId, boolean editMode,
                             OrderFreshCartSummaryResponse.CartItem cartItem) {
        if (response != null) {
            imageBaseUrl = getImageBaseUrl();
            categories = new ArrayList<>(response.categories.values());
            openCategoryById(menuCategoryId, editMode, cartItem);
        }
    }

    public void onMenuError(BasicResponse response) {
        showError(response);
        CartUtils.trackErrorResponse(analyticsManager, "category page", "category", response);
        Logger.log("Failed to get menu");
    }

    /**
     * Opens the first category whose id matches, with add mode on. When none matches, or the
     * response has no category map, the order flow closes.
     */
    public void onCategoryMenuLoaded(CompleteMenuResponse response, int menuCategoryId) {
        Map<String, LocationMenuCategoryDefinition> menuCategories = response.categories;
        if (menuCategories != null) {
            for (LocationMenuCategoryDefinition definition : menuCategories.values()) {
                if (definition.getId().intValue() == menuCategoryId) {
                    selectCategory(definition, getImageBaseUrl());
                    return;
                }
            }
        }
        closeFlow();
    }

    public void onCategoryMenuError(BasicResponse response) {
        showError(response);
        CartUtils.trackErrorResponse(analyticsManager, "product page", "product details", response);
    }

    /**
     * Requests details for the deeplink product at the stored store with "1,2" as the last value,
     * then dispatches on the action and the show-details flag.
     */
    public final void loadProductDetails(String productId, String action, boolean showDetails) {
        new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), productId, storage.getFulfillmentType(), "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse response) {
                onDeeplinkProductLoaded(response, action, showDetails);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onDeeplinkProductError(response);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Matches actions case-insensitively: customize with details shows details, customize alone
     * customizes, add adds the product, and details shows details. Any other action, or a null
     * response, does nothing.
     */
    public void onDeeplinkProductLoaded(FreshProductDetailsResponse response, String action, boolean showDetails) {
        if (response != null) {
            if ("customize".equalsIgnoreCase(action)) {
                if (showDetails) {
                    showDeeplinkProductDetails();
                } else {
                    customizeDeeplinkProduct(response, action);
                }
            } else if ("add".equalsIgnoreCase(action)) {
                addDeeplinkProduct(response, action);
            } else if ("details".equalsIgnoreCase(action)) {
                showDeeplinkProductDetails();
            }
        }
    }

    public void onDeeplinkProductError(BasicResponse response) {
        showError(response);
        Logger.log("Deeplink failed in product details");
    }

    /**
     * Picks the store the same way loadFavorites does, then loads details for the favorites'
     * product ids.
     */
    public void loadFavoriteProductDetails(FreshFavoriteItem favoriteItem, String productIds, boolean skipTransition) {
        String bestsellerLocation = CartUtils.getBestsellerLocationId(storage);
        String lastOrderStoreId;
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            lastOrderStoreId = storage.getLastOrderStoreId();
        } else {
            lastOrderStoreId = storage.getStoreId();
        }
        PlatformInteraction<FreshProductDetailsResponse, ?, ?> interaction;
        interaction = new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, lastOrderStoreId != null ? lastOrderStoreId : bestsellerLocation, productIds,
                storage.getFulfillmentType(), "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse response) {
                onFavoriteProductsLoaded(response, favoriteItem, skipTransition);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onFavoriteProductsError(response);
            }

            @Override
            public void onSessionExpiredError() {
            }
        };
        interaction.start();
    }

    /**
     * Builds a new favorites page and shows it, without animation when skipTransition is set.
     * Loading is turned off even when the response is null.
     */
    public void onFavoriteProductsLoaded(FreshProductDetailsResponse response, FreshFavoriteItem favoriteItem, boolean skipTransition) {
        if (response != null) {
            createFavoritesPresenter(favoriteItem, response);
            showChild(favoritePresenter, skipTransition ? TransitionHelper.Direction.NONE : TransitionHelper.Direction.FORWARD);
        }
        getView().setLoading(false);
    }

    public void onFavoriteProductsError(BasicResponse response) {
        getView().showAlert(response.title, response.messageBody);
        CartUtils.trackErrorResponse(analyticsManager, "product details", "product details", response);
    }

    /**
     * Merges every master product's products map into one map. On a duplicate key, the later
     * master product's entry replaces the earlier one.
     */
    public final Map<String, MasterProductGroupItem> collectMasterProducts(FreshProductDetailsResponse response) {
        Map<String, MasterProductGroupItem> map = new HashMap<>();
        for (MasterProductDetailsResponse masterProduct : new ArrayList<>(response.masterProducts.values())) {
            map.putAll(masterProduct.products);
        }
        return map;
    }

    /**
     * Clears loading, then opens each category whose id equals menuCategoryId. The Integer
     * comparison uses equals, and with no match nothing opens.
     */
    public final void openCategoryById(Integer menuCategoryId, boolean editMode, OrderFreshCartSummaryResponse.CartItem cartItem) {
        getView().setLoading(false);
        for (LocationMenuCategoryDefinition definition : categories) {
            if (definition.getId().equals(menuCategoryId)) {
                selectedCategory = definition;
                categoryId = definition.getId();
                categoryName = definition.getName();
                openCategoryForItem(definition, editMode, cartItem);
            }
        }
    }

    /**
     * The source is set before the intro page is shown, and the order id and contact info right
     * after; checkout is reset last.
     */
    public void openBellaDex(String orderId, ContactInfo contactInfo, String source) {
        getView().setLoading(false);
        bellaDexPresenter.setSource(source);
        showChild(bellaDexPresenter, TransitionHelper.Direction.FORWARD);
        bellaDexPresenter.setOrderId(orderId);
        bellaDexPresenter.setContactInfo(contactInfo);
        checkoutPresenter.resetCheckout();
    }

    /**
     * Loads favorites only when a store is selected; without one the order flow closes.
     */
    public void loadFavoritesIfStoreSelected(boolean skipTransition) {
        if (storage.getStoreInfo() != null) {
            setStoreOrLoad(skipTransition);
        } else {
            getNavigator().closeOrderFlow();
        }
    }

    /**
     * Adds a deeplinked product to the cart. Without a given body, it builds one that keeps
     * existing items (clear false) with the store's pricing scheme, fulfillment type and a single
     * line for the selected product at quantityDefault, and saves that body to storage. A given
     * body is sent unchanged, but selectedMasterProduct must already be set, because the mapping
     * below reads it.
     */
    public void addProductToCart(final FreshProductDetailsResponse productDetailsResponse, FreshOrderPickupCartBody cartBody) {
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        final List<MasterProductDetailsResponse> masterProducts = new ArrayList<>(productDetailsResponse.masterProducts.values());
        if (cartBody == null) {
            body.setClear(Boolean.FALSE);
            body.setPricingScheme(storage.getPricingScheme());
            body.setFulfillmentType(storage.getFulfillmentType());
            Map<String, MasterProductGroupItem> productGroups = collectMasterProducts(productDetailsResponse);
            for (MasterProductGroupItem item : new ArrayList<>(productGroups.values())) {
                selectedMasterProduct = item;
            }
            FreshItems freshItems = new FreshItems();
            List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
            MasterProductGroupItem item = selectedMasterProduct;
            // The line name is the build name, a space, then the first master product's translated
            // name, so "Large" and "Veggie" give "Large Veggie". Options come from the product's
            // default in-stock modifiers, protein, cheese and bottle options and ingredient
            // categories, together with the core-ingredient flag.
            cartItems.add(new OrderFreshCartSummaryResponse.CartItem(item.id,
                    String.format("%s %s", item.getBuild().getName(), masterProducts.get(0).getTranslatedName()),
                    Integer.valueOf(quantityDefault),
                    masterProducts.get(0).getThumbnailImagePath(CartUtils.getMediaChannelId(storage)),
                    CartUtils.buildCartOptions(selectedMasterProduct.getDefaultInStockModifierOptions(), selectedMasterProduct.getProteinOptions(),
                            selectedMasterProduct.getCheeseOptions(), selectedMasterProduct.getBottleOptionsList(),
                            (Context) getNavigator().getActivity(), selectedMasterProduct.getDefaultOrderedIngredientCategories(),
                            LaunchDarklyFlags.isCoreIngredientEnabled())));
            freshItems.setAdd(cartItems);
            body.setFreshItems(freshItems);
            storage.setUpdateCartRequestBody(body);
        } else {
            body = cartBody;
        }
        // The mapping parses the product's string id to an int, so a non-numeric id throws, and
        // pairs it with the first master product's id.
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage,
                new ProductCategoryMapping(Integer.parseInt(selectedMasterProduct.id), masterProducts.get(0).id.intValue(), selectedMasterProduct.id)) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                // Saves the returned cart before requestStoreRefresh, which opens checkout.
                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                requestStoreRefresh();
            }
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A region mismatch passes the details response, 23 and the progress dialog to
                // CartUtils.updateCartForFulfillment. Any other error hides progress, shows the
                // message and tracks it.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(productDetailsResponse, (Activity) OrderFlowPresenter.this.getNavigator().getActivity(),
                            storage, orderPlatform, azurePlatform, 23, presenter, OrderFlowPresenter.this.getView().getProgressDialog()));
                } else {
                    handleAddItemError(basicResponse);
                }
            }
            @Override
            public void onSessionExpiredError() {
                onAddItemSessionExpired();
            }
        }.start();
    }

    /**
     * Shows the menu with the sign-up flow off and resets checkout.
     */
    public void openCheckoutRewards() {
        menuPresenter.setSignUpFlow(false);
        showChild(menuPresenter, TransitionHelper.Direction.FORWARD);
        checkoutPresenter.resetCheckout();
    }

    /**
     * Marks the cart as holding an item. With a non-empty cart session it hides progress, opens
     * checkout and tracks the add using the product's first price and quantityDefault.
     */
    public void requestStoreRefresh() {
        storage.setHasItemInCart(true);
        if (!TextUtils.isEmpty(storage.getCartSession())) {
            storage.setHasItemInCart(true);
            getView().hideProgress();
            showChild(checkoutPresenter, TransitionHelper.Direction.FORWARD);
            trackAddToBag(Integer.parseInt(selectedMasterProduct.id), selectedMasterProduct.prices.get(0).price, quantityDefault, selectedMasterProduct.productName);
        }
    }

    /**
     * Flags rewards as opened from checkout and stores the promotions before the bottom-nav
     * activity launches.
     */
    public void openRewards(List<PaydiantPromotion> promotions) {
        storage.setIsFromCheckoutToRewards(true);
        storage.setCheckoutRewardsList(promotions);
        BaseBottomNavActivity.launchFromBranchMywayReward(getView().getActivity());
    }

    public void handleAddItemError(BasicResponse basicResponse) {
        getView().hideProgress();
        getView().showError(basicResponse.title, basicResponse.messageBody);
        CartUtils.trackErrorResponse(analyticsManager, "product details", "product details", basicResponse);
    }

    /**
     * Activity results reach checkout only while it is the visible page; otherwise they are
     * dropped.
     */
    public void onActivityResultForward(int requestCode, int resultCode, Intent data) {
        if (getCurrentChild() instanceof CheckoutPresenter) {
            ((CheckoutPresenter) getCurrentChild()).forwardActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With a cart session the product is added at once; without one an order is started and the
     * add runs in its success handler.
     */
    public final void addDeeplinkProduct(FreshProductDetailsResponse response, String action) {
        if (CartUtils2.hasCartSession(storage)) {
            addProductToCart(response, null);
        } else {
            startOrderForDeeplink(response, action);
        }
    }

    /**
     * Refreshes the favorites content only while the favorites page is visible.
     */
    public void refreshFavorites() {
        if (getCurrentChild() instanceof FavoritesPresenter) {
            favoritePresenter.showContent();
        }
    }

    /**
     * Tracks a customize action with the selected offer's cta name (empty when null) and the
     * formatted PLU of productCode. It then continues as addDeeplinkProduct does, but through
     * addMasterProductToCart.
     */
    public final void customizeDeeplinkProduct(FreshProductDetailsResponse response, String action) {
        trackProductDetailsAction("item customized", ".sandwichCustomized",
                storage.getSelectedOfferCtaName() != null ? storage.getSelectedOfferCtaName() : "",
                AdobeAnalyticsValues.formatPlu(productCode));
        if (CartUtils2.hasCartSession(storage)) {
            getView().hideProgress();
            addMasterProductToCart(response);
        } else {
            startOrderForDeeplink(response, action);
        }
    }

    /**
     * The order screen activates the flow each time it starts; the flow routes (onStart) on the first start only, once
     * its activation has run: a page shown within it (onActivate) was activated by its transition and again by the
     * activation, which activates the pages already active (the menu loaded and bound twice). Back from a screen it
     * opened (the payment methods, the customizer), the page it showed stays: the screen's results and a guest's
     * resume run onStart again where they need to.
     */
    @Override
    public void onActivate() {
    }

    @Override
    public void activate() {
        super.activate();
        if (getCurrentChild() == null) {
            onStart();
        }
    }

    /**
     * Chooses the first page by a fixed order of checks: checkout required, order deeplink, combo
     * deeplink, bottom-menu category, product deeplink, order again, and finally the plain menu.
     * Only the first check that holds takes effect.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Read from resources again on each start, before any branch uses it.
        imageBaseUrl = getImageBaseUrl();
        if (getNavigator().isCheckoutRequired()) {
            checkoutPresenter.setAddressRequired(getNavigator().isAddressRequired());
            showChild(checkoutPresenter, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isOrderDeeplink()) {
            menuPresenter.setSignUpFlow(getNavigator().isSignUpFlow());
            menuPresenter.setPromotion(getNavigator().getAppliedAdobePromotion());
            menuPresenter.setSelectedPromotion(getNavigator().getSelectedPromotion());
            showChild(menuPresenter, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isComboDeeplink()) {
            // A combo deeplink gives product details the deeplink category id, the default
            // quantity and the address quantity text, and uses the deeplink message as the name.
            cartPresenter.setProduct(
                    getNavigator().getDeeplinkCategoryId(), getNavigator().getDefaultQuantity(),
                    getNavigator().getAddressQuantityText());
            cartPresenter.setProductName(getNavigator().getDeeplinkMessage());
            showChild(cartPresenter, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isOpenedFromBottomMenu()) {
            // A bottom-menu entry opens the navigator's category as selectCategory does. It also
            // uses the navigator's image base as tab key and sets the category id explicitly.
            selectedCategory = getNavigator().getDeeplinkCategory();
            categoryName = getNavigator().getDeeplinkCategory().getName();
            categoryId = getNavigator().getDeeplinkCategory().getId();
            productDetailsPresenter.setCategory(getNavigator().getDeeplinkCategory());
            productDetailsPresenter.setDeliverySelected(false);
            productDetailsPresenter.setAddMode(true);
            productDetailsPresenter.setTabKey(getNavigator().getImageBaseUrl());
            productDetailsPresenter.setCategoryId(getNavigator().getDeeplinkCategory().getId());
            showChild(productDetailsPresenter, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isDeeplinkRequested()) {
            handleDeeplink();
        } else if (getNavigator().isOrderAgainFlag()) {
            // Order again with neither a selected store nor a bestseller location asks for a
            // store; otherwise favorites load with the forward transition.
            String bestsellerLocation = CartUtils.getBestsellerLocationId(storage);
            if (storage.getStoreInfo() == null && bestsellerLocation == null) {
                getNavigator().requestStoreSelection();
            } else {
                setStoreOrLoad(false);
            }
        } else {
            // Records the child visible before the menu is shown, for use by the menu's
            // showProductDetail.
            currentPresenter = getCurrentChild();
            menuPresenter.setSignUpFlow(getNavigator().isSignUpFlow());
            menuPresenter.setPromotion(getNavigator().getAppliedAdobePromotion());
            menuPresenter.setSelectedPromotion(getNavigator().getSelectedPromotion());
            showChild(menuPresenter, TransitionHelper.Direction.NONE);
        }

    }

    /**
     * Creates a cart for the store (the last order's store for delivery) and continues with the
     * product in onDeeplinkOrderStarted.
     */
    public final void startOrderForDeeplink(FreshProductDetailsResponse productDetailsResponse, String action) {
        String storeId = storage.getFulfillmentType().equals("delivery") ? storage.getLastOrderStoreId() : storage.getStoreId();
        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, storeId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
            @Override
            public void onNext(OrderFreshCreateCartResponse response) {
                onDeeplinkOrderStarted(response, productDetailsResponse, action);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                onDeeplinkOrderError(response);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Menu deeplinks just show the menu. Otherwise, when the cart item count is ready, a non-empty
     * category id loads that category (creating a cart if needed) and an empty one shows the menu.
     * An exception in that branch, such as from a non-numeric id, is caught and falls through to
     * the product path.
     */
    public final void handleDeeplink() {

        deeplinkMessageId = com.gallavex.mobile.emea.tuki.R.string.deeplink_loading;
        if (getNavigator().isMenuDeeplink()) {
            showChild(menuPresenter, TransitionHelper.Direction.NONE);
        } else {
            try {
                if (getNavigator().isCartItemCountReady()) {
                    if (!getNavigator().getDeeplinkCategoryIdText().isEmpty()) {
                        startOrderThenLoadMenu(Integer.parseInt(getNavigator().getDeeplinkCategoryIdText()));
                    } else {
                        showChild(menuPresenter, TransitionHelper.Direction.NONE);
                    }
                    return;
                }
            } catch (Exception ignored) {
            }
            deeplinkAction = getNavigator().getDeeplinkActionName();
            deeplinkShowDetails = getNavigator().getDeeplinkActions().contains("details");

            // Message choice: customize with details gives the details text, customize alone the
            // customize text, add the add-to-bag text, and details the details text unless it is a
            // saved order item. Any other case keeps the generic loading text.
            if ("customize".equalsIgnoreCase(deeplinkAction)) {
                if (deeplinkShowDetails) {
                    deeplinkMessageId = com.gallavex.mobile.emea.tuki.R.string.deeplink_details;
                } else {
                    deeplinkMessageId = com.gallavex.mobile.emea.tuki.R.string.deeplink_customize;
                }
            } else if ("add".equalsIgnoreCase(deeplinkAction)) {
                deeplinkMessageId = com.gallavex.mobile.emea.tuki.R.string.deeplink_add_to_bag;
            } else if ("details".equalsIgnoreCase(deeplinkAction)
                    && !getNavigator().isSavedOrderItem()) {
                deeplinkMessageId = com.gallavex.mobile.emea.tuki.R.string.deeplink_details;
            }
            getView().showProgress();
            loadProductDetails(getNavigator().getDeeplinkProductId(), deeplinkAction,
                    deeplinkShowDetails);
        }
    }

    /**
     * Pauses the visible carousel or product list. Shows loaded favorites when a product was added
     * while favorites are visible. Hands the login result to the intro page when it is visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getCurrentChild() instanceof DrinksCarouselPresenter) {
            drinksPresenter.pause();
        } else if (getCurrentChild() instanceof ProductCartPresenter) {
            categoryPresenterCart.pause();
        }
        if (getCurrentChild() instanceof FavoritesPresenter && storage.getProductAdded()) {
            favoritePresenter.showLoadedFavorites();
        }
        if (getCurrentChild() instanceof BellaDexIntroPresenter) {
            bellaDexPresenter.handleLoginResult();
        }
    }

    /**
     * Saves the new cart id, then customize opens the master product and add sends the item; any
     * other action only saves the session.
     */
    public void onDeeplinkOrderStarted(OrderFreshCreateCartResponse response, FreshProductDetailsResponse productDetailsResponse, String action) {
        if (response != null) {
            storage.setCartSession(response.getCartId());
            if ("customize".equalsIgnoreCase(action)) {
                addMasterProductToCart(productDetailsResponse);
            } else if ("add".equalsIgnoreCase(action)) {
                addProductToCart(productDetailsResponse, null);
            }
        }
    }

    /**
     * Parses the deeplink category into categoryId. For any category other than drinks and sides,
     * it opens product details with the parsed deeplink quantity as the second setProduct value;
     * drinks and sides open their category list instead.
     */
    public final void showDeeplinkProductDetails() {
        categoryId = Integer.parseInt(getNavigator().getDeeplinkCategoryIdText());
        if (CartUtils.getMenuCategoryId(storage, "drinks").intValue() != categoryId && CartUtils.getMenuCategoryId(storage, "sides").intValue() != categoryId) {
            getView().hideProgress();
            cartPresenter.setProduct(categoryId, Integer.parseInt(getNavigator().getDeeplinkQuantity()), "");
            showChild(cartPresenter, TransitionHelper.Direction.FORWARD);
        } else {
            showCategoryItem(Integer.parseInt(getNavigator().getDeeplinkCategoryIdText()), getNavigator().getDeeplinkProductId(), false, null, null);
        }
    }

    public void onDeeplinkOrderError(BasicResponse response) {
        showError(response);
        CartUtils.trackErrorResponse(analyticsManager, "product details", "product details", response);
    }

    /**
     * Hides progress, then shows the response's title and body.
     */
    public final void showError(BasicResponse response) {
        getView().hideProgress();
        getView().showError(response.title, response.messageBody);
    }

    /**
     * Asks the navigator for a new list page for the category and wires its callbacks. Back closes
     * the whole order flow when a deeplink opened it, and otherwise goes back one page.
     */
    public final ProductCartPresenter createProductCartPresenter(LocationMenuCategoryDefinition definition) {
        categoryPresenterCart = getNavigator().newProductCartPresenter(definition);
        categoryPresenterCart.attachSupport(new ProductCartPresenter.CartView() {
            @Override
            public void goBack() {
                if (getNavigator().isDeeplinkRequested()) {
                    getNavigator().closeOrderFlow();
                } else {
                    getNavigator().goBack();
                }
            }

            @Override
            public void openBag() {
                // Refreshes checkout's cart before pushing it.
                checkoutPresenter.refreshCart();
                showChild(checkoutPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public String getCategoryName() {
                return categoryName;
            }

            @Override
            public String getStoreName() {
                return categoryTitle;
            }

            @Override
            public Object getActivity() {
                return getNavigator().getActivity();
            }
        });
        return categoryPresenterCart;
    }

    // Returns whether a navigation was pending and clears the flag.
    public final boolean consumeMarkedFlagOf() {
        boolean marked = pendingNavigate;
        pendingNavigate = false;
        return marked;
    }

    /**
     * Builds a new favorites page for the given items and details and wires its callbacks.
     * Deleting a favorite flags the menu as changed and reloads favorites without animation.
     */
    public final FavoritesPresenter createFavoritesPresenter(FreshFavoriteItem favoriteItem, FreshProductDetailsResponse response) {
        favoritePresenter = getNavigator().newFavoritesPresenter(favoriteItem, response);
        favoritePresenter.attachSupport(new FavoritesPresenter.FavoritesNavigator() {
            @Override
            public void onFavoriteDeleted() {
                if (menuPresenter != null) {
                    menuPresenter.setFavoritesChanged(true);
                }
                setStoreOrLoad(true);
            }

            // FavoritesPresenter.openBag calls it; FavoritesNavigator does not declare it yet
            public void openBagScreen() {
                checkoutPresenter.refreshCart();
                showChild(checkoutPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void openDashboardScreen() {
                getNavigator().goBack();
            }

            @Override
            public void showStoreMismatchDialog(FreshFavoriteItem.FavoriteItem item, String imageUrl, FavoritesPresenter presenter) {
                // Calls the navigator's editFavorite with an empty title.
                getNavigator().editFavorite("", item, imageUrl, presenter);
            }

            @Override
            public void refreshScreen() {
                showChild(menuPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public String getStoreIdForScreen() {
                return storage.getStoreId();
            }

            @Override
            public String getScreenNameForView() {
                return getNavigator().getFavoritesTitle();
            }

            @Override
            public void removeFavoriteItem(String message) {
                getNavigator().showStoreMessage(message);
            }

            @Override
            public void showMismatchDialog(FreshFavoriteItem.FavoriteItem item, String imageUrl, FavoritesPresenter presenter) {
                getNavigator().deleteFavorite(item, imageUrl, presenter);
            }

            @Override
            public Object getActivity() {
                return getNavigator().getActivity();
            }
        });
        return favoritePresenter;
    }


    public void closeFlow() {
        getNavigator().closeOrderFlow();
    }

    public void showCheckout() {
        showChild(checkoutPresenter, TransitionHelper.Direction.NONE);
    }

    public final List<LocationMenuCategoryDefinition> getMenuCategories() {
        return menuPresenter.getMenuCategories();
    }

    public String getDeeplinkAction() {
        return deeplinkAction;
    }

    public int getDeeplinkMessageId() {
        return deeplinkMessageId;
    }

    public void onFavoritesSessionExpired() {
        getView().showAlert(null, null);
    }

    /**
     * Reads the image base URL string resource through the navigator's activity, which is cast to
     * Context.
     */
    public final String getImageBaseUrl() {
        return ((Context) getNavigator().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.imageBaseUrl);
    }

    public String getLastSelected() {
        return lastSelected;
    }

    /**
     * Delegates to the menu page's store category.
     */
    public final int storeCategory() {
        return menuPresenter.getStoreCategory();
    }

    public void goBack() {
        getNavigator().goBack();
    }

    public void openDashboard() {
        BaseBottomNavActivity.returnToHome(getView().getActivity());
    }

    public final void addToCartPending() {
    }

    public void openGardeLio() {
        GardeLioActivity.start(getView().getActivity());
    }

    public void onAddItemSessionExpired() {
        getView().hideProgress();
    }

    public boolean isDeeplinkShowDetails() {
        return deeplinkShowDetails;
    }

    /**
     * Every failure path in loadCartSummary's handlers calls onCartSummary with null before any
     * more specific callback.
     */
    public interface CartSummaryListener {
        void onSessionInvalid();

        void onCartSummary(OrderFreshCartSummaryResponse response);

        void onCartError(BasicResponse response, String message);

        void onCartLoaded(OrderFreshCartSummaryResponse response, boolean refresh, boolean validate, boolean notifyChanges);
    }

    /**
     * Supplies progress and alert display, the loading state, the progress dialog and the activity
     * used for resources, permissions and launches.
     */
    public interface OrderView extends ErrorHandler {
        void hideProgress();

        void showNoResults();

        ProgressDialog getProgressDialog();

        Activity getActivity();

        void showAlert(String title, String message);

        void showProgress();

        void setLoading(boolean loading);
    }

    /**
     * Navigator used by this flow and its pages. It holds the entry state read in onStart and
     * handleDeeplink (deeplink ids, actions, quantities, flags), builds on-demand pages and opens
     * screens outside the flow.
     */
    public interface OrderScreen extends CompositeNode.SupportHost {
        void goBack();

        void showCategory(LocationMenuCategoryDefinition category);

        String getStoreName();

        void hideCategory();

        boolean isSavedOrderItem();

        boolean isMenuDeeplink();

        void showSubmitting();

        boolean isCheckoutRequired();

        void showPaymentSelection();

        int getSelectedIndex();

        void showPaymentTypes(String selectedMethod, ArrayList<PaymentType> paymentMethods, boolean newMethodEnable, String tipState);

        String getAddressQuantityText();

        String getDeeplinkQuantity();

        void editFavorite(String title, FreshFavoriteItem.FavoriteItem item, String imageUrl, FavoritesPresenter presenter);

        void showPromotionMessage(String message);

        void showSummary();

        boolean isOrderAgainFlag();

        void showRewardsMessage(String message, boolean success);

        FavoritesPresenter newFavoritesPresenter(FreshFavoriteItem favoriteItem, FreshProductDetailsResponse response);

        Set<String> getDeeplinkActions();

        String getFavoritesTitle();

        boolean hasPaymentMethods();

        ProductCustomizerPresenter newProductCustomizerPresenter(MasterProductGroupItem item, List<ModifierOptions> options,
                                                                 OrderFreshCartSummaryResponse.CartItem cartItem, Integer quantity, String mediaChannel);

        boolean isComboDeeplink();

        List<LocationMenuCategoryDefinition> getCategories();

        void showDeliveryTab(String text, boolean isPhone, String region);

        void showRedirect(String url, int selectedPaymentId);

        void showCheckoutMessage(String message);

        void showOrderConfirmation(String orderId);

        PaydiantPromotion getSelectedPromotion();

        int getDefaultQuantity();

        void showDialogMessage(String url);

        String getImageBaseUrl();

        ProductCartPresenter newProductCartPresenter(LocationMenuCategoryDefinition category);

        boolean isAddressRequired();

        void openPaymentSettings();

        int getSelectedQuantity(boolean quantity);

        void showFavorites();

        boolean isBrowserEnabled();

        void showBag();

        String getDeeplinkProductId();

        int getDeeplinkCategoryId();

        boolean isOrderDeeplink();

        void closeOrderFlow();

        boolean isSignUpFlow();

        boolean isDeeplinkRequested();

        void showSpinner();

        void openStoreFinderFromCheckout();

        LocationMenuCategoryDefinition getDeeplinkCategory();

        String getDeeplinkCategoryIdText();

        void showPaymentMessage(String message);

        void setPayButtonEnabled(boolean enabled);

        String getDeeplinkActionName();

        String getPaymentMethodName(PaymentMethod method);

        void showStoreMessage(String message);

        void deleteFavorite(FreshFavoriteItem.FavoriteItem item, String imageUrl, FavoritesPresenter presenter);

        void dismissLoader();

        void showPromotionDetails(PaydiantPromotion promotion, PromoDetailsPresenter.PendingOfferAction listener, String message);

        boolean isCartItemCountReady();

        void showPaymentInfo(String message);

        void hideCartSpinner();

        void clearPromoCode();

        String getEntryPoint();

        String getDeeplinkMessage();

        void addMasterProduct(MasterProductGroupItem item, String imageBaseUrl, int categoryId, String productName,
                              OrderCartItemDetailResponse.CartItemDetail cartItemDetail, String translatedName, String imagePath, int quantity);

        boolean isOpenedFromBottomMenu();

        void requestStoreSelection();

        void applyPromotion(PaydiantPromotion promotion, boolean selected, String message, boolean fromCheckout);

        AdobePromotion getAppliedAdobePromotion();
    }
}
