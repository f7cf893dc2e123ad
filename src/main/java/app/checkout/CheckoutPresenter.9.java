package app.checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.payment.PaymentHelper;

import app.util.CartUtils;
import app.cart.CartContract;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.util.StringUtils;
import app.util.CollectionUtils;
import app.util.LocaleManager;
import app.task.ObservableTask;
import app.presenter.BasePresenter;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.CartView> implements CartContract, OrderFlowPresenter.CartCallbacks {

    private static final String CHEESE_DEFAULT = "n/a";
    private static final String BREAD_DEFAULT = "n/a";

    public boolean isRefreshing;
    public boolean isProcessing;

    public int cartItemCount3 = 0;
    public List<Offer> offers;
    public List<String> allowedTenders;
    public Map<String, ComboResponse> comboResponses = new HashMap<>();
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    public OrderFreshCartSummaryResponse cartSummary;
    public final OrderPlatform orderPlatform;
    public final LocationPlatform locationPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;

    public final Storage storage;

    public class CartSnapshot {

        public int count;
        public double amount;
        public String label;

        public CartSnapshot(String label, int count, double amount) {
            this.label = label;
            this.count = count;
            this.amount = amount;
        }
    }

    /**
     * Builds the analytics products string, one comma separated entry per cart item.
     */
    @SuppressLint("DefaultLocale")
    public final String buildAnalyticsProducts() {
        List<String> products = new LinkedList<>();

        String quickAddOnCategoryName = "";
        HashMap<Integer, String> productSubCategoryNameMap = new HashMap<>();
        Context mContext = (Context) getView().getContext();

        // cartSummary must be set before this is called. Each cart item adds exactly one entry to
        // products.
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummary.getCartItems()) {

            ProductCategoryMapping productCategoryMapping = null;
            int categoryId = 0;
            String AzureId = "";

            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                productCategoryMapping = (ProductCategoryMapping) storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productCategoryMapping != null) {
                    categoryId = productCategoryMapping.getCategoryId();
                    AzureId = productCategoryMapping.getProductId();
                }
            }

            String menuItemName = cartItem.getProductName();

            // Commas are replaced because each product entry is later joined with ",". The same
            // rule applies to the category, bread and extras values.
            if (menuItemName.contains(",")) {
                menuItemName = menuItemName.replace(",", "/");
            }

            menuItemName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), menuItemName);

            String categoryName = CartUtils.getCategoryName(storage, categoryId);

            if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(",")) {
                categoryName = categoryName.replace(",", "/");
            }

            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID)) {
                // For sides, drinks, desserts and cookies, the first option name is reported
                // instead of the product name. productClassGroupID must be numeric here, or
                // parseInt throws.
                if (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))
                        || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID))
                        || CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID))
                        || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))) {
                    menuItemName = cartItem.getOptions().get(0).getOptionName();
                }
            }

            // An empty category name is always replaced by the stored quick add-on name. A "quick
            // add on" category is replaced only when the stored name matches the localized
            // resource string, so that this item takes the quick add-on branch further down.
            if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && ((Context) getView().getContext()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
                quickAddOnCategoryName = getStorage().getQuickaddonName();
                categoryName = quickAddOnCategoryName;
            }

            String sourceType = "";

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                sourceType = cartItem.getAnalytics().getSourceType();
            }

            // Reward items are also reported under their first option name. This runs after the
            // category override, so it wins when both apply.
            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                menuItemName = cartItem.getOptions().get(0).getOptionName();
            }

            int qty = cartItem.getQuantity();

            // The amount is the line price multiplied by quantity, e.g. 2 x 6.49 = 12.98. The same
            // value fills the price, event27, event163 and event191 slots in the quick add-on
            // format.
            double amount = cartItem.getQuantity() * cartItem.getLineItemPrice();

            ArrayList<String> breadIds = new ArrayList<>();
            ArrayList<String> optionz = new ArrayList<>();

            ArrayList<String> proteinWithBacon = new ArrayList<>();
            ArrayList<String> vegetables = new ArrayList<>();
            ArrayList<String> sauce = new ArrayList<>();
            ArrayList<String> seasoning = new ArrayList<>();
            ArrayList<String> pasta = new ArrayList<>();
            ArrayList<String> egg = new ArrayList<>();

            StringBuilder allExtras = new StringBuilder();

            double extraPrice = 0;
            double chopppedPrice = 0;
            double comboPrice = 0;
            boolean toasted = false;
            boolean grilled = false;


            String cheese = "n/a";
            String bread = "n/a";
            String breadType = "n/a";

            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                String breadName = "";
                for (CartOption option : cartItem.getOptions()) {
                    String modifierGrpId = option.getModifierGrpId();
                    if (!TextUtils.isEmpty(modifierGrpId)) {
                        if (modifierGrpId.contentEquals("Protein")) {
                            proteinWithBacon.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Cheese")) {
                            cheese = option.getOptionName().toLowerCase();
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Vegetable")) {
                            vegetables.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Sauce")) {
                            sauce.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.equalsIgnoreCase("Pasta")) {
                            pasta.add(option.getOptionName().toLowerCase());
                            breadIds.add(option.getOptionName());
                        } else if (modifierGrpId.equalsIgnoreCase("Egg")) {
                            egg.add(option.getOptionName().toLowerCase());
                            breadIds.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Seasonings")) {
                            seasoning.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Bread")) {

                            // A Bread option with no name yields an empty bread value rather than
                            // "n/a". breadType becomes "Regular" until a toasted or grilled option
                            // changes it.
                            bread = (!StringUtils.isNullOrEmpty(option.getOptionName()) ? option.getOptionName().toLowerCase() : "");
                            breadName = (!StringUtils.isNullOrEmpty(option.getOptionName()) ? option.getOptionName().toLowerCase() : "");

                            breadType = "Regular";

                            if (bread.contains(",")) {
                                bread = bread.replace(",", "/");
                            }

                        } else if (modifierGrpId.contentEquals("Extra")) {

                            String nameCompair = option.getOptionName();

                            if (nameCompair.contains(",")) {
                                nameCompair = nameCompair.replace(",", "/");
                            }

                            // Extras add their unit price to extraPrice, which is multiplied by
                            // quantity for event192. Their names are joined as "_name" pieces, and
                            // the leading underscore is cut with substring(1) when the string is
                            // formatted.
                            extraPrice += option.getUnitPrice();
                            allExtras.append("_");
                            allExtras.append(nameCompair);
                        } else {
                            optionz.add(option.getOptionName());
                        }
                    } else {
                        optionz.add(option.getOptionName());
                    }
                    // Toasted and grilled can both apply. Whichever comes first sets breadType,
                    // and the second is joined with a hyphen, so grilled then toasted gives
                    // "Grilled-Toasted" and toasted then grilled gives "Toasted-Grilled"; bread is
                    // then rebuilt from the untouched breadName so the prefix is not doubled.
                    if (mContext != null && Arrays.asList(mContext.getResources().getStringArray(R.array.toasted_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (grilled && !toasted) {
                            breadType = breadType + "-" + option.getOptionName();
                            bread = breadType + " " + breadName;
                            toasted = true;
                        } else if (!toasted) {
                            breadType = option.getOptionName();
                            // When only one of toasted or grilled is seen, the method prefixes the
                            // current bread value. If that option comes before the Bread option in
                            // the list, a later Bread option overwrites bread and the prefix is
                            // lost.
                            bread = breadType + " " + bread;
                            toasted = true;
                        }
                    }
                    if (mContext != null && Arrays.asList(mContext.getResources().getStringArray(R.array.grilled_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (toasted && !grilled) {
                            breadType = option.getOptionName() + "-" + breadType;
                            bread = breadType + " " + breadName;
                            grilled = true;
                        } else if (!grilled) {
                            breadType = option.getOptionName();
                            bread = breadType + " " + bread;
                            grilled = true;
                        }
                    }
                    // Every option is added here a second time, lower-cased, on top of any
                    // group-specific add above. optionSummary therefore holds each option name,
                    // and pasta and egg names appear twice, once as given and once lower-cased.
                    optionz.add(option.getOptionName().toLowerCase());
                    breadIds.add(option.getOptionName().toLowerCase());
                }
            }


            // The lookup uses the upper-cased product name, not the bread option, and the result
            // is lower-cased for eVar82. A null result would throw at toLowerCase.
            String breadId = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

            String optionSummary;
            if (!CollectionUtils.isNullOrEmpty(breadIds)) {
                StringBuilder breads = new StringBuilder("");

                for (String item : breadIds) {
                    if (breads.length() > 0) {
                        breads.append("_");
                    }
                    breads.append(item);
                }

                optionSummary = breads.toString();
            } else {
                optionSummary = "n/a";
            }

            // Toasted takes precedence over grilled in the summary prefix even when both were
            // seen.
            if (toasted) {
                optionSummary = "Toasted " + optionSummary;
            } else if (grilled) {
                optionSummary = "Grilled " + optionSummary;
            }

            if (optionSummary.contains(",")) {
                optionSummary = optionSummary.replace(",", "/");
            }


            StringBuilder comboOptions = new StringBuilder();
            StringBuilder prCombo = new StringBuilder();
            OrderFreshCartSummaryResponse.Combo combodetails = cartItem.getCombo();

            // A failure while reading combo details leaves what was collected so far.
            try {
                if (combodetails != null) {
                    for (int p = 0; p < combodetails.getComboItems().size(); p++) {
                        // chopppedPrice is the sum of upcharges across all combo items, e.g.
                        // upcharges 0.50 and 0.75 give 1.25. It is added to the bundled price to
                        // form comboPrice.
                        chopppedPrice = chopppedPrice + combodetails.getComboItems().get(p).getUpCharge();
                    }

                    // Stores in "PR" report no combo price in event191. Their combo items go to
                    // prCombo and eVar105 instead of comboOptions and eVar106.
                    if (!storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        comboPrice = combodetails.getBundledPrice() + chopppedPrice;
                    }

                    for (int k = 0; k < combodetails.getComboItems().size(); k++) {
                        if (combodetails.getComboItems() != null && combodetails.getComboItems().get(k) != null) {
                            String options;
                            if (combodetails.getComboItems().get(k).getCartOptions() != null && !combodetails.getComboItems().get(k).getCartOptions().isEmpty()) {
                                options = combodetails.getComboItems().get(k).getCartOptions().get(0).getOptionName();
                            } else {
                                options = combodetails.getComboItems().get(k).getProductName();
                            }

                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                prCombo.append("_");
                                prCombo.append(options);
                            } else {
                                comboOptions.append("_");
                                comboOptions.append(options);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // combo details are optional for analytics
            }

            if (comboOptions.toString().contains(",")) {
                // Commas in combo option names become dots here. Other fields use slashes instead,
                // because commas separate product entries in the final string.
                comboOptions = new StringBuilder(comboOptions.toString().replace(",", "."));
            }

            String loc = LocaleManager.resolveLanguageTag(storage);

            String subCategoryName = "n/a";

            String parcelSourceTypeId = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryName = cartItem.getAnalytics().getSubCategoryName();
            }
            // productId must parse as an int, or parseInt throws. The map is rebuilt from scratch
            // for each call and saved on every item, so storage ends up holding only this cart's
            // items.
            if (!TextUtils.isEmpty(subCategoryName) && !TextUtils.isEmpty(cartItem.productId)) {
                productSubCategoryNameMap.put(Integer.parseInt(cartItem.productId), subCategoryName);
                storage.setProductSubCategoryNameMap(productSubCategoryNameMap);
            }

            double ChPriceNew = 0;
            // Locales in this list never get the per-line bundled combo price reported in
            // event193. Any other locale reports bundledPrice times quantity, e.g. 5.50 x 2 =
            // 11.00.
            if (!(loc.equalsIgnoreCase("en-US"))
                    && !(loc.equalsIgnoreCase("en-CA"))
                    && !(loc.equalsIgnoreCase("fr-CA"))
                    && !(loc.equalsIgnoreCase("en-FI"))
                    && !(loc.equalsIgnoreCase("fi-FI"))
                    && !(loc.equalsIgnoreCase("en-GB"))
                    && !(loc.equalsIgnoreCase("en-IE"))
                    && !(loc.equalsIgnoreCase("en-DE"))
                    && !(loc.equalsIgnoreCase("de-DE"))
                    && combodetails != null)
            {
                ChPriceNew = combodetails.getBundledPrice() * qty;
            }


            // Quick add-on items use a layout with one more leading field and the eVar33/eVar34
            // pair. Most other fields are fixed at "n/a", so the argument count must stay in step
            // with formatEN.
            if (categoryName.equalsIgnoreCase(((Context) getView().getContext()).getString(R.string.quick_add_on_category_name))) {

                String formatEN = "%s;%s;%d;%.2f;" +
                        "event27=%.2f" + "|" +
                        "event163=%.2f" + "|" +
                        "event191=%.2f" + "|" +
                        "event192=%.2f" + "|" +
                        "event193=%.2f" +
                        ";" +
                        "eVar33=%s" + "|" +
                        "eVar34=%s" + "|" +
                        "eVar75=%s" + "|" +
                        "eVar76=%s" + "|" +
                        "eVar77=%s" + "|" +
                        "eVar78=%s" + "|" +
                        "eVar79=%s" + "|" +
                        "eVar80=%s" + "|" +
                        "eVar82=%s" + "|" +
                        "eVar83=%s" + "|" +
                        "eVar65=%s"  + "|" +
                        "eVar106=%s" + "|" +
                        "eVar107=%s" + "|" +
                        "eVar102=%s" + "|" +
                        "eVar103=%s" + "|" +
                        "eVar104=%s" + "|" +
                        "eVar105=%s" + "|" +
                        "eVar108=%s"+ "|" +
                        "eVar48=%s"+"|"+
                        "eVar47=%s";

                // Locale.US fixes the decimal point in %.2f. A comma decimal would break the
                // comma-separated product list.
                products.add(String.format(
                        Locale.US, formatEN,
                        ((Context) getView().getContext()).getString(R.string.quick_add_on_category_name),
                        menuItemName.toLowerCase(),
                        qty,
                        amount,
                        amount,
                        amount,
                        0.d, 0.d,
                        combodetails != null ? combodetails.getBundledPrice() : 0.d,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        sourceType,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        egg.isEmpty() ? BREAD_DEFAULT : TextUtils.join("_", egg.toArray()),
                        CHEESE_DEFAULT,
                        pasta.isEmpty() ? BREAD_DEFAULT : TextUtils.join("_", pasta.toArray()),
                        StringUtils.isNullOrEmpty(comboOptions.toString()) ? BREAD_DEFAULT : comboOptions.substring(1).toLowerCase() + ":" + storage.getsourcePageTypeComboAnalytics(),
                        CHEESE_DEFAULT,
                        subCategoryName.toLowerCase(),
                        AzureId
                ));
            } else {

                String formatOld = "%s;%d;%.2f;" +
                        "event27=%.2f" + "|" +
                        "event163=%.2f" + "|" +
                        "event191=%.2f" + "|" +
                        "event192=%.2f" + "|" +
                        "event193=%.2f" +
                        ";" +
                        "eVar75=%s" + "|" +
                        "eVar76=%s" + "|" +
                        "eVar77=%s" + "|" +
                        "eVar78=%s" + "|" +
                        "eVar79=%s" + "|" +
                        "eVar80=%s" + "|" +
                        "eVar81=%s" + "|" +
                        "eVar82=%s" + "|" +
                        "eVar83=%s" + "|" +
                        "eVar86=%s" + "|" +
                        "eVar65=%s"  + "|" +
                        "eVar106=%s" + "|" +
                        "eVar107=%s" + "|" +
                        "eVar102=%s" + "|" +
                        "eVar103=%s" + "|" +
                        "eVar104=%s" + "|" +
                        "eVar105=%s" + "|" +
                        "eVar108=%s"+ "|" +
                        "eVar48=%s"+"|"+
                        "eVar47=%s";

                // The first %s joins the source type label and the item name with ";", giving the
                // usual category;product pair. The argument order must match formatOld exactly,
                // since String.format maps arguments by position.
                products.add(String.format(
                        Locale.US, formatOld,
                        parcelSourceTypeId + ";" + menuItemName.toLowerCase(),
                        qty,
                        amount,
                        amount,
                        amount,
                        comboPrice * qty,
                        extraPrice * qty,
                        ChPriceNew,
                        proteinWithBacon.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", proteinWithBacon.toArray()),
                        cheese,//cheese
                        vegetables.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", vegetables.toArray()),
                        sauce.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", sauce.toArray()),//sauce
                        seasoning.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", seasoning.toArray()),
                        bread.toLowerCase(),
                        "n/a".toLowerCase(),
                        breadId.toLowerCase(),
                        breadType.toLowerCase(),
                        optionSummary.toLowerCase(Locale.ROOT),
                        sourceType,
                        TextUtils.isEmpty(comboOptions.toString()) ? CHEESE_DEFAULT : comboOptions.substring(1).toLowerCase(),
                        TextUtils.isEmpty(allExtras.toString()) ? CHEESE_DEFAULT : allExtras.substring(1).toLowerCase(),
                        egg.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", egg.toArray()),
                        CHEESE_DEFAULT,
                        pasta.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", pasta.toArray()),//pasta
                        StringUtils.isNullOrEmpty(prCombo.toString()) ? CHEESE_DEFAULT : prCombo.substring(1).toLowerCase() + ":" + storage.getsourcePageTypeComboAnalytics(),
                        CHEESE_DEFAULT,
                        subCategoryName.toLowerCase(),
                        AzureId

                ));
            }
        }

        StringBuilder x = new StringBuilder("");

        for (int y = 0; y < products.size(); y++) {
            x.append(products.get(y));
            x.append(",");
        }

        // Drops the trailing comma left after the last entry. With an empty cart the builder is
        // empty and deleteCharAt(-1) throws StringIndexOutOfBoundsException, so callers must only
        // ask for products when the cart has at least one item.
        x.deleteCharAt(x.length() - 1);

        return x.toString();
    }

    /**
     * With no tender list loaded, support is checked against the default tenders.
     */
    public final boolean isTenderSupported(PaymentType paymentType) {
        if (allowedTenders != null) {
            return PaymentHelper.containsPaymentType(allowedTenders, paymentType);
        }
        return PaymentHelper.containsPaymentType(TendersResponse.DEFAULT_TENDERS, paymentType);
    }

    public void trackPickupTimeModal() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select pickup time modal")
                .addSection("order checkout")
                .addPageName("select pickup time modal")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);

        CartSnapshot cartSnapshot = buildCartSnapshot();

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsProductsEvent("Initiated Checkout", "Schedule", cartSnapshot.count, Double.valueOf(cartSnapshot.amount), cartSnapshot.label), 6);
    }

    public void addCertificates(boolean isCertAvailable) {
        // Submitting is allowed up front and switched off again only on a non-region error or
        // session expiry. A region mismatch rebuilds the cart for the fulfillment type instead.
        getBagView().setAllowSubmit(true);

        GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();

        // The certificate list is passed as null when there is no guest lookup response.
        // cartSummary must already be loaded for getCartId.
        ObservableTask<OrderFreshCartSummaryResponse> observableTask = new AddCertificatesInteraction(CheckoutPresenter.this, orderPlatform, azurePlatform, cartSummary.getCartId(), guestLookUpResponse != null ? guestLookUpResponse.getValidCertificates() : null, isCertAvailable) {

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    UpdateCartData cartData = new UpdateCartData(
                            null,
                            null,
                            isCertAvailable,
                            false,
                            (Activity) CheckoutPresenter.this.getView().getContext(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            60,
                            presenter,
                            CheckoutPresenter.this.getBagView().getPaymentConfig()
                    );
                    CartUtils.updateCartForFulfillment(cartData);
                } else {
                    CheckoutPresenter.this.getBagView().setAllowSubmit(false);
                    CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", basicResponse);
                    CheckoutPresenter.this.handleCartError(basicResponse, "");
                }
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.getBagView().setAllowSubmit(false);
                CheckoutPresenter.this.handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                // The certificate flag is stored before the summary is handed on, so handlers of
                // the new summary already see certificates in the cart.
                storage.setHasCertsInCart(true);
                CheckoutPresenter.this.onCartSummaryResponse(orderFreshCartSummaryResponse, false, false, false);
            }
        };

        observableTask.start();
    }

    public List<String> getBreadIds() {

        // Only the US branch guards against a missing bread mapping. For the other listed
        // countries, a null getBreadMapping throws. Unlisted countries get an empty list.
        if (storage.getStoreCountry().equalsIgnoreCase("US")) {
            if (storage.getBreadMapping() != null) {
                if (storage.getBreadMapping().getUsBreadIDs() != null) {
                    return storage.getBreadMapping().getUsBreadIDs();
                } else {
                    return new ArrayList<String>();
                }
            } else {
                return new ArrayList<String>();
            }
        } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
            // The list is returned directly from the mapping, so changes to it go into the stored
            // mapping.
            return storage.getBreadMapping().getCaBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            return storage.getBreadMapping().getPrBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
            return storage.getBreadMapping().getFiBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
            return storage.getBreadMapping().getGbBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
            return storage.getBreadMapping().getIeBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
            return storage.getBreadMapping().getDeBreadIDs();
        } else {
            return new ArrayList<String>();
        }

    }

}
