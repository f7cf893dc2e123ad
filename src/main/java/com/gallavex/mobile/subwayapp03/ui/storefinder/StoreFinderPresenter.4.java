package com.gallavex.mobile.subwayapp03.ui.storefinder;

import app.storelocator.StoreAnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import presenter.BasePresenter;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.FeatureFlags2;
import util.StringUtils;
import callback.Listener;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    public final Storage storage;
    public final Session session;
    public final AnalyticsManager analyticsManager;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public String directDeliveryKey = "has_direct_delivery";

    public boolean deliveryEnabled;

    public String selectedStoreId = null;
    public StoreAnalyticsTracker cartTracker;
    public Listener listener;

    public void trackItemsRemoved(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        List<String> itemTrackingList = new LinkedList<>();
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
            ArrayList<String> optionsNameList = new ArrayList<>();
            ArrayList<String> optionsProteinList = new ArrayList<>();
            ArrayList<String> optionsVegetableList = new ArrayList<>();
            ArrayList<String> optionsSauceList = new ArrayList<>();
            ArrayList<String> optionsSeasoningList = new ArrayList<>();
            ArrayList<String> optionsPastaList = new ArrayList<>();
            ArrayList<String> optionsEggList = new ArrayList<>();
            StringBuilder optionsExtraList = new StringBuilder(), optionsMenuBreadFlavor = new StringBuilder("n/a");
            StringBuilder strComboPr = new StringBuilder(), strCombo = new StringBuilder();
            String cheese = "n/a", bread = "n/a", breadFlavor = "n/a";
            double extraPrice = 0.0, comboPr = 0.0, combo = 0.0;
            double lineItemCost;
            // Each item entry is semicolon-separated: "category;name", quantity, line cost, then
            // the pipe-joined product events and the pipe-joined eVars. Items are later joined
            // with commas, which is why commas inside product and option names are turned into
            // slashes first.
            String pattern = "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|" +
                    "eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|" +
                    "eVar108=%s|eVar48=%s|eVar47=%s";
            String productName = "";
            String productId = "";
            ProductCategoryMapping productCategoryMapping;
            int categoryId = 0;
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productCategoryMapping != null) {
                    categoryId = productCategoryMapping.getCategoryId();
                    productId = productCategoryMapping.getProductId();
                }
            }
            if (cartItem.getProductName() != null) {
                productName = cartItem.getProductName();
            }
            // A comma left in the name would split this item into two entries once the list is
            // comma-joined below.
            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }

            List<String> brTypes = storage.getBuildTypesName();
            // Names containing "Flatizza" keep their wording, while every other name is passed
            // through the breakfast-name cleanup against the build type names.
            if (!productName.contains("Flatizza"))
                productName = CartUtils.removeProductNameWithBreakfast(brTypes, productName);
            Context context = (Activity) getHost().getActivity();
            String categoryName = CartUtils.getCategoryName(storage, categoryId);
            // Only an empty category name falls back to the stored quick add-on name, and only
            // when that name matches the quick add-on category string, ignoring case.
            if (categoryName.isEmpty() && storage.getQuickaddonName() != null &&
                    context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName())) {
                categoryName = getStorage().getQuickaddonName();
            }
            String entryPointString = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                entryPointString = cartItem.getAnalytics().getSourceType();
            }
            int quantity = cartItem.getQuantity();
            List<CartOption> cartOptions = cartItem.getOptions();
            if (!CollectionUtils.isNullOrEmpty(cartOptions)) {
                // Toasted and grilled are plain 0/1 flags, so an item carrying both options is
                // still reported once, as "grilled and toasted".
                int isToasted = 0, isGrilled = 0;
                for (CartOption cartOption : cartOptions) {
                    String optionGroupId = cartOption.getModifierGrpId();
                    String name = cartOption.getOptionName().trim();
                    if (name.contains(",")) {
                        name = name.replace(",", "/").trim();
                    }
                    if (optionGroupId.contentEquals("Protein")) {
                        optionsProteinList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Cheese")) {
                        cheese = name.toLowerCase();
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Vegetable")) {
                        optionsVegetableList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Sauce")) {
                        optionsSauceList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Seasonings")) {
                        optionsSeasoningList.add(name.toLowerCase());
                        optionsNameList.add(name);
                    } else if (optionGroupId.contentEquals("Pasta")) {
                        // Pasta and egg names go in without the trim and comma replacement applied
                        // to the other groups.
                        optionsPastaList.add(cartOption.getOptionName().toLowerCase());
                        optionsNameList.add(cartOption.getOptionName());
                    } else if (optionGroupId.contentEquals("Egg")) {
                        optionsEggList.add(cartOption.getOptionName().toLowerCase());
                        optionsNameList.add(cartOption.getOptionName());
                    } else if (optionGroupId.contentEquals("Extra")) {
                        extraPrice += cartOption.getUnitPrice();
                        optionsExtraList.append("_").append(name);
                    } else if (optionGroupId.contentEquals("Bread")) {
                        optionsMenuBreadFlavor = new StringBuilder(name.toLowerCase());
                        breadFlavor = "regular";
                    } else
                        optionsNameList.add(cartOption.getOptionName());
                    if (isToasted == 0 && cartOption.getOptionName().equalsIgnoreCase("toasted"))
                        isToasted = 1;
                    if (isGrilled == 0 && cartOption.getOptionName().equalsIgnoreCase("grilled"))
                        isGrilled = 1;

                    // Each option is added again in lower case after the group-specific add, so
                    // the name list holds each option twice.
                    optionsNameList.add(cartOption.getOptionName().toLowerCase());
                }
                if (isGrilled != 0 && isToasted != 0) {
                    optionsMenuBreadFlavor.insert(0, "grilled and toasted ");
                    breadFlavor = "grilled and toasted";
                } else if (isToasted != 0) {
                    optionsMenuBreadFlavor.insert(0, "toasted ");
                    breadFlavor = "toasted";
                } else if (isGrilled != 0) {
                    optionsMenuBreadFlavor.insert(0, "grilled ");
                    breadFlavor = "grilled";
                }
            }
            // This reads the product name without a null check, unlike the earlier check on the
            // same value.
            bread = CartUtils.getBreadTypeName(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
            // For sides and drinks, the first option's name is reported instead of the product
            // name.
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                productName = cartItem.getOptions().get(0).getOptionName();
            else if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID))) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }

            OrderFreshCartSummaryResponse.Combo productCombo = cartItem.getCombo();
            // The total upcharge is the sum over all combo items, for example 0.50 + 0.75 = 1.25.
            // When the combo is priced, the bundled price is added to that sum: in PR the result
            // goes to comboPr, elsewhere it overwrites combo. For example, a bundled price of 2.00
            // gives 3.25.
            if (productCombo != null) {
                try {
                    double upCharge = 0.0;
                    for (int i = 0; i < productCombo.getComboItems().size(); i++) {
                        upCharge = upCharge + productCombo.getComboItems().get(i).getUpCharge();
                    }
                    combo = upCharge;
                    for (int i = 0; i < productCombo.getComboItems().size(); i++) {
                        String name = "";
                        if (productCombo.getComboItems().get(i).getCartOptions() != null) {
                            name = productCombo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                        } else name = productCombo.getComboItems().get(i).getProductName();

                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            comboPr = productCombo.getBundledPrice() + upCharge;
                            strComboPr.append("_").append(name);
                        } else {
                            combo = productCombo.getBundledPrice() + upCharge;
                            strCombo.append("_").append(name);
                        }
                    }
                } catch (Exception e) {
                    // incomplete combo data keeps the prices gathered so far
                }
            }
            // A positive line item price wins, so 4.50 with quantity 2 gives 9.00. Otherwise the
            // cost is rebuilt from extras plus combo: with extras 1.00, combo 3.25 and quantity 2
            // the cost is 8.50.
            if (cartItem.getLineItemPrice() > 0.0) {
                lineItemCost = cartItem.getLineItemPrice() * cartItem.getQuantity();
            } else {
                lineItemCost = ((extraPrice + combo) * cartItem.getQuantity());
            }
            Double lineItemCostProduct = lineItemCost;
            String finalEntryPointString = entryPointString;
            String finalProductName = productName;
            String categoryString = CartUtils.resolveCategoryName(cartItem, categoryName.toLowerCase());
            String subCategoryNameString = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryNameString = cartItem.getAnalytics().getSubCategoryName();
            } else {
                subCategoryNameString =  "n/a";
            }
            String comboSourceString = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null) {
                comboSourceString = cartItem.getAnalytics().getComboSource();
            } else {
                comboSourceString =  "n/a";
            }
            // Quick add-on items use a fixed layout: quantity 1, zero prices, and only the entry
            // point and product id filled in. Every other eVar is "n/a".
            if (categoryString.equalsIgnoreCase(((Activity) getHost().getActivity()).getString(R.string.quick_add_on_category_name))) {
                String quickAddon = String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|" +
                                "eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|" +
                                "eVar108=%s|eVar48=%s|eVar47=%s",
                        ((Activity) getHost().getActivity()).getString(R.string.quick_add_on_category_name), finalProductName.toLowerCase(), 1, 0.00, 0.00, 1, 0.00, 0.00, 0.00,
                        "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                        "n/a", "n/a", "n/a", "n/a", finalEntryPointString, "n/a", "n/a", "n/a", "n/a", productId);
                itemTrackingList.add(quickAddon);
            } else {
                // The argument order must match the pattern's placeholders one for one. For
                // event23, quantity 0 is reported as 1.
                itemTrackingList.add(String.format(Locale.US, pattern,
                        categoryString + ";" + finalProductName.toLowerCase(),
                        quantity,
                        lineItemCostProduct,
                        lineItemCostProduct,
                        (quantity != 0) ? quantity : 1,
                        combo,
                        extraPrice,
                        comboPr,
                        optionsProteinList.isEmpty() ? "n/a" : TextUtils.join("_", optionsProteinList),
                        cheese,
                        optionsVegetableList.isEmpty() ? "n/a" : TextUtils.join("_", optionsVegetableList),
                        optionsSauceList.isEmpty() ? "n/a" : TextUtils.join("_", optionsSauceList),
                        optionsSeasoningList.isEmpty() ? "n/a" : TextUtils.join("_", optionsSeasoningList),
                        optionsMenuBreadFlavor,
                        bread.toLowerCase(),
                        breadFlavor.toLowerCase(),
                        optionsEggList.isEmpty() ? "n/a" : TextUtils.join("_", optionsEggList),
                        "n/a",
                        optionsPastaList.isEmpty() ? "n/a" : TextUtils.join("_", optionsPastaList),
                        StringUtils.isNullOrEmpty(strComboPr.toString()) ? "n/a" : strComboPr.substring(1).toLowerCase() + ":" + comboSourceString,
                        finalEntryPointString,
                        StringUtils.isNullOrEmpty(strCombo.toString()) ? "n/a" : strCombo.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(optionsExtraList.toString()) ? "n/a" : optionsExtraList.substring(1).toLowerCase(),
                        "n/a",
                        subCategoryNameString,
                        productId));
            }
        }
        // A trailing comma is added after every entry and the last one is removed further down.
        // With an empty cart item list the product string stays empty.
        StringBuilder productsBuilder = new StringBuilder("");
        for (int i = 0; i < itemTrackingList.size(); i++) {
            productsBuilder.append(itemTrackingList.get(i));
            productsBuilder.append(",");
        }
        AnalyticsDataModelBuilder eventBuilder = new AnalyticsDataModelBuilder();
        eventBuilder.setActionCTAName("out of stock modal - start new order");
        eventBuilder.addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", "1");
        if (productsBuilder.length() > 0) {
            productsBuilder.deleteCharAt(productsBuilder.length() - 1);
        }
        eventBuilder.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("item removed from bag")
                .setActionCTAPageName("location")
                .addPageName("out of stock modal")
                .addProductEvent("scRemove,event22,event23,event177,event178")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.event.itemRemoved", 1)
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addProduct(productsBuilder.toString());

        this.analyticsManager.track(eventBuilder, 1);
    }

    public void trackLocationWarning(String message) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location")
                .addSection("location")
                .addPageName("select location")
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", Integer.valueOf(1))
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", message)
                .addAnalyticsDataPoint("fwhtrk.storeSearchNumber", 0)
                .addAnalyticsDataPoint("fwhtrk.event.restaurantsearch", Integer.valueOf(1)), 1);
    }

    /**
     * The update body is stored before the request is started, so it is already in storage when a
     * callback such as the region-mismatch retry runs.
     */
    public void updateCartItem(FreshOrderPickupCartBody updateCartBody, String orderTotal, NearestLocationResponse nearestLocationResponse, ROStore roStore, boolean goBack, boolean scanAndGo, boolean disableGoBack) {
        CartUtils.storeUpdateCartBody(storage, updateCartBody);
        new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), updateCartBody) {

            @Override
            public void onSessionExpiredError() {
                // When the session expires, the loading state is dismissed and the item-removed
                // flag is cleared before the generic error dialog is shown.
                getView().dismissLoading();
                storage.setItemRemoved(false);
                Context context = (Context) getHost().getActivity();
                getView().showErrorDialog(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartResponse) {
                // The bag fee pickup items are added only when all of these hold: the store has a
                // bag fee, the feature flag is on, a take-away bag fee config exists for the
                // store's country, the returned cart is not empty, and no matching item is found
                // in the stored cart. Otherwise the update is handed straight to
                // onCartItemUpdated.
                if (roStore.locationFeatures.isHasBagFee() && FeatureFlags2.isBagFeeEnabled()
                        && CartUtils.getTakeAwayBagFeeConfig(storage, roStore.getAddress().getCountry()) != null && !cartResponse.getCartItems().isEmpty()
                        && CartUtils.findCartItem(storage.getCartResponse().getCartItems(), storage, null) == null) {
                    addPickupItemsToCart(orderTotal, nearestLocationResponse, roStore, goBack, scanAndGo, disableGoBack, cartResponse);
                } else {
                    StoreFinderPresenter.onCartItemUpdated(StoreFinderPresenter.this, orderTotal, nearestLocationResponse, roStore, goBack, scanAndGo, disableGoBack, cartResponse);
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // A region mismatch is retried through a fulfillment cart update. That path skips
                // the dismiss, the item-removed reset and the error tracking done in the other
                // branch.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(orderTotal, nearestLocationResponse, roStore, goBack, scanAndGo, disableGoBack, orderPlatform, azurePlatform, 15, (Activity) getHost().getActivity(), storage, presenter, getView().getUpdateCartListener()));
                } else {
                    getView().dismissLoading();
                    // error.errorCode is dereferenced without a null check once error itself is
                    // non-null.
                    if (error != null && error.errorCode.equalsIgnoreCase("DORD-3003")) {
                        getView().showUnavailableItemsDialog(roStore, updateCartBody, orderTotal, nearestLocationResponse);
                    } else if (error != null && error.errorCode.equalsIgnoreCase("DORD-3007")) {
                        getView().showErrorMessage(error.title, error.messageBody);
                    } else if (error != null && error.detail != null && (error.detail.getItems() != null || error.detail.getOptions() != null
                            || error.detail.getCombos() != null && !error.detail.getItems().isEmpty()
                            || !error.detail.getOptions().isEmpty() || !error.detail.getCombos().isEmpty())) {
                        checkCartAvailability(error, roStore, updateCartBody, orderTotal, nearestLocationResponse);
                    }
                    // This runs for every non-mismatch error, including ones that match none of
                    // the branches above and show no message.
                    storage.setItemRemoved(false);
                    CartUtils.trackErrorResponse(analyticsManager, "select location", "location", error);
                }
            }
        }.start();
    }

    /**
     * This is the callback contract for store list loading: start, result, hiding the loading
     * state, and a failure message.
     */
    public interface StoreListCallback {
        void onLoadingStarted();

        void onStoresLoaded(List<ROStore> roStoreList);

        void hideLoading();

        void onError(String message);
    }
}
