package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import app.base.StoreAwarePresenter;
import app.injection.Callback2;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.ValidateComboInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.MainItemChoices;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import gardelio.CartListener;
import gardelio.DashboardListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Presenter for the guest dashboard.
public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {

    public boolean isFirstLoad = true;
    public boolean isPromoEnabled = true;
    public String lastOrderId;
    public List<GamificationConfiguration> gamificationConfigs;
    public String categoryId;
    public int selectedIndex = -1;
    public String cachedGuestToken;
    public boolean emptyCart;
    public HashMap<String, OrderFreshCartSummaryResponse> cartSummaries = new HashMap<>();

    public final AnalyticsManager analyticsManager;
    public final PaymentPlatform paymentPlatform;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    public final PushPlatform pushPlatform;
    public final Storage storage3;

    public ArrayList<String> cheeseNames = new ArrayList<>();
    public boolean isRefreshing = false;

    public void onOrderDetailsLoaded(String orderId, boolean isGuest, String storeId, boolean isReorder, OrderFreshCartSummaryResponse freshCartSummaryResponse) {
        storage3.setCurrentOrderDetails(freshCartSummaryResponse);
        getHost().showCheckout(orderId, isGuest, storeId, isReorder);
    }

    // Validates the combo of the next cart item against the store, then continues with the
    // following item; once every item has been checked the menu is loaded.
    public final void validateComboItems(
            final PurchaseSummary purchaseSummary,
            final List<OrderFreshCartSummaryResponse.CartItem> cartItems,
            final boolean allItemsAvailable,
            final FreshProductDetailsResponse productDetails,
            final boolean showMissingIngredient,
            final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems2,
            final boolean isReorder,
            boolean comboUnavailable, final ROStore store, final Activity activity, final boolean isNearestFlow, final int position
    ) {
        // Held in a one-element array so the anonymous callbacks below can set it; the final value
        // is handed on to the next recursive call.
        final boolean[] setUnAvailable = {comboUnavailable};
        if(isNearestFlow ){
            // This is the stop condition for the recursion. In the nearest flow the walk also
            // stops when selectedIndex is 0, so after the first item has been validated, no
            // further items are checked there.
            if (selectedIndex == cartItems.size() - 1 || selectedIndex == 0) {
                loadMenuAndAddToCart(productDetails, purchaseSummary, showMissingIngredient, cartItems2, isReorder, setUnAvailable[0], store, activity, isNearestFlow);
                return;
            }
        }else{
            // Outside the nearest flow, the walk stops only after the last item (index size-1) has
            // been validated. If cartItems is empty, size-1 is -1, so a selectedIndex of -1 ends
            // the walk at once.
            if (selectedIndex == cartItems.size() - 1) {
                loadMenuAndAddToCart(productDetails, purchaseSummary, showMissingIngredient, cartItems2, isReorder, setUnAvailable[0], store, activity, false);
                return;
            }
        }
        // selectedIndex is a field, not a local, so the walk through cartItems resumes from
        // wherever the previous callback left it. It must start at -1 so that the first increment
        // reaches index 0.
        selectedIndex = selectedIndex + 1;
        final OrderFreshCartSummaryResponse.CartItem couponItem = cartItems.get(selectedIndex);
        final OrderFreshCartSummaryResponse.Combo couponData = cartItems.get(selectedIndex).getCombo();

        final String productId = cartItems.get(selectedIndex).getProductId();
        String miamProductId = "";
        final String locationId;
        if (isNearestFlow) {
            // This calls equalsIgnoreCase directly on the fulfillment type, so it expects that
            // value to be non-null here. Later checks in this class guard it with
            // TextUtils.isEmpty.
            if (storage3.getFulfillmentType().equalsIgnoreCase("delivery")) {
                locationId = storage3.getNearestLocationId();
            } else {
                locationId = storage3.getStoreInfo().getLocationId();
            }
        } else if (isGuestUser2()) {
            locationId = getActiveLocationId();
        } else {
            if (store == null) {
                if (purchaseSummary.location != null && purchaseSummary.location.getLocationId() != null) {
                    locationId = purchaseSummary.location.getLocationId();
                } else {
                    // An empty location id is sent on when neither the store nor the purchase
                    // summary supplies one.
                    locationId = "";
                }
            } else {
                locationId = store.locationId;
            }
        }

        final ArrayList<OrderFreshCartSummaryResponse.ComboItem> validComboItem = new ArrayList<>();
        final ArrayList<String> availableMainItemStatus = new ArrayList<>();
        // This builds a comma-separated id list from combo items that have a product id. For ids
        // A, B, C the result is "A,B,C". The comma is omitted only at the last list index, so a
        // null final entry leaves a trailing comma, as in "A,B,".
        if (couponData.getComboItems() != null && !couponData.getComboItems().isEmpty()) {
            List<OrderFreshCartSummaryResponse.ComboItem> MIAMList = couponData.getComboItems();
            int MIAMSize = MIAMList.size();
            for (int index = 0; index < MIAMSize; index++) {
                OrderFreshCartSummaryResponse.ComboItem comboItem = MIAMList.get(index);
                if (comboItem != null && comboItem.getProductId() != null) {
                    validComboItem.add(comboItem);
                    if (index == MIAMSize - 1) {
                        miamProductId = miamProductId.concat(comboItem.getProductId());
                    } else {
                        miamProductId = miamProductId.concat(comboItem.getProductId().concat(","));
                    }
                }
            }
        }
        ArrayList<MasterProductDetailsResponse> valueList = new ArrayList<>(productDetails.masterProducts.values());
        // The category is taken from the first master product's first category id. It is stored in
        // a field because the error callback reads it again. Integer.parseInt below throws if it
        // is not numeric.
        categoryId = valueList.get(0).getCategoryIds().get(0);
        // The default is "1". A FreshFit Kids category sends the combo's own id instead.
        String promotionCategory = "1";
        if (CartUtils.isFreshFitKids(storage3, Integer.parseInt(categoryId)))
            promotionCategory = couponData.getComboId();
        new ValidateComboInteraction(this, orderPlatform, locationId, productId, null, promotionCategory, miamProductId, storage3.getFulfillmentType()) {
            @Override
            public void onNext(ValidateComboResponse response) {
                // Starts true and becomes false only when a chosen Drinks or Cookies option is
                // present but out of stock.
                boolean mainItemStatus = true;
                int miamSize = 0;
                if (response != null && response.getMasterPromotions() != null && response.getMasterPromotions().getChoices() != null) {
                    miamSize = response.getMasterPromotions().getChoices().size();
                    for (OrderFreshCartSummaryResponse.ComboItem comboItem : validComboItem) {
                        MainItemChoices choice = response.getMasterPromotions().getChoices().get(comboItem.getProductId());
                        if (choice != null) {
                            if (choice.isInStock()) {
                                availableMainItemStatus.add(true + "");
                                if (choice.getModifierGroup() != null && choice.getModifierGroup().size() > 0) {
                                    ModifierGroup modifierGroupDrinks = choice.getModifierGroup().get("Drinks");
                                    ModifierGroup modifierGroupCookies = choice.getModifierGroup().get("Cookies");

                                    if (modifierGroupDrinks != null && modifierGroupDrinks.getOptions() != null && modifierGroupDrinks.getOptions().size() > 0) {
                                        String validOptionID = "";
                                        // Only the first cart option's id is compared, for both
                                        // the Drinks and the Cookies group.
                                        if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                            validOptionID = comboItem.getCartOptions().get(0).getOptionId();
                                        }
                                        if (!validOptionID.isEmpty()) {
                                            ModifierOption modifierOption = modifierGroupDrinks.getOptions().get(validOptionID);
                                            if (modifierOption != null && !modifierOption.isInStock()) {
                                                mainItemStatus = false;
                                                couponItem.setComboUnavailable(true);
                                            }
                                        }
                                    }
                                    if (modifierGroupCookies != null && modifierGroupCookies.getOptions() != null && modifierGroupCookies.getOptions().size() > 0) {
                                        String validOptionID = "";
                                        if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                            validOptionID = comboItem.getCartOptions().get(0).getOptionId();
                                        }
                                        if (!validOptionID.isEmpty()) {
                                            ModifierOption modifierOption = modifierGroupCookies.getOptions().get(validOptionID);
                                            if (modifierOption != null && !modifierOption.isInStock()) {
                                                mainItemStatus = false;
                                                couponItem.setComboUnavailable(true);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Statuses are kept as "true"/"false" strings. They are read back
                                // with Boolean.parseBoolean further down.
                                availableMainItemStatus.add(false + "");
                                couponItem.setComboUnavailable(true);
                            }
                        }
                    }
                }
                if (!mainItemStatus) {
                    couponItem.setComboUnavailable(true);
                } else if (miamSize > 0 && !availableMainItemStatus.isEmpty() && miamSize == availableMainItemStatus.size()) {
                    for (String item : availableMainItemStatus) {
                        if (item == null || !Boolean.parseBoolean(item))
                            couponItem.setComboUnavailable(true);
                    }
                }
                // Strips one trailing ", " left over from building the ingredient list. For
                // example, "Ham, Cheese, " becomes "Ham, Cheese".
                if (!couponItem.getMissingIngredients().isEmpty()) {
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients().replaceAll(", $", ""));
                }
                if (!allItemsAvailable) {
                    // The text shown to the user and the text sent to analytics use different
                    // string resources. The analytics text is built separately, so the ingredients
                    // stored on the item keep only the displayed suffix.
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients().concat("\n" + ((Context) getHost().getContext()).getString(R.string.some_items_may_be_substituted)));
                    trackLastOrderWarning(couponItem.getMissingIngredients().concat("\n" + ((Context) getHost().getContext()).getString(R.string.some_items_may_be_substituted_analytics)), "recent orders");
                }
                // Once any item is marked unavailable, setUnAvailable stays true for the rest of
                // the walk and is passed to loadMenuAndAddToCart.
                if(couponItem.isComboUnavailable()){
                    setUnAvailable[0] = true;
                    couponItem.setComboUnavailable(true);
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients());
                    trackReorderDashboard();
                    trackLastOrderWarning(((Context) getHost().getContext()).getString(R.string.meal_items_unavailable_message_analytics), "recent orders");
                }
                // Recurses to validate the next item. The walk ends through the stop condition at
                // the top of this method.
                validateComboItems(purchaseSummary, cartItems, allItemsAvailable, productDetails, showMissingIngredient, cartItems2, isReorder, setUnAvailable[0], store, activity, isNearestFlow, position);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // The cart is reloaded before the error body is parsed, whatever the error turns
                // out to be.
                reloadCart(GardeLio.this);
                boolean isDiffrentLanguage = false;
                List<String> invalidChoices = new ArrayList<>();
                try {
                    if (basicResponse.httpBody != null) {
                        JSONObject jsonObject = new JSONObject(basicResponse.httpBody);
                        String code = jsonObject.getString("code");
                        // Only these two codes carry a detail.errorDetails.invalidChoices array.
                        // If any expected key is missing, a JSONException resets the flag and
                        // every combo item is treated as invalid.
                        if (code.equals("MENU-3017") || code.equals("MENU-3018")) {
                            JSONObject detailJsonObject = jsonObject.getJSONObject("detail");
                            JSONObject errorDetailsJsonObject = detailJsonObject.getJSONObject("errorDetails");
                            JSONArray invalidChoicesJsonArray = errorDetailsJsonObject.getJSONArray("invalidChoices");
                            for (int i = 0; i < invalidChoicesJsonArray.length(); i++) {
                                invalidChoices.add(invalidChoicesJsonArray.getString(i));
                            }
                            isDiffrentLanguage = true;
                        }
                    }
                } catch (JSONException ignored) {
                    isDiffrentLanguage = false;
                }
                boolean shouldShowMissingIngredient = showMissingIngredient;
                if (couponItem.getCombo() != null && couponItem.getCombo().getComboItems() != null && !couponItem.getCombo().getComboItems().isEmpty()) {
                    for (OrderFreshCartSummaryResponse.ComboItem item : couponItem.getCombo().getComboItems()) {
                        // With a parsed list, only the listed products count. Otherwise every
                        // product that is not a generic toy counts. In both cases only FreshFit
                        // Kids items are shown as unavailable, and the item is added to cartItems2
                        // once for each matching combo entry.
                        if (isDiffrentLanguage) {
                            if (invalidChoices.contains(item.getProductId()))
                                if (!getGenericToyIds().contains(item.getProductId()) && CartUtils.isFreshFitKids(storage3, Integer.parseInt(categoryId))) {
                                    couponItem.setShowAsUnavailable(true);
                                    cartItems2.add(couponItem);
                                    shouldShowMissingIngredient = false;
                                }
                        } else {
                            if (!getGenericToyIds().contains(item.getProductId())) {
                                if (CartUtils.isFreshFitKids(storage3, Integer.parseInt(categoryId))) {
                                    couponItem.setShowAsUnavailable(true);
                                    cartItems2.add(couponItem);
                                    shouldShowMissingIngredient = false;
                                }
                            }
                        }
                    }
                }
                // Any error from validation marks this item's combo unavailable. For categories
                // other than FreshFit Kids, the whole order is flagged as well.
                couponItem.setComboUnavailable(true);
                if (!CartUtils.isFreshFitKids(storage3, Integer.parseInt(categoryId))) {
                    setUnAvailable[0] = true;
                    couponItem.setComboUnavailable(true);
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients());
                    trackReorderDashboard();
                    trackLastOrderWarning(((Context) getHost().getContext()).getString(R.string.meal_items_unavailable_message_analytics), "recent orders");
                }
                // The walk continues despite the error, passing on the possibly turned-off
                // missing-ingredient flag.
                validateComboItems(
                        purchaseSummary,
                        cartItems,
                        allItemsAvailable,
                        productDetails,
                        shouldShowMissingIngredient,
                        cartItems2, isReorder
                        , setUnAvailable[0]
                        , store, activity, isNearestFlow, position
                );
            }
        }.start();
    }

    /**
     * Matching uses substring checks in this order, so a postback containing more than one key
     * takes the first branch. Each navigation branch finishes the host activity afterwards. A
     * postback with no match is treated as an order to show.
     */
    public void handleDeepLink(String postback) {
        if (postback.contains("mywayrewards")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchMywayReward((Activity) getHost().getContext());
            getView().onNavigated();
            ((Activity) getHost().getContext()).finish();
        }
        else if (postback.contains("storelocator")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchStoreLocator((Activity) getHost().getContext());
            getView().onNavigated();
            ((Activity) getHost().getContext()).finish();
        }
        else if (postback.contains("scantopay")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchScanToPay((Activity) getHost().getContext());
            getView().onNavigated();
            ((Activity) getHost().getContext()).finish();
        }
        else if (postback.contains("deallist")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchDealsList((Activity) getHost().getContext());
            getView().onNavigated();
            ((Activity) getHost().getContext()).finish();
        } else if (postback.contains("dealslist")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchDealsList((Activity) getHost().getContext());
            getView().onNavigated();
            ((Activity) getHost().getContext()).finish();
        }
        else if (postback.contains("dealdetails")) {
            getView().prepareForNavigation();
            Uri uri = Uri.parse(postback);
            // The deal id is the last path segment of the postback parsed as a URI.
            String dealsID = uri.getLastPathSegment();
            BaseBottomNavActivity.launchFromBranchDealsDetails((Activity) getHost().getContext(), dealsID);
            getView().onNavigated();
            ((Activity) getHost().getContext()).finish();
        } else {
            showOrder(postback);
        }
    }

    /**
     * Status codes 1 to 4 map to titles. Any other value falls back to the voided title.
     */
    public String getOrderStatusTitle(int status) {
        Context context = (Context) getHost().getContext();
        String title = "";

        switch (status) {
            case 1:
                title = context.getResources().getString(R.string.order_placed);
                break;
            case 2:
                title = context.getResources().getString(R.string.order_inprogress);
                break;
            case 3:
                title = context.getResources().getString(R.string.order_completed);
                break;
            case 4:
                title = context.getResources().getString(R.string.order_failed);
                break;
            default:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_voided);
                break;
        }

        return title;
    }

    /**
     * First it updates the menu warning banner from the stored store hours. Then, if a location is
     * present, it looks up the store again; if not, it routes by fulfillment type.
     */
    public void checkStoreAvailability() {
        String fulfillmentType = storage3.getFulfillmentType();
        boolean gotLocation = hasLocation();

        if (getStorage().getStoreInfo() != null) {
            ROStore storeInfo = getStorage().getStoreInfo();
            if (storeInfo.getLocationHours() != null && storeInfo.getLocationHours().getRestaurantOperatingHours() != null) {
                if (!storeInfo.getLocationHours().getRestaurantOperatingHours().isOpen24Hours((Context) getHost().getContext())) {
                    // A missing cutoff counts as 0. The same-day preparation time is added on top
                    // when it is present.
                    int orderCutOffTime = (storeInfo.orderCutOffTime != null ? storeInfo.orderCutOffTime : 0);
                    if (storeInfo.getIndividualOrderSettings() != null && storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime() != null) {
                        orderCutOffTime += storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime();
                    }
                    long storeTimeDiff = storeInfo.getStoreTimeDiff((Context) getHost().getContext(), orderCutOffTime);
                    // The banner shows only inside a 30-unit window starting at the cutoff. For
                    // example, with a cutoff of 45 it shows for a difference from 45 to 75
                    // inclusive.
                    if (storeTimeDiff <= (orderCutOffTime + 30) && storeTimeDiff >= orderCutOffTime) {
                        getStorage().setStoreMenuWarningBannerFlag(true);
                    } else {
                        getStorage().setStoreMenuWarningBannerFlag(false);
                    }
                } else {
                    getStorage().setStoreMenuWarningBannerFlag(false);
                }
            }
        }
        if (gotLocation) {
            final Context context = (Context) getHost().getContext();
            getView().showLoading();
            // Only the part of the store id before the first "-" is used as the lookup key.
            new FindStoresInteraction(this, orderPlatform, azurePlatform, storage3.getStoreId().split("-")[0], null, null, null) {
                @Override
                public void onPlatformError(BasicResponse platformError) {
                    getView().hideLoading();
                    getView().showError(platformError.title, platformError.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", platformError);
                }

                @Override
                public void onSessionExpiredError() {
                    getView().hideLoading();
                    final Context context = (Context) getHost().getContext();
                    getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }

                @Override
                public void onStoresReturned(List<ROStore> storeList, String polyMarketMessage, String polyMarketName) {
                    getView().hideLoading();
                    // Only the first returned store is used. An empty or null list shows a generic
                    // error.
                    ROStore currentStore = (storeList != null && !storeList.isEmpty()) ? storeList.get(0) : null;
                    if (currentStore != null) {
                        if (!currentStore.isStoreOpen()) {
                            getView().showStoreClosedDialog(new Callback2() {
                                @Override
                                public void onDismiss() {
                                    navigateToMenu();
                                }
                            });
                        } else {
                            if (isGuestUser2()) {
                                dismissLoading();
                                return;
                            } else {
                                boolean gotLocation = hasLocation();
                                String fulfillmentType = storage3.getFulfillmentType();
                                if (gotLocation) {
                                    // A blank or non-delivery fulfillment type is validated as
                                    // pickup. Delivery resets the cart instead.
                                    if (TextUtils.isEmpty(fulfillmentType) || !fulfillmentType.equalsIgnoreCase("delivery")) {
                                        validateFulfillmentType(true);
                                    } else {
                                        resetCart(GardeLio.this);
                                    }
                                    AnalyticsTracker.trackStartOrder(analyticsManager, (Context) getHost().getContext(), storage3);
                                }
                            }
                        }
                    } else {
                        getView().showError(context.getString(R.string.alertdialog_default_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                    }
                }
            }.start();
        } else {
            if (TextUtils.isEmpty(fulfillmentType) || !fulfillmentType.equalsIgnoreCase("delivery")) {
                navigateToMenu();
            } else {
                showDeliveryAddress();
            }
        }
    }

    public void trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard tapLocation) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("dashboard")
                .setTrackingLabel(tapLocation.getTrackingLabel())
                .setActionCTAPageName("dashboard")
                .addSection("dashboard")
                .setActionCTAName(tapLocation.getCTAName()), 1);
    }

    public void refreshPaymentMethods() {
        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, true, storage3) {
            @Override
            public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                // Clears the pending-refresh flag only on success, so a failed fetch leaves it
                // set.
                storage3.setUpdatePayments(false);
            }

            // Errors are ignored here.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    public void trackOrderStatusView(String trackLabel,String fulfillment16){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("099f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("order status")
                .setActionCTAPageName("dashboard")
                .setActionCTAName("order status")
                .addPageName("dashboard")
                .addSection("guest dashboard")
                .addAnalyticsDataPoint("fwhtrk.page.orderstatus",trackLabel)
                .addAnalyticsDataPoint("fwhtrk.DBFavoritesOrBestsellers","n/a")

                .addAnalyticsDataPoint("fwhtrk.orderType", fulfillment16.contains("pickup") ? "In-Store Pickup" : fulfillment16.contains("delivery") ? "Delivery" : "Curbside Pickup"),1);
    }

    /**
     * Unlike the order status titles, this also maps 5 to the delivery-failed message. Any other
     * value falls back to the voided title.
     */
    public String getPickupStatusTitle(int status) {
        Context context = (Context) getHost().getContext();
        String title = "";

        switch (status) {
            case 1:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_initial);
                break;
            case 2:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_middle);
                break;
            case 3:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_final);
                break;
            case 4:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_failed);
                break;
            case 5:
                title = context.getResources().getString(R.string.delivery_order_failed_message);
                break;
            default:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_voided);
                break;
        }

        return title;
    }

    @Override
    public void onDashboardPaused() {
        // After the first pause, later resumes are no longer treated as the first load.
        isFirstLoad = false;
        getView().pause();
    }
}
