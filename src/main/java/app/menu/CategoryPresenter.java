/*
 * Presents one menu category. On each resume it picks the category (the one set through
 * setCategory, or else the navigator's default) and shows either the category tabs or an empty
 * state. It then fills the product area by one of three routes. A category with no products of its
 * own but with nested categories gets a detail fetch for every nested product, and onNext sorts
 * each returned item into sandwiches, other items, shareable items and per-option DrinkData lists,
 * using per-country build ids from Storage. Drink, soup and hot-side sub-categories with no
 * content are then dropped before showProducts runs. Points-value and breakfast-sides categories
 * with products get a detail fetch whose options are flattened into summaries, and any other
 * category is listed from its own summaries, in-stock first. Taps on products, drinks, categories
 * and the bag become navigator calls plus analytics or Apptentive events.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.apptentive.android.sdk.Apptentive;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.Badges;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetAllProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Product;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptionsComparator;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.menu2.CategorySortOrderComparator;
import app.menu2.ProductSortOrderComparator;
import app.menu2.StoreMenuPresenter;
import app.mvp.BasePresenter;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.util.LaunchDarklyFlags;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;

/**
 * Drives a ProductsView for drawing and reaches navigation through getNavigator(), whose calls
 * here match MenuCategoryView. Most fields are public and are read and written by onResume and by
 * the anonymous network callbacks it creates, so a value set in one resume can still be present in
 * the next.
 */
public class CategoryPresenter extends BasePresenter<CategoryPresenter.ProductsView, CategoryPresenter.MenuCategoryView> {

    /**
     * Source of session values used throughout: store id, country, fulfillment type, the
     * per-country build ids, and the category ids that CartUtils looks up by key.
     */
    public final Storage storage;
    public AnalyticsManager analyticsManager;
    public StoreMenuPresenter navigator;
    /**
     * Set by setDeliverySelected, and through setAddMode as the inverse of add mode.
     * onProductSelected passes it to showProductDetail.
     */
    public boolean deliveryTabSelected = false;
    /**
     * Stays -1 until setPosition stores a position; onResume passes it unchanged to showProducts.
     */
    public int selectedIndex = -1;
    public Product selectedProduct;
    /**
     * Built in onCreate by initFreshFitBundle, so getFreshFitBundle returns null before onCreate
     * has run.
     */
    public Bundle categoryBundle;
    /**
     * Set through setCategory. onResume prefers it over the navigator's default category, and the
     * name, menu id, badge and group getters return "" or null while it is null.
     */
    public LocationMenuCategoryDefinition currentCategory;
    public String tabKey;
    /**
     * Section flags written while a nested-category response is sorted. onNext resets only
     * showCookies and showSoups at its start. The fountain, hot-drink and hot-side flags are
     * cleared during the sub-category filter pass when their category id is met, so they can carry
     * into a later response when no sub-category has that id.
     */
    public boolean showFountainDrinks;
    public boolean showHotDrinks;
    public boolean showHotSides;
    public boolean showCookies;
    public boolean showSoups;
    /**
     * Built from currentCategory's nested categories on the nested path and sorted by
     * CategorySortOrderComparator. When currentCategory is null, the list from an earlier resume
     * is what gets used.
     */
    public List<LocationMenuCategoryDefinition> subCategories;
    /**
     * Replaced at the start of the nested path and again in onNext, so a failed request leaves it
     * empty rather than holding the previous result.
     */
    public List<LocationMenuCategoryDefinition> filteredCategories;
    /**
     * After onNext this is the same list object as filteredCategories, not a copy.
     */
    public List<LocationMenuCategoryDefinition> sortedCategories;
    public OrderFreshCartSummaryResponse.CartItem cartItem;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public boolean bagAnimating;
    /**
     * Written by onCategorySelected with the chosen category's id.
     */
    public int categoryId;

    /**
     * Only stores collaborators; the view goes to BasePresenter, and no lists or flags are
     * computed until onResume.
     */
    public CategoryPresenter(ProductsView view, Storage storage, AnalyticsManager analyticsManager, StoreMenuPresenter navigator, OrderPlatform orderPlatform, AzurePlatform azurePlatform) {
        super(view);
        this.storage = storage;
        this.analyticsManager = analyticsManager;
        this.navigator = navigator;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
    }

    /**
     * The bundle is built before anything reads getFreshFitBundle. The category-viewed event goes
     * out once per creation, whereas the category-page state event in onResume goes out on every
     * resume.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initFreshFitBundle();
        trackCategoryViewed();
    }

    /**
     * Returns "" rather than null both when no category is set and when its badge path is null or
     * empty, so callers can use the result directly.
     */
    public String getCategoryBadgeImagePath() {
        if (currentCategory == null || StringUtils.isNullOrEmpty(currentCategory.getMenuCategoryBadgeImagePath())) {
            return "";
        }
        return currentCategory.getMenuCategoryBadgeImagePath();
    }

