/*
 * Loads and shows a store's menu through a chain of asynchronous interactions. onStart or refresh
 * calls checkMenuAccess. With no store it fetches the national menu. With a store it runs
 * loadMenu, then loadBestsellers, then loadFavorites, then showMenu, and each step starts the next
 * from its callback. The best-seller and favorites steps turn failures into an empty list or null
 * so the chain still reaches showMenu, while a failed store menu stops it. The loaded lists, the
 * pending category and several flags live in fields that later picks read. The cart session, item
 * count and store id are read from and written to Storage, which the presenter shares with the
 * rest of the order flow.
 */
package app.menu2;

import android.content.Context;
import android.os.Bundle;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.NationalMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContent;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot.SignUpContentSpot;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetBestsellerInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFavoritesItemsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetNationalMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.injection.ConfirmCallback;
import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

/**
 * Presenter of the store menu: loads the selected store's menu, its best sellers and the user's
 * favorites, shows them, opens a category or product when one is picked, and adds favorites to
 * the bag. Its view is the menu screen; its navigator is the flow hosting the menu.
 */
public class StoreMenuPresenter extends BasePresenter<StoreMenuPresenter.StoreMenuFragmentView, StoreMenuPresenter.StoreMenuActivityView> {

    /**
     * Set once through the constructor. Storage is where every method reads the store id, cart
     * session, fulfillment type, pricing scheme and item count.
     */
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final LocationPlatform locationPlatform;
    public final Session session;
    public final DarPlatform darPlatform;
    public final SnaplogicPlatform snaplogicPlatform;

    /**
     * The store's menu categories, in display order, as last loaded.
     */
    public List<LocationMenuCategoryDefinition> categories = new ArrayList<>();
    /**
     * Replaced by showMenu with the in-stock best sellers; it is empty when best sellers are off,
     * the category is missing or the fetch failed.
     */
    public List<LocationMenuMasterProductSummaryDefinition> bestSellers = new ArrayList<>();
    /**
     * Set by showMenu; it stays null for a guest or when the favorites request fails.
     */
    public FreshFavoriteItem favorites;
    /**
     * The store the menu was loaded for; a category is opened for it.
     */
    public String storeCode;
    /**
     * A category asked for before the menu was loaded; it is selected once the menu shows.
     */
    public LocationMenuCategoryDefinition pendingCategory;
    /**
     * Only read and written through isCategorySelectionEnabled and setCategorySelectionEnabled.
     */
    public boolean categorySelectionEnabled = false;
    /**
     * Gates applySelectedOffer. That method clears it before any cart call, so one setting sends
     * the offer at most once.
     */
    public boolean signUpFlow = false;
    /**
     * Written only through setFavoritesChanged.
     */
    public boolean favoritesChanged = false;
    /**
     * Set when a voucher becomes the promotion and cleared only when AddOffersInteraction
     * succeeds, so it stays true after a failed or expired offer request.
     */
    public boolean promoPending = false;
    /**
     * Set by dismissSodiumWarning; isSodiumWarningShown ORs it with the view's own visibility.
     */
    public boolean sodiumWarningShown = false;
    /**
     * Lets startMenuTracking start the MENU page timer only once until stopMenuTracking or
     * trackMenuOverview clears the flag.
     */
    public boolean menuTracking = false;
    /**
     * Written only through setSelectedProductName.
     */
    public String selectedProductName;
    /**
     * Set from a voucher in applyVoucherOffer; nothing in this class sends it to the cart.
     */
    public AdobePromotion promotion;
    /**
     * The offer applyPaydiantOffer posts, and the one applySelectedOffer sends after a shop-promo
     * store pick.
     */
    public PaydiantPromotion selectedPromotion;

    /**
     * The menu screen goes to BasePresenter. The flow is reached later through getNavigator and is
     * not passed in here.
     */
    public StoreMenuPresenter(StoreMenuFragmentView view, Storage storage, OrderPlatform orderPlatform, AzurePlatform azurePlatform,
                              AnalyticsManager analyticsManager, LocationPlatform locationPlatform, Session session,
                              DarPlatform darPlatform, SnaplogicPlatform snaplogicPlatform) {
        super(view);
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.locationPlatform = locationPlatform;
        this.session = session;
        this.darPlatform = darPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
    }

    /**
     * The menu screen.
     */
    public interface StoreMenuFragmentView extends ErrorView {
        /**
         * Read by isSodiumWarningShown, so a warning already on screen counts as shown.
         */
        boolean isSodiumWarningVisible();

        /**
         * findStoresForItem calls this with the carousel flag and position it also tracks.
         */
        void showFavoriteDetails(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse freshProductDetailsResponse, Integer categoryId, int menuFlag, int menuPos);

