package com.gallavex.mobile.subwayapp03.ui.storefinder;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.ValidateComboInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.MainItemChoices;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;
import util.CartSessionUtils;
import app.util.CartUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import filter.CartHandler;
import filter.CurrentLocation;
import filter.Listener;
import filter.LocationEntry;
import filter.PendingPickupChange;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {
    public FindStoresInteraction findStoresInteraction;
    public final LocationPlatform locationPlatform;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public final AzurePlatform azurePlatform;
    public LatLng latLng;
    public CurrentLocation currentLocation;
    public Listener listener;
    public CartHandler dealFilter;
    public PendingPickupChange pendingCart;
    public ArrayList<LocationEntry> cartItems = new ArrayList<>();
    public String pendingStoreId;
    public int storeCount;

    public final MBoxABTestPlatform mboxABTestPlatform;
    public boolean deliveryTabSelected;
    public final Session session;
    public final DarPlatform darPlatform;

    public boolean autoSelect = true;

    public boolean hasPendingSearch = false;
    public String promotionJson = "";
    public String selectedStoreId = null;

    public final OrderPlatform orderPlatform;

    public void validateNextCombo(PurchaseSummary purchaseSummary, List<OrderFreshCartSummaryResponse.CartItem> items, boolean isGetMissingIngredients, FreshProductDetailsResponse freshProductDetailsResponse, boolean isFromPrevious, ArrayList<OrderFreshCartSummaryResponse.CartItem> updatedItems, boolean isFromReload, boolean comboUnavailable, NearestLocationResponse nearestLocation) {
        // A one-element array lets the anonymous callbacks update the flag, since captured locals
        // must be effectively final. Once set to true it is passed on to every later recursive
        // call.
        final boolean[] isComboUnavailable = {comboUnavailable};
        // Recursion ends once storeCount reaches the last index of items, so storeCount must start
        // one below the first item to check (for example -1 to check every item). Each call
        // validates exactly one cart item and the callbacks call back in, so items are checked
        // strictly one at a time.
        if (storeCount == items.size()-1) {
            // Only reached after every item has been validated, so the category load sees the
            // final combo state of every item.
            loadProductCategories(freshProductDetailsResponse, purchaseSummary,
                    isFromPrevious, updatedItems, isFromReload, isComboUnavailable[0], nearestLocation);
            return;
        }

        // The counter is advanced before the item is read, so an item at index storeCount is never
        // validated twice.
        storeCount++;
        final  OrderFreshCartSummaryResponse.CartItem cartItem = items.get(storeCount);

        OrderFreshCartSummaryResponse.Combo combo = items.get(storeCount).getCombo();
        final String masterProductId = items.get(storeCount).getProductId();
        final ArrayList<OrderFreshCartSummaryResponse.ComboItem> listOfComboItems = new ArrayList<>();
        String alacarteProductIds = "";
        // A combo with no items leaves alacarteProductIds empty and listOfComboItems empty, so no
        // choice can be matched in onNext.
        if(combo.getComboItems() != null && !combo.getComboItems().isEmpty()){
            List<OrderFreshCartSummaryResponse.ComboItem> comboItems = combo.getComboItems();
            for(int i =0, j= comboItems.size();i < j; i++){
                OrderFreshCartSummaryResponse.ComboItem comboItem = comboItems.get(i);
                if(comboItem != null && comboItem.getProductId() != null) {
                    listOfComboItems.add(comboItem);
                    // The comma is left off only when the last entry in the list is valid. If the
                    // last item is null or has no product ID, the string ends with a trailing
                    // comma, for example "A,B,".
                    if(i == j -1){
                        alacarteProductIds = alacarteProductIds.concat(comboItem.getProductId());
                    } else{
                        alacarteProductIds = alacarteProductIds.concat(comboItem.getProductId().concat(","));
                    }
                }
            }
        }

        // The combo is validated against the nearest pickup location, so nearestLocation must not
        // be null here. The quantity sent is always "1".
        new ValidateComboInteraction(StoreFinderPresenter.this, orderPlatform, nearestLocation.getPickupLocationId(), masterProductId, null, "1", alacarteProductIds, storage.getFulfillmentType()){
            @Override
            public void onNext(ValidateComboResponse response) {
                ArrayList<Boolean> isInStock = new ArrayList<>();
                int count = 0;
                boolean isObjectNotNull = false;
                boolean isDrinkInStock = true;
                if(response.getMasterPromotions() != null && response.getMasterPromotions().getChoices() != null){
                    isObjectNotNull = true;
                    // Only combo items whose product ID appears in the returned choices add an
                    // entry to isInStock. Items not found in the choices are skipped without a
                    // record.
                    for (OrderFreshCartSummaryResponse.ComboItem comboItem : listOfComboItems){
                        MainItemChoices choice = response.getMasterPromotions().getChoices().get(comboItem.getProductId());
                        if(choice != null){
                            if(choice.isInStock()){
                                isInStock.add(true);
                                if(choice.getModifierGroup() != null && choice.getModifierGroup().size() > 0){
                                    // Only the modifier group keyed "Drinks" is checked. Only the
                                    // first cart option of a combo item is compared against that
                                    // group's options.
                                    ModifierGroup modifierGroup = choice.getModifierGroup().get("Drinks");
                                    String optionId = "";
                                    if(modifierGroup != null && modifierGroup.getOptions() != null && modifierGroup.getOptions().size() > 0){
                                        if(comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty())
                                            optionId = comboItem.getCartOptions().get(0).getOptionId();
                                        if(!optionId.isEmpty() ) {
                                            ModifierOption option = modifierGroup.getOptions().get(optionId);
                                            // An unknown option ID (null option) is treated as
                                            // available, and only an explicitly out-of-stock drink
                                            // marks the combo unavailable.
                                            if(option != null && !option.isInStock()){
                                                cartItem.setComboUnavailable(true);
                                                isDrinkInStock = false;
                                            }
                                        }
                                    }
                                }
                            } else {
                                isInStock.add(false);
                                cartItem.setComboUnavailable(true);
                            }
                        }
                    }
                    // count is the number of choices the server returned, not the number that
                    // matched, so the check below only runs when every returned choice matched a
                    // combo item.
                    count = response.getMasterPromotions().getChoices().size();
                }
                // For Combo Unavailability if combo is not part of selected store cart so removing combo
                if(!isDrinkInStock){
                    cartItem.setCombo(null);
                } else if(count > 0 && !isInStock.isEmpty() && isObjectNotNull && count == isInStock.size()){
                    for (boolean isAvailable : isInStock){
                        if(!isAvailable){
                            cartItem.setCombo(null);
                        }
                    }
                }

                // Strips one trailing ", " separator so the list does not end with a dangling
                // comma.
                if(!cartItem.getMissingIngredients().isEmpty()){
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                }

                // The substitution notice is added on its own line whenever missing-ingredient
                // lookup is off, even if the existing text is empty.
                if(!isGetMissingIngredients){
                    String message =  "\n" + ((Context) getActivityHost().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.some_items_may_be_substituted);
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat(message));
                }

                // Any item left without a combo marks the whole pass as combo-unavailable for the
                // final load.
                if(cartItem.getCombo() == null){
                    isComboUnavailable[0] = true;
                    cartItem.setComboUnavailable(true);
                    cartItem.setMissingIngredients(cartItem.getMissingIngredients());
                }
                // Recursing from the callback moves on to the next item only after this response
                // has been handled.
                validateNextCombo(purchaseSummary, items, isGetMissingIngredients, freshProductDetailsResponse, isFromPrevious,
                        updatedItems, isFromReload, isComboUnavailable[0], nearestLocation);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // isValidChoices is true only for error codes MENU-3017 and MENU-3018 with a
                // parsable invalidChoices list. A JSON failure leaves it false.
                boolean isValidChoices = false;
                List<String> invalidChoceItems = new ArrayList<>();
                if(response.httpBody != null) {
                    try {
                        JSONObject jsonResponseObj = new JSONObject(response.httpBody);
                        String errorCode = jsonResponseObj.getString("code");
                        if (errorCode.equals("MENU-3017") || errorCode.equals("MENU-3018")) {
                            JSONObject errorResponse = jsonResponseObj.getJSONObject("detail");
                            JSONArray invalidChoices = errorResponse.getJSONObject("errorDetails").getJSONArray("invalidChoices");
                            for (int i = 0; i < invalidChoices.length(); i++) {
                                invalidChoceItems.add(invalidChoices.getString(i));
                            }
                            isValidChoices = true;
                        }
                    }catch(JSONException e){
                    }
                }
                if(cartItem.getCombo() != null && cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()){
                    for (OrderFreshCartSummaryResponse.ComboItem comboItems : cartItem.getCombo().getComboItems()){
                        // With a known invalid list, only the listed product IDs flag the item.
                        // Otherwise every combo item does, so the flag is set when the reason is
                        // unknown.
                        if(isValidChoices && !invalidChoceItems.contains(comboItems.getProductId()) )
                            continue;
                        cartItem.setComboUnavailable(true);
                    }
                }

                // Whatever the error, the combo is always dropped and the chain goes on, so one
                // failed validation never stops the remaining items.
                cartItem.setCombo(null);
                isComboUnavailable[0] = true;
                cartItem.setComboUnavailable(true);
                cartItem.setMissingIngredients(cartItem.getMissingIngredients());
                validateNextCombo(purchaseSummary, items, isGetMissingIngredients, freshProductDetailsResponse, isFromPrevious,
                        updatedItems, isFromReload, isComboUnavailable[0], nearestLocation);
            }
        }.start();

    }

    // Removes every store that does not pass all of the active filters.
    public void filterStores(List<ROStore> stores) {
        // A null filter list leaves stores unchanged.
        if (cartItems == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (LocationEntry entry : cartItems) {
            if (builder.length() > 0) {
                builder.append(" , ");
            }
            builder.append(entry.getName());
        }
        if (stores.isEmpty()) {
            return;
        }
        for (LocationEntry entry : cartItems) {
            // Iterates backwards so that removing by index does not shift the elements still to be
            // checked. Each entry is a separate filter, so a store is kept only if it matches all
            // of them.
            for (int i = stores.size() - 1; i > -1; i--) {
                if (!entry.matchesStore((Context) getActivityHost().getActivity(), stores.get(i))) {
                    stores.remove(i);
                }
            }
        }
    }

    public void trackStartNewOrder() {
        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("4f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setTrackingLabel(" start new order")
                .setActionCTAPageName("location").setActionCTAName("last order error modal - start new order")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                .setActionCTAName(" last order error modal").addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", "1")
                .addPageName(" last order error modal").addSection("location"), 1);
    }

    public void loadStoreFromId() {
        getView().showLoading();
        // Only the part of the stored ID before the first "-" is used in the search.
        FindStoresInteraction interaction = new FindStoresInteraction(this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, "") {
            @Override
            public void onStoresReturned(List<ROStore> stores, String zone, String filter) {
                getView().hideProgress();
                ROStore s = null;
                // Only the first returned store is used. An empty or null result stores null store
                // info and turns off both utensil and straw selection.
                if (stores != null && !stores.isEmpty())
                    s = stores.get(0);
                storage.setHasUtensilSelection(s != null && s.getLocationFeatures()!=null && s.getLocationFeatures().getHasUtensilSelection() );//store has utensil selection
                storage.setHasStrawSelection(s != null && s.getLocationFeatures()!=null && s.getLocationFeatures().getHasStrawSelection() );//store has straw selection
                storage.setStoreInfo(s);

                // Order status and the cart are refreshed only when a store was found.
                if(s != null) {
                    loadOrderStatus();
                    getActivityHost().refreshCart();
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideProgress();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        };
        interaction.start();
    }

    public ArrayList<LocationEntry> getFilters() {
        ArrayList<LocationEntry> result = new ArrayList<>();
        if (listener != null) result.add(listener);
        if (dealFilter != null) result.add(dealFilter);
        if (currentLocation != null) result.add(currentLocation);
        if (pendingCart != null) result.add(pendingCart);
        if (cartItems != null) result.addAll(cartItems);
        return result;
    }

    public void applyStoreIdSelection(String storeId) {
        setStoreNumber(storeId);
        getView().setStoreId(storeId);
    }

    public void resetLocationAndRefresh() {
        autoSelect = true;
        getActivityHost().resetLocation();
    }

    public final void routeAfterLocationSelected(boolean onlyPickupArea) {
        // With no saved address, or when delivery is not allowed, the user is prompted. The pickup
        // prompt wins when onlyPickupArea is set or delivery is not allowed.
        if (TextUtils.isEmpty(getActivityHost().getSavedAddress()) ||
                !getActivityHost().isDeliveryAllowed()) {
            if (onlyPickupArea) {
                getActivityHost().showPickupPrompt();
            } else if(getActivityHost().isDeliveryAllowed()) {
                getActivityHost().showDeliveryPrompt();

            }else
            {
                getActivityHost().showPickupPrompt();
            }


        } else {
            if(getActivityHost().getNearestLocation() != null)
            {
                checkVoucher(getActivityHost().getSavedVoucher());
            }
            else
            {
                // Without a nearest location, a delivery order cannot go on and goes back to the
                // delivery prompt. Other fulfillment types go straight to voucher checking.
                if(storage.getFulfillmentType().equalsIgnoreCase("delivery"))
                    getActivityHost().showDeliveryPrompt();
                else
                    checkVoucher(getActivityHost().getSavedVoucher());
            }
        }
    }


    public void applyStoreSelection(final ROStore selected) {
        AdobePromotion adobePromotion = null;
        try {
            // A blank or malformed promotion JSON leaves adobePromotion null, and the branches
            // fall through to the offer and default paths.
            adobePromotion = new Gson().fromJson(promotionJson, AdobePromotion.class);
        } catch (Exception e) {

        }
        // A promo code takes priority over every other route. The store is saved before the
        // promotion is applied, so the cart call sees the new store.
        if(adobePromotion != null && !TextUtils.isEmpty(adobePromotion.getPromoCode())){
            storage.setStoreInfo(selected);
            applyPromotionToCart(true, promotionJson, null);
        } else if(adobePromotion != null && adobePromotion.getCardType().equalsIgnoreCase("Advert")) {
            selectStore(selected);
        }
        else if (isOfferFlowActive() && !hasPendingSearch && getAppliedPromotion() != null && getAppliedPromotion().getOfferId() != null) {
            storage.setStoreInfo(selected);
            if(getStoreRequest() != null)
                getStoreRequest().applyPromotion(getAppliedPromotion());
            resetLocationAndRefresh();
        } else if (isOfferFlowActive() && !hasPendingSearch) {
            storage.setStoreInfo(selected);
            applyPromotionToCart(true, null,  new Gson().toJson(getActivityHost().getOffer()));
        } else {
            selectStore(selected);
            if (getActivityHost().isDeliveryAllowed()) {
                getActivityHost().showDeliveryPrompt();
            } else if(getActivityHost().getSelectedStore() != null && !TextUtils.isEmpty(getActivityHost().getSelectedStore().getIdForMenu()))
                getActivityHost().openMenu(getActivityHost().getSelectedStore().getIdForMenu());
            else
                getActivityHost().showPickupPrompt();
        }
    }


    public void continueWithStore(final ROStore selected) {
        if(getActivityHost().getOffer() != null){
            applyOffersToCart(getActivityHost().getOffer(), selected, true);
        }else {
            selectStore(selected);
            resetLocationAndRefresh();
        }
    }

    public void selectStoreLocation(final String address, final NearestLocationResponse nearestLocationResponse, final FreshFavoriteItem.FavoriteItem favoriteItem, boolean isOffer, boolean deliveryConfirmedAtStore) {
        getView().showLoading();
        // The store detail lookup uses the location from the nearest location response or the
        // stored store ID, as resolveLocationId decides.
        StoreDetailInteraction storeDetailInteraction = new StoreDetailInteraction(this, orderPlatform, resolveLocationId(nearestLocationResponse, storage.getStoreId())) {
            @Override
            public void onNext(final ROStore store) {
                // A null store ends the flow with no feedback. The loading indicator is hidden
                // only on the error path.
                if (store != null) {
                    storage.setStoreInfo(store);
                    // A delivery confirmed at the store takes priority over the tab state. It
                    // saves the delivery details and also re-adds a pending favorite item.
                    if(deliveryConfirmedAtStore){
                        saveFulfillmentType("delivery");
                        saveFulfillmentTypeForAnalytics("Delivery");
                        storage.setDeliveryAddress(address);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        // These branches read nearestLocationResponse directly, so they expect a
                        // non-null response whenever delivery details are saved.
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        saveNearestLocation(nearestLocationResponse);

                        if(favoriteItem != null){
                            getDashboardScreen().addItemIfPresent(true, favoriteItem);
                        }
                        resetLocationAndRefresh();
                        trackDeliveryConfirmAction();

                    } else if (getActivityHost().canSelectDelivery() && getView().isDeliveryTabSelected()) {
                        saveFulfillmentType("delivery");
                        saveFulfillmentTypeForAnalytics("Delivery");
                        storage.setDeliveryAddress(address);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        saveNearestLocation(nearestLocationResponse);
                        resetLocationAndRefresh();
                        trackDeliveryConfirmAction();
                    }else if (getView().shouldReturnToCart()) {
                        storage.setDeliveryAddress(address);
                        storage.setNearestLocationInfo(nearestLocationResponse);
                        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                        saveNearestLocation(nearestLocationResponse);
                        openPurchaseHistory();
                        getActivityHost().refreshCart();
                    } else if(!isOffer && getAppliedPromotion() != null && getAppliedPromotion().getOfferId() != null){
                        applyDeliveryDetails(address, nearestLocationResponse);
                        // Any exception while applying the promotion falls back to finishing store
                        // selection, so the flow always ends somewhere.
                        if(getActivityHost().getNearestLocation() != null){
                            try{
                                if(!TextUtils.isEmpty(getActivityHost().getNearestLocation().getPickupLocationId())){
                                    if(getStoreRequest() != null)
                                        getStoreRequest().applyPromotion(getAppliedPromotion());
                                    getActivityHost().refreshCart();
                                }else
                                    finishStoreSelection();
                            }catch (Exception e){
                                finishStoreSelection();
                            }
                        }else
                            routeDeliveryStore(store, address, nearestLocationResponse);
                    } else if(!isOffer && getActivityHost().getOffer() != null){
                        if(getActivityHost().hasPendingCart()){
                            applyDeliveryDetails(address, nearestLocationResponse);
                            trackDeliveryConfirmAction();
                            if(getActivityHost().getNearestLocation() != null) {
                                try{
                                    if (!TextUtils.isEmpty(getActivityHost().getOffer().getOfferId()) &&
                                            !TextUtils.isEmpty(getActivityHost().getNearestLocation().getPickupLocationId())) {
                                        applyPromotionToCart(true, null, new Gson().toJson(getActivityHost().getOffer()));
                                    } else {
                                        finishStoreSelection();
                                    }
                                }catch (Exception e){
                                    finishStoreSelection();
                                }
                            }else{
                                finishStoreSelection();
                            }}else
                            routeDeliveryStore(store, address, nearestLocationResponse);
                    } else if(getActivityHost().isDeliveryAllowed() && getView().isDeliveryTabSelected()){
                        // Without a cart session, only the nearest location is saved and the
                        // pickup prompt is shown instead of choosing delivery fulfillment.
                        if (storage.getCartSession() != null) {
                            selectFulfillment(nearestLocationResponse.getPickupLocationId(), "delivery", nearestLocationResponse, store, false, false);
                        } else {
                            storage.setNearestLocationInfo(nearestLocationResponse);
                            getActivityHost().showPickupPrompt();
                        }
                        trackDeliveryConfirmAction();
                    } else if(!isOffer){
                        // An existing pickup or curbside cart session is cleared before the
                        // delivery details are applied, so it is not carried over into delivery.
                        if (CartSessionUtils.hasCartSession(storage) && (storage.getFulfillmentType().equals("pickup") || storage.getFulfillmentType().equals("curbside"))) {
                            storage.clearCartSession();
                        }
                        applyDeliveryDetails(address, nearestLocationResponse);
                        if(getActivityHost().getNearestLocation() != null && !TextUtils.isEmpty(promotionJson)){
                            try{
                                AdobePromotion promotion = new Gson().fromJson(promotionJson, AdobePromotion.class);
                                if(promotion != null && !TextUtils.isEmpty(promotion.getPromoCode()) && !TextUtils.isEmpty(getActivityHost().getNearestLocation().getPickupLocationId())){
                                    applyPromotionToCart(true, promotionJson, null);
                                }else
                                    finishStoreSelection();
                            }catch (Exception e){
                                finishStoreSelection();
                            }

                        }else
                            finishStoreSelection();
                        // This runs after finishStoreSelection or the promotion call in every case
                        // above, so delivery fulfillment is always selected on this path.
                        selectFulfillment(nearestLocationResponse.getPickupLocationId(), "delivery", nearestLocationResponse, store, false, true);
                        trackDeliveryConfirmAction();
                    }

                }
            }



            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideProgress();
                getView().showError(response.title, response.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", response);
            }
        };
        storeDetailInteraction.start();
    }

}