    /**
     * Rebuilds the whole screen on every resume: it resets transient view state, chooses the
     * category, shows tabs or the empty state, and fills products by the nested fetch, the
     * flattened fetch or a direct list. The category-page analytics event is sent only when a
     * category was found.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each route below ends this timer when it shows content or an error; an onNext with an
        // empty or null nested response leaves it running.
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.SUB_MENU);
        // Cleared first so tabs from the previous visit are not shown while this visit's category
        // is resolved.
        getView().clearCategories();
        getView().dismissBagAnimation();
        // The product-added flag is consumed here: it is reset to false, so the bag is hidden only
        // on the first resume after a product was added.
        if (storage.getProductAdded()) {
            getView().hideBag();
            storage.setProductAdded(false);
        }
        getView().hideSnack();
        // currentCategory wins over the navigator default. With neither one set, nothing below
        // runs, including the analytics event.
        LocationMenuCategoryDefinition selectedCategory;
        if (currentCategory != null) {
            selectedCategory = currentCategory;

        } else {
            selectedCategory = getNavigator().getDefaultCategory();
        }
        if (selectedCategory != null) {
            // A points-value category shows the empty state instead of the tabs, but its products
            // can still be fetched in the flat route below when it has any.
            if (!CartUtils.isPointsValue(storage, selectedCategory.getId())) {
                getView().showCategories(getNavigator().getCategories(), getNavigator().getFulfillmentType());
            } else {
                getView().showEmptyState();
            }

            // The nested route is taken only when the category has no products of its own and at
            // least one nested category; every other case goes to the flat route.
            if (selectedCategory.masterProducts.isEmpty() && selectedCategory.nestedCategories != null && selectedCategory.nestedCategories.size() > 0) {
                if (currentCategory != null && currentCategory.nestedCategories != null) {
                    subCategories = new ArrayList<>(currentCategory.nestedCategories.values());
                    Collections.sort(subCategories, new CategorySortOrderComparator());
                }

                // collectProductIds sorts each sub-category's products in place and returns their
                // ids in that order, so the request lists ids grouped by sub-category.
                List<Integer> productIds = collectProductIds(subCategories);

                // Keyed by the decimal string of each sub-category id, the same form the filter
                // pass compares with String.valueOf of the CartUtils category ids. If two
                // sub-categories share an id, the later one replaces the earlier.
                Map<String, LocationMenuCategoryDefinition> categoryMap = new HashMap<>();
                for (LocationMenuCategoryDefinition category : subCategories) {
                    categoryMap.put(String.valueOf(category.getId()), category);

                }
                filteredCategories = new ArrayList<>();
                // Progress is hidden again in onNext, onPlatformError and onSessionExpiredError,
                // whichever one runs.
                getView().showProgress();
                // Requests details for every collected id, using the store id and fulfillment type
                // from storage and the string "1,2" as given. Nothing is sent until start() is
                // called at the end of this anonymous class. The result arrives in onNext and
                // failures arrive in the two error callbacks.
                new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productIds, storage.getFulfillmentType(), "1,2", azurePlatform) {

                    @Override
                    public void onNext(ProductDetailsResponse productDetailsResponse) {
                        if (productDetailsResponse != null && productDetailsResponse.masterProducts != null && !productDetailsResponse.masterProducts.values().isEmpty()) {
                            Collection<MasterProductDetailsResponse> masterProductDetailsResponse = productDetailsResponse.masterProducts.values();

                            // Keeps the response map's value order and goes to the view unchanged
                            // as masterProductsList.
                            List<MasterProductDetailsResponse> masterProductsList = new ArrayList<>(masterProductDetailsResponse);

                            // Receives every item that has no Drinks modifier group, including
                            // items that carry Cookies or Soup groups.
                            List<MasterProductGroupItem> sandwiches = new ArrayList<>();

                            // Receives items whose build id matched a configured drink or soup id
                            // or the fixed ids "68" and "51"; some branches insert by position
                            // instead of appending.
                            List<MasterProductGroupItem> otherItems = new ArrayList<>();

                            // Rebuilt from shareableCookies at each fountain or soup match and
                            // keyed by build id, so the last candidate with a given build id is
                            // the one kept.
                            HashMap<String, MasterProductGroupItem> cookieMap = new HashMap<>();

                            // drinks is replaced in most branches that fill it, so it ends up
                            // holding the entries from the last such branch, while the other
                            // DrinkData lists accumulate across all items.
                            List<DrinkData> drinks = new ArrayList<>();
                            List<DrinkData> fountainDrinks = new ArrayList<>();
                            List<DrinkData> hotDrinks = new ArrayList<>();
                            List<DrinkData> cookieDrinks = new ArrayList<>();
                            List<DrinkData> soups = new ArrayList<>();
                            List<DrinkData> extras = new ArrayList<>();

                            // Collects drink candidates, soup items and multi-item groups that
                            // pass matchesStorageCode; it reaches the view as the argument in the
                            // parameter slot named sandwiches.
                            List<MasterProductGroupItem> shareableCookies = new ArrayList<>();

                            // Compared below with exact codes such as "US", "CA", "PR", "DE" and
                            // "FI" by calling equals on it, so it must be non-null.
                            String country = storage.getStoreCountry();

                            // Only these two flags are reset for each response; the other show
                            // flags keep earlier values until the filter pass clears them.
                            showCookies = false;
                            showSoups = false;
                            // build ids of the soup, hot drink and fountain drink products for the store's country
                            String key3 = null;
                            // key2 carries over from one item to the next. The PR/DE hot-drink
                            // branch clears it to "" after each candidate, and the drinks branch
                            // writes back buildKey, so a later item that skips a country lookup
                            // compares against the value left by an earlier item.
                            String key2 = null;
                            // Holds the fountain-drink build id. It is set only in the US, CA, PR
                            // and FI drinks branches and never cleared, so it persists for the
                            // rest of the response once set.
                            String key = null;

                            for (MasterProductDetailsResponse masterProductGroup : masterProductsList) {
                                List<MasterProductGroupItem> masterProductGroupItem = new ArrayList<>(masterProductGroup.products.values());

                                for (MasterProductGroupItem product : masterProductGroupItem) {
                                    // This local only tests the key on modifierGroupMasterProduct,
                                    // so that map must be non-null here, unlike the guarded
                                    // hasDrinks method.
                                    boolean hasDrinks = product.modifierGroupMasterProduct.containsKey("Drinks");
                                    // Each item starts with an empty key; only the drinks and soup
                                    // branches fill it before it is compared.
                                    String buildKey = "";

                                    // Every item without a Drinks group is counted as a sandwich,
                                    // whatever other groups it has.
                                    if (!hasDrinks) {
                                        // Any such item sets showCookies to true when "787" is
                                        // among the sub-category ids. Otherwise the flag is
                                        // cleared while currentCategory has only nested
                                        // categories, and later branches for Cookies or Soup items
                                        // can still change it.
                                        if (categoryMap.containsKey("787")) {
                                            showCookies = true;
                                        } else {
                                            if (currentCategory != null && currentCategory.masterProducts.isEmpty() && currentCategory.nestedCategories != null && currentCategory.nestedCategories.size() > 0)
                                                showCookies = false;
                                        }

                                        sandwiches.add(product);
                                        // hot drinks come without a drinks modifier in PR, and in DE when packaged
                                        if (country.equals("PR") || (country.equals("DE") && !product.modifierGroupMasterProduct.containsKey("Drinks") && product.modifierGroupMasterProduct.containsKey("Packaging"))) {

                                            // The hot-drink id is read only when the store has a
                                            // hotDrinks category id other than 0. Otherwise key2
                                            // keeps what an earlier item left, which after an
                                            // earlier PR/DE candidate is "".
                                            if (CartUtils.getMenuCategoryId(storage, "hotDrinks") != 0) {
                                                if (country.equals("PR")) {
                                                    if (storage.getHotDrinkBuildIdForPR() != null)
                                                        key2 = storage.getHotDrinkBuildIdForPR();
                                                    else
                                                        key2 = "";
                                                }
                                                if (country.equals("DE")) {
                                                    if (storage.getHotDrinkBuildIdForDE() != null)
                                                        key2 = storage.getHotDrinkBuildIdForDE();
                                                    else
                                                        key2 = "";
                                                }

                                            }

                                            // When this item's build id equals key2, its whole
                                            // group is scanned. Each item with the same build id
                                            // goes into otherItems and becomes one DrinkData
                                            // appended to hotDrinks.
                                            if (product.getBuild().getId().equals(key2)) {
                                                List<MasterProductGroupItem> masterProductItems = new ArrayList<>(masterProductGroup.products.values());

                                                for (int y = 0; y < masterProductItems.size(); y++) {

                                                    if (masterProductItems.get(y).getBuild().getId().equals(key2)) {
                                                        // This inserts at index y rather than appending;
                                                        // when otherItems holds fewer than y entries the
                                                        // item is appended.
                                                        otherItems.add(Math.min(y, otherItems.size()), masterProductItems.get(y));

                                                        // drinks is replaced rather than appended to, so
                                                        // after the scan it holds only the entry built last,
                                                        // while hotDrinks keeps every entry.
                                                        drinks = new ArrayList<>();

                                                        String productId = masterProductItems.get(y).id;
                                                        String animationId = masterProductGroup.id.toString();
                                                        List<LocationMenuImageTranslation> translation = masterProductGroup.translations;
                                                        // Prices come from the outer item being tested,
                                                        // whereas nutrition comes from the matched item in
                                                        // the scan.
                                                        List<PricingSchema> prices = product.prices;
                                                        List<NutritionMasterItem> nutrition = masterProductItems.get(y).nutritionMasterItems;
                                                        String imagePath = masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage));

                                                        boolean inStock = masterProductGroup.isInStock();

                                                        drinks.add(new DrinkData(productId, animationId, translation, prices, nutrition, imagePath, false, true, inStock));

                                                        hotDrinks.addAll(drinks);
                                                        showHotDrinks = true;
                                                        // showSoups is set only here, together with
                                                        // showHotDrinks; it is the last argument passed to
                                                        // showProducts.
                                                        showSoups = true;
                                                    }
                                                }
                                            }
                                            // Cleared after every PR or DE candidate, so the next
                                            // candidate compares against a freshly looked-up id,
                                            // or against "" when the store has no hotDrinks
                                            // category.
                                            key2 = "";
                                        }
                                    }

                                    // Drinks items split on the shareable-dessert mapping. When a
                                    // mapping exists and the group id is not in its US list, the
                                    // item is a drink candidate. When there is no mapping or the
                                    // id is listed, the fallback branch further down handles it.
                                    if (product.modifierGroupMasterProduct.containsKey("Drinks")) {
                                        if (storage.getShareableDessertIdMapping() != null && !storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(masterProductGroup.id.toString())) {
                                            showCookies = true;
                                            // Every drink candidate is collected before any key is
                                            // matched, so a later fountain match builds cookieMap
                                            // from all candidates gathered so far in this
                                            // response.
                                            shareableCookies.add(product);
                                            // In each listed country, key takes the fountain-drink
                                            // build id and key2 the hot-drink build id, each only
                                            // when the matching category id is not 0 and set to ""
                                            // when the stored id is null. Countries not listed
                                            // leave both unchanged.
                                            if (country.equals("US")) {
                                                if (CartUtils.getMenuCategoryId(storage, "fountainDrinks") != 0) {
                                                    if (storage.getFountainDrinkBuildIdForUS() != null)
                                                        key = storage.getFountainDrinkBuildIdForUS();
                                                    else
                                                        key = "";
                                                }
                                                if (CartUtils.getMenuCategoryId(storage, "hotDrinks") != 0) {
                                                    if (storage.getHotDrinkBuildIdForUS() != null)
                                                        key2 = storage.getHotDrinkBuildIdForUS();
                                                    else
                                                        key2 = "";
                                                }
                                            }
                                            if (country.equals("CA")) {
                                                if (CartUtils.getMenuCategoryId(storage, "fountainDrinks") != 0) {
                                                    if (storage.getFountainDrinkBuildIdForCA() != null)
                                                        key = storage.getFountainDrinkBuildIdForCA();
                                                    else
                                                        key = "";
                                                }
                                                if (CartUtils.getMenuCategoryId(storage, "hotDrinks") != 0) {
                                                    if (storage.getHotDrinkBuildIdForCA() != null)
                                                        key2 = storage.getHotDrinkBuildIdForCA();
                                                    else
                                                        key2 = "";
                                                }
                                            }
                                            if (country.equals("PR")) {
                                                if (CartUtils.getMenuCategoryId(storage, "fountainDrinks") != 0) {
                                                    if (storage.getFountainDrinkBuildIdForPR() != null)
                                                        key = storage.getFountainDrinkBuildIdForPR();
                                                    else
                                                        key = "";
                                                }
                                                if (CartUtils.getMenuCategoryId(storage, "hotDrinks") != 0) {
                                                    if (storage.getHotDrinkBuildIdForPR() != null)
                                                        key2 = storage.getHotDrinkBuildIdForPR();
                                                    else
                                                        key2 = "";
                                                }
                                            }
                                            // FI works differently: its hot-drink id goes straight
                                            // into buildKey. When the store has no hotDrinks
                                            // category, buildKey copies key2 instead, and when the
                                            // FI id is null, buildKey stays "".
                                            if (country.equals("FI")) {
                                                if (CartUtils.getMenuCategoryId(storage, "fountainDrinks") != 0) {
                                                    if (storage.getFountainDrinkBuildIdForFI() != null)
                                                        key = storage.getFountainDrinkBuildIdForFI();
                                                    else
                                                        key = "";
                                                }
                                                if (CartUtils.getMenuCategoryId(storage, "hotDrinks") != 0) {
                                                    if (storage.getHotDrinkBuildIdForFI() != null)
                                                        buildKey = storage.getHotDrinkBuildIdForFI();
                                                } else {
                                                    buildKey = key2;
                                                }
                                            } else {
                                                // For every country except FI, buildKey is just the
                                                // current key2.
                                                buildKey = key2;
                                            }

                                            // When neither key matches, key2 takes buildKey, which
                                            // changes it only for FI, and the item contributes
                                            // nothing beyond its place in shareableCookies.
                                            if (!product.getBuild().getId().equals(key) && !product.getBuild().getId().equals(buildKey)) {
                                                key2 = buildKey;
                                            } else {
                                                // One matching item triggers a scan of its whole
                                                // group. Each item equal to key fills the fountain
                                                // lists, and each item equal to buildKey fills the
                                                // hot-drink lists.
                                                List<MasterProductGroupItem> masterProductItems = new ArrayList<>(masterProductGroup.products.values());
                                                for (int y = 0; y < masterProductItems.size(); y++) {
                                                    // On a fountain match, cookieMap is refreshed from
                                                    // all candidates, and the candidate stored under key
                                                    // is appended to otherItems. Because map keys are
                                                    // unique, at most one entry is appended per match.
                                                    if (masterProductItems.get(y).getBuild().getId().equals(key)) {
                                                        for (MasterProductGroupItem drink : shareableCookies) {
                                                            cookieMap.put(drink.getBuild().getId(), drink);
                                                        }

                                                        Set<String> keys = cookieMap.keySet();
                                                        for (String keyy : keys) {
                                                            System.out.println(keyy);
                                                        }

                                                        List<String> newBuildIds = new ArrayList<>(keys);

                                                        for (int j = 0; j < newBuildIds.size(); j++) {
                                                            if (newBuildIds.get(j).equals(key)) {
                                                                otherItems.add(cookieMap.get(newBuildIds.get(j)));
                                                            }
                                                        }

                                                        // requireNonNull throws NullPointerException if the
                                                        // Drinks key maps to null; containsKey above only
                                                        // proved the key exists.
                                                        ModifierGroupMasterProduct modifierGroupMasterProduct = product.modifierGroupMasterProduct.get("Drinks");
                                                        Objects.requireNonNull(modifierGroupMasterProduct);
                                                        List<ModifierOptions> options = new ArrayList<>(modifierGroupMasterProduct.options.values());

                                                        // ModifierOptionsComparator fixes the order in which
                                                        // options appear in drinks and fountainDrinks.
                                                        Collections.sort(options, new ModifierOptionsComparator());

                                                        drinks = new ArrayList<>();
                                                        for (ModifierOptions option : options) {
                                                            String productId = option.optionId;
                                                            String animationId = masterProductGroup.id.toString();
                                                            List<LocationMenuImageTranslation> translation = option.orderTranslation;
                                                            List<PricingSchema> prices = product.prices;
                                                            List<NutritionMasterItem> nutrition = option.orderNutrition;
                                                            String imagePath = masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage));

                                                            boolean inStock = option.isInStock();

                                                            drinks.add(new DrinkData(productId, animationId, translation, prices, nutrition, imagePath, false, true, inStock));

                                                            // Each fountainDrinks entry carries the same values
                                                            // as the drinks entry built just before it, but
                                                            // fountainDrinks accumulates across matches while
                                                            // drinks is replaced.
                                                            fountainDrinks.add(new DrinkData(option.optionId, masterProductGroup.id.toString(), option.orderTranslation, product.prices, option.orderNutrition, masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage)), false, true, option.isInStock()));
                                                        }
                                                        showFountainDrinks = true;
                                                    } else if (masterProductItems.get(y).getBuild().getId().equals(buildKey)) {
                                                        try {
                                                            otherItems.add(masterProductItems.get(y));
                                                        } catch (Exception ex) {
                                                            otherItems.add(masterProductItems.get(y));
                                                        }
                                                        ModifierGroupMasterProduct modifierGroupMasterProduct = product.modifierGroupMasterProduct.get("Drinks");
                                                        Objects.requireNonNull(modifierGroupMasterProduct);
                                                        List<ModifierOptions> options = new ArrayList<>(modifierGroupMasterProduct.options.values());

                                                        Collections.sort(options, new ModifierOptionsComparator());

                                                        drinks = new ArrayList<>();
                                                        for (ModifierOptions option : options) {

                                                            String productId = option.optionId;
                                                            String animationId = masterProductGroup.id.toString();
                                                            List<LocationMenuImageTranslation> translation = option.orderTranslation;
                                                            List<PricingSchema> prices = product.prices;
                                                            List<NutritionMasterItem> nutrition = option.orderNutrition;
                                                            String imagePath = masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage));

                                                            boolean inStock = option.isInStock();

                                                            drinks.add(new DrinkData(productId, animationId, translation, prices, nutrition, imagePath, false, true, inStock));

                                                        }
                                                        // The drinks list is added once, after all options are built.
                                                        hotDrinks.addAll(drinks);
                                                        showHotDrinks = true;
                                                    }
                                                }
                                                // key2 takes buildKey after the scan, as in the
                                                // no-match case, so the FI id carries to the next
                                                // item.
                                                key2 = buildKey;
                                            }
                                        } else {

                                            // This is the fallback for drink products whose group
                                            // is in the US shareable list or when no mapping
                                            // exists. Such products are treated as cookies, and
                                            // matching build-"68" items are inserted at their own
                                            // index, or appended when otherItems is shorter.
                                            showCookies = true;
                                            List<MasterProductGroupItem> masterProductItems = new ArrayList<>(masterProductGroup.products.values());
                                            for (int j = 0; j < masterProductItems.size(); j++) {
                                                if (masterProductItems.get(j).getBuild().getId().equals("68")) {
                                                    otherItems.add(Math.min(j, otherItems.size()), masterProductItems.get(j));
                                                }
                                            }
                                            // This check always passes here, because this branch
                                            // is reached only for items whose non-null group map
                                            // contains Drinks, so every option becomes an extras
                                            // entry.
                                            if (hasDrinks(product)) {
                                                ModifierGroupMasterProduct modifierGroupMasterProduct = product.modifierGroupMasterProduct.get("Drinks");
                                                Objects.requireNonNull(modifierGroupMasterProduct);
                                                List<ModifierOptions> options = new ArrayList<>(modifierGroupMasterProduct.options.values());

                                                Collections.sort(options, new ModifierOptionsComparator());

                                                drinks = new ArrayList<>();
                                                for (ModifierOptions option : options) {

                                                    String productId = option.getOptionId();
                                                    String animationId = masterProductGroup.id.toString();
                                                    List<LocationMenuImageTranslation> translation = option.getOrderTranslation();
                                                    List<PricingSchema> prices = product.prices;
                                                    List<NutritionMasterItem> nutrition = option.orderNutrition;
                                                    String imagePath = masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage));

                                                    boolean inStock = option.isInStock();

                                                    // These entries pass true as the seventh argument,
                                                    // where the fountain, hot-drink and soup entries
                                                    // pass false.
                                                    drinks.add(new DrinkData(productId, animationId, translation, prices, nutrition, imagePath, true, true, inStock));
                                                    DrinkData drinkData = new DrinkData(option.getOptionId(), masterProductGroup.id.toString(), option.getOrderTranslation(), product.prices, option.orderNutrition, masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage)), true, true, option.isInStock());
                                                    // extras accumulates over every fallback item, while
                                                    // drinks is replaced for each one.
                                                    extras.add(drinkData);
                                                }

                                            }

                                        }
                                    } else if (product.modifierGroupMasterProduct.containsKey("Cookies")) {
                                        // Only items without a Drinks group reach this branch, and
                                        // they were already added to sandwiches above. With a
                                        // mapping present and the group id not in its US list,
                                        // showCookies is cleared and build-"51" items go to
                                        // otherItems; otherwise nothing more happens.
                                        if (storage.getShareableDessertIdMapping() != null && !storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(masterProductGroup.id.toString())) {
                                            showCookies = false;
                                            List<MasterProductGroupItem> masterProductItems = new ArrayList<>(masterProductGroup.products.values());
                                            for (int j = 0; j < masterProductItems.size(); j++) {
                                                // Matching build-"51" items are inserted at their
                                                // own index, or appended when otherItems is
                                                // shorter.
                                                if (masterProductItems.get(j).getBuild().getId().equals("51")) {
                                                    otherItems.add(Math.min(j, otherItems.size()), masterProductItems.get(j));
                                                }
                                            }

                                            // This check always passes here, because the branch is
                                            // entered only when the non-null group map contains
                                            // Cookies.
                                            if (hasCookies(product)) {
                                                ModifierGroupMasterProduct modifierGroupMasterProduct = product.modifierGroupMasterProduct.get("Cookies");
                                                Objects.requireNonNull(modifierGroupMasterProduct);
                                                List<ModifierOptions> options = new ArrayList<>(modifierGroupMasterProduct.options.values());

                                                Collections.sort(options, new ModifierOptionsComparator());


                                                // Unlike the drink branches, drinks is not replaced
                                                // here, so cookie entries are appended to whatever
                                                // drinks held from the last branch that set it.
                                                for (ModifierOptions option : options) {

                                                    String productId = option.getOptionId();
                                                    String animationId = masterProductGroup.id.toString();
                                                    List<LocationMenuImageTranslation> translation = option.getOrderTranslation();
                                                    List<PricingSchema> prices = product.prices;
                                                    List<NutritionMasterItem> nutrition = option.orderNutrition;
                                                    String imagePath = masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage));

                                                    boolean inStock = option.isInStock();

                                                    DrinkData drinkData = new DrinkData(productId, animationId, translation, prices, nutrition, imagePath, true, true, inStock);
                                                    // These drinks entries also carry the item id and
                                                    // the group's translated name; the matching
                                                    // cookieDrinks entry built next does not.
                                                    drinkData.setProductId(product.getId());
                                                    drinkData.setProductName(masterProductGroup.getTranslatedName());
                                                    drinks.add(drinkData);

                                                    cookieDrinks.add(new DrinkData(option.getOptionId(), masterProductGroup.id.toString(), option.getOrderTranslation(), product.prices, option.orderNutrition, masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage)), true, true, option.isInStock()));

                                                }

                                            }

                                        }
                                    } else if (product.modifierGroupMasterProduct.containsKey("Soup")) {
                                        // Soup items are also counted as sandwiches by the first
                                        // block and join shareableCookies here, and showCookies is
                                        // cleared.
                                        showCookies = false;
                                        shareableCookies.add(product);

                                        // key3 is set from the US soup id only for US stores with
                                        // a hotSidesSoup category; otherwise it keeps the value
                                        // left by the previous soup item.
                                        if (country.equals("US") && CartUtils.getMenuCategoryId(storage, "hotSidesSoup") != 0) {
                                            if (storage.getHotSidesSoupsBuildIdForUS() != null)
                                                key3 = storage.getHotSidesSoupsBuildIdForUS();
                                            else
                                                key3 = "";
                                        }
                                        // CA writes its soup id straight into buildKey, and every
                                        // other case uses key3. A CA store with a category but a
                                        // null id leaves buildKey as "".
                                        if (country.equals("CA") && CartUtils.getMenuCategoryId(storage, "hotSidesSoup") != 0) {
                                            if (storage.getHotSidesSoupsBuildIdForCA() != null)
                                                buildKey = storage.getHotSidesSoupsBuildIdForCA();
                                        } else {
                                            buildKey = key3;
                                        }

                                        // The scan mirrors the fountain case: cookieMap is
                                        // refreshed, the candidate under buildKey is appended to
                                        // otherItems, and each sorted Soup option goes to both
                                        // drinks and soups.
                                        if (product.getBuild().getId().equals(buildKey)) {
                                            List<MasterProductGroupItem> masterProductItems = new ArrayList<>(masterProductGroup.products.values());
                                            for (int y = 0; y < masterProductItems.size(); y++) {
                                                if (masterProductItems.get(y).getBuild().getId().equals(buildKey)) {
                                                    for (MasterProductGroupItem drink : shareableCookies) {
                                                        cookieMap.put(drink.getBuild().getId(), drink);
                                                    }

                                                    Set<String> keys = cookieMap.keySet();
                                                    for (String keyy : keys) {
                                                        System.out.println(keyy);
                                                    }

                                                    List<String> newBuildIds = new ArrayList<>(keys);

                                                    for (int j = 0; j < newBuildIds.size(); j++) {
                                                        if (newBuildIds.get(j).equals(buildKey)) {
                                                            otherItems.add(cookieMap.get(newBuildIds.get(j)));
                                                        }
                                                    }

                                                    ModifierGroupMasterProduct modifierGroupMasterProduct = product.modifierGroupMasterProduct.get("Soup");
                                                    Objects.requireNonNull(modifierGroupMasterProduct);
                                                    List<ModifierOptions> options = new ArrayList<>(modifierGroupMasterProduct.options.values());

                                                    Collections.sort(options, new ModifierOptionsComparator());
                                                    drinks = new ArrayList<>();
                                                    for (ModifierOptions option : options) {
                                                        String productId = option.optionId;
                                                        String animationId = masterProductGroup.id.toString();
                                                        List<LocationMenuImageTranslation> translation = option.orderTranslation;
                                                        List<PricingSchema> prices = product.prices;
                                                        List<NutritionMasterItem> nutrition = option.orderNutrition;
                                                        String imagePath = masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage));

                                                        boolean inStock = option.isInStock();

                                                        drinks.add(new DrinkData(productId, animationId, translation, prices, nutrition, imagePath, false, true, inStock));

                                                        soups.add(new DrinkData(option.optionId, masterProductGroup.id.toString(), option.orderTranslation, product.prices, option.orderNutrition, masterProductGroup.getTileImagePathForSpecialOnPDP(CartUtils.getMediaChannelId(storage)), false, true, option.isInStock()));

                                                    }
                                                    // showHotSides lets the hot-sides sub-category
                                                    // through the filter pass below.
                                                    showHotSides = true;
                                                }
                                            }
                                        }
                                        // key3 takes buildKey, so for CA the CA id is carried to
                                        // the next soup item.
                                        key3 = buildKey;
                                    } else if (CartUtils.matchesStorageCode(storage, masterProductGroup.id) && masterProductGroup.products.values().size() > 1) {
                                        shareableCookies.add(product);
                                    }
                                }
                            }
                            // The ids of the three drink-type categories. A sub-category with one
                            // of these ids is kept only if its section got content; every other
                            // sub-category is kept.
                            int drinks1 = CartUtils.getMenuCategoryId(storage, "fountainDrinks");
                            int drinks2 = CartUtils.getMenuCategoryId(storage, "hotDrinks");
                            int drinks3 = CartUtils.getMenuCategoryId(storage, "hotSidesSoup");

                            Set<String> keys = categoryMap.keySet();
                            for (String keyy : keys) {
                                System.out.println(keyy);
                            }

                            // Iteration follows HashMap key order; the sort below sets the order
                            // shown.
                            List<String> newBuildIds = new ArrayList<>(keys);

                            filteredCategories = new ArrayList<>();
                            for (int j = 0; j < newBuildIds.size(); j++) {
                                // A fountain or hot-sides sub-category is added at most once,
                                // since its flag is cleared on the first add.
                                if (newBuildIds.get(j).equals(String.valueOf(drinks1)) && showFountainDrinks) {
                                    filteredCategories.add(categoryMap.get(newBuildIds.get(j)));
                                    showFountainDrinks = false;

                                }
                                if (newBuildIds.get(j).equals(String.valueOf(drinks3)) && showHotSides) {
                                    filteredCategories.add(categoryMap.get(newBuildIds.get(j)));
                                    showHotSides = false;

                                }
                                // The hot-drinks id is consumed here either way: the category is
                                // added only when showHotDrinks is set, and the flag is cleared
                                // whether or not it was.
                                if (newBuildIds.get(j).equals(String.valueOf(drinks2))) {

                                    if (showHotDrinks) {
                                        filteredCategories.add(categoryMap.get(newBuildIds.get(j)));

                                    }
                                    showHotDrinks = false;
                                } else if (!newBuildIds.get(j).equals(String.valueOf(drinks1)) && !newBuildIds.get(j).equals(String.valueOf(drinks2))
                                        && !newBuildIds.get(j).equals(String.valueOf(drinks3))) {
                                    filteredCategories.add(categoryMap.get(newBuildIds.get(j)));
                                }


                            }

                            sortedCategories = new ArrayList<>();
                            // sortedCategories now refers to the same list as filteredCategories,
                            // so the sort reorders both.
                            sortedCategories = filteredCategories;
                            //sort categories
                            Collections.sort(sortedCategories, new CategorySortOrderComparator());

                            getView().refreshView();

                            PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);

                            // Relies on currentCategory being set. The navigator's full category
                            // list fills the subCategories slot and sortedCategories fills
                            // categoryDefinitions. shareableCookies fills the parameter named
                            // sandwiches, and sandwiches fills the one named productGroupDrinks.
                            getView().showProducts(otherItems, getNavigator().getCategories(), currentCategory.getId(), sortedCategories, masterProductsList, selectedIndex, selectedProduct, drinks, fountainDrinks, hotDrinks, cookieDrinks, extras, soups, showCookies, shareableCookies, sandwiches, currentCategory, showSoups);
                        }
                        // hideProgress runs whether or not the response had products. An empty or
                        // null response leaves the page timer as it was.
                        getView().hideProgress();
                    }

                    // Failures on the nested route only hide progress and end the timer; unlike
                    // the flat route, no error view is shown.
                    @Override
                    public void onPlatformError(BasicResponse response) {
                        getView().hideProgress();
                        PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
                    }

                    @Override
                    public void onSessionExpiredError() {
                        getView().hideProgress();
                        PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
                    }
                }.start();

            } else {

                // The menu spinner is shown before both the fetch and the direct-list branches
                // below.
                getView().showMenuSpinner();

                // Details are fetched only for points-value or breakfast-sides categories that
                // have products; any other category is listed straight from its summaries with
                // in-stock items first.
                if ((CartUtils.isPointsValue(storage, selectedCategory.getId()) || CartUtils.isBreakfastSidesCategory(storage, selectedCategory.getId())) && !selectedCategory.masterProducts.isEmpty()) {
                    // The ids keep the category's own product order.
                    List<Integer> productIds = new ArrayList<>();
                    for (int i = 0; i < selectedCategory.masterProducts.size(); i++) {
                        productIds.add(selectedCategory.masterProducts.get(i).id);
                    }

                    // Copied into an effectively final local so the anonymous callback can capture
                    // it.
                    LocationMenuCategoryDefinition finalSelectedCategory = selectedCategory;
                    new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productIds, storage.getFulfillmentType(), "1,2", azurePlatform) {

                        @Override
                        public void onNext(ProductDetailsResponse productDetailsResponse) {
                            // A null response ends neither the timer nor the spinner on this
                            // route.
                            if (productDetailsResponse != null) {
                                try {
                                    if (productDetailsResponse.masterProducts != null) {
                                        // flattenProducts turns each modifier option into its own
                                        // summary, and the list is shown with the last flag true.
                                        List<LocationMenuMasterProductSummaryDefinition> products = flattenProducts(productDetailsResponse.masterProducts, finalSelectedCategory);

                                        PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
                                        getView().showProductList(getNavigator().getCategories(), products, getNavigator().getFulfillmentType(), finalSelectedCategory.getId(), tabKey, true);
                                    }
                                } catch (Exception e) {
                                    PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
                                    getView().showProductList(getNavigator().getCategories(), filterInStockFirst(finalSelectedCategory.masterProducts), getNavigator().getFulfillmentType(), finalSelectedCategory.getId(), tabKey, false);
                                }
                            }
                        }

                        @Override
                        public void onPlatformError(BasicResponse response) {
                            // Unlike the nested route, failures here show the error view before
                            // the timer is ended.
                            getView().showError();
                            PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
                        }

                        @Override
                        public void onSessionExpiredError() {
                            getView().showError();
                            PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
                        }
                    }.start();
                } else {
                    // Nothing is fetched on this route, so the timer ends just before the list is
                    // shown.
                    PageLoadTracker.getInstance().finishTimer(ScreenName.SUB_MENU);
                    getView().showProductList(getNavigator().getCategories(), filterInStockFirst(selectedCategory.masterProducts), getNavigator().getFulfillmentType(), selectedCategory.getId(), tabKey, false);
                }
            }
            // Commas become slashes before lowercasing; for example "Wraps, Salads" becomes
            // "Wraps/ Salads" and is sent as "wraps/ salads".
            String trackingName;
            String name = selectedCategory.getName();
            if (!StringUtils.isNullOrEmpty(selectedCategory.getName()) && name.contains(",")) {
                trackingName = name.replace(",", "/");
            } else {
                trackingName = name;
            }
            // Sent on every resume that found a category, with the fulfillment type and the
            // lowercased tracking name. The tab and bag events also pass 1 as the second argument,
            // while trackCategoryViewed passes 6.
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("046")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("category page")
                            .addPageName("category page")
                            .addSection("category")
                            .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                            .addAnalyticsDataPoint("fwhtrk.page.product.category", trackingName.toLowerCase()),
                    1);
        }
    }

    /**
     * Builds summaries in category order. The category's products are split in-stock first and
     * then sorted by ProductSortOrderComparator; because Collections.sort is stable, the split
     * survives only among products the comparator ranks equal. Each product is matched to its
     * detail by id, and each item of the detail yields one summary per option across all its
     * modifier groups, or one plain summary when it has none. Example: one item with a single
     * group of 3 options gives 3 summaries marked as nested, each carrying its option id.
     */
    public final List<LocationMenuMasterProductSummaryDefinition> flattenProducts(Map<String, MasterProductDetailsResponse> map, LocationMenuCategoryDefinition category) {
        List<LocationMenuMasterProductSummaryDefinition> categoryProduct = filterInStockFirst(category.masterProducts);
        Collections.sort(categoryProduct, new ProductSortOrderComparator());
        List<LocationMenuMasterProductSummaryDefinition> productList = new ArrayList<>();

        for (int i = 0; i < categoryProduct.size(); i++) {
            // Every detail is scanned for each category product, and details with no matching
            // category product add nothing.
            for (MasterProductDetailsResponse product : map.values()) {
                if (categoryProduct.get(i).id.equals(product.id)) {
                    if (product.products != null && !product.products.isEmpty()) {
                        for (Map.Entry<String, MasterProductGroupItem> entry : product.products.entrySet()) {
                            // entry.getValue() is dereferenced here, so a null item in the
                            // detail's map would throw; the caller in onResume catches that and
                            // falls back.
                            if (entry != null && entry.getValue().modifierGroupMasterProduct != null && !entry.getValue().modifierGroupMasterProduct.isEmpty()) {
                                for (Map.Entry<String, ModifierGroupMasterProduct> entry2 : entry.getValue().modifierGroupMasterProduct.entrySet()) {
                                    // A group with null or empty options adds nothing for that
                                    // group, while the item's other groups are still read.
                                    if (entry2 != null && entry2.getValue().options != null && !entry2.getValue().options.isEmpty()) {
                                        for (ModifierOptions option : entry2.getValue().options.values()) {
                                            LocationMenuMasterProductSummaryDefinition newProduct = new LocationMenuMasterProductSummaryDefinition();
                                            newProduct.setId(product.id);
                                            newProduct.setName(option.getOrderName());
                                            newProduct.setTranslations(option.orderTranslation);
                                            newProduct.setInStock(option.inStock);
                                            newProduct.setFromNestedCategory(true);
                                            newProduct.setNestedOptionId(option.optionId);
                                            productList.add(newProduct);
                                        }
                                    }
                                }
                            } else {
                                // A plain summary takes name, translations and stock from the
                                // detail itself, has no option id, and is not marked as nested.
                                LocationMenuMasterProductSummaryDefinition newProduct = new LocationMenuMasterProductSummaryDefinition();
                                newProduct.setId(product.id);
                                newProduct.setName(product.name);
                                newProduct.setTranslations(product.translations);
                                newProduct.setInStock(product.isInStock());
                                newProduct.setFromNestedCategory(false);
                                productList.add(newProduct);
                            }
                        }
                    }
                }
            }
        }
        return productList;
    }

