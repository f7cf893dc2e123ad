package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import cart.CartContract;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import logging.Logger2;
import presenter.BasePresenter;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import util.StringUtils;

// One section of the checkout presenter; the rest of the class is in other files.
// It removes cart items, sends their analytics and updates the bag views.
public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator>
        implements CartContract, OrderFlowPresenter.CartCallbacks {

    public boolean isAddingItem = false;

    public int cartItemCount;
    public boolean isRefreshing;
    public boolean isProcessing;
    public int selectedIndex2 = -1;

    public Map<String, ComboResponse> comboResponses = new HashMap<>();
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();

    public int cartItemCount3 = 0;
    public Offer selectedOffer = null;
    public List<Offer> offers;
    public Offer appliedOffer = null;
    public BankCardAddBody bankCardAddBody;
    public boolean isCheckoutPending = false;
    public String pendingOrderId = "";

    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    public final Storage storage;

    /**
     * Resets the stored cart session, the has-items flag and the item count together, so nothing
     * later reads a count for a session that is gone.
     */
    public void clearCart2() {
        storage.clearCartSession();
        storage.setHasItemInCart(false);
        storage.setCartItemsQuantity(0);
        getNavigator().hideKeyboard();
    }

    /**
     * Removes the given items from the server cart, then updates the stored count, sends removal
     * analytics and refreshes or closes the bag view, depending on the flags.
     */
    public void removeCartItems(final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, final boolean isFinalRemoval, final boolean isBannerShown,
                                final boolean isCheckoutFlow, final OrderFreshCartSummaryResponse cartSummary, final boolean outOfStock,
                                final boolean showModal, RemoveCartItemRequest removeCartItemRequest) {
        // A request passed in is sent as it is, and cartItems is then used only for the local
        // count and analytics. With a null request, one is built from the ids of cartItems.
        RemoveCartItemRequest removeCartItemRequest1 = new RemoveCartItemRequest();
        // Submit is allowed again before the call is made. A final removal turns it off once the
        // response arrives.
        getView().setAllowSubmit(true);
        if (removeCartItemRequest == null) {
            final RemoveCartItemRequest.Items items = removeCartItemRequest1.new Items();
            final List<String> removeList = new ArrayList<>();
            for (final OrderFreshCartSummaryResponse.CartItem item : cartItems) {
                removeList.add(item.getId());
            }
            items.setDeleteItems(removeList);
            removeCartItemRequest1.setItems(items);
        } else {
            removeCartItemRequest1 = removeCartItemRequest;
        }
        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), removeCartItemRequest1) {
            @Override
            public void onNext(final OrderFreshCartSummaryResponse response) {
                for (final OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
                    if (storageOf(CheckoutPresenter.this).getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                        ProductCategoryMapping mapping = storageOf(CheckoutPresenter.this).getProductCategoryMapping().get(cartItem.getProductId());
                        if (mapping != null) {
                            int categoryId = mapping.getCategoryId();
                        }
                    }
                    // An exception here is ignored, so one bad item does not stop the count update
                    // or analytics for the rest.
                    try {
                        int quantity = cartItem.getQuantity();
                        // Each item's quantity comes off the stored count. For example, a stored
                        // count of 5 less a quantity of 2 leaves 3. The result is capped at 99,
                        // but nothing stops it going below zero.
                        int cartItemsQuantity = storageOf(CheckoutPresenter.this).getCartItemsQuantity() - quantity;
                        storageOf(CheckoutPresenter.this).setCartItemsQuantity(Math.min(cartItemsQuantity, 99));
                    } catch (Exception e) {
                    }

                    List<String> breadTypesName = storageOf(CheckoutPresenter.this).getBuildTypesName();
                    // Names containing "Flatizza" are kept. Other names are rewritten in place on
                    // the item, so every later use of productName, including the analytics below,
                    // sees the shortened name.
                    if (!cartItem.productName.contains("Flatizza")){
                        String removeProductWithoutBreakfast = CartUtils.removeProductNameWithBreakfast(breadTypesName, cartItem.productName);
                        cartItem.productName = removeProductWithoutBreakfast;
                    }
                    // Per-item tracking runs only when the banner is shown for a removal that is
                    // not out of stock. Out-of-stock removals are reported in one batch below.
                    if (isBannerShown && !outOfStock)
                        trackRemovedItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, isBannerShown, isCheckoutFlow, outOfStock,null);
                }
                // The batch event is sent only when the out-of-stock modal is involved.
                if (outOfStock && showModal) {
                    addRemovedItemAnalytics(cartItems, outOfStock);
                }

                // Without a banner, one summary event covers the whole removal, and the refresh
                // spinner is stopped here.
                if (!isBannerShown) {
                    trackCartItemRemoved(cartSummary, isCheckoutFlow, outOfStock);
                    ((BagView) getViewForCount(CheckoutPresenter.this)).setRefreshing(false);
                }

                if (isFinalRemoval) {
                    // The cart counts as empty only when the number of removed items equals the
                    // number of items in the stored summary. The ids are not compared.
                    if (cartSummaryOf(CheckoutPresenter.this).getCartItems().size() == cartItems.size()) {
                        setHasCartItems(false);
                    }
                    ((BagView) getViewForLoading(CheckoutPresenter.this)).setAllowSubmit(false);
                    showLoadingState();
                } else{
                    // A partial removal redraws the bag from the server's new summary.
                    onCartSummaryResponse(response, false, false, false);
                }
            }

            // Builds one product entry per removed item and sends them together as a single remove
            // event.
            public final void addRemovedItemAnalytics(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, boolean outOfStock) {
                final List<String> products = new LinkedList<>();
                Context context = (Context) ((BagNavigator) getNavigatorForAdd(CheckoutPresenter.this)).getContext();
                for (final OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
                    final int quantity = cartItem.getQuantity();
                    final double extraPrice = cartItem.getUnitPrice();
                    String category = "";
                    int categoryId = 0;
                    if(storageOf(CheckoutPresenter.this).getProductCategoryMapping().containsKey(cartItem.getProductId())){
                        ProductCategoryMapping mapping = storageOf(CheckoutPresenter.this).getProductCategoryMapping().get(cartItem.getProductId());
                        if (mapping != null) {
                            categoryId = mapping.getCategoryId();
                        }
                    }
                    String productId = cartItem.getProductId();

                    String rawProductName = cartItem.getProductName();
                    // Commas in names become "/" because the entries are joined with commas below,
                    // and a stray comma would split one product into two.
                    String modifiedProductName = rawProductName.contains(",") ? rawProductName.replace(",", "/") : rawProductName;
                    List<String> breadTypesName = storageOf(CheckoutPresenter.this).getBuildTypesName();
                    String productName = CartUtils.removeProductNameWithBreakfast(breadTypesName, modifiedProductName);
                    if (!productName.contains("Flatizza")) {
                        productName = CartUtils.removeProductNameWithBreakfast(breadTypesName, productName);
                    }
                    category = CartUtils.getCategoryName(storageOf(CheckoutPresenter.this), categoryId);
                    if(category.isEmpty() && storageOf(CheckoutPresenter.this).getQuickaddonName() != null) {
                        if(((Context) ((BagNavigator) getNavigatorForName(CheckoutPresenter.this)).getContext()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storageOf(CheckoutPresenter.this).getQuickaddonName())){
                            category = CheckoutPresenter.this.getStorage().getQuickaddonName();
                        }
                    }

                    String sourceType = "";
                    if(cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                        sourceType = cartItem.getAnalytics().getSourceType();
                    }
                    if (!sourceType.isEmpty()){
                        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                            // For reward items, the first option's name is reported instead of the
                            // product name.
                            if (sourceType.equalsIgnoreCase("rewards")) {
                                productName = cartItem.getOptions().get(0).getOptionName();
                            }
                        }
                    }
                    ArrayList<String> protein = new ArrayList<>();
                    String cheese = "n/a";
                    ArrayList<String> vegetables = new ArrayList<>();
                    ArrayList<String> sauce = new ArrayList<>();
                    ArrayList<String> seasonings = new ArrayList<>();
                    ArrayList<String> pasta = new ArrayList<>();
                    ArrayList<String> breakfastEgg = new ArrayList<>();
                    ArrayList<String> options = new ArrayList<>();
                    String bread = "n/a";
                    String breadPrepStyle = "n/a";
                    Boolean isToasted = false;
                    Boolean isGrilled = false;
                    double optionPrice = 0.0;
                    StringBuilder prodExtra = new StringBuilder();
                    List<CartOption> optionsList = cartItem.getOptions();
                    if(!CollectionUtils.isNullOrEmpty(optionsList)) {
                        for (CartOption option : optionsList) {
                            String modifierGrpId = option.getModifierGrpId();
                            if (modifierGrpId.contentEquals("Protein")) {
                                protein.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Cheese")) {
                                cheese = option.getOptionName().toLowerCase();
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Vegetable")) {
                                vegetables.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Sauce")) {
                                sauce.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Seasonings")) {
                                seasonings.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Pasta")) {
                                pasta.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Egg")) {
                                breakfastEgg.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Extra")) {
                                String optionName = option.getOptionName();
                                prodExtra.append("_").append(optionName.contains(",") ? optionName.replace(",", "/") : optionName);
                                optionPrice = optionPrice + option.getUnitPrice();
                            } else if (modifierGrpId.contentEquals("Bread")) {
                                bread = option.getOptionName().toLowerCase();
                                breadPrepStyle = "Regular";
                            } else {
                                options.add(option.getOptionName());
                            }
                            if (!isToasted && option.getOptionName().equalsIgnoreCase("Toasted")) {
                                isToasted = true;
                            }
                            if (!isGrilled && option.getOptionName().equalsIgnoreCase("Grilled")) {
                                isGrilled = true;
                            }
                            // Every option's lowercase name is added here whatever its group, so
                            // options from named groups appear twice.
                            options.add(option.getOptionName().toLowerCase());
                        }
                        // For example, bread "italian" with a Toasted option becomes "Toasted
                        // italian" with style "Toasted". Both are lowercased when written.
                        if (isGrilled && isToasted) {
                            bread = "grilled and toasted " + bread;
                            breadPrepStyle = "grilled and toasted";
                        } else if (isToasted) {
                            bread = "Toasted " + bread;
                            breadPrepStyle = "Toasted";
                        } else if (isGrilled) {
                            bread = "Grilled " + bread;
                            breadPrepStyle = "Grilled";
                        }
                    }
                    String productBreadSize = CartUtils.findMatchingId(storageOf(CheckoutPresenter.this).getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
                    if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                        // Integer.parseInt throws on a non-numeric class group id, and nothing
                        // here catches it. Sides, drinks and cookies report their first option's
                        // name.
                        if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isSidesCategory(storageOf(CheckoutPresenter.this), Integer.parseInt(cartItem.productClassGroupID))) {
                            productName = cartItem.getOptions().get(0).getOptionName();
                        } else if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.matchesDrinkCount(storageOf(CheckoutPresenter.this), Integer.parseInt(cartItem.productClassGroupID))) {
                            productName = cartItem.getOptions().get(0).getOptionName();
                        } else if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isCookiesCategory(storageOf(CheckoutPresenter.this), Integer.parseInt(cartItem.productClassGroupID))) {
                            productName = cartItem.getOptions().get(0).getOptionName();
                        }
                    }
                    bread = bread != null && bread.contains(",") ? bread.replace(",", "/") : bread;

                    StringBuilder comboProduct = new StringBuilder();
                    StringBuilder comboProductPr = new StringBuilder();
                    double comboPricePr = 0.0;
                    double comboPrice = 0.0;
                    OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
                    if (combo != null) {
                        double totalUpCharge = 0.0;
                        try {
                            // The up-charges are summed first, because every combo price below is
                            // the bundled price plus the total. For example, bundled 2.00 with
                            // up-charges 0.50 and 0.25 gives 2.75.
                            for (int index = 0; index < combo.getComboItems().size(); index++) {
                                totalUpCharge += combo.getComboItems().get(index).getUpCharge();
                            }
                            for (int i = 0; i < combo.getComboItems().size(); i++) {
                                // Combo items of PR stores are reported in their own fields
                                String productNameCombo = "";
                                if (combo.getComboItems().get(i).getCartOptions() != null) {
                                    // This reads the first option, so a non-null option list is
                                    // assumed to be non-empty.
                                    productNameCombo = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                                } else {
                                    productNameCombo = combo.getComboItems().get(i).getProductName();
                                }
                                // PR stores fill only the Pr fields, so comboPrice stays 0 for
                                // them. An exception inside the loop is ignored and keeps whatever
                                // was built so far.
                                if (storageOf(CheckoutPresenter.this).getStoreCountry().equalsIgnoreCase("PR")) {
                                    comboPricePr = combo.getBundledPrice() + totalUpCharge;
                                    comboProductPr.append("_").append(productNameCombo);
                                } else {
                                    comboPrice = combo.getBundledPrice() + totalUpCharge;
                                    comboProduct.append("_").append(productNameCombo);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Combo names have commas replaced with "." for the same reason product names
                    // do: commas separate entries.
                    comboProduct = comboProduct.toString().contains(",") ? new StringBuilder(comboProduct.toString().replace(",", ".")) : comboProduct;

                    // A positive line price is multiplied by the quantity. Otherwise the price is
                    // rebuilt from its parts. For example, unit 5.00, extras 1.00 and combo 2.75
                    // at quantity 2 give 17.50.
                    double lineItemPrice = cartItem.getLineItemPrice() > 0 ? cartItem.getLineItemPrice() * cartItem.getQuantity() : (extraPrice + optionPrice + comboPrice) * cartItem.getQuantity();

                    String analyticsName = CartUtils.getSourceTypeLabel(cartItem, category.toLowerCase());
                    String subCategoryName = (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) ? cartItem.getAnalytics().getSubCategoryName() : "n/a";
                    String comboSource = (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null) ? cartItem.getAnalytics().getComboSource() : "n/a";
                    // Quick add-on and upsell items use the second format: quantity 1, unit price
                    // only, and "n/a" for every build field.
                    if (!analyticsName.equalsIgnoreCase(((Context) ((BagNavigator) getNavigatorForRemove(CheckoutPresenter.this)).getContext()).getString(R.string.quick_add_on_category_name)) && !analyticsName.equalsIgnoreCase("upsell")) {
                        // Locale.US keeps a "." decimal separator whatever the device locale. A
                        // quantity of 0 is reported as 1 in event23.
                        products.add(String.format(Locale.US, "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                analyticsName + ";" + productName.toLowerCase(), quantity, Double.valueOf(lineItemPrice), Double.valueOf(lineItemPrice),
                                quantity == 0 ? 1 : quantity, Double.valueOf(comboPrice), Double.valueOf(optionPrice), Double.valueOf(comboPricePr),
                                protein.isEmpty() ? "n/a" : TextUtils.join("_", protein), cheese, vegetables.isEmpty() ? "n/a"
                                        : TextUtils.join("_", vegetables), sauce.isEmpty() ? "n/a" : TextUtils.join("_", sauce), seasonings.isEmpty()
                                        ? "n/a" : TextUtils.join("_", seasonings), bread.toLowerCase(), productBreadSize.toLowerCase(),
                                breadPrepStyle.toLowerCase(), breakfastEgg.isEmpty() ? "n/a" : TextUtils.join("_", breakfastEgg), "n/a",
                                pasta.isEmpty() ? "n/a" : TextUtils.join("_", pasta),
                                StringUtils.isNullOrEmpty(comboProductPr.toString()) ? "n/a" : comboProductPr.substring(1).toLowerCase() + ":" + comboSource,
                                sourceType, StringUtils.isNullOrEmpty(comboProduct.toString()) ? "n/a" : comboProduct.substring(1).toLowerCase(),
                                StringUtils.isNullOrEmpty(prodExtra.toString()) ? "n/a" : prodExtra.substring(1).toLowerCase(), "n/a",
                                subCategoryName.toLowerCase(), productId));
                    } else {
                        products.add(String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                ((Context) ((BagNavigator) getNavigatorForError(CheckoutPresenter.this)).getContext()).getString(R.string.quick_add_on_category_name), productName.toLowerCase(), 1, extraPrice,
                                extraPrice, 1, 0.0, 0.0, 0.0, "n/a", "n/a", "n/a", "n/a",
                                "n/a", "n/a", "n/a", "n/a", "n/a",
                                "n/a", "n/a", "n/a", "n/a", "n/a",
                                sourceType, "n/a", "n/a", "n/a", "n/a", productId));
                    }
                }
                // Each entry is followed by a comma. The last comma is removed before sending.
                StringBuilder productsWithPrice = new StringBuilder("");
                for (int counter = 0; counter < products.size(); counter++) {
                    productsWithPrice.append(products.get(counter));
                    productsWithPrice.append(",");
                }
                final AnalyticsDataModelBuilder adobeCallForCartRemove = new AnalyticsDataModelBuilder();

                if (isBannerShown) {
                    adobeCallForCartRemove.addAnalyticsDataPoint("fwhtrk.bannerMessage", context.getResources().getString(R.string.cart_item_removed).toLowerCase());
                }
                String pageName = "";
                String ctaPageName;
                String sectionName;
                String trackingName = "remove item from cart";
                // In checkout the page is always the out-of-stock modal. In the bag it is the
                // modal only for out-of-stock removals.
                if (isCheckoutFlow) {
                    pageName = "out of stock modal";
                    ctaPageName = "order checkout";
                    sectionName = "order checkout";
                    trackingName = outOfStock ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
                } else {
                    ctaPageName = "bag";
                    sectionName = "bag";
                    trackingName = outOfStock ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
                    pageName =  outOfStock ? "out of stock modal" : "bag";
                }

                // This needs at least one entry. With an empty list the length is 0, and
                // deleteCharAt(-1) throws.
                productsWithPrice.deleteCharAt(productsWithPrice.length() - 1);
                adobeCallForCartRemove.setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName(pageName)
                        .setActionCTAName(trackingName)
                        .setActionCTAPageName(ctaPageName)
                        .addSection(sectionName)
                        .setTrackingLabel("item removed from bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storageOf(CheckoutPresenter.this).getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addAdobeEvent(".itemRemoved")
                        .addProduct(productsWithPrice.toString())
                        .addProductEvent("scRemove,event22,event23,event177,event178,event179");

                analyticsOf(CheckoutPresenter.this).track(adobeCallForCartRemove, 1);
                ((BagView) getViewForRemove(CheckoutPresenter.this)).setRefreshing(false);
            }

            @Override
            public void onPlatformError(final BasicResponse response) {
                // On a region mismatch, the removal is handed over with all of its original
                // arguments, including the caller's request, which may be null. No error is shown.
                if (CartUtils.isRegionMismatch(response, storageOf(CheckoutPresenter.this))) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(cartItems, isFinalRemoval, isBannerShown, isCheckoutFlow, cartSummary, outOfStock, showModal, removeCartItemRequest,
                            (Activity) ((BagNavigator) getNavigatorForUpdate(CheckoutPresenter.this)).getContext(), storageOf(CheckoutPresenter.this), orderOf(CheckoutPresenter.this), azureOf(CheckoutPresenter.this), 55, presenter, ((BagView) getViewForPayment(CheckoutPresenter.this)).getPaymentConfig()));
                } else {
                    // The count and final flag are stored before the error handler runs.
                    setCartItemCount(CheckoutPresenter.this, cartItems.size());
                    setFinalRemoval(CheckoutPresenter.this, isFinalRemoval);
                    Logger2.log("Remove fail");
                    CartUtils.trackErrorResponse(analyticsOf(CheckoutPresenter.this), "order checkout", "order checkout", response);
                    CheckoutPresenter.this.handleCartError(response, "MULTIPLE_ITEM_REMOVE_FAILED");
                }
            }

            @Override
            public void onSessionExpiredError() {
                // An expired session goes to the shared reset instead of the cart error path.
                CheckoutPresenter.this.handleSessionReset();
            }
        }.start();
    }

}
