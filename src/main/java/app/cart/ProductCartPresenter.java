/*
 * Drives a product-picking screen backed by the order platform. On start it collects and sorts the
 * root category's nested categories, requests details for their master products, and hands the
 * in-stock categories to the list view. Adding goes through startOrderAndAdd, which opens a cart
 * session when none exists; addOrEditItem then adds a new item, updates the edited cart item, or
 * removes it and adds the new choice. Each cart call runs as an asynchronous interaction whose
 * callbacks update storage, the view and analytics. Region-mismatch errors go to
 * CartUtils.updateCartForFulfillment with the original arguments so the step can be redone.
 */
package app.cart;

import android.app.Activity;

import app.ui.ProgressDialog;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetAllProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Product;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import app.menu2.CategorySortOrderComparator;
import app.menu2.ProductSortOrderComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util.CartUtils;
import app.util.CartUtils2;

import app.mvp.BasePresenter;

/**
 * getView() serves the ProductListView passed to the base constructor, while getNavigator() is
 * used for the calls declared in CartView (goBack, openBag and the two name getters).
 */
public class ProductCartPresenter extends BasePresenter<ProductCartPresenter.ProductListView,ProductCartPresenter.CartView> {

    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public AnalyticsManager analyticsManager;
    /**
     * Root category whose nestedCategories fill the screen; its id is also the first value of
     * every ProductCategoryMapping built when adding.
     */
    public final LocationMenuCategoryDefinition category;
    /**
     * Stays null until onStart finds nested categories; after that it is sorted with
     * CategorySortOrderComparator.
     */
    public List<LocationMenuCategoryDefinition> categories;
    public Product selectedProduct;
    /**
     * Passed to showProducts as the selection when not editing; -1 is the default when no caller
     * sets it.
     */
    public int selectedIndex = -1;
    /**
     * Set by the caller before onStart. When true, onStart shows only the edited item's category
     * and addOrEditItem updates or replaces cartItem instead of adding.
     */
    public boolean editing;
    /**
     * The cart line being edited. Its productId is used to look up the category mapping, and
     * updateCartItem changes its quantity and options in place.
     */
    public CartItem cartItem;
    public Session session;
    /**
     * Kept as a field so the error callback in replaceCartItem can pass the exact request that
     * failed to the region retry.
     */
    public RemoveCartItemRequest removeRequest;


    /**
     * Only the list view reaches the base presenter; the rest are kept for the cart and analytics
     * calls below.
     */
    public ProductCartPresenter(ProductListView items, Storage storage, OrderPlatform orderPlatform, AzurePlatform azurePlatform,
                                AnalyticsManager analyticsManager, LocationMenuCategoryDefinition category, Session session) {
        super(items);
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.category = category;
        this.session = session;
    }

    /**
     * Returns the count held in storage, which addItemToCart raises locally after a drink add, not
     * a fresh server value.
     */
    public int getCartItemCount() {
        return storage.getCartItemsQuantity();
    }

    public Storage getStorageInstance() {
        return storage;
    }