    /**
     * Called once from onCreate.
     */
    public void trackCategoryViewed() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .addAnalyticsDataPoint("Viewed Content", "Menu Product Category"),
                6);
    }

    /**
     * categoryName must be non-null, since it is lowercased into both the tracking label and the
     * CTA name.
     */
    public void trackCategoryTab(String categoryName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("category tab:" + categoryName.toLowerCase())
                        .addPageName("category page")
                        .addSection("category")
                        .setActionCTAName("category tab:" + categoryName.toLowerCase())
                        .setActionCTAPageName("category")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()),
                1);
    }

    /**
     * Stores the id-to-name pair in storage and overwrites any earlier name for the same id. A
     * non-empty stored map is cast to HashMap, so storage must hand back a HashMap in that case;
     * an empty one is replaced by a new map.
     */
    public void saveCategoryName(String categoryName, String productName, int id) {
        HashMap<Integer, String> categoryMap = new HashMap<>();
        if (storage.getProductCategoryNameMap().size() != 0) {
            categoryMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
        }
        categoryMap.put(id, categoryName);
        storage.setProductCategoryNameMap(categoryMap);
    }

    /**
     * Does nothing when product or currentCategory is null. The badge text comes from the first
     * translation only and is passed only when the view asks for it. The steps run in order:
     * record the category name, navigate to the detail, then send the tapped event.
     */
    public void onProductSelected(LocationMenuMasterProductSummaryDefinition product, boolean isDeliveryEnabled) {
        if (product != null && currentCategory != null) {
            String badgeDescription = "";
            if (product.translations != null && !product.translations.isEmpty()) {
                Badges badgeToShow = product.translations.get(0).getBadgeToShow();
                badgeDescription = badgeToShow != null && !StringUtils.isNullOrEmpty(badgeToShow.getDescription()) ? badgeToShow.getDescription() : "";
            }

            saveCategoryName(currentCategory.getName(), product.getTranslatedName(), currentCategory.getId());
            getNavigator().showProductDetail(currentCategory.getId(), product.id, isDeliveryTabSelected(), product.getTranslatedName(), getView().shouldShowBadgeDescription()
                    ? badgeDescription : "", isDeliveryEnabled, product.getNestedOptionId());
            trackProductTapped(product);
        }
    }

    /**
     * Records the current category's name as saveCategoryName does, then navigates with either the
     * tapped drink or the active product. currentCategory is read before the null test below, so
     * it must be set.
     */
    public void openProductWithDrinks(DrinkData drinkData, LocationMenuMasterProductSummaryDefinition activeProduct, List<LocationMenuCategoryDefinition> categories, List<LocationMenuMasterProductSummaryDefinition> categoryProducts, List<MasterProductDetailsResponse> productsWithDrinksList, List<MasterProductGroupItem> categoryProducts2, List<DrinkData> drinks, boolean hasDrinks, int position, List<MasterProductGroupItem> cookieDrinks, List<MasterProductGroupItem> productGroup, int groupPosition, boolean isImage) {
        String badgeDescription = "";
        if (activeProduct != null && activeProduct.translations != null && !activeProduct.translations.isEmpty()) {
            Badges badgeToShow = activeProduct.translations.get(0).getBadgeToShow();
            badgeDescription = badgeToShow != null && !StringUtils.isNullOrEmpty(badgeToShow.getDescription()) ? badgeToShow.getDescription() : "";
        }

        HashMap<Integer, String> categoryMap = new HashMap<>();
        if (storage.getProductCategoryNameMap().size() != 0) {
            categoryMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
        }
        categoryMap.put(currentCategory.getId(), currentCategory.getName());
        storage.setProductCategoryNameMap(categoryMap);

        // The first branch covers a drink being present, a missing category or a missing product,
        // and it navigates only with a drink. The else branch is reached only with no drink and
        // both category and product present, and it opens the product with key "".
        if (drinkData != null && currentCategory != null || currentCategory == null || activeProduct == null) {
            if (drinkData != null) {
                // The drink's id goes in as the key and 0 as the numeric id.
                getNavigator().showProductsWithDrinks(currentCategory.getId(), drinkData.getId(), 0, drinkData, null, categories, categoryProducts, productsWithDrinksList, categoryProducts2, drinks, hasDrinks, position, cookieDrinks, productGroup, groupPosition, badgeDescription, isImage);
            }
        } else {
            getNavigator().showProductsWithDrinks(currentCategory.getId(), "", activeProduct.id, null, activeProduct, categories, categoryProducts, productsWithDrinksList, categoryProducts2, drinks, hasDrinks, position, cookieDrinks, productGroup, groupPosition, badgeDescription, isImage);
        }
    }

    /**
     * Tracks the tab, records the id, highlights it, and then sorts the chosen category's products
     * in place before the navigator shows it, so the shared category object keeps the new order.
     */
    public void onCategorySelected(LocationMenuCategoryDefinition category) {
        trackCategoryTab(category.getName());
        this.setCategoryId(category.getId());

        getNavigator().selectCategory(category.getId());
        Collections.sort(category.masterProducts, new ProductSortOrderComparator());
        getNavigator().showCategory(category, tabKey);
        getView().refreshView();
    }

    public void trackBagIconClick() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("category page")
                        .setTrackingLabel("header bag icon clicked")
                        .setActionCTAPageName("category")
                        .setActionCTAName("bag icon")
                        .addSection("category")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()),
                1);
    }

    public final void trackProductTapped(LocationMenuMasterProductSummaryDefinition product) {
        engageApptentive(tappedEventName(product));
    }

    /**
     * Null-safe version of the key test: returns false for a null or empty group map, otherwise
     * whether the Drinks key exists.
     */
    public final boolean hasDrinks(MasterProductGroupItem item) {
        if (item.modifierGroupMasterProduct == null ||
                item.modifierGroupMasterProduct.size() <= 0) {
            return false;
        }
        return item.modifierGroupMasterProduct.containsKey("Drinks");
    }

    /**
     * Same guard as hasDrinks, but for the Cookies key.
     */
    public final boolean hasCookies(MasterProductGroupItem item) {
        if (item.modifierGroupMasterProduct == null ||
                item.modifierGroupMasterProduct.size() <= 0) {
            return false;
        }
        return item.modifierGroupMasterProduct.containsKey("Cookies");
    }

    public final Product getSelectedProduct() {
        return null;
    }

    /**
     * Stores the CartUtils category ids for the two keys so that getFreshFitBundle can hand them
     * out.
     */
    public void initFreshFitBundle() {
        categoryBundle = new Bundle();
        categoryBundle.putInt("freshFit", CartUtils.getMenuCategoryId(storage, "freshFit"));
        categoryBundle.putInt("freshFitKids", CartUtils.getMenuCategoryId(storage, "freshFitKids"));
    }

    /**
     * The position is stored for showProducts on the next nested-route result; the second argument
     * is not read.
     */
    public void setPosition(int position, int eat) {
        selectedIndex = position;
        selectedProduct = getSelectedProduct();
    }

    /**
     * Returns "" when there is no category or its menu id is null.
     */
    public String getMenuId() {
        if (currentCategory != null && currentCategory.getIdForMenu() != null) {
            return currentCategory.getIdForMenu();
        }
        return "";
    }

    /**
     * Passes the name through StringUtils.cleanForFrenchCanada, and returns "" when there is no
     * category or name.
     */
    public String getSafeCategoryName() {
        if (currentCategory != null && currentCategory.getName() != null) {
            return StringUtils.cleanForFrenchCanada(currentCategory.getName());
        }
        return "";
    }

    /**
     * Splits in-stock products from the rest, keeping input order within each group, and returns a
     * new list without changing the input. Example: [A out, B in, C out, D in] gives [B, D, A, C].
     * A null list throws.
     */
    public final List<LocationMenuMasterProductSummaryDefinition> filterInStockFirst(List<LocationMenuMasterProductSummaryDefinition> products) {
        List<LocationMenuMasterProductSummaryDefinition> inStock = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> outOfStock = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> filteredProducts = new ArrayList<>();
        for (LocationMenuMasterProductSummaryDefinition product : products) {
            if (product.isInStock()) {
                inStock.add(product);
            } else {
                outOfStock.add(product);
            }
        }
        filteredProducts.addAll(inStock);
        filteredProducts.addAll(outOfStock);
        return filteredProducts;
    }

    /**
     * A null list gives an empty list. As a side effect each category's product list is sorted in
     * place, and ids repeated across categories are kept as repeats.
     */
    public final List<Integer> collectProductIds(List<LocationMenuCategoryDefinition> categories) {
        List<Integer> productIds = new ArrayList<>();
        if (categories != null) {
            for (LocationMenuCategoryDefinition nestedCategory : categories) {
                Collections.sort(nestedCategory.masterProducts, new ProductSortOrderComparator());
                for (LocationMenuMasterProductSummaryDefinition product : nestedCategory.masterProducts) {
                    productIds.add(product.id);
                }
            }
        }
        return productIds;
    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    public Storage getStorage() {
        return storage;
    }

    public String getStoreCountry() {
        return storage.getStoreCountry();
    }

    /**
     * changeStore calls this with the stored fulfillment type.
     */
    public void setDeliveryTab(String fulfillmentType) {
        // The delivery tab is stored as selected only when the fulfillment type is delivery.
        storage.saveIsDeliveryTabSelected("delivery".equalsIgnoreCase(fulfillmentType));
        getNavigator().showDeliveryTab(null, false, fulfillmentType);
    }

    /**
     * Answers from whether the cart holds an item, by way of CartUtils2.hasItemInCart.
     */
    public boolean isFulfillmentDelivery() {
        return CartUtils2.hasItemInCart(storage);
    }

    public boolean isDeliveryTabSelected() {
        return deliveryTabSelected;
    }

    /**
     * Read from storage, so the value outlives this presenter; setShowBagAnimation writes it.
     */
    public boolean isShowBagAnimation() {
        return storage.isShowBagAnimation();
    }

    /**
     * In-memory only, and reset only through setBagAnimating.
     */
    public boolean isBagAnimating() {
        return bagAnimating;
    }

    /**
     * Returns the badge of the current category's first translation, or null when there is no
     * category, no translations or no badge, or when reading it throws.
     */
    public Badges getBadgeToShow() {
        try {
            if (currentCategory != null && currentCategory.translations != null && !currentCategory.translations.isEmpty()) {
                Badges badgeToShow = currentCategory.translations.get(0).getBadgeToShow();
                if (badgeToShow != null) {
                    return badgeToShow;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Uses the navigator's activity as the Context for Apptentive.engage.
     */
    public void engageApptentive(String event) {
        Apptentive.engage((Context) getNavigator().getActivity(), event);
    }

    /**
     * Appends "_tapped" to the product name, so "Turkey" gives "Turkey_tapped"; by Java string
     * concatenation a null name gives "null_tapped".
     */
    public final String tappedEventName(LocationMenuMasterProductSummaryDefinition product) {
        return product.getName() + "_tapped";
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * Screen contract that onResume drives: clearCategories first, then showCategories or
     * showEmptyState, then showProducts on the nested route or showProductList otherwise, with
     * progress or spinner calls around the fetches.
     */
    public interface ProductsView extends BasePresenter.PresenterView {

        void showProducts(List<MasterProductGroupItem> categoryProducts, List<LocationMenuCategoryDefinition> subCategories, int id, List<LocationMenuCategoryDefinition> categoryDefinitions, List<MasterProductDetailsResponse> masterCategoryProducts, int p, Product selectedProduct, List<DrinkData> drinkDataList, List<DrinkData> fountainDrinks, List<DrinkData> hotDrinks, List<DrinkData> cookies, List<DrinkData> extras, List<DrinkData> soups, boolean showcookies, List<MasterProductGroupItem> sandwiches, List<MasterProductGroupItem> productGroupDrinks, LocationMenuCategoryDefinition currentCategory, boolean showSoups);

        void showProductList(List<LocationMenuCategoryDefinition> categories, List<LocationMenuMasterProductSummaryDefinition> products, int fulfillmentType, Integer id, String tabKey, boolean isFilterOutOfStock);

        void showCategories(List<LocationMenuCategoryDefinition> categories, int fulfillmentType);

        void showEmptyState();

        void hideSnack();

        void showMenuSpinner();

        void showError();

        void hideProgress();

        void clearCategories();

        void showProgress();

        void refreshView();

        void dismissBagAnimation();

        boolean shouldShowBadgeDescription();

        void hideBag();
    }

    /**
     * Navigation contract reached through getNavigator(): it supplies the category list, default
     * category and fulfillment type, and opens product details, categories, the delivery tab and
     * the drinks view.
     */
    public interface MenuCategoryView extends BasePresenter.BaseView {
        List<LocationMenuCategoryDefinition> getCategories();

        int getFulfillmentType();

        LocationMenuCategoryDefinition getDefaultCategory();

        void showDeliveryTab(String selectedKey, boolean showTab, String strFulfillmentType);

        void showSpinner();

        void hideSpinner();

        /**
         * onProductSelected passes the delivery-tab flag in the hasItemInCart slot and
         * isDeliveryEnabled in the isDeliveryTabSelected slot.
         */
        void showProductDetail(int id, int id1, boolean hasItemInCart, String translatedName, String s, boolean isDeliveryTabSelected, String optionId);

        void showCategory(LocationMenuCategoryDefinition category, String tabKey);

        void selectCategory(int id);

        String getScreenTag();

        void clearView();

        /**
         * openProductWithDrinks passes either a drink, with its id as the key and 0 as id1, or an
         * active product, with key "".
         */
        void showProductsWithDrinks(int id, String key, Integer id1, DrinkData drinkData, LocationMenuMasterProductSummaryDefinition activeProduct, List<LocationMenuCategoryDefinition> subCategories, List<LocationMenuMasterProductSummaryDefinition> categoryProducts, List<MasterProductDetailsResponse> productsWithDrinksList, List<MasterProductGroupItem> categoryProducts2, List<DrinkData> drinks, boolean hasDrinks, int position, List<MasterProductGroupItem> cookieDrinks, List<MasterProductGroupItem> productGroup, int groupPosition, String badgeDescription, boolean isImage);
    }

    public String getViewTag() {
        return getNavigator().getScreenTag();
    }

    public OrderFreshCartSummaryResponse.CartItem getCartItem() {
        return cartItem;
    }

    public void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        this.cartItem = cartItem;
    }

    public int getCartItemsQuantity() {
        return storage.getCartItemsQuantity();
    }

    public void setDeliverySelected(boolean isDelivery) {
        deliveryTabSelected = isDelivery;

    }

    /**
     * Add mode is the opposite of the edit-from-bag flag above: a product picked next is added as
     * a new bag line.
     */
    public void setAddMode(boolean addMode) {
        setDeliverySelected(!addMode);
    }

    /**
     * onResume prefers this category over the navigator default, and the nested route reads it
     * when sub-categories and results are shown.
     */
    public void setCategory(LocationMenuCategoryDefinition category) {
        currentCategory = category;
    }

    public void highlightCategory(Integer id) {
        getNavigator().selectCategory(id);
    }

    public void setShowBagAnimation(boolean b) {
        storage.setShowBagAnimation(b);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBagAnimating(boolean b) {
        bagAnimating = b;
    }

    /**
     * Null until onCreate has run initFreshFitBundle.
     */
    public Bundle getFreshFitBundle() {
        return categoryBundle;
    }

    public void dismissProgress() {
        getNavigator().hideSpinner();
    }

    public void showLoading() {
        getNavigator().clearView();
    }

    public void hideLoading() {
        getNavigator().showSpinner();
    }

    /**
     * Search lives on the store menu: the flow goes back there.
     */
    public void openSearch() {
        ((Activity) getNavigator().getActivity()).onBackPressed();
    }

    /**
     * A guest sees the bag only when guests may check out.
     */
    public boolean isBagIconEnabled() {
        return !UserManager.getInstance().isGuestUser() || LaunchDarklyFlags.isGuestCheckoutFlowEnabled();
    }

    /**
     * Re-applies the stored fulfillment type, which saves the delivery-tab flag again and asks the
     * navigator to show the tab.
     */
    public void changeStore() {
        setDeliveryTab(storage.getFulfillmentType());
    }

    /**
     * Passes the address as the selected key and leaves the stored delivery-tab flag as it is.
     */
    public void changeDeliveryAddress(String deliveryAddress) {
        getNavigator().showDeliveryTab(deliveryAddress, false, storage.getFulfillmentType());
    }

    /**
     * The bag was tapped: the flow's clearView opens the bag (its checkout screen).
     */
    public void openBag() {
        getNavigator().clearView();
    }

    /**
     * Same text as getSafeCategoryName, so it is "" when no category is set.
     */
    public String getCategoryHeader() {
        return getSafeCategoryName();
    }

    /**
     * The group the shown category belongs to, or "" before one is shown.
     */
    public String getProductGroupName() {
        if (currentCategory != null && currentCategory.getGroupName() != null) {
            return currentCategory.getGroupName();
        }
        return "";
    }

    /**
     * The sub-category list is hidden when there is at most one category to pick.
     */
    public boolean isCategoryListHidden() {
        List<LocationMenuCategoryDefinition> categories = getNavigator().getCategories();
        // A null list counts as hidden, the same as an empty list or a single category.
        return categories == null || categories.size() <= 1;
    }

    /**
     * Passed later to showProductList and showCategory.
     */
    public void setTabKey(String tabLabel) {
        this.tabKey = tabLabel;
    }
}
