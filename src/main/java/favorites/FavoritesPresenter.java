/*
 * Drives the favorites screen: it shows saved favorites, turns a chosen favorite back into a cart
 * request and adds it to the bag, deletes favorites, estimates calories and sends analytics
 * events. Adding to the bag is a chain of calls. findStoresAndAddToBag looks up the store through
 * StoreLookupTask, which calls addFavoriteToBag when the store is open. addFavoriteToBag resolves
 * a category from the stored mapping or from the complete menu, then prepareCartItem builds the
 * options and product name, creates a cart if none exists and hands off to addCartItemAndTrack,
 * which posts the item and tracks it. Between these calls the presenter keeps state in
 * selectedProduct, cartAddPending and the option-name fields that trackAddToBagEvent reads.
 * Delivery favorites go through lookupAddress, fetchNearestLocation and NearestLocationTask, which
 * report back to the view.
 */
package favorites;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveFavoriteInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FavoriteDeleteRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.cart.CartContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.injection.ConfirmCallback;
import app.util.AnalyticsBanners;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.CurrencyFormatter;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.PriceRounder;
import app.util.ScreenName;
import app.util.StringUtils;

import logging.Logger;

import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;

import app.hierarchy.CompositeNode;

/**
 * Each network step runs in an interaction subclass started with this presenter. Its callbacks
 * report back through getView() and getNavigator(). The mutable fields below are plain instance
 * fields shared by those callbacks.
 */
public class FavoritesPresenter extends BasePresenter<FavoritesPresenter.FavoritesScreen, FavoritesPresenter.FavoritesNavigator> implements CartContract {

    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    /**
     * Both favorites and product details are fixed at construction. onResume hands both to the
     * view, and addFavoriteToBag passes productDetails on to build every cart item.
     */
    public final FreshFavoriteItem favoriteItems;
    public final FreshProductDetailsResponse productDetails;
    /**
     * Used only by lookupAddress, for reverse geocoding.
     */
    public final LocationPlatform locationPlatform;
    /**
     * Filled by addFavoriteToBag from the stored product-to-category mapping. It is cleared at the
     * start of each call, so it only holds the value found for the current favorite.
     */
    public Integer selectedCategoryId;
    /**
     * Holds the cart display name last built by prepareCartItem, which also passes it to
     * addCartItemAndTrack and so into the add-to-bag event.
     */
    public String selectedProductName = "";
    /**
     * Set by setCartAddPending and cleared by the next successful add in addCartItemAndTrack.
     */
    public boolean cartAddPending;
    /**
     * The product that prepareCartItem finds for the favorite being added. isExtraCheeseInStock
     * reads it, so it must be set before that check runs. If no product matches the id, it keeps
     * whatever it held before.
     */
    public MasterProductGroupItem selectedProduct;
    /**
     * This field and the ones below are analytics names. collectOptionNames resets and fills them
     * for each favorite that is added, and trackAddToBagEvent reads them. "n/a" stands for no
     * value, and an empty list is reported as "n/a".
     */
    public ArrayList<String> proteinNames = new ArrayList<>();
    public String cheeseName = "n/a";
    public ArrayList<String> vegetableNames = new ArrayList<>();
    public ArrayList<String> sauceNames = new ArrayList<>();
    public ArrayList<String> seasoningNames = new ArrayList<>();
    public String breadName = "n/a";
    public String buildName = "n/a";
    public String breadType = "n/a";
    public ArrayList<String> eggNames = new ArrayList<>();
    public ArrayList<String> pastaNames = new ArrayList<>();

    /**
     * Chooses the multiplier that calculateModifierCalories applies to default protein calories:
     * 1.5 for DELUXE, 2.0 for DOUBLE_MEAT and 1.0 for REGULAR.
     */
    public enum MeatMode { DELUXE, DOUBLE_MEAT, REGULAR }

    public FavoritesPresenter(FavoritesScreen screen,
                              Storage storage,
                              OrderPlatform orderPlatform,
                              AzurePlatform azurePlatform,
                              AnalyticsManager analyticsManager,
                              FreshFavoriteItem favoriteItems,
                              FreshProductDetailsResponse productDetails, LocationPlatform locationPlatform) {
        super(screen);
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.favoriteItems = favoriteItems;
        this.productDetails = productDetails;
        this.locationPlatform = locationPlatform;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the page-load timer that loadMenuCategories stops in each of its callbacks.
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.FAVORITES);
        // The menu categories loaded here become the fallback source that getFavoriteCategoryId uses for
        // favorites missing from the stored mapping.
        loadMenuCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().showContent();
        // hasStore is true once store info is in storage, which StoreLookupTask sets. The second
        // argument is the store id that the navigator supplies through getStoreId.
        getView().showFavoriteDetails(storage.getStoreInfo() != null, getStoreId(), favoriteItems, productDetails, storage);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onComboSelected(Integer categoryId, String productId, Integer quantity, List<Option> options, Combo combo) {
    }

    /**
     * Asks the navigator to redraw the whole screen.
     */
    public void refreshView() {
        getNavigator().refreshScreen();
    }
    /**
     * Called once a store is known to be open. When the favorite's product id is a key in the
     * stored product-to-category mapping, the category comes from there. Otherwise the complete
     * menu is fetched and the category is resolved from it, which costs a network round trip.
     * Either way the favorite is added with quantity 1.
     */
    public void addFavoriteToBag(FreshFavoriteItem.FavoriteItem favoriteItem, Integer categoryId, boolean fromErrorModal){
        Map<String, ProductCategoryMapping> map = storage.getProductCategoryMapping();
        selectedCategoryId = null;
        if(favoriteItem != null) {
                // The mapping is scanned entry by entry with an exact, case-sensitive key match
                // rather than a direct get, and the first match wins.
                for (Map.Entry<String, ProductCategoryMapping> entry : map.entrySet()) {
                    if (entry.getKey().equals(favoriteItem.item.productId)) {
                        selectedCategoryId = entry.getValue().getCategoryId();
                        break;
                    }
                }
        }
        // This branch runs when the stored mapping has no entry for the favorite's product.
        if(selectedCategoryId == null){

            // Loading stays visible across the menu fetch. Only the platform error callback hides
            // it here, and on success prepareCartItem takes it over.
            getView().showLoading();
            // The menu is requested for the nearest delivery location when the fulfillment type is
            // "delivery" (in any letter case), and for the selected store otherwise.
            new GetCompleteStoreMenuInteraction(this,orderPlatform,azurePlatform,storage.getFulfillmentType().equalsIgnoreCase("delivery") ? storage.getNearestLocationId():storage.getStoreId(), storage.getFulfillmentType()) {
                @Override
                public void onNext(CompleteMenuResponse completeMenuResponse) {
                    if (completeMenuResponse != null) {
                        // A null response or an empty category map ends here without adding the
                        // item.
                        if (completeMenuResponse.categories != null && !completeMenuResponse.categories.values().isEmpty()) {
                            ArrayList<LocationMenuCategoryDefinition> categoryList = new ArrayList<>(completeMenuResponse.categories.values());
                            String categoryName = "";
                            for (Map.Entry<String, LocationMenuCategoryDefinition> entry : completeMenuResponse.categories.entrySet()) {
                                // The resolved category id is turned into a string and compared
                                // with the map keys. For example, a resolved id 7 matches only the
                                // key "7". When no key matches, the category name stays empty.
                                if (entry.getKey().equals(CartUtils.findCategoryForProduct(storage, categoryId, categoryList).toString())) {
                                    categoryName = entry.getValue().getName();
                                    break;
                                }
                            }
                            // The stored name map is reused only when it is non-empty, and it is
                            // cast to HashMap, so storage must return a HashMap in that case. An
                            // empty map is replaced by a new one. The resolved id is then mapped
                            // to the name found above, overwriting any earlier entry for that id.
                            HashMap<Integer,String> categoryMap = storage.getProductCategoryNameMap().size()!=0?(HashMap<Integer, String>) storage.getProductCategoryNameMap() : new HashMap<>();
                            categoryMap.put(CartUtils.findCategoryForProduct(storage, categoryId, categoryList),categoryName);
                            storage.setProductCategoryNameMap(categoryMap);
                            // The favorite's options are copied into a new list, so
                            // prepareCartItem works on a list of its own.
                            ArrayList<FreshFavoriteItem.Item.PortionData> portions = null;
                            if (favoriteItem != null) {
                                portions = new ArrayList<>(favoriteItem.item.options);
                            }
                            if (favoriteItem != null) {
                                Integer quantity = 1;
                                // Called with the category resolved from the menu. prepareCartItem
                                // shows loading again and carries the rest of the add.
                                prepareCartItem(CartUtils.findCategoryForProduct(storage, categoryId, categoryList), productDetails, portions, quantity, favoriteItem.item.productId, favoriteItem.item.combo, favoriteItem.favoriteId, fromErrorModal);
                            }

                        }
                    }
                }

                @Override
                public void onPlatformError(BasicResponse errorResponse) {
                    getView().hideLoading();
                }

                @Override
                public void onSessionExpiredError() {

                }
            }.start();
        }else {
            // On a mapping hit no menu fetch is needed, and the stored category id is used
            // directly.
            ArrayList<FreshFavoriteItem.Item.PortionData> sigleOptions = null;
            if (favoriteItem != null) {
                sigleOptions = new ArrayList<>(favoriteItem.item.options);
            }
            // With no favorite, the options stay null and an empty product id and favorite id are
            // passed.
            if(favoriteItem!=null)
                prepareCartItem(selectedCategoryId, productDetails, sigleOptions, 1, favoriteItem.item.productId, favoriteItem.item.combo, favoriteItem.favoriteId, fromErrorModal);
            else
                prepareCartItem(selectedCategoryId, productDetails, sigleOptions, 1, "", null, "",fromErrorModal);
        }
    }

