package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import cart.CartContract;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetStorePromosInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import mvp.BasePresenter;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import util.StringUtils;
import app.util.ValidationUtils;
import widget.LoadingIndicator;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;
    public final LocationPlatform locationPlatform;
    public final AnalyticsManager analyticsManager;
    public int itemCount;
    public OrderFreshCartSummaryResponse cartSummaryResponse;
    public LoadingIndicator loadingIndicator;
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public boolean hasError;
    public Offer currentOffer = null;
    public List<Offer> offers;
    public Handler handler = new Handler(Looper.getMainLooper());

    public void trackItemRemoved(OrderFreshCartSummaryResponse.CartItem cartItem, boolean isComboRemoval) {
        List<String> products = new LinkedList<>();
        List<String> allProductBreakfastNameList = storage.getBuildTypesName();
        String name = cartItem.getProductName();
        String productName = CartUtils.removeProductNameWithBreakfast(allProductBreakfastNameList, name);
        String productId = "";
        int categoryId = 0;
        if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
            ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.productId);
            categoryId = productCategoryMapping.getCategoryId();
            productId = productCategoryMapping.getProductId();
        }
        if (productName.contains(",")) {
            productName = productName.replace(",", "/");
        }
        if (!productName.contains("Flatizza")) {
            productName = CartUtils.removeProductNameWithBreakfast(allProductBreakfastNameList, productName);
        }
        String sourceType;
        // A missing analytics block or missing source type both yield an empty source type, so
        // later checks can call isEmpty and equalsIgnoreCase without a null test.
        if ((cartItem.getAnalytics() == null || cartItem.getAnalytics().getSourceType() == null) ? false : true) {
            sourceType = cartItem.getAnalytics().getSourceType();
        } else {
            sourceType = "";
        }
        // For items sourced from "rewards" the first option's name replaces the product name in
        // analytics, so a reward is reported under what was redeemed rather than its container
        // product.
        if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
            productName = cartItem.getOptions().get(0).getOptionName();
        }
        String categoryName = CartUtils.getCategoryName(storage, categoryId);
        // Sides, drinks, desserts and cookies are also reported by their first option's name.
        // productClassGroupID must parse as an integer here, otherwise parseInt throws
        // NumberFormatException and the removal is not tracked.
        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID)
                && (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))) {
            productName = cartItem.getOptions().get(0).getOptionName();
        }
        Context context = ((Activity) getNavigator().getActivityContext());
        if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(",")) {
            categoryName = categoryName.replace(",", "/");
        }
        // An empty category, or the quick add on category when the stored name matches the
        // localized one, is replaced by the stored quick add on name.
        if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
            categoryName = getStorage().getQuickaddonName();
        }
        int quantity = 1;
        // Removal always reports one unit, so the line item price is multiplied by a quantity of
        // 1; for example a line price of 7.49 is reported as 7.49.
        double lineItemPrice = ((double) 1) * cartItem.getLineItemPrice();
        List<String> optionNames = new ArrayList<>();
        String meat = "";
        List<String> proteinList = new ArrayList<>();
        List<String> vegetableList = new ArrayList<>();
        List<String> sauceList = new ArrayList<>();
        List<String> seasoningList = new ArrayList<>();
        List<String> pastaList = new ArrayList<>();
        List<String> eggList = new ArrayList<>();
        Boolean boolToasted = Boolean.FALSE;
        StringBuilder strBreadExtra = new StringBuilder();
        List<CartOption> cartOptions = cartItem.getOptions();
        double breadUnitPrice = 0.0d;
        String breadDescription = "n/a";
        String breadType = "n/a";
        String cheese = "n/a";
        // Each option is sorted by its modifier group into the per-group lists used for the eVar
        // fields; lists are lowercased, and only the last Cheese option is kept.
        if (!CollectionUtils.isNullOrEmpty(cartOptions)) {
            Boolean boolGrilled = boolToasted;
            for (CartOption cartOption : cartOptions) {
                String productClassGroupId = cartOption.getModifierGrpId();
                if (!StringUtils.isNullOrEmpty(productClassGroupId)) {
                    if (productClassGroupId.contentEquals("Protein")) {
                        proteinList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Cheese")) {
                        cheese = cartOption.getOptionName().toLowerCase();
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Vegetable")) {
                        vegetableList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Sauce")) {
                        sauceList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Seasonings")) {
                        seasoningList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Pasta")) {
                        pastaList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Egg")) {
                        eggList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Bread")) {
                        // A bread option also seeds "meat", which is later reused when toasted and
                        // grilled are combined into one description.
                        breadDescription = cartOption.getOptionName().toLowerCase();
                        meat = cartOption.getOptionName().toLowerCase();
                        breadType = "Regular";
                    } else if (productClassGroupId.contentEquals("Extra")) {
                        String optionName = cartOption.getOptionName();
                        if (optionName.contains(",")) {
                            optionName = optionName.replace(",", "/");
                        }
                        // Extras add their unit prices together, for example two extras of 0.50
                        // and 0.75 give 1.25, and are joined with a leading "_" that is stripped
                        // when the field is formatted.
                        breadUnitPrice += cartOption.getUnitPrice();
                        strBreadExtra.append("_");
                        strBreadExtra.append(optionName);
                    } else {
                        optionNames.add(cartOption.getOptionName());
                    }
                }
                // Toasted and grilled are each applied at most once. When both occur, the bread
                // type becomes "grilled-toasted" in either order, for example "Grilled-Toasted",
                // and the description is rebuilt from the bread option name.
                if (context != null) {
                    List<String> toastedArrayList = Arrays.asList(context.getResources().getStringArray(R.array.toasted_array));
                    if (toastedArrayList.contains(cartOption.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (Boolean.TRUE.equals(boolGrilled) && Boolean.FALSE.equals(boolToasted)) {
                            breadType = breadType + "-" + cartOption.getOptionName();
                            breadDescription = breadType + " " + meat;
                            boolToasted = Boolean.TRUE;
                        } else if (Boolean.FALSE.equals(boolToasted)) {
                            breadType = cartOption.getOptionName();
                            breadDescription = breadType + " " + breadDescription;
                            boolToasted = Boolean.TRUE;
                        }
                    }
                }
                if (context != null) {
                    List<String> grilledArrayList = Arrays.asList(context.getResources().getStringArray(R.array.grilled_array));
                    if (grilledArrayList.contains(cartOption.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (Boolean.TRUE.equals(boolToasted) && Boolean.FALSE.equals(boolGrilled)) {
                            breadType = cartOption.getOptionName() + "-" + breadType;
                            breadDescription = breadType + " " + meat;
                            boolGrilled = Boolean.TRUE;
                        } else if (Boolean.FALSE.equals(boolGrilled)) {
                            breadType = cartOption.getOptionName();
                            breadDescription = breadType + " " + breadDescription;
                            boolGrilled = Boolean.TRUE;
                        }
                    }
                }
                // Every option name is also added in lowercase, even when it was already added
                // above in its original case.
                optionNames.add(cartOption.getOptionName().toLowerCase());
            }
        }
        List<String> breadTypes = storage.getBreadTypesName();
        String analyticsName = cartItem.getProductName().toUpperCase(Locale.ROOT);
        String breadTypesId = CartUtils.findMatchingId(breadTypes, analyticsName);
        if (breadDescription != null && breadDescription.contains(",")) {
            breadDescription = breadDescription.replace(",", "/");
        }
        StringBuilder strComboPR = new StringBuilder();
        StringBuilder strCombo = new StringBuilder();
        OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
        double bundledUpcharge = 0.0d;
        double bundledPrice = 0.0d;
        if (combo != null) {
            try {
                double itemEligibleCalculation = 0.0d;
                // Upcharges of all combo items are summed first, so each branch below records
                // bundled price plus the full upcharge total. For example a bundle of 3.00 with
                // upcharges of 0.50 and 0.25 gives 3.75.
                for (int upchargeIndex = 0; upchargeIndex < combo.getComboItems().size(); upchargeIndex++) {
                    itemEligibleCalculation += combo.getComboItems().get(upchargeIndex).getUpCharge();
                }
                for (int comboIndex = 0; comboIndex < combo.getComboItems().size(); comboIndex++) {
                    if (combo.getComboItems() != null && combo.getComboItems().get(comboIndex) != null) {
                        String comboItemName;
                        if (combo.getComboItems().get(comboIndex).getCartOptions() != null && !combo.getComboItems().get(comboIndex).getCartOptions().isEmpty()) {
                            comboItemName = combo.getComboItems().get(comboIndex).getCartOptions().get(0).getOptionName();
                        } else {
                            comboItemName = combo.getComboItems().get(comboIndex).getProductName();
                        }
                        // Puerto Rico stores report the total as an upcharge with the PR combo
                        // string, while all other stores report it as the bundled price.
                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            bundledUpcharge = combo.getBundledPrice() + itemEligibleCalculation;
                            strComboPR.append("_");
                            strComboPR.append(comboItemName);
                        } else {
                            bundledPrice = combo.getBundledPrice() + itemEligibleCalculation;
                            strCombo.append("_");
                            strCombo.append(comboItemName);
                        }
                    }
                }
            } catch (Exception exception) {
                // a failing combo item ends the combo summary with what was collected so far
            }
        }
        // The product string uses commas to separate products, so commas in combo names become
        // dots; in category, product and bread fields they become slashes.
        if (strCombo.toString().contains(",")) {
            strCombo = new StringBuilder(strCombo.toString().replace(",", "."));
        }
        String strCategory = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());
        String strSubCategory = (cartItem.getAnalytics() == null || cartItem.getAnalytics().getSubCategoryName() == null) ? "n/a" : cartItem.getAnalytics().getSubCategoryName();
        String strSourceType = (cartItem.getAnalytics() == null || cartItem.getAnalytics().getComboSource() == null) ? "n/a" : cartItem.getAnalytics().getComboSource();
        AnalyticsDataModelBuilder analyticsBuilder = new AnalyticsDataModelBuilder();
        String productFormat;
        String actionName;
        // Removing a whole combo reports combo events with both combo strings and both totals
        // cleared. A single-item removal instead reports scRemove with the combo details kept.
        if (isComboRemoval) {
            strCombo = new StringBuilder();
            strComboPR = new StringBuilder();
            analyticsBuilder.addProductEvent("event169,event170,event174,event175,event176");
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.event.updateCart", quantity);
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.page.event.MIAMSelected", quantity);
            boolean isPuertoRico = storage.getStoreCountry().equalsIgnoreCase("PR");
            String removeProduct = ";eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
            // Both formats expect the same argument order: name, quantity, price, event values,
            // then eighteen eVars. The format call below must stay in step with that order.
            productFormat = "%s;%d;%.2f;event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f".concat(removeProduct);
            actionName = isPuertoRico ? "remove combo" : "remove miam";
            bundledPrice = 0.0d;
            bundledUpcharge = 0.0d;
        } else {
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsBuilder.addProductEvent("scRemove,event22,event23,event177,event178,event179");
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.event.itemremoved", quantity);
            actionName = "decrease quantity";
            productFormat = "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
        }
        // Quick add on and upsell items use a fixed format with eVar33/eVar34 and "n/a" for all
        // build details. Note that its extra %s slot takes the category name as a separate field.
        if (!strCategory.equalsIgnoreCase(((Activity) getNavigator().getActivityContext()).getString(R.string.quick_add_on_category_name)) && !strCategory.equalsIgnoreCase("upsell")) {
            String proteins = proteinList.isEmpty() ? "n/a" : TextUtils.join("_", proteinList);
            String vegetables = vegetableList.isEmpty() ? "n/a" : TextUtils.join("_", vegetableList);
            String sauces = sauceList.isEmpty() ? "n/a" : TextUtils.join("_", sauceList);
            String seasonings = seasoningList.isEmpty() ? "n/a" : TextUtils.join("_", seasoningList);
            String eggs = eggList.isEmpty() ? "n/a" : TextUtils.join("_", eggList);
            String pastas = pastaList.isEmpty() ? "n/a" : TextUtils.join("_", pastaList);
            // substring(1) removes the leading "_" that came from the append pattern; empty
            // builders report "n/a".
            String comboPR = StringUtils.isNullOrEmpty(strComboPR.toString()) ? "n/a" : strComboPR.substring(1).toLowerCase() + ":" + strSourceType;
            String comboItems = StringUtils.isNullOrEmpty(strCombo.toString()) ? "n/a" : strCombo.substring(1).toLowerCase();
            String extras = StringUtils.isNullOrEmpty(strBreadExtra.toString()) ? "n/a" : strBreadExtra.substring(1).toLowerCase();
            // Locale.US keeps a dot as the decimal separator in prices whatever the device locale,
            // because commas already separate products.
            products.add(String.format(Locale.US, productFormat, strCategory + ";" + productName.toLowerCase(), Integer.valueOf(1), Double.valueOf(lineItemPrice), Double.valueOf(lineItemPrice), Integer.valueOf(1), Double.valueOf(bundledPrice), Double.valueOf(breadUnitPrice), Double.valueOf(bundledUpcharge), proteins, cheese, vegetables, sauces, seasonings, breadDescription.toLowerCase(), breadTypesId.toLowerCase(), breadType.toLowerCase(), eggs, "n/a", pastas, comboPR, sourceType, comboItems, extras, "n/a", strSubCategory.toLowerCase(), productId));
        } else {
            products.add(String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s", ((Activity) getNavigator().getActivityContext()).getString(R.string.quick_add_on_category_name), productName.toLowerCase(), Integer.valueOf(1), Double.valueOf(lineItemPrice), Double.valueOf(lineItemPrice), Integer.valueOf(1), Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d), "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", sourceType, "n/a", "n/a", "n/a", "n/a", productId));
        }
        StringBuilder productStringBuilder = new StringBuilder("");
        for (int productCount = 0; productCount < products.size(); productCount++) {
            productStringBuilder.append(products.get(productCount));
            productStringBuilder.append(",");
        }
        // Drops the trailing comma left by the join loop; products always holds exactly one entry
        // here, so the builder is never empty at this point.
        productStringBuilder.deleteCharAt(productStringBuilder.length() - 1);
        // cartSummaryResponse must be loaded before a removal is tracked, since its cart ID is
        // read here.
        analyticsBuilder.setExcelId("44f").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setTrackingLabel("item removed from bag").addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()).setActionCTAPageName("bag").setActionCTAName(actionName).addPageName("bag").addSection("bag").addAnalyticsDataPoint("fwhtrk.cartID", cartSummaryResponse.getCartId()).addProduct(productStringBuilder.toString());
        analyticsManager.track(analyticsBuilder, 1);
    }

    /**
     * Validates offers one at a time. Each successful response moves on to the next index until
     * the last offer, and that last one closes the dialog and loader. The chain stops early if no
     * store ID is stored.
     */
    public void validateOfferPromos(int offerIndex, Offer offer) {
        getBagView().setAllowSubmit(true);
        List<String> promoCodes = new ArrayList<>();
        promoCodes.add(offer.offerId);
        new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), promoCodes) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                ((BagView) CheckoutPresenter.getErrorBagView(CheckoutPresenter.this)).dismissDialog();
                ((BagView) CheckoutPresenter.getErrorLoaderView(CheckoutPresenter.this)).hideLoader();
            }

            @Override
            public void onNext(FindLocationsROResponse findLocationsROResponse) {
                ((BagView) CheckoutPresenter.getPromoBagView(CheckoutPresenter.this)).dismissDialog();
                // A promo the store still offers means the offer failed for another reason, so the
                // missing-item message is shown. Otherwise the vanity code's location message is
                // used, falling back to empty.
                boolean valid = findLocationsROResponse.getAvailableStorePromos() != null && !findLocationsROResponse.getAvailableStorePromos().isEmpty();
                if (valid) {
                    ((Offer) CheckoutPresenter.getOffers(CheckoutPresenter.this).get(offerIndex)).setErrorDescriptionText(((Context) ((BagNavigator) CheckoutPresenter.getPromoNavigator(CheckoutPresenter.this)).getActivityContext()).getString(R.string.deal_missing_item_error));
                } else {
                    VanityCodeError vanityCodeError = CheckoutPresenter.getVanityCodeError(CheckoutPresenter.this);
                    if (vanityCodeError != null) {
                        ((Offer) CheckoutPresenter.getOffers(CheckoutPresenter.this).get(offerIndex)).setErrorDescriptionText(CheckoutPresenter.getVanityCodeError(CheckoutPresenter.this).getLocationNotSupporting() != null ? CheckoutPresenter.getVanityCodeError(CheckoutPresenter.this).getLocationNotSupporting() : "");
                    } else {
                        ((Offer) CheckoutPresenter.getOffers(CheckoutPresenter.this).get(offerIndex)).setErrorDescriptionText("");
                    }
                }
                if (offerIndex == CheckoutPresenter.getOffers(CheckoutPresenter.this).size() - 1) {
                    ((BagView) CheckoutPresenter.getFinalBagView(CheckoutPresenter.this)).dismissDialog();
                    ((BagView) CheckoutPresenter.getFinalLoaderView(CheckoutPresenter.this)).hideLoader();
                    CheckoutPresenter.this.setUtensilRequested(false);
                } else if (!TextUtils.isEmpty(CheckoutPresenter.this.getStorage().getStoreId())) {
                    CheckoutPresenter.this.validateOfferPromos(offerIndex + 1, (Offer) CheckoutPresenter.getOffers(CheckoutPresenter.this).get(offerIndex + 1));
                }
            }
        }.start();
    }

    /**
     * Builds a product ID to category mapping from the store's complete menu and stores it. This
     * is the mapping that trackItemRemoved reads its category and product IDs from.
     */
    public final void loadProductCategoryMapping(FreshProductDetailsResponse freshProductDetailsResponse) {
        loadingIndicator.show();
        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {
            public Map<String, ProductCategoryMapping> productCategoryMappings = new HashMap<>();

            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                CheckoutPresenter.getLoadingIndicator(CheckoutPresenter.this).hide();
                if (completeMenuResponse != null) {
                    ArrayList subCategories = new ArrayList<>(completeMenuResponse.categories.values());
                    // Storage is only replaced when the product ID mapping is non-empty; otherwise
                    // the earlier mapping stays. Each value must parse as an integer product ID.
                    if (!(freshProductDetailsResponse == null || freshProductDetailsResponse.productIdMapping == null || freshProductDetailsResponse.productIdMapping.size() <= 0)) {
                        for (Map.Entry<String, String> entry : freshProductDetailsResponse.productIdMapping.entrySet()) {
                            this.productCategoryMappings.put(entry.getKey(), new ProductCategoryMapping(CartUtils.getCategoryIdForMasterProduct(entry.getValue(), subCategories), Integer.parseInt(entry.getValue()), entry.getKey()));
                        }
                        CheckoutPresenter.getStorageOf(CheckoutPresenter.this).setProductCategoryMapping(this.productCategoryMappings);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A platform error sets the error flag. An expired session only hides the loader.
                CheckoutPresenter.setError(CheckoutPresenter.this, true);
                CheckoutPresenter.getLoadingIndicator(CheckoutPresenter.this).hide();
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.getLoadingIndicator(CheckoutPresenter.this).hide();
            }
        }.start();
    }

    /**
     * A stored curbside color wins. Otherwise the first non-empty "vehicle color" account
     * preference is used, and if there is none the result is empty.
     */
    public String getVehicleColor2() {
        if (storage.getCurbsideVehicleColor() != null) {
            return storage.getCurbsideVehicleColor();
        }
        Account accountProfile2 = getAccountProfile2();
        if (accountProfile2 == null || accountProfile2.preferences == null || accountProfile2.preferences.isEmpty()) {
            return "";
        }
        for (Preferences preferences : accountProfile2.preferences) {
            if (!(preferences == null || preferences.prefType == null || !preferences.prefType.equalsIgnoreCase("vehicle color"))) {
                boolean valid = preferences.prefValue != null && !preferences.prefValue.isEmpty();
                if (valid) {
                    return preferences.prefValue;
                }
            }
        }
        return "";
    }

    public boolean isValidPhone(String phoneNumber) {
        // fr-CA and en-CA, compared case-insensitively, validate as Canadian numbers. Any other
        // language, or none, validates as US.
        return ValidationUtils.isValidPhoneNumber(phoneNumber, (storage.getPreferedLanguage() == null || !storage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) ? (storage.getPreferedLanguage() == null || !storage.getPreferedLanguage().equalsIgnoreCase("en-CA")) ? "US" : "CA" : "CA");
    }
}