        void setFavoritesVisible(boolean shown);

        void setSectionTitle(String name);

        void showMenuGroups(List<ProductGroup> groupDefinitions, String categoryId);

        void showBagAnimation();

        boolean isBestsellerMode();

        ProgressDialog getRequestConfig();

        int getSelectedTab();

        boolean isFavoritesTab();

        void refreshMenuBag();

        void setBagVisible(boolean shown);

        /**
         * loadNationalMenu calls this with an empty best-seller list and null favorites, and
         * showMenu calls it with the loaded ones. Both pass "menu" and the best-seller category id
         * from storage.
         */
        void showFavoriteCategories(List<LocationMenuMasterProductSummaryDefinition> bestSellers, List<LocationMenuCategoryDefinition> menuCategories, String bestSellerShown, FreshFavoriteItem favorites, String categoryId);

        void showSignUpContent(boolean showContent, SignUpContent signUpdata);

        void showEmptyMenu();

        /**
         * Receives the BasicResponse of whichever interaction failed: cart start, national menu,
         * store menu, add item or add offer.
         */
        void showPlatformError(BasicResponse freshCacheServiceErrorResponse);

        void showFavoriteWarning(FreshFavoriteItem.FavoriteItem item, ConfirmCallback callback);

        void hideMenuLoading();

        /**
         * addFavoriteItem calls this for an out-of-stock favorite with the flags false, true,
         * false. showFavoriteProduct passes its caller's flags through.
         */
        void showFavoriteAdd(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse freshProductDetailsResponse, Integer categoryId, Integer selectedCategoryId, boolean isFreshKidCategories, boolean outofStockComboItem, Boolean isInStock);

        void clearMenu();

        void clearBestsellers();

        void hideMenu();

        /**
         * Is true from onStart and showBagIcon when no store is stored, and true again before the
         * national menu loads. showMenu and a successful add set it to false.
         */
        void setCartEmpty(boolean isEmpty);

        void hideMenuProgress();

        void showErrorMessage(String message);

        void showMenuProgress();

        void setMenuVisible(boolean isProductssLoading);

        void showPromoMessage(String message);

        void showSodiumDialog(ConfirmCallback callback);

        void showWarningBanner(String message);

        void showToast(String sodiumMsg);

        void showDisclaimerDialog(ConfirmCallback callback);
    }

    /**
     * The flow hosting the menu: it opens categories, products, the bag and checkout.
     */
    public interface StoreMenuActivityView extends BasePresenter.BaseView {
        void showCategoryItems(List<LocationMenuCategoryDefinition> rootCategories);

        void showProductDetail();

        void showDeliveryTab(String text, boolean isPhone, String region);

        void showMenuCategories(List<LocationMenuCategoryDefinition> rootCategories);

        /**
         * showProduct uses this to open a product by its category id, product id and translated
         * name.
         */
        void updateProductQuantity(int categoryId, int productId, String productName);

        void showCategoryDetail(LocationMenuCategoryDefinition category);

        void hideCategoryDetail();

        String getImageBaseUrl();

        /**
         * The second argument gets storeCode, the store the categories were loaded for.
         */
        void showCategoryMenu(LocationMenuCategoryDefinition category, String imageUrl, List<LocationMenuCategoryDefinition> rootCategories);

        void goBack();

        List<ProductGroup> getProductGroups();

        boolean isMenuSelectionShown();

        /**
         * Called at the end of showMenu, after the screen has the lists.
         */
        void onMenuShown();

        void setProductGroups(List<ProductGroup> groups);

        void openCheckout();

        void showFavorites();

        void showBag();

        void closeOrderFlow();

        void showSpinner();

        void showStoreMessage(String message);

        int getMenuCount(boolean quantity);
    }

    /**
     * Order matters: the cart state is drawn first, then the menu load starts, then any pending
     * offer runs. The offer does not wait for the menu because both run asynchronously.
     */
    @Override
    public void onStart() {
        super.onStart();
        getView().setCartEmpty(storage.getStoreId() == null);
        checkMenuAccess();
        applySelectedOffer();
    }

