package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import app.base.StoreAwarePresenter;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse.Location;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import gardelio.CartListener;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.util.CartUtils;

public class GardeLioPresenter2 extends StoreAwarePresenter<GardeLioPresenter2.GardeLioView, GardeLioPresenter2.DashboardHost> implements DashboardListener, CartListener {

    public CartListener cartListener;
    public String pendingParam;
    public List<GamificationConfiguration> gamificationConfigurations;
    public String pendingOrderId;
    public boolean hasPendingCartAdd;
    public boolean hasPendingRefresh;
    public NearestLocationResponse nearestLocationResponse;
    public int selectedIndex = -1;
    public String deliveryAddressId = null;
    public boolean reorderInProgress = false;
    public final Storage storage3;
    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;
    public final PushPlatform pushPlatform;

    /**
     * Looks up the current stock of the recent order's products and options (all of them, or only the one at
     * {@code itemPosition} when {@code isSingleItem} is set) and passes the result on for reordering.
     */
    public void checkRecentOrderAvailability(final PurchaseSummary purchaseSummary, final ROStore roStore, Activity activity, final boolean isSingleItem, final int itemPosition) {
        List<OrderFreshCartSummaryResponse.CartItem> freshCartItems;
        // Cleared on every check so that a selection left over from an earlier reorder cannot leak
        // into this one.
        this.selectedIndex = -1;
        // Without a recent-order store the caller's activity is not used; the dialog and the later
        // submit go through the view's own activity instead.
        if (roStore == null) {
            activity = getViewHandle().getActivity();
        }
        showLoadingDialog(activity);
        StringBuilder stringBuilder = new StringBuilder();
        final List<OrderFreshCartSummaryResponse.CartItem> productIdList = new ArrayList<>();
        OrderFreshCartSummaryResponse.CartItem cartItem;
        // With no fresh order details nothing is collected, so the lookup runs with an empty
        // product id string and every count below stays at zero.
        if (purchaseSummary.freshOrderDetails != null) {
            // The single-item path reads only the entry at itemPosition, which must be a valid
            // index into the cart items. Its unavailable flag is not reset here, unlike the loop
            // below.
            if (isSingleItem) {
                if (purchaseSummary.freshOrderDetails.getCartItems() != null && !purchaseSummary.freshOrderDetails.getCartItems().isEmpty()) {
                    productIdList.add(purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition));
                    stringBuilder.append(purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).getProductId());
                }
            } else {
                freshCartItems = purchaseSummary.freshOrderDetails.getCartItems();
                int cartSize = freshCartItems.size();
                // Builds a comma-separated id list with no trailing comma. For example, ids 101,
                // 205 and 330 give "101,205,330".
                for (int index = 0; index < cartSize; index++) {
                    cartItem = freshCartItems.get(index);
                    // Clears the unavailable mark from any earlier check, so only this run's
                    // results show.
                    cartItem.setShowAsUnavailable(false);
                    productIdList.add(cartItem);
                    if (index == cartSize - 1) {
                        stringBuilder.append(cartItem.getProductId());
                    } else {
                        stringBuilder.append(cartItem.getProductId());
                        stringBuilder.append(",");
                    }
                }
            }
        }
        String locationId;
        // For a single item the location follows the fulfillment type. Pickup uses the current
        // store. Delivery uses the stored nearest location, then the pickup location from the last
        // nearest-location response, and "" when neither is set.
        if (isSingleItem) {
            if (!storage3.getFulfillmentType().equalsIgnoreCase("delivery")) {
                locationId = storage3.getStoreInfo().getLocationId();
            } else if (!TextUtils.isEmpty(storage3.getNearestLocationId())) {
                locationId = storage3.getNearestLocationId();
            } else if (!TextUtils.isEmpty(nearestLocationResponse.getPickupLocationId())) {
                locationId = nearestLocationResponse.getPickupLocationId();
            } else {
                locationId = "";
            }
        } else if (hasSelectedLocation()) {
            locationId = getSelectedLocationId();
        } else if (roStore != null) {
            locationId = roStore.locationId;
        } else {
            Location location = purchaseSummary.location;
            if (location != null && location.getLocationId() != null) {
                locationId = purchaseSummary.location.getLocationId();
            } else {
                locationId = "";
            }
        }
        // Copied into a final local because the anonymous interaction below captures it.
        final Activity finalActivity = activity;
        // The joined id string and the chosen location decide which products come back. An item
        // whose id is missing from the response is treated as unavailable below.
        GetFreshProductDetailsInteraction productDetailsInteraction = new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, locationId, stringBuilder.toString(), storage3.getFulfillmentType(), "1,2") {
            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                // A null response skips all stock checks and falls through to reloading the cart.
                if (freshProductDetailsResponse != null) {
                    List<String> playAddedItemErrors = new ArrayList<>();
                    List<OrderFreshCartSummaryResponse.CartItem> unavailableItems = new ArrayList<>();
                    List<OrderFreshCartSummaryResponse.CartItem> combos = new ArrayList<>();
                    boolean hasHotSubs = false;
                    boolean isHotSubStockAvailable = true;
                    int i = 0;
                    int size = productIdList.size();
                    // Each cart item is checked on its own. Errors, unavailable items and combos
                    // collect across the whole order and are handed on together once the loop
                    // ends.
                    while (i < size) {
                        OrderFreshCartSummaryResponse.CartItem cartItem = productIdList.get(i);
                        // When the response has no master products, every item is marked
                        // unavailable, whatever its options are.
                        if (freshProductDetailsResponse.masterProducts == null || freshProductDetailsResponse.masterProducts.size() <= 0) {
                            playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.noProductsView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                            unavailableItems.add(cartItem);
                            if (isSingleItem) {
                                purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                            } else {
                                cartItem.setShowAsUnavailable(true);
                            }
                        } else {
                            // Rebuilt for every cart item and keyed by product id. The lookup
                            // further down is an exact key match, while the thumbnail match uses
                            // equalsIgnoreCase.
                            Map<String, MasterProductGroupItem> hashMap = new HashMap<>();
                            for (MasterProductDetailsResponse masterProductDetailsResponse : freshProductDetailsResponse.masterProducts.values()) {
                                if (masterProductDetailsResponse != null) {
                                    for (Map.Entry<String, MasterProductGroupItem> entry : masterProductDetailsResponse.products.entrySet()) {
                                        hashMap.put(entry.getKey(), entry.getValue());
                                        if (!TextUtils.isEmpty(entry.getKey())) {
                                            if (entry.getKey().equalsIgnoreCase(cartItem.getProductId())) {
                                                // Only the item whose id matches a product entry
                                                // gets that master product's thumbnail.
                                                cartItem.setImageUrl(masterProductDetailsResponse.getThumbnailImagePath(CartUtils.getThumbnailImageParam(GardeLioPresenter2.getStorage(GardeLioPresenter2.this))));
                                            }
                                        }
                                    }
                                    // Every non-null master product overwrites these two values in
                                    // turn, so the last one iterated wins. Each must have at least
                                    // one category and one category id, or get(0) throws.
                                    GardeLioPresenter2.this.deliveryAddressId = masterProductDetailsResponse.getCategories().get(0);
                                    GardeLioPresenter2.setPendingOrderId(GardeLioPresenter2.this, masterProductDetailsResponse.getCategoryIds().get(0));
                                    HashMap<Integer, String> productCategoryNameMap;
                                    // An empty stored map is replaced by a new one instead of
                                    // being written into.
                                    if (GardeLioPresenter2.getStorage(GardeLioPresenter2.this).getProductCategoryNameMap().size() != 0) {
                                        productCategoryNameMap = (HashMap) GardeLioPresenter2.getStorage(GardeLioPresenter2.this).getProductCategoryNameMap();
                                    } else {
                                        productCategoryNameMap = new HashMap<>();
                                    }
                                    // The key is the current store name parsed with
                                    // Integer.valueOf. A name that is not numeric throws
                                    // NumberFormatException here.
                                    productCategoryNameMap.put(Integer.valueOf(GardeLioPresenter2.getCurrentStoreName(GardeLioPresenter2.this)), GardeLioPresenter2.this.deliveryAddressId);
                                    GardeLioPresenter2.getStorage(GardeLioPresenter2.this).setProductCategoryNameMap(productCategoryNameMap);
                                }
                            }
                            // A product absent from the response, or present without build data,
                            // makes the whole item unavailable.
                            MasterProductGroupItem masterProductGroupItem = hashMap.get(cartItem.getProductId());
                            if (masterProductGroupItem == null || masterProductGroupItem.getBuild() == null) {
                                playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.outOfStockView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                unavailableItems.add(cartItem);
                                if (isSingleItem) {
                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                } else {
                                    cartItem.setShowAsUnavailable(true);
                                }
                            } else if (masterProductGroupItem.getBuild().isInStock()) {
                                // stays 1 while no option of the item had to be substituted
                                int noSubstitutions;
                                // An item whose product lists no modifier options skips the option
                                // checks and keeps noSubstitutions at 1.
                                if (!masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {
                                    HashMap<String, Boolean> modifierOptionsHashMapWithInStock = masterProductGroupItem.getModifierOptionsHashMapWithInStock();
                                    HashMap<String, Boolean> breadModifierOptionsHashMapWithInStock = masterProductGroupItem.getBreadModifierOptionsHashMapWithInStock();
                                    HashMap<String, Boolean> eggModifierOptionsHashMapWithInStock = masterProductGroupItem.getEggModifierOptionsHashMapWithInStock();
                                    String missingIngredients;
                                    // An item with no options of its own has nothing to check, so
                                    // its missing-ingredients text is set to empty.
                                    if (cartItem.getOptions() == null || cartItem.getOptions().isEmpty()) {
                                        missingIngredients = "";
                                        noSubstitutions = 1;
                                    } else {
                                        List<CartOption> options = cartItem.getOptions();
                                        int size2 = options.size();
                                        missingIngredients = "";
                                        String toastedOptionId = "";
                                        String grilledOptionId = "";
                                        noSubstitutions = 1;
                                        // Each option is tested against the first matching group,
                                        // in this order: bread stock, excluded bread ids, egg
                                        // stock, the remembered toasted or grilled id, then
                                        // general modifier stock. A null stock value counts as out
                                        // of stock.
                                        for (int optionIndex = 0; optionIndex < size2; optionIndex++) {
                                            CartOption cartOption = options.get(optionIndex);
                                            // Bread that is out of stock is always listed as
                                            // missing. With a substitute, the option is switched
                                            // to that bread and counted as in stock again. Without
                                            // one, it stays out of stock, but the item itself is
                                            // not marked unavailable.
                                            if (breadModifierOptionsHashMapWithInStock != null && breadModifierOptionsHashMapWithInStock.containsKey(cartOption.getOptionId())) {
                                                Boolean optionInStock = breadModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()) == null ? false : breadModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()).booleanValue();
                                                if (optionInStock == null || !optionInStock.booleanValue()) {
                                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                    cartOption.setInStock(false);
                                                    ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();
                                                    if (substituteBread != null) {
                                                        cartOption.setNeedsSubstitution(true);
                                                        cartOption.setSubstitutedOptionId(substituteBread.optionId);
                                                        cartOption.setSubstitutedOptionName(substituteBread.getOptionNameForCart((Context) ((DashboardHost) GardeLioPresenter2.breadSubstituteView(GardeLioPresenter2.this)).getGuestLookUpResponse()));
                                                        cartOption.setSubstitutedOptionPortion(substituteBread.getPortion());
                                                        cartOption.setInStock(true);
                                                    }
                                                    // Any bread problem marks the order as needing a
                                                    // substitution and as not fully stocked, even when a
                                                    // substitute was found.
                                                    noSubstitutions = 0;
                                                    hasHotSubs = true;
                                                    isHotSubStockAvailable = false;
                                                } else {
                                                    // When the bread is in stock, the in-stock toasted
                                                    // and grilled options are remembered. A later option
                                                    // with one of these ids is then accepted, so this
                                                    // works only for options that come after the bread
                                                    // in the list.
                                                    ModifierOptions toastedAndInstock = masterProductGroupItem.getBreadModifierOptionToastedAndInStock(options);
                                                    ModifierOptions grilledAndInstock = masterProductGroupItem.getBreadModifierOptionGrilledAndInStock(options);
                                                    toastedOptionId = (toastedAndInstock == null || !toastedAndInstock.isInStock()) ? toastedOptionId : toastedAndInstock.getOptionId();
                                                    grilledOptionId = (grilledAndInstock == null || !grilledAndInstock.isInStock()) ? grilledOptionId : grilledAndInstock.getOptionId();
                                                    cartOption.setInStock(true);
                                                }
                                                options.set(optionIndex, cartOption);
                                            } else if (GardeLioPresenter2.this.getBreadIds().contains(cartOption.getOptionId())) {
                                                missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                cartOption.setInStock(false);
                                                ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();
                                                if (substituteBread != null) {
                                                    cartOption.setNeedsSubstitution(true);
                                                    cartOption.setSubstitutedOptionId(substituteBread.optionId);
                                                    cartOption.setSubstitutedOptionName(substituteBread.getOptionNameForCart((Context) ((DashboardHost) GardeLioPresenter2.excludedBreadSubstituteView(GardeLioPresenter2.this)).getGuestLookUpResponse()));
                                                    cartOption.setSubstitutedOptionPortion(substituteBread.getPortion());
                                                    cartOption.setInStock(true);
                                                }
                                                options.set(optionIndex, cartOption);
                                                noSubstitutions = 0;
                                                hasHotSubs = true;
                                                isHotSubStockAvailable = false;
                                            } else if (eggModifierOptionsHashMapWithInStock != null && eggModifierOptionsHashMapWithInStock.containsKey(cartOption.getOptionId())) {
                                                Boolean optionInStock = eggModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()) == null ? false : eggModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()).booleanValue();
                                                if (optionInStock == null || !optionInStock.booleanValue()) {
                                                    ModifierOptions substituteEgg = masterProductGroupItem.getSubstituteEgg();
                                                    if (substituteEgg != null) {
                                                        missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                        cartOption.setInStock(false);
                                                        cartOption.setNeedsSubstitution(true);
                                                        cartOption.setSubstitutedOptionId(substituteEgg.optionId);
                                                        cartOption.setSubstitutedOptionName(substituteEgg.getOptionNameForCart((Context) ((DashboardHost) GardeLioPresenter2.eggSubstituteView(GardeLioPresenter2.this)).getGuestLookUpResponse()));
                                                        cartOption.setSubstitutedOptionPortion(substituteEgg.getPortion());
                                                        cartOption.setInStock(true);
                                                        noSubstitutions = 0;
                                                        hasHotSubs = true;
                                                        isHotSubStockAvailable = false;
                                                    } else {
                                                        unavailableItems.add(cartItem);
                                                        playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.eggUnavailableView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                        if (isSingleItem) {
                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                        } else {
                                                            cartItem.setShowAsUnavailable(true);
                                                        }
                                                    }
                                                } else {
                                                    cartOption.setInStock(true);
                                                }
                                                options.set(optionIndex, cartOption);
                                            } else if (!toastedOptionId.isEmpty() && cartOption.getOptionId().equals(toastedOptionId)) {
                                                cartOption.setInStock(true);
                                                options.set(optionIndex, cartOption);
                                            } else if (!grilledOptionId.isEmpty() && cartOption.getOptionId().equals(grilledOptionId)) {
                                                cartOption.setInStock(true);
                                                options.set(optionIndex, cartOption);
                                            } else if (modifierOptionsHashMapWithInStock != null && modifierOptionsHashMapWithInStock.containsKey(cartOption.getOptionId())) {
                                                Boolean optionInStock = modifierOptionsHashMapWithInStock.get(cartOption.getOptionId()) == null ? false : modifierOptionsHashMapWithInStock.get(cartOption.getOptionId()).booleanValue();
                                                if (optionInStock == null || !optionInStock.booleanValue()) {
                                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                    cartOption.setInStock(false);
                                                    hasHotSubs = true;
                                                } else {
                                                    cartOption.setInStock(true);
                                                }
                                                // Looks for the master product that contains this
                                                // item's id, ignoring case. If none is found, the
                                                // item is unavailable.
                                                List<MasterProductDetailsResponse> masterProductDetailsList = new ArrayList<>(freshProductDetailsResponse.masterProducts.values());
                                                boolean productValid = false;
                                                for (int productIndex = 0; productIndex < masterProductDetailsList.size(); productIndex++) {
                                                    if (masterProductDetailsList.get(productIndex).products != null) {
                                                        for (MasterProductGroupItem masterProductGroupItem2 : new ArrayList<>(masterProductDetailsList.get(productIndex).products.values())) {
                                                            if (masterProductGroupItem2 != null && masterProductGroupItem2.id.equalsIgnoreCase(cartItem.productId)) {
                                                                // With several category ids, every one of them is
                                                                // checked. A drink, side or dessert category makes a
                                                                // missing option fatal for the item, while a
                                                                // sandwich category only lists the option as
                                                                // missing, so one option can be handled more than
                                                                // once.
                                                                if (masterProductDetailsList.get(productIndex).getCategoryIds().size() > 1) {
                                                                    for (int categoryIndex = 0; categoryIndex < masterProductDetailsList.get(productIndex).getCategoryIds().size(); categoryIndex++) {
                                                                        // Category ids must parse as integers, or parseInt
                                                                        // throws.
                                                                        if (CartUtils.isDrinkCategory(GardeLioPresenter2.getStorage(GardeLioPresenter2.this), Integer.parseInt((String) masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.categoryUnavailableView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                                unavailableItems.add(cartItem);
                                                                                if (isSingleItem) {
                                                                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                                } else {
                                                                                    cartItem.setShowAsUnavailable(true);
                                                                                }
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        } else if (CartUtils.isSideCategory(GardeLioPresenter2.getStorage(GardeLioPresenter2.this), Integer.parseInt((String) masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.categoryUnavailableView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                                unavailableItems.add(cartItem);
                                                                                if (isSingleItem) {
                                                                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                                } else {
                                                                                    cartItem.setShowAsUnavailable(true);
                                                                                }
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        } else if (CartUtils.isDessertCategory(GardeLioPresenter2.getStorage(GardeLioPresenter2.this), Integer.parseInt((String) masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.categoryUnavailableView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                                unavailableItems.add(cartItem);
                                                                                if (isSingleItem) {
                                                                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                                } else {
                                                                                    cartItem.setShowAsUnavailable(true);
                                                                                }
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        } else if (CartUtils.isSandwichCategory(GardeLioPresenter2.getStorage(GardeLioPresenter2.this), Integer.parseInt((String) masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                                                cartOption.setInStock(false);
                                                                                hasHotSubs = true;
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (CartUtils.isDrinkCategory(GardeLioPresenter2.getStorage(GardeLioPresenter2.this), Integer.parseInt((String) masterProductDetailsList.get(productIndex).getCategoryIds().get(0)))) {
                                                                    if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                        playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.singleCategoryUnavailableView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                        unavailableItems.add(cartItem);
                                                                        if (isSingleItem) {
                                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                        } else {
                                                                            cartItem.setShowAsUnavailable(true);
                                                                        }
                                                                    } else {
                                                                        cartOption.setInStock(true);
                                                                    }
                                                                } else if (CartUtils.isSideCategory(GardeLioPresenter2.getStorage(GardeLioPresenter2.this), Integer.parseInt((String) masterProductDetailsList.get(productIndex).getCategoryIds().get(0)))) {
                                                                    if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                        playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.singleCategoryUnavailableView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                        unavailableItems.add(cartItem);
                                                                        if (isSingleItem) {
                                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                        } else {
                                                                            cartItem.setShowAsUnavailable(true);
                                                                        }
                                                                    } else {
                                                                        cartOption.setInStock(true);
                                                                    }
                                                                } else if (CartUtils.isDessertCategory(GardeLioPresenter2.getStorage(GardeLioPresenter2.this), Integer.parseInt((String) masterProductDetailsList.get(productIndex).getCategoryIds().get(0)))) {
                                                                    if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                        playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.singleCategoryUnavailableView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                        unavailableItems.add(cartItem);
                                                                        if (isSingleItem) {
                                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                        } else {
                                                                            cartItem.setShowAsUnavailable(true);
                                                                        }
                                                                    } else {
                                                                        cartOption.setInStock(true);
                                                                    }
                                                                }
                                                                // Stops at the first matching product entry.
                                                                productValid = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (!productValid) {
                                                    playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.productNotFoundView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                    unavailableItems.add(cartItem);
                                                    if (isSingleItem) {
                                                        purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                    } else {
                                                        cartItem.setShowAsUnavailable(true);
                                                    }
                                                }
                                                options.set(optionIndex, cartOption);
                                            }
                                        }
                                        // Stores the options back on the item, now holding the
                                        // stock and substitution marks written above.
                                        cartItem.setOptions(options);
                                    }
                                    cartItem.setMissingIngredients(missingIngredients);
                                } else {
                                    noSubstitutions = 1;
                                }
                                // Strips the trailing separator. For example, "Ham, Cheese, "
                                // becomes "Ham, Cheese" before it goes into the analytics message.
                                if (!cartItem.getMissingIngredients().isEmpty()) {
                                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                    playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.missingIngredientsView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", "")));
                                }
                                // Only items without combo parts get the substitution note and the
                                // deduplicated message here. Combos that have items are set aside
                                // and passed on for separate handling.
                                if (cartItem.getCombo() == null) {
                                    // Appended after a newline, so the note follows the ingredient
                                    // list on its own line.
                                    if (noSubstitutions == 0) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" + ((Context) ((DashboardHost) GardeLioPresenter2.substitutionView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.some_items_may_be_substituted)));
                                    }
                                    if (!cartItem.getMissingIngredients().isEmpty()) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        String string = ((Context) ((DashboardHost) GardeLioPresenter2.missingIngredientsMessageView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        // Skips the message when the identical text was already
                                        // added above for this item.
                                        if (!playAddedItemErrors.contains(string)) {
                                            playAddedItemErrors.add(string);
                                        }
                                    }
                                } else if (cartItem.getCombo().getComboItems() == null || cartItem.getCombo().getComboItems().isEmpty()) {
                                    if (noSubstitutions == 0) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" + ((Context) ((DashboardHost) GardeLioPresenter2.comboSubstitutionView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.some_items_may_be_substituted)));
                                    }
                                    if (!cartItem.getMissingIngredients().isEmpty()) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        String string2 = ((Context) ((DashboardHost) GardeLioPresenter2.comboMissingIngredientsView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        if (!playAddedItemErrors.contains(string2)) {
                                            playAddedItemErrors.add(string2);
                                        }
                                    }
                                } else {
                                    combos.add(cartItem);
                                }
                            } else {
                                // A build that is not in stock makes the whole item unavailable,
                                // and its options are not checked.
                                playAddedItemErrors.add(((Context) ((DashboardHost) GardeLioPresenter2.outOfStockView(GardeLioPresenter2.this)).getGuestLookUpResponse()).getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                unavailableItems.add(cartItem);
                                if (isSingleItem) {
                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                } else {
                                    cartItem.setShowAsUnavailable(true);
                                }
                            }
                        }
                        i++;

                    }
                    // The errors are joined with "|" and the last separator is dropped. For
                    // example, two errors give "a|b". Tracking happens only when at least one
                    // error exists.
                    if (!playAddedItemErrors.isEmpty()) {
                        StringBuilder errorsBuilder = new StringBuilder("");
                        for (int index = 0; index < playAddedItemErrors.size(); index++) {
                            errorsBuilder.append(playAddedItemErrors.get(index));
                            errorsBuilder.append("|");
                        }
                        errorsBuilder.deleteCharAt(errorsBuilder.length() - 1);
                        GardeLioPresenter2.this.trackReorderDashboard();
                        GardeLioPresenter2.this.trackLastOrderWarning(errorsBuilder.toString(), "recent orders");
                    }
                    // True when fewer entries went to unavailableItems than items were checked.
                    boolean hasAvailableItems = productIdList.size() != unavailableItems.size();
                    // The results are handed on along with the original response. The false
                    // argument is passed as is.
                    GardeLioPresenter2.submitOrderDetails(GardeLioPresenter2.this, purchaseSummary, combos, isHotSubStockAvailable, freshProductDetailsResponse, hasAvailableItems, unavailableItems, hasHotSubs, false, roStore, finalActivity, isSingleItem, itemPosition);
                    return;
                }
                // Reached only when the response was null.
                GardeLioPresenter2.reloadCart(GardeLioPresenter2.this);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A platform error gets the same handling as a null response: no stock result is
                // submitted and the cart is reloaded.
                GardeLioPresenter2.reloadCart(GardeLioPresenter2.this);
            }
        };
        // The lookup runs only after the location and product ids are fixed, so changing them
        // later does not affect this request.
        productDetailsInteraction.start();
    }
}
