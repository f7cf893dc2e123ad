package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationServicesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.Detail;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.Listener;
import mvp.BasePresenter;
import app.util.CartUtils;
import util.StringUtils;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;
    public final LocationPlatform locationPlatform;
    public GetLocationServicesInteraction locationServicesInteraction;
    public final AnalyticsManager analyticsManager;
    public boolean deliveryEnabled;
    public LatLng latLng;
    public String deliveryPartnerName;
    public final DarPlatform darPlatform;
    public Listener listener;
    public boolean hasPendingSearch = false;
    public String directDeliveryKey = "has_direct_delivery";
    public String selectedStoreId = null;

    public String getLocationLabel() {
        // While a search is pending the label is blank so a stale search text is not used.
        return hasPendingSearch ? "" : getHost().getSearchText();
    }

    public void trackOpenDeliveryApp(String deliveryPartner) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("open app")
                .setActionCTAPageName("location")
                .addPageName("select location")
                .addSection("location")
                .setTrackingLabel("open delivery app")
                .addAnalyticsDataPoint("fwhtrk.deliveryPartner",
                        !StringUtils.isNullOrEmpty(deliveryPartner) ? deliveryPartner.toLowerCase() : "wolt"), 1);
    }

    public void syncSelectedLocation() {
        // The message dialog is shown only together with a restored selection.
        if (getHost().getSelectedLocation() != null) {
            getView().showSelectedLocation(getHost().getSelectedLocation(), getHost().getSelectedLocationName(), getHost().getSelectedLocationAddress());
            getView().showMessageDialog(getHost().getMessageTitle(), getHost().getMessageBody());
        }
    }

    public void checkCartAvailability(final BasicResponse basicResponse, final ROStore store,
                                      final FreshOrderPickupCartBody cartBody, final String locationLabel,
                                      final NearestLocationResponse nearestLocation) {

        // No cart session means no cart to check; the method returns without showing loading or
        // calling back.
        if (storage.getCartSession() != null) {
            getView().showLoading();
            new OrderCartSummaryDetailsInteraction(this,
                    orderPlatform,
                    azurePlatform,
                    storage.getCartSession(), storage, storage.getFulfillmentType()) {

                @Override
                public void onPlatformError(BasicResponse response) {
                    // A region mismatch is handed to the cart update helper instead of being
                    // shown; loading stays visible and that helper owns the rest of the flow.
                    if (CartUtils.isRegionMismatch(response, StoreFinderPresenter.this.storage)) {
                        UpdateCartData updateCartData = new UpdateCartData(basicResponse, store, cartBody, locationLabel, nearestLocation,
                                (Activity) StoreFinderPresenter.this.getHost().getActivity(),
                                StoreFinderPresenter.this.storage,
                                StoreFinderPresenter.this.orderPlatform,
                                StoreFinderPresenter.this.azurePlatform,
                                75,
                                presenter,
                                StoreFinderPresenter.this.getView().getViewActivity());
                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        StoreFinderPresenter.this.getView().hideLoading();
                        // Null is guarded before errorCode is read; a null errorCode on a non-null
                        // response would still throw here.
                        if (response != null && response.errorCode.equalsIgnoreCase("DORD-9999") ||
                                response != null && response.errorCode.equalsIgnoreCase("DORD-3003")) {
                            StoreFinderPresenter.this.getView().hideLoading();
                            // DORD-3003 is reported as a store ordering error, DORD-9999 as a cart
                            // ordering error; both skip the generic error dialog.
                            if (response.errorCode.equalsIgnoreCase("DORD-3003")) {
                                StoreFinderPresenter.this.getView().onStoreOrderError(store, cartBody, locationLabel, nearestLocation);
                            } else {
                                StoreFinderPresenter.this.getView().onCartOrderError(store, cartBody, locationLabel, nearestLocation);
                            }
                        } else {
                            StoreFinderPresenter.this.getView().hideLoading();
                            if (response != null) {
                                StoreFinderPresenter.this.getView().showError(response.title, response.messageBody);
                            }
                        }
                        // Tracked for every non-mismatch error, including a null response, after
                        // the view has been updated.
                        CartUtils.trackErrorResponse(StoreFinderPresenter.this.analyticsManager, "select location", "location", response);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    StoreFinderPresenter.this.getView().hideLoading();
                    Context context = (Context) StoreFinderPresenter.this.getHost().getActivity();
                    StoreFinderPresenter.this.getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                    // The fresh cart summary is saved before any availability check, so storage
                    // reflects the server cart even when nothing is shown.
                    CartUtils.saveCartResponse(StoreFinderPresenter.this.storage, orderFreshCartSummaryResponse);
                    StoreFinderPresenter.this.getView().hideLoading();
                    // Without store availability detail there is nothing to compare, so the
                    // summary is only saved.
                    if (basicResponse != null && basicResponse.detail != null) {
                        final ArrayList<String> trackingList = new ArrayList<>();
                        boolean isProductUnavailable = false;
                        ArrayList<OrderFreshCartSummaryResponse.CartItem> noAvailableItems = new ArrayList<>();
                        ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems = new ArrayList<>();
                        List<String> productIds = new ArrayList<>();
                        List<String> availableOptionIds = basicResponse.detail.getItems();
                        List<String> optionIds = basicResponse.detail.getOptions();
                        List<Detail.Combo> comboDetail = basicResponse.detail.getCombos();
                        List<OrderFreshCartSummaryResponse.CartItem> items = orderFreshCartSummaryResponse.getCartItems();

                        // Nothing is checked, and no availability result is shown, when the store
                        // reported no unavailable products, options or combos together; the view
                        // only hides loading in that case.
                        if (!(availableOptionIds.isEmpty() && optionIds.isEmpty() && comboDetail.isEmpty())) {
                            for (int i = 0; i < items.size(); i++) {
                                OrderFreshCartSummaryResponse.CartItem cartItem = items.get(i);

                                // The detail "items" list holds product ids: a cart item whose
                                // product appears there is flagged unavailable as a whole and
                                // skips the option and combo checks.
                                if (availableOptionIds.contains(cartItem.getProductId())) {
                                    cartItem.setShowAsUnavailable(true);

                                    // Always true right after the setter, so a whole-product match
                                    // is added to both lists.
                                    if (cartItem.isShowAsUnavailable()) {
                                        unavailableItems.add(cartItem);
                                    }

                                    noAvailableItems.add(cartItem);

                                    trackingList.add(((Context) StoreFinderPresenter.this.getHost().getActivity()).getString(R.string.product_carousel_product_unavailable_analytics));
                                } else {
                                    ArrayList<String> missingIngredients = new ArrayList<>();
                                    ArrayList<String> comboMissingItems = new ArrayList<>();
                                    ArrayList<String> missingIds = new ArrayList<>();
                                    // Repeats the outer emptiness test, so inside this loop it
                                    // always holds.
                                    if (!(optionIds.isEmpty() && availableOptionIds.isEmpty() && comboDetail.isEmpty())) {
                                        List<CartOption> cartoptions = cartItem.getOptions();
                                        if (cartoptions != null && !cartoptions.isEmpty()) {
                                            for (CartOption cartOption : cartoptions) {
                                                if (optionIds.contains(cartOption.getOptionId())) {
                                                    missingIngredients.add(cartOption.getOptionName());
                                                    missingIds.add(cartOption.getOptionId());
                                                }
                                            }
                                        }

                                        if (cartItem.getCombo() != null && cartItem.getCombo().getComboItems() != null && !cartItem.getCombo().getComboItems().isEmpty()) {
                                            for (OrderFreshCartSummaryResponse.ComboItem comboItem : cartItem.getCombo().getComboItems()) {

                                                // A combo item counts as missing if its product is
                                                // unavailable or it appears in the first combo
                                                // detail's invalid choices; only index 0 of the
                                                // combo details is consulted.
                                                if (availableOptionIds.contains(comboItem.getProductId()) ||
                                                        !comboDetail.isEmpty() && comboDetail.get(0) != null && !comboDetail.get(0).getInvalidChoices().isEmpty() && comboDetail.get(0).getInvalidChoices().contains(comboItem.getProductId())) {

                                                    if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty() && comboItem.getCartOptions().get(0) != null) {
                                                        // The first cart option's name is preferred as the
                                                        // display label; an empty name is kept as an empty
                                                        // entry instead of falling back to the product name.
                                                        comboMissingItems.add(!comboItem.getCartOptions().get(0).getOptionName().isEmpty() ? comboItem.getCartOptions().get(0).getOptionName() : "");
                                                    } else {
                                                        comboMissingItems.add(comboItem.getProductName());
                                                    }
                                                    // Combo problems set the shared isProductUnavailable
                                                    // flag for the whole cart, not just this item.
                                                    cartItem.setComboUnavailable(true);
                                                    isProductUnavailable = true;
                                                }
                                                if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                                    for (CartOption cartOption : comboItem.getCartOptions()) {
                                                        if (optionIds.contains(cartOption.getOptionId())) {
                                                            comboMissingItems.add(cartOption.getOptionName());
                                                            cartItem.setComboUnavailable(true);
                                                            isProductUnavailable = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (!missingIngredients.isEmpty() || !comboMissingItems.isEmpty()) {

                                            if (!missingIngredients.isEmpty()) {
                                                trackingList.add(((Context) StoreFinderPresenter.this.getHost().getActivity()).getString(R.string.unavailable_ingredients_analytics, TextUtils.join(", ", missingIngredients)));
                                                cartItem.setMissingIngredients(TextUtils.join(", ", missingIngredients));
                                            }
                                            if (!comboMissingItems.isEmpty()) {
                                                trackingList.add(((Context) StoreFinderPresenter.this.getHost().getActivity()).getString(R.string.meal_items_unavailable_message));
                                            }

                                            // Stores only the ids of the item's own missing
                                            // options; combo option ids are not recorded, so a
                                            // combo-only item reaches the product check with an
                                            // empty list and is skipped there.
                                            cartItem.setUnavailableOptions(missingIds);

                                            // Only items already flagged for the whole product
                                            // land in unavailableItems; option-only items are
                                            // flagged later, if at all, during the product details
                                            // check.
                                            if (cartItem.isShowAsUnavailable()) {
                                                unavailableItems.add(cartItem);
                                            }

                                            noAvailableItems.add(cartItem);
                                            // Only items with missing options or combo parts are
                                            // sent to the product details lookup, joined by
                                            // commas.
                                            productIds.add(cartItem.getProductId());
                                        }
                                    }
                                }
                            }

                            StoreFinderPresenter.this.checkProductAvailability(noAvailableItems, items, store, isProductUnavailable, cartBody, locationLabel, nearestLocation, trackingList, productIds, unavailableItems);
                        }
                    }
                }
            }.start();
        }
    }

    public void checkProductAvailability(ArrayList<OrderFreshCartSummaryResponse.CartItem> noAvailableItems, List<OrderFreshCartSummaryResponse.CartItem> items,
                                         ROStore store, boolean isProductUnavailable, FreshOrderPickupCartBody
                                                 cartBody, String locationLabel,
                                         NearestLocationResponse nearestLocation, ArrayList<String> trackingList,
                                         List<String> productIds, ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems) {

        final String commaSeparatedProductIds = TextUtils.join(",", productIds);
        // Both language ids are requested in one call, joined by a comma as the interaction
        // expects.
        final String languageId = "1,2";
        // Single-element array so the anonymous callback can clear the flag while the variable
        // stays effectively final; it starts true and only an option matching none of the known
        // categories sets it false.
        final boolean[] isIngredientAvailable = new boolean[1];
        isIngredientAvailable[0] = true;

        GetFreshProductDetailsInteraction freshProductDetailsInteraction = new GetFreshProductDetailsInteraction(this,
                orderPlatform,
                azurePlatform,
                store.getLocationId(),
                commaSeparatedProductIds,
                locationLabel, languageId) {

            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                if (freshProductDetailsResponse != null) {
                    // Only items that are not yet flagged but carry unavailable option ids are
                    // re-checked here; items flagged earlier as whole unavailable products keep
                    // their flag.
                    for (OrderFreshCartSummaryResponse.CartItem item : noAvailableItems) {
                        if (!item.isShowAsUnavailable() && item.getUnavailableOptions() != null && !item.getUnavailableOptions().isEmpty()) {
                            if (freshProductDetailsResponse.masterProducts != null && freshProductDetailsResponse.masterProducts.size() > 0) {
                                // Products from every master product group are flattened into one
                                // map keyed by product id; a later group overwrites an earlier
                                // entry with the same id. The map is rebuilt for each item that is
                                // re-checked.
                                HashMap<String, MasterProductGroupItem> masterProductItems = new HashMap<>();
                                for (MasterProductDetailsResponse masterProductDetailsResponse : freshProductDetailsResponse.masterProducts.values()) {
                                    if (masterProductDetailsResponse != null) {
                                        for (Map.Entry<String, MasterProductGroupItem> masterProductGroupItemMap : masterProductDetailsResponse.products.entrySet()) {
                                            masterProductItems.put(masterProductGroupItemMap.getKey(), masterProductGroupItemMap.getValue());
                                        }
                                    }
                                }

                                MasterProductGroupItem masterProductGroupItem = masterProductItems.get(item.getProductId());
                                if (masterProductGroupItem != null && !masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {
                                    for (String ingredientId : item.getUnavailableOptions()) {
                                        // Bread, egg or protein options, and any id in the stored
                                        // bread or pasta id lists, mark the whole item unavailable
                                        // rather than just removing an ingredient.
                                        if (masterProductGroupItem.isBreadEggOrProteinOption(ingredientId)) {
                                            item.setShowAsUnavailable(true);
                                        } else if (CartUtils.getBreadIds(StoreFinderPresenter.this.storage).contains(ingredientId)
                                                || CartUtils.getPastaIds(StoreFinderPresenter.this.storage).contains(ingredientId)) {
                                            item.setShowAsUnavailable(true);
                                        } else if (CartUtils.isMeltBuildInUs(StoreFinderPresenter.this.storage, masterProductGroupItem.getBuild().getId()) && masterProductGroupItem.isCheeseOption(ingredientId)) {
                                            List<CartOption> options = item.getOptions();
                                            int optionsSize = options.size();
                                            for (int i = 0; i < optionsSize; i++) {
                                                if (masterProductGroupItem.isCheeseInStockOption(options.get(i).getOptionId())) {
                                                    item.setShowAsUnavailable(true);
                                                }
                                            }
                                        } else {
                                            // Any other missing option is treated as removable, so
                                            // the item stays orderable but the
                                            // ingredient-available flag passed to the view turns
                                            // false.
                                            isIngredientAvailable[0] = false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    int availabilityValue = 0;
                    // Counts items flagged unavailable after the product details check.
                    if (!noAvailableItems.isEmpty()) {
                        for (OrderFreshCartSummaryResponse.CartItem item : noAvailableItems) {
                            if (item.isShowAsUnavailable()) {
                                availabilityValue += 1;
                            }
                        }
                    }

                    StoreFinderPresenter.this.getView().hideLoading();
                    // Zero items flagged unavailable means the cart can move as-is, so the "some
                    // items available" argument is forced true; otherwise it is true only when at
                    // least one cart item was not flagged.
                    if (availabilityValue == 0) {
                        StoreFinderPresenter.this.getView().showCartAvailability(noAvailableItems, store, true, isIngredientAvailable[0], isProductUnavailable, true, cartBody, locationLabel, nearestLocation, trackingList, unavailableItems);
                    } else {
                        // Compares against the full cart size, not the flagged list, so a cart
                        // where every item is flagged reports that nothing remains. Example: 3
                        // items with 3 flagged gives false, with 2 flagged gives true.
                        StoreFinderPresenter.this.getView().showCartAvailability(noAvailableItems, store, false, isIngredientAvailable[0], isProductUnavailable, items.size() != availabilityValue, cartBody, locationLabel, nearestLocation, trackingList, unavailableItems);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                StoreFinderPresenter.this.getView().hideLoading();
                // basicResponse is dereferenced without a null check, unlike the cart summary
                // error path.
                StoreFinderPresenter.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(StoreFinderPresenter.this.analyticsManager, "select location", "location", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) StoreFinderPresenter.this.getHost().getActivity();
                StoreFinderPresenter.this.getView().showMessageDialog(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        };
        freshProductDetailsInteraction.start();
    }

}