    /**
     * The deal the member picked this store for (the shop promo flow) goes to the bag once: into
     * the open cart, else into a cart started at the store for it.
     */
    public void applySelectedOffer() {
        // All three must hold: the shop-promo flow is on, an offer was picked, and a store is
        // selected.
        if (!signUpFlow || selectedPromotion == null || storage.getStoreId() == null) {
            return;
        }
        // Cleared before the cart calls, so a later onStart does not apply the offer again even if
        // this attempt fails.
        signUpFlow = false;
        // With an open cart the offer is posted at once, with no new cart.
        if (CartUtils2.hasCartSession(storage)) {
            applyPaydiantOffer(selectedPromotion);
            return;
        }
        // Starts a cart for the stored store, pricing scheme and fulfillment type. The new cart id
        // must be saved before applyPaydiantOffer, which reads the cart session from storage.
        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
            @Override
            public void onNext(OrderFreshCreateCartResponse response) {
                storage.setCartSession(response.getCartId());
                applyPaydiantOffer(selectedPromotion);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().showPlatformError(error);
            }

            // An expired session is ignored here, and since signUpFlow is already false the offer
            // is not retried.
            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Loads the menu when a store is selected; without one, the country's national menu.
     */
    public void checkMenuAccess() {
        // Without a store there is no cart to show, so the bag is marked empty before the national
        // menu loads.
        if (storage.getStoreId() == null) {
            getView().setCartEmpty(true);
            loadNationalMenu();
            return;
        }
        loadMenu();
    }

    /**
     * The country's menu with no store chosen: its categories, without best sellers or favorites.
     */
    public void loadNationalMenu() {
        // The bearer token is the session token for a signed-in user and the guest token
        // otherwise. Country code and language tag come from LocaleUtils.
        new GetNationalMenuInteraction(this, orderPlatform, azurePlatform, LocaleUtils.getCountryCode(),
                "Bearer " + (session.isLoggedIn() ? session.getSessionToken() : session.getGuestToken()), LocaleUtils.resolveLanguageTag(storage)) {
            @Override
            public void onNext(NationalMenuResponse response) {
                // Null categories become an empty list, so getStoreCategory and the lookups over
                // categories see an empty menu instead of null.
                categories = response.categories != null ? response.categories : new ArrayList<>();
                // The national categories are kept in response order; only loadMenu sorts.
                // storeCode is not set on this path.
                getView().showFavoriteCategories(new ArrayList<>(), categories, "menu", null, CartUtils.getBestsellerCategoryId(storage));
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideMenuLoading();
                getView().showPlatformError(error);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideMenuLoading();
            }
        }.start();
    }

    public void refresh() {
        checkMenuAccess();
    }

    /**
     * Fetches the selected store's complete menu, then its best sellers and favorites.
     */
    public void loadMenu() {
        // The menu is hidden while the request runs; the page timer starts only if it is not
        // already running.
        getView().setMenuVisible(false);
        startMenuTracking();
        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {
            @Override
            public void onNext(CompleteMenuResponse response) {
                // The response holds categories in a map, so its values are copied into a list and
                // sorted with CategorySortOrderComparator to get display order.
                List<LocationMenuCategoryDefinition> loaded = new ArrayList<>();
                if (response != null && response.categories != null) {
                    loaded.addAll(response.categories.values());
                }
                Collections.sort(loaded, new CategorySortOrderComparator());
                // Replaced only on success, so a failed load keeps the previous store's
                // categories.
                categories = loaded;
                // Records which store these categories belong to, because proceedWithCategory
                // passes storeCode to the flow.
                storeCode = storage.getStoreId();
                // The chain moves on only from success. The error callbacks hide the loading and
                // stop, so the menu is not shown.
                loadBestsellers();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideMenuLoading();
                getView().showPlatformError(error);
                CartUtils.trackErrorResponse(analyticsManager, "menu", "menu", error);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideMenuLoading();
            }
        }.start();
    }

    /**
     * Fetches the best-seller category of the store, when best sellers are on; the in-stock ones
     * are kept in their sort order.
     */
    public void loadBestsellers() {
        // The bestseller category id comes from storage. With the flag off or an empty id, no
        // request is made and favorites load with an empty list.
        String bestsellerCategoryId = CartUtils.getBestsellerCategoryId(storage);
        if (!LaunchDarklyFlags.isBestSellersEnabled() || StringUtils.isNullOrEmpty(bestsellerCategoryId)) {
            loadFavorites(new ArrayList<>());
            return;
        }
        new GetBestsellerInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType(), bestsellerCategoryId) {
            @Override
            public void onNext(CompleteMenuResponse response) {
                List<LocationMenuMasterProductSummaryDefinition> products = new ArrayList<>();
                // The best-seller category is looked up by the same id in the response map; a
                // missing map or key leaves the list empty.
                LocationMenuCategoryDefinition category = response != null && response.categories != null
                        ? response.categories.get(bestsellerCategoryId) : null;
                if (category != null && category.masterProducts != null) {
                    for (LocationMenuMasterProductSummaryDefinition product : category.masterProducts) {
                        // Null and out-of-stock products are dropped before sorting. For example,
                        // [A in stock, B out of stock, null] keeps only [A].
                        if (product != null && product.isInStock()) {
                            products.add(product);
                        }
                    }
                    Collections.sort(products, new ProductSortOrderComparator());
                }
                loadFavorites(products);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // A best-seller failure must not block the menu, so favorites still load with no
                // best sellers.
                loadFavorites(new ArrayList<>());
            }

            @Override
            public void onSessionExpiredError() {
                loadFavorites(new ArrayList<>());
            }
        }.start();
    }