    public boolean isFulfillmentReady() {
        return CartUtils2.hasItemInCart(storage);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A logged-in session clears any guest flag left in the shared UserManager before cart
        // calls are made.
        if(session.isLoggedIn() && UserManager.getInstance().isGuestUser()){
            UserManager.getInstance().setGuestUser(false);
        }

        if (category.nestedCategories != null) {
            categories = new ArrayList<>(category.nestedCategories.values());
            Collections.sort(categories, new CategorySortOrderComparator());
        }

        List<Integer> productIds;
        List<LocationMenuCategoryDefinition> subset = new ArrayList<>();
        int categoryId = -1;
        // Scans categories for the first one whose master products include the mapped master
        // product id. subset then holds at most one category. If no mapping or no match is found,
        // categoryId stays -1 and the request is made with an empty id list.
        if (editing) {
            ProductCategoryMapping mapping = storage.getProductCategoryMapping().get(cartItem.productId);
            for (LocationMenuCategoryDefinition category : categories) {
                for (LocationMenuMasterProductSummaryDefinition product : category.masterProducts) {
                    if (mapping != null && mapping.getMasterProductId() == product.id) {
                        categoryId = category.getId();
                        subset.add(category);
                        break;
                    }
                }
                // Stops the outer loop once the inner loop has recorded a match.
                if (categoryId != -1) {
                    break;
                }
            }
            productIds = sortedProductIds(subset);
        } else {
            productIds = sortedProductIds(categories);
        }
        getView().showAddingProgress();
        // Copied into a final local because categoryId is reassigned above, and the anonymous
        // callback can only capture effectively final variables.
        final int id = categoryId;
        new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productIds, storage.getFulfillmentType(), "1,2",azurePlatform) {
            @Override
            public void onNext(ProductDetailsResponse response) {
                // Flattens the response map into a list in the map's iteration order; the view
                // receives it unsorted.
                List<MasterProductDetailsResponse> productDetailsList = new ArrayList<>(response.masterProducts.values());
                // When editing, the found category id takes the selection slot of showProducts;
                // otherwise selectedIndex does.
                if(editing)
                    getView().showProducts(filterInStock(subset), productDetailsList, id, selectedProduct);
                else
                    getView().showProducts(filterInStock(categories), productDetailsList, selectedIndex, selectedProduct);

                getView().showCartBadge();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().showPlatformError(error);
                // The failure is shown to the user and also reported with the shared page and
                // section labels.
                CartUtils.trackErrorResponse(analyticsManager, "Continue Shopping", "product details", error);
            }

            @Override
            public void onSessionExpiredError() {
            }

        }.start();

