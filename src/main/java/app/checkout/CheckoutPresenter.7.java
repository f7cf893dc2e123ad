package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.cart.CartContract;
import app.logging.Logger2;
import app.presenter.BasePresenter;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for the basket view(s), including the business logic for performing operations on
 * the basket.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    public List<Offer> offers;
    public boolean isRefreshing, isProcessing;
    /**
     * -1 means no sequential update is in progress. Otherwise it holds the index in cartItems of
     * the item last sent.
     */
    public int selectedIndex = -1;
    public String currentCode;
    public int cartItemCount = 0;
    public Offer appliedOffer = null;

    /**
     * Sends the next cart item, with its combo cleared, as a cart update, or the given body as it
     * is; each successful update moves on to the following item.
     */
    public void updateCartItems(List<OrderFreshCartSummaryResponse.CartItem> cartItems, CartRequestTag tag, FreshOrderPickupCartBody updateBody) {
        // Submission is re-enabled at the start of every update. An error callback turns it off
        // again.
        getView().setAllowSubmit(true);
        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();

        if (updateBody == null) {
            // The end check uses the parameter's size while the item comes from this.cartItems.
            // When selectedIndex reaches the last index, the sequence is done, so the index resets
            // to -1 and the pending list is emptied.
            if (selectedIndex == cartItems.size() - 1) {
                selectedIndex = -1;
                getView().setItemsVisible(false);
                this.cartItems.clear();
                return;
            }

            // Pre-increment picks the next pending item, so selectedIndex always names the item
            // whose update is in flight. Its combo is cleared before the item is sent. Indexing
            // goes through the field list, not the parameter, and the two are the same list only
            // on recursive calls.
            this.cartItems.get(++selectedIndex).setCombo(null);
            FreshItems freshItem = new FreshItems();
            List<OrderFreshCartSummaryResponse.CartItem> updateItems = new ArrayList<>();
            updateItems.add(this.cartItems.get(selectedIndex));
            freshItem.setUpdateItems(updateItems);
            cartBody.setFreshItems(freshItem);
            // The body is stored before the request is sent, so the stored copy always reflects
            // the last update attempted.
            CartUtils.storeUpdateCartBody(storage, cartBody);
        } else {
            cartBody = updateBody;
        }

        UpdateCartItemInteraction updateCartItemInteraction = new UpdateCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), cartBody) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // On a region mismatch, the cart is rebuilt for the current fulfillment type with
                // the pending items rather than reporting an error. Submission stays allowed in
                // that case.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(null,
                            cartItems,
                            1,
                            (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform,
                            presenter, getView().getPaymentConfig()));
                } else {
                    getView().setAllowSubmit(false);
                    Logger2.error("Error %s", basicResponse.messageBody);
                    getView().showCartResult(basicResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().setAllowSubmit(false);
                getView().showCartResult(null);
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse updateResponse) {
                // This check reads the field list, because the anonymous class resolves cartItems
                // to the outer field. Once the last item's update succeeds, the index resets, the
                // list clears and the final response refreshes the summary; any other response
                // only triggers the next item.
                if (selectedIndex == cartItems.size() - 1) {
                    CartUtils.saveCartResponse(storage, updateResponse);
                    selectedIndex = -1;
                    CheckoutPresenter.this.cartItems.clear();
                    getView().setItemsVisible(false);
                    onCartSummaryResponse(updateResponse, false, false, false);
                } else {
                    CartUtils.saveCartResponse(storage, updateResponse);
                    // Passing a null body makes the next call build the body from the following
                    // item. This chains the updates one at a time, and any error stops the chain
                    // where it is.
                    updateCartItems(CheckoutPresenter.this.cartItems, null, null);
                }
            }

        };

        updateCartItemInteraction.start();
    }

    /**
     * Tracks the removal of an item from the cart.
     */
    public void trackRemovedItem(Double cartItemPrice,
                                 int quantity,
                                 OrderFreshCartSummaryResponse.CartItem cartItem,
                                 boolean showCartRemovedMessage,
                                 boolean fromOutOfStockModal, boolean removeOutOfStockItems, Offer offer) {
        List<String> productStringsList = new LinkedList<>();

        String categoryName = "";
        int categoryID = 0;
        String productID = "";
        if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {

            ProductCategoryMapping mapping = (ProductCategoryMapping) storage.getProductCategoryMapping().get(cartItem.getProductId());
            if (mapping != null) {
                categoryID = mapping.getCategoryId();
                productID = mapping.getProductId();
            }
        }

        Context context = (Context) getNavigator().getActivity();
        String productNameBasic = cartItem.getProductName();

        if (productNameBasic.contains(",")) {
            productNameBasic = productNameBasic.replace(",", "/");
        }

        List<String> buildtypes = storage.getBuildTypesName();
        productNameBasic = CartUtils.removeProductNameWithBreakfast(buildtypes, productNameBasic);
        // The breakfast-name stripping runs a second time for every product whose name does not
        // contain "Flatizza".
        if (!productNameBasic.contains("Flatizza")) {
            productNameBasic = CartUtils.removeProductNameWithBreakfast(buildtypes, productNameBasic);
        }

        categoryName = CartUtils.getCategoryName(storage, categoryID);
        if (!StringUtils.isNullOrEmpty(categoryName)
                && categoryName.contains(",")) {
            categoryName = categoryName.replace(",", "/");
        }

        // An empty category, or the generic "quick add on" category when the stored quick add-on
        // name matches the localized label, is replaced by the stored quick add-on name.
        if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && ((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
            categoryName = getStorage().getQuickaddonName();
        }
        String sourceType = "";

        if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null)
            sourceType = cartItem.getAnalytics().getSourceType();


        // The first option's name replaces the product name only for items whose source type is
        // "rewards" and that have at least one option.
        if (!(sourceType.isEmpty()
                || cartItem.getOptions() == null
                || cartItem.getOptions().isEmpty()
                || !sourceType.equalsIgnoreCase("rewards"))) {
            productNameBasic = cartItem.getOptions().get(0).getOptionName();
        }

        double bundlePriceDefault = 0;
        double bundlePricePr = 0;

        StringBuilder bundleNameDefault = new StringBuilder();
        StringBuilder bundleNamePr = new StringBuilder();

        String cheeseType;

        ArrayList<String> allproductStringsList = new ArrayList<>();
        ArrayList<String> proteinType = new ArrayList<>();
        ArrayList<String> vegetables = new ArrayList<>();
        ArrayList<String> sauce = new ArrayList<>();
        ArrayList<String> seasoning = new ArrayList<>();
        ArrayList<String> pasta = new ArrayList<>();
        ArrayList<String> egg = new ArrayList<>();

        cheeseType = "n/a";
        String breadName = "n/a";
        String varietyType = "n/a";

        boolean toasted = false, grilled = false;


        double oprionsPrice = 0;
        StringBuilder addOns = new StringBuilder();

        if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
            for (CartOption option : cartItem.getOptions()) {
                String optionGroup = option.getModifierGrpId();
                if (!StringUtils.isNullOrEmpty(optionGroup)) {
                    if (optionGroup.contentEquals("Protein")) {
                        proteinType.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Cheese")) {
                        cheeseType = option.getOptionName().toLowerCase();
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Vegetable")) {
                        vegetables.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Sauce")) {
                        sauce.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Seasonings")) {
                        seasoning.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Pasta")) {
                        pasta.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Egg")) {
                        egg.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Extra")) {
                        String optionS = option.getOptionName();
                        if (optionS.contains(",")) {
                            optionS = optionS.replace(",", "/");
                        }

                        oprionsPrice += option.getUnitPrice();
                        addOns.append("_").append(optionS);
                    } else if (optionGroup.contentEquals("Bread")) {
                        breadName = option.getOptionName().toLowerCase();
                        // Extra and Bread options are left out of the per-group product list.
                        // Extras add to the add-on price and name instead.
                        varietyType = "Regular";
                    } else {
                        allproductStringsList.add(option.getOptionName());
                    }
                }
                // Toasted and grilled are detected from option names in any modifier group, so an
                // option can set these flags and still be recorded in its own group list.
                if (!toasted)
                    if (option.getOptionName().equalsIgnoreCase("Toasted"))
                        toasted = true;
                if (!grilled)
                    if (option.getOptionName().equalsIgnoreCase("Grilled"))
                        grilled = true;

                // Every option name is added again in lower case, so options in the named groups
                // appear twice in this list, once as given and once lowered.
                allproductStringsList.add(option.getOptionName().toLowerCase());
            }

            // Example: with both flags set and bread "italian", the bread name becomes "grilled
            // and toasted italian".
            if (grilled && toasted) {
                breadName = "grilled and toasted " + breadName;
                varietyType = "grilled and toasted";
            } else if (toasted) {
                breadName = "Toasted " + breadName;
                varietyType = "Toasted";
            } else if (grilled) {
                breadName = "Grilled " + breadName;
                varietyType = "Grilled";
            }
        }

        String breathTypeFromResponse = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

        if (cartItem.getOptions() != null
                && !cartItem.getOptions().isEmpty()) {
            if (!StringUtils.isNullOrEmpty(cartItem.productClassGroupID)) {
                // Sides, drinks, desserts and cookies take their first option's name as the
                // product name. Integer.parseInt throws if productClassGroupID is not numeric.
                if (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))) {
                    productNameBasic = cartItem.getOptions().get(0).getOptionName();
                }
            }
        }

        if (breadName != null && breadName.contains(",")) {
            breadName = breadName.replace(",", "/");
        }

        OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();

        double upCharge = 0d;
        // Combo entries without options, or with an empty option list, can throw inside the loop.
        // The catch keeps whatever was gathered up to that point.
        try {
            if (combo != null) {
                // The upcharge from all combo items is summed first, so every bundle price below
                // already includes the full upcharge. Example: bundled price 3.00 with upcharges
                // 0.50 and 0.25 gives 3.75.
                for (int j = 0; j < combo.getComboItems().size(); j++) {
                    upCharge = upCharge + combo.getComboItems().get(j).getUpCharge();
                }
                for (int i = 0; i < combo.getComboItems().size(); i++) {
                    String comboName = "";

                    if (combo.getComboItems().get(i).getCartOptions() != null)
                        comboName = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                    else
                        comboName = combo.getComboItems().get(i).getProductName();

                    // Puerto Rico stores fill the PR bundle fields and all other stores fill the
                    // default ones, so only one set is ever non-zero.
                    if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        bundlePricePr = combo.getBundledPrice() + upCharge;
                        bundleNamePr.append("_").append(comboName);
                    } else {
                        bundlePriceDefault = combo.getBundledPrice() + upCharge;
                        bundleNameDefault.append("_").append(comboName);
                    }
                }
            }
        } catch (Exception e) {
            // the bundle prices and names gathered before the failure are kept
        }


        // Commas are replaced here with periods, not slashes, unlike the other names.
        if (bundleNameDefault.toString().contains(",")) {
            bundleNameDefault = new StringBuilder(bundleNameDefault.toString().replace(",", "."));
        }

        Double totalProductPrice;

        // A positive line item price wins over the summed parts. Example: line price 6.50 with
        // quantity 2 gives 13.00. Otherwise the total is (item price + extras + default bundle)
        // times quantity, and the PR bundle price is not included.
        if (cartItem.getLineItemPrice() > 0) {
            totalProductPrice = cartItem.getLineItemPrice() * cartItem.getQuantity();
        } else {
            totalProductPrice = (cartItemPrice + oprionsPrice + bundlePriceDefault) * cartItem.getQuantity();
        }


        String source = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());

        String variantMaterial = "n/a";

        String subCategory = "n/a";
        if (cartItem.getAnalytics() != null &&
                cartItem.getAnalytics().getSubCategoryName() != null) {
            subCategory = cartItem.getAnalytics().getSubCategoryName();
        }

        String comboSource = "n/a";
        if (cartItem.getAnalytics() != null &&
                cartItem.getAnalytics().getComboSource() != null) {
            comboSource = cartItem.getAnalytics().getComboSource();
        }
        // Quick add-on and upsell items both use the reduced record with the quick add-on label
        // and "n/a" attributes. Everything else uses the full record.
        if (!(source.equalsIgnoreCase(((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)))) {
            if (!source.equalsIgnoreCase("upsell")) {
                productStringsList.add(String.format(Locale.US,
                        "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        source + ";" + productNameBasic.toLowerCase(), quantity,
                        totalProductPrice,
                        totalProductPrice,
                        quantity == 0 ? 1 : quantity,
                        bundlePriceDefault,
                        oprionsPrice,
                        bundlePricePr,
                        proteinType.isEmpty() ? "n/a" : TextUtils.join("_", proteinType),
                        cheeseType,
                        vegetables.isEmpty() ? "n/a" : TextUtils.join("_", vegetables),
                        sauce.isEmpty() ? "n/a" : TextUtils.join("_", sauce),
                        seasoning.isEmpty() ? "n/a" : TextUtils.join("_", seasoning),
                        breadName.toLowerCase(),
                        breathTypeFromResponse.toLowerCase(),
                        varietyType.toLowerCase(),
                        egg.isEmpty() ? "n/a" : TextUtils.join("_", egg),
                        variantMaterial,
                        pasta.isEmpty() ? "n/a" : TextUtils.join("_", pasta),
                        StringUtils.isNullOrEmpty(bundleNamePr.toString()) ? "n/a" : bundleNamePr.substring(1).toLowerCase() + ":" + comboSource,
                        sourceType,
                        StringUtils.isNullOrEmpty(bundleNameDefault.toString()) ? "n/a" : bundleNameDefault.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(addOns.toString()) ? "n/a" : addOns.substring(1).toLowerCase(),
                        "n/a", subCategory.toLowerCase(), productID));
            } else {
                productStringsList.add(String.format(Locale.US,
                        "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        ((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name),
                        productNameBasic.toLowerCase(),
                        quantity == 0 ? 1 : quantity,
                        cartItemPrice * quantity,
                        cartItemPrice * quantity,
                        quantity == 0 ? 1 : quantity,
                        0.0,
                        0.0,
                        0.0,
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        sourceType,
                        "n/a",
                        "n/a",
                        "n/a", "n/a", productID
                ));
            }
        } else {
            productStringsList.add(String.format(Locale.US,
                    "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                    ((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name),
                    productNameBasic.toLowerCase(),
                    quantity == 0 ? 1 : quantity,
                    cartItemPrice * quantity,
                    cartItemPrice * quantity,
                    quantity == 0 ? 1 : quantity,
                    0.0,
                    0.0,
                    0.0,
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    sourceType,
                    "n/a",
                    "n/a",
                    "n/a", "n/a", productID
            ));
        }

        // Each record is followed by a comma. Both tracking branches delete the final character to
        // strip the trailing comma, which assumes at least one record, and the code above always
        // adds one.
        StringBuilder listOfProductsStringBuilder = new StringBuilder("");
        for (int i = 0; i < productStringsList.size(); i++) {
            listOfProductsStringBuilder.append(productStringsList.get(i));
            listOfProductsStringBuilder.append(",");
        }

        AnalyticsDataModelBuilder modelBuilder = new AnalyticsDataModelBuilder();

        if (showCartRemovedMessage) {
            modelBuilder.addAnalyticsDataPoint("fwhtrk.bannerMessage",
                    context.getResources().getString(R.string.cart_item_removed).toLowerCase());
        }

        String removedpageType;
        String removedPageName;
        String removedSection;
        String removedSubSection;

        if (fromOutOfStockModal) {
            removedPageName = "out of stock modal";
            removedSection = "order checkout";
            removedSubSection = "order checkout";
            // The page type depends only on removeOutOfStockItems. The modal flag changes just the
            // page name and the section values.
            removedpageType = removeOutOfStockItems ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
        } else {
            removedPageName = "bag";
            removedpageType = removeOutOfStockItems ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
            removedSection = "bag";
            removedSubSection = "bag";
        }

        // A removed reward item adds the reward flag, name, description and id. The description is
        // lower-cased, so a null description would fail here.
        if (offer != null) {
            String offerTitle = offer.description;
            String offerId = offer.offerId;

            listOfProductsStringBuilder.deleteCharAt(listOfProductsStringBuilder.length() - 1);
            modelBuilder.setExcelId("065")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName(removedPageName)
                    .setActionCTAName(removedpageType)
                    .setActionCTAPageName(removedSubSection)
                    .addSection(removedSection)
                    .setTrackingLabel("item removed from bag")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAdobeEvent(".itemRemoved")
                    .addAnalyticsDataPoint("fwhtrk.event.rewardItemRemoved", 1)
                    .addAnalyticsDataPoint("fwhtrk.rewardName", offerTitle.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.offerdesc", offerTitle.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.offerID", offerId)
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addProduct(listOfProductsStringBuilder.toString())
                    .addProductEvent("scRemove,event22,event23,event177,event178,event179");

            analyticsManager.track(modelBuilder, 1);
            getView().setRefreshing(false);
        } else {
            listOfProductsStringBuilder.deleteCharAt(listOfProductsStringBuilder.length() - 1);
            modelBuilder.setExcelId("065")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName(removedPageName)
                    .setActionCTAName(removedpageType)
                    .setActionCTAPageName(removedSubSection)
                    .addSection(removedSection)
                    .setTrackingLabel("item removed from bag")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addAdobeEvent(".itemRemoved")
                    .addProduct(listOfProductsStringBuilder.toString())
                    .addProductEvent("scRemove,event22,event23,event177,event178,event179");

            analyticsManager.track(modelBuilder, 1);
            getView().setRefreshing(false);
        }
    }

    /**
     * Track the selection of a vehicle that customer will be using for Curbside order fulfillment.
     */
    public void trackCurbsideVehicleSelection() {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setActionCTAName("curbside vehicle selection")
                .addSection("bag")
                .setTrackingLabel("curbside vehicle selection")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("curbside vehicle selection");
        analyticsManager.track(builder, 1);
    }


    public interface CartRequestTag {

    }
}