    /**
     * A signed-in user's favorites for the store; a guest has none.
     */
    public void loadFavorites(List<LocationMenuMasterProductSummaryDefinition> bestSellerList) {
        // A guest gets the menu at once with null favorites and no request.
        if (!session.isLoggedIn()) {
            showMenu(bestSellerList, null);
            return;
        }
        new GetFavoritesItemsInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), LocaleUtils.resolveLanguageTag(storage), storage.getFulfillmentType()) {
            @Override
            public void onNext(FreshFavoriteItem response) {
                showMenu(bestSellerList, response);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // A failed favorites request still shows the menu, just without favorites.
                showMenu(bestSellerList, null);
            }

            @Override
            public void onSessionExpiredError() {
                showMenu(bestSellerList, null);
            }
        }.start();
    }

    /**
     * The last step of the store chain. It keeps the lists that later picks read, draws them, and
     * tells the flow the menu is up.
     */
    public void showMenu(List<LocationMenuMasterProductSummaryDefinition> bestSellerList, FreshFavoriteItem favoriteItems) {
        this.bestSellers = bestSellerList;
        this.favorites = favoriteItems;
        getView().showFavoriteCategories(bestSellerList, categories, "menu", favoriteItems, CartUtils.getBestsellerCategoryId(storage));
        // Once a store menu shows, the bag is drawn as non-empty whatever the real count is.
        getView().setCartEmpty(false);
        getNavigator().onMenuShown();
        // Ends the MENU timer that startMenuTracking started. menuTracking itself is left as it
        // was.
        PageLoadTracker.getInstance().finishTimer(ScreenName.MENU);
    }

    /**
     * The flow learns the categories the menu now shows.
     */
    public void showCategoryList(List<LocationMenuCategoryDefinition> menuCategories) {
        getNavigator().showMenuCategories(menuCategories);
    }

    /**
     * A store whose menu has no category shows the empty menu.
     */
    public void showCategoryError(List<LocationMenuCategoryDefinition> menuCategories) {
        if (menuCategories == null || menuCategories.isEmpty()) {
            getView().showEmptyMenu();
        }
    }

    /**
     * Opens the category after checking that the store still takes orders; with no store chosen,
     * the store finder opens for it.
     */
    public void selectCategory(LocationMenuCategoryDefinition category) {
        // A null pick is ignored.
        if (category == null) {
            return;
        }
        // Without a store the category is kept as pending, so getStoreCategory returns its id, and
        // the flow shows its detail.
        if (storage.getStoreId() == null) {
            pendingCategory = category;
            getNavigator().showCategoryDetail(category);
            return;
        }
        // The id is cut at its first hyphen, so "1234-5" becomes "1234", and an id without a
        // hyphen is passed whole. The three nulls and the category go to StoreLookupForCategory as
        // given.
        getView().clearMenu();
        new StoreLookupForCategory(this, this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, null, category).start();
    }

    /**
     * A linear search by id that opens the first match. No match does nothing, and categories with
     * a null id are skipped before the int comparison.
     */
    public void selectCategoryById(int categoryId) {
        for (LocationMenuCategoryDefinition category : categories) {
            if (category.getId() != null && category.getId() == categoryId) {
                selectCategory(category);
                return;
            }
        }
    }

    /**
     * Opens the category once the user has accepted the store's disclaimer.
     */
    public void proceedWithCategory(LocationMenuCategoryDefinition category) {
        // storeCode, not the current storage id, goes to the flow; the two agree after a
        // successful loadMenu for the stored store.
        getNavigator().showCategoryMenu(category, storeCode, categories);
        logCategorySelected(category);
    }

    /**
     * Clears the pending category, so getStoreCategory falls back to the first loaded category
     * afterwards.
     */
    public void logCategorySelected(LocationMenuCategoryDefinition category) {
        pendingCategory = null;
        // The raw name is stored for later analytics. The tracked CTA name is cleaned by
        // StringUtils.cleanForFrenchCanada and lowercased.
        storage.setSubCategoryNameForAnalytics(category.getName());
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(StringUtils.cleanForFrenchCanada(category.getName()).toLowerCase())
                .setActionCTAPageName("menu:overview")
                .setTrackingLabel("menu category")
                .addPageName("menu:overview")
                .addSection("menu"), 1);
    }

    /**
     * Opens the product a best seller or deep link points to.
     */
    public void showProduct(LocationMenuMasterProductSummaryDefinition product, Integer categoryId) {
        // categoryId is unboxed to an int for the flow, so callers must pass a non-null id.
        getNavigator().updateProductQuantity(categoryId, product.id, product.getTranslatedName());
    }

    /**
     * A best seller was picked: its product opens in its category.
     */
    public void addProductToBag(LocationMenuMasterProductSummaryDefinition product, Integer categoryId) {
        // The best-seller origin is stored before the product opens, so code that reads this
        // storage flag later can tell where the product was opened from.
        storage.isBestSellerClicked(true);
        showProduct(product, categoryId);
    }

    /**
     * Returns the field itself, so later loads replace what callers hold only if they read it
     * again.
     */
    public List<LocationMenuCategoryDefinition> getMenuCategories() {
        return categories;
    }

    /**
     * The category the flow opens the menu on: the pending one, else the first.
     */
    public int getStoreCategory() {
        // The pending category wins. Otherwise the first category's id is used, and -1 means the
        // list is empty or its first id is null. For example, categories [7, 3] with none pending
        // give 7.
        if (pendingCategory != null && pendingCategory.getId() != null) {
            return pendingCategory.getId();
        }
        return categories.isEmpty() || categories.get(0).getId() == null ? -1 : categories.get(0).getId();
    }

    //region favorites

    /**
     * Adds an available favorite to the bag after checking the store.
     */
    public void addFavoriteItem(FreshFavoriteItem.FavoriteItem item, Integer categoryId, FreshProductDetailsResponse productDetails, boolean outOfStock) {
        // An out-of-stock favorite skips the store lookup. The screen's add view opens with the
        // resolved category and the flags false, true, false.
        if (outOfStock) {
            getView().showFavoriteAdd(item, productDetails, categoryId, getCategoryIdForFavorite(item, categoryId), false, true, false);
            return;
        }
        getView().clearMenu();
        // A quantity of 1 is sent, and the store id is cut at its first hyphen as in
        // selectCategory. This path needs a stored store id.
        new FavoriteStoreLookup(this, this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, null, item, 1, productDetails, false).start();
    }

    /**
     * Looks the store up before a favorite picked from the carousel is added.
     */
    public void findStoresForItem(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse productDetails, Integer categoryId, int menuFlag, int menuPosition) {
        // The position is "flag|position"; menuFlag 2 and position 0 give "2|0".
        trackFavoriteClick(menuFlag + "|" + menuPosition, item.item.productName);
        getView().showFavoriteDetails(item, productDetails, categoryId, menuFlag, menuPosition);
    }

    /**
     * Posts the favorite, with its saved portions, to the bag.
     */
    public void addFavoriteToBag(FreshFavoriteItem.FavoriteItem item, Integer quantity, FreshProductDetailsResponse productDetails, boolean fromDefault) {
        // Each saved portion becomes a CartOption with its id, name and portion. Null options give
        // an empty list and the item goes in plain.
        List<CartOption> options = new ArrayList<>();
        if (item.item.options != null) {
            for (FreshFavoriteItem.Item.PortionData portion : item.item.options) {
                CartOption option = new CartOption();
                option.setOptionId(portion.getOptionId());
                option.setOptionName(portion.getOptionName());
                option.setPortion(portion.getPortion());
                options.add(option);
            }
        }
        // The line carries the favorite's product id, name and the requested quantity, with null
        // in the fourth slot and the copied options.
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(item.item.productId, item.item.productName, quantity, null, options);
        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
        cartItems.add(cartItem);
        FreshItems freshItems = new FreshItems();
        freshItems.setAdd(cartItems);
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setClear(Boolean.FALSE);
        // Pricing scheme and fulfillment type are read from storage, the same values
        // applySelectedOffer starts a cart with.
        body.setPricingScheme(storage.getPricingScheme());
        body.setFulfillmentType(storage.getFulfillmentType());
        body.setFreshItems(freshItems);
        // This sends price 0, category -1 and master product 0, and fromDefault goes in as
        // ingredientsMissing. The saved portions and the CartOption copies are both passed.
        addItemToOrder(item.item.productId, 0, quantity, item.item.options, body, null, -1, 0, item.item.productName, item.favoriteId, fromDefault, options);
    }

    /**
     * Posts the body to the open cart and counts the items in the bag.
     */
    public void addItemToOrder(String productId, double price, Integer quantity, List<FreshFavoriteItem.Item.PortionData> portions,
                               FreshOrderPickupCartBody body, OrderFreshCartSummaryResponse.Combo combo, int categoryId,
                               int masterProductId, String productName, String favoriteId, boolean ingredientsMissing, List<CartOption> options) {
        // Without a cart session nothing is posted; the menu progress hides and a generic error
        // text is shown.
        if (!CartUtils2.hasCartSession(storage)) {
            getView().hideMenu();
            // The flow's activity is cast to a Context to read the string resource.
            getView().showErrorMessage(((Context) getNavigator().getActivity()).getString(R.string.platform_default_message_unexpected_error_title));
            return;
        }
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage,
                new ProductCategoryMapping(masterProductId, categoryId, productId, productName)) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse response) {
                getView().hideMenu();
                // Only an add into a bag counted as empty sets the bag animation flag.
                if (storage.getCartItemsQuantity() == 0) {
                    storage.setShowBagAnimation(true);
                }
                // The stored count is capped at 99; for example, 97 plus 5 stores 99.
                storage.setCartItemsQuantity(Math.min(storage.getCartItemsQuantity() + quantity, 99));
                storage.setProductAdded(true);
                getView().setCartEmpty(false);
                // A successful add is tracked as the "add to bag" action on the "menu" page.
                trackFavoriteEvent("menu", "add to bag");
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideMenu();
                getView().showPlatformError(error);
                CartUtils.trackErrorResponse(analyticsManager, "menu", "menu", error);
            }

            @Override
            public void onSessionExpiredError() {
                // An expired session only hides the progress; the count is not changed.
                getView().hideMenu();
            }
        }.start();
    }

    /**
     * A favorite that cannot be added as saved: the flow shows its product instead.
     */
    public void showMessage(String productId) {
        getNavigator().showStoreMessage(productId);
    }

    /**
     * A favorite that cannot go to the bag as saved: the screen offers what is still available.
     */
    public void showFavoriteProduct(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse productDetails, Integer categoryId,
                                    boolean isFreshKidCategory, boolean isUltimateBreakfast, Boolean inStock) {
        getView().showFavoriteAdd(item, productDetails, categoryId, getCategoryIdForFavorite(item, categoryId), isFreshKidCategory, isUltimateBreakfast, inStock);
    }

    public void markPromoPending() {
        promoPending = true;
    }

    /**
     * The category a favorite belongs to: the one given, else the category whose products hold
     * the favorite's product.
     */
    public Integer getCategoryIdForFavorite(FreshFavoriteItem.FavoriteItem item, Integer categoryId) {
        // A positive id given by the caller wins without a search.
        if (categoryId != null && categoryId > 0) {
            return categoryId;
        }
        // Otherwise the categories are scanned in order and the first one whose products contain
        // the favorite's product is used. The number id is compared as a string, so product id 42
        // matches "42".
        for (LocationMenuCategoryDefinition category : categories) {
            if (category.masterProducts == null) {
                continue;
            }
            for (LocationMenuMasterProductSummaryDefinition product : category.masterProducts) {
                if (product != null && String.valueOf(product.id).equals(item.item.productId)) {
                    return category.getId();
                }
            }
        }
        // With no match the original value comes back, which may be null, zero or negative.
        return categoryId;
    }

    public void setFavoritesChanged(boolean favoritesChanged) {
        this.favoritesChanged = favoritesChanged;
    }

    /**
     * The favorites list of the flow.
     */
    public void showFavoritesList() {
        getNavigator().showFavorites();
    }

    /**
     * Changing the delivery address goes back to where the address is chosen.
     */
    public void showFavoritesView(String deliveryAddress) {
        getNavigator().showDeliveryTab(deliveryAddress, false, storage.getFulfillmentType());
    }

    /**
     * The store header was tapped: the flow goes back to pick another store.
     */
    public void showBagView() {
        getNavigator().goBack();
    }

    //endregion

    //region offers after a fulfillment change

    public void setPromotion(AdobePromotion promotion) {
        this.promotion = promotion;
    }

    public void setSelectedPromotion(PaydiantPromotion selectedPromotion) {
        this.selectedPromotion = selectedPromotion;
    }

    /**
     * The voucher becomes the menu's promotion and the user sees what it offers.
     */
    public void applyVoucherOffer(VoucherInquiryResponse.OffersList offer, AdobePromotion adobePromotion) {
        // Nothing goes to the cart here. The promotion is stored, marked pending, and its detailed
        // description is shown.
        setPromotion(adobePromotion);
        markPromoPending();
        getView().showPromoMessage(offer.getOfferDetailedDescription());
    }

    /**
     * Adds the offer to the open cart.
     */
    public void applyPaydiantOffer(PaydiantPromotion paydiantPromotion) {
        setSelectedPromotion(paydiantPromotion);
        // The offer is posted to whatever cart session storage holds at call time.
        new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), paydiantPromotion) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                // The returned cart is saved through CartUtils and the offer flag is set, and only
                // then is the pending mark cleared and the title shown.
                CartUtils.saveCartResponse(storage, response);
                storage.setHasOffersInCart(true);
                promoPending = false;
                getView().showPromoMessage(paydiantPromotion.offerTitle);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().showPlatformError(error);
                CartUtils.trackErrorResponse(analyticsManager, "menu", "menu", error);
            }

            // An expired session is ignored, so promoPending stays as it was.
            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    //endregion

    //region state the screen reads

    public Storage getStorage() {
        return storage;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    public int getCartItemsQuantity() {
        return storage.getCartItemsQuantity();
    }

    public String getStoreId() {
        return storage.getStoreId();
    }

    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    public String getStoreCity() {
        ROStore store = storage.getStoreInfo();
        // Returns an empty string when no store info is stored.
        return store != null ? store.getAddress().city : "";
    }

    public boolean isShowBagAnimation() {
        return storage.isShowBagAnimation();
    }

    public void setShowBagAnimation(boolean show) {
        storage.setShowBagAnimation(show);
    }

    /**
     * The bag's item count, or -1 without a cart; counting only the items of this session when
     * asked.
     */
    public int getBagCount(boolean sessionOnly) {
        // Returns -1 without a cart. If sessionOnly is set and the cart has no item, it returns 0;
        // otherwise it returns the stored count. For example, with a cart, sessionOnly true and no
        // items it returns 0 even if the stored count is 3.
        if (!CartUtils2.hasCartSession(storage)) {
            return -1;
        }
        return sessionOnly && !CartUtils2.hasItemInCart(storage) ? 0 : storage.getCartItemsQuantity();
    }

    public LocationMenuCategoryDefinition getPendingCategory() {
        return pendingCategory;
    }

    public void setPendingCategory(LocationMenuCategoryDefinition pendingCategory) {
        this.pendingCategory = pendingCategory;
    }

    public boolean isCategorySelectionEnabled() {
        return categorySelectionEnabled;
    }

    public void setCategorySelectionEnabled(boolean categorySelectionEnabled) {
        this.categorySelectionEnabled = categorySelectionEnabled;
    }

    public void setSignUpFlow(boolean signUpFlow) {
        this.signUpFlow = signUpFlow;
    }

    public void setSelectedProductName(String selectedProductName) {
        this.selectedProductName = selectedProductName;
    }

    /**
     * Category ids by the keys the menu's span layout reads.
     */
    public Bundle getAnalyticsBundle() {
        Bundle bundle = new Bundle();
        // Each value comes through menuCategoryId, so a key with no stored id puts -1 in the
        // bundle.
        bundle.putInt("FAVORITES", menuCategoryId("favorites"));
        bundle.putInt("featuredProducts", menuCategoryId("featuredProducts"));
        bundle.putInt("subOfTheDay", menuCategoryId("subOfTheDay"));
        bundle.putInt("sides", menuCategoryId("sides"));
        bundle.putInt("drinks", menuCategoryId("drinks"));
        return bundle;
    }

    /**
     * Turns a missing id for the key into -1, so the bundle always holds an int.
     */
    public final int menuCategoryId(String key) {
        Integer id = CartUtils.getMenuCategoryId(storage, key);
        return id != null ? id : -1;
    }

    /**
     * The sign-up spot's text in the app's language.
     */
    public String getSignUpImageUrl(SignUpContent signUpContent) {
        SignUpContentSpot spot = signUpContent.getSignUpContentSpot();
        String languageTag = LocaleUtils.resolveLanguageTag(storage);
        // A null language tag and any unlisted tag both fall back to the en-US image.
        if (languageTag == null) {
            return spot.getSignUpContentSpotImageEnUs();
        }
        switch (languageTag) {
            case LocaleUtils.LANGUAGE_TAG_DE_DE:
                return spot.getSignUpContentSpotImageDEde();
            case LocaleUtils.LANGUAGE_TAG_EN_DE:
                return spot.getSignUpContentSpotImageENde();
            case LocaleUtils.LANGUAGE_TAG_EN_FI:
                return spot.getSignUpContentSpotImageENfi();
            case LocaleUtils.LANGUAGE_TAG_FI_FI:
                return spot.getSignUpContentSpotImageFIfi();
            case LocaleUtils.LANGUAGE_TAG_EN_CA:
                return spot.getSignUpContentSpotImageEnCa();
            case LocaleUtils.LANGUAGE_TAG_FR_CA:
                return spot.getSignUpContentSpotImageFrCa();
            case LocaleUtils.LANGUAGE_TAG_ES_PR:
                return spot.getSignUpContentSpotImageEsPr();
            default:
                return spot.getSignUpContentSpotImageEnUs();
        }
    }

    //endregion

    //region sodium warning

    public boolean isDoNotShowSodiumWarningModal() {
        // Both this getter and isDoNotShowSodiumWarning read the same stored choice.
        return storage.isDoNotShowSodiumWarningModal();
    }

    /**
     * The banner state follows the user's choice to hide the warning.
     */
    public boolean isDoNotShowSodiumWarning() {
        return storage.isDoNotShowSodiumWarningModal();
    }

    public boolean isSodiumWarningShown() {
        // Counts as shown if it was dismissed in this presenter or the screen reports it visible.
        return sodiumWarningShown || getView().isSodiumWarningVisible();
    }

    /**
     * The user asked not to see the sodium warning again.
     */
    public void dismissSodiumWarning() {
        // The in-memory flag covers this presenter, and the storage flag keeps the choice for
        // later reads.
        sodiumWarningShown = true;
        storage.setDoNotShowSodiumWarningDialogModal();
    }

    //endregion

    //region progress and bag

    public void showProgress() {
        // showProgress and hideProgress only clear and hide the menu view; the add and lookup
        // paths call the same view methods.
        getView().clearMenu();
    }

    public void hideProgress() {
        getView().hideMenu();
    }

    /**
     * The bag was tapped: the flow opens the bag (its checkout screen).
     */
    public void showLoading() {
        getNavigator().openCheckout();
    }

    /**
     * The bag icon and store header are redrawn for the current cart.
     */
    public void showBagIcon() {
        // The bag is drawn as empty only when no store is stored, not from the item count.
        getView().setCartEmpty(storage.getStoreId() == null);
    }

    //endregion

    //region analytics

    public void startMenuTracking() {
        // Starts the MENU timer only once, however many loads start, until the flag is cleared.
        if (!menuTracking) {
            menuTracking = true;
            PageLoadTracker.getInstance().startScreenTimer(ScreenName.MENU);
        }
    }

    /**
     * Clears the flag so the next load starts a new timer.
     */
    public void stopMenuTracking() {
        menuTracking = false;
        PageLoadTracker.getInstance().finishTimer(ScreenName.MENU);
    }

    public void trackMenuOverview(String favoritesType) {
        // Clears the tracking flag as well. The event records the carousel type and the order type
        // from storage.
        menuTracking = false;
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("menu:overview")
                .addPageName("menu:overview")
                .addSection("menu")
                .addAnalyticsDataPoint("fwhtrk.carouselType", favoritesType)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
    }

    /**
     * The click helpers below all go through trackMenuAction; they differ only in the CTA text and
     * the page name.
     */
    public void trackBagIconClick() {
        trackMenuAction("bag icon", "menu:overview");
    }

    public void trackMenuClick(String message) {
        trackMenuAction(message, "menu:overview");
    }

    public void trackMenuEvent(String message) {
        trackMenuAction(message, "menu:overview");
    }

    public void trackBestsellerClick(String productName) {
        trackMenuAction(productName, "menu:best sellers");
    }

    public void trackViewAllFavorites(String page) {
        trackMenuAction("view all", page);
    }

    /**
     * Like trackMenuAction, but it uses a fixed "favorites carousel" label and adds the carousel
     * position.
     */
    public void trackFavoriteClick(String position, String productName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(productName != null ? productName.toLowerCase() : "")
                .setActionCTAPageName("menu:overview")
                .setTrackingLabel("favorites carousel")
                .addPageName("menu:overview")
                .addSection("menu")
                .addAnalyticsDataPoint("fwhtrk.position", position), 1);
    }

    public void trackFavoriteEvent(String page, String action) {
        trackMenuAction(action, page);
    }

    public void trackFavoritesWarning(String warning, String page, String productName) {
        // The product name is lowercased, and a null name becomes empty.
        CartUtils.trackWarningEvent(analyticsManager, productName != null ? productName.toLowerCase() : "", page, "menu", warning, "", "");
    }

    public void trackWarningModal(String message, String position, String modalName, String favoritesType) {
        CartUtils.trackStateEvent(analyticsManager, "menu", modalName, "menu:overview", message);
    }

    /**
     * The CTA is lowercased for both the action name and the label, and a null CTA becomes an
     * empty string for both.
     */
    public final void trackMenuAction(String cta, String page) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(cta != null ? cta.toLowerCase() : "")
                .setActionCTAPageName(page)
                .setTrackingLabel(cta != null ? cta.toLowerCase() : "")
                .addPageName(page)
                .addSection("menu"), 1);
    }

    //endregion
}
