package app.checkout;
import android.app.Activity;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import cart.CartContract;
import loading.LoadingIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;
import presenter.BasePresenter;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator>  implements CartContract, OrderFlowPresenter.CartCallbacks
{
    public LoadingIndicator loadingIndicator;
    public final AnalyticsManager analyticsManager;
    public OrderFreshCartSummaryResponse cartSummary;
    public boolean isRefreshing;
    public boolean isProcessing;
    public final Storage storage;

    public void trackBagAnalytics(OrderFreshCartSummaryResponse cartSummaryResponse, String pageErrorMessage) {
        List<String> productsAnalyticsStr = new LinkedList<>();

        String sourceType = "";
        String secondaryName = "";
        int catId = 0;

        // sourceType and catId are declared outside the loop and only overwritten when the current
        // item supplies a value. An item without analytics data or without a category mapping
        // therefore reuses the source type and category of the previous item.
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummaryResponse.getCartItems()) {
            List<String> convertedBreakfastValue = storage.getBuildTypesName();
            String productName = CartUtils.removeProductNameWithBreakfast(convertedBreakfastValue, cartItem.getProductName());
            String productId = "";
            if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
                ProductCategoryMapping pcm = storage.getProductCategoryMapping().get(cartItem.productId);
                if (pcm != null) {
                    catId = pcm.getCategoryId();
                    productId = pcm.getProductId();
                }
            }

            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null)
                sourceType = cartItem.getAnalytics().getSourceType();

            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards"))
                productName = cartItem.getOptions().get(0).getOptionName();
            if (!productName.contains("Flatizza"))
                productName = CartUtils.removeProductNameWithBreakfast(convertedBreakfastValue, productName);
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID) && (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))))
                productName = cartItem.getOptions().get(0).getOptionName();

            String category = CartUtils.getCategoryName(storage, catId);

            Activity context = getView().getActivity();

            if (!StringUtils.isNullOrEmpty(category) && category.contains(",")) {
                category = category.replace(",", "/");
            }

            // The && binds tighter than ||, so an empty category always takes the stored
            // quick-add-on name, which may be null. The "quick add on" branch also needs that
            // stored name to equal the localized resource string.
            if (category.isEmpty() || (category.equalsIgnoreCase("quick add on")) && ((storage.getQuickaddonName() != null) && (context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))))
                category = getStorage().getQuickaddonName();

            int quantity = cartItem.getQuantity();
            ArrayList<String> productOptions = new ArrayList<>(), productDrinks = new ArrayList<>(), productVegetables = new ArrayList<>(), productSauces = new ArrayList<>(), productSeasonings = new ArrayList<>(), productPastas = new ArrayList<>(), productEgg = new ArrayList<>();

            double primaryPrice = 0.0,secondaryPrice = 0.0;
            String drinkName = "n/a", cheeseName = "n/a", bread_type = "n/a";
            StringBuilder comboNames_US = new StringBuilder(), comboNames_PR = new StringBuilder(), extraNames = new StringBuilder();
            List<CartOption> productDrink = cartItem.getOptions();
            double extrachargeAmount = 0.0;

            if (!CollectionUtils.isNullOrEmpty(productDrink)) {
                boolean isGrilled = false;
                boolean isFound = false;

                for (CartOption drinks : productDrink) {
                    String modifierGrpId = drinks.getModifierGrpId();
                    if (drinks.isInStock() && !TextUtils.isEmpty(modifierGrpId)) {
                        if (modifierGrpId.contentEquals("Protein")) {           //protein

                            productDrinks.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Cheese")) {      // cheese

                            cheeseName = drinks.getOptionName().toLowerCase();
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Vegetable")) {     //veggies

                            productVegetables.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Sauce")) {    // sauces

                            productSauces.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Seasonings")) {  // seasoning

                            productSeasonings.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Pasta")) {  // pasta

                            productPastas.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Egg")) {  // egg
                            productEgg.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Bread")) {   // bread
                            drinkName = drinks.getOptionName().toLowerCase();
                            secondaryName = drinks.getOptionName().toLowerCase();
                            bread_type = "Regular";
                        }
                        else if (modifierGrpId.contentEquals("Extra")){ // extras
                            String extraName = drinks.getOptionName();
                            if (extraName.contains(",")) {
                                extraName = extraName.replace(",", "/");
                            }
                            extrachargeAmount+=drinks.getUnitPrice();
                            extraNames.append("_").append(extraName);
                        } else {
                            productOptions.add(drinks.getOptionName());
                        }
                    } else {
                        productOptions.add(drinks.getOptionName());
                    }

                    // A toasted option and a grilled option combine into one bread label, in the
                    // order they are met. For example, bread "Italian" then "Toasted" then
                    // "Grilled" gives bread_type "Grilled-Toasted" and drinkName "Grilled-Toasted
                    // italian". The isFound and isGrilled flags keep each kind from being applied
                    // twice.
                    if(context != null && (Arrays.asList(context.getResources().getStringArray(R.array.toasted_array)).contains(drinks.getOptionName().toLowerCase(Locale.ROOT)))) {
                        if( Boolean.TRUE.equals(isGrilled) && Boolean.FALSE.equals(isFound)){
                            bread_type = bread_type+"-"+drinks.getOptionName();
                            drinkName = bread_type + " " + secondaryName;
                            isFound = true;
                        }
                        else if(Boolean.FALSE.equals(isFound))
                        {
                            bread_type = drinks.getOptionName();
                            drinkName = bread_type + " " + drinkName;
                            isFound = true;
                        }
                    }

                    if(context != null && Arrays.asList(context.getResources().getStringArray(R.array.grilled_array)).contains(drinks.getOptionName().toLowerCase(Locale.ROOT))) {

                        if (Boolean.TRUE.equals(isFound) && Boolean.FALSE.equals(isGrilled)) {
                            bread_type = drinks.getOptionName()+"-"+bread_type;
                            drinkName = bread_type+ " " + secondaryName;
                            isGrilled = true;
                        } else if(Boolean.FALSE.equals(isGrilled))
                        {
                            bread_type = drinks.getOptionName();
                            drinkName = bread_type + " " + drinkName;
                            isGrilled = true;
                        }

                    }
                    // Every option, including one already added above in its original case, is
                    // also added in lower case. As a result productOptions holds duplicates.
                    productOptions.add(drinks.getOptionName().toLowerCase());
                }
            }
            String typesofbreads =CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
            if (drinkName != null && drinkName.contains(",")) {
                drinkName = drinkName.replace(",", "/");
            }
            OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
            if (combo != null) {
                double upCharges = 0.0;
                try {
                    // Up-charges are summed once before naming, so every combo item is reported
                    // with the same bundled price plus the total of all up-charges. This loop
                    // dereferences getComboItems() before the null check in the next loop, and the
                    // catch below absorbs that.
                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        upCharges = upCharges + combo.getComboItems().get(i).getUpCharge();
                    }

                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        if(combo.getComboItems() != null && combo.getComboItems().get(i) != null) {
                            String name;
                            if (combo.getComboItems().get(i).getCartOptions() == null || combo.getComboItems().get(i).getCartOptions().isEmpty()) {
                                name = combo.getComboItems().get(i).getProductName();
                            } else {
                                name = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                            }

                            // The store country decides whether the combo price goes to
                            // primaryPrice and the PR names, or to secondaryPrice and the US
                            // names. Only secondaryPrice adds to the line total below;
                            // primaryPrice is reported on its own field.
                            if(storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                primaryPrice = combo.getBundledPrice()+upCharges;
                                comboNames_PR.append("_").append(name);
                            }
                            else{
                                secondaryPrice = combo.getBundledPrice()+upCharges;
                                comboNames_US.append("_").append(name);
                            }
                        }
                    }

                } catch (Exception e) {
                    // combo data read before the failure is kept
                }
            }
            if (comboNames_US.toString().contains(",")) {
                comboNames_US = new StringBuilder(comboNames_US.toString().replace(",", "."));
            }

            // A positive line-item price is used as-is. Otherwise the total is built from unit
            // price plus extras plus the non-PR combo price, and then multiplied by quantity. For
            // example, 5.00 + 0.50 extras + 0.00 with quantity 2 gives 11.00.
            double totalPrice = cartItem.getLineItemPrice() > 0 ?  cartItem.getLineItemPrice() : cartItem.getUnitPrice() +extrachargeAmount+ secondaryPrice;
            totalPrice = totalPrice * cartItem.getQuantity();
            String productCategory = CartUtils.getSourceTypeLabel(cartItem, category.toLowerCase());
            String combo_sub_category = cartItem.getAnalytics()!=null && cartItem.getAnalytics().getSubCategoryName()!=null ? cartItem.getAnalytics().getSubCategoryName() : "n/a";
            String combo_source = cartItem.getAnalytics()!=null && cartItem.getAnalytics().getComboSource()!=null ? cartItem.getAnalytics().getComboSource() : "n/a";

            // Quick-add-on and upsell items use a shorter record, with the category string first
            // and nearly every variable set to "n/a". All other items go through the full modifier
            // breakdown.
            if (!category.equalsIgnoreCase(getView().getActivity().getString(R.string.quick_add_on_category_name)) && !productCategory.equalsIgnoreCase("upsell")) {
                // Locale.US keeps "." as the decimal separator in %.2f. Commas inside names were
                // already replaced, because "," separates product records and ";" and "|" separate
                // the fields within a record.
                productsAnalyticsStr.add(String.format(Locale.US,
                        "%s;%d;%.2f;event189=%.2f|event190=%d|event182=%.2f|event183=%.2f|event184=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s"
                        , productCategory + ";" + productName.toLowerCase()
                        , quantity == 0 ? 1 : quantity
                        , totalPrice
                        , totalPrice
                        , quantity == 0 ? 1 : quantity
                        , secondaryPrice * quantity
                        , extrachargeAmount * quantity
                        , primaryPrice * quantity
                        , (productDrinks.isEmpty() ? "n/a" : TextUtils.join("_", productDrinks))
                        , (cheeseName)
                        , (productVegetables.isEmpty() ? "n/a" : TextUtils.join("_", productVegetables))
                        , (productSauces.isEmpty() ? "n/a" : TextUtils.join("_", productSauces))
                        , (productSeasonings.isEmpty() ? "n/a" : TextUtils.join("_", productSeasonings))
                        , (drinkName.toLowerCase())
                        , (typesofbreads.toLowerCase())
                        , (bread_type.toLowerCase())
                        , (productEgg.isEmpty() ? "n/a" : TextUtils.join("_", productEgg))
                        , ("n/a")
                        , (productPastas.isEmpty() ? "n/a" : TextUtils.join("_", productPastas))
                        , (StringUtils.isNullOrEmpty(comboNames_PR.toString()) ? "n/a" : comboNames_PR.substring(1).toLowerCase() + ":" + combo_source)
                        , (sourceType)
                        , (StringUtils.isNullOrEmpty(comboNames_US.toString()) ? "n/a" : comboNames_US.substring(1).toLowerCase())
                        , (StringUtils.isNullOrEmpty(extraNames.toString())? "n/a" : extraNames.substring(1).toLowerCase())
                        , ("n/a")
                        , (combo_sub_category.toLowerCase())
                        , (productId)
                ));
            } else {
                productsAnalyticsStr.add(String.format(Locale.US,
                        "%s;%s;%d;%.2f;event189=%.2f|event190=%d|event182=%.2f|event183=%.2f|event184=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s"
                        , getView().getActivity().getString(R.string.quick_add_on_category_name)
                        , productName.toLowerCase()
                        , quantity
                        , totalPrice
                        , totalPrice
                        , quantity
                        , 0D
                        , 0D
                        , 0D
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , (sourceType)
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , (productId)
                ));
            }
        }
        //build and send the analytic
        StringBuilder products = new StringBuilder("");
        for (int i = 0; i < productsAnalyticsStr.size(); i++) {
            String productStr = productsAnalyticsStr.get(i);
            products.append(productStr).append(",");
        }
        // Trims the trailing separator left by the loop above. With an empty cart the builder is
        // empty and deleteCharAt(-1) throws, so this method must only be called with at least one
        // cart item.
        products.deleteCharAt(products.length() - 1);
        StringBuilder offerIds = new StringBuilder("");
        StringBuilder descriptions = new StringBuilder("");
        StringBuilder rewardNames = new StringBuilder("");
        int emptyPromoOffers =0;
        String offerss = "";
        String descs ="";
        String rewards ="";
        if(cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty()) {
            if(cartSummary.getOffers().size() ==1) {
                // emptyPromoOffers becomes 1 only when there is exactly one offer and it carries a
                // promo code. In that case the reward name is left out of the success event.
                emptyPromoOffers = (TextUtils.isEmpty(cartSummary.getOffers().get(0).getPromoCode())) ? 0 : 1;
            }
            for (Offer offer : cartSummary.getOffers()) {
                offerIds.append(offer.offerId).append("|");
                descriptions.append(offer.description).append("|");
                // Offers without a promo code count as rewards. getPromoCode() is assumed to be
                // non-null in this call, whereas the check above tolerated an empty value through
                // TextUtils.
                if(offer.getPromoCode().isEmpty()) {
                    rewardNames.append(offer.description).append("|");
                }
            }
            // Each joined list loses its trailing "|" separator. This is safe only because the
            // offers list is known to be non-empty at this point.
            offerss  = offerIds.deleteCharAt(offerIds.length() - 1).toString();
            descs  = descriptions.deleteCharAt(descriptions.length() - 1).toString();
            if(!TextUtils.isEmpty(rewardNames.toString())) {
                rewards = rewardNames.deleteCharAt(rewardNames.length() - 1).toString();
            }

        }

        // An empty pageErrorMessage sends the plain bag-view event; any other value adds the
        // warning-message fields. A null message throws here.
        if(pageErrorMessage.isEmpty()){
            if(cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty())
            {
                AnalyticsDataModelBuilder analyticsDataModelBuilder=new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString());
                analyticsDataModelBuilder.addProductEvent("scView,event189,event190,event182,event183,event184");
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.bagviewed",1);

                if(emptyPromoOffers==0) {
                    analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.rewardName", rewards.toLowerCase());
                }
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.offerdesc", descs.toLowerCase());
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.offerID", offerss);
                analyticsManager.track(analyticsDataModelBuilder,1);
            }
            else
            {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("44f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString())
                        .addAnalyticsDataPoint("fwhtrk.event.bagviewed",1)
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProductEvent("scView,event189,event190,event182,event183,event184"),1);
            }
        }
        else
        {
            if(cartSummary.getOffers()!=null && !cartSummary.getOffers().isEmpty()) {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("44f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString())
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage",!StringUtils.isNullOrEmpty(pageErrorMessage)?pageErrorMessage.toLowerCase():"")
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage","1")
                        .addAnalyticsDataPoint("fwhtrk.event.bagviewed", 1)
                        .addAnalyticsDataPoint("fwhtrk.rewardName", !StringUtils.isNullOrEmpty(rewards)?rewards.toLowerCase():"")
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProductEvent("scView,event189,event190,event182,event183,event184")
                        .addAnalyticsDataPoint("fwhtrk.offerdesc", descs.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.offerID", offerss),1);
            }
            else
            {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("44f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString())
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage",!StringUtils.isNullOrEmpty(pageErrorMessage)?pageErrorMessage.toLowerCase():"")
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage","1")
                        .addAnalyticsDataPoint("fwhtrk.event.bagviewed", 1)
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProductEvent("scView,event189,event190,event182,event183,event184"),1);
            }
        }
    }


    /**
     * Apply the driver tip to the cart.
     *
     */
    public void applyDriverTip(double driverTip) {
        // The tip is converted to minor units through BigDecimal to avoid double rounding. For
        // example, 2.35 becomes 235. intValue() drops any fraction below a cent.
        BigDecimal tip = BigDecimal.valueOf(driverTip).multiply(BigDecimal.valueOf(100L));

        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        DeliveryData delivery = new DeliveryData();
        // The contactless flag is taken from the navigator's curbside vehicle selection at the
        // moment the tip is applied.
        delivery.setContactlessDelivery(getNavigator().trackCurbsideVehicleSelection());
        delivery.setDriverTip(tip.intValue());
        body.setDelivery(delivery);
        // Only the delivery section is filled in; the first argument is passed as null.
        submitCartUpdate2(null, body);
    }

    @Override
    public void onCartSummaryResponse(OrderFreshCartSummaryResponse cartSummaryResponse, boolean isFulfillmentChange,boolean showLoader,boolean isConfigChange) {
        List<String> productIdList = new ArrayList<>();
            try {
                for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummaryResponse.getCartItems()) {
                    // Combo items are left out of the availability check, so a cart holding only
                    // combos yields an empty list and takes the early-exit path.
                    if (cartItem.getCombo() == null)
                        productIdList.add(cartItem.productId);
                }

                List<String> validProducts = filterAvailableProducts(productIdList);

                // An empty cart, a cart with no available products, or a configuration change each
                // apply the summary but block submission. Only the remaining path goes on to fetch
                // combos.
                if (cartSummaryResponse.getCartItems().isEmpty() || validProducts.isEmpty()){
                    applyCartSummary(cartSummaryResponse,isFulfillmentChange,showLoader,isConfigChange);
                    getNavigator().setAllowSubmit(false);
                    return;
                }

                if (isConfigChange) {
                    applyCartSummary(cartSummaryResponse,isFulfillmentChange,showLoader,isConfigChange);
                    getNavigator().setAllowSubmit(false);
                    return;
                }

                fetchCombosAndRefresh(validProducts,cartSummaryResponse,isFulfillmentChange,showLoader);

            } catch (Exception e) {
                // Any failure while processing the response disables submission rather than
                // leaving the previous state in place.
                getNavigator().setAllowSubmit(false);
            }
            // The loader is dismissed only on the exception path, because every other path returns
            // earlier or hands off to fetchCombosAndRefresh.
            loadingIndicator.dismiss();
    }
}
