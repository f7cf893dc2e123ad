/*
 * Drives the purchase history screen: on resume it may load favorites and then recent orders, and
 * it reorders a whole past order or one item from it. checkCartItemAvailability fetches product
 * details and marks options as missing or substituted. processCombos then validates each combo one
 * async call at a time. fetchMenuAndNotify loads the store menu and either calls the view's
 * reorder or has the view show the problems. addItemsToCart creates a cart or updates the open one
 * and reports the added items. These steps share public fields (productDetails, unavailableItems,
 * errorMessages, comboIndex), so productDetails must be set before a cart body is built.
 */
package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.util.Log;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FreshRecentOrdersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFavoritesItemsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetOrderDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.ValidateComboInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.MainItemChoices;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.CollectionUtils;
import app.util.AnalyticsBanners;
import app.util.AnalyticsTracker;
import app.util.CurrencyFormatter;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import app.mvp.ErrorView;
import app.mvp.BaseDialogView;
import app.injection.ConfirmCallback;
import app.mvp.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryPresenter extends BasePresenter<PurchaseHistoryPresenter.PurchaseHistoryView, PurchaseHistoryPresenter.PurchaseHistoryNavigator> {

    public Session session;
    /**
     * The body last sent by updateCart. updateCartQuantity reads its add list to count how many
     * units a full reorder put in the bag, so it must be set before that count runs.
     */
    public FreshOrderPickupCartBody pickupCartBody;
    /**
     * Nearest delivery location from findNearestLocation. addOrderToCart, createCartAndAddItems
     * and findStoreAndProceed persist it through saveNearestLocation, which ignores a null value
     * or an empty pickup location id.
     */
    public NearestLocationResponse nearestLocation;
    /**
     * Product details from the last availability check, assigned in fetchMenuAndNotify. The cart
     * builders createCartAndAddItems and updateCart read it through getMasterProductMap, so that
     * check has to finish before they run.
     */
    public FreshProductDetailsResponse productDetails;
    /**
     * Master product whose id last matched the cart item being copied; isExtraCheeseInStock reads
     * it. When no product matches the current item, it keeps the value left by an earlier item.
     */
    public MasterProductGroupItem selectedProduct;
    /**
     * Cart items judged unavailable by the latest availability response. The list is cleared at
     * the start of that response and may receive the same item more than once. The two tracking
     * methods later remove these items from the list of reported items.
     */
    public ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems = new ArrayList<>();
    /**
     * Grilled option names added by parseItemOptions. That method resets the other option fields
     * on each call but not this list, so its entries build up over calls.
     */
    public ArrayList<String> grilledOptions = new ArrayList<>();
    /**
     * Per-item ingredient summary written by parseItemOptions and read by trackAddedItems and
     * trackAddedItemsSimple when they format an item. Each parse starts these lists empty and the
     * single values at "n/a".
     */
    public ArrayList<String> proteins = new ArrayList<>();
    public String cheese = "n/a";
    public ArrayList<String> vegetables = new ArrayList<>();
    public ArrayList<String> sauces = new ArrayList<>();
    public ArrayList<String> eggs = new ArrayList<>();
    public ArrayList<String> pastas = new ArrayList<>();
    public ArrayList<String> seasonings = new ArrayList<>();
    /**
     * Bread name, bread type and preparation for the item being tracked. "n/a" remains when the
     * item has no matching option.
     */
    public String breadName    = "n/a";
    public String breadType    = "n/a";
    public String breadPreparation = "n/a";
    /**
     * Unavailability messages joined by "|". checkCartItemAvailability replaces the text when it
     * finds problems, and processCombos adds to it through appendErrorMessage. A non-empty value
     * makes the add-to-bag tracking report the error modal page instead of purchase history.
     */
    public StringBuilder errorMessages = new StringBuilder("");
    /**
     * Set by processCombos from checkCartItemAvailability's allOptionAvailable flag.
     * trackErrorIfNeeded reports the error text whenever it is false.
     */
    public boolean isCartFlow = false;
    /**
     * Gates the reload in onResume. It starts true and is cleared when the favorites call ends; on
     * the success path it is cleared only for a non-null response. enableRefreshOnResume sets it
     * again.
     */
    public boolean shouldRefreshOnResume = true;
    /**
     * Favorite id to display name, filled by loadFavorites. Entries are added or overwritten and
     * are not removed anywhere in this class.
     */
    public Map<String, String> favoriteNameMap = new HashMap<>();
    /**
     * Position in the combo list that processCombos is validating; -1 means no combo has been
     * started yet. checkCartItemAvailability resets it before each check, and processCombos
     * increments it before each validation call.
     */
    public int comboIndex = -1;
    /**
     * First category name of the last master product entry scanned in checkCartItemAvailability.
     */
    public String categoryName = null;
    /**
     * Category id picked by processCombos for the combo being validated. Its error callback passes
     * this value to Integer.parseInt, so it must hold digits.
     */
    public String categoryId = "";
    /**
     * Collaborators passed to every interaction this presenter starts. storage also carries the
     * cart session, fulfillment type, store info and location ids that most decisions read.
     */
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;
    public final AnalyticsManager analyticsManager;
    public final LocationPlatform locationPlatform;


    /**
     * Hands the view to the base presenter and keeps the collaborators that the async interactions
     * below need.
     */
    public PurchaseHistoryPresenter(
            PurchaseHistoryView view,
            AzurePlatform azurePlatform,
            OrderPlatform orderPlatform,
            Storage storage,
            AnalyticsManager analyticsManager,
            LocationPlatform locationPlatform) {

        super(view);
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.storage = storage;
        this.analyticsManager = analyticsManager;
        this.locationPlatform = locationPlatform;
    }

    public boolean isBagAnimationShown() {
        return storage.isShowBagAnimation();
    }

    public boolean hasAnyCartItems() {
        return CartUtils2.hasAnyCartItems(storage);
    }

    public boolean hasItemInCart() {
        return CartUtils2.hasItemInCart(storage);
    }

    /**
     * True once a store is selected. findStoreAndProceed stores one when a reorder proceeds, and
     * also when the chosen store cannot take orders.
     */
    public boolean hasStoreInfo() {
        return storage.getStoreInfo() != null;
    }

    public void refreshBag() {
        getView().updateBagBadge();
    }

    public void resetBagState() {
        getView().resetBagState();
    }

    /**
     * Makes the next onResume reload favorites and then the recent orders.
     */
    public void enableRefreshOnResume() {
        this.shouldRefreshOnResume = true;
    }

    public void setShowBagAnimation(boolean isShown) {
        storage.setShowBagAnimation(isShown);
    }

    public int getCartItemsQuantity() {
        return storage.getCartItemsQuantity();
    }

    public void openAddressScreen() {
        getNavigator().openAddressEntry();
    }

    public void openCartScreen() {
        getNavigator().openCart();
    }

    public void openCartItemScreen(PurchaseSummary summary, int productIndex) {
        getNavigator().openCartItem(summary, productIndex);
    }

    public void openMenuScreen() {
        getNavigator().openMenu();
    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    public Storage getStorage() {
        return storage;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void goToStorePicker() {
        getNavigator().openStoreLocator();
    }

    /**
     * Reorders with an empty call-to-action label. The tracking step later replaces the empty
     * label with its default through valueOrDefault.
     */
    public void addSummaryToCart(PurchaseSummary summary, boolean updateOrderHistory, int productIndex) {
        addOrderToCart(summary, updateOrderHistory, productIndex, "");
    }

    /**
     * Loads the detail of each past delivery order whose source type is present and is not
     * kiosk_fixed. Summaries with an empty source type are skipped. Each load runs on its own and
     * reports through showOrderItems in whatever order the responses arrive.
     */
    public void reorderDeliveryOrders(PurchaseHistoryResponse history){

        for (PurchaseSummary purchaseSummary : history.getCartSummaries()) {

            if(purchaseSummary.fulfillmentType.equalsIgnoreCase("delivery") && !StringUtils.isNullOrEmpty(purchaseSummary.orderSourceType) && ! purchaseSummary.orderSourceType.equalsIgnoreCase("kiosk_fixed") ){
                // false: the loaded items are only shown and are not stored as the bag's reorder
                // list.
                loadOrderForReorder(purchaseSummary.cartId, false);
            }
        }
    }

    /**
     * Tracks the start-order tap for this page, then the shared start-order event. The cast
     * assumes the navigator's activity is a Context.
     */
    public final void trackStartOrderClick(String tracking_label){
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("008")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName(tracking_label)
                        .addPageName("purchase history")
                        .setActionCTAPageName("purchase history")
                        .addAdobeEvent(".startOnlineOrder")
                        .setTrackingLabel("start order"), 1);

        AnalyticsTracker.trackStartOrder(analyticsManager,((Context)getNavigator().getActivity()), storage);
    }

    /**
     * Tracks a tap on a recent order. The order type passes through modifyOrderTypeForAnalytics
     * before it is sent.
     */
    public void trackRecentOrderClick(String orderType, String tracking_label) {


        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("094")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("recent orders")
                        .addPageName("purchase history")
                        .addSection("account")
                        .setActionCTAName(tracking_label)
                        .setActionCTAPageName("purchase history")
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(orderType)), 1);
    }

    /**
     * Uses the same event id as a recent-order tap. It is told apart by its tracking label and CTA
     * name, and the stored fulfillment type serves as the order type.
     */
    public void trackBagIconClick() {

        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("094")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("header bag icon clicked")
                        .addPageName("purchase history")
                        .addSection("account")
                        .setActionCTAName("bag icon")
                        .setActionCTAPageName("purchase history")
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType())), 1);
    }

    /**
     * Tracks a button on the last-order error modal; the action is lowercased before it is sent.
     * The page strings keep the same leading space that trackErrorMessage and trackAddedItems use.
     */
    public void trackLastOrderErrorModal(String action){
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel(" last order error modal")
                        .addPageName(" last order error modal")
                        .addSection("account")
                        .setActionCTAName(action.toLowerCase())
                        .setActionCTAPageName(" last order error modal")
                        .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(storage.getFulfillmentType())), 1);
    }




    /**
     * Rebuilds the ingredient fields for one cart item. In-stock options that have a modifier
     * group id are sorted into the lists by group, and Cheese and Bread keep only the last value
     * seen. Options without a group set the toasted or grilled flag when their name equals the
     * localized word. Every option whose name is in the toasted or grilled resource arrays can
     * then change the bread preparation. breadType is looked up from the product name at the end.
     */
    public final void parseItemOptions(OrderFreshCartSummaryResponse.CartItem item) {

        proteins = new ArrayList<>();
        cheese = "n/a";
        vegetables = new ArrayList<>();
        sauces = new ArrayList<>();
        eggs = new ArrayList<>();
        pastas = new ArrayList<>();
        seasonings = new ArrayList<>();
        breadName = "n/a";
        breadType = "n/a";
        breadPreparation = "n/a";
        // Null when the activity is gone. In that case only the array checks below are skipped.
        Context context = (Activity) getNavigator().getActivity();
        List<CartOption> options = item.getOptions();
        if (!CollectionUtils.isNullOrEmpty(options)) {
            // isToast and isGrilled make each preparation apply only once. bread keeps the plain
            // bread name, so a combined preparation can be put in front of it.
            boolean isToast = false;
            String bread = "";
            boolean isGrilled = false;
            for (CartOption option : options) {

                String groupId = option.getModifierGrpId();
                // Only in-stock options that have a group are sorted here. Every option, sorted or
                // not, still reaches the preparation checks further down.
                if (groupId != null) {
                    if (option.isInStock()) {
                        if (groupId.contentEquals("Protein")) {
                            proteins.add(option.getOptionName().toLowerCase());
                        } else if (groupId.contentEquals("Cheese")) {
                            cheese = option.getOptionName().toLowerCase();
                        } else if (groupId.contentEquals("Vegetable")) {
                            vegetables.add(option.getOptionName().toLowerCase());
                        } else if (groupId.contentEquals("Sauce")) {
                            sauces.add(option.getOptionName().toLowerCase());
                        } else if (groupId.contentEquals("Pasta")) {
                            pastas.add(option.getOptionName().toLowerCase());
                        } else if (groupId.contentEquals("Egg")) {
                            eggs.add(option.getOptionName().toLowerCase());
                        } else if (groupId.contentEquals("Seasonings")) {
                            seasonings.add(option.getOptionName().toLowerCase());
                        } else if (groupId.contentEquals("Bread")) {
                            // Choosing a bread resets the preparation to the localized regular
                            // label. A later toasted or grilled option replaces or extends that
                            // label.
                            breadName = option.getOptionName().toLowerCase();
                            bread = option.getOptionName().toLowerCase();
                            breadPreparation = ((Context)getNavigator().getActivity()).getString(R.string.pdp_regular);
                        }
                    }
                } else {
                    // Group-less options are matched against the localized toasted and grilled
                    // words. Once a flag is set here, the array check below for the same
                    // preparation takes neither of its branches.
                    if (!isToast && option.getOptionName().equalsIgnoreCase(((Context)getNavigator().getActivity()).getString(R.string.pdp_toasted))) {
                        isToast = true;
                    }
                    if (!isGrilled && option.getOptionName().equalsIgnoreCase(((Context)getNavigator().getActivity()).getString(R.string.pdp_grilled))) {
                        isGrilled = true;
                    }
                }

                // Example, with an in-stock Bread option "italian" seen first: a later option
                // "Toasted" that has a group id and is in toasted_array, with no flag set yet,
                // gives breadPreparation "Toasted" and breadName "Toasted italian". A later
                // "Grilled" in grilled_array then gives "Grilled-Toasted" and "Grilled-Toasted
                // italian".
                if(context!=null) {
                    String[] toastedArray = context.getResources().getStringArray(R.array.toasted_array);
                    List<String> toastArrayList = Arrays.asList(toastedArray);
                    if (toastArrayList.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                        // Grilled was applied first, so the toast name goes after it. Either order
                        // yields the same shape with the grilled word first, and breadName is
                        // rebuilt from the plain bread.
                        if (Boolean.TRUE.equals(isGrilled) && Boolean.FALSE.equals(isToast)) {
                            breadPreparation = breadPreparation + "-" + option.getOptionName();
                            breadName = breadPreparation + " " + bread;
                            isToast = true;
                        } else if (Boolean.FALSE.equals(isToast)) {
                            // First preparation for this bread: it replaces the regular label and
                            // is placed in front of the current breadName.
                            breadPreparation = option.getOptionName();
                            breadName = breadPreparation + " " + breadName;
                            isToast = true;
                        }
                    }
                }

                if(context!=null) {
                    String[] grilledArray = context.getResources().getStringArray(R.array.grilled_array);
                    List<String> grilledArrayList = Arrays.asList(grilledArray);

                    // Mirrors the toast check with the order reversed: a grill applied after
                    // toasting is put in front of the toast word.
                    if (grilledArrayList.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (Boolean.TRUE.equals(isToast) && Boolean.FALSE.equals(isGrilled)) {
                            breadPreparation = option.getOptionName() + "-" + breadPreparation;
                            breadName = breadPreparation + " " + bread;
                            isGrilled = true;
                        } else if (Boolean.FALSE.equals(isGrilled)) {
                            // First preparation, handled the same way as the toast case above.
                            breadPreparation = option.getOptionName();
                            breadName = breadPreparation + " " + breadName;
                            isGrilled = true;
                        }
                        // Recorded for every option in the grilled array, even when the
                        // preparation was already set.
                        grilledOptions.add(option.getOptionName().toLowerCase());
                    }
                }
            }
        }
        // breadType is the entry from the stored bread type names that matches the upper-cased
        // product name, found through CartUtils.findMatchingId.
        breadType = CartUtils.findMatchingId(storage.getBreadTypesName(), item.getProductName().toUpperCase(Locale.ROOT));
    }

    /**
     * Page-view event. The order type falls back to "n/a" when no fulfillment type is stored.
     */
    public void trackPurchaseHistoryView(){
        String orderTypeForAnalytics = (storage.getFulfillmentType()!=null && !storage.getFulfillmentType().isEmpty()) ?
                AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()) : "n/a";
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("purchase history")
                        .addPageName("purchase history")
                        .addSection("account")
                        .addAnalyticsDataPoint("fwhtrk.orderType",
                                orderTypeForAnalytics), 1);
    }
    /**
     * Reports the whole pipe-joined error text when any item was dropped, when either flag is set,
     * or when the last flow was not the all-options-available cart flow. fetchMenuAndNotify passes
     * unavailableItemFound and isMealItemUnavailable in the two flag positions.
     */
    public final void trackErrorIfNeeded(ArrayList<OrderFreshCartSummaryResponse.CartItem> copyCartList, boolean isBagFeeOutOfStock, boolean isItemUnAvailable) {

        if (!copyCartList.isEmpty() || isBagFeeOutOfStock || isItemUnAvailable || (!isCartFlow && errorMessages!= null)) {
            trackErrorMessage(errorMessages.toString());
        }
    }


    /**
     * Reports the restaurant-unavailable modal. findNearestLocation passes the response's child
     * code first and its error code second. With error code E and child code C both set, the swap
     * sends parent E and child C. With only E set, the result is parent E and child n/a. With only
     * C set, the first branch keeps parent C and sets child n/a.
     */
    public void trackLocationError(String parentErrorCode, String childErrorCode) {
        if(StringUtils.isNullOrEmpty(childErrorCode) && !StringUtils.isNullOrEmpty(parentErrorCode)){
            childErrorCode = "n/a";
        }else {
            if (StringUtils.isNullOrEmpty(parentErrorCode)) {
                parentErrorCode = "n/a";
            }
            if (StringUtils.isNullOrEmpty(childErrorCode)) {
                childErrorCode = "n/a";
            }
            // In this case the two codes are reported swapped
            String swappedCode = childErrorCode;
            childErrorCode = parentErrorCode;
            parentErrorCode = swappedCode;
        }
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("select a new restaurant modal")
                        .addSection("order summary")
                        .addPageName("select a new restaurant modal")
                        .addAnalyticsDataPoint("fwhtrk.errorMessage",
                                "We're sorry, this location is not able to take orders at the moment. Please search for another restaurant.")
                        .addAnalyticsDataPoint("fwhtrk.page.event.errorMessage","1")
                        .addAnalyticsDataPoint("fwhtrk.parentErrorCode",parentErrorCode)
                        .addAnalyticsDataPoint("fwhtrk.childErrorCode",childErrorCode)
                        .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW",1)
                        .addAnalyticsDataPoint("fwhtrk.event.errorMessage","1"), 1);

    }

    /**
     * Adds a message with "|" between entries and skips any text already contained in the builder.
     * Example: starting empty, "a" then "b" gives "a|b", and adding "b" again leaves it unchanged.
     * The check is a substring test, so "b" is also skipped once "abc" is present.
     */
    public final void appendErrorMessage(String unavailableMsgs) {

        if (errorMessages.length() > 0 && !errorMessages.toString().contains(unavailableMsgs)) {
            errorMessages.append("|");
            errorMessages.append(unavailableMsgs);
        } else if (errorMessages.length() == 0) {
            errorMessages.append(unavailableMsgs);
        }
    }

    /**
     * Adds the fee item built by CartUtils.addBagFeeToCart to the open cart session. Success and
     * platform error both end in updateCartQuantity, whose flag tells whether the fee item went
     * in. Session expiry only hides progress.
     */
    public void addBagFeeItem(boolean fromBag) {
        getView().showProgress();
        FreshOrderPickupCartBody freshOrderPickupCartBody = new FreshOrderPickupCartBody();
        freshOrderPickupCartBody = CartUtils.addBagFeeToCart(storage, freshOrderPickupCartBody);
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(),
                freshOrderPickupCartBody, storage, null) {

            @Override
            public void onPlatformError(BasicResponse error) {
                updateCartQuantity(fromBag, false);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }

            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse freshSummaryResponse) {
                updateCartQuantity(fromBag, true);
            }
        }.start();
    }

    /**
     * Updates the stored bag count after updateCart, or after addBagFeeItem with success telling
     * whether the fee item was added. updateCart passes its updateOrderHistory value as fromBag,
     * so true means a single item was reordered. The bag animation is flagged when the count was
     * zero before the change.
     */
    public final void updateCartQuantity(boolean fromBag, boolean success) {

        if (fromBag) {
            if (storage.getCartItemsQuantity() == 0) {
                storage.setShowBagAnimation(true);
            }
            // Single item: the count grows by one, or by two when the fee item was added, so 0
            // becomes 1, or 2 with the fee.
            storage.setCartItemsQuantity(storage.getCartItemsQuantity() + (success?2: 1));
            storage.setHasItemInCart(true);
            // Clears the before-curbside flag. While that flag is set, later cart bodies force
            // pickup as the fulfillment type.
            storage.saveBeforeCurbsideFullfilmentype(false);
            getView().dismissDialog();
            refreshBag();
            getView().refreshBagView();


        } else {
            // Full order: the count grows by the quantities sent in pickupCartBody, plus one when
            // the fee item was added. Example: lines of 2 and 1 with the fee take a count of 3 to
            // 7.
            int cartSize = 0;

            if (pickupCartBody.getFreshItems() != null && pickupCartBody.getFreshItems().getAdd() != null && !pickupCartBody.getFreshItems().getAdd().isEmpty()) {
                for (OrderFreshCartSummaryResponse.CartItem addItem : pickupCartBody.getFreshItems().getAdd()) {

                    cartSize = cartSize + addItem.getQuantity();
                }
            }
            if (storage.getCartItemsQuantity() == 0) {
                storage.setShowBagAnimation(true);
            }
            storage.setCartItemsQuantity(storage.getCartItemsQuantity() + cartSize + (success?1: 0));
            storage.setHasItemInCart(true);
            getView().setAddingToCart(false);
            refreshBag();
            getView().refreshBagView();

        }
    }

    /**
     * Reports the added items as one analytics product string. It first removes the unavailable
     * items from the given list in place, so the caller's list changes too. Each remaining item
     * becomes a semicolon- and pipe-delimited entry with its name, quantity, prices and
     * ingredients, and the entries are joined by commas. The event names sent depend on whether a
     * new cart was just opened.
     */
    public void trackAddedItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> coppyCartList, List<OrderFreshCartSummaryResponse.CartItem> purchaseSummary, PurchaseSummary summary, String ctaName) {
        if (coppyCartList != null && !coppyCartList.isEmpty()) {
            for (OrderFreshCartSummaryResponse.CartItem copyCartItem : coppyCartList) {
                // List.remove drops one matching element per entry, matched through CartItem's
                // equals.
                purchaseSummary.remove(copyCartItem);
            }
        }

        List<String> cart_items = new LinkedList<>();
        StringBuilder combo_items = new StringBuilder();

            for (OrderFreshCartSummaryResponse.CartItem productDetail : purchaseSummary) {
                StringBuilder combo_items_sides = new StringBuilder();
                StringBuilder options_availed = new StringBuilder();
                List<String> brandNames = storage.getBuildTypesName();
                String productName = productDetail.getProductName();
                String product_id = "";
                int category_id;
                // Per item, the stored mapping from product id gives the category and catalogue
                // product id. An unmapped item gets category 0 and an empty product id.
                ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(productDetail.productId);

                if (storage.getProductCategoryMapping().containsKey(productDetail.productId) && productCategoryMapping != null) {
                    category_id = productCategoryMapping.getCategoryId();
                    product_id = productCategoryMapping.getProductId();
                } else {
                    category_id = 0;
                }


                // Commas separate the products in the final string, so any comma in a name becomes
                // "/".
                if (productName.contains(",")) {
                    productName = productName.replace(",", "/");
                }
                // Names containing the literal Flatizza keep their full text. All other names go
                // through CartUtils.removeProductNameWithBreakfast with the stored build type
                // names.
                if (!productName.contains("Flatizza")) {
                    productName = CartUtils.removeProductNameWithBreakfast(brandNames, productName);
                }
                // For categories that CartUtils classes as sides, drinks (matchesDrinkCount),
                // cookies or desserts, the first option's name is reported instead of the product
                // name.
                if (productDetail.getOptions() != null && !productDetail.getOptions().isEmpty()) {
                    if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.isSidesCategory(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    } else if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.matchesDrinkCount(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    } else if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.isCookiesCategory(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    } else if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.isDessertsCategory(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    }
                }

                // The line price is the unit price times the quantity. Option and combo prices are
                // per unit and are multiplied by the quantity further down.
                int quantity = productDetail.getQuantity();
                Double price = (productDetail.getUnitPrice() * (double) quantity);

                double options_price = 0.00;
                List<CartOption> selectedOptions = productDetail.getOptions();
                parseItemOptions(productDetail);
                List<CartOption> filteredOption = new ArrayList<>();
                for (CartOption o : selectedOptions) {
                    // Only priced, in-stock options that have both an id and a name count toward
                    // the option price and the list of options taken.
                    if (o.getOptionId() != null && o.getOptionName() != null && o.getUnitPrice() > 0 && o.isInStock()) {
                        filteredOption.add(o);
                    }
                }
                if (!filteredOption.isEmpty()) {
                    for (CartOption o : filteredOption) {
                        String optionName = o.getOptionName();
                        // Commas in option names become "/" for the same delimiter reason as in
                        // product names.
                        if (optionName.contains(",")) {
                            optionName = optionName.replace(",", "/");
                        }
                        options_price = options_price + o.getUnitPrice();
                        // Each option is prefixed with "_"; substring(1) in the format call strips
                        // the first one. Example: "_bacon_avocado" is sent as "bacon_avocado".
                        options_availed.append("_");
                        options_availed.append(optionName);
                    }
                }
                // parseItemOptions has just refilled breadName for this item, so its commas are
                // replaced here too.
                if (breadName != null && breadName.contains(",")) {
                    breadName = breadName.replace(",", "/");
                }

                // combo price outside PR and combo price in PR
                double combo_price = 0.00;
                double combo_price_pr = 0.00;
                OrderFreshCartSummaryResponse.Combo combo = productDetail.getCombo();
                // The combo price is the bundled price plus every combo item's up-charge. Each
                // pass of the second loop assigns the same total, and the store country decides
                // whether it counts as the PR or the non-PR price and which name list receives the
                // item.
                if (combo != null && combo.getComboItems() != null) {


                    // Any exception in this block is swallowed, leaving the combo values as far as
                    // they had got.
                    try {
                        double modifier_total = 0.00;
                        for (int j = 0; j < combo.getComboItems().size(); j++) {
                            modifier_total = modifier_total + combo.getComboItems().get(j).getUpCharge();
                        }


                        for (int j = 0; j < combo.getComboItems().size(); j++) {

                            String brandName;
                            // A combo item is named by its first cart option when it has one, and
                            // by its own product name otherwise.
                            if ((combo.getComboItems().get(j).getCartOptions()) != null && !(combo.getComboItems().get(j).getCartOptions().isEmpty())) {
                                brandName = combo.getComboItems().get(j).getCartOptions().get(0).getOptionName();


                            } else {
                                brandName = combo.getComboItems().get(j).getProductName();

                            }

                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {

                                combo_price_pr = (combo.getBundledPrice() + modifier_total);
                                combo_items.append("_");
                                combo_items.append(brandName);
                            } else {
                                combo_price = (combo.getBundledPrice() + modifier_total);
                                combo_items_sides.append("_");
                                combo_items_sides.append(brandName);
                            }
                        }


                    } catch (Exception e) {
                    }
                }

                // Commas in combo side names become "." rather than "/".
                if (combo_items_sides.toString().contains(",")) {

                    combo_items_sides = new StringBuilder(combo_items_sides.toString().replace(",", "."));
                }

                // productId must be numeric when present, because it is parsed to look up the
                // subcategory name. The lookup result falls back to "n/a" when empty.
                int catalogueId = productDetail.productId != null
                        ? Integer.parseInt(productDetail.productId)
                        : 0;
                String subcat_name = !TextUtils.isEmpty(CartUtils.getProductSubCategoryName(storage, catalogueId))
                        ? CartUtils.getProductSubCategoryName(storage, catalogueId) : "n/a";
                // Example: unit price 5.00, quantity 2, one 0.75 option and a non-PR combo of 3.00
                // bundled plus 0.50 up-charge give price 10.00 and combo_price 3.50. finalprice is
                // then 10.00 + (0.75 + 3.50) x 2 = 18.50.
                Double finalprice = price + (options_price + combo_price + combo_price_pr) * quantity;


                // The entry starts with "recent order", the name, the quantity and the final
                // price, then the event list and the eVar list, separated by semicolons. With the
                // example above the events read event20=18.50, event21=2, event171=7.00,
                // event172=1.50 and event173=0.00. Locale.US keeps a dot as the decimal point.
                String item_string = String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        "recent order",
                        productName.toLowerCase(),
                        quantity,
                        finalprice,
                        finalprice,
                        quantity,
                        (combo_price * quantity),
                        (options_price * quantity),
                        (combo_price_pr * quantity),
                        "account-order history",
                        proteins.isEmpty() ? "n/a" : TextUtils.join("_", proteins),
                        cheese,
                        vegetables.isEmpty() ? "n/a" : TextUtils.join("_", vegetables),
                        sauces.isEmpty() ? "n/a" : TextUtils.join("_", sauces),
                        seasonings.isEmpty() ? "n/a" : TextUtils.join("_", seasonings),
                        breadName.toLowerCase(Locale.ROOT),
                        breadType.toLowerCase(Locale.ROOT),
                        breadPreparation.toLowerCase(Locale.ROOT),
                        eggs.isEmpty() ? "n/a" : TextUtils.join("_", eggs),
                        "n/a",
                        pastas.isEmpty() ? "n/a" : TextUtils.join("_", pastas),
                        StringUtils.isNullOrEmpty(combo_items.toString()) ? "n/a" : combo_items.substring(1).toLowerCase() + ":n/a",
                        "recent order",
                        StringUtils.isNullOrEmpty(combo_items_sides.toString()) ? "n/a" : combo_items_sides.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(options_availed.toString()) ? "n/a" : options_availed.substring(1).toLowerCase(),
                        "n/a",
                        subcat_name,
                        product_id

                );


            cart_items.add(item_string);
            }

            // Entries are joined with commas and the trailing comma is removed. With no items the
            // string stays empty.
            StringBuilder product_string = new StringBuilder("");

            for (int i = 0; i < cart_items.size(); i++) {
                product_string.append(cart_items.get(i));
                product_string.append(",");
            }

            if (product_string.length() > 0) {
                product_string.deleteCharAt(product_string.length() - 1);
            }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder();
        analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());

            // A non-empty errorMessages switches the page to the error modal and the default CTA
            // label to "remove and continue". Otherwise purchase history and "add to bag" are
            // used, and a given ctaName overrides either default.
            if (errorMessages.length() != 0) {

                analyticsDataModelBuilder.setActionCTAPageName("account");
                analyticsDataModelBuilder.addPageName(" last order error modal");
                ctaName = valueOrDefault(ctaName, "remove and continue");


            } else {
                analyticsDataModelBuilder.setActionCTAPageName("purchase history");
                analyticsDataModelBuilder.addPageName("purchase history");
                ctaName = valueOrDefault(ctaName, "add to bag");

            }

            // Adding to an existing cart sends scAdd only. When a new cart id was generated, or no
            // cart session exists, cartOpen and scOpen are sent as well, with the cart and store
            // ids in the new-id case. The flag is then cleared so the open is reported once.
            if (!storage.isNewCartIdGenerated() && !StringUtils.isNullOrEmpty(storage.getCartSession())) {

                analyticsDataModelBuilder.setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .setActionCTAName(ctaName)
                        .addSection("account")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                        .addAnalyticsDataPoint("fwhtrk.cartID", (TextUtils.isEmpty(storage.getCartSession()) ? summary.cartId :
                                storage.getCartSession()))
                        .addProduct(product_string.toString())
                        .addProductEvent("scAdd,event20,event21,event171,event172,event173");

            } else {

                analyticsDataModelBuilder
                        .setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .setActionCTAName(ctaName)
                        .addSection("account")
                        .addAnalyticsDataPoint("fwhtrk.orderType",  storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                        .addAnalyticsDataPoint("fwhtrk.cartID", (TextUtils.isEmpty(storage.getCartSession()) ? summary.cartId :
                                storage.getCartSession()))
                        .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                        .addProduct(product_string.toString())
                        .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + ",scAdd,event20,event21,event171,event172,event173" :"scOpen,scAdd,event20,event21,event171,event172,event173");
                // createCartAndAddItems sets this flag only after it has called trackAddedItems,
                // so here the flag reflects an earlier cart creation.
                storage.isNewCartIdGenerated(false);
            }

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }





    /**
     * Variant of trackAddedItems used after updateCart. Every item is reported with quantity 1,
     * and option and combo prices are added once instead of being multiplied by a quantity. The
     * order of the fields in the string is the same as in trackAddedItems.
     */
    public void trackAddedItemsSimple(ArrayList<OrderFreshCartSummaryResponse.CartItem> coppyCartList, List<OrderFreshCartSummaryResponse.CartItem> purchaseSummary, PurchaseSummary summary, String ctaName) {
        if (coppyCartList != null && !coppyCartList.isEmpty()) {
            for (OrderFreshCartSummaryResponse.CartItem copyCartItem : coppyCartList) {
                purchaseSummary.remove(copyCartItem);
            }
        }

        List<String> cart_items = new LinkedList<>();
        StringBuilder combo_items = new StringBuilder();
        StringBuilder combo_items_sides = new StringBuilder();
        StringBuilder options_availed = new StringBuilder();
        // Keeps the last known category when an item has no mapping
        int category_id = 0;

            for (OrderFreshCartSummaryResponse.CartItem productDetail : purchaseSummary) {
                List<String> brandNames = storage.getBuildTypesName();
                String product_id = "";
                ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(productDetail.productId);

                if (storage.getProductCategoryMapping().containsKey(productDetail.productId) && productCategoryMapping != null) {
                    category_id = productCategoryMapping.getCategoryId();
                    product_id = productCategoryMapping.getProductId();
                }

                String productName = productDetail.getProductName();
                if (productName.contains(",")) {
                    productName = productName.replace(",", "/");
                }
                if (!productName.contains("Flatizza")) {
                    productName = CartUtils.removeProductNameWithBreakfast(brandNames, productName);
                }
                if (productDetail.getOptions() != null && !productDetail.getOptions().isEmpty()) {
                    // Unlike in trackAddedItems, these are separate checks. Each one that matches
                    // sets the same first option name, so the outcome is the same.
                    if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.isSidesCategory(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    }
                    if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.matchesDrinkCount(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    }
                    if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.isCookiesCategory(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    }
                    if (!StringUtils.isNullOrEmpty(String.valueOf(category_id)) && CartUtils.isDessertsCategory(storage, Integer.parseInt(String.valueOf(category_id)))) {
                        productName = productDetail.getOptions().get(0).getOptionName();
                    }
                }

                // The quantity is fixed at 1, whatever the item's own quantity is.
                double quantity = 1;
                Double price = (productDetail.getUnitPrice() * quantity);

                double options_price = 0.00;
                List<CartOption> selectedOptions = productDetail.getOptions();
                parseItemOptions(productDetail);
                List<CartOption> filteredOption = new ArrayList<>();
                for (CartOption o : selectedOptions) {
                    if (o.getOptionId() != null && o.getOptionName() != null && o.getUnitPrice() > 0 && o.isInStock()) {
                        filteredOption.add(o);
                    }
                }
                if (!filteredOption.isEmpty()) {
                    for (CartOption o : filteredOption) {
                        String optionName = o.getOptionName();
                        if (optionName.contains(",")) {
                            optionName = optionName.replace(",", "/");
                        }
                        options_price = options_price + o.getUnitPrice();
                        options_availed.append("_");
                        options_availed.append(optionName);
                    }
                }
                if (breadName != null && breadName.contains(",")) {
                    breadName = breadName.replace(",", "/");
                }

                // combo price outside PR and combo price in PR
                double combo_price = 0.00;
                double combo_price_pr = 0.00;
                OrderFreshCartSummaryResponse.Combo combo = productDetail.getCombo();
                // Same combo pricing and naming as in trackAddedItems: bundled price plus all
                // up-charges, split by store country.
                if (combo != null && combo.getComboItems() != null) {


                    try {
                        double modifier_total = 0.00;
                        for (int j = 0; j < combo.getComboItems().size(); j++) {
                            modifier_total = modifier_total + combo.getComboItems().get(j).getUpCharge();
                        }


                        for (int j = 0; j < combo.getComboItems().size(); j++) {

                            String brandName;
                            if ((combo.getComboItems().get(j).getCartOptions()) != null && !(combo.getComboItems().get(j).getCartOptions().isEmpty())) {
                                brandName = combo.getComboItems().get(j).getCartOptions().get(0).getOptionName();


                            } else {
                                brandName = (combo.getComboItems().get(j).getProductName());

                            }

                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {

                                combo_price_pr = (combo.getBundledPrice() + modifier_total);


                                combo_items.append("_");
                                combo_items.append(brandName);
                            } else {
                                combo_price = (combo.getBundledPrice() + modifier_total);


                                combo_items_sides.append("_");
                                combo_items_sides.append(brandName);
                            }
                        }


                    } catch (Exception e) {
                    }
                }

                if (combo_items_sides.toString().contains(",")) {

                    combo_items_sides = new StringBuilder(combo_items_sides.toString().replace(",", "."));
                }

                int catalogueId = productDetail.productId != null
                        ? Integer.parseInt(productDetail.productId)
                        : 0;
                String subcat_name = !TextUtils.isEmpty(CartUtils.getProductSubCategoryName(storage, catalogueId))
                        ? CartUtils.getProductSubCategoryName(storage, catalogueId) : "n/a";
                // Example: unit price 5.00, one 0.75 option and a non-PR combo totalling 3.50 give
                // 5.00 + 0.75 + 3.50 = 9.25, even for an item whose quantity is 2.
                Double finalprice = price + options_price + combo_price + combo_price_pr;


                // Same field layout as in trackAddedItems, with 1 in both quantity positions.
                String item_string = String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        "recent order",
                        productName.toLowerCase(),
                        1,
                        finalprice,
                        finalprice,
                        1,
                        (combo_price * quantity),
                        (options_price * quantity),
                        (combo_price_pr * quantity),
                        "account-order history",
                        proteins.isEmpty() ? "n/a" : TextUtils.join("_", proteins),
                        cheese,
                        vegetables.isEmpty() ? "n/a" : TextUtils.join("_", vegetables),
                        sauces.isEmpty() ? "n/a" : TextUtils.join("_", sauces),
                        seasonings.isEmpty() ? "n/a" : TextUtils.join("_", seasonings),
                        breadName.toLowerCase(Locale.ROOT),
                        breadType.toLowerCase(Locale.ROOT),
                        breadPreparation.toLowerCase(Locale.ROOT),
                        eggs.isEmpty() ? "n/a" : TextUtils.join("_", eggs),
                        "n/a",
                        pastas.isEmpty() ? "n/a" : TextUtils.join("_", pastas),
                        StringUtils.isNullOrEmpty(combo_items.toString()) ? "n/a" : combo_items.substring(1).toLowerCase() + ":n/a",
                        "recent order",
                        StringUtils.isNullOrEmpty(combo_items_sides.toString()) ? "n/a" : combo_items_sides.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(options_availed.toString()) ? "n/a" : options_availed.substring(1).toLowerCase(),
                        "n/a",
                        subcat_name,
                        product_id

                );


                cart_items.add(item_string);
            }

            StringBuilder product_string = new StringBuilder("");

            for (int i = 0; i < cart_items.size(); i++) {
                product_string.append(cart_items.get(i));
                product_string.append(",");
            }

            if (product_string.length() > 0) {
                product_string.deleteCharAt(product_string.length() - 1);
            }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder();
        analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());

            // Same page and default-label choice as in trackAddedItems, driven by errorMessages.
            if (errorMessages.length() != 0) {

                analyticsDataModelBuilder.setActionCTAPageName("account");
                analyticsDataModelBuilder.addPageName(" last order error modal");
                ctaName = valueOrDefault(ctaName, "remove and continue");


            } else {
                analyticsDataModelBuilder.setActionCTAPageName("purchase history");
                analyticsDataModelBuilder.addPageName("purchase history");
                ctaName = valueOrDefault(ctaName, "add to bag");

            }

            // Same open-versus-add rule as in trackAddedItems: scOpen and cartOpen are sent for a
            // new cart id or when there is no session.
            if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())
            ) {


                analyticsDataModelBuilder.setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .setActionCTAName(ctaName)
                        .addSection("account")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                        .addAnalyticsDataPoint("fwhtrk.cartID", (TextUtils.isEmpty(storage.getCartSession()) ? summary.cartId :
                                storage.getCartSession()))
                        .addProduct(product_string.toString())
                        .addProductEvent("scAdd,event20,event21,event171,event172,event173");

            } else {

                analyticsDataModelBuilder
                        .setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .setActionCTAName(ctaName)
                        .addSection("account")
                        .addAnalyticsDataPoint("fwhtrk.orderType",  storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                        .addAnalyticsDataPoint("fwhtrk.cartID", (TextUtils.isEmpty(storage.getCartSession()) ? summary.cartId :
                                storage.getCartSession()))
                        .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                        .addProduct(product_string.toString())
                        .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + ",scAdd,event20,event21,event171,event172,event173" :"scOpen,scAdd,event20,event21,event171,event172,event173");
                // Cleared so that the cart open is reported only once.
                storage.isNewCartIdGenerated(false);
            }

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }




    /**
     * Finds the first option named "Extra cheese" (any case) in the groups of selectedProduct and
     * returns its stock flag, or false when there is none. selectedProduct must be set; the cart
     * builders set it before they call this.
     */
    public final boolean isExtraCheeseInStock() {

        for (ModifierGroupMasterProduct modifierOptionitem : selectedProduct.getOptionsList()) {
            List<ModifierOptions> modifierOptionsList = new ArrayList<>(modifierOptionitem.options.values());
            for (ModifierOptions optionItem : modifierOptionsList) {
                if (optionItem.orderName.equalsIgnoreCase("Extra cheese"))
                    for (int i = 0; i < modifierOptionsList.size(); i++) {
                        if (optionItem.optionId.equals(modifierOptionsList.get(i).getOptionId())) {
                            Log.d("checkextrainstock", String.valueOf(optionItem.inStock));
                            return optionItem.inStock;
                        }
                    }
            }
        }
        return false;
    }


    /**
     * Stores delivery as the fulfillment type, together with the display address and the nearest
     * location. The id is written here before saveNearestLocationInfo checks it, so an empty
     * pickup id is still stored. That method then writes the info again and also saves the current
     * delivery address.
     */
    public final void saveDeliveryLocation(String deliveryAddress, NearestLocationResponse nearestLocationResponse) {
        storage.saveFulfillmentType("delivery");
        storage.setDeliveryAddress(deliveryAddress);
        storage.setNearestLocationInfo(nearestLocationResponse);
        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
        saveNearestLocationInfo(nearestLocationResponse);
    }

    /**
     * Entry point for reordering. For a full order with nothing in the bag, the old cart session
     * is cleared first, so addItemsToCart later creates a new cart. The clearing runs even when
     * summary is null.
     */
    public void addOrderToCart(PurchaseSummary summary, boolean updateOrderHistory, int productIndex, String ctaName) {

        if (!updateOrderHistory && !hasItemInCart()) {
            storage.clearCartSession();
        }

        if (summary == null) {
            return;
        }

        // Delivery orders persist the nearest location found earlier. saveNearestLocation does
        // nothing when that value is null.
        if (!TextUtils.isEmpty(summary.fulfillmentType) && summary.fulfillmentType.equalsIgnoreCase("delivery")) {
            saveNearestLocation(nearestLocation);
        }

        // addToCart is true here, so once the store passes its checks, findStoreAndProceed calls
        // addItemsToCart.
        findStoreAndProceed(summary, true, updateOrderHistory, productIndex, ctaName);

    }

    /**
     * Builds a new cart request from the order and starts it. A single item copies only the entry
     * at productIndex with quantity 1. A full order copies every item the availability check left
     * available. Only in-stock options are kept, each replaced by its substitute when one was
     * recorded.
     */
    public final void createCartAndAddItems(PurchaseSummary summary, boolean updateOrderHistory, int productIndex, String ctaName) {

        OrderNewCartBody orderNewCartBody = new OrderNewCartBody();
        // A single item goes to the store held in storage. A full order goes to the order's own
        // location, and the location is left unset when the order has none.
        if (updateOrderHistory) {
            orderNewCartBody.setLocationId(storage.getStoreInfo().getLocationId());
        } else {
            if (summary.location != null && summary.location.getLocationId() != null) {
                orderNewCartBody.setLocationId(summary.location.getLocationId());
            }
        }

        orderNewCartBody.setPricingScheme(storage.getPricingScheme());
        orderNewCartBody.setOrderInstructions(summary.orderInstructions);
        // A full order takes the past order's fulfillment type and saves it, with analytics labels
        // for pickup and curbside. A single item follows the current bag's type, with pickup
        // forced while the before-curbside flag is set.
        if (!updateOrderHistory) {
            orderNewCartBody.setFulfillmentType(summary.fulfillmentType);
            storage.saveFulfillmentType(summary.fulfillmentType);
            if (!TextUtils.isEmpty(summary.fulfillmentType) && summary.fulfillmentType.equalsIgnoreCase("delivery")) {
                storage.saveFulfillmentType(summary.fulfillmentType);
                saveNearestLocation(nearestLocation);
            }
            if (summary.fulfillmentType.equalsIgnoreCase("pickup")) {
                getStorage().saveFulfillmentTypeForAnalytics("In-Store Pickup");
            }
            if (summary.fulfillmentType.equalsIgnoreCase("curbside")) {
                getStorage().saveFulfillmentTypeForAnalytics("Curbside Pickup");

            }
        } else {
            if (getStorage().getBeforeCurbsideFullfilmentype()) {
                orderNewCartBody.setFulfillmentType("pickup");
            } else {
                orderNewCartBody.setFulfillmentType(storage.getFulfillmentType());
            }
        }


        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItemList = new ArrayList<>();
        if (summary.freshOrderDetails != null && summary.freshOrderDetails.getCartItems() != null && !summary.freshOrderDetails.getCartItems().isEmpty()) {
            if (updateOrderHistory) {
                // productIndex must be valid for the summary's list. After
                // checkCartItemAvailability that list holds just the one item, and addItemsToCart
                // passes 0 for it.
                OrderFreshCartSummaryResponse.CartItem item = summary.freshOrderDetails.getCartItems().get(productIndex);
                OrderFreshCartSummaryResponse.CartItem orderFreshCartSummaryResponse = new OrderFreshCartSummaryResponse.CartItem();
                // Finds this item's master product in productDetails. The last match wins, and
                // with no match selectedProduct keeps its previous value.
                Map<String, MasterProductGroupItem> productMap = getMasterProductMap(productDetails);
                for (MasterProductGroupItem masterProductGroupItem : new ArrayList<>(productMap.values())) {
                    if (item.getProductId().equals(masterProductGroupItem.id)) {
                        selectedProduct = masterProductGroupItem;
                    }
                }

                List<ModifierGroupMasterProduct> optionsList = selectedProduct.getOptionsList();
                List<ModifierOptions> inStockOptions = new ArrayList<>();

                // Collects the in-stock options of every modifier group and tags each one with its
                // group name. These are the shared option objects, so the tag stays on them after
                // this call.
                for (ModifierGroupMasterProduct modifierOptionitem : optionsList) {

                    List<ModifierOptions> modifierOptionsList = new ArrayList<>(modifierOptionitem.options.values());
                    for (ModifierOptions optionItem : modifierOptionsList) {
                        if (optionItem.isInStock()) {
                            optionItem.modifierGroupId = modifierOptionitem.modifierName;
                            inStockOptions.add(optionItem);
                        }
                    }
                }

                // Items marked unavailable by the availability check are left out. A single item
                // marked this way gives an empty add list.
                if (!item.isShowAsUnavailable()) {
                    orderFreshCartSummaryResponse.setProductId(item.getProductId());
                    orderFreshCartSummaryResponse.setProductName(item.getProductName());
                    orderFreshCartSummaryResponse.setQuantity(1);
                    orderFreshCartSummaryResponse.setOrderItemCustomName(item.getOrderItemCustomName());
                    orderFreshCartSummaryResponse.setImageUrl(item.getImageUrl());

                    List<CartOption> orderFreshCartSummaries = new ArrayList<>();
                    List<CartOption> copyOptions = new ArrayList<>();

                    // Options are renamed in place on the order's own objects before copying. A
                    // cheese option takes its cart name while extra cheese is out of stock, and an
                    // option named Deluxe in the extra group takes its translated name.
                    for (CartOption option : item.getOptions()) {
                        Context context = (Context) getNavigator().getActivity();
                        for (ModifierOptions modifierOption : inStockOptions) {
                            if (modifierOption.isCheese()) {
                                if (!isExtraCheeseInStock()) {
                                    if (modifierOption.optionId.equals(option.getOptionId())) {
                                        option.setOptionName(modifierOption.getOptionNameForCart(context));
                                    }
                                }
                            }
                            if (modifierOption.modifierGroupId.equalsIgnoreCase("extra")) {
                                if (modifierOption.optionId.equalsIgnoreCase(option.getOptionId())) {
                                    if (option.getOptionName().equalsIgnoreCase("Deluxe")) {
                                        option.setOptionName(modifierOption.getTranslatedName());
                                    }
                                }
                            }
                        }
                        copyOptions.add(option);
                    }

                    // Each kept option is sent as a fresh CartOption with only id, name and
                    // portion. Example: an out-of-stock bread that was given a substitute has
                    // inStock true and needsSubstitution set, so the substitute's id, name and
                    // portion are sent. An out-of-stock option without a substitute is dropped.
                    if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                        for (CartOption cartOption : copyOptions) {
                            if (cartOption.isInStock()) {
                                if (cartOption.isNeedsSubstitution()) {
                                    CartOption cartOption1 = new CartOption();
                                    cartOption1.setOptionId(cartOption.getSubstitutedOptionId());
                                    cartOption1.setOptionName(cartOption.getSubstitutedOptionName());
                                    cartOption1.setPortion(cartOption.getSubstitutedOptionPortion());
                                    orderFreshCartSummaries.add(cartOption1);
                                } else {
                                    CartOption cartOption1 = new CartOption();
                                    cartOption1.setOptionId(cartOption.getOptionId());
                                    cartOption1.setOptionName(cartOption.getOptionName());
                                    cartOption1.setPortion(cartOption.getPortion());
                                    orderFreshCartSummaries.add(cartOption1);
                                }
                            }
                        }
                    }

                    // When the combo was found unavailable, copyComboInfo clears it on the order's
                    // item and the new item gets no combo.
                    copyComboInfo(item, orderFreshCartSummaryResponse);
                    // The deposit text comes from the product's first modifier group.
                    // getBottleDepositMessage returns an empty string when it does not apply.
                    String bottleAndPrePackDepositGrpMsg = getBottleDepositMessage(optionsList);
                    OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                    if (!StringUtils.isNullOrEmpty(bottleAndPrePackDepositGrpMsg)) {

                        analytics.setBottleAndPrePackedDeposit(bottleAndPrePackDepositGrpMsg);
                    } else {
                        analytics.setBottleAndPrePackedDeposit("");
                    }
                    analytics.setSourceType("recent order");
                    orderFreshCartSummaryResponse.setAnalytics(analytics);
                    orderFreshCartSummaryResponse.setOptions(orderFreshCartSummaries);
                    cartItemList.add(orderFreshCartSummaryResponse);
                }
            } else {
                // Full order: each item is copied the same way, keeping its own quantity.
                for (OrderFreshCartSummaryResponse.CartItem item : summary.freshOrderDetails.getCartItems()) {

                    OrderFreshCartSummaryResponse.CartItem orderFreshCartSummaryResponse = new OrderFreshCartSummaryResponse.CartItem();
                    Map<String, MasterProductGroupItem> productMap = getMasterProductMap(productDetails);
                    for (MasterProductGroupItem masterProductGroupItem : new ArrayList<>(productMap.values())) {
                        if (item.getProductId().equals(masterProductGroupItem.id)) {
                            selectedProduct = masterProductGroupItem;
                        }
                    }

                    List<ModifierGroupMasterProduct> optionsList = selectedProduct.getOptionsList();
                    List<ModifierOptions> inStockOptions = new ArrayList<>();

                    for (ModifierGroupMasterProduct modifierOptionitem : optionsList) {

                        List<ModifierOptions> modifierOptionsList = new ArrayList<>(modifierOptionitem.options.values());
                        for (ModifierOptions optionItem : modifierOptionsList) {
                            if (optionItem.isInStock()) {
                                optionItem.modifierGroupId = modifierOptionitem.modifierName;
                                inStockOptions.add(optionItem);
                            }
                        }
                    }
                    // Unavailable items are skipped only after the master product lookup and the
                    // option tagging have run for them.
                    if (item.isShowAsUnavailable()) {
                        continue;
                    }

                    orderFreshCartSummaryResponse.setProductId(item.getProductId());
                    orderFreshCartSummaryResponse.setProductName(item.getProductName());
                    orderFreshCartSummaryResponse.setQuantity(item.getQuantity());
                    orderFreshCartSummaryResponse.setOrderItemCustomName(item.getOrderItemCustomName());
                    orderFreshCartSummaryResponse.setImageUrl(item.getImageUrl());

                    List<CartOption> orderFreshCartSummaries = new ArrayList<>();
                    List<CartOption> copyOptions = new ArrayList<>();
                    for (CartOption option : item.getOptions()) {
                        Context context = (Context) getNavigator().getActivity();
                        for (ModifierOptions modifierOption : inStockOptions) {
                            if (modifierOption.isCheese()) {
                                if (!isExtraCheeseInStock()) {
                                    if (modifierOption.optionId.equals(option.getOptionId())) {
                                        option.setOptionName(modifierOption.getOptionNameForCart(context));
                                    }
                                }
                            }
                            if (modifierOption.modifierGroupId.equalsIgnoreCase("extra")) {
                                if (modifierOption.optionId.equalsIgnoreCase(option.getOptionId())) {
                                    if (option.getOptionName().equalsIgnoreCase("Deluxe")) {
                                        option.setOptionName(modifierOption.getTranslatedName());
                                    }
                                }
                            }
                        }
                        copyOptions.add(option);
                    }

                    if (item.getOptions() != null && !item.getOptions().isEmpty()) {

                        for (CartOption cartOption : copyOptions) {

                            if (cartOption.isInStock()) {
                                if (cartOption.isNeedsSubstitution()) {
                                    CartOption cartOption1 = new CartOption();
                                    cartOption1.setOptionId(cartOption.getSubstitutedOptionId());
                                    cartOption1.setOptionName(cartOption.getSubstitutedOptionName());
                                    cartOption1.setPortion(cartOption.getSubstitutedOptionPortion());
                                    orderFreshCartSummaries.add(cartOption1);
                                } else {
                                    CartOption cartOption1 = new CartOption();
                                    cartOption1.setOptionId(cartOption.getOptionId());
                                    cartOption1.setOptionName(cartOption.getOptionName());
                                    cartOption1.setPortion(cartOption.getPortion());
                                    orderFreshCartSummaries.add(cartOption1);
                                }
                            }
                        }
                    }

                    copyComboInfo(item, orderFreshCartSummaryResponse);
                    String bottleAndPrePackDepositGrpMsg = getBottleDepositMessage(optionsList);
                    OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                    if (!StringUtils.isNullOrEmpty(bottleAndPrePackDepositGrpMsg)) {

                        analytics.setBottleAndPrePackedDeposit(bottleAndPrePackDepositGrpMsg);
                    } else {
                        analytics.setBottleAndPrePackedDeposit("");
                    }
                     analytics.setSourceType("recent order");
                     orderFreshCartSummaryResponse.setAnalytics(analytics);
                     orderFreshCartSummaryResponse.setOptions(orderFreshCartSummaries);

                    cartItemList.add(orderFreshCartSummaryResponse);
                }
            }

        }
        freshItems.setAdd(cartItemList);

        orderNewCartBody.setFreshItems(freshItems);
        // The cart id is saved and the items are tracked only when the platform returns a
        // non-empty cart id. With no id, nothing is saved or tracked and only the timer stops.
        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, orderNewCartBody, storage) {
            @Override
            public void onNext(OrderFreshCreateCartResponse orderStartOrderResponse) {
                if (orderStartOrderResponse != null && !TextUtils.isEmpty(orderStartOrderResponse.getCartId())) {
                    getStorage().setCartSession(orderStartOrderResponse.getCartId());
                    getStorage().setHasItemInCart(true);
                    getStorage().saveBeforeCurbsideFullfilmentype(false);

                    // Reports the summary's items minus unavailableItems, which trackAddedItems
                    // removes from that list.
                    trackAddedItems(unavailableItems, summary.freshOrderDetails.getCartItems(), summary, ctaName);


                    if (updateOrderHistory) {
                        // Single item: the bag count is set to exactly 1, since the new cart was
                        // sent just that item with quantity 1.
                        if (getStorage().getCartItemsQuantity() == 0) {
                            getStorage().setShowBagAnimation(true);
                        }
                        getStorage().setHasItemInCart(true);
                        getStorage().setCartItemsQuantity(1);
                        getView().dismissDialog();
                        refreshBag();
                        getView().refreshBagView();
                    } else {
                        // Full order: the view is told that the items are being added.
                        getView().setAddingToCart(true);
                    }
                    // Marks the new cart, so the next add tracked by this presenter reports the
                    // cart open with its cart and store ids.
                    getStorage().isNewCartIdGenerated(true);
                }
                PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_TO_CART);

            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();
                PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_TO_CART);
                if (error != null) {
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "purchase history", "account", error);
                }

            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    /**
     * Carries the combo over only when it is available and has an id. An unavailable combo is
     * removed from the source item, so trackAddedItems, which reads the summary's items, prices
     * that item without it.
     */
    public final void copyComboInfo(OrderFreshCartSummaryResponse.CartItem item, OrderFreshCartSummaryResponse.CartItem orderFreshCartSummaryResponse) {
        if (item.isComboUnavailable()) {
            item.setCombo(null);
        } else if (item.getCombo() != null && item.getCombo().getComboId() != null) {
            orderFreshCartSummaryResponse.setCombo(item.getCombo());
        }
    }

    /**
     * Turns a typed address into an Address. A null result only hides progress, and a non-null one
     * continues in onAddressResolved.
     */
    public void geocodeAddress(String orderLocation) {
        getView().showProgress();
        new GetAddressByGeocoderInteraction(this, locationPlatform, ((Context)getNavigator().getActivity()), orderLocation) {
            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(Address address) {
                getView().hideProgress();
                if (address != null) {
                    onAddressResolved(address);
                }
            }
        }.start();
    }

    /**
     * Builds a delivery address from the geocoded parts and asks for the nearest delivering
     * location. The street is the house number and the thoroughfare joined by one space, so "N"
     * and "Street" give "N Street", and "Street" alone gives "Street". Missing parts become empty
     * strings, and the second address line is sent empty.
     */
    public void onAddressResolved(Address address) {
        getView().showProgress();
        ArrayList<String> streetParts = new ArrayList<>();
        if (!TextUtils.isEmpty(address.getSubThoroughfare())) {
            streetParts.add(address.getSubThoroughfare());
        }
        if (!TextUtils.isEmpty(address.getThoroughfare())) {
            if (streetParts.isEmpty()) {
                streetParts.add(address.getThoroughfare());
            } else {
                streetParts.add(" ".concat(address.getThoroughfare()));
            }
        }
        String street = "";
        for (String part : streetParts) {
            street = street.concat(part);
        }
        String locality = address.getLocality() != null ? address.getLocality() : "";
        String adminArea = address.getAdminArea() != null ? address.getAdminArea() : "";
        String postalCode = address.getPostalCode() != null ? address.getPostalCode() : "";
        String countryCode = address.getCountryCode() != null ? address.getCountryCode() : "";
        DeliveryAddress deliveryAddress = new DeliveryAddress(street, "", locality, adminArea, postalCode, countryCode);
        NearestLocationBody nearestLocationBody = new NearestLocationBody(deliveryAddress);
        new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationBody) {
            @Override
            public void onNext(NearestLocationResponse response) {
                getView().hideProgress();
                // A null response only hides progress.
                if (response != null) {
                    onNearestLocationReceived(response);
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();
                if (error != null) {
                    // The dialog receives the platform message together with the geocoded
                    // coordinates and address. Blank titles and messages are sent as empty
                    // strings.
                    getNavigator().showAddressDialog(getView().getActivity(),
                            !TextUtils.isEmpty(error.title) ? error.title : "",
                            !TextUtils.isEmpty(error.messageBody) ? error.messageBody : "",
                            address.getLatitude(), address.getLongitude(), address);
                    CartUtils.trackErrorResponse(analyticsManager, "purchase history", "account", error);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                CartUtils.trackErrorAction(analyticsManager, "delivery details", "delivery details", "location",
                        context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title), "find location");
            }
        }.start();
    }

    /**
     * Checks whether the order, or the single item at productIndex, can still be made at the
     * chosen location. It fetches product details for the item ids, marks each option as in stock,
     * substituted or missing, and flags whole items as unavailable. It then gathers messages into
     * errorMessages and hands the combo items to processCombos, which ends in fetchMenuAndNotify.
     */
    public void checkCartItemAvailability(PurchaseSummary summary, boolean updateOrderHistory, int productIndex) {

        // Restarts combo iteration for this check; processCombos increments the index before its
        // first validation.
        comboIndex = -1;
        getView().showProgress();
        StringBuilder productIdsString = new StringBuilder();
        ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems1 = new ArrayList<>();
        if (summary.freshOrderDetails != null) {

            if (updateOrderHistory) {
                cartItems1.add(summary.freshOrderDetails.getCartItems().get(productIndex));
                productIdsString.append(summary.freshOrderDetails.getCartItems().get(productIndex).getProductId());
            } else {
                List<OrderFreshCartSummaryResponse.CartItem> cartItems = (summary.freshOrderDetails.getCartItems());
                int length = cartItems.size();
                // Ids are comma-joined with no trailing comma, so ids 101 and 205 give "101,205".
                for (int i = 0; i < length; i++) {
                    OrderFreshCartSummaryResponse.CartItem cartItem = cartItems.get(i);
                    cartItems1.add(cartItem);
                    if (i == length - 1) {
                        productIdsString.append(cartItem.getProductId());
                    } else {
                        productIdsString.append(cartItem.getProductId());
                        productIdsString.append(",");
                    }
                }
            }
        }

        // A single item, or an order added to a bag that already has items, uses the bag's
        // location: the nearest delivery location or the selected store. Otherwise the past
        // order's location is used, or an empty id when the order has none.
        String locationID = "";

        if (updateOrderHistory) {

            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                locationID = storage.getNearestLocationId();
            } else {
                if (storage.getStoreInfo() != null) {
                    locationID = (storage.getStoreInfo().getLocationId());
                }
            }
        } else {
            if (hasItemInCart()) {
                if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                    locationID = storage.getNearestLocationId();
                } else {
                    if (storage.getStoreInfo() != null) {
                        locationID = (storage.getStoreInfo().getLocationId());
                    }
                }
            } else {
                if (summary.location != null && summary.location.getLocationId() != null) {
                    locationID = summary.location.getLocationId();
                }
            }
        }


        new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, locationID, productIdsString.toString(), storage.getFulfillmentType(), "1,2") {

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();
                if (error != null) {
                   getView().showError(error.title, error.messageBody);
                   CartUtils.trackErrorResponse(analyticsManager,"purchase history", "account", error);
                }
            }

            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onNext(FreshProductDetailsResponse freshProductGroupResponse) {

                // Messages gathered for this response. When any exist, they replace errorMessages
                // at the end.
                ArrayList<String> unavailableItemsMessages = new ArrayList<>();
                // Cleared for each response, so unavailableItems reflects only this check.
                unavailableItems.clear();
                List<OrderFreshCartSummaryResponse.CartItem> comboCarts = new ArrayList<>();
                int cartItemSize = cartItems1.size();
                boolean allOptionAvailable = true;
                boolean unavailableItemFound = false;
                for (int index = 0; index < cartItemSize; index++) {
                    OrderFreshCartSummaryResponse.CartItem cartItem = cartItems1.get(index);
                    // With no master products at all, every item is marked unavailable in the
                    // final else branch.
                    if (freshProductGroupResponse.masterProducts != null && freshProductGroupResponse.masterProducts.size() > 0) {
                        // The product map is rebuilt from every master product for each cart item.
                        // The item's image URL is taken from the master product that holds its id.
                        Map<String, MasterProductGroupItem> productGroupItemHashMap = new HashMap<>();
                        for (MasterProductDetailsResponse masterProducts : freshProductGroupResponse.masterProducts.values()) {
                            if (masterProducts != null) {
                                for (Map.Entry<String, MasterProductGroupItem> entry : masterProducts.products.entrySet()) {
                                    productGroupItemHashMap.put(entry.getKey(), entry.getValue());

                                    if(!TextUtils.isEmpty(entry.getKey()) && entry.getKey().equalsIgnoreCase(cartItem.getProductId())){
                                        cartItem.setImageUrl(masterProducts.getThumbnailImagePath(CartUtils.getMediaChannelId(storage)));
                                    }

                                    // Each master product's first category id and name are added
                                    // to the stored category-name map, reusing the stored map when
                                    // it is non-empty. The category id must parse as an integer.
                                    categoryName = masterProducts.getCategories().get(0);
                                    String cartItemCategoryId = masterProducts.getCategoryIds().get(0);
                                    HashMap<Integer, String> productCategoryNameMap;
                                    if(storage.getProductCategoryNameMap().size() != 0)
                                        productCategoryNameMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
                                    else
                                        productCategoryNameMap = new HashMap<>();

                                    productCategoryNameMap.put(Integer.valueOf(cartItemCategoryId),categoryName);

                                    storage.setProductCategoryNameMap(productCategoryNameMap);
                                }


                            }
                        }
                        MasterProductGroupItem productGroupItem = productGroupItemHashMap.get(cartItem.getProductId());
                        // An item counts only when its product is present and its build is in
                        // stock. Any other case marks the whole item unavailable in the else
                        // branch.
                        if (productGroupItem != null && productGroupItem.getBuild() != null && productGroupItem.getBuild().isInStock()) {
                            List<ModifierGroupMasterProduct> modifierGroupMasterProducts = productGroupItem.getOptionsList();
                            // Becomes false once a bread, pasta or egg option had to be
                            // substituted or was missing. A false value adds the
                            // may-be-substituted note further down.
                            boolean productInStock = true;

                            if (!modifierGroupMasterProducts.isEmpty()) {
                                HashMap<String, Boolean> optionMapWithIsReplacedValue = productGroupItem.getModifierOptionsHashMapWithInStock();
                                HashMap<String, Boolean> breadOptionMapWithIsReplacedValue = productGroupItem.getBreadModifierOptionsHashMapWithInStock();
                                HashMap<String, Boolean> eggMapWithIsReplacedValue = productGroupItem.getEggModifierOptionsHashMapWithInStock();
                                HashMap<String, Boolean> pastaOptionMapWithIsReplacedValue = productGroupItem.getPastaModifierOptionsHashMapWithInStock();

                                String missingIngredient = "";
                                String optionIdToaster = "";

                                String optionIdGrilled = "";
                                // Options are matched in a fixed order: stocked bread map, pasta
                                // map, configured bread ids, egg map, the toasted and grilled ids
                                // found with the bread, then the general option map. An option in
                                // none of these keeps its current flags.
                                if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {


                                    List<CartOption> options = cartItem.getOptions();
                                    int optionSize = options.size();
                                    for (int j = 0; j < optionSize; j++) {
                                        CartOption cartOption = options.get(j);

                                        // Bread in stock: the toasted and grilled options
                                        // available for it are remembered, so later options with
                                        // those ids are marked in stock.
                                        if (breadOptionMapWithIsReplacedValue != null && breadOptionMapWithIsReplacedValue.containsKey(cartOption.getOptionId())) {
                                            Boolean inStock = false;
                                            if (breadOptionMapWithIsReplacedValue.get(cartOption.getOptionId()) != null) {
                                                inStock = breadOptionMapWithIsReplacedValue.get(cartOption.getOptionId());
                                            }
                                            if (inStock != null && inStock) {
                                                ModifierOptions optionToaster = productGroupItem.getBreadModifierOptionToastedAndInStock(options);
                                                ModifierOptions optionGrilled = productGroupItem.getBreadModifierOptionGrilledAndInStock(options);
                                                if (optionToaster != null && optionToaster.isInStock()) {
                                                    optionIdToaster = optionToaster.getOptionId();
                                                }
                                                if (optionGrilled != null && optionGrilled.isInStock()) {
                                                    optionIdGrilled = optionGrilled.getOptionId();
                                                }
                                                cartOption.setInStock(true);
                                            } else {
                                                missingIngredient = missingIngredient.concat(cartOption.getOptionName()).concat(", ");
                                                cartOption.setInStock(false);
                                                ModifierOptions optionItem = productGroupItem.getSubstituteBread();
                                                if (optionItem != null) {
                                                    cartOption.setNeedsSubstitution(true);
                                                    cartOption.setSubstitutedOptionId(optionItem.optionId);
                                                    Context context = (Context) getNavigator().getActivity();
                                                    cartOption.setSubstitutedOptionName(optionItem.getOptionNameForCart(context));
                                                    cartOption.setSubstitutedOptionPortion(optionItem.getPortion());
                                                    cartOption.setInStock(true);
                                                }
                                                productInStock = false;
                                                allOptionAvailable = false;
                                                unavailableItemFound = true;
                                            }
                                            options.set(j, cartOption);

                                        } else if (pastaOptionMapWithIsReplacedValue != null && pastaOptionMapWithIsReplacedValue.containsKey(cartOption.getOptionId())) {
                                            // Pasta follows the bread rule with the pasta
                                            // substitute, without toasted or grilled handling.
                                            Boolean inStock = false;
                                            if (pastaOptionMapWithIsReplacedValue.get(cartOption.getOptionId()) != null) {
                                                inStock = pastaOptionMapWithIsReplacedValue.get(cartOption.getOptionId());
                                            }
                                            if (inStock != null && inStock) {
                                                cartOption.setInStock(true);
                                            } else {
                                                missingIngredient = missingIngredient.concat(cartOption.getOptionName()).concat(", ");
                                                cartOption.setInStock(false);
                                                ModifierOptions optionItem = productGroupItem.getSubstitutePasta();
                                                if (optionItem != null) {
                                                    cartOption.setNeedsSubstitution(true);
                                                    cartOption.setSubstitutedOptionId(optionItem.optionId);
                                                    Context context = (Context) getNavigator().getActivity();
                                                    cartOption.setSubstitutedOptionName(optionItem.getOptionNameForCart(context));
                                                    cartOption.setSubstitutedOptionPortion(optionItem.getPortion());
                                                    cartOption.setInStock(true);
                                                }
                                                productInStock = false;
                                                allOptionAvailable = false;
                                                unavailableItemFound = true;
                                            }
                                            options.set(j, cartOption);

                                        } else if (getBreadIds().contains(cartOption.getOptionId())) {
                                            // A configured bread id that is not in this product's
                                            // bread map is treated as out of stock and substituted
                                            // in the same way.
                                            missingIngredient = missingIngredient.concat(cartOption.getOptionName()).concat(", ");
                                            cartOption.setInStock(false);
                                            ModifierOptions optionItem = productGroupItem.getSubstituteBread();
                                            if (optionItem != null) {
                                                cartOption.setNeedsSubstitution(true);
                                                cartOption.setSubstitutedOptionId(optionItem.optionId);
                                                Context context = (Context) getNavigator().getActivity();
                                                cartOption.setSubstitutedOptionName(optionItem.getOptionNameForCart(context));
                                                cartOption.setSubstitutedOptionPortion(optionItem.getPortion());
                                                cartOption.setInStock(true);
                                            }
                                            options.set(j, cartOption);
                                            productInStock = false;
                                            allOptionAvailable = false;
                                            unavailableItemFound = true;
                                        } else if (eggMapWithIsReplacedValue != null && eggMapWithIsReplacedValue.containsKey(cartOption.getOptionId())) {
                                            // Egg: with a substitute, the option is swapped as
                                            // bread is. Without one, the whole item is marked
                                            // unavailable on both the checked item and the
                                            // summary's item.
                                            Boolean inStock = false;
                                            if (eggMapWithIsReplacedValue.get(cartOption.getOptionId()) != null) {
                                                inStock = eggMapWithIsReplacedValue.get(cartOption.getOptionId());
                                            }
                                            if (inStock != null && inStock) {
                                                cartOption.setInStock(true);
                                            } else {
                                                ModifierOptions eggOption = productGroupItem.getSubstituteEgg();
                                                if (eggOption != null) {
                                                    missingIngredient = missingIngredient.concat(cartOption.getOptionName()).concat(", ");
                                                    cartOption.setInStock(false);
                                                    cartOption.setNeedsSubstitution(true);
                                                    cartOption.setSubstitutedOptionId(eggOption.optionId);
                                                    Context context = (Context) getNavigator().getActivity();
                                                    cartOption.setSubstitutedOptionName(eggOption.getOptionNameForCart(context));
                                                    cartOption.setSubstitutedOptionPortion(eggOption.getPortion());
                                                    cartOption.setInStock(true);
                                                    productInStock = false;
                                                    allOptionAvailable = false;
                                                    unavailableItemFound = true;
                                                } else {
                                                    unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                                                    unavailableItems.add(cartItem);
                                                    cartItem.setShowAsUnavailable(true);
                                                    if (updateOrderHistory) {
                                                        summary.freshOrderDetails.getCartItems().get(productIndex).setShowAsUnavailable(true);
                                                    } else {
                                                        summary.freshOrderDetails.getCartItems().get(index).setShowAsUnavailable(true);
                                                    }
                                                }
                                            }
                                            options.set(j, cartOption);
                                        } else if (!optionIdToaster.isEmpty() && cartOption.getOptionId().equals(optionIdToaster)) {
                                            // Toasted or grilled options found with an in-stock
                                            // bread stay in stock. Only options after the bread in
                                            // the list can match, because the ids are set while
                                            // the list is walked.
                                            cartOption.setInStock(true);
                                            options.set(j, cartOption);
                                        } else if (!optionIdGrilled.isEmpty() && cartOption.getOptionId().equals(optionIdGrilled)) {
                                            cartOption.setInStock(true);
                                            options.set(j, cartOption);
                                        } else if (optionMapWithIsReplacedValue != null && optionMapWithIsReplacedValue.containsKey(cartOption.getOptionId())) {
                                            // General options: out of stock adds the name to
                                            // missingIngredient, except for a Non Food bottle
                                            // deposit, which resets the collected text to empty.
                                            // The product's category then decides whether the
                                            // whole item also becomes unavailable.
                                            Boolean inStock = false;

                                            if (optionMapWithIsReplacedValue.get(cartOption.getOptionId()) != null) {
                                                inStock = optionMapWithIsReplacedValue.get(cartOption.getOptionId());
                                            }
                                            if (inStock != null && inStock) {
                                                cartOption.setInStock(true);
                                            } else {
                                                boolean isBottleDeposit = "Non Food".equalsIgnoreCase(cartOption.getModifierGrpId()) && CartUtils.getBottleDepositIds().contains(cartOption.getOptionId());
                                                if (isBottleDeposit) {
                                                    missingIngredient = "";
                                                } else {
                                                    missingIngredient = missingIngredient.concat(cartOption.getOptionName()).concat(", ");
                                                }
                                                cartOption.setInStock(false);
                                                unavailableItemFound = true;
                                            }

                                            // Searches every master product for this item's
                                            // product id in order to read its categories.
                                            List<MasterProductDetailsResponse> responseValues = new ArrayList<>(freshProductGroupResponse.masterProducts.values());
                                            boolean isProductFound = false;

                                            for (int k = 0; k < responseValues.size(); k++) {
                                                if (responseValues.get(k).products != null) {

                                                    List<MasterProductGroupItem> productGroupItems = new ArrayList<>(responseValues.get(k).products.values());


                                                    for (int l = 0; l < productGroupItems.size(); l++) {

                                                        if (productGroupItems.get(l) != null && productGroupItems.get(l).id.equalsIgnoreCase(cartItem.productId)) {
                                                            if (!responseValues.get(k).getCategoryIds().isEmpty()) {
                                                                for (int m = 0; m < responseValues.get(k).getCategoryIds().size(); m++) {

                                                                    // Sides, drinks (matchesDrinkCount) and cookies: a
                                                                    // missing option makes the whole item unavailable.
                                                                    if (CartUtils.isSidesCategory(storage, Integer.parseInt(responseValues.get(k).getCategoryIds().get(m))) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(responseValues.get(k).getCategoryIds().get(m))) || CartUtils.isCookiesCategory(storage, Integer.parseInt(responseValues.get(k).getCategoryIds().get(m)))) {
                                                                        if (inStock != null && inStock) {
                                                                            cartOption.setInStock(true);
                                                                        } else {
                                                                            unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                                                                            unavailableItems.add(cartItem);
                                                                            cartItem.setShowAsUnavailable(true);
                                                                            if (updateOrderHistory) {
                                                                                summary.freshOrderDetails.getCartItems().get(productIndex).setShowAsUnavailable(true);
                                                                            } else {
                                                                                summary.freshOrderDetails.getCartItems().get(index).setShowAsUnavailable(true);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Other categories: for an isFreshFitKids category,
                                                                        // an out-of-stock option is only listed as missing.
                                                                        // Otherwise an isUltimateBreakfastProduct match with
                                                                        // the option out of stock is listed as missing, and
                                                                        // any other product moves on to the next category
                                                                        // id.
                                                                        if (CartUtils.isFreshFitKids(storage,Integer.parseInt(responseValues.get(k).getCategoryIds().get(m))) && (inStock == null || !inStock)) {
                                                                            missingIngredient = missingIngredient.concat(cartOption.getOptionName()).concat(", ");
                                                                            cartOption.setInStock(false);
                                                                        } else {
                                                                            // The breakfast check uses the first product key of
                                                                            // this master product, not the cart item's own id.
                                                                            if (!CartUtils.isUltimateBreakfastProduct(storage, responseValues.get(k).products.keySet().iterator().next()) || (inStock != null && inStock)) {
                                                                                continue;
                                                                            }
                                                                            missingIngredient = missingIngredient.concat(cartOption.getOptionName()).concat(", ");
                                                                            cartOption.setInStock(false);
                                                                        }
                                                                        unavailableItemFound = true;
                                                                    }
                                                                }
                                                            } else {
                                                                // When categoryIds is empty there is no element 0
                                                                // to read, so no category check is made here.
                                                                if (!responseValues.get(k).getCategoryIds().isEmpty() && (CartUtils.isSidesCategory(storage, Integer.parseInt(responseValues.get(k).getCategoryIds().get(0))) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(responseValues.get(k).getCategoryIds().get(0))) || CartUtils.isCookiesCategory(storage, Integer.parseInt(responseValues.get(k).getCategoryIds().get(0))))) {
                                                                    if (inStock != null && inStock) {
                                                                        cartOption.setInStock(true);
                                                                    } else {
                                                                        unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                                                                        unavailableItems.add(cartItem);
                                                                        cartItem.setShowAsUnavailable(true);
                                                                        if (updateOrderHistory) {
                                                                            summary.freshOrderDetails.getCartItems().get(productIndex).setShowAsUnavailable(true);
                                                                        } else {
                                                                            summary.freshOrderDetails.getCartItems().get(index).setShowAsUnavailable(true);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // The search stops at the first master product that
                                                            // holds the item, for this option.
                                                            isProductFound = true;
                                                            break;

                                                        }
                                                    }
                                                }
                                            }

                                            // An option whose product is in no master product
                                            // makes the whole item unavailable.
                                            if (!isProductFound) {
                                                unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                                                unavailableItems.add(cartItem);
                                                cartItem.setShowAsUnavailable(true);
                                                if (updateOrderHistory) {
                                                    summary.freshOrderDetails.getCartItems().get(productIndex).setShowAsUnavailable(true);
                                                } else {
                                                    summary.freshOrderDetails.getCartItems().get(index).setShowAsUnavailable(true);
                                                }
                                            }
                                            options.set(j, cartOption);
                                        }
                                    }


                                    cartItem.setOptions(options);
                                }

                                cartItem.setMissingIngredients(missingIngredient);


                            }

                            // The trailing ", " is stripped, so "A, B, " becomes "A, B", before
                            // the ingredient message is built.
                            if (!cartItem.getMissingIngredients().isEmpty()) {
                                cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", "")));
                            }

                            // Items that have combo items wait for processCombos. Combos without
                            // items, and plain items, get the may-be-substituted note when a
                            // bread, pasta or egg option was swapped or missing.
                            if (cartItem.getCombo() != null) {

                                if (cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()) {

                                    comboCarts.add(cartItem);
                                } else {

                                    if (!productInStock) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" + ((Context)getNavigator().getActivity()).getString(R.string.some_items_may_be_substituted)));
                                    }
                                    if (!cartItem.getMissingIngredients().isEmpty()) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        String msg = ((Context)getNavigator().getActivity()).getString(R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", ""));

                                        // For a combo with no items, the message is added only if
                                        // the same text is not already listed.
                                        if (!unavailableItemsMessages.contains(msg)) {
                                            unavailableItemsMessages.add(msg);
                                        }
                                    }
                                }
                            } else {
                                if (!productInStock) {
                                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" + ((Context)getNavigator().getActivity()).getString(R.string.some_items_may_be_substituted)));
                                }
                                if (!cartItem.getMissingIngredients().isEmpty()) {
                                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                    unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", "")));
                                }
                            }

                        } else {
                            // The product is absent or its build is out of stock, so the whole
                            // item is unavailable.
                            unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                            unavailableItems.add(cartItem);
                            cartItem.setShowAsUnavailable(true);
                            if (updateOrderHistory) {
                                summary.freshOrderDetails.getCartItems().get(productIndex).setShowAsUnavailable(true);
                            } else {
                                summary.freshOrderDetails.getCartItems().get(index).setShowAsUnavailable(true);
                            }
                        }
                    } else {
                        unavailableItemsMessages.add(((Context)getNavigator().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                        unavailableItems.add(cartItem);
                        cartItem.setShowAsUnavailable(true);
                        if (updateOrderHistory) {
                            summary.freshOrderDetails.getCartItems().get(productIndex).setShowAsUnavailable(true);
                        } else {
                            summary.freshOrderDetails.getCartItems().get(index).setShowAsUnavailable(true);
                        }
                    }
                }

                // Messages replace errorMessages, joined by "|", so ["A", "B"] gives "A|B". With
                // no messages, errorMessages keeps its earlier value.
                if (!unavailableItemsMessages.isEmpty()) {
                    errorMessages = new StringBuilder("");
                    StringBuilder unavailableStrings = new StringBuilder("");
                    for (int i = 0; i < unavailableItemsMessages.size(); i++) {
                        unavailableStrings.append(unavailableItemsMessages.get(i));
                        unavailableStrings.append("|");
                    }
                    if (unavailableStrings.length() > 0) {
                        unavailableStrings.deleteCharAt(unavailableStrings.length() - 1);
                        appendErrorMessage(unavailableStrings.toString());
                    }
                }

                // True when at least one checked item is not in unavailableItems. The set removes
                // repeats, since one item can be added more than once. Example: 3 items with one
                // of them added twice gives 3 != 1, so true; all 3 unavailable gives false.
                boolean isItemUnAvailable = cartItems1.size() != new HashSet<>(unavailableItems).size();

                // The summary now holds only the checked items, which for a single item is that
                // one item. addItemsToCart relies on this when it sets productIndex to 0.
                summary.freshOrderDetails.setCartItems(cartItems1);
                // Only items with combo items are passed as the combo list, and the meal flag
                // starts false.
                processCombos(summary, comboCarts, allOptionAvailable, freshProductGroupResponse, isItemUnAvailable, unavailableItems, unavailableItemFound, false, updateOrderHistory, productIndex);

            }
        }.start();


    }



    /**
     * Validates the combos one at a time. Each call advances comboIndex and starts a
     * ValidateComboInteraction whose callbacks call this method again. When the index reaches the
     * last combo, fetchMenuAndNotify runs. Flags gathered along the way travel in the arguments,
     * and messages go to errorMessages.
     */
    public final void processCombos(PurchaseSummary summary, List<OrderFreshCartSummaryResponse.CartItem> cartItems1, boolean allOptionAvailable, FreshProductDetailsResponse freshProductGroupResponse, boolean isItemUnAvailable, ArrayList<OrderFreshCartSummaryResponse.CartItem> copyCartList, boolean unavailableItemFound, boolean unavailableItemFound1, boolean updateOrderHistory, int productIndex) {


        // A one-element array, so the anonymous callbacks below can set the flag; Java lets them
        // capture only effectively final locals.
        boolean[] isMealItemUnavailable = {unavailableItemFound1};
        boolean isAllOptionAvailable = allOptionAvailable;
        // True only when checkCartItemAvailability found no bread, pasta or egg problem.
        this.isCartFlow = isAllOptionAvailable;
        // Stop rule. Full order: finish when comboIndex is the last index, so an empty list (-1 ==
        // -1) finishes at once, and two combos run -1 to validate 0, 0 to validate 1, then 1
        // finishes. Single item: also finish at index 0, so one combo runs -1 to validate 0, then
        // 0 finishes.
        if (updateOrderHistory) {
            if (comboIndex == cartItems1.size() - 1 || comboIndex == 0) {
                fetchMenuAndNotify(freshProductGroupResponse, summary, isItemUnAvailable, copyCartList, unavailableItemFound, isMealItemUnavailable[0], updateOrderHistory, productIndex);
                return;
            }
        } else {
            if (comboIndex == cartItems1.size() - 1) {
                // A full order passes false and -1 as mode and index.
                fetchMenuAndNotify(freshProductGroupResponse, summary, isItemUnAvailable, copyCartList, unavailableItemFound, isMealItemUnavailable[0], false, -1);
                return;
            }
        }

        comboIndex = comboIndex + 1;
        OrderFreshCartSummaryResponse.CartItem cartItem = cartItems1.get(comboIndex);
        OrderFreshCartSummaryResponse.Combo combo = cartItems1.get(comboIndex).getCombo();
        String productId = cartItems1.get(comboIndex).getProductId();
        String locationId = "";

        // Same location rule as in checkCartItemAvailability, except that here the store info must
        // be set unless delivery applies.
        if (updateOrderHistory) {
            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                locationId = storage.getNearestLocationId();
            } else {
                locationId = storage.getStoreInfo().getLocationId();
            }
        } else {
            if (hasItemInCart()) {
                if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                    locationId = storage.getNearestLocationId();
                } else {
                    locationId = storage.getStoreInfo().getLocationId();
                }
            } else {

                if (summary.location != null && summary.location.getLocationId() != null) {
                    locationId = summary.location.getLocationId();
                }
            }
        }


        ArrayList<OrderFreshCartSummaryResponse.ComboItem> comboItemsList = new ArrayList<>();
        String currentComboItems = "";
        // Combo item ids are comma-joined for the validation call, and entries without a product
        // id are skipped. Ids 11 and 12 give "11,12".
        if (combo.getComboItems() != null && !combo.getComboItems().isEmpty()) {


            List<OrderFreshCartSummaryResponse.ComboItem> comboItems = combo.getComboItems();
            int length = comboItems.size();

            for (int i = 0; i < length; i++) {
                OrderFreshCartSummaryResponse.ComboItem comboItem = comboItems.get(i);
                if (comboItem != null && comboItem.getProductId() != null) {
                    comboItemsList.add(comboItem);
                    if (i == length - 1) {
                        currentComboItems = currentComboItems.concat(comboItem.getProductId());

                    } else {
                        currentComboItems = currentComboItems.concat(comboItem.getProductId().concat(","));


                    }
                }

            }

        }

        // categoryId and prodId come from whichever master product the map's iteration yields
        // first. "1" is used when that entry lacks the data.
        List<MasterProductDetailsResponse> masterProductResponses = new ArrayList<>(freshProductGroupResponse.masterProducts.values());

        if (masterProductResponses.get(0) != null && masterProductResponses.get(0).getCategoryIds() != null) {
            categoryId = masterProductResponses.get(0).getCategoryIds().get(0);
        } else {
            categoryId = "1";
        }
        String prodId;
        if (masterProductResponses.get(0) != null && masterProductResponses.get(0).products != null) {
            prodId = masterProductResponses.get(0).products.keySet().iterator().next();
        } else {
            prodId = "1";
        }

        // Every branch uses the combo's own id when present and "1" otherwise. Only the
        // isUltimateBreakfastProduct branch also replaces categoryId with the product id, which
        // the error callback then tests.
        String comboIdNew = "1";
        if (CartUtils.isUltimateBreakfastProduct(storage, prodId)) {
            categoryId = prodId;
            if (combo.getComboId() != null) {
                comboIdNew = combo.getComboId();
            }
        } else if (CartUtils.isFreshFitKids(storage,Integer.parseInt(categoryId))) {
            if (combo.getComboId() != null) {
                comboIdNew = combo.getComboId();
            }

        } else {
            if (combo.getComboId() != null) {
                comboIdNew = combo.getComboId();
            }

        }

        new ValidateComboInteraction(this, orderPlatform, locationId, productId, null, comboIdNew, currentComboItems, storage.getFulfillmentType()) {

            @Override
            public void onNext(ValidateComboResponse response) {

                // One flag per combo item that has a matching choice in the response: true when in
                // stock, false otherwise.
                ArrayList<Boolean> combo_comboItems = new ArrayList<>();

                boolean allItemsAvailable = true;
                int countItemsAvailable = 0;
                if (response.getMasterPromotions() != null && response.getMasterPromotions().getChoices() != null) {
                    for (OrderFreshCartSummaryResponse.ComboItem comboItem : comboItemsList) {
                        // A combo item with no matching choice adds no flag and is not judged.
                        MainItemChoices choice = response.getMasterPromotions().getChoices().get(comboItem.getProductId());

                        if (choice != null) {
                            if (choice.isInStock()) {

                                combo_comboItems.add(true);
                                if (choice.getModifierGroup() != null && choice.getModifierGroup().size() > 0) {

                                    // For an in-stock choice with Drinks or Cookies modifier
                                    // groups, the combo item's first option id is looked up in
                                    // that group. A size found out of stock marks the combo
                                    // unavailable.
                                    ModifierGroup drinks_size = choice.getModifierGroup().get("Drinks");
                                    ModifierGroup cookie_size = choice.getModifierGroup().get("Cookies");
                                    if((drinks_size != null && drinks_size.getOptions()!= null && drinks_size.getOptions().size() > 0)){
                                        List<CartOption> options = comboItem.getCartOptions();
                                        String name = "";
                                        if (options != null && !options.isEmpty()) {
                                            name = options.get(0).getOptionId();
                                        }
                                        if (!name.isEmpty()) {
                                            ModifierOption sb_drinks_options_source = drinks_size.getOptions().get(name);
                                            if (sb_drinks_options_source != null && !sb_drinks_options_source.isInStock()) {
                                                cartItem.setComboUnavailable(true);
                                                allItemsAvailable = false;
                                            }
                                        }
                                    }

                                    if((cookie_size != null &&  cookie_size.getOptions() != null && cookie_size.getOptions().size() > 0)){

                                        List<CartOption> options = comboItem.getCartOptions();
                                        String name = "";
                                        if (options != null && !options.isEmpty()) {
                                            name = options.get(0).getOptionId();
                                        }
                                        if (!name.isEmpty()) {
                                            ModifierOption sb_cookie_options_source = cookie_size.getOptions().get(name);
                                            if (sb_cookie_options_source != null && !sb_cookie_options_source.isInStock()) {
                                                cartItem.setComboUnavailable(true);
                                                allItemsAvailable = false;
                                            }
                                        }
                                    }
                                }


                            } else {
                                combo_comboItems.add(false);
                                cartItem.setComboUnavailable(true);
                            }
                        }

                    }
                    // The number of choices returned, compared below with the number of flags
                    // recorded.
                    countItemsAvailable = response.getMasterPromotions().getChoices().size();
                }
                 if (!allItemsAvailable) {
                    cartItem.setComboUnavailable(true);
                } else {
                    // When the counts match, any false flag marks the combo unavailable; a false
                    // flag already did so when it was recorded.
                    if (countItemsAvailable > 0 && !combo_comboItems.isEmpty() && countItemsAvailable == combo_comboItems.size()) {
                        for (Boolean comboItem : combo_comboItems) {
                            if (comboItem != null && comboItem) {
                                continue;
                            } else {
                                cartItem.setComboUnavailable(true);
                            }
                        }
                    }
                }


                // Trims the trailing ", " left over from checkCartItemAvailability.
                if (!cartItem.getMissingIngredients().isEmpty()) {
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                }
                // A swapped or missing bread, pasta or egg adds the substitution note to the item,
                // and its analytics text to errorMessages.
                if (!isAllOptionAvailable) {
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" + ((Context)getNavigator().getActivity()).getString(R.string.some_items_may_be_substituted)));
                    appendErrorMessage(cartItem.getMissingIngredients().concat("\n" + ((Context)getNavigator().getActivity()).getString(R.string.some_items_may_be_substituted_analytics)));
                }

                // An unavailable or absent combo sets the meal flag and adds the meal message.
                // appendErrorMessage keeps that message to a single copy.
                if (cartItem.isComboUnavailable() || cartItem.getCombo() == null) {
                    isMealItemUnavailable[0] = true;
                    cartItem.setComboUnavailable(true);
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients());
                    appendErrorMessage(((Context)getNavigator().getActivity()).getString(R.string.meal_items_unavailable_message_analytics));
                }

                // Recurses to validate the next combo or to finish.
                processCombos(summary, cartItems1, isAllOptionAvailable, freshProductGroupResponse, isItemUnAvailable, copyCartList, unavailableItemFound, isMealItemUnavailable[0], updateOrderHistory, productIndex);
            }

            @Override
            public void onPlatformError(BasicResponse error) {

                // isError becomes true only for the two listed menu error codes that carry an
                // invalidChoices list, and then only those combo items are judged. Other bodies,
                // or JSON that fails to parse, leave every combo item to be judged.
                boolean isError = false;
                List<String> invalid_choices = new ArrayList<>();
                if (error.httpBody != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(error.httpBody);
                        String platformErrorOnNewMenu = jsonObject.getString("code");
                        if (platformErrorOnNewMenu.equals("MENU-3017") || platformErrorOnNewMenu.equals("MENU-3018")) {
                            JSONObject details = jsonObject.getJSONObject("detail");
                            JSONObject errorDetails = details.getJSONObject("errorDetails");
                            JSONArray invalidChoices = errorDetails.getJSONArray("invalidChoices");
                            for (int i = 0; i < invalidChoices.length(); i++)
                                invalid_choices.add(invalidChoices.getString(i));
                            isError = true;
                        }
                    } catch (JSONException e) {
                        Log.e("PurchaseHistory", e.getMessage());
                        isError = false;
                    }
                }

                boolean isItemUnAvailable1 = isItemUnAvailable;

                if (cartItem.getCombo() != null) {
                    if (cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()) {

                        for (OrderFreshCartSummaryResponse.ComboItem comboItem : cartItem.getCombo().getComboItems()) {
                            if (isError) {
                                if (!invalid_choices.contains(comboItem.getProductId())) {
                                    continue;
                                }
                            }

                            // For isFreshFitKids or isUltimateBreakfastProduct categories, an
                            // invalid combo item that is not a generic toy makes the whole item
                            // unavailable. The item is added to copyCartList once per such combo
                            // item, and isItemUnAvailable1 becomes false.
                            if (!getGenericToyIds().contains(comboItem.getProductId()) && (CartUtils.isFreshFitKids(storage,Integer.parseInt((categoryId))) || CartUtils.isUltimateBreakfastProduct(storage, categoryId))) {
                                cartItem.setShowAsUnavailable(true);
                                copyCartList.add(cartItem);
                                isItemUnAvailable1 = false;
                            }
                        }
                    }
                }
                // The combo is marked unavailable on every error.
                cartItem.setComboUnavailable(true);

                // Other categories keep the item and only report the combo as unavailable.
                if (!(CartUtils.isFreshFitKids(storage,Integer.parseInt(categoryId)) || CartUtils.isUltimateBreakfastProduct(storage, categoryId))) {
                    isMealItemUnavailable[0] = true;
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients());
                    cartItem.setComboUnavailable(true);
                    appendErrorMessage(((Context)getNavigator().getActivity()).getString(R.string.meal_items_unavailable_message_analytics));
                }
                // Continues with the next combo even after an error.
                processCombos(summary, cartItems1, isAllOptionAvailable, freshProductGroupResponse, isItemUnAvailable1, copyCartList, unavailableItemFound, isMealItemUnavailable[0], updateOrderHistory, productIndex);

            }
        }.start();
    }


    /**
     * Final step of the check. It loads the complete menu for the location, refreshes the stored
     * product-to-category mapping and sets productDetails. It then either reorders a problem-free
     * single item at once or shows the items and flags to the view.
     */
    public final void fetchMenuAndNotify(FreshProductDetailsResponse freshProductGroupResponse, PurchaseSummary summary, boolean isItemUnAvailable, ArrayList<OrderFreshCartSummaryResponse.CartItem> copyCartList, boolean unavailableItemFound, boolean isMealItemUnavailable, boolean updateOrderHistory, int productIndex) {

        String locationId;
        // Same location rule as in the earlier steps; the store info must be set unless delivery
        // applies.
        if (updateOrderHistory) {
            locationId = storage.getFulfillmentType().equalsIgnoreCase("delivery") ? storage.getNearestLocationId()
                    : storage.getStoreInfo().getLocationId();
        } else if (hasItemInCart()) {
            locationId = storage.getFulfillmentType().equalsIgnoreCase("delivery") ? storage.getNearestLocationId()
                    : storage.getStoreInfo().getLocationId();
        } else {
            locationId = summary.location != null && summary.location.getLocationId() != null
                    ? summary.location.getLocationId() : "";
        }

        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, locationId, storage.getFulfillmentType()) {
            // Starts from the stored mapping when the interaction object is created. Entries from
            // this response are added or overwritten.
            public Map<String, ProductCategoryMapping> categoryMapping = storage.getProductCategoryMapping();

            @Override
            public void onNext(CompleteMenuResponse response) {
                if (response != null) {
                    Map<String, LocationMenuCategoryDefinition> categories = response.categories;
                    if (categories != null && !categories.values().isEmpty()) {
                        List<LocationMenuCategoryDefinition> categoryList = new ArrayList<>(response.categories.values());
                        // Set here and read later by the cart builders through
                        // getMasterProductMap.
                        productDetails = freshProductGroupResponse;
                        // Each productIdMapping entry's value is looked up with
                        // getCategoryIdForMasterProduct, and the resulting mapping is stored under
                        // the entry's key. The value must parse as an integer.
                        for (Map.Entry<String, String> entry : productDetails.productIdMapping.entrySet()) {
                            for (LocationMenuCategoryDefinition definition : categoryList) {
                                if (CartUtils.getCategoryIdForMasterProduct(entry.getValue(), categoryList) == definition.getId().intValue()) {
                                    String name = definition.getName();
                                    // Only categories named drinks or sides, in any case, are
                                    // written to the category-name map.
                                    if (!name.equalsIgnoreCase("drinks") && !name.equalsIgnoreCase("sides")) {
                                        continue;
                                    }
                                    HashMap<Integer, String> productCategoryNameMap;
                                    if (storage.getProductCategoryNameMap().size() != 0) {
                                        productCategoryNameMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
                                    } else {
                                        productCategoryNameMap = new HashMap<>();
                                    }
                                    productCategoryNameMap.put(definition.getId(), name);
                                    storage.setProductCategoryNameMap(productCategoryNameMap);
                                }
                            }
                            categoryMapping.put(entry.getKey(),
                                    new ProductCategoryMapping(CartUtils.getCategoryIdForMasterProduct(entry.getValue(), categoryList),
                                            Integer.parseInt(entry.getValue()), entry.getKey()));
                        }
                        storage.setProductCategoryMapping(categoryMapping);
                        getView().hideProgress();
                        // A single item with no dropped items, no missing option and no combo
                        // problem is reordered at once with an empty CTA label. Otherwise the
                        // problems are tracked and shown.
                        if (updateOrderHistory) {
                            if (copyCartList.isEmpty() && !unavailableItemFound && !isMealItemUnavailable) {
                                getView().reorder(summary, updateOrderHistory, productIndex, "");
                            } else {
                                trackErrorIfNeeded(copyCartList, unavailableItemFound, isMealItemUnavailable);
                                getView().showCartItems(summary, copyCartList, isItemUnAvailable, unavailableItemFound, isMealItemUnavailable, updateOrderHistory, productIndex);
                            }
                        } else {
                            // A full order goes to showCartItems whether or not problems were
                            // found.
                            trackErrorIfNeeded(copyCartList, unavailableItemFound, isMealItemUnavailable);
                            getView().showCartItems(summary, copyCartList, isItemUnAvailable, unavailableItemFound, isMealItemUnavailable, updateOrderHistory, productIndex);
                        }
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();
                if (error != null) {
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "purchase history", "account", error);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();

    }

    /**
     * Returns the configured bread option ids for the store's country (US, CA, PR, FI, GB, IE or
     * DE). It returns an empty list when the mapping or that country's list is missing, or for any
     * other country. getStoreCountry must be non-null, since equalsIgnoreCase is called on it.
     */
    public List<String> getBreadIds() {

        if (storage.getStoreCountry().equalsIgnoreCase("US")) {
            return (storage.getBreadMapping() != null) ? ((storage.getBreadMapping().getUsBreadIDs() != null) ? storage.getBreadMapping().getUsBreadIDs() : new ArrayList<>()) : new ArrayList<>();
        } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
            return (storage.getBreadMapping() != null) ? ((storage.getBreadMapping().getCaBreadIDs() != null) ? storage.getBreadMapping().getCaBreadIDs() : new ArrayList<>()) : new ArrayList<>();
        } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            return (storage.getBreadMapping() != null) ? ((storage.getBreadMapping().getPrBreadIDs() != null) ? storage.getBreadMapping().getPrBreadIDs() : new ArrayList<>()) : new ArrayList<>();
        } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
            return (storage.getBreadMapping() != null) ? ((storage.getBreadMapping().getFiBreadIDs() != null) ? storage.getBreadMapping().getFiBreadIDs() : new ArrayList<>()) : new ArrayList<>();
        } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
            return (storage.getBreadMapping() != null) ? ((storage.getBreadMapping().getGbBreadIDs() != null) ? storage.getBreadMapping().getGbBreadIDs() : new ArrayList<>()) : new ArrayList<>();
        } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
            return (storage.getBreadMapping() != null) ? ((storage.getBreadMapping().getIeBreadIDs() != null) ? storage.getBreadMapping().getIeBreadIDs() : new ArrayList<>()) : new ArrayList<>();
        } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
            return (storage.getBreadMapping() != null) ? ((storage.getBreadMapping().getDeBreadIDs() != null) ? storage.getBreadMapping().getDeBreadIDs() : new ArrayList<>()) : new ArrayList<>();
        }
        return new ArrayList<String>();
    }

    public String getCurrentLocationId() {
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            return storage.getNearestLocationId();
        }
        return storage.getStoreId();
    }

    /**
     * Loads favorite names, then continues to loadRecentOrders from every callback, so recent
     * orders are requested only after favorites finish. The refresh flag stays set when the
     * success response is null, so the next resume tries again.
     */
    public void loadFavorites() {
        getView().setLoggedIn(getNavigator().isOrderHistoryClicked());
        new GetFavoritesItemsInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getPreferedLanguage()) {
            @Override
            public void onNext(FreshFavoriteItem favoriteItem) {
                if (favoriteItem != null) {
                    List<FreshFavoriteItem.FavoriteItem> favoriteItems = favoriteItem.getFavoriteItems();
                    // A null favorites list is treated as empty.
                    for (FreshFavoriteItem.FavoriteItem item : favoriteItems == null
                            ? new ArrayList<FreshFavoriteItem.FavoriteItem>() : favoriteItems) {
                        favoriteNameMap.put(item.favoriteId, item.name);
                    }
                    shouldRefreshOnResume = false;
                }
                loadRecentOrders();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                loadRecentOrders();
                shouldRefreshOnResume = false;
            }

            @Override
            public void onSessionExpiredError() {
                loadRecentOrders();
                shouldRefreshOnResume = false;
            }
        }.start();
    }

    /**
     * Returns the generic toy ids for the store's country. US and CA are matched against string
     * resources and the others against literal codes; any other country gets the US list.
     */
    public List<String> getGenericToyIds() {
        Context context = (Context) getNavigator().getActivity();
        if (storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_us))) {
            return storage.getGenericToyMapping().getUsGenericToyIDs();
        }
        if (storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_ca))) {
            return storage.getGenericToyMapping().getCaGenericToyIDs();
        }
        if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("FI")) {
            return storage.getGenericToyMapping().getFiGenericToyIDs();
        }
        if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("IE")) {
            return storage.getGenericToyMapping().getIeGenericToyIDs();
        }
        if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("GB")) {
            return storage.getGenericToyMapping().getGbGenericToyIDs();
        }
        if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("DE")) {
            return storage.getGenericToyMapping().getDeGenericToyIDs();
        }
        return storage.getGenericToyMapping().getUsGenericToyIDs();
    }

    /**
     * Tracks the tap, then opens the store locator. findStoreAndProceed with a null summary goes
     * straight to the locator, so both branches end there.
     */
    public void startOrder() {
        trackStartOrderClick("start order");
        if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
            findStoreAndProceed(null, false, false, -1, "");
        } else {
            getNavigator().openStoreLocator();
        }
    }

    /**
     * Builds the deposit text only when the first modifier group is Non Food, its first option is
     * a bottle deposit id and that option adds to the base price; otherwise it returns "". The
     * price is that option's entry with pricing scheme 1, the last such entry winning, or 0.0 when
     * there is none.
     */
    public String getBottleDepositMessage(List<ModifierGroupMasterProduct> optionsList) {
        List<ModifierOptions> firstGroupOptions = new ArrayList<>(!optionsList.isEmpty() && optionsList.get(0) != null && optionsList.get(0).options != null
                ? optionsList.get(0).options.values() : new ArrayList<ModifierOptions>());
        String message;
        if (!firstGroupOptions.isEmpty() && !optionsList.isEmpty() && optionsList.get(0) != null
                && optionsList.get(0).modifierName.equalsIgnoreCase("Non Food")
                && CartUtils.getBottleDepositIds().contains(firstGroupOptions.get(0).optionId)
                && firstGroupOptions.get(0).addToBasePrice.booleanValue()) {
            double depositPrice = 0.0;
            for (int i = 0; i < firstGroupOptions.get(0).orderPrice.size(); i++) {
                if (firstGroupOptions.get(0).orderPrice.get(i).pricingScheme.equals(1)) {
                    depositPrice = firstGroupOptions.get(0).orderPrice.get(i).price;
                }
            }
            // The price is formatted as currency first, then passed through formatPriceString.
            String formattedPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(depositPrice));
            message = firstGroupOptions.get(0).addToBasePrice.booleanValue()
                    ? String.format(storage.getBottleDepositPDPDescription().getPriceIncluded(), formattedPrice)
                    : String.format(storage.getBottleDepositPDPDescription().getPriceExcluded(), formattedPrice);
        } else {
            message = "";
        }
        return message;
    }

    /**
     * Starts the add-to-cart timer and drops a bag fee the cart already has. It then creates a
     * cart when no session exists, or updates the open one.
     */
    public void addItemsToCart(PurchaseSummary summary, boolean updateOrderHistory, int productIndex, String ctaName) {
        getView().showProgress();
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.ADD_TO_CART);
        // checkCartItemAvailability left only the chosen item in the summary's list, so index 0
        // now points at it.
        if (updateOrderHistory) {
            productIndex = 0;
        }
        OrderFreshCartSummaryResponse cartResponse = storage.getCartResponse();
        OrderFreshCartSummaryResponse.CartItem summaryBagFeeItem = null;
        // Looks for the fee item in the current cart, and below in the order, with the same
        // CartUtils.findCartItem call.
        OrderFreshCartSummaryResponse.CartItem cartBagFeeItem = cartResponse != null
                && storage.getCartResponse().getCartItems() != null
                ? CartUtils.findCartItem(storage.getCartResponse().getCartItems(), storage, null) : null;
        if (summary.freshOrderDetails != null && summary.freshOrderDetails.getCartItems() != null) {
            summaryBagFeeItem = CartUtils.findCartItem(summary.freshOrderDetails.getCartItems(), storage, null);
        }
        // The bag fee is already in the cart, so it is not added again
        if (cartBagFeeItem != null && summaryBagFeeItem != null && !summary.freshOrderDetails.getCartItems().isEmpty()) {
            // Removes it from the summary's own list, so the cart builders and tracking see the
            // order without it.
            summary.freshOrderDetails.getCartItems().remove(summaryBagFeeItem);
        }
        if (TextUtils.isEmpty(storage.getCartSession())) {
            createCartAndAddItems(summary, updateOrderHistory, productIndex, ctaName);
        } else {
            updateCart(summary, updateOrderHistory, productIndex, ctaName, null);
        }
    }

    /**
     * Resolves the nearest delivering location and, on success, continues with
     * checkCartItemAvailability even when the response is null. A single item with stored location
     * info, or any order added to a bag with items, reuses the stored delivery address. Otherwise
     * the past order's delivery address is sent.
     */
    public void findNearestLocation(PurchaseSummary summary, boolean updateOrderHistory, int productIndex) {
        NearestLocationBody nearestLocationBody;
        if (updateOrderHistory && getStorage().getNearestLocationInfo() != null) {
            NearestLocationResponse nearestLocationInfo = getStorage().getNearestLocationInfo();
            nearestLocationBody = new NearestLocationBody(nearestLocationInfo.getDeliveryAddress());
        } else if (hasItemInCart()) {
            // Expects stored nearest-location info whenever the bag has items.
            NearestLocationResponse nearestLocationInfo = getStorage().getNearestLocationInfo();
            nearestLocationBody = new NearestLocationBody(nearestLocationInfo.getDeliveryAddress());
        } else {
            nearestLocationBody = new NearestLocationBody(new DeliveryAddress(summary.getDeliveryStreetAddressLine1(),
                    summary.getDeliveryStreetAddressLine2(), summary.getDeliveryLocality(), summary.getDeliveryAdminArea(),
                    summary.getDeliveryPostalCode(), summary.getDeliveryCountry()));
        }
        getView().showProgress();
        new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationBody) {
            @Override
            public void onNext(NearestLocationResponse response) {
                getView().hideProgress();
                if (response != null) {
                    nearestLocation = response;
                    // Persisted only when no store is selected. The field is kept in either case
                    // for the later reorder steps.
                    if (getStoreInfo() == null) {
                        saveNearestLocation(nearestLocation);
                    }
                }
                checkCartItemAvailability(summary, updateOrderHistory, productIndex);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();
                if (error != null) {
                    CartUtils.trackCtaAction(analyticsManager, "delivery details", "delivery details", "location",
                            !TextUtils.isEmpty(error.messageBody) ? error.messageBody : "", "find location",
                            !TextUtils.isEmpty(error.getChildErrorCode()) ? error.getChildErrorCode() : "",
                            !TextUtils.isEmpty(error.errorCode) ? error.errorCode : "", Boolean.TRUE);
                    // The three listed error codes are tracked through trackLocationError and
                    // answered with an alert that opens the store selector. Other codes show the
                    // platform message.
                    if (!"DDEL-3006".equals(error.errorCode) && !"DDEL-3001".equals(error.errorCode)
                            && !"DDEL-3000".equals(error.errorCode)) {
                        getView().showError(error.title, error.messageBody);
                    } else {
                        trackLocationError(error.getChildErrorCode(), error.errorCode);
                        getView().showCallbackAlert(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                getNavigator().openStoreSelector();
                            }
                        });
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
                CartUtils.trackCtaAction(analyticsManager, "delivery details", "delivery details", "location",
                        context.getString(R.string.default_error_title)
                                + context.getString(R.string.platform_default_message_unexpected_error_title), "find location",
                        "", "SECU-8000", Boolean.TRUE);
            }
        }.start();
    }

    /**
     * Adds the order, or the single item, to the open cart. Without a given body it builds one the
     * way createCartAndAddItems does, stores it in storage and keeps it in pickupCartBody; a given
     * body is sent unchanged. Success reports the items and then either adds the bag fee or
     * updates the count.
     */
    public void updateCart(PurchaseSummary summary, boolean updateOrderHistory, int productIndex, String ctaName, FreshOrderPickupCartBody cartBody) {
        // newCartBody and pickupCartBody start as the same object.
        FreshOrderPickupCartBody newCartBody = pickupCartBody = new FreshOrderPickupCartBody();
        if (cartBody == null) {
            newCartBody.setPricingScheme(storage.getPricingScheme());
            // A full order into an empty bag takes the past order's fulfillment type and its
            // analytics label. Otherwise the bag's type applies, forced to pickup while the
            // before-curbside flag is set.
            if (!updateOrderHistory && !hasItemInCart()) {
                pickupCartBody.setFulfillmentType(summary.fulfillmentType);
                storage.saveFulfillmentType(summary.fulfillmentType);
                if (summary.fulfillmentType.equalsIgnoreCase("pickup")) {
                    getStorage().saveFulfillmentTypeForAnalytics("In-Store Pickup");
                }
                if (summary.fulfillmentType.equalsIgnoreCase("curbside")) {
                    getStorage().saveFulfillmentTypeForAnalytics("Curbside Pickup");
                }
                if (summary.fulfillmentType.equalsIgnoreCase("delivery")) {
                    getStorage().saveFulfillmentTypeForAnalytics("Delivery");
                }
            } else if (getStorage().getBeforeCurbsideFullfilmentype()) {
                pickupCartBody.setFulfillmentType("pickup");
            } else {
                pickupCartBody.setFulfillmentType(storage.getFulfillmentType());
            }
            FreshItems freshItems = new FreshItems();
            List<OrderFreshCartSummaryResponse.CartItem> cartItemList = new ArrayList<>();
            if (summary.freshOrderDetails != null && summary.freshOrderDetails.getCartItems() != null
                    && !summary.freshOrderDetails.getCartItems().isEmpty()) {
                if (updateOrderHistory) {
                    // productIndex is 0 when called from addItemsToCart, which matches the
                    // one-item list the availability check left.
                    OrderFreshCartSummaryResponse.CartItem item = summary.freshOrderDetails.getCartItems().get(productIndex);
                    OrderFreshCartSummaryResponse.CartItem orderFreshCartSummaryResponse = new OrderFreshCartSummaryResponse.CartItem();
                    Map<String, MasterProductGroupItem> productMap = getMasterProductMap(productDetails);
                    for (MasterProductGroupItem masterProductGroupItem : new ArrayList<>(productMap.values())) {
                        if (item.getProductId().equals(masterProductGroupItem.id)) {
                            selectedProduct = masterProductGroupItem;
                        }
                    }

                    List<ModifierGroupMasterProduct> optionsList = selectedProduct.getOptionsList();
                    List<ModifierOptions> inStockOptions = new ArrayList<>();

                    for (ModifierGroupMasterProduct modifierOptionitem : optionsList) {
                        List<ModifierOptions> modifierOptionsList = new ArrayList<>(modifierOptionitem.options.values());
                        for (ModifierOptions optionItem : modifierOptionsList) {
                            if (optionItem.isInStock()) {
                                optionItem.modifierGroupId = modifierOptionitem.modifierName;
                                inStockOptions.add(optionItem);
                            }
                        }
                    }

                    if (!item.isShowAsUnavailable()) {
                        orderFreshCartSummaryResponse.setProductId(item.getProductId());
                        orderFreshCartSummaryResponse.setProductName(item.getProductName());
                        orderFreshCartSummaryResponse.setQuantity(1);
                        orderFreshCartSummaryResponse.setOrderItemCustomName(item.getOrderItemCustomName());
                        orderFreshCartSummaryResponse.setImageUrl(item.getImageUrl());

                        List<CartOption> orderFreshCartSummaries = new ArrayList<>();
                        List<CartOption> copyOptions = new ArrayList<>();
                        for (CartOption option : item.getOptions()) {
                            Context context = (Context) getNavigator().getActivity();
                            for (ModifierOptions modifierOption : inStockOptions) {
                                // Same in-place renaming as in createCartAndAddItems, with the
                                // conditions combined into one test.
                                if (modifierOption.isCheese() && !isExtraCheeseInStock() && modifierOption.optionId.equals(option.getOptionId())) {
                                    option.setOptionName(modifierOption.getOptionNameForCart(context));
                                }
                                if (modifierOption.modifierGroupId.equalsIgnoreCase("extra")
                                        && modifierOption.optionId.equalsIgnoreCase(option.getOptionId())
                                        && option.getOptionName().equalsIgnoreCase("Deluxe")) {
                                    option.setOptionName(modifierOption.getTranslatedName());
                                }
                            }
                            copyOptions.add(option);
                        }

                        if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                            for (CartOption cartOption : copyOptions) {
                                if (cartOption.isInStock()) {
                                    if (cartOption.isNeedsSubstitution()) {
                                        CartOption cartOption1 = new CartOption();
                                        cartOption1.setOptionId(cartOption.getSubstitutedOptionId());
                                        cartOption1.setOptionName(cartOption.getSubstitutedOptionName());
                                        cartOption1.setPortion(cartOption.getSubstitutedOptionPortion());
                                        orderFreshCartSummaries.add(cartOption1);
                                    } else {
                                        CartOption cartOption1 = new CartOption();
                                        cartOption1.setOptionId(cartOption.getOptionId());
                                        cartOption1.setOptionName(cartOption.getOptionName());
                                        cartOption1.setPortion(cartOption.getPortion());
                                        orderFreshCartSummaries.add(cartOption1);
                                    }
                                }
                            }
                        }

                        copyComboInfo(item, orderFreshCartSummaryResponse);
                        String bottleAndPrePackDepositGrpMsg = getBottleDepositMessage(optionsList);
                        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                        if (!StringUtils.isNullOrEmpty(bottleAndPrePackDepositGrpMsg)) {
                            analytics.setBottleAndPrePackedDeposit(bottleAndPrePackDepositGrpMsg);
                        } else {
                            analytics.setBottleAndPrePackedDeposit("");
                        }
                        analytics.setSourceType("recent order");
                        orderFreshCartSummaryResponse.setAnalytics(analytics);
                        orderFreshCartSummaryResponse.setOptions(orderFreshCartSummaries);
                        cartItemList.add(orderFreshCartSummaryResponse);
                    }
                } else {
                    // Full order: each available item keeps its own quantity; unlike the
                    // single-item path, no source type is set on its analytics.
                    for (OrderFreshCartSummaryResponse.CartItem item : summary.freshOrderDetails.getCartItems()) {
                        OrderFreshCartSummaryResponse.CartItem orderFreshCartSummaryResponse = new OrderFreshCartSummaryResponse.CartItem();
                        Map<String, MasterProductGroupItem> productMap = getMasterProductMap(productDetails);
                        for (MasterProductGroupItem masterProductGroupItem : new ArrayList<>(productMap.values())) {
                            if (item.getProductId().equals(masterProductGroupItem.id)) {
                                selectedProduct = masterProductGroupItem;
                            }
                        }

                        List<ModifierGroupMasterProduct> optionsList = selectedProduct.getOptionsList();
                        List<ModifierOptions> inStockOptions = new ArrayList<>();

                        for (ModifierGroupMasterProduct modifierOptionitem : optionsList) {
                            List<ModifierOptions> modifierOptionsList = new ArrayList<>(modifierOptionitem.options.values());
                            for (ModifierOptions optionItem : modifierOptionsList) {
                                if (optionItem.isInStock()) {
                                    optionItem.modifierGroupId = modifierOptionitem.modifierName;
                                    inStockOptions.add(optionItem);
                                }
                            }
                        }

                        if (!item.isShowAsUnavailable()) {
                            orderFreshCartSummaryResponse.setProductId(item.getProductId());
                            orderFreshCartSummaryResponse.setProductName(item.getProductName());
                            orderFreshCartSummaryResponse.setQuantity(item.getQuantity());
                            orderFreshCartSummaryResponse.setOrderItemCustomName(item.getOrderItemCustomName());
                            orderFreshCartSummaryResponse.setImageUrl(item.getImageUrl());

                            List<CartOption> orderFreshCartSummaries = new ArrayList<>();
                            List<CartOption> copyOptions = new ArrayList<>();
                            for (CartOption option : item.getOptions()) {
                                Context context = (Context) getNavigator().getActivity();
                                for (ModifierOptions modifierOption : inStockOptions) {
                                    if (modifierOption.isCheese() && !isExtraCheeseInStock() && modifierOption.optionId.equals(option.getOptionId())) {
                                        option.setOptionName(modifierOption.getOptionNameForCart(context));
                                    }
                                    if (modifierOption.modifierGroupId.equalsIgnoreCase("extra")
                                            && modifierOption.optionId.equalsIgnoreCase(option.getOptionId())
                                            && option.getOptionName().equalsIgnoreCase("Deluxe")) {
                                        option.setOptionName(modifierOption.getTranslatedName());
                                    }
                                }
                                copyOptions.add(option);
                            }

                            if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                                for (CartOption cartOption : copyOptions) {
                                    if (cartOption.isInStock()) {
                                        if (cartOption.isNeedsSubstitution()) {
                                            CartOption cartOption1 = new CartOption();
                                            cartOption1.setOptionId(cartOption.getSubstitutedOptionId());
                                            cartOption1.setOptionName(cartOption.getSubstitutedOptionName());
                                            cartOption1.setPortion(cartOption.getSubstitutedOptionPortion());
                                            orderFreshCartSummaries.add(cartOption1);
                                        } else {
                                            CartOption cartOption1 = new CartOption();
                                            cartOption1.setOptionId(cartOption.getOptionId());
                                            cartOption1.setOptionName(cartOption.getOptionName());
                                            cartOption1.setPortion(cartOption.getPortion());
                                            orderFreshCartSummaries.add(cartOption1);
                                        }
                                    }
                                }
                            }

                            String bottleAndPrePackDepositGrpMsg = getBottleDepositMessage(optionsList);
                            OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                            if (!StringUtils.isNullOrEmpty(bottleAndPrePackDepositGrpMsg)) {
                                analytics.setBottleAndPrePackedDeposit(bottleAndPrePackDepositGrpMsg);
                            } else {
                                analytics.setBottleAndPrePackedDeposit("");
                            }
                            orderFreshCartSummaryResponse.setAnalytics(analytics);
                            copyComboInfo(item, orderFreshCartSummaryResponse);
                            orderFreshCartSummaryResponse.setOptions(orderFreshCartSummaries);
                            cartItemList.add(orderFreshCartSummaryResponse);
                        }
                    }
                }
            }
            freshItems.setAdd(cartItemList);
            pickupCartBody.setFreshItems(freshItems);
            storage.setUpdateCartRequestBody(pickupCartBody);
        } else {
            pickupCartBody = cartBody;
        }
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), pickupCartBody) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                // Tracked with quantity 1 per item through trackAddedItemsSimple, after the
                // unavailable items are removed.
                trackAddedItemsSimple(unavailableItems, summary.freshOrderDetails.getCartItems(), summary, ctaName);
                // A fee item is added when the store charges a bag fee, the bag-fee flag and its
                // config are on, the cart is not empty, and it has no fee item yet. addBagFeeItem
                // then updates the count itself.
                if (storage.getStoreInfo().locationFeatures.isHasBagFee() && LaunchDarklyFlags.isBagFeeEnabled()
                        && CartUtils.getTakeAwayBagFeeConfig(storage, null) != null && !response.getCartItems().isEmpty()
                        && CartUtils.findCartItem(response.getCartItems(), storage, null) == null) {
                    addBagFeeItem(updateOrderHistory);
                } else {
                    updateCartQuantity(updateOrderHistory, false);
                }
                PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_TO_CART);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // On a region mismatch, the same order, mode, index and label are handed to
                // CartUtils.updateCartForFulfillment together with the view's progress dialog.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(summary, updateOrderHistory, productIndex, ctaName, orderPlatform, azurePlatform, 16,
                            (Activity) getNavigator().getActivity(), storage, presenter,
                            getView().getProgressDialog()));
                } else {
                    getView().hideProgress();
                    PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_TO_CART);
                    if (error != null) {
                        getView().showError(error.title, error.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "purchase history", "account", error);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    /**
     * Fetches one order's detail and passes it to showOrderDetail together with the caller's
     * summary, mode and index. A null response is ignored.
     */
    public void loadOrderDetail( String cartId, PurchaseSummary summary, boolean updateOrderHistory, int productIndex) {
        new GetOrderDetailInteraction(this, orderPlatform, azurePlatform, cartId) {

            @Override
            public void onPlatformError(BasicResponse error) {
                if (error != null) {
                    getView().showOrderError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "order detail", "account", error);

                }
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context)  getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));

            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {

                if (response != null) {
                    getView().showOrderDetail(response, summary, updateOrderHistory, productIndex);
                }
            }
        }.start();
    }



    /**
     * Fetches an order and shows its items. When called from the bag with a non-empty order, its
     * items are also stored as the reorder list.
     */
    public void loadOrderForReorder(String cartId, boolean iscomingFromBag) {
        new GetOrderDetailInteraction(this, orderPlatform, azurePlatform, cartId) {

            @Override
            public void onPlatformError(BasicResponse error) {
                if (error != null) {
                    getView().showOrderError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "order detail", "account", error);

                }
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context)  getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));

            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse summaryResponse) {

                if (summaryResponse != null) {
                    getView().showOrderItems(summaryResponse);
                    if (iscomingFromBag && !summaryResponse.getCartItems().isEmpty()) {
                        getStorage().setReOrderItemList(summaryResponse.getCartItems());
                    }
                }
            }
        }.start();
    }

    /**
     * Merges the products of every master product into one map keyed by product id. With duplicate
     * ids, the later entry in map order wins. response must be non-null.
     */
    public final Map<String, MasterProductGroupItem> getMasterProductMap(FreshProductDetailsResponse response) {
        Map<String, MasterProductGroupItem> productMap = new HashMap<>();
        List<MasterProductDetailsResponse> responsevalues = new ArrayList<>(response.masterProducts.values());
        for (MasterProductDetailsResponse masterResponseEntry : responsevalues) {
            productMap.putAll(masterResponseEntry.products);
        }
        return productMap;
    }


    /**
     * Each outcome stops the order-history timer that onResume started.
     */
    public void loadRecentOrders() {
        new FreshRecentOrdersInteraction(this, orderPlatform, azurePlatform, 10, true) {

            @Override
            public void onPlatformError(BasicResponse error) {
                PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_HISTORY);
                handleRecentOrdersError(error);

            }

            @Override
            public void onSessionExpiredError() {
                handleRecentOrdersUnexpectedError();
                PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_HISTORY);
            }

            @Override
            public void onNext(PurchaseHistoryResponse response) {
                handleRecentOrdersSuccess(response);
            }
        }.start();
    }

    /**
     * Shows the platform message and tracks it as a state event with the error codes, sending
     * blank values as empty strings.
     */
    public final void handleRecentOrdersError(BasicResponse error) {
        PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_HISTORY);
        if (error != null) {
            getView().setErrorMessage(error.messageBody);
            CartUtils.trackStateEvent(analyticsManager, "purchase history", "purchase history",
                    "account", !TextUtils.isEmpty(error.messageBody)?error.messageBody: "", error.getChildErrorCode(), !TextUtils.isEmpty(error.errorCode)?error.errorCode: "", Boolean.TRUE);
        }
    }

    /**
     * A null response, or one without summaries, passes null to setErrorMessage instead of showing
     * the orders.
     */
    public final void handleRecentOrdersSuccess(PurchaseHistoryResponse response) {
        if (response != null && response.getCartSummaries() != null) {
            getView().showRecentOrders(response);
        } else {
            getView().setErrorMessage(null);
        }
        PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_HISTORY);

    }

    /**
     * Shows and tracks the generic unexpected-error text with a fixed error code.
     */
    public final void handleRecentOrdersUnexpectedError() {
        Context context = ((Context)getNavigator().getActivity());
        getView().setErrorMessage( context.getString(R.string.platform_default_message_unexpected_error_title));
        CartUtils.trackStateEvent(analyticsManager, "purchase history", "purchase history",
                "account", context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", Boolean.TRUE);
        PageLoadTracker.getInstance().finishTimer(ScreenName.ORDER_HISTORY);
    }

    /**
     * State event for the error modal that carries the given text as the warning message.
     */
    public void trackErrorMessage(String errorMessage){


        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("74f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel(" last order error modal")
                        .addPageName(" last order error modal")
                        .addSection("account")
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage)
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1"), 1);

    }



    /**
     * Looks up the store for a past order and passes the first store found, or null, to
     * showStoreForOrder. With items in the bag the bag's location is used; otherwise the order's
     * location id up to the first "-", so "1234-5" becomes "1234".
     */
    public void findStoresForLocation(PurchaseSummary summary) {
        getView().showProgress();
        String locationId;

        if (hasItemInCart()) {
            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                locationId = storage.getNearestLocationId();
            } else {
                locationId = storage.getStoreInfo().getLocationId();

            }
        } else {
            locationId = summary.location.getLocationId().split("-")[0];
        }

        new FindStoresInteraction(this, orderPlatform, azurePlatform, locationId, null, null, null) {

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();
                if (error != null) {
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "purchase history", "account",error);
                }

            }

            @Override
            public void onSessionExpiredError() {
              }

            @Override
            public void onStoresReturned(List<ROStore> response, String mYAubGroup, String fingerPrint) {
                getView().hideProgress();
                ROStore storeChanged = response != null && !response.isEmpty() ? response.get(0) : null;
                getView().showStoreForOrder(summary, storeChanged);

            }


        }.start();
    }


    /**
     * Checks the store for a reorder, and a null summary only opens the store locator. The
     * location is the bag's for a single item or a bag with items. Otherwise it is the order's
     * location when adding to the cart, or the stored store id. Only the part before the first "-"
     * is sent.
     */
    public void findStoreAndProceed(PurchaseSummary summary, boolean addToCart, boolean updateOrderHistory, int productIndex, String ctaName) {

        if (summary != null) {
            getView().showProgress();
            Context activityContext = (Context)getNavigator().getActivity();

            if (!TextUtils.isEmpty(summary.fulfillmentType) && summary.fulfillmentType.equalsIgnoreCase("delivery")) {
                saveNearestLocation(nearestLocation);
            }

            String locationId = "";
            if (updateOrderHistory) {
                if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                    locationId = storage.getNearestLocationId();
                } else {
                    locationId = storage.getStoreInfo().getLocationId();

                }
            } else {
                if (hasItemInCart()) {
                    if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                        locationId = storage.getNearestLocationId();
                    } else {
                        locationId = storage.getStoreInfo().getLocationId();

                    }
                } else {
                    // With no order location, the id stays empty and the empty string is still
                    // sent to the store search.
                    if (addToCart) {
                        if (summary.location != null) {
                            locationId = summary.location.getLocationId();
                        }
                    } else {
                        locationId = storage.getStoreId();
                    }
                }
            }

            new FindStoresInteraction(this, orderPlatform, azurePlatform, locationId.split("-")[0], null, null, null) {
                @Override
                public void onStoresReturned(List<ROStore> response, String mYAubGroup, String fingerPrint) {

                    ROStore storeChanged = response != null && !response.isEmpty() ? response.get(0) : null;

                    // Adding to the cart proceeds only for a store that is open, online and has
                    // ordering enabled in non-null location features. That store becomes the
                    // stored store before addItemsToCart runs.
                    if (addToCart) {
                        getView().hideProgress();
                        if (storeChanged != null) {

                            if (storeChanged.isOpen && storeChanged.isOnline && (storeChanged.getLocationFeatures() == null || storeChanged.getLocationFeatures().isROEnabled())) {
                                // The inner test adds that the features are present. Open, online
                                // stores with null features fall through to the closed-for-today
                                // check.
                                if (storeChanged.isOpen && storeChanged.isOnline && storeChanged.getLocationFeatures() != null && storeChanged.getLocationFeatures().isROEnabled()) {

                                    storage.setUpdateOrderHistory(true);

                                    // A full order into an empty bag starts from a fresh cart
                                    // session.
                                    if (!updateOrderHistory && !hasItemInCart()) {
                                       storage.clearCartSession();
                                    }
                                    storage.setStoreInfo(storeChanged);
                                    addItemsToCart(summary, updateOrderHistory, productIndex, ctaName);

                                } else if (storeChanged.isStoreClosedRemainderOfToday(activityContext)) {
                                    // The selected store is closed for the rest of today
                                    getView().showTimedAlert(storeChanged.getStoreTimeForToday(activityContext), this::retryAfterClosed);
                                    return;
                                }
                            } else {
                                // A store that is closed, offline or not taking orders is still
                                // saved as the selected store before the alert offers the store
                                // selector.
                                storage.setStoreInfo(storeChanged);
                                getView().showCallbackAlert(new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {

                                        getNavigator().openStoreSelector();
                                    }
                                });

                            }
                        } else {
                            // No store came back, so a generic error is shown.
                            getView().showError(activityContext.getString(R.string.alertdialog_default_title),
                                    activityContext.getString(R.string.platform_default_message_unexpected_error_title));
                        }
                    } else {
                        // Without adding to the cart, a store that is offline or has ordering
                        // disabled gets the store-selector alert.
                        getView().hideProgress();
                        if (storeChanged != null) {
                           if (storeChanged.isOnline && (storeChanged.getLocationFeatures() == null || storeChanged.getLocationFeatures().isROEnabled())) {
                                if (!storeChanged.isOnline && (storeChanged.getLocationFeatures() == null || !storeChanged.getLocationFeatures().isROEnabled())) {
                                    // The selected store is closed for the rest of today
                                    if (storeChanged.isStoreClosedRemainderOfToday(activityContext)) {

                                        getView().showTimedAlert(storeChanged.getStoreTimeForToday(activityContext), this::continueAfterClosed);
                                        return;
                                    }
                                } else {
                                    getView().showCallbackAlert(new ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {

                                            getNavigator().openStoreSelector();
                                        }
                                    });
                                }
                            } else  {
                                getView().showCallbackAlert(new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {

                                        getNavigator().openStoreSelector();
                                    }
                                });
                            }
                        } else {
                            getView().showError(
                                    activityContext.getString(R.string.alertdialog_default_title),
                                    activityContext.getString(R.string.platform_default_message_unexpected_error_title));
                        }
                    }

                }

                // Both callbacks handed to showTimedAlert open the store selector.
                private void retryAfterClosed() {
                    getNavigator().openStoreSelector();
                }

                private void continueAfterClosed() {
                    getNavigator().openStoreSelector();
                }
                @Override
                public void onPlatformError(BasicResponse error) {
                    getView().hideProgress();
                    if (error != null) {
                        getView().showError(error.title, error.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "purchase history", "account", error);
                    }
                }
                @Override
                public void onSessionExpiredError() {
                    getView().hideProgress();
                    Context context = (Context)  getNavigator().getActivity();
                   getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }
            }.start();
        } else {
            getNavigator().openStoreLocator();

        }
    }

    /**
     * Prefers the selected store's id, then the nearest location's pickup id, else "". Example: a
     * null store id with pickup id "P" gives "P".
     */
    public String resolveLocationId(NearestLocationResponse nearestLocationResponse, String storeLocationId) {

        if (!StringUtils.isNullOrEmpty(storeLocationId)) {
            return storeLocationId;
        }
        if (nearestLocationResponse != null && !StringUtils.isNullOrEmpty(nearestLocationResponse.getPickupLocationId())) {
            return nearestLocationResponse.getPickupLocationId();
        }
        return "";
    }

    /**
     * Geocodes the stored address, or an empty string when none is stored. The result continues
     * through onAddressResolved and onNearestLocationReceived.
     */
    public void loadDeliveryAddress() {
        String deliveryAddress = getStorage().getDeliveryAddress() != null ? getStorage().getDeliveryAddress() : "";


        geocodeAddress(deliveryAddress);

    }

    public final void saveNearestLocation(NearestLocationResponse nearestLocation) {
        if (nearestLocation != null && !TextUtils.isEmpty(nearestLocation.getPickupLocationId())) {
            storage.setNearestLocationInfo(nearestLocation);
            storage.setNearestLocationId(nearestLocation.getPickupLocationId());
            storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(nearestLocation));

            DeliveryAddress address = nearestLocation.getDeliveryAddress();
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(address.getStreetAddressLine1());
            String streetAddressLine2 = address.getStreetAddressLine2();
            if (!TextUtils.isEmpty(streetAddressLine2)) {
                addressBuilder.append("\n");
                addressBuilder.append(streetAddressLine2);
            }
            addressBuilder.append("\n").append(address.getCity()).append(", ")
                    .append(address.getState())
                    .append(" ")
                    .append(address.getZip())
                    .append(", ")
                    .append(address.getCountry());
            storage.setDeliveryAddress(addressBuilder.toString());
        }
    }


    /**
     * Formats the address the same way as saveNearestLocation. With a selected store that has an
     * address, it saves and opens the cart. Otherwise it loads the store details first, which save
     * and open the cart on success. A null input or address does nothing.
     */
    public void onNearestLocationReceived(NearestLocationResponse nearestLocation) {
        if (nearestLocation != null && nearestLocation.getDeliveryAddress() != null) {
            DeliveryAddress deliveryAddress = nearestLocation.getDeliveryAddress();
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(deliveryAddress.getStreetAddressLine1());
            String streetAddressLine2 = deliveryAddress.getStreetAddressLine2();
            if (!TextUtils.isEmpty(streetAddressLine2)) {
                addressBuilder.append("\n");
                addressBuilder.append(streetAddressLine2);
            }

            addressBuilder.append("\n").append(deliveryAddress.getCity())
                    .append(", ")
                    .append(deliveryAddress.getState())
                    .append(" ")
                    .append(deliveryAddress.getZip())
                    .append(", ")
                    .append(deliveryAddress.getCountry());

            String deliveryLocation = addressBuilder.toString();
            if (!TextUtils.isEmpty(streetAddressLine2)) {
                DeliveryAddress deliveryAddress1 = nearestLocation.getDeliveryAddress();
                deliveryAddress1.setStreetAddressLine2(streetAddressLine2);
                nearestLocation.setDeliveryAddress(deliveryAddress1);
            }
            if (getStoreInfo() != null && getStoreInfo().getAddress() != null) {
                saveDeliveryLocation(deliveryLocation, nearestLocation);
               getNavigator().openCart();
            } else {
               loadStoreDetails(deliveryLocation, nearestLocation);
            }
        }


    }
    /**
     * Stores the location only when it has a pickup id.
     */
    public void saveNearestLocationInfo(NearestLocationResponse response) {
        if (TextUtils.isEmpty(response.getPickupLocationId())) {
            return;
        }
        storage.setNearestLocationInfo(response);
        storage.setNearestLocationId(response.getPickupLocationId());
        storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(response));
    }

    /**
     * Fetches the store for the stored store id, or for the nearest pickup id when none is stored.
     * Success stores it, saves the delivery location and opens the cart.
     */
    public void loadStoreDetails(String addressLocation, NearestLocationResponse nearestLocationResponse) {
        getView().showProgress();
        new StoreDetailInteraction(this, orderPlatform, resolveLocationId(nearestLocationResponse, storage.getStoreId())) {

            @Override
            public void onNext(ROStore storeResponse) {
                getView().hideProgress();
                if (storeResponse != null) {
                    storage.setStoreInfo(storeResponse);
                    saveDeliveryLocation(addressLocation, nearestLocationResponse);
                   getNavigator().openCart();

                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();
                if (error != null) {
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "purchase history", "account", error);
                }
            }
        }.start();
    }


    /**
     * Reloads favorites, and then the recent orders, only while the refresh flag is set and no
     * sign-in is pending. The timer started here is stopped by the recent-orders handlers.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (shouldRefreshOnResume && !AzureActivity.isAwaitingSignIn()) {
            loadFavorites();
            PageLoadTracker.getInstance().startScreenTimer(ScreenName.ORDER_HISTORY);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the stored favorite map; the presenter's favoriteNameMap is kept.
        getStorage().setFavoriteMap(null);
    }

    /**
     * Example: null or "" with default "add to bag" gives "add to bag", while "buy" stays "buy".
     */
    public String valueOrDefault(String value, String defaultValue) {
        return StringUtils.isNullOrEmpty(value) ? defaultValue : value;
    }

    public boolean isFavouritesOn() {
        return LaunchDarklyFlags.isFavouriteEnabled();
    }

    public void trackBanner(String ctaName) {
        AnalyticsBanners.trackBannerImpression(analyticsManager, "purchase history", "account", ctaName);
    }

    /**
     * The order being built: the open cart session, or null when no cart has been started.
     */
    public String getActiveOrder() {
        return storage.getCartSession();
    }

    /**
     * The other-store warnings compare an order's store with the selected one, so they apply
     * only while a store is selected.
     */
    public boolean isStoreWarningEnabled() {
        return hasStoreInfo();
    }

    public void navigateBack() {
        getNavigator().navigateBack();
    }

    /**
     * A store was chosen in the store finder: the orders are reloaded for it when the screen
     * resumes.
     */
    public void onStoreSelected() {
        enableRefreshOnResume();
    }

    /**
     * Tracks the page view each time the activity resumes.
     */
    public void onActivityResumed() {
        trackPurchaseHistoryView();
    }

    public void onActivityDestroyed() {
        getView().dismissDialog();
    }

    /**
     * Navigation that the presenter triggers. Its getActivity result is cast to Context or
     * Activity throughout, so it must return one while callbacks run.
     */
    public interface PurchaseHistoryNavigator extends BasePresenter.BaseView {


        /**
         * Shown when the nearest-location lookup fails after geocoding, with the geocoded point
         * and address.
         */
        void showAddressDialog(Activity activity, String title, String message, double latitude, double longitude, Address address);

        void openCart();

        /**
         * Read by loadFavorites to set the view's logged-in state.
         */
        boolean isOrderHistoryClicked();

        void openStoreSelector();

        void openMenu();

        void openCartItem(PurchaseSummary summary, int productIndex);

        void openAddressEntry();

        void openStoreLocator();

        void navigateBack();

    }

    /**
     * Screen callbacks. Most network steps show progress when they start and hide it in their
     * callbacks.
     */
    public interface PurchaseHistoryView extends ErrorView {

        void refreshBagView();


        void updateBagBadge();

        /**
         * Called by fetchMenuAndNotify for a single item with nothing missing; the last argument
         * is the CTA label, which is empty there.
         */
        void reorder(PurchaseSummary summary, boolean newCart, int productIndex, String addCTAText);

        void showRecentOrders(PurchaseHistoryResponse response);

        void resetBagState();

        void showStoreForOrder(PurchaseSummary summary, ROStore response);

        void setAddingToCart(boolean flag);

        /**
         * Handed to CartUtils.updateCartForFulfillment on a region mismatch.
         */
        ProgressDialog getProgressDialog();

        void showProgress();

        void hideProgress();

        Activity getActivity();


        void dismissDialog();

        void showOrderItems(OrderFreshCartSummaryResponse summaryResponse) ;

        void showOrderDetail(OrderFreshCartSummaryResponse summaryResponse, PurchaseSummary summary, boolean updateOrderHistory, int productIndex);

        void showOrderError(String title, String message);

        void showCallbackAlert(ConfirmCallback callback);

        /**
         * Receives the store's hours for today and a callback, here retryAfterClosed or
         * continueAfterClosed.
         */
        void showTimedAlert(String storeTimeForToday, BaseDialogView.StoreChangeCallback storeChangeCallback);

        void setErrorMessage(String body);

        /**
         * Receives from fetchMenuAndNotify the summary, the dropped items and the three flags in
         * that order, plus the mode and the index.
         */
        void showCartItems(PurchaseSummary summary, ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, boolean isItemUnAvailable, boolean unavailableItemFound, boolean isMealItemUnavailable, boolean updateOrderHistory, int productIndex);

        void setLoggedIn(boolean isLoggedId);
    }


}