    /**
     * Sends a state event for a favorite action. actionCTA is lower-cased for both the label and
     * the section, so it must not be null.
     */
    public void trackFavoriteEvent(String actionCTA, String productName, String favouriteID, String categoryName) {
        String favoriteCategoryName = categoryName;
        // Commas in the category and product names become "/" before the names go into the
        // ";"-separated product value. For example, "Ham, Egg" becomes "Ham/ Egg".
        if (!StringUtils.isNullOrEmpty(categoryName)) {
            if (categoryName.contains(",")) {
                favoriteCategoryName = categoryName.replace(",", "/");
            }
        }
        String menuProductName = productName;
        if (productName != null) {
            if (productName.contains(",")) {
                menuProductName = productName.replace(",", "/");
            }
        }
        // The name goes through CartUtils.removeProductNameWithBreakfast with the stored build
        // type names and is then lower-cased.
        String productNameWithOutPrefix = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), menuProductName);
        productNameWithOutPrefix = productNameWithOutPrefix.toLowerCase();
        // The product value is "favorite;" plus the name when there is no category, and
        // "category;name" in lower case otherwise. For example, "Wraps" and "Chicken Wrap" give
        // "wraps;chicken wrap".
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("74f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel(actionCTA.toLowerCase())
                        .addPageName("favorites")
                        .addSection(actionCTA.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(getStorage().getFulfillmentType()))
                        .addAnalyticsDataPoint("fwhtrk.itemFavoritedID", favouriteID)
                        .addProduct((favoriteCategoryName == null || favoriteCategoryName.equals("")) ? "favorite;" + productNameWithOutPrefix : favoriteCategoryName.toLowerCase() + ";" + productNameWithOutPrefix.toLowerCase())
                , 1);
    }

    /**
     * Maps the screen that opened favorites to a label. "dashboard" and "menu" (in any letter
     * case) get their own labels, and any other value, including "account", gives
     * "account:favorites". screenName must not be null.
     */
    public void trackFavoritesPageView(String screenName) {
        String trackingLabel = "";
        if (screenName.equalsIgnoreCase("dashboard"))
            trackingLabel = "dashboard:favorites";
        else if (screenName.equalsIgnoreCase("menu"))
            trackingLabel = "menu:favorites";
        else
            trackingLabel = "account:favorites";
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("74f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel(trackingLabel)
                        .addPageName("favorites")
                        .addSection(screenName.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(getStorage().getFulfillmentType()))
                , 1);
    }

    /**
     * Tracks a CTA click whose label is the lower-cased screen name plus ":favorites". For
     * example, "Menu" gives "menu:favorites".
     */
    public void trackActionClick(String screenName, String ctaName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("054")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel(screenName.toLowerCase() + ":" + "favorites")
                        .addPageName("favorites")
                        .addSection(screenName.toLowerCase())
                        .setActionCTAName(ctaName)
                        .setActionCTAPageName(screenName.toLowerCase())
                , 1);
    }

    /**
     * Reports a warning shown on the favorites page. ctaName is used unchanged as both label and
     * section, and the warning counter data point is always "1".
     */
    public void trackWarningMessage(String warningMsg, String ctaName, String actionCtaName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("74f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel(ctaName)
                        .addPageName("favorites")
                        .addSection(ctaName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(getStorage().getFulfillmentType()))
                        .setActionCTAName(actionCtaName)
                        .setActionCTAPageName("favorites")
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMsg)
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1")
                , 1);
    }

    /**
     * True when any portion of the favorite matches, by option id, a modifier option flagged as
     * extra cheese. Every portion is checked against every option, so an empty portion list or an
     * empty option list gives false.
     */
    public final boolean hasExtraCheese(List<FreshFavoriteItem.Item.PortionData> portionDataList, List<ModifierOptions> modifierOptions) {
        for (FreshFavoriteItem.Item.PortionData portionData : portionDataList) {
            for (ModifierOptions option : modifierOptions) {
                if (portionData.getOptionId().contentEquals(option.getOptionId())) {
                    if (option.isExtraCheese()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reverse-geocodes the given latitude/longitude string and, if an address comes back, looks up
     * the nearest delivery location for it. A null address leaves the view as it is. A geocoder
     * error hides the loading indicator and shows an error.
     */
    public void lookupAddress(String latlng, FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse productDetailsResponse, Integer categoryId) {
        getView().showLoading();
        // The navigator's activity is cast to Context for the geocoder and for the error strings,
        // so it must be one.
        new GetAddressByGeocoderInteraction(this, locationPlatform, (Context) getNavigator().getActivity(), latlng) {
            @Override
            public void onNext(Address address) {
                // Loading is hidden before fetchNearestLocation, which shows it again while the
                // delivery location lookup runs.
                getView().hideLoading();
                if (address != null) {
                    fetchNearestLocation(address,favoriteItem,productDetailsResponse,categoryId);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }
    /**
     * Flattens every option of every modifier group of the product into one list, in the maps'
     * iteration order. Each option object is tagged in place with its group's modifierName, so the
     * tag stays on the product's own option objects after the call.
     */
    public final List<ModifierOptions> getModifierOptions(MasterProductGroupItem selectedProduct) {
        List<ModifierOptions> options = new ArrayList<>();

        for (ModifierGroupMasterProduct modifierGroup : selectedProduct.modifierGroupMasterProduct.values()) {

            for (ModifierOptions option : modifierGroup.options.values()) {
                option.modifierGroupId=modifierGroup.modifierName;
                options.add(option);
            }
        }

        return options;
    }

    /**
     * Estimates calories for a favorite. Only products whose id equals the favorite's product id
     * are counted. When such a product has no modifier options, its own calorie value is the sum.
     * Otherwise the sum is built from the favorite's matching options plus the default protein
     * calories, and the product's own calories are not added.
     */
    public Double calculateCalories(List<MasterProductGroupItem> masterProductGroupItems, FreshFavoriteItem.FavoriteItem favoriteItem) {
        Double sum = 0.0;
        // Set once a double meat or deluxe option was counted; otherwise the regular protein calories are added
        boolean isExtraPresent = false;
        for (MasterProductGroupItem masterProductGroupItem : masterProductGroupItems) {
            if (masterProductGroupItem.id.equals(favoriteItem.item.productId)) {
                List<ModifierOptions> modifierOptions = getModifierOptions(masterProductGroupItem);

                if(modifierOptions.isEmpty()){
                    sum = masterProductGroupItem.getCaloriesInDouble();
                }
                    // Each favorite portion is matched by option id against every option. A
                    // double-meat or deluxe option adds the scaled default protein calories
                    // instead of its own calories.
                    for (FreshFavoriteItem.Item.PortionData portionData : favoriteItem.item.options) {
                        for (ModifierOptions option : modifierOptions) {
                            if (portionData.getOptionId().contentEquals(option.getOptionId())) {
                                if (option.isDoubleMeat()) {
                                    sum += calculateModifierCalories(modifierOptions,MeatMode.DOUBLE_MEAT);
                                    isExtraPresent = true;
                                } else if (option.isDeluxe()) {
                                    sum += calculateModifierCalories(modifierOptions,MeatMode.DELUXE);
                                    isExtraPresent = true;
                                } else if (option.isCheese()) {
                                   // Cheese calories are doubled when the favorite also holds an
                                   // extra-cheese option. For example, a 50-calorie cheese then
                                   // counts as 100.
                                   if(hasExtraCheese(favoriteItem.item.options, modifierOptions)){
                                       sum += (option.getCalories()*2.0);
                                   }else {
                                       sum += option.getCalories();
                                   }
                                } else if (portionData.getPortion() == option.getLess()) {
                                    // A portion equal to the option's less or more value scales
                                    // the calories by that value. With a less value of 0.5, for
                                    // example, a 100-calorie option adds 50.
                                    sum += option.getCalories()*option.getLess();
                                } else if (portionData.getPortion() == option.getMore()) {
                                    sum += option.getCalories()*option.getMore();
                                } else {
                                    sum += option.getCalories();
                                }
                            }
                        }
                    }
                // Without double meat or deluxe, the default proteins are added once at regular
                // weight. For example, defaults of 120 and 80 calories add 200.
                if (!isExtraPresent) {
                    sum += calculateModifierCalories(modifierOptions,MeatMode.REGULAR);
                }
            }
        }
        // The sum is rounded by the store's calorie rounding rules for its country, formatted with
        // no decimals in the US locale and parsed back, so the result is a whole number. Formatter
        // rounds half up, so 452.5 becomes 453.0 when the rule leaves the value unchanged.
        return Double.parseDouble(String.format(Locale.US,"%.0f",PriceRounder.roundToRule(sum,storage.getStoreCaloriesRoundingRules(),storage.getStoreCountry())));
    }
    /**
     * Sums the calories of options that are both protein and default, scaled by the meat mode.
     * With defaults of 120 and 80 calories, REGULAR gives 200, DELUXE 300 and DOUBLE_MEAT 400.
     * When there is no default protein, the result is 0.
     */
    public final Double calculateModifierCalories(List<ModifierOptions> modifierOptions, MeatMode meatMode) {
        Double sum = 0.0;
        List<ModifierOptions> protein = new ArrayList<>();
        for (ModifierOptions option : modifierOptions) {
            if (option.isProtein() && option.isDefault()) {
                protein.add(option);
            }
        }

        for (ModifierOptions option : protein) {
            if (meatMode == MeatMode.DELUXE) {
                sum+=option.getCalories()*1.5;
            } else if (meatMode == MeatMode.DOUBLE_MEAT) {
                sum+=option.getCalories()*2.0;
            } else if (meatMode == MeatMode.REGULAR) {
                sum+=option.getCalories();
            }
        }

        return sum;
    }

    /**
     * Returns the category stored for the favorite's product id when there is one. Otherwise it
     * resolves the category with CartUtils.findCategoryForProduct against the menu categories that
     * loadMenuCategories saved. favoriteItem must not be null.
     */
    public int getFavoriteCategoryId(FreshFavoriteItem.FavoriteItem favoriteItem, Integer categoryId) {
        Map<String, ProductCategoryMapping> map = storage.getProductCategoryMapping();
        {
                for (Map.Entry<String, ProductCategoryMapping> entry : map.entrySet()) {
                    if (entry.getKey().equals(favoriteItem.item.productId)) {
                        return entry.getValue().getCategoryId();
                    }
                }
        }
        return CartUtils.findCategoryForProduct(storage, categoryId, storage.getMenuForMappingFavorites());
    }

    public Storage getStorage() {
        return storage;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public int getCartItemsQuantity() {
        return storage.getCartItemsQuantity();
    }

    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    public String getScreenName() {
        return getNavigator().getScreenNameForView();
    }

    /**
     * The stored delivery address string is passed on as the lat/lng value, and a missing one
     * becomes an empty string.
     */
    public void lookupWithDeliveryAddress(FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse productDetailsResponse, Integer categoryId) {
        String latlng = getStorage().getDeliveryAddress() != null ? getStorage().getDeliveryAddress():"";
        lookupAddress(latlng,favoriteItem,productDetailsResponse,categoryId);
    }

    /**
     * The store id comes from the navigator, not from storage.
     */
    public String getStoreId() {
        return getNavigator().getStoreIdForScreen();
    }

    /**
     * Returns an empty string when there is no session or no profile. deleteFavorite sends this id
     * with its request.
     */
    public final String getGuestId() {
        String guestId = "";
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            guestId = storage.getSession().getProfile().guestId;
        }
        return guestId;
    }

    /**
     * Returns the image path of the first master product that holds a product with the given id,
     * compared ignoring case, for the media channel from CartUtils.getMediaChannelId. If nothing
     * matches, it returns an empty string. A null productId is compared as the text "null".
     */
    public String getImagePath(String productId,ArrayList<MasterProductDetailsResponse> masterProducts) {
        for (MasterProductDetailsResponse masterProductDetailsResponse : masterProducts) {
            Map<String, MasterProductGroupItem> map = masterProductDetailsResponse.products;

            for (Map.Entry entry : map.entrySet()) {

                if (((MasterProductGroupItem) entry.getValue()).id.equalsIgnoreCase("" + productId)) {
                    return masterProductDetailsResponse.getProductImagePath(CartUtils.getMediaChannelId(storage));
                }
            }
        }
        return "";
    }

    /**
     * Returns the id of the first master product that holds the product, or 0 when none does.
     */
    public Integer findMasterProductId(String productId,ArrayList<MasterProductDetailsResponse> masterProducts) {
        for (MasterProductDetailsResponse masterProductDetailsResponse : masterProducts) {
            Map<String, MasterProductGroupItem> map = masterProductDetailsResponse.products;

            for (Map.Entry entry : map.entrySet()) {
                if (((MasterProductGroupItem) entry.getValue()).id.equalsIgnoreCase("" + productId)) {
                    return masterProductDetailsResponse.id;
                }
            }
        }
        return 0;
    }

    /**
     * Loads the complete menu for the selected store, never for the nearest delivery location, and
     * saves its categories for getFavoriteCategoryId. The page-load timer started in onStart is
     * finished in each callback.
     */
    public final void loadMenuCategories() {
        getView().showLoading();
        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {
            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                getView().hideLoading();
                if (completeMenuResponse != null) {
                    // A missing or empty category map leaves any categories saved earlier in
                    // place.
                    if (completeMenuResponse.categories != null && !completeMenuResponse.categories.values().isEmpty()) {
                        ArrayList<LocationMenuCategoryDefinition> categoryList = new ArrayList<>(completeMenuResponse.categories.values());
                        storage.setMenuForMappingFavorites(categoryList);
                    }
                }
                PageLoadTracker.getInstance().finishTimer(ScreenName.FAVORITES);
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getView().hideLoading();
                PageLoadTracker.getInstance().finishTimer(ScreenName.FAVORITES);
            }

            @Override
            public void onSessionExpiredError() {
                PageLoadTracker.getInstance().finishTimer(ScreenName.FAVORITES);
            }
        }.start();
    }

    /**
     * Builds the street line from the geocoded house number and street. For example, "12" and
     * "Main St" give "12 Main St", and "Main St" alone gives "Main St".
     */
    public void fetchNearestLocation(Address address, FreshFavoriteItem.FavoriteItem selectedFavorite, FreshProductDetailsResponse productDetailsResponse, Integer categoryId) {
        ArrayList<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(address.getSubThoroughfare())) {
            parts.add(address.getSubThoroughfare());
        }
        if (!TextUtils.isEmpty(address.getThoroughfare())) {
            if (parts.isEmpty()) {
                parts.add(address.getThoroughfare());
            } else {
                parts.add(" " + address.getThoroughfare());
            }
        }

        String noSubsAddress = "";
        for (String part : parts) {
            noSubsAddress += part;
        }
        NearestLocationBody body = null;
        // A delivery address saved with an earlier nearest-location result takes precedence over
        // the geocoded one. Otherwise the address is built from the geocoder fields, with null
        // fields replaced by empty strings and an empty second address line.
        NearestLocationResponse response = getStorage().getNearestLocationInfo();
        if (response != null && response.getDeliveryAddress() != null) {
            body = new NearestLocationBody(response.getDeliveryAddress());
        } else {
            DeliveryAddress address1 = new DeliveryAddress(noSubsAddress, "", address.getLocality()!=null?address.getLocality():"", address.getAdminArea()!=null?address.getAdminArea():"", address.getPostalCode()!=null?address.getPostalCode():"", address.getCountryCode()!=null?address.getCountryCode():"");
            body = new NearestLocationBody(address1);
        }
        getView().showLoading();
        // The presenter is passed both as owner and as the interaction's callback presenter, and
        // NearestLocationTask handles the response.
        new NearestLocationTask(this, this, orderPlatform, azurePlatform, body, selectedFavorite, productDetailsResponse, categoryId).start();
    }

    /**
     * Opens the favorite dialog with both the category passed in and the one resolved by
     * getFavoriteCategoryId.
     */
    public void showFavoriteItem(FreshFavoriteItem.FavoriteItem favorite, FreshProductDetailsResponse freshProductDetailsResponse, Integer categoryId,boolean isInStock, boolean isClosed, Boolean clearCart) {
        getView().showFavoriteDialog(favorite, freshProductDetailsResponse, categoryId, getFavoriteCategoryId(favorite, categoryId), isInStock, isClosed, clearCart);
    }

    /**
     * Merges the products of all master products into one map, keyed as in each source map. A key
     * found in more than one master product keeps the value from the one iterated last.
     */
    public final Map<String, MasterProductGroupItem> getAllProducts(FreshProductDetailsResponse selectedProductDetails) {

        Map<String, MasterProductGroupItem> map = new HashMap<>();

        List<MasterProductDetailsResponse> masterProductDetailsResponsesList = new ArrayList<>(selectedProductDetails.masterProducts.values());
        for (MasterProductDetailsResponse masterProductDetailsResponse : masterProductDetailsResponsesList) {

            map.putAll(masterProductDetailsResponse.products);
        }
        return map;
    }

    /**
     * Starts the add-to-bag chain. The store id is the nearest delivery location for "delivery"
     * orders (in any letter case) and the selected store otherwise. An empty id shows the
     * unavailable dialog instead of looking up a store.
     */
    public void findStoresAndAddToBag(FreshFavoriteItem.FavoriteItem favoriteItem, Integer categoryId, boolean fromErrorModal) {
        getView().showLoading();
        String storeId = getStorage().getFulfillmentType().equalsIgnoreCase("delivery") ? storage.getNearestLocationId() : storage.getStoreId();
        if (TextUtils.isEmpty(storeId)) {
            getView().hideLoading();
            showUnavailableFavorite(favoriteItem, categoryId, fromErrorModal);
        } else {
            // Only the part before the first "-" is sent, so "1234-5" becomes "1234". An id
            // without a "-" is sent whole.
            String[] strArr = storeId.split("-");
            String shortId = "" + strArr[0];
            // External id, location and order type are null. StoreLookupTask calls
            // addFavoriteToBag when the returned store is open.
            new StoreLookupTask(this, this, orderPlatform, azurePlatform, shortId, null, null, null, favoriteItem, categoryId, fromErrorModal).start();
        }
    }

    public void showLoadedFavorites() {
        getView().showFavoritesList();
    }

    public void showContent() {
        getView().showContent();
    }

    /**
     * Returns the translated name of the first master product that holds the product id, compared
     * ignoring case. The id check sits inside the loop over that master product's translations, so
     * a master product with an empty translation list is passed over. If nothing matches, it
     * returns an empty string.
     */
    public String getTranslatedName(String productId, ArrayList<MasterProductDetailsResponse> masterProducts) {
        for (MasterProductDetailsResponse masterProductDetailsResponse : masterProducts) {
            Map<String, MasterProductGroupItem> map = masterProductDetailsResponse.products;
            List<LocationMenuImageTranslation> imageTranslations = masterProductDetailsResponse.translations;
            for (Map.Entry entry : map.entrySet()) {
                for (LocationMenuImageTranslation locationMenuImageTranslation : imageTranslations) {
                    if (((MasterProductGroupItem) entry.getValue()).id.equalsIgnoreCase("" + productId)) {
                        return masterProductDetailsResponse.getTranslatedName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds and sends the add-to-bag analytics. The product string holds the category, name,
     * quantity, total price and the option names gathered by collectOptionNames, and it is sent
     * with cart-open or cart-add events. A second "Add To Cart" event follows. A quantity of 0 is
     * reported as 1 in the main product string.
     */
    public void trackAddToBagEvent(String productId, Double price, int quantity,String productName, String screenName, String trackingLabel, String sectionName,String sectionLabel, boolean fromErrorModal
            ,OrderFreshCartSummaryResponse.Combo freshFavcombo,List<CartOption> cartOptions,List<FreshFavoriteItem.Item.PortionData> options) {
        // The product price is unit price times quantity, for example 5.50 times 2 gives 11.00.
        // Option and combo prices are added further down.
        Double productPrice = price * quantity;
        String categoryName=productName;
        String sceName=sectionName;
        if (productName != null) {
            if (productName.contains(",")) {
                categoryName = productName.replace(",", "/");
            }
        }
         // This rewrites the breadName field itself, so the change remains for later reads.
         if(breadName != null) {
            if (breadName.contains(",")) {
                breadName = breadName.replace(",", "/");

            }
        }
        String menuProductName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), categoryName);
        StringBuilder impressionString = new StringBuilder();
        List<CartOption> dessertAndToastedSidesOptionDataList = new ArrayList<>();
        // Options with an id, a name and a unit price above zero count as priced extras.
        for (CartOption optionData : cartOptions) {
            if (optionData.getOptionId() != null && optionData.getOptionName() != null && optionData.getUnitPrice() > 0.00) {
                dessertAndToastedSidesOptionDataList.add(optionData);
            }
        }
        Double optionsPrice = 0.00;
        // The extras' prices are summed and their names joined with "_" only when a section name
        // is given. For example, "Chips" at 1.00 and "Cookie" at 0.50 give 1.50 and
        // "_Chips_Cookie", whose leading "_" is cut when the string is used.
        if (!dessertAndToastedSidesOptionDataList.isEmpty() && sceName != null) {
            for (CartOption optionData : dessertAndToastedSidesOptionDataList) {
                optionsPrice += optionData.getUnitPrice();
                String optionName = optionData.getOptionName();
                if (optionName.contains(",")) {
                    optionName = optionName.replace(",", "/");
                }
                impressionString.append("_").append(optionName);
            }
        }
        boolean isToasted = false;
        // For cookie, side, drink or dessert products, the reported name becomes the first
        // option's name. productId is parsed as an integer here. Any exception, such as one from a
        // non-numeric id or an empty option list, is swallowed and leaves the name as it was.
        try {
            for (FreshFavoriteItem.Item.PortionData options1 : options) {
                if (!isToasted) {
                    isToasted = options1.getOptionName().equalsIgnoreCase("Toasted");
                }

                if (CartUtils.isCookiesCategory(storage, Integer.parseInt(productId)) || CartUtils.isSidesCategory(storage, Integer.parseInt(productId)) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(productId)) || (CartUtils.isDessertsCategory(storage, Integer.parseInt(productId)) && !StringUtils.isNullOrEmpty(options.get(0).getOptionName()))) {
                    menuProductName = options.get(0).getOptionName();
                }

            }
        } catch (Exception ignored) {

        }

        double comboPrice = 0.00;
        StringBuilder comboProducts = new StringBuilder();
        double upcharge = 0.00;
        double prComboPrice = 0.00;
        StringBuilder prComboProducts = new StringBuilder();

        // The combo upcharges are summed over all combo items first, so each item sets the price
        // to the bundled price plus the full upcharge. For example, bundled 2.00 with upcharges
        // 0.50 and 0.25 gives 2.75. Stores whose country is "PR" fill the separate pr fields
        // instead.
        try {
            if (freshFavcombo != null) {
                for (int i = 0; i < freshFavcombo.getComboItems().size(); i++) {
                    upcharge += freshFavcombo.getComboItems().get(i).getUpCharge();
                }
                for (int i = 0; i < freshFavcombo.getComboItems().size(); i++) {
                    String productNames = freshFavcombo.getComboItems().get(i).getCartOptions() != null && !freshFavcombo.getComboItems().get(i).getCartOptions().isEmpty() ?
                            (freshFavcombo.getComboItems().get(i).getCartOptions().get(0).getOptionName()) :
                            freshFavcombo.getComboItems().get(i).getProductName();
                    if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        prComboPrice = freshFavcombo.getBundledPrice() + upcharge;
                        prComboProducts.append("_").append(productNames);
                    } else {
                        comboPrice = freshFavcombo.getBundledPrice() + upcharge;
                        comboProducts.append("_").append(productNames);
                    }
                }
            }
        } catch (Exception ignore) {

        }

        // The pr combo price is reported in its own slot and is not part of this total.
        Double totalPrice = productPrice + optionsPrice + comboPrice;
        Activity activity = (Activity) getNavigator().getActivity();
        // sceName must be non-null from here on, because it is compared and lower-cased below.
        if (!StringUtils.isNullOrEmpty(sceName) && sceName.contains(",")) {
            sceName=sceName.replace(",", "/");
        }
        // The quick add-on section gets a short product string with quantity 1 and most slots set
        // to "n/a". Any other section gets the full string with quantity, combo, option and
        // ingredient values. In it, empty lists and empty joined strings become "n/a", and the
        // leading "_" of each joined string is dropped.
        String addProductString = sceName.equalsIgnoreCase(activity.getString(R.string.quick_add_on_category_name)) ?
                String.format(Locale.US,
                        "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        activity.getString(R.string.quick_add_on_category_name), menuProductName.toLowerCase(), 1,
                        totalPrice, totalPrice, 1, 0.00,0.00, 0.00, trackingLabel, "n/a", trackingLabel, "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "favorite", "n/a", "n/a", "n/a", "n/a", productId)
                :
                (String.format(Locale.US,
                        "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        sceName.toLowerCase(), menuProductName.toLowerCase(), quantity == 0 ? 1 : quantity,
                        totalPrice, totalPrice, quantity == 0 ? 1 : quantity, comboPrice,optionsPrice, prComboPrice,trackingLabel, proteinNames.isEmpty() ? "n/a": TextUtils.join("_", proteinNames), cheeseName,
                        vegetableNames.isEmpty() ? "n/a": TextUtils.join("_",vegetableNames), sauceNames.isEmpty() ? "n/a" : TextUtils.join("_" ,sauceNames),
                        seasoningNames.isEmpty() ? "n/a" : TextUtils.join("_" ,seasoningNames), breadName.toLowerCase(), buildName, breadType.toLowerCase(),eggNames.isEmpty() ? "n/a" : TextUtils.join("_" ,eggNames), "n/a", pastaNames.isEmpty() ? "n/a" : TextUtils.join("_" ,pastaNames),
                        StringUtils.isNullOrEmpty(prComboProducts.toString()) ? "n/a" :prComboProducts.substring(1).toLowerCase() + ":n/a", "favorite", TextUtils.isEmpty(comboProducts.toString()) ? "n/a" : comboProducts.substring(1).toLowerCase(), (TextUtils.isEmpty(impressionString.toString())) ? "n/a" : impressionString.substring(1).toLowerCase(), "n/a",
                         TextUtils.isEmpty(CartUtils.getProductSubCategoryName(storage,!TextUtils.isEmpty(productId)?Integer.parseInt(productId):0))?"n/a":CartUtils.getProductSubCategoryName(storage,!TextUtils.isEmpty(productId)?Integer.parseInt(productId):0),!TextUtils.isEmpty(productId)?Integer.parseInt(productId):0));

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder();
        analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());

        // A newly generated cart id or a missing cart session marks this add as opening the cart,
        // so scOpen is included. When a new cart id was generated, scOpen also carries the cart
        // and store id from storage.
        if (storage.isNewCartIdGenerated() || TextUtils.isEmpty(storage.getCartSession())) {
            analyticsDataModelBuilder.setExcelId("054")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("add to bag")
                    .addPageName(screenName)
                    .addSection(sectionLabel)
                    .setActionCTAName(fromErrorModal ? "favorite error modal - add to bag" : "add to bag")
                    .setActionCTAPageName(sectionLabel)
                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", "favorite")
                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                    .addAdobeEvent(".itemAddedtoBag")
                    .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                    .addProduct(addProductString)
                    .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + ",scAdd,event20,event21,event171,event172,event173" : "scOpen,scAdd,event20,event21,event171,event172,event173");

            // Without this reset, later adds to the same cart would keep reporting scOpen with the
            // cart id.
            storage.isNewCartIdGenerated(false);

        } else {
            analyticsDataModelBuilder.setExcelId("054")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("add to bag")
                    .addPageName(screenName)
                    .addSection(sectionLabel)
                    .setActionCTAName(fromErrorModal ? "favorite error modal - add to bag" : "add to bag")
                    .setActionCTAPageName(sectionLabel)
                    .addProductEvent("scAdd,event20,event21,event171,event172,event173")
                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", "favorite")
                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                    .addAdobeEvent(".itemAddedtoBag")
                    .addProduct(addProductString);
        }

        analyticsManager.track(analyticsDataModelBuilder, 1);


        // A second event carries the unit price and quantity, and it is passed 6 instead of 1 as
        // the tracker argument.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .addAnalyticsProductsEvent("Add To Cart", "Promo", productId + "", quantity, price, "")
                , 6);

    }

    /**
     * Tracks ordering a favorite. The names get the same comma-to-slash and prefix handling as in
     * trackFavoriteEvent, and the cleaned product name is also sent as the favorited product data
     * point. screenName must not be null.
     */
    public void trackFavoriteOrdered(String productName, String favouriteID, String screenName, String categoryName) {
        String favoriteCategoryName = categoryName;
        if (!StringUtils.isNullOrEmpty(categoryName)) {
            if (categoryName.contains(",")) {
                favoriteCategoryName = categoryName.replace(",", "/");
            }
        }
        String menuProductName = productName;
        if (productName != null) {
            if (productName.contains(",")) {
                menuProductName = productName.replace(",", "/");
            }
        }
        String productNameWithOutPrefix = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), menuProductName);
        productNameWithOutPrefix = productNameWithOutPrefix.toLowerCase();
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("054")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel(screenName.toLowerCase() + ":" + "favorites")
                        .addPageName("favorites")
                        .addSection(screenName.toLowerCase())
                        .setActionCTAName(productNameWithOutPrefix)
                        .setActionCTAPageName(screenName.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.itemFavoritedProductID", productNameWithOutPrefix.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.page.event.orderFavorited", 1)
                        .addAnalyticsDataPoint("fwhtrk.itemFavoritedID", favouriteID)
                        .addProduct((favoriteCategoryName == null || favoriteCategoryName.equals("")) ? "favorite;" + productNameWithOutPrefix : favoriteCategoryName.toLowerCase() + ";" + productNameWithOutPrefix.toLowerCase())
                , 1);
    }

    /**
     * Uses storage's analytics fulfillment label rather than CartUtils.getOrderTypeLabel, and
     * always reports the account page.
     */
    public void trackBagIconClick() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName("account")
                        .setTrackingLabel("header bag icon clicked")
                        .setActionCTAPageName("account")
                        .addSection("account")
                        .setActionCTAName("bag icon")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                , 1);
    }

    /**
     * screenName is lower-cased for the section, so it must not be null.
     */
    public void trackAddToBagClick(String screenName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("74f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("add to bag")
                        .addPageName("favorites")
                        .addSection(screenName.toLowerCase())
                        .setActionCTAName("add to bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(getStorage().getFulfillmentType()))
                , 1);
    }

    /**
     * Resets the analytics name fields, then fills them from the favorite's portions. Each portion
     * is matched by option id against allOptions and sorted by the first check that is true, in
     * this order: protein, cheese, vegetable, sauce, pasta type, egg, seasonings, bread. The lists
     * collect every match, while cheese and bread keep the last one.
     */
    public void collectOptionNames(List<FreshFavoriteItem.Item.PortionData> options,
                                   List<ModifierOptions> allOptions,
                                   MasterProductGroupItem product) {

        List<String> optionsList = new ArrayList<>();
        // The context is used to read the toasted and grilled name arrays. Without a context,
        // those bread labels are skipped.
        Context context = (Context) getNavigator().getActivity();
        proteinNames = new ArrayList<>();
        cheeseName = "n/a";
        vegetableNames = new ArrayList<>();
        sauceNames = new ArrayList<>();
        eggNames = new ArrayList<>();
        pastaNames = new ArrayList<>();
        seasoningNames = new ArrayList<>();
        breadName = "n/a";
        buildName = "n/a";
        breadType = "n/a";

        String breadNamesOnly = "";
        boolean isToasted = false, isGrilled = false;
        for (FreshFavoriteItem.Item.PortionData portionData : options) {
            for (ModifierOptions finalOptions : allOptions) {
                if (portionData.getOptionId().equals(finalOptions.optionId)) {
                    if(finalOptions.isProtein()){
                        proteinNames.add(finalOptions.getTranslatedName().toLowerCase());
                        optionsList.add(finalOptions.getTranslatedName());
                    }else if(finalOptions.isCheese()){
                        cheeseName = finalOptions.getTranslatedName().toLowerCase();
                        optionsList.add(finalOptions.getTranslatedName());
                    }else if (finalOptions.isVegetable()){
                        vegetableNames.add(finalOptions.getTranslatedName().toLowerCase());
                        optionsList.add(finalOptions.getTranslatedName());
                    }else if(finalOptions.isSauce()){
                        sauceNames.add(finalOptions.getTranslatedName().toLowerCase());
                        optionsList.add(finalOptions.getTranslatedName());
                    }else if(finalOptions.isPastaType()){
                        pastaNames.add(finalOptions.getTranslatedName().toLowerCase());
                        optionsList.add(finalOptions.getTranslatedName());
                    } else if (finalOptions.isEgg()) {
                        eggNames.add(finalOptions.getTranslatedName().toLowerCase());
                        optionsList.add(finalOptions.getTranslatedName());
                    }
                    else if(finalOptions.isSeasonings()){
                        seasoningNames.add(finalOptions.getTranslatedName().toLowerCase());
                        optionsList.add(finalOptions.getTranslatedName());
                    }else if(finalOptions.isBread()){
                        breadName = finalOptions.getTranslatedName().toLowerCase();
                        breadNamesOnly=finalOptions.getTranslatedName().toLowerCase();
                        // A bread sets breadType to "Regular" and takes the build name from the
                        // product, which must therefore have a build.
                        breadType = "Regular";
                        buildName = product.getBuild().getName().toLowerCase();
                    } else {
                        optionsList.add(finalOptions.getTranslatedName());
                    }
                }
            }
            // Options whose lower-cased names are in the toasted or grilled arrays put a prefix on
            // breadType. For example, with bread "wheat" followed by options "Toasted" and
            // "Grilled" that are in those arrays, breadType goes from "Regular" to "Toasted" to
            // "Grilled-Toasted", and breadName ends as "Grilled-Toasted wheat". Order matters: a
            // label met before the bread is overwritten when the bread sets breadType to
            // "Regular".
            if (context != null) {
                if (Arrays.asList(context.getResources().getStringArray(R.array.toasted_array)).contains(portionData.getOptionName().toLowerCase(Locale.ROOT))) {
                    if (isGrilled && !isToasted) {
                        breadType = breadType + "-" + portionData.getOptionName();
                        breadName = breadType + " " + breadNamesOnly;
                        isToasted = true;
                    } else if (!isToasted) {
                        breadType = portionData.getOptionName();
                        breadName = breadType + " " + breadName;
                        isToasted = true;
                    }
                }
                if (Arrays.asList(context.getResources().getStringArray(R.array.grilled_array)).contains(portionData.getOptionName().toLowerCase(Locale.ROOT)) && isGrilled != true) {
                    if (isToasted && !isGrilled) {
                        breadType = portionData.getOptionName() + "-" + breadType;
                        breadName = breadType + " " + breadNamesOnly;
                        isGrilled = true;
                    } else if (isGrilled != true) {
                        breadType = portionData.getOptionName();
                        breadName = breadType + " " + breadName;
                        isGrilled = true;
                    }

                }
            }
        }
    }


    /**
     * Asks the platform to delete this one favorite id. On success, the cached favorites response
     * is cleared before the navigator is told.
     */
    public void deleteFavorite(FreshFavoriteItem.FavoriteItem selectedFavorite) {
        getView().showLoading();
        FavoriteDeleteRequest request = new FavoriteDeleteRequest();
        request.setClearAllFavoriteItems(request.getClearAllFavoriteItems());
        FavoriteDeleteRequest.FavoriteItems items = request.new FavoriteItems();
        List<String> delItems = new ArrayList<>();
        delItems.add(selectedFavorite.favoriteId);
        items.setDelete(delItems);
        request.setFavoriteItems(items);
        // The guest id and the stored preferred language go with the request. getGuestId gives an
        // empty string when there is no session.
        new RemoveFavoriteInteraction(this,orderPlatform,azurePlatform,request,getGuestId(),storage.getPreferedLanguage()){
            @Override
            public void onNext(BasicResponse basicResponse) {
                getView().hideLoading();
                storage.clearFreshFavoritesResponse();
                getNavigator().onFavoriteDeleted();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().showDeleteError(basicResponse);
                CartUtils.trackErrorResponse(analyticsManager,"favorites","favorites",basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }
        }.start();
    }

    /**
     * Posts a further cart body, which this presenter uses to add the bag fee item after a
     * favorite. The body is saved as the update-cart request first, and no product-category
     * mapping is passed.
     */
    public void addItemToCart(FreshOrderPickupCartBody freshOrderPickupCartBody) {
        storage.setUpdateCartRequestBody(freshOrderPickupCartBody);

        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), freshOrderPickupCartBody, storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                // Saving the response keeps storage's cart in step after the extra item.
                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                storage.setHasItemInCart(true);
                // The bag animation is flagged only when the bag was empty before this add,
                // because the check runs before the count goes up.
                if (storage.getCartItemsQuantity() == 0) {
                    storage.setShowBagAnimation(true);
                }
                storage.setCartItemsQuantity(storage.getCartItemsQuantity() + 1);
                if (isDeliveryOrder()) {

                    getView().showContent();
                } else {
                    getView().showBagPopup();
                }
                getView().updateBagCount();
            }

            // A failed add still updates the bag view as if it had worked, but it neither saves a
            // response nor raises the count.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                storage.setHasItemInCart(true);
                if (storage.getCartItemsQuantity() == 0) {
                    storage.setShowBagAnimation(true);
                }
                if (isDeliveryOrder()) {
                    getView().showContent();
                } else {
                    getView().showBagPopup();
                }
                getView().updateBagCount();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }
        }.start();
    }
    /**
     * Returns whether CartUtils2 finds an item in the cart. Callers show plain content when this
     * is true and the bag popup when it is false.
     */
    public boolean isDeliveryOrder() {
        return CartUtils2.hasItemInCart(storage);
    }
    /**
     * Reads the favourites feature flag.
     */
    public boolean isBagFeatureEnabled() {
        return LaunchDarklyFlags.isFavouriteEnabled();
    }

    public boolean isShowBagAnimation() {
        return storage.isShowBagAnimation();
    }

    public void setShowBagAnimation(boolean flag) {
        storage.setShowBagAnimation(flag);
    }

    /**
     * Reports a banner impression on the favorites page.
     */
    public void trackEvent(String promotionId, String orderType) {
        AnalyticsBanners.trackBannerImpression(analyticsManager,"favorites", orderType, promotionId);
    }

    public void showFavoritesList() {
        getView().refreshFavorites();
    }
    public void openBag() {
        getNavigator().openBagScreen();
    }

    public void openDashboard() {
        getNavigator().openDashboardScreen();
    }

    public void showMismatchDialog(FreshFavoriteItem.FavoriteItem favoriteItem, String extraMessage, FavoritesPresenter presenter) {
        getNavigator().showMismatchDialog(favoriteItem, extraMessage, presenter);
    }

    public void showStoreMismatchDialog(FreshFavoriteItem.FavoriteItem favoriteItem, String extraMessage, FavoritesPresenter presenter) {
        getNavigator().showStoreMismatchDialog(favoriteItem, extraMessage, presenter);
    }

    /**
     * A null favorite is ignored.
     */
    public void addToBag(FreshFavoriteItem.FavoriteItem favoriteItem, Integer categoryId, boolean fromErrorModal) {
        if (favoriteItem != null) {
            findStoresAndAddToBag(favoriteItem, categoryId, fromErrorModal);
        }
    }

    public void setCartAddPending() {
        cartAddPending = true;
    }

    /**
     * Confirming the dialog removes the favorite through the navigator, using its product id.
     */
    public void showUnavailableFavorite(FreshFavoriteItem.FavoriteItem selectedFavorite, Integer categoryId, boolean fromErrorModal) {
        getView().showUnavailableDialogWithRetry(selectedFavorite, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                removeFavorite(selectedFavorite.item.productId);
            }
        });
    }
    /**
     * Turns a favorite into a cart add. It picks the product, matches the saved portions against
     * the in-stock modifier options to build cart options, works out the display name, deposit
     * text and combo, then adds the item, creating a cart first when there is no cart session. The
     * product must be present in freshProductDetailsResponse, because its build and price are read
     * without a null check.
     */
    public void prepareCartItem(Integer categoryId, FreshProductDetailsResponse freshProductDetailsResponse, List<FreshFavoriteItem.Item.PortionData> options, Integer quantity, String productId, FreshFavoriteItem.Item.Combo combo, String favoriteId,boolean fromErrorModal) {
        getView().showLoading();
        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();
        cartBody.setClear(false);
        cartBody.setPricingScheme(storage.getPricingScheme());
        cartBody.setFulfillmentType(this.storage.getFulfillmentType());
        Map<String, MasterProductGroupItem> products = getAllProducts(freshProductDetailsResponse);
        ArrayList<MasterProductDetailsResponse> masterProductList = new ArrayList<>(freshProductDetailsResponse.masterProducts.values());
        FreshItems items = new FreshItems();
        ArrayList<OrderFreshCartSummaryResponse.CartItem> add = new ArrayList<>();
        List<CartOption> cartOptionList = new ArrayList<>();
        ArrayList<MasterProductGroupItem> allProducts = new ArrayList<MasterProductGroupItem>(products.values());
        // Every product is scanned, and the last one whose id equals productId becomes
        // selectedProduct.
        for (MasterProductGroupItem product : allProducts) {
            if (productId.equals(product.id)) {
                selectedProduct = product;
            }
        }
        // Only in-stock options take part, each tagged with its group's modifierName, so a
        // favorite option that is out of stock is left out of the cart.
        List<ModifierOptions> allOptions = new ArrayList<>();
        List<ModifierGroupMasterProduct> optionsList = selectedProduct.getOptionsList();
        for (ModifierGroupMasterProduct product : optionsList) {
            for (ModifierOptions innerProduct : new ArrayList<>(product.options.values())) {
                if (!innerProduct.isInStock()) {
                    continue;
                }
                innerProduct.modifierGroupId = product.modifierName;
                allOptions.add(innerProduct);
            }
        }

        for (FreshFavoriteItem.Item.PortionData portionData : options) {
            for (ModifierOptions finalOptions : allOptions) {
                // When extra cheese is not in stock, a matching cheese option is added with its
                // saved portion and its cart name, skipping the less/more attribute and price
                // handling below. isExtraCheeseInStock runs for every cheese option met in this
                // loop.
                if (finalOptions.isCheese() && !isExtraCheeseInStock()) {
                    if (portionData.getOptionId().equals(finalOptions.optionId)) {
                        CartOption option = new CartOption();
                        Context context = (Context) getNavigator().getActivity();
                        option.setOptionId(portionData.getOptionId());
                        option.setOptionName(finalOptions.getOptionNameForCart(context));
                        option.setPortion(portionData.getPortion());
                        cartOptionList.add(option);
                    }
                } else if (portionData.getOptionId().equals(finalOptions.optionId)) {
                    CartOption option = new CartOption();
                    // A portion equal to the option's less or more value gives the option that
                    // attribute, which is set on the shared option object.
                    if (portionData.getPortion() == finalOptions.getLess()) {
                        finalOptions.selectedAttribute = new OptionAttribute(OptionAttribute.Name.LESS, finalOptions.isProtein());
                    }
                    if (portionData.getPortion() == finalOptions.getMore()) {
                        finalOptions.selectedAttribute = new OptionAttribute(OptionAttribute.Name.MORE, finalOptions.isProtein());
                    }
                    Context context = (Context) getNavigator().getActivity();
                    option.setOptionId(portionData.getOptionId());
                    // Cheese keeps the favorite's saved name, and other options use their cart
                    // name from the context.
                    if(finalOptions.isCheese()){
                        option.setOptionName(portionData.getOptionName());
                    }else {
                        option.setOptionName(finalOptions.getOptionNameForCart(context));
                    }
                    // Extra options carry their price. A portion named "Deluxe" (in any letter
                    // case) takes the option's translated name, and any other takes its saved
                    // name.
                    if(finalOptions.isExtra() ) {
                        if(portionData.getOptionName().equalsIgnoreCase("Deluxe")){
                            option.setOptionName(finalOptions.getTranslatedName());
                        }else {
                            option.setOptionName(portionData.getOptionName());
                        }
                        option.setUnitPrice(finalOptions.getPrice());
                    }
                    option.setPortion(portionData.getPortion());
                    cartOptionList.add(option);
                    // For a bread, each bread attribute found among the favorite's portions is
                    // added as its own cart option, with the attribute's own portion. For each
                    // attribute, only the first matching portion is used.
                    if (finalOptions.isBread()) {
                        List<ModifierOptions> breadAttribute = finalOptions.getBreadAttributes();
                        for (ModifierOptions breadAttribute2 : breadAttribute) {
                            for (FreshFavoriteItem.Item.PortionData portionData2 : options) {
                                if (portionData2.getOptionId().contentEquals(breadAttribute2.optionId)) {
                                    finalOptions.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, finalOptions.isBread());
                                    CartOption option2 = new CartOption();
                                    option2.setOptionId(portionData2.getOptionId());
                                    option2.setOptionName(breadAttribute2.getTranslatedName());
                                    option2.setPortion(breadAttribute2.getPortion());
                                    cartOptionList.add(option2);
                                    break;
                                }
                            }
                        }
                    }
                } else if ((finalOptions.isBread() || finalOptions.isPasta()) && finalOptions.optionId.equals(portionData.getSubstitutedOptionId())) {
                    // This branch handles a bread or pasta option matched through the portion's
                    // substituted option id. The substitute itself is added only when the portion
                    // says it needs substitution, but bread attributes are added either way.
                    if (portionData.isNeedSubstitution()) {
                        CartOption option1 = new CartOption();
                        option1.setOptionId(portionData.getSubstitutedOptionId());
                        option1.setOptionName(portionData.getSubstitutedOptionName());
                        option1.setPortion(portionData.getSubstitutedOptionPortion());
                        cartOptionList.add(option1);
                    }
                    List<ModifierOptions> breadAttribute = finalOptions.getBreadAttributes();
                    for (ModifierOptions breadAttribute2 : breadAttribute) {
                        for (FreshFavoriteItem.Item.PortionData portionData2 : options) {
                            if (portionData2.getOptionId().contentEquals(breadAttribute2.optionId)) {
                                finalOptions.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, finalOptions.isBread());
                                CartOption option = new CartOption();
                                option.setOptionId(portionData2.getOptionId());
                                option.setOptionName(breadAttribute2.getTranslatedName());
                                option.setPortion(breadAttribute2.getPortion());
                                cartOptionList.add(option);
                                break;
                            }
                        }
                    }
                }
            }
        }



        // Collecting names for analytics is best-effort: an exception is logged, and the add goes
        // on with whatever values the fields hold.
        try {
            collectOptionNames(options,allOptions, selectedProduct);
        } catch (Exception e) {
            Logger.log("Error: %s", e.getMessage());
        }
        // Only the first modifier group's options are checked for a bottle or package deposit.
        List<ModifierOptions> bottleAndPreData = new ArrayList<>(!optionsList.isEmpty() && optionsList.get(0) != null && optionsList.get(0).options != null ? optionsList.get(0).options.values() : new ArrayList<>());
        boolean isBottledOrPrepackedProduct = false;

        // The product counts as bottled or prepacked when that group is named "Non Food" (in any
        // letter case) and its first option has a bottle-deposit id and adds to the base price.
        if (!bottleAndPreData.isEmpty() && !optionsList.isEmpty() && optionsList.get(0) != null && optionsList.get(0).modifierName.equalsIgnoreCase("Non Food")) {
            if (CartUtils.getBottleDepositIds().contains(bottleAndPreData.get(0).optionId) && bottleAndPreData.get(0).addToBasePrice) {
                isBottledOrPrepackedProduct = true;
            }
        }
        // Sides, drinks, shareable desserts and hot sides are named after their option.
        if (CartUtils.isSidesCategory(storage, categoryId) || CartUtils.matchesDrinkCount(storage, categoryId) || CartUtils.isShareableDessert(storage, categoryId) || CartUtils.isHotSides(storage, categoryId)) {
            if (!options.isEmpty()) {
                // With options, the name is the first option's saved name, or the translated name
                // for bottled items. Without options, a build prefix is added only when
                // CartUtils.matchesStorageCode accepts the master product id.
                selectedProductName = isBottledOrPrepackedProduct ? getTranslatedName(productId, masterProductList) : options.get(0).getOptionName();
            } else {
                selectedProductName = CartUtils.matchesStorageCode(storage, findMasterProductId(productId, masterProductList)) ? String.format("%s %s", products.get(productId).getBuild().getName(), getTranslatedName(productId, masterProductList)) : getTranslatedName(productId, masterProductList);
            }
        } else {
            // Other categories use the build name followed by the translated name, so "Large" and
            // "Veggie Wrap" give "Large Veggie Wrap".
            selectedProductName = String.format("%s %s", products.get(productId).getBuild().getName(), (isBottledOrPrepackedProduct ? getTranslatedName(productId, masterProductList) : getTranslatedName(productId, masterProductList)));
        }


        String optionName = "";
        if (isBottledOrPrepackedProduct) {
            // The deposit price is taken from the entry with pricing scheme 1. If several entries
            // have that scheme the last one wins, and if none does the price stays 0.00. The
            // formatted price fills the included or excluded description template.
            double price = 0.00;

            for (int i = 0; i < bottleAndPreData.get(0).orderPrice.size(); i++) {
                if (bottleAndPreData.get(0).orderPrice.get(i).pricingScheme.equals(1)) {
                    price = bottleAndPreData.get(0).orderPrice.get(i).price;
                }
            }
            String formattedPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(price));
            if (bottleAndPreData.get(0).addToBasePrice) {
                optionName = String.format(storage.getBottleDepositPDPDescription().getPriceIncluded(), formattedPrice);
            } else {
                optionName = String.format(storage.getBottleDepositPDPDescription().getPriceExcluded(), formattedPrice);
            }
        }

        // The deposit text is an empty string when there is none, never null.
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();

        if (!StringUtils.isNullOrEmpty(optionName)) {
            analytics.setBottleAndPrePackedDeposit(optionName);
        } else {
            analytics.setBottleAndPrePackedDeposit("");
        }

        analytics.setSourceType("favorite");
        OrderFreshCartSummaryResponse.Combo freshcombo = new OrderFreshCartSummaryResponse.Combo();
        OrderFreshCartSummaryResponse.Combo comboUb = new OrderFreshCartSummaryResponse.Combo();
        // Combos are carried only when CartUtils.isFreshFitKids accepts the category or
        // CartUtils.isUltimateBreakfastProduct accepts the product. The first kind copies the
        // combo id, name and each item's id, name and quantity. The second also copies the bundled
        // price and each item's options.
        if (combo != null && CartUtils.isFreshFitKids(storage, categoryId)) {
            freshcombo.setComboId(combo.getComboId());
            freshcombo.setComboName(combo.getComboName());
            List<OrderFreshCartSummaryResponse.ComboItem> comboItem = new ArrayList<>();
            for (int i = 0; i < combo.getItems().size(); i++) {
                OrderFreshCartSummaryResponse.ComboItem item = new OrderFreshCartSummaryResponse.ComboItem();
                item.setProductId(combo.getItems().get(i).getProductId());
                item.setProductName(combo.getItems().get(i).getProductName());
                item.setQuantity(combo.getItems().get(i).getQuantity());
                comboItem.add(item);
            }

            freshcombo.setComboItems(comboItem);
            OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(productId, selectedProductName, quantity, getImagePath(productId, masterProductList), cartOptionList);
            cartItem.setAnalytics(analytics);
            cartItem.setCombo(freshcombo);
            add.add(cartItem);
        } else if (combo != null && CartUtils.isUltimateBreakfastProduct(storage, productId)) {
            List<OrderFreshCartSummaryResponse.ComboItem> ubComboItem = new ArrayList<>();
            comboUb.setComboId(combo.getComboId());
            comboUb.setComboName(combo.getComboName());
            comboUb.setBundledPrice(combo.getBundledPrice());
            for (int i = 0; i < combo.getItems().size(); i++) {
                OrderFreshCartSummaryResponse.ComboItem combo12 = new OrderFreshCartSummaryResponse.ComboItem();
                combo12.setProductId(combo.getItems().get(i).getProductId());
                combo12.setProductName(combo.getItems().get(i).getProductName());
                combo12.setQuantity(combo.getItems().get(i).getQuantity());
                if (combo.getItems().get(i).getOptions() != null && !combo.getItems().get(i).getOptions().isEmpty()) {
                    List<CartOption> cartOptions1 = new ArrayList<>();
                    for (int j = 0; j < combo.getItems().get(i).getOptions().size(); j++) {
                        FreshFavoriteItem.Item.comboOption op = combo.getItems().get(i).getOptions().get(j);
                        CartOption option21 = new CartOption();
                        option21.setOptionId(op.getOptionId());
                        option21.setOptionName(op.getOptionName());
                        // Option portions are cut to their integer part before being stored as a
                        // double, so 1.5 becomes 1.0.
                        double portionInDouble = op.getPortion().intValue();
                        option21.setPortion((Double) portionInDouble);
                        cartOptions1.add(option21);
                    }
                    if (!cartOptions1.isEmpty()) {
                        combo12.setCartOptions(cartOptions1);
                    }
                }
                ubComboItem.add(combo12);
            }
            comboUb.setComboItems(ubComboItem);
            OrderFreshCartSummaryResponse.CartItem cartItem1 = new OrderFreshCartSummaryResponse.CartItem(productId, selectedProductName, quantity, getImagePath(productId, masterProductList), cartOptionList);
            cartItem1.setCombo(comboUb);
            cartItem1.setAnalytics(analytics);
            add.add(cartItem1);
        } else {
            OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(productId, selectedProductName, quantity, getImagePath(productId, masterProductList), cartOptionList);
            cartItem.setAnalytics(analytics);
            add.add(cartItem);
        }
        items.setAdd(add);
        cartBody.setFreshItems(items);
        // The test for "delivery" here is case-sensitive, unlike the one in findStoresAndAddToBag.
        String curStoreId = this.storage.getFulfillmentType().equals("delivery") ? this.storage.getNearestLocationId() : this.storage.getStoreId();
        // With an existing cart session, the item is added at once, with delivery data attached
        // for delivery orders. The delivery block is built only on this path.
        if (CartUtils2.hasCartSession(this.storage)) {
            if (storage.getFulfillmentType().equals("delivery")) {
                DeliveryData delivery = new DeliveryData();
                CartDeliveryAddress delAddress = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().getStreetAddress(), storage.getCurrentDeliveryAddress().getOptionalAddress(),
                        storage.getCurrentDeliveryAddress().getCity(),
                        storage.getCurrentDeliveryAddress().getState(),
                        storage.getCurrentDeliveryAddress().getPostalCodeAlt(),
                        storage.getCurrentDeliveryAddress().getCountry());
                // The quote id and the current delivery address come from storage, and the
                // location is the nearest delivery location.
                delivery.setQuoteId(storage.getNearestLocationQuoteId());
                delivery.setCartDeliveryAddress(delAddress);
                cartBody.setDelivery(delivery);
                cartBody.setLocationId(storage.getNearestLocationId());
            }
            // comboUb is passed when isUltimateBreakfastProduct accepts the product, otherwise
            // freshcombo, which stays empty unless the first combo branch filled it.
            addCartItemAndTrack(productId, products.get(productId).getPrice(), quantity, options, cartBody, CartUtils.isUltimateBreakfastProduct(storage, productId) ? comboUb : freshcombo, categoryId, findMasterProductId(productId, masterProductList), selectedProductName, favoriteId,fromErrorModal,cartOptionList);
        } else {
             OrderFreshCartSummaryResponse.Combo finalFreshcombo = freshcombo;
            // Without a cart session, a cart is created at the chosen store first. Its id is
            // stored as the cart session before the item is added, so later adds use that cart.
            new OrderStartOrderInteraction(this, this.orderPlatform, this.azurePlatform, curStoreId, this.storage.getPricingScheme(), this.storage.getFulfillmentType(), this.storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
                    if (orderFreshCreateCartResponse != null) {
                        storage.setCartSession(orderFreshCreateCartResponse.getCartId());
                        // The combo, options and names captured before the request are used here,
                        // since this callback runs later.
                        addCartItemAndTrack(productId, products.get(productId).getPrice(), quantity, options, cartBody,
                                CartUtils.isUltimateBreakfastProduct(storage,productId) ? comboUb : finalFreshcombo,categoryId, findMasterProductId(productId, masterProductList), selectedProductName, favoriteId,fromErrorModal,cartOptionList);
                    }
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // When creating the cart fails, the error is shown and recorded, and no item
                    // is added.
                    getView().showError(basicResponse);
                    CartUtils.trackErrorResponse(analyticsManager,"favorites","favorites",basicResponse);
                }

                @Override
                public void onSessionExpiredError() {
                    getView().showError(null);
                }
            }.start();
        }
    }


    /**
     * Returns the inStock flag of the first option in selectedProduct whose order name is "Extra
     * cheese" (ignoring case), or false when there is none. selectedProduct must already be set.
     */
    public final boolean isExtraCheeseInStock(){
        String name = "Extra cheese";
        List<ModifierGroupMasterProduct> optionsList = selectedProduct.getOptionsList();
        for (ModifierGroupMasterProduct options : optionsList) {
            List<ModifierOptions> optionsList1 = new ArrayList<>(options.options.values());
            for (ModifierOptions options1 : optionsList1) {
                if (options1.orderName.equalsIgnoreCase(name)) {
                    int i = 0;
                    while (!optionsList1.isEmpty()) {
                        if(options1.optionId.equals(optionsList1.get(i).getOptionId())){
                            return options1.inStock;
                        }
                        i++;
                    }
                }
            }
        }
            return false;
    }
    /**
     * Posts the prepared cart body together with the category, master product and product id
     * mapping. On success it saves the cart, tracks the add for the dashboard, menu or account
     * screen and raises the item count. It then either adds a bag fee item or updates the bag
     * view.
     */
    public void addCartItemAndTrack(String productId, double price, Integer quantity, List<FreshFavoriteItem.Item.PortionData> portionDataList, FreshOrderPickupCartBody cartBody,
                                    OrderFreshCartSummaryResponse.Combo freshcombo, Integer categoryId, Integer findMasterProductId, String selectedProductName, String favoriteID,
                                    boolean fromErrorModal, List<CartOption> cartOptions) {
        storage.setUpdateCartRequestBody(cartBody);
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartBody, storage, new ProductCategoryMapping(categoryId, findMasterProductId, productId)) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                CartUtils.saveCartResponse(getStorage(), orderFreshCartSummaryResponse);
                // The section label is the stored name of the favorite's category.
                String sectionLabel = CartUtils.getCategoryName(storage, categoryId);
                // The pending flag is cleared on the first successful add after setCartAddPending.
                // A screen name other than dashboard, menu or account sends no add-to-bag event.
                if (cartAddPending) {
                    cartAddPending = false;
                    if (getScreenName().equalsIgnoreCase("dashboard")) {
                        trackAddToBagEvent(productId, price, quantity, selectedProductName, "favorites", "dashboard-favorites", sectionLabel, "dashboard", fromErrorModal, freshcombo, cartOptions, portionDataList);
                    } else if (getScreenName().equalsIgnoreCase("Menu")) {
                        trackAddToBagEvent(productId, price, quantity, selectedProductName, "favorites", "menu-favorites", sectionLabel, "menu", fromErrorModal, freshcombo, cartOptions, portionDataList);
                    } else if (getScreenName().equalsIgnoreCase("Account")){
                        trackAddToBagEvent(productId, price, quantity, selectedProductName, fromErrorModal ? "favorites error modal" : "favorites", "account-favorites", sectionLabel, "account", fromErrorModal, freshcombo, cartOptions, portionDataList);
                    }
                } else {
                    if (getScreenName().equalsIgnoreCase("dashboard")) {
                        trackAddToBagEvent(productId, price, quantity, selectedProductName, "favorites", "dashboard-favorites", sectionLabel, "dashboard", fromErrorModal, freshcombo, cartOptions, portionDataList);
                    } else if (getScreenName().equalsIgnoreCase("Menu")) {
                        trackAddToBagEvent(productId, price, quantity, selectedProductName, "favorites", "menu-favorites", sectionLabel, "menu", fromErrorModal, freshcombo, cartOptions, portionDataList);
                    } else if (getScreenName().equalsIgnoreCase("Account")) {
                        trackAddToBagEvent(productId, price, quantity, selectedProductName, fromErrorModal ? "favorites error modal" : "favorites", "account-favorites", sectionLabel, "account", fromErrorModal, freshcombo, cartOptions, portionDataList);
                    }
                }
                // The count goes up before the bag-fee check, so the empty-bag test below reads
                // the new count.
                storage.setCartItemsQuantity(storage.getCartItemsQuantity() + 1);
                // A bag fee item is added when the store charges one and the cart does not hold it yet
                if (storage.getStoreInfo().getLocationFeatures().isHasBagFee() && LaunchDarklyFlags.isBagFeeEnabled()
                        && CartUtils.findCartItem(orderFreshCartSummaryResponse.getCartItems(), storage, null) == null
                        && CartUtils.getTakeAwayBagFeeConfig(storage, null) != null) {
                    storage.setHasItemInCart(true);
                    // addItemToCart updates the bag view itself after the fee item, so this branch
                    // does not.
                    addItemToCart(CartUtils.addBagFeeToCart(storage, new FreshOrderPickupCartBody()));
                } else {
                    storage.setHasItemInCart(true);
                    if (storage.getCartItemsQuantity() == 0) {
                        storage.setShowBagAnimation(true);
                    }
                    if (isDeliveryOrder()) {

                        getView().showContent();
                    } else {
                        getView().showBagPopup();
                    }
                    getView().updateBagCount();
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // On a region mismatch, every add parameter is handed to
                // CartUtils.updateCartForFulfillment, with the constant 26, instead of showing an
                // error. Other errors are shown and recorded under the current screen's name.
                if (CartUtils.isRegionMismatch(basicResponse, getStorage())) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(productId, price, quantity, portionDataList, freshcombo, categoryId, findMasterProductId, selectedProductName, favoriteID,fromErrorModal,cartOptions,
                            (Activity) getNavigator().getActivity(), getStorage(), orderPlatform, azurePlatform, 26, presenter, getView().getRequestContext()));
                } else {
                    getView().showError(basicResponse);

                    if(getScreenName() != null && getScreenName().equalsIgnoreCase("dashboard"))
                        CartUtils.trackErrorResponse(analyticsManager,"favorites","dashboard",basicResponse);
                    else if (getScreenName() != null && getScreenName().equalsIgnoreCase("menu"))
                        CartUtils.trackErrorResponse(analyticsManager,"favorites","menu",basicResponse);
                    else if (getScreenName() != null && getScreenName().equalsIgnoreCase("account"))
                        CartUtils.trackErrorResponse(analyticsManager,"favorites","account",basicResponse);
                }

            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }

    public void removeFavorite(String productId) {
        getNavigator().removeFavoriteItem(productId);
    }

    /**
     * Screen operations the presenter calls. showLoading and hideLoading bracket its network
     * steps.
     */
    public interface FavoritesScreen extends CompositeNode.ViewHost {

        void showLoading();

        void hideLoading();

        void showError(BasicResponse errorResponse);

        void showError(String messageTitle, String messageBody);

        void showDeleteError(BasicResponse basicResponse);

        void showFavoritesList();

        void refreshFavorites();

        ProgressDialog getRequestContext();

        void showFavoriteDetails(boolean hasStore, String selectedFulfilment, FreshFavoriteItem favoritesRequest, FreshProductDetailsResponse productDetails, Storage storage);

        void showFavoriteDialog(FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, Integer categoryId, Integer productCategoryId, boolean isInStock, boolean isClosed, Boolean clearCart);

        void onDeliveryLocationFound(FreshFavoriteItem.FavoriteItem selectedFavoriteItem, FreshProductDetailsResponse productDetailsResponse, Integer categoryId);

        void updateBagCount();

        void showContent();

        void showBagPopup();

        void showUnavailableDialogWithRetry(FreshFavoriteItem.FavoriteItem selectedFavorite, ConfirmCallback retryAction);
    }

    /**
     * Navigation and host lookups for the presenter, which casts their activity to Context or
     * Activity.
     */
    public interface FavoritesNavigator extends CompositeNode.SupportHost {
        void removeFavoriteItem(String productId);

        void openBagScreen();

        void showMismatchDialog(FreshFavoriteItem.FavoriteItem selectedFavoriteItem, String extraMessage, FavoritesPresenter presenter);

        void openDashboardScreen();

        String getStoreIdForScreen();

        String getScreenNameForView();

        void onFavoriteDeleted();

        void showStoreMismatchDialog(FreshFavoriteItem.FavoriteItem favoriteItem, String extraMessage, FavoritesPresenter presenter);

        void refreshScreen();
    }

}
