package app.checkout;
import android.content.Context;
import android.text.TextUtils;
import cart.CartContract;
import mvp.BasePresenter;
import payment.SaferPayStoredBody;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import util.StringUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.Cvv;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {
    public OrderFreshCartSummaryResponse cartSummary;
    public String couponCode;
    public SaferPayStoredBody activePayment;
    public boolean isRefreshing;
    public boolean isProcessing;

    public final Storage storage;
    public final PaymentPlatform paymentPlatform;
    public final AnalyticsManager analyticsManager;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;

    /**
     * Builds one "add to cart" analytics event for an item whose quantity was raised in the bag.
     * getNavigator().getActivity() and cartSummary must be non-null.
     */
    public void trackAddToCart(OrderFreshCartSummaryResponse.CartItem cartItem) {
        List<String> productEvents = new LinkedList<>();
        List<String> breadProduts = storage.getBuildTypesName();
        String productName = CartUtils.removeProductNameWithBreakfast(breadProduts,cartItem.getProductName());
        int productCategoryId = 0;
        String ProductID ="";
        if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
            ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.productId);
            productCategoryId = productCategoryMapping.getCategoryId();
            ProductID =  productCategoryMapping.getProductId();
        }
        // A comma here would split this product into two entries in the comma-separated product
        // string, so it becomes "/".
        if(productName.contains(","))
        {
            productName = productName.replace(",","/");
        }
        String sourceType =  cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null ?  cartItem.getAnalytics().getSourceType() : "" ;
        if(!sourceType.isEmpty()) {
            // For reward items the first option's name stands in for the product name.
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }
        }
        // The breakfast stripping is applied a second time, after a possible reward rename, except
        // for names containing "Flatizza".
        if(!productName.contains("Flatizza")) {
            productName = CartUtils.removeProductNameWithBreakfast(breadProduts,productName);
        }
        String productCategory = CartUtils.getCategoryName(storage, productCategoryId);
        Context context = getNavigator().getActivity();
        if (!StringUtils.isNullOrEmpty(productCategory) && productCategory.contains(",")) {
            productCategory = productCategory.replace(",", "/");
        }
        // When the category is empty, or is the quick add-on label and the stored quick add-on
        // name matches the localized one, the stored name is reported instead.
        if (productCategory.isEmpty() || (productCategory.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null
                && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
            productCategory = getStorage().getQuickaddonName();
        }
        String caliberOption;

        // productClassGroupID must parse as an integer. Any other non-empty text throws
        // NumberFormatException out of this method. For sides, drinks, desserts and cookies, the
        // first option's name is reported in place of the product name.
        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID) &&
                (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))) {
            caliberOption = cartItem.getOptions().get(0).getOptionName();
        } else {
            caliberOption = productName;
        }
        // Each call tracks a single unit, so productPrice equals the line item price. Example: a
        // line price of 6.49 is reported as 6.49.
        String productCount = "1";

        int productQty = Integer.parseInt(productCount);
        final double productPrice = (double)productQty * cartItem.getLineItemPrice();
        List<String> optionsNamesArray = new ArrayList<>();
        List<String> proteinOptions = new ArrayList<>();
        List<String> veggiesOptions = new ArrayList<>();
        List<String> sauceOptions = new ArrayList<>();
        List<String> seasoningOptions = new ArrayList<>();
        List<String> pastaOptions = new ArrayList<>();
        List<String> eggOptions = new ArrayList<>();
        String breadTypeOther = "n/a";
        String cheese = "n/a";
        String bread = "";
        String breadType = "n/a";
        Boolean isToasted = false;
        Boolean isGrilled = false;
        StringBuilder extraOption = new StringBuilder();

        double extraOptionPrice = 0;


        if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {

            for (CartOption option: cartItem.getOptions()) {
                    String modifierGroupIdAnalytics = option.getModifierGrpId();
                    if(!StringUtils.isNullOrEmpty(modifierGroupIdAnalytics))
                    {
                        if (modifierGroupIdAnalytics.contentEquals("Protein")) {
                            proteinOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Cheese")) {
                            cheese = option.getOptionName().toLowerCase();
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Vegetable")){
                            veggiesOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Sauce")){
                            sauceOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Seasonings")){
                            seasoningOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Pasta")){
                            pastaOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Egg")) {
                            eggOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Bread")) {
                            bread = option.getOptionName().toLowerCase();
                            breadType = option.getOptionName().toLowerCase();
                            breadTypeOther = "Regular" ;
                        }

                        else if (modifierGroupIdAnalytics.contentEquals("Extra")) {
                            String modOptName = option.getOptionName();
                            if(modOptName.contains(","))
                            {
                                modOptName = modOptName.replace(",","/");
                            }
                            extraOptionPrice = option.getUnitPrice() + extraOptionPrice;
                            extraOption.append("_").append(modOptName);

                        }
                        else {
                            optionsNamesArray.add(option.getOptionName());
                        }
                    }
                // Toasted and grilled may both appear, in either order, and each is applied at
                // most once. Example: bread "italian" with "Toasted" first gives "Toasted
                // italian"; a later "Grilled" gives "Grilled-Toasted italian".
                if(context!= null && Arrays.asList(context.getResources().getStringArray(R.array.toasted_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT)) ) {
                    if (Boolean.TRUE.equals(isGrilled) && Boolean.FALSE.equals(isToasted)) {
                        isToasted = true;
                        // This joins onto the bread name alone, not breadType, so the first prefix
                        // is not repeated in the result.
                        breadTypeOther = breadTypeOther + "-" + option.getOptionName();
                        breadType =  breadTypeOther + " " + bread ;
                    } else if (Boolean.FALSE.equals(isToasted)) {
                        isToasted = true;
                        breadTypeOther = option.getOptionName();
                        breadType =  breadTypeOther + " " + breadType;
                    }
                }

                if(context!= null && Arrays.asList(context.getResources().getStringArray(R.array.grilled_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                    // This mirrors the toasted case with the prefix put first. Example: "Toasted"
                    // then "Grilled" gives breadTypeOther "Grilled-Toasted".
                    if (Boolean.TRUE.equals(isToasted) && Boolean.FALSE.equals(isGrilled)) {
                        isGrilled = true;
                        breadTypeOther = option.getOptionName() + "-" + breadTypeOther;
                        breadType =  breadTypeOther + " " + bread ;
                    } else if (Boolean.FALSE.equals(isGrilled)) {
                        isGrilled = true;
                        breadTypeOther = option.getOptionName();
                        breadType =  breadTypeOther + " " + breadType;

                    }
                }
                // Every option gets a lowercased entry here, so those already added in a modifier
                // branch appear twice: once as given and once lowercased.
                optionsNamesArray.add(option.getOptionName().toLowerCase());

            }
        }
        String breadTypePOGREGS = CartUtils.findMatchingId(storage.getBreadTypesName(),cartItem.getProductName().toUpperCase(Locale.ROOT));

            if(breadType!= null && breadType.contains(","))
            {
                breadType = breadType.replace(",","/");
            }

        StringBuilder bundleProductName = new StringBuilder();
        StringBuilder combo = new StringBuilder();
        OrderFreshCartSummaryResponse.Combo bundle = cartItem.getCombo();
        double productBundlePricePR = 0;
        double productBundlePriceOther = 0;
        try {
                if (bundle != null) {
                    double upCharge = 0;

                    // All up-charges are summed before the name loop. Each item then writes the
                    // same total. Example: bundled price 8.00 with up-charges 0.50 and 1.00 gives
                    // 9.50.
                    for (int i = 0; i < bundle.getComboItems().size(); i++) {
                        upCharge = bundle.getComboItems().get(i).getUpCharge() + upCharge;
                    }

                    for (int x = 0; x < bundle.getComboItems().size(); x++) {
                        // a failing combo item ends the scan but keeps the prices gathered so far
                        try {
                        if (bundle.getComboItems() != null && bundle.getComboItems().get(x) != null) {
                            String bundlePName;
                            if (bundle.getComboItems().get(x).getCartOptions() != null && !bundle.getComboItems().get(x).getCartOptions().isEmpty()) {
                                bundlePName = bundle.getComboItems().get(x).getCartOptions().get(0).getOptionName();
                            } else {
                                bundlePName = bundle.getComboItems().get(x).getProductName();
                            }

                            // Store country "PR" fills the product-name column and its price.
                            // Every other country fills the combo column and its own price. The
                            // unused pair stays empty or 0.
                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                productBundlePricePR = bundle.getBundledPrice() + upCharge;
                                bundleProductName.append("_").append(bundlePName);
                            } else {
                                productBundlePriceOther = bundle.getBundledPrice() + upCharge;
                                combo.append("_").append(bundlePName);
                            }
                        }
                        } catch (Exception e) {
                            // A failing item stops the scan, but the names and price already
                            // gathered are kept.
                            break;
                        }
                    }
                }
            }catch (Exception e) {

                // This is reached when the combo itself cannot be read, for example when
                // getComboItems() returns null and size() fails. Both prices then report 0.
                productBundlePricePR = 0;
                productBundlePriceOther = 0;
            }

        // Combo names get "." in place of commas, not "/" as elsewhere, so that the product string
        // keeps its comma separators.
        if(combo.toString().contains(","))
        {
            combo = new StringBuilder(combo.toString().replace(",","."));
        }

        final String productCategoryName = CartUtils.getSourceTypeLabel(cartItem, productCategory.toLowerCase());
        String productSubCategoryName = cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null ? cartItem.getAnalytics().getSubCategoryName(): "n/a";
        final String comboValue = cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null ? cartItem.getAnalytics().getComboSource() :"n/a";

        // Quick add-on and upsell items report their category as the localized quick add-on label
        // and leave the option columns as "n/a".
        if(productCategoryName.equalsIgnoreCase(getNavigator().getActivity().getString(R.string.quick_add_on_category_name)) || productCategoryName.equalsIgnoreCase("upsell")) {
                productEvents.add(String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        getNavigator().getActivity().getString(R.string.quick_add_on_category_name),
                        caliberOption.toLowerCase(),
                        productQty,
                        productPrice,
                        productPrice,
                        productQty,
                        0.0,0.0,0.0,
                        "cart quantity increase",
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
                        "n/a",
                        "n/a",
                        ProductID));
            }
            else {

            productEvents.add(String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        productCategoryName,
                        caliberOption.toLowerCase(),
                        productQty,
                        productPrice,
                        productPrice,
                        productQty,
                        productBundlePriceOther,
                        extraOptionPrice,
                        productBundlePricePR,
                        "cart quantity increase",
                        proteinOptions.isEmpty() ? "n/a" : TextUtils.join("_", proteinOptions),
                        cheese,
                        veggiesOptions.isEmpty() ? "n/a" : TextUtils.join("_", veggiesOptions),
                        sauceOptions.isEmpty() ? "n/a" : TextUtils.join("_", sauceOptions),
                        seasoningOptions.isEmpty() ? "n/a" : TextUtils.join("_", seasoningOptions),
                        breadType.toLowerCase(),
                        breadTypePOGREGS.toLowerCase(),
                        breadTypeOther.toLowerCase(),
                        eggOptions.isEmpty() ? "n/a" : TextUtils.join("_", eggOptions),
                        "n/a",
                        pastaOptions.isEmpty() ? "n/a" : TextUtils.join("_", pastaOptions),
                        StringUtils.isNullOrEmpty(bundleProductName.toString()) ? "n/a" : bundleProductName.substring(1).toLowerCase() + ":" + comboValue,
                        sourceType,
                        StringUtils.isNullOrEmpty(combo.toString()) ? "n/a" : combo.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(extraOption.toString()) ? "n/a" : extraOption.substring(1).toLowerCase(),
                        "n/a",
                        productSubCategoryName.toLowerCase(),
                        ProductID));
        }

        StringBuilder product = new StringBuilder("");
        for (int i = 0; i < productEvents.size(); i++) {
            product.append(productEvents.get(i));
            // Entries in the product string are separated by commas. That is why commas inside
            // names, categories and options are swapped out earlier in this method.
            product.append(",");
        }

        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder();
        // Every entry in productEvents was followed by a comma, so this drops the last one.
        // productEvents always holds exactly one entry here, so the builder is never empty when
        // the character is removed.
        product.deleteCharAt(product.length() - 1);
        builder.setExcelId("44f").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("add to cart")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAPageName("bag")
                .setActionCTAName("increase quantity")
                .addAdobeEvent(".itemAddedtoBag".toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.orderSourceType","cart")
                .addPageName("bag")
                .addSection("bag")
                .addProductEvent("scAdd,event20,event21,event171,event172,event173")
                .addAnalyticsDataPoint("fwhtrk.currency" , CurrencyFormatter.currencyCodeForStore())
                .addAnalyticsDataPoint("fwhtrk.cartID" ,cartSummary.getCartId())
                .addProduct(product.toString());
        analyticsManager.track(builder,1);

    }

    /**
     * Splits payment across two methods. A null contactInfo is replaced by a fresh one. The device
     * token is always set, and profile details are only added for a logged-in user.
     */
    public final void payWithMultipleMethods(PaymentMethod method1, BigDecimal payment1Amount, PaymentMethod method2, BigDecimal payment2Amount, ContactInfo contactInfo) {
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setDevicePushToken(getDeviceIdOrEmpty());
        if (isUserLoggedIn()) {
            // An empty stored email leaves the caller's email in place.
            if (!TextUtils.isEmpty(storage.getAccountProfileEmail())) {
                contactInfo.setEmail(storage.getAccountProfileEmail());
            }
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
                contactInfo.setGuestId(storage.getSession().getProfile().guestId);
            }
            contactInfo.setFirstName(storage.getAccountProfileFirstName());
            contactInfo.setLastName(storage.getAccountProfileLastName());
        }
        // Initiate PayWithMultiple
        SubmitPaymentListener submitPaymentListener;
        submitPaymentListener = new SubmitPaymentListener(this,
                paymentPlatform,
                azurePlatform,
                new PaymentPayWithMultipleBody(storage.getCartSession(),
                        method1,
                        payment1Amount,
                        method2,
                        payment2Amount,
                        getView().getPhoneNumber(),
                        contactInfo,
                        getView().buildRiskInfo(cartSummary)),
                storage);
        submitPaymentListener.start();
    }


    /**
     * A stored curbside vehicle type wins. Otherwise the first account preference of type "vehicle
     * type" with a non-empty value is returned, and "" when there is none.
     */
    public String getVehicleType2() {
        if(storage.getCurbsideVehicleType() != null)
        {
            return storage.getCurbsideVehicleType();
        }
        else
        {
            Account account = getAccountProfile2();
            if(account != null && account.preferences!=null && !account.preferences.isEmpty())
            {
                for (Preferences pref :
                        account.preferences) {
                    if (pref != null ) {
                        if (pref.prefType != null && pref.prefType.equalsIgnoreCase("vehicle type")) {
                            if (pref.prefValue != null && !pref.prefValue.isEmpty())
                                return pref.prefValue;
                        }
                    }

                }
            }
        }
        return "";
    }
    /**
     * For delivery the quote id is cleared before geocoding, so the stored address is quoted
     * again.
     */
    public void recheckDeliveryAddress() {
        if (getFulfillmentType6().equalsIgnoreCase("delivery")) {
            storage.clearQuoteId();
            String address = storage.getDeliveryAddress();
            geocodeAddress(address);
        } else {
            getNavigator().showLoading();
        }
    }

    /**
     * Returns the CVV limit for the given fulfillment method. When cvvAmount is null, the method
     * is not matched, or the matching value is null, 99999 is returned. A null fulfillmentMethod
     * throws.
     */
    public Double getCvvAmount(String fulfillmentMethod, Cvv cvvAmount) {
        if (cvvAmount != null) {
            if (fulfillmentMethod.equalsIgnoreCase("pickup") && cvvAmount.getPickup() != null) {
                return cvvAmount.getPickup();
            } else if (fulfillmentMethod.equalsIgnoreCase("curbside") && cvvAmount.getCurbside() != null) {
                return cvvAmount.getCurbside();
            } else if (fulfillmentMethod.equalsIgnoreCase("delivery") && cvvAmount.getDelivery() != null) {
                return cvvAmount.getDelivery();

            }

        }
        return 99999D;}

    /**
     * European stores go through the SaferPay listener and keep the request in activePayment.
     * Other stores send the stored-card body, with the phone number included only when the view
     * has a non-empty one.
     */
    public final void payWithStoredCard(String cardId, String CVV, ContactInfo contactInfo) {
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setDevicePushToken(getDeviceIdOrEmpty());
        if (isUserLoggedIn()) {
            if (!TextUtils.isEmpty(storage.getAccountProfileEmail())) {
                contactInfo.setEmail(storage.getAccountProfileEmail());
            }
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
                contactInfo.setGuestId(storage.getSession().getProfile().guestId);
            }
            contactInfo.setFirstName(storage.getAccountProfileFirstName());
            contactInfo.setLastName(storage.getAccountProfileLastName());
        }

        if (isEuropeanStore()) {
            activePayment = new SaferPayStoredBody(storage.getCartSession(), cardId,
                    cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0),
                    "https://scheme.example", contactInfo, getView().buildRiskInfo(cartSummary));

            SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform, azurePlatform, activePayment, storage, false);
            saferPayListener.start();

        } else if (getView().getPhoneNumber() != null && !getView().getPhoneNumber().isEmpty()) {
            PaymentPayWithStoredBody paymentBody = new PaymentPayWithStoredBody(storage.getCartSession(), cardId,
                    cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0), null, CVV, getView().getPhoneNumber(), contactInfo, getView().buildRiskInfo(cartSummary));
            SubmitPaymentListener submitPaymentListener;
            submitPaymentListener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, paymentBody, storage);
            submitPaymentListener.start();
        } else {
            PaymentPayWithStoredBody paymentBody = new PaymentPayWithStoredBody(storage.getCartSession(), cardId,
                    cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0), null, CVV, contactInfo, getView().buildRiskInfo(cartSummary));
            SubmitPaymentListener submitPaymentListener;
            submitPaymentListener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, paymentBody, storage);
            submitPaymentListener.start();
        }
    }

    /**
     * Location results and errors are forwarded to onLocationReceived and onLocationError.
     */
    public void observeLatestLocation() {
        locationPlatform.getLatestLocation()
                .C(location -> this.onLocationReceived(location),
                        error -> this.onLocationError(error));
    }


    public void finishOrder() {
        getFullScreenPromoBanner();
        getView().getCurbsideInstructions();
    }

    /**
     * The tip text is set to "gift card" before the payment request is built. Contact info is
     * filled the same way as for the other payment methods.
     */
    public void payWithGiftCard(String obleBex, ContactInfo contactInfo) {
        getNavigator().setTipText("gift card");
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setDevicePushToken(getDeviceIdOrEmpty());
        if (isUserLoggedIn()) {
            if (!TextUtils.isEmpty(storage.getAccountProfileEmail())) {
                contactInfo.setEmail(storage.getAccountProfileEmail());
            }
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
                contactInfo.setGuestId(storage.getSession().getProfile().guestId);
            }
            contactInfo.setFirstName(storage.getAccountProfileFirstName());
            contactInfo.setLastName(storage.getAccountProfileLastName());
        }
        PaymentPayWithSubwayBody paymentBody = new PaymentPayWithSubwayBody(
                storage.getCartSession(),
                obleBex,
                cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0),
                contactInfo
        );
        SubmitPaymentListener submitPaymentListener;
        submitPaymentListener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, paymentBody, storage);
        submitPaymentListener.start();

    }

}