        // Runs right after the request starts, not when it finishes, so hideProgress is called
        // before onNext or onPlatformError.
        onCartLoaded();
    }

    // Keeps only the categories that have at least one product in stock.
    public final List<LocationMenuCategoryDefinition> filterInStock(List<LocationMenuCategoryDefinition> categories) {
        // Keeps the input order, and drops any category whose masterProducts list is empty.
        List<LocationMenuCategoryDefinition> subset = new ArrayList<>();
        for (LocationMenuCategoryDefinition category : categories) {
            for (LocationMenuMasterProductSummaryDefinition product : category.masterProducts) {
                if (product.isInStock()) {
                    subset.add(category);
                    break;
                }
            }
        }
        return subset;
    }


    /**
     * Sorts each category's masterProducts in place, so the shared menu objects stay reordered,
     * and then flattens the ids category by category. For example, categories A with products [p3,
     * p1] and B with [p2] give A's ids in comparator order, followed by p2.
     */
    public final List<Integer> sortedProductIds(List<LocationMenuCategoryDefinition> categories) {
        List<Integer> productIds = new ArrayList<>();
        for (LocationMenuCategoryDefinition category : categories) {
            Collections.sort(category.masterProducts, new ProductSortOrderComparator());
            for (LocationMenuMasterProductSummaryDefinition masterProduct : category.masterProducts) {
                productIds.add(masterProduct.id);
            }
        }
        return productIds;
    }

    public void onCartLoaded() {
        getView().hideProgress();
    }

    /**
     * Wraps the drink's id and translated name in one CartOption with a fixed value of 1.0. The
     * drink must be non-null.
     */
    public final List<CartOption> buildCartOptions(DrinkData extraProduct) {
        List<CartOption> options = new ArrayList<>();
        options.add(new CartOption(extraProduct.getId(), extraProduct.getTranslatedName(), 1.0));
        return options;
    }

    /**
     * A null body means a new request: one is built from the drinks and stored with
     * setUpdateCartRequestBody. A non-null body, as from a retry, is sent as it is.
     */
    public void addItemToCart(int categoryId, String productLogicalGroup, double productPrice, DrinkData aDrink, DrinkData bDrink, int quantity, boolean isAddDrink, String productName, FreshOrderPickupCartBody body) {

        if (body == null) {
            body = new FreshOrderPickupCartBody();
            body.setClear(false);
            body.setPricingScheme(storage.getPricingScheme());
            body.setFulfillmentType(storage.getFulfillmentType());

            FreshItems freshItems = new FreshItems();
            List<CartItem> addItems = new ArrayList<>();
            // There are three shapes. With no aDrink and a non-empty bDrink product id, the line
            // uses bDrink's product id with bDrink as its option. With no aDrink and an empty
            // product id, it uses bDrink's own id with no options. With aDrink present, the line
            // uses aDrink with bDrink as the option. In every case bDrink must be non-null.
            if (aDrink == null) {
                if (!bDrink.getProductId().isEmpty()) {
                    addItems.add(new CartItem(bDrink.getProductId(), bDrink.getProductName(), quantity, bDrink.getTileImageUrl(), buildCartOptions(bDrink)));
                } else {
                    addItems.add(new CartItem(bDrink.getId(), bDrink.getTranslatedName(), quantity, bDrink.getTileImageUrl(), null));
                }
            } else {
                addItems.add(new CartItem(aDrink.getId(), aDrink.getTranslatedName(), quantity, aDrink.getTileImageUrl(), buildCartOptions(bDrink)));
            }
            freshItems.setAdd(addItems);
            body.setFreshItems(freshItems);
            storage.setUpdateCartRequestBody(body);
        }
        // The mapping records the root category id, the categoryId argument and the logical group,
        // so onStart can later find this item's category when it is edited.
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage, new ProductCategoryMapping(category.getId(), categoryId, productLogicalGroup)) {

            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);
                getView().showCartBadge();
                storage.setHasItemInCart(true);
                // For a drink add, the bag animation flag is set only when the stored count is
                // still zero. The count is then raised by quantity and capped at 99 (97 + 5 gives
                // 99), and the order activity restarts. Other adds close the screen.
                if (isAddDrink) {
                    if (storage.getCartItemsQuantity() == 0) {
                        storage.setShowBagAnimation(true);
                    }
                    int cartQuantity = storage.getCartItemsQuantity() + quantity;
                    storage.setCartItemsQuantity(Math.min(cartQuantity,99));
                    OrderActivity.restartOrder((Activity) getNavigator().getActivity());
                } else {
                    dismissView();
                }
                // productLogicalGroup must be numeric text, or parseInt throws a
                // NumberFormatException inside the success callback.
                trackItemAdded(Integer.parseInt(productLogicalGroup), productPrice, quantity, productName);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // A region mismatch bundles every argument of this call into UpdateCartData so the
                // add can be redone for the current fulfillment. Any other error is shown and
                // tracked.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(categoryId, productLogicalGroup, productPrice, aDrink, bDrink, quantity, isAddDrink, productName, (Activity) getNavigator().getActivity(),
                            storage, orderPlatform, azurePlatform, 27, presenter,
                            getView().getCartConfig()));
                } else {
                    getView().showError(error);
                    CartUtils.trackErrorResponse(analyticsManager, "Continue Shopping", "product details", error);
                }
            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }

    /**
     * Builds an update request around the edited cartItem, or reuses a stored body on retry.
     * Unlike addItemToCart, the new body sets only the fulfillment type and the items, with no
     * pricing scheme and no clear flag.
     */
    public void updateCartItem(DrinkData extraProduct, DrinkData bProduct, Integer quantity, FreshOrderPickupCartBody body) {
        FreshOrderPickupCartBody requestBody = new FreshOrderPickupCartBody();
        getView().resetView();
        if (body == null) {
            FreshItems freshItems = new FreshItems();
            List<CartItem> updateItems = new ArrayList<>();
            cartItem.setQuantity(quantity);
            // Options are replaced from bProduct except when there is no extra product and
            // bProduct has no product id, which matches the add case that sends no options. In
            // that case cartItem keeps its current options.
            if (!(extraProduct == null && bProduct.getProductId().isEmpty())) {
                cartItem.setOptions(buildCartOptions(bProduct));
            }
            updateItems.add(cartItem);
            freshItems.setUpdateItems(updateItems);
            requestBody.setFulfillmentType(storage.getFulfillmentType());
            requestBody.setFreshItems(freshItems);
            storage.setUpdateCartRequestBody(requestBody);
        } else {
            requestBody = body;
        }
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), requestBody) {

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                // Success only notifies the view; unlike addItemToCart, the response is not
                // written to storage here.
                getView().onCartUpdated();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(extraProduct, bProduct, quantity, 8, (Activity) getNavigator().getActivity(),
                            storage, orderPlatform, azurePlatform, presenter,
                            getView().getCartConfig()));
                } else {
                    getView().showError(error);
                    CartUtils.trackErrorResponse(analyticsManager, "Continue Shopping", "product details", error);
                }
            }

            @Override
            public void onSessionExpiredError() {
                // Session expiry shows the error view with a null response, while addItemToCart
                // and replaceCartItem leave this callback empty.
                getView().showError(null);
            }
        }.start();
    }

    /**
     * Replacing is done as remove-then-add. The add starts only after the removal succeeds, with
     * isAddDrink false so success closes the screen, and with a null body so a fresh add request
     * is built.
     */
    public void replaceCartItem(CartItem cartItem, int categoryId, String logicalGroup, double productPrice,
                                DrinkData aDrink, DrinkData bDrink, int quantity, Combo comboItem, String productName, RemoveCartItemRequest body) {
        removeRequest = new RemoveCartItemRequest();
        if (body == null) {
            // Deletes by the cart line's own id, not by its product id. Items is an inner class,
            // so it is created through the request instance.
            RemoveCartItemRequest.Items items = removeRequest.new Items();
            List<String> deleteItems = new ArrayList<>();
            deleteItems.add(cartItem.getId());
            items.setDeleteItems(deleteItems);
            removeRequest.setItems(items);
        } else {
            removeRequest = body;
        }
        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), removeRequest) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                // The cart returned after removal is saved before the add, so storage reflects the
                // removal even if the add then fails.
                CartUtils.saveCartResponse(storage, response);
                addItemToCart(categoryId, logicalGroup, productPrice, aDrink, bDrink, quantity, false, productName, null);
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(cartItem, categoryId, logicalGroup, productPrice, aDrink, bDrink, quantity, comboItem,
                            productName, removeRequest, (Activity) getNavigator().getActivity(), storage,
                            orderPlatform, azurePlatform, 56, presenter,
                            getView().getCartConfig()));
                } else {
                    getView().showError(error);
                    CartUtils.trackErrorResponse(analyticsManager, "Continue Shopping", "product details", error);
                }
            }
        }.start();
    }

    /**
     * Derives the group, category id and price from aDrink when present, otherwise from bDrink.
     * For example, with aDrink null, bDrink productId "" and id "12", the group is "12" and
     * categoryId is bDrink's master product id parsed as an int. The product name always comes
     * from bDrink.
     */
    public final void addOrEditItem(DrinkData aDrink, DrinkData bDrink, int quantity, Combo comboItem, boolean isEditing) {
        String productLogicalGroup;
        int categoryId;
        double productPrice;

        if (aDrink == null) {
            productLogicalGroup = bDrink.getProductId().isEmpty() ? bDrink.getId() : bDrink.getProductId();
            categoryId = Integer.parseInt(bDrink.getMasterProductId());
            productPrice = bDrink.getPrice();
        } else {
            categoryId = Integer.parseInt(aDrink.getMasterProductId());
            productLogicalGroup = aDrink.getId();
            productPrice = aDrink.getPrice();
        }
        String productName = bDrink.getTranslatedName();

        // The isEditing argument goes into the isAddDrink slot of addItemToCart, so it picks what
        // happens after a successful add; the editing field decides the branch.
        if (!editing)
            addItemToCart(categoryId, productLogicalGroup, productPrice, aDrink, bDrink, quantity, isEditing, productName, null);
        else {
            // If the chosen group equals the edited line's product, only quantity and options
            // change. Otherwise the line is removed and the new product is added.
            if (productLogicalGroup.contentEquals(cartItem.productId)) {
                updateCartItem(aDrink, bDrink, quantity, null);
            } else {
                replaceCartItem(cartItem, categoryId, productLogicalGroup, productPrice, aDrink,
                        bDrink, quantity, comboItem, productName, null);
            }
        }
    }

    public void startOrderAndAdd(DrinkData aDrink, DrinkData bDrink, Integer quantity, Combo comboItem, boolean isAddDrink) {
        getView().resetView();
        // Delivery orders start against the nearest location, and other fulfillment types use the
        // selected store. The id is only used when a cart has to be created.
        String locationId = storage.getFulfillmentType().equals("delivery") ? storage.getNearestLocationId() : storage.getStoreId();
        if (CartUtils2.hasCartSession(storage)) {
            addOrEditItem(aDrink, bDrink, quantity, comboItem, isAddDrink);
        } else {
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    // The new cart id must be stored before addOrEditItem, because every later
                    // interaction reads the cart session from storage.
                    storage.setCartSession(response.getCartId());
                    addOrEditItem(aDrink, bDrink, quantity, comboItem, isAddDrink);
                }

                @Override
                public void onSessionExpiredError() {
                    getView().showError(null);
                }


                @Override
                public void onPlatformError(BasicResponse error) {
                    getView().showError(error);
                    CartUtils.trackErrorResponse(analyticsManager, "Continue Shopping", "product details", error);
                }
            }.start();
        }
    }

    public void openBag() {
        getNavigator().openBag();
    }

    /**
     * Called after a successful non-drink add to leave the screen.
     */
    public void dismissView() {
        getNavigator().goBack();
    }

    public void showProgress() {
        getView().showProgress();
    }

    /**
     * Builds the product string: lowercase name with commas turned into "/", then ";" and the id,
     * the quantity (0 shown as 1), and the line total to two decimals. For example, "Cola, Large",
     * id 42, quantity 2 and price 1.5 give "cola/
     * large;42;2;3.00;event20=3.00|event21=2;eVar23=Product details". Locale.US keeps the decimal
     * point as ".".
     */
    public void trackItemAdded(Integer itemUUID, Double itemPrice, int itemQty, String itemName) {
        Double adobeItemPrice = itemQty * itemPrice;
        String adobeProductString = String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", itemName.contains(",") ? itemName.replace(",", "/").toLowerCase() + ";" + itemUUID : itemName.toLowerCase() + ";" + itemUUID
                , itemQty == 0 ? 1 : itemQty, adobeItemPrice, adobeItemPrice, itemQty == 0 ? 1 : itemQty, "Product details");
        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("054").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("item added to bag")
                .setActionCTAName("add to bag").setActionCTAPageName("menu:drinks")
                .addAnalyticsDataPoint("fwhtrk.orderSourceType", "Regular")
                .addAdobeEvent(".itemAddedtoBag")
                .addAnalyticsDataPoint("fwhtrk.cartID", getStorageInstance().getCartSession())
                .addProduct(adobeProductString)
                .addProductEvent("scAdd,event20,event21"), 1);

        // A second, separate event carries the unit price and the raw quantity, where the first
        // one carries the line total.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsProductsEvent("Add To Cart", "Promo", itemUUID + "", itemQty, itemPrice, "")

                , 6);

    }

    /**
     * Same event as trackContinueShopping except for the call-to-action name.
     */
    public void trackGoToCheckout() {
        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("065").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("go to checkout").setActionCTAPageName("Continue Shopping")
                .setTrackingLabel("Continue Shopping")
                .addPageName("Continue Shopping")
                .addSection("product details"), 1);
    }

    public void trackContinueShopping() {
        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("065").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("add something else").setActionCTAPageName("Continue Shopping")
                .setTrackingLabel("Continue Shopping")
                .addPageName("Continue Shopping")
                .addSection("product details"), 1);
    }

    /**
     * A non-empty store name from the navigator takes priority; a null or empty one falls back to
     * the root category's name.
     */
    public String getCategoryTitle() {
        if (getNavigator().getStoreName() != null && !getNavigator().getStoreName().isEmpty()) {
            return getNavigator().getStoreName();
        }
        return this.category.getName();
    }

    public String getViewCategoryTitle() {
        return getNavigator().getCategoryName();
    }

    public OrderFreshCartSummaryResponse.CartItem getCartItem() {
        return cartItem;
    }


    /**
     * Screen callbacks used by the presenter. The int passed to showProducts is either a list
     * index or a category id, depending on editing.
     */
    public interface ProductListView extends PresenterView {

        void resetView();

        void showCartBadge();

        void showError(BasicResponse error);

        void showProducts(List<LocationMenuCategoryDefinition> categories, List<MasterProductDetailsResponse> products, int selectedIndex, Product product);

        void showPlatformError(BasicResponse error);

        void onCartUpdated();

        void hideProgress();

        void showAddingProgress();

        void showProgress();

        /**
         * Passed into every UpdateCartData so the region retry can use the screen's dialog.
         */
        ProgressDialog getCartConfig();
    }

    /**
     * Navigation and title source reached through getNavigator().
     */
    public interface CartView extends BaseView {

        void goBack();

        void openBag();

        String getStoreName();

        String getCategoryName();

    }

}
