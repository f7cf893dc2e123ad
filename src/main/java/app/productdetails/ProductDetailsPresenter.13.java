package app.productdetails;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import presenter.BasePresenter;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.ErrorReporter;
import app.util.FeatureFlags2;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import util.StringUtils;

/**
 * Presenter for the product details screen. It decides which list of group items to show for the
 * current menu category, and it builds cart requests for the chosen item. Most state sits in
 * public mutable fields that the caller fills before onStart, so all of them must be set for the
 * branch that onStart will take.
 */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {
    public static boolean cartUpdatePending;
    public String productName;
    public boolean awaitingCombo;
    public Context context;
    public boolean comboSelected;
    public ArrayList<String> selectedIds;
    public boolean drinkOrSoupSelected;
    public DrinkData drinkData;
    public LocationMenuMasterProductSummaryDefinition productSummary;
    public List<LocationMenuCategoryDefinition> categories;
    public RemoveCartItemRequest removeCartItemRequest;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaries;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductGroupItem> productGroupItems;
    public List<MasterProductGroupItem> comboItems;
    public List<MasterProductGroupItem> sideItems;
    public List<MasterProductDetailsResponse> productDetails;
    public List<MasterProductGroupItem> groupItems;
    public int categoryIndex;
    public int sizeIndex;
    public String lastProductId;
    public int menuId;
    public int productId;
    public int hotBeverageIndex;
    public List<LocationMenuMasterProductSummaryDefinition> menuProducts = new ArrayList<>();
    public boolean fromCart = false;
    public boolean extraMode = false;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public List<ModifierOptions> breadOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public List<ModifierOptions> currentModifiers = new ArrayList<>();
    public List<List<ModifierOptions>> extraCheeseOptions = new ArrayList<>();
    public boolean isAnalyticsTracked = false;
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Session session;

    public interface ProductDetailsView extends BasePresenter.BaseView {
        void showWarnings(ArrayList<String> reasons);

        void addToCart(MasterProductGroupItem selectedMasterProduct,
                       List<ModifierOptions> selectedOptions,
                       OrderFreshCartSummaryResponse.Combo comboBody, boolean isSingleItem, Integer quantity, String productName, String subCategoryName, int cartCount);

        void dismiss();

        void showLoading();

        void hideLoading();

        void showLoading2();

        void hideLoading2();

        void setPrice(double price);

        boolean isEditable();

        int getQuantity();

        void showMessage(String message, boolean displayToast, String colorCode);

        boolean isEditMode();

        void resetSelections();

        String getStoreCountry();

        List<RoundingRule> getRoundingRules();
    }

    @Override
    public void onStart() {
        super.onStart();
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.PRODUCT_DETAILS);
        selectedIds = new ArrayList<>();
        isAnalyticsTracked = false;
        getCallback().showSpinner();
        getCallback().clearSelection();
        getCallback().hideSpinner();
        getCallback().getScreenActivity();
        this.context = (Context) getDetailsView().getActivity();
        comboSelected = CartUtils.isSpecialCategory(storage, getMenuId());

        // Only when awaitingCombo is set is any product content prepared. Otherwise the empty
        // state is shown, and the shared tail below still runs.
        if (awaitingCombo) {
            if (!CartUtils.isSidesCategory(storage, menuId) && !CartUtils.matchesDrinkCount(storage, menuId)
                    && !CartUtils.isHotSides(storage, menuId) && !CartUtils.isDessertsCategory(storage, menuId)
                    && !isCategoryEligible()) {
                loadProductDetails();
            } else if (!CartUtils.isDessertsCategory(storage, menuId) && !CartUtils.matchesDrinkCount(storage, menuId)
                    || categories != null) {
                if (CartUtils.isSidesCategory(storage, menuId) && storage.getSidekickMapping() != null && CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))) {
                    loadProductDetails();
                } else {
                    getCallback().clearSelections();

                    // From here on, categories must be non-null and must hold an entry at
                    // categoryIndex, or get throws.
                    String catGroupName = categories.get(categoryIndex).getGroupName();
                    if (CartUtils.matchesDrinkCount(storage, menuId)) {
                        if (isNonShareableDessertOnSide()) {
                            lastProductId = getImageBaseUrl();
                            String name = categories.get(categoryIndex).getName();
                            storage.setSubCategoryNameForAnalyticsPR(name);

                            // A group that is neither fountain nor hot is shown straight from
                            // productSummary. A hot group is also shown this way in extraMode, or
                            // when the group is exactly "Hot Drinks - Apollo" or "Hot Drinks -
                            // Kiosk" in any letter case. Every other drink group is filtered below
                            // before it is shown.
                            if (!catGroupName.contains("Fountain Drinks") && !catGroupName.contains("Fountain beverages")
                                    && (!catGroupName.contains("Hot Drinks") && !catGroupName.contains("Hot Beverages") || extraMode
                                    || catGroupName.equalsIgnoreCase("Hot Drinks - Apollo")
                                    || catGroupName.equalsIgnoreCase("Hot Drinks - Kiosk"))) {
                                CartUpdateCallback callback1 = getCallback();
                                callback1.showProductDetails(null, productSummary, categories,
                                        productSummaries, productDetailsList, productGroupItems,
                                        comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                            } else {
                                if (catGroupName.contains("Fountain Drinks") || catGroupName.contains("Fountain beverages")) {
                                    List<MasterProductGroupItem> temp = new ArrayList<>();
                                    for (int i = 0; i < productGroupItems.size(); i++) {
                                        // The contains check already matches both exact names, so
                                        // any item whose name contains "Fountain" is kept.
                                        if (productGroupItems.get(i).productName.equals("Fountain Beverage") || productGroupItems.get(i).productName.equals("Fountain beverages") || productGroupItems.get(i).productName.contains("Fountain")) {
                                            temp.add(productGroupItems.get(i));
                                        }
                                    }

                                    productGroupItems = temp;
                                }
                                // This is a separate if, not an else. A group name that contains
                                // both a fountain name and "Hot Drinks" is filtered twice, and the
                                // hot filter runs on the fountain-filtered list.
                                if (catGroupName.contains("Hot Drinks")) {
                                    List<MasterProductGroupItem> temp = new ArrayList<>();
                                    for (int i = 0; i < productGroupItems.size(); i++) {
                                        if (productGroupItems.get(i).productName.equals("Hot Beverage") || productGroupItems.get(i).productName.contains("Hot")) {
                                            temp.add(productGroupItems.get(i));
                                        }
                                    }
                                    productGroupItems = temp;
                                } else if (catGroupName.contains("Hot Beverages")) {

                                    List<MasterProductGroupItem> temp = new ArrayList<MasterProductGroupItem>();
                                    List<MasterProductGroupItem> tempChemicalsList = new ArrayList<MasterProductGroupItem>();

                                    // hotBeverageIndex points into this list without "Fountain
                                    // drink" entries, not into sideItems. It must be below that
                                    // list's size, or get throws.
                                    for (int i = 0; i < sideItems.size(); i++) {
                                        if (!sideItems.get(i).productName.equalsIgnoreCase("Fountain drink")) {
                                            tempChemicalsList.add(sideItems.get(i));
                                        }
                                    }

                                    for (int i = 0; i < productGroupItems.size(); i++) {
                                        if (productGroupItems.get(i).productName.equalsIgnoreCase(tempChemicalsList.get(hotBeverageIndex).productName)) {
                                            temp.add(productGroupItems.get(i));
                                        }
                                    }
                                    productGroupItems = temp;
                                    // The filtered list is only a lookup for the hot beverage name
                                    // and is dropped once productGroupItems holds the matches.
                                    tempChemicalsList.clear();
                                }
                                // Sorting must come before the in-stock search so that the first
                                // in-stock item is chosen in display order.
                                sortDrinks(productGroupItems, catGroupName);
                                setProductItem(findFirstInStockItem(), getCallback().getCartCount());
                                if (catGroupName.contains("Hot Beverages")) {
                                    // The index is reset only after the filtering above has used
                                    // it, so the next entry into this screen starts again at the
                                    // first hot beverage.
                                    hotBeverageIndex = 0;
                                }
                                CartUpdateCallback callback1 = getCallback();
                                callback1.showProductDetails(drinkData, null, categories,
                                        productSummaries, productDetailsList, productGroupItems,
                                        comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                            }
                        }
                    }

                    List<MasterProductGroupItem> modifierGroupMasterProducts = new ArrayList<>();

                    // productDetailsList must have more than categoryIndex entries. Only a null
                    // list or a null entry is tolerated; a short list throws.
                    if (productDetailsList != null && productDetailsList.get(categoryIndex) != null && productDetailsList.get(categoryIndex).products != null) {
                        modifierGroupMasterProducts = new ArrayList<>(
                                productDetailsList.get(categoryIndex).products.values());
                    }


                    // This block runs even after the drink block above has already shown details,
                    // so showProductDetails can be called more than once in one onStart.
                    if (CartUtils.isSidesCategory(storage, menuId) || (isCategoryEligible())) {

                        lastProductId = getImageBaseUrl();
                        String name = categories.get(categoryIndex).getName();
                        // The analytics sub-category is stored in lower case, or as "" when the
                        // name is null or empty.
                        storage.setSubCategoryNameForAnalyticsPR(!StringUtils.isNullOrEmpty(name) ? name.toLowerCase() : "");


                        // modifierGroupMasterProducts is indexed by categoryIndex as well. In this
                        // branch it therefore needs more than categoryIndex entries, since the
                        // list is empty when productDetailsList had no products.
                        if (storage.getStoreInfo().isGermanCountry() && isSpecialCategory() && categories.get(categoryIndex).getId().equals(CartUtils.getMenuCategoryId(storage, "cookies")) && modifierGroupMasterProducts.get(categoryIndex) != null && (((modifierGroupMasterProducts.get(categoryIndex).modifierGroupMasterProduct == null) || (modifierGroupMasterProducts.get(categoryIndex).modifierGroupMasterProduct.isEmpty())))) {

                            CartUpdateCallback callback2 = getCallback();
                            callback2.showProductDetails(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);

                            // These steps repeat the tail of onStart because the return below
                            // skips it. A change to one copy has to be made to the other.
                            lastProductId = getImageBaseUrl();
                            getCallback().showTitle(String.valueOf(productId));

                            // Guest users pass true
                            if (session.isLoggedIn()) {
                                UserManager.getInstance().setGuestUser(false);
                                getCallback().setLoading(false);
                            } else {
                                getCallback().setLoading(true);
                            }
                            getCallback().finishScreen();

                            if (!awaitingCombo) {
                                if (storage.getGuestMakeItMealFlag() && !UserManager.getInstance().isGuestUser()) {
                                    getCallback().clearErrors();
                                }
                            }
                            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.STORE_ID, storage.getStoreId() == null ? " " : storage.getStoreId());
                            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.CART_ID, storage.getCartSession() != null ? storage.getCartSession() : " ");

                            // Leaves onStart early, so the hot sides, dessert and shared tail
                            // steps below do not run for this case.
                            return;
                        }


                        if (isSpecialCategory()) {
                            CartUpdateCallback callback1 = getCallback();
                            callback1.showProductDetails(drinkData, null, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        } else if (CartUtils.getMenuCategoryId(storage, "hotSidesSoup").equals(categories.get(categoryIndex).getId())) {
                            List<MasterProductGroupItem> temp = new ArrayList<>();

                            for (int i = 0; i < productGroupItems.size(); i++) {
                                if (productGroupItems.get(i).productName.trim().equalsIgnoreCase("Soups Sides")) {
                                    temp.add(productGroupItems.get(i));
                                }
                            }
                            productGroupItems = temp;

                            // Only the filtered soup items are sorted. catGroupName decides the
                            // order used.
                            sortSoups(temp, catGroupName);

                            // The soup item is picked by a country-aware in-stock search, unlike
                            // the drink branches, which take the first in-stock item.
                            setProductItem(findInStockItemForCountry(), getCallback().getCartCount());

                            CartUpdateCallback callback1 = getCallback();
                            callback1.showProductDetails(drinkData, null, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);

                        } else if (isProductAvailable(productSummary.id)) {
                            showProductItem(findFirstInStockItem());
                            CartUpdateCallback callback1 = getCallback();
                            callback1.showProductDetails(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        } else if (isCategoryEligible()
                                && !isSpecialCategory()) {

                            if (findMatchingDetails() != null) {
                                loadProductDetails();
                            } else {
                                CartUpdateCallback callback1 = getCallback();
                                callback1.showProductDetails(null, productSummary, categories,
                                        productSummaries, productDetailsList, productGroupItems,
                                        comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                            }

                        } else {
                            CartUpdateCallback callback1 = getCallback();
                            callback1.showProductDetails(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        }
                    }


                    // This is checked on its own, so it can run after the sides block has already
                    // shown details. In that case it narrows productGroupItems again to items
                    // named "Soup" (ignoring case and surrounding spaces) and shows them a second
                    // time.
                    if (CartUtils.isHotSides(storage, menuId) && productGroupItems != null) {
                        lastProductId = getImageBaseUrl();
                        List<MasterProductGroupItem> temp = new ArrayList<>();

                        for (int i = 0; i < productGroupItems.size(); i++) {
                            // Items with a null name are skipped here. The other filters call
                            // methods on productName with no null check.
                            if ((productGroupItems.get(i).productName != null && productGroupItems.get(i).productName.trim().equalsIgnoreCase("Soup"))) {
                                temp.add(productGroupItems.get(i));
                            }
                        }

                        productGroupItems = temp;

                        sortSoups(temp, catGroupName);
                        setProductItem(findInStockItemForCountry(), getCallback().getCartCount());

                        CartUpdateCallback callback1 = getCallback();
                        callback1.showProductDetails(drinkData, null, categories,
                                productSummaries, productDetailsList, productGroupItems, comboItems,
                                lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                    }

                    // This runs on every path through this branch. A shareable dessert id reloads
                    // the details, and any other id may show details again for cookie, donut dots
                    // or churro groups.
                    if (storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId))) {
                        loadProductDetails();
                    } else {
                        lastProductId = getImageBaseUrl();
                        String name = categories.get(categoryIndex).getName();
                        storage.setSubCategoryNameForAnalyticsPR(!StringUtils.isNullOrEmpty(name) ? name.toLowerCase() : "");
                        if (catGroupName.contains("Cookies")) {
                            Map<String, MasterProductGroupItem> favoritesWithCookies = new HashMap<>();
                            for (MasterProductGroupItem groupItem : productGroupItems) {
                                // Items that share a product name collapse to the last one put
                                // into the map.
                                favoritesWithCookies.put(groupItem.getProductName(), groupItem);
                            }

                            CartUpdateCallback callback1 = getCallback();
                            callback1.showProductDetails(drinkData, null, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        } else if ((catGroupName.contains("Donut Dots")) || (catGroupName.contains("Churro"))) {
                            CartUpdateCallback callback1 = getCallback();
                            callback1.showProductDetails(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        }
                    }
                }
            } else if (storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId))) {
                loadProductDetails();
            }
        } else {
            getCallback().showEmptyState();
        }

        // Shared tail. It runs for the empty state and for every branch above except the early
        // return.
        getCallback().showTitle(String.valueOf(productId));

        // Guest users pass true
        if (session.isLoggedIn()) {
            UserManager.getInstance().setGuestUser(false);
            getCallback().setLoading(false);
        } else {
            getCallback().setLoading(true);
        }
        getCallback().finishScreen();

        if (!awaitingCombo) {
            if (storage.getGuestMakeItMealFlag() && !UserManager.getInstance().isGuestUser()) {
                getCallback().clearErrors();
            }
        }
        // A single space is reported when the store id or the cart session is null, so the
        // reported key always has a value.
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.STORE_ID, storage.getStoreId() == null ? " " : storage.getStoreId());
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.CART_ID, storage.getCartSession() != null ? storage.getCartSession() : " ");
    }

    /**
     * Adds the item to the current cart, creating the cart first when there is none.
     */
    public final void createCartWithItem(MasterProductGroupItem item, List<ModifierOptions> options, Integer quantity,
            OrderFreshCartSummaryResponse.Combo combo, boolean isSingleItem, boolean isEditMode, int index) {
        getCallback().showCartProgress();
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        // The body is always sent with clear set to false.
        body.setClear(Boolean.FALSE);
        body.setPricingScheme(storage.getPricingScheme());
        body.setFulfillmentType(storage.getFulfillmentType());
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(item.getId(), getTranslatedProductName(), quantity,
                getCurrentProductDetails().getThumbnailImagePath(CartUtils.getThumbnailBaseUrl(storage)),
                CartUtils.buildCartOptions(options, getCurrentOptionGroup(), getSelectedModifiers(), item.getBottleOptionsList(), context,
                        item.getDefaultOrderedIngredientCategories(), FeatureFlags2.isEnabled()));
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        // The analytics source is "best sellers" only when that flag is set in storage. Every
        // other item is tagged "regular".
        if (storage.isBestSellerClicked()) {
            analytics.setSourceType("best sellers");
        } else {
            analytics.setSourceType("regular");
        }
        // The bottle deposit description is looked up again rather than kept in a variable. An
        // empty string is sent when there is none.
        if (!StringUtils.isNullOrEmpty(getBottleDepositDescription(item))) {
            analytics.setBottleAndPrePackedDeposit(getBottleDepositDescription(item));
        } else {
            analytics.setBottleAndPrePackedDeposit("");
        }
        cartItem.setAnalytics(analytics);
        if (combo != null) {
            cartItem.setCombo(combo);
        }
        cartItems.add(cartItem);
        freshItems.setAdd(cartItems);
        body.setFreshItems(freshItems);
        // Delivery orders are sent to the nearest location; every other fulfillment type goes to
        // the store id. The comparison with "delivery" is case-sensitive.
        String locationId = storage.getFulfillmentType().equals("delivery") ? storage.getNearestLocationId() : storage.getStoreId();
        String categoryName;
        if (!TextUtils.isEmpty(CartUtils.getCategoryName(categories, categoryIndex))) {
            categoryName = CartUtils.getCategoryName(categories, categoryIndex);
        } else {
            categoryName = "";
        }
        if (CartUtils2.hasCartSession(storage)) {
            // Delivery needs a current delivery address and a nearest-location quote id in
            // storage. The location id on the body is replaced with the nearest location.
            if (storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                CartDeliveryAddress address = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().getAddressLine1(),
                        storage.getCurrentDeliveryAddress().getAddressLine2(), storage.getCurrentDeliveryAddress().getCity(),
                        storage.getCurrentDeliveryAddress().getState(), storage.getCurrentDeliveryAddress().getZipCode(),
                        storage.getCurrentDeliveryAddress().getCountry());
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(address);
                body.setDelivery(deliveryData);
                body.setLocationId(storage.getNearestLocationId());
            }
            // getStoreId must be a decimal integer string, or parseInt throws
            // NumberFormatException before the add call is made.
            addQuickAddOnsToCart(getTranslatedProductName(), item.getId(), item.getPrice(), quantity, body,
                    Integer.parseInt(getStoreId()), getCurrentProductDetails().id, cartItem, categoryName, index);
        } else {
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    // A null response from cart creation does nothing. No session is stored and no
                    // item is added.
                    if (response != null) {
                        // The new cart id is stored before the add call, so later calls take the
                        // existing-session path.
                        ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).setCartSession(response.getCartId());
                        ProductDetailsPresenter presenter = ProductDetailsPresenter.this;
                        presenter.addQuickAddOnsToCart(ProductDetailsPresenter.getSummaryText(presenter), item.getId(), item.getPrice(), quantity, body,
                                Integer.parseInt(ProductDetailsPresenter.this.getStoreId()),
                                ProductDetailsPresenter.this.getCurrentProductDetails().id, cartItem, categoryName, index);
                    }
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                    ProductDetailsPresenter.this.showErrorResponse(response);
                }

                @Override
                public void onSessionExpiredError() {
                    ProductDetailsPresenter.this.showDefaultError();
                }
            }.start();
        }
    }

    /**
     * Returns the first group item with the same size class as the selected item. A footlong that
     * is also a footlong pro is matched only as a pro. When nothing matches, 0 is returned, so
     * groupItems must not be empty for that index to be used.
     */
    public final int findSameSizeIndex(Context context, MasterProductGroupItem selectedItem) {
        for (int i = 0; i < groupItems.size(); i++) {
            if (selectedItem.getBuild().isFootlong(context) && !selectedItem.getBuild().isFootLongPro(getStorage())
                    && groupItems.get(i).getBuild().isFootlong(context)) {
                return i;
            }
            if (selectedItem.getBuild().isSixInch(context) && groupItems.get(i).getBuild().isSixInch(context)) {
                return i;
            }
            if (selectedItem.getBuild().isFootLongPro(getStorage()) && groupItems.get(i).getBuild().isFootLongPro(getStorage())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Get selected modifiers for cart call
     */
    public List<ModifierOptions> getSelectedModifiers() {

        // The same list field is cleared and refilled on each call. Callers holding an earlier
        // result see it change.
        currentModifiers.clear();

        if (extraCheeseOptions != null && !extraCheeseOptions.isEmpty()) {
            int index = 0;
            // With more than one cheese variant, the cart count picks the variant. It must be
            // below extraCheeseOptions.size(), or get throws. A single variant is always used as
            // it stands.
            if (extraCheeseOptions.size() > 1) {
                index = getCallback().getCartCount();
            }
            currentModifiers.addAll(extraCheeseOptions.get(index));
        }
        return currentModifiers;
    }

    public void resetProteinSelections() {
        // Only protein options are changed. A non-bread protein is set back to REGULAR, and a
        // bread protein gets its bread attribute instead.
        for (ModifierOptions selectedModifiers : selectedOptions) {
            if (selectedModifiers.isProtein()) {
                if (!selectedModifiers.isBread()) {
                    selectedModifiers.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, selectedModifiers.isProtein());
                } else {
                    applyBreadAttribute(selectedModifiers);
                }
            }
        }
    }

    /**
     * Whether the bread option has a panini press attribute marked as default.
     */
    public boolean hasDefaultPaniniPress(ModifierOptions attribute) {
        // An option with no selected attribute, or with an unnamed one, never counts as having a
        // default press.
        if (attribute.selectedAttribute != null && attribute.selectedAttribute.getName() != null) {
            if (attribute.isBread() && attribute.getBreadAttributes() != null && !attribute.getBreadAttributes().isEmpty()) {
                for (ModifierOptions items : attribute.getBreadAttributes()) {
                    if (items.getOrderName().equalsIgnoreCase("Panini-Bread-Press") && items.isDefault()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the new calorie value of the modifier; when a previous positive value differs,
     * the difference is rounded and the calories are recalculated.
     */
    public boolean updateCalories(double calories, ModifierOptions item) {
        boolean calorieCountChanged = false;
        // No recalculation happens when the old value is 0 or less. The new value is still stored,
        // and false is returned. For example, old 200 and new 260 give a difference of 60; old 260
        // and new 200 also give 60.
        double oldCalories = item.getCurrentModifierCalorieValue();
        if (oldCalories > 0) {
            if (calories > oldCalories) {
                calorieCountChanged = true;
                double flatten = calories - oldCalories;
                setRoundedCalories(flatten);
            } else if (calories < oldCalories) {
                calorieCountChanged = true;
                double flatten = oldCalories - calories;
                setRoundedCalories(flatten);
            }
        }
        if (calories != oldCalories) {
            item.setCurrentModifierCalorieValue(calories);
        }
        if (calorieCountChanged)
           recalculateCalories();
        return calorieCountChanged;
    }

    /**
     * Whether the store's locale is en-GB.
     */
    public boolean isEnglishLocale(){
        String local = LocaleUtils.resolveLanguageTag(storage);
        // The check ignores case, so "en-gb" also matches.
        return local.equalsIgnoreCase("en-GB");
    }

    /**
     * Uses the first nutrition entry whose id is "2". The value is doubled for a non-REGULAR
     * attribute that has a cheese name, so 50 becomes 100. The result is 0.0 when no entry has
     * that id. A selected attribute is required once a matching entry exists.
     */
    public final Double getModifierCalories(ModifierOptions modifier){
        double calories=0.0;
        for (NutritionMasterItem nutritionMasterItem : modifier.orderNutrition) {
            if (nutritionMasterItem.getId().contentEquals("2")) {
                if(modifier.selectedAttribute.getName() != OptionAttribute.Name.REGULAR && !TextUtils.isEmpty(modifier.selectedAttribute.getCheeseName())) {
                    calories= 2*nutritionMasterItem.getNutritionValue();
                } else {
                    calories =  nutritionMasterItem.getNutritionValue();
                }
                break;
            }
        }
        return calories;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is static, so stopping any instance clears it for every presenter.
        cartUpdatePending = false;
    }
}
