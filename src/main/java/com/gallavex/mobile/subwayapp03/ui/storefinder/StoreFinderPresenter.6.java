package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import base.BasePresenter;
import app.injection.Callback2;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder.EventType;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.CartHandler;
import location.CurrentLocation;
import location.Listener;
import app.util.CartUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public final OrderPlatform orderPlatform;

    public final Storage storage;

    public final AnalyticsManager analyticsManager;

    public final AzurePlatform azurePlatform;
    public final DarPlatform darPlatform;
    public final LocationPlatform locationPlatform;

    public final MBoxABTestPlatform mboxABTestPlatform;

    public CurrentLocation currentLocation;
    public boolean locationRequested = false;

    public CartHandler dealFilter;
    public Listener listener;

    public int storeCount;
    public boolean deliveryEnabled;

    public String directDeliveryKey = "has_direct_delivery";

    public String selectedStoreId = null;



    public void clearReferences() {
        dealFilter = null;
        currentLocation = null;
        listener = null;
    }

    public void checkCartItemsForLocation(final PurchaseSummary purchaseSummary, final NearestLocationResponse nearestLocationResponse) {
        // Stores the nearest delivery location and its pickup id before any lookup, so storage
        // reflects the chosen location even if the product details request fails.
        storage.setNearestLocationInfo(nearestLocationResponse);
        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());

        // Resets the store count to -1 so it reads as "no search result yet" rather than zero
        // stores found.
        storeCount = -1;

        getView().showLoading();
        // Builds a comma-separated list of cart product ids with no trailing comma; for ids A, B,
        // C it yields "A,B,C". With no fresh order details the list stays empty.
        final StringBuilder freshItemIdCSV = new StringBuilder();

        final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();

        if (purchaseSummary.freshOrderDetails != null) {

            List<OrderFreshCartSummaryResponse.CartItem> tempCartItems = purchaseSummary.freshOrderDetails.getCartItems();

            int listSize = tempCartItems.size();

            for (int i = 0; i < listSize; i++) {
                OrderFreshCartSummaryResponse.CartItem item = tempCartItems.get(i);
                // Every item starts as available, so a flag left over from an earlier check does
                // not carry into this one.
                item.setShowAsUnavailable(false);
                cartItems.add(item);
                if (i == listSize - 1) {
                    freshItemIdCSV.append(item.getProductId());
                } else {
                    freshItemIdCSV.append(item.getProductId()).append(",");
                }
            }
        }

        // Asks for details of every cart product at the nearest location, using the "delivery"
        // channel and "1,2" as passed here. Each cart item is then marked available, substituted
        // or unavailable.
        new GetFreshProductDetailsInteraction(StoreFinderPresenter.this, orderPlatform, azurePlatform,
                nearestLocationResponse.getPickupLocationId(), freshItemIdCSV.toString(), "delivery", "1,2") {
            @Override
            public void onNext(final FreshProductDetailsResponse response) {

                // Items that cannot be ordered at this location go in removeCartItems. Items whose
                // combo holds combo items go in comboCartItems and are checked later in
                // validateNextCombo.
                final ArrayList<OrderFreshCartSummaryResponse.CartItem> removeCartItems = new ArrayList<>();
                final ArrayList<OrderFreshCartSummaryResponse.CartItem> comboCartItems = new ArrayList<>();

                int listSize = cartItems.size();
                boolean allAvailable = true;
                boolean hasSubstitutions = false;

                for (int i = 0; i < listSize; i++) {
                    OrderFreshCartSummaryResponse.CartItem cartItem = cartItems.get(i);

                    // When the response has no master products, nothing can be matched, so every
                    // cart item is marked unavailable.
                    if (response.masterProducts == null || response.masterProducts.size() <= 0) {
                        removeCartItems.add(cartItem);
                        cartItem.setShowAsUnavailable(true);
                        continue;
                    }

                    // Collects every product from all master product groups, keyed by product id.
                    // The map is rebuilt for each cart item, and for a matching key the thumbnail
                    // image of that group is set on the item as a side effect.
                    HashMap<String, MasterProductGroupItem> masterProductGroupItemHashMap = new HashMap<>();

                    for (MasterProductDetailsResponse masterProductDetailsResponse : response.masterProducts.values()) {
                        if (masterProductDetailsResponse != null) {
                            for (Map.Entry<String, MasterProductGroupItem> entry : masterProductDetailsResponse.products.entrySet()) {
                                masterProductGroupItemHashMap.put(entry.getKey(), entry.getValue());
                                // The id match ignores case here, but the map lookup below uses
                                // the exact id, so an id that differs only in case gets an image
                                // yet still counts as missing.
                                if (!TextUtils.isEmpty(entry.getKey()) && entry.getKey().equalsIgnoreCase(cartItem.getProductId())) {
                                    cartItem.setImageUrl(masterProductDetailsResponse.getThumbnailImagePath(CartUtils.getMediaChannelId(StoreFinderPresenter.accessStorage(StoreFinderPresenter.this))));
                                }
                            }
                        }
                    }

                    boolean cartItemAvailable = true;

                    MasterProductGroupItem masterProductGroupItem = masterProductGroupItemHashMap.get(cartItem.getProductId());

                    // A product missing from the response, or with no build or not in stock, makes
                    // the whole cart item unavailable and skips the option checks.
                    if (masterProductGroupItem == null || masterProductGroupItem.getBuild() == null ||
                            !masterProductGroupItem.getBuild().isInStock()) {
                        removeCartItems.add(cartItem);
                        cartItem.setShowAsUnavailable(true);
                        continue;
                    }

                    // Options are checked only when the product defines modifier options. Bread
                    // comes first, then egg, then toasted or grilled, then other modifiers, and an
                    // option id is handled by the first group that contains it.
                    if (!masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {

                        HashMap<String, Boolean> modifierOptionsMapWithInStock = masterProductGroupItem.getModifierOptionsHashMapWithInStock();
                        HashMap<String, Boolean> breadModifierOptionsMapWithInStock = masterProductGroupItem.getBreadModifierOptionsHashMapWithInStock();
                        HashMap<String, Boolean> eggModifierOptionsMapWithInStock = masterProductGroupItem.getEggModifierOptionsHashMapWithInStock();

                        List<CartOption> cartItemOptions = new ArrayList<>();
                        String missingIngredients = "";

                        String toastedOptionId = "";
                        String grilledOptionId = "";

                        // Stays 0 when the item has null or empty options, so the loop is skipped
                        // and the options list on the item is not replaced.
                        int cartItemOptionsSize = 0;

                        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                            cartItemOptions = cartItem.getOptions();
                            cartItemOptionsSize = cartItemOptions.size();
                        }

                        for (int j = 0; j < cartItemOptionsSize; j++) {

                            CartOption cartOption = cartItemOptions.get(j);

                            if (breadModifierOptionsMapWithInStock != null && breadModifierOptionsMapWithInStock.containsKey(cartOption.getOptionId())) {

                                // Remember the toasted and grilled options that are in stock, so later options with those ids are marked in stock.
                                Boolean isInStock = breadModifierOptionsMapWithInStock.get(cartOption.getOptionId()) == null ? false : breadModifierOptionsMapWithInStock.get(cartOption.getOptionId());

                                // A missing map value counts as out of stock.
                                if (isInStock != null && isInStock == true) {

                                    // The toasted and grilled ids are only taken from an in-stock
                                    // bread, and they affect only options that come after the
                                    // bread in this list.
                                    ModifierOptions toastedOption = masterProductGroupItem.getBreadModifierOptionToastedAndInStock(cartItemOptions);
                                    ModifierOptions grilledOption = masterProductGroupItem.getBreadModifierOptionGrilledAndInStock(cartItemOptions);

                                    if (toastedOption != null && toastedOption.isInStock()) {
                                        toastedOptionId = toastedOption.getOptionId();
                                    }

                                    if (grilledOption != null && grilledOption.isInStock()) {
                                        grilledOptionId = grilledOption.getOptionId();
                                    }

                                    cartOption.setInStock(true);

                                } else {

                                    // An out-of-stock bread always makes the item count as
                                    // unavailable and substituted. If a substitute bread exists,
                                    // the option is switched to it and marked in stock again. With
                                    // no substitute, the option stays out of stock but the item is
                                    // not removed.
                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName())
                                            .concat(", ");
                                    cartOption.setInStock(false);
                                    hasSubstitutions = true;
                                    allAvailable = false;
                                    cartItemAvailable = false;

                                    // Each missing name gets ", " appended; the trailing separator
                                    // is stripped later. For "White" and "Egg" the text becomes
                                    // "White, Egg, " and then "White, Egg".
                                    ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();

                                    if (substituteBread != null) {
                                        cartOption.setNeedsSubstitution(true);
                                        cartOption.setSubstitutedOptionId(substituteBread.optionId);
                                        cartOption.setSubstitutedOptionName(substituteBread.getOptionNameForCart((Context) ((ActivityHost) StoreFinderPresenter.hostForBreadSubstitute(StoreFinderPresenter.this)).getActivity()));
                                        cartOption.setSubstitutedOptionPortion(substituteBread.getPortion());
                                        cartOption.setInStock(true);
                                    }
                                }

                                cartItemOptions.set(j, cartOption);

                            } else if (eggModifierOptionsMapWithInStock != null && eggModifierOptionsMapWithInStock.containsKey(cartOption.getOptionId())) {
                                Boolean isInStock = eggModifierOptionsMapWithInStock.get(cartOption.getOptionId()) == null ? false : eggModifierOptionsMapWithInStock.get(cartOption.getOptionId());
                                if (isInStock != null && isInStock == true) {
                                    cartOption.setInStock(true);
                                } else {
                                    // Unlike bread, an out-of-stock egg with no substitute removes
                                    // the whole cart item, and its name is not added to the
                                    // missing ingredients.
                                    ModifierOptions substituteEgg = masterProductGroupItem.getSubstituteEgg();

                                    if (substituteEgg != null) {
                                        missingIngredients = missingIngredients.concat(cartOption.getOptionName())
                                                .concat(", ");
                                        cartOption.setInStock(false);
                                        cartOption.setNeedsSubstitution(true);
                                        cartOption.setSubstitutedOptionId(substituteEgg.optionId);
                                        cartOption.setSubstitutedOptionName(substituteEgg.getOptionNameForCart((Context) ((ActivityHost) StoreFinderPresenter.hostForEggSubstitute(StoreFinderPresenter.this)).getActivity()));
                                        cartOption.setSubstitutedOptionPortion(substituteEgg.getPortion());
                                        hasSubstitutions = true;
                                        cartOption.setInStock(true);
                                        allAvailable = false;
                                        cartItemAvailable = false;
                                    } else {
                                        removeCartItems.add(cartItem);
                                        cartItem.setShowAsUnavailable(true);
                                    }
                                }
                                cartItemOptions.set(j, cartOption);
                            } else if (!toastedOptionId.isEmpty() && cartOption.getOptionId().equals(toastedOptionId)) {
                                cartOption.setInStock(true);
                                cartItemOptions.set(j, cartOption);
                            } else if (!grilledOptionId.isEmpty() && cartOption.getOptionId().equals(grilledOptionId)) {
                                cartOption.setInStock(true);
                                cartItemOptions.set(j, cartOption);
                            } else if (modifierOptionsMapWithInStock != null && modifierOptionsMapWithInStock.containsKey(cartOption.getOptionId())) {
                                Boolean isInStock = modifierOptionsMapWithInStock.get(cartOption.getOptionId()) == null ? false : modifierOptionsMapWithInStock.get(cartOption.getOptionId());
                                if (isInStock != null && isInStock == true) {
                                    cartOption.setInStock(true);
                                } else {
                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName())
                                            .concat(", ");
                                    cartOption.setInStock(false);
                                    hasSubstitutions = true;
                                }
                                cartItemOptions.set(j, cartOption);
                            }
                        }

                        if (cartItemOptionsSize > 0) {
                            cartItem.setOptions(cartItemOptions);
                        }
                        // Overwrites any earlier missing-ingredients text with the result of this
                        // check.
                        cartItem.setMissingIngredients(missingIngredients);
                    }

                    // Strips the trailing ", " left by the loop. The regex only matches at the end
                    // of the string.
                    if (!cartItem.getMissingIngredients().isEmpty()) {
                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $",
                                ""));
                    }

                    // A combo with combo items is deferred; its notice is added in
                    // validateNextCombo. A combo without combo items is handled like a single
                    // item.
                    if (cartItem.getCombo() != null) {

                        // Combos that hold combo items are checked separately.
                        if (cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()) {
                            comboCartItems.add(cartItem);
                        } else {
                            // Adds a localized "some items may be substituted" line below the
                            // missing names. This needs a live host activity for getString.
                            if (!cartItemAvailable) {

                                cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" +
                                        ((Context) ((ActivityHost) StoreFinderPresenter.hostForComboNotice(StoreFinderPresenter.this)).getActivity()).getString(R.string.some_items_may_be_substituted)));

                            }
                            if (!cartItem.getMissingIngredients().isEmpty()) {
                                cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $",
                                        ""));
                            }
                        }
                    } else {

                        if (!cartItemAvailable) {

                            cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" +
                                    ((Context) ((ActivityHost) StoreFinderPresenter.hostForItemNotice(StoreFinderPresenter.this)).getActivity()).getString(R.string.some_items_may_be_substituted)));

                        }

                        if (!cartItem.getMissingIngredients().isEmpty()) {
                            cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $",
                                    ""));
                        }
                    }
                }

                // True when at least one item was not removed. An item can be added to
                // removeCartItems more than once (the egg branch runs per option), so a repeated
                // entry makes this compare unreliable.
                boolean hasValidItems = cartItems.size() != removeCartItems.size();

                // Carries the results into the combo check. The false argument and
                // nearestLocationResponse are passed through unchanged.
                StoreFinderPresenter.this.validateNextCombo(purchaseSummary, comboCartItems, allAvailable, response, hasValidItems,
                        removeCartItems, hasSubstitutions, false, nearestLocationResponse);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                ((StoreFinderView) StoreFinderPresenter.viewForDetailsLoading(StoreFinderPresenter.this)).hideLoading();
                ((StoreFinderView) StoreFinderPresenter.viewForDetailsError(StoreFinderPresenter.this)).showError(response.title, response.messageBody);
                // Both error paths report under the "select location" page and "location" section.
                CartUtils.trackErrorResponse(StoreFinderPresenter.accessAnalyticsManager(StoreFinderPresenter.this), "select location", "location", response);
            }

            // A session expiry during the product details check does nothing, so the loading
            // indicator stays visible.
            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }

    /**
     * Looks up the stored store before loading favorite product details. The store id is cut at
     * the first "-", so "1234-5" becomes "1234".
     */
    public final void checkStoreForFavorite(final FreshFavoriteItem.FavoriteItem favoriteItem, final Integer quantity, final FreshProductDetailsResponse response) {
        Context context = (Context) getHost().getActivity();
        getView().showLoading();

        new FindStoresInteraction(StoreFinderPresenter.this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null,
                null) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                ((StoreFinderView) StoreFinderPresenter.viewForStoreLoading(StoreFinderPresenter.this)).hideLoading();
                ((StoreFinderView) StoreFinderPresenter.viewForStoreError(StoreFinderPresenter.this)).showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(StoreFinderPresenter.accessAnalyticsManager(StoreFinderPresenter.this), "select location", "location", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                ((StoreFinderView) StoreFinderPresenter.viewForStoreSessionLoading(StoreFinderPresenter.this)).hideLoading();
                Context context = (Context) ((ActivityHost) StoreFinderPresenter.hostForStoreSessionExpiry(StoreFinderPresenter.this)).getActivity();
                ((StoreFinderView) StoreFinderPresenter.viewForStoreSessionError(StoreFinderPresenter.this)).showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onStoresReturned(List<ROStore> stores, String statusRequestId, String country) {
                ((StoreFinderView) StoreFinderPresenter.viewForStoresReturned(StoreFinderPresenter.this)).hideLoading();
                // Only the first returned store is used. A null or empty list leaves it null,
                // which turns off utensil and straw selection and stores null store info.
                ROStore roStore = null;

                if (stores != null && !stores.isEmpty()) {
                    roStore = stores.get(0);
                }

                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setHasUtensilSelection(roStore != null && roStore.getLocationFeatures() != null && roStore.getLocationFeatures().getHasUtensilSelection());
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setHasStrawSelection(roStore != null && roStore.getLocationFeatures() != null && roStore.getLocationFeatures().getHasStrawSelection());

                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setStoreInfo(roStore);

                // A null list shows a generic error. An empty list shows nothing and leaves the
                // flow stopped with loading hidden.
                if (stores != null) {
                    if (roStore != null) {
                        // A closed store offers the store list again instead of adding the
                        // favorite.
                        if (!roStore.isStoreOpen()) {
                            ((StoreFinderView) StoreFinderPresenter.viewForStoreClosed(StoreFinderPresenter.this)).showStoreClosedDialog(false, null, new Callback2() {
                                @Override
                                public void onContinue() {
                                    StoreFinderPresenter.this.loadStores();
                                }
                            });
                        } else {
                            StoreFinderPresenter.this.loadFavoriteProductDetails(favoriteItem, quantity, response);
                        }
                    }
                } else {
                    ((StoreFinderView) StoreFinderPresenter.viewForStoreLookupError(StoreFinderPresenter.this)).showError(context.getString(R.string.alertdialog_default_title),
                            context.getString(R.string.platform_default_message_unexpected_error_title));
                }
            }
        }.start();
    }

    /**
     * When cartBody is null, a new body is built that clears the cart and adds nothing, and it is
     * saved as the update request. Otherwise the given body is sent as is.
     */
    public void addItemsToCart(final ROStore roStore, final FreshOrderPickupCartBody orderPickupCartBody, final String cartSessionId, final NearestLocationResponse nearestLocationResponse, FreshOrderPickupCartBody cartBody) {

        getView().showLoading();

        final FreshOrderPickupCartBody body;

        if (cartBody == null) {
            body = new FreshOrderPickupCartBody();
            body.setClear(true);
            body.setPricingScheme(storage.getPricingScheme());
            body.setFulfillmentType(storage.getFulfillmentType());

            // Delivery carts use the nearest delivery location id and the delivery details from
            // orderPickupCartBody. Other fulfillment types use the stored store id.
            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                body.setLocationId(storage.getNearestLocationId());
                body.setDelivery(orderPickupCartBody.getDelivery());
            } else {
                body.setLocationId(storage.getStoreId());
            }

            FreshItems freshItems = new FreshItems();
            freshItems.setAdd(new ArrayList<CartItem>());
            body.setFreshItems(freshItems);
            storage.setUpdateCartRequestBody(body);
        } else {
            body = cartBody;
        }

        new OrderAddItemInteraction(StoreFinderPresenter.this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage,
                null) {

            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

                CartUtils.saveCartResponse(StoreFinderPresenter.accessStorage(StoreFinderPresenter.this), orderFreshCartSummaryResponse);

                // After the cart is saved, the checkout session and local cart counters are reset
                // before updateCartItem repopulates the cart from orderPickupCartBody.
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).clearCartSessionFromCheckout();
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setHasItemInCart(false);
                StoreFinderPresenter.accessStorage(StoreFinderPresenter.this).setCartItemsQuantity(0);
                StoreFinderPresenter.this.updateCartItem(orderPickupCartBody, cartSessionId, nearestLocationResponse, roStore, true, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse platformErrorResponse) {
                // A region mismatch hands off to updateCartForFulfillment with code 32 and leaves
                // the loading indicator showing for that flow.
                if (CartUtils.isRegionMismatch(platformErrorResponse, StoreFinderPresenter.accessStorage(StoreFinderPresenter.this))) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(roStore, cartSessionId, nearestLocationResponse,
                            (Activity) ((ActivityHost) StoreFinderPresenter.hostForCartUpdate(StoreFinderPresenter.this)).getActivity(),
                            StoreFinderPresenter.accessStorage(StoreFinderPresenter.this),
                            StoreFinderPresenter.accessOrderPlatform(StoreFinderPresenter.this),
                            StoreFinderPresenter.accessAzurePlatform(StoreFinderPresenter.this), 32, presenter,
                            ((StoreFinderView) StoreFinderPresenter.viewForCartUpdate(StoreFinderPresenter.this)).getCartUpdateListener()));
                } else {
                    ((StoreFinderView) StoreFinderPresenter.viewForCartLoading(StoreFinderPresenter.this)).hideLoading();

                    // Errors without a message body are silently dropped after loading is hidden
                    // and are not tracked.
                    if (platformErrorResponse == null || TextUtils.isEmpty(platformErrorResponse.messageBody)) {
                        return;
                    }

                    ((StoreFinderView) StoreFinderPresenter.viewForCartError(StoreFinderPresenter.this)).showError(platformErrorResponse.title, platformErrorResponse.messageBody);

                    CartUtils.trackErrorResponse(StoreFinderPresenter.accessAnalyticsManager(StoreFinderPresenter.this), "select location", "location", platformErrorResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {

                ((StoreFinderView) StoreFinderPresenter.viewForCartSessionLoading(StoreFinderPresenter.this)).hideLoading();

                Context context = (Context) ((ActivityHost) StoreFinderPresenter.hostForCartSessionExpiry(StoreFinderPresenter.this)).getActivity();

                ((StoreFinderView) StoreFinderPresenter.viewForCartSessionError(StoreFinderPresenter.this)).showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    public void trackNearbySearch(String locationSearchEvent) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(EventType.EVENT_ACTION)
                .setTrackingLabel(locationSearchEvent)
                .addPageName(locationSearchEvent)
                .addSection("location")
                .setActionCTAPageName("location")
                .setActionCTAName("Nearby"), 1);
    }

    public void trackPickupOptionModal(String storeType, String pickupOptionEvent) {

        // Falls back to an empty guest id when there is no session or profile.
        String guestId = storage.getSession() == null || storage.getSession().getProfile() == null ? "" : storage.getSession().getProfile().guestId;

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(EventType.EVENT_ACTION)
                .setActionCTAName(pickupOptionEvent)
                .setActionCTAPageName("location")
                .addPageName("select location:pickup option modal")
                .addSection("location")
                .setTrackingLabel("pickup option modal")
                .addAdobeEvent(".restaurantSelected"), 1);
        // The same action is sent to three trackers, selected by 1, 4 and 2.
        analyticsManager.track(new AnalyticsDataModelBuilder().addAnalyticsEvent("Order Now"), 4);
        analyticsManager.track(new AnalyticsDataModelBuilder().addAnalyticsCustomAttributesEvent("Order Now", storeType, guestId, null, null, null), 2);
    }

    public void trackOutOfStock(ArrayList<String> gmdBadMenuItems) {
        StringBuilder itemsCommaSeparated = new StringBuilder("");

        if (!gmdBadMenuItems.isEmpty()) {
            for (int i = 0; i < gmdBadMenuItems.size(); i++) {
                // Joins names with "|" and removes the last one, so ["A","B"] becomes "A|B". The
                // empty case sends the event without the warning data points.
                itemsCommaSeparated.append(gmdBadMenuItems.get(i)).append("|");
            }

            itemsCommaSeparated.deleteCharAt(itemsCommaSeparated.length() - 1);

            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("017")
                    .setType(EventType.EVENT_STATE)
                    .setTrackingLabel("out of stock modal")
                    .addPageName("out of stock modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", itemsCommaSeparated.toString())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1), 1);
        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("017")
                    .setType(EventType.EVENT_STATE)
                    .setTrackingLabel("out of stock modal")
                    .addPageName("out of stock modal")
                    .addSection("location")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
        }
    }

    public void trackStoreSearch(String searchText, int storeCount) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("016")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:" + "search results")
                .addPageName("select location:search results")
                .addSection("location")
                .addAdobeEvent(".restaurantSearch")
                .addAnalyticsDataPoint("fwhtrk.storeSearchKeyword", searchText.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.storeSearchNumber", storeCount), 1);
    }

    public void clearCartAndSearch(PurchaseSummary purchaseSummary, NearestLocationResponse nearestLocationResponse) {
        storage.clearCartSession();
        // The cart session is cleared first so the search for the order starts without the old
        // cart; true is passed as given.
        searchStoresForOrder(purchaseSummary, true, nearestLocationResponse);
    }

    public void trackDeliverySelected() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(EventType.EVENT_ACTION)
                .setTrackingLabel("select location")
                .addPageName("select location")
                .setActionCTAPageName("location")
                .addSection("location")
                .setActionCTAName("Delivery"), 1);
    }

    public void resetCartAndLocation() {
        storage.clearCartSession();
        storage.setHasItemInCart(false);
        storage.setCartItemsQuantity(0);

        // Delivery also drops the quote and geocodes the delivery address again. Other fulfillment
        // types just tell the host that the cart was cleared.
        if (getFulfillmentType().equalsIgnoreCase("delivery")) {
            storage.clearQuoteId();
            reverseGeocode(storage.getDeliveryAddress());
        } else {
            getHost().onCartCleared();
        }
    }

    public void navigateToDeliveryAddress() {

        // A saved delivery address takes priority over the current delivery location. If neither
        // exists, nothing is shown, but the page timer still finishes.
        if (getHost().getSavedDeliveryAddress() != null) {
            getView().showSavedDeliveryAddress(getHost().getSavedDeliveryAddress());
        } else if (getHost().getDeliveryLocation() != null) {
            getView().showDeliveryLocation(getHost().getDeliveryLocation(), getHost().getDeliveryLocationName(), getHost().getDeliveryLocationDetails());
        }

        PageLoadTracker.getInstance().finishTimer(ScreenName.DELIVERY_DETAILS);
    }
}
