package app.checkout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import gf.CartContract;
import app.util.AssetJsonLoader;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import p5.BasePresenter;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator>
        implements CartContract, OrderFlowPresenter.CartCallbacks {

    public boolean statusFlag;
    public OrderFreshCartSummaryResponse cartSummary;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;

    @SuppressLint("DefaultLocale")
    public final String buildCartAnalyticsPayload() {

        List<String> itemStrings = new LinkedList<>();
        String categoryName;
        String productName;
        Context activity = (Context) getView().getActivity();
        // Lower-cased bread name as selected, without toasted/grilled prefixes
        String plainBreadName = "";
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummary.getCartItems()) {
            int categoryId = 0;
            String productId = "";
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productCategoryMapping != null) {
                    categoryId = productCategoryMapping.getCategoryId();
                    productId = productCategoryMapping.getProductId();
                }
            }
            productName = cartItem.getProductName();

            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }
            productName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), productName);
            categoryName = CartUtils.getCategoryName(storage, categoryId);
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID)) {
                // productClassGroupID must be a numeric string here. A non-numeric value throws
                // NumberFormatException and aborts the whole payload.
                int categoryIdForItem = Integer.parseInt(cartItem.productClassGroupID);
                if (CartUtils.isSidesCategory(storage, categoryIdForItem) || CartUtils.matchesDrinkCount(storage, categoryIdForItem) ||
                        CartUtils.isDessertsCategory(storage, categoryIdForItem) || CartUtils.isCookiesCategory(storage, categoryIdForItem))
                    productName = cartItem.getOptions().get(0).getOptionName();
            }
            // Falls back to the stored quick add-on name when no category was resolved. It is also
            // used when the category is "quick add on" and the stored name matches the localized
            // quick add-on category string.
            if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on")
                    && storage.getQuickaddonName() != null && ((Context) getView().getActivity())
                    .getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
                categoryName = getStorage().getQuickaddonName();
            }

            // An exact category id match in the name map overrides every earlier choice of
            // categoryName. Id 0 is used when the product has no mapping.
            for (Map.Entry<Integer, String> category : storage.getProductCategoryNameMap().entrySet()) {
                if (category.getKey() == categoryId) {
                    categoryName = category.getValue();
                }
            }
            if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(","))
                categoryName = categoryName.replace(",", "/");

            int quantity = cartItem.getQuantity();
            // Line total: quantity times unit line price. For example, 2 × 4.25 = 8.50.
            double price = cartItem.getQuantity() * cartItem.getLineItemPrice();

            ArrayList<String> optionNames = new ArrayList<>();
            ArrayList<String> protienNames = new ArrayList<>();
            ArrayList<String> vegetableNames = new ArrayList<>();
            ArrayList<String> sauceNames = new ArrayList<>();
            ArrayList<String> seasoningNames = new ArrayList<>();
            ArrayList<String> pastaNames = new ArrayList<>();
            ArrayList<String> eggNames = new ArrayList<>();
            String cheeseName = "n/a";
            String breadType = "n/a";
            String breadStyle = "n/a";
            Boolean isToasted = false;
            Boolean isGrill = false;
            double extraPrice = 0.0d;
            StringBuilder extraIngredientName = new StringBuilder();
            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                for (CartOption option : cartItem.getOptions()) {
                    // Out-of-stock options are skipped by the grouping above, but they are still
                    // checked for toast/grill and appended to optionNames below.
                    if (option != null && option.getOptionName() != null) {
                        if (option.isInStock()) {
                            String modifierGroupId = option.getModifierGrpId();
                            if (!TextUtils.isEmpty(modifierGroupId)) {
                                if (modifierGroupId.contentEquals("Protein")) {
                                    protienNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Cheese")) {
                                    cheeseName = option.getOptionName().toLowerCase();
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Vegetable")) {
                                    vegetableNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Sauce")) {
                                    sauceNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.equalsIgnoreCase("Pasta")) {
                                    pastaNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.equalsIgnoreCase("Egg")) {
                                    eggNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Seasonings")) {
                                    seasoningNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Bread")) {
                                    if (!StringUtils.isNullOrEmpty(option.getOptionName())) {
                                        breadType = option.getOptionName().toLowerCase();
                                    } else {
                                        breadType = "";
                                    }
                                    if (!StringUtils.isNullOrEmpty(option.getOptionName())) {
                                        plainBreadName = option.getOptionName().toLowerCase();
                                    } else {
                                        plainBreadName = "";
                                    }
                                    breadStyle = "Regular";

                                    if (breadType.contains(",")) {
                                        breadType = breadType.replace(",", "/");
                                    }

                                } else if (modifierGroupId.contentEquals("Extra")) {
                                    String ingredientName = option.getOptionName();
                                    if (ingredientName.contains(",")) {
                                        ingredientName = ingredientName.replace(",", "/");
                                    }
                                    // Extra ingredients are summed per unit. The event186 value is
                                    // this sum multiplied by quantity, and their names are joined
                                    // with a leading "_" that is stripped when formatted.
                                    extraPrice = extraPrice + option.getUnitPrice();
                                    extraIngredientName.append("_");
                                    extraIngredientName.append(ingredientName);
                                } else {
                                    optionNames.add(option.getOptionName());
                                }
                            } else {
                                optionNames.add(option.getOptionName());
                            }
                        }

                        // If toasted option is present in cart
                        if (activity != null) {

                            List<String> strings = Arrays.asList(activity.getResources().getStringArray(R.array.toasted_array));
                            if (strings.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                                // A toast option seen after a grill option keeps the grill first.
                                // For example, breadStyle "Grilled" becomes "Grilled-Toasted", and
                                // breadType is rebuilt from plainBreadName, so the earlier style
                                // prefix is not repeated.
                                if (Boolean.TRUE.equals(isGrill) && Boolean.FALSE.equals(isToasted)) {
                                    isToasted = true;
                                    breadStyle = breadStyle + "-" + option.getOptionName();
                                    breadType = breadStyle + " " + plainBreadName;
                                } else if (Boolean.FALSE.equals(isToasted)) {
                                    isToasted = true;
                                    breadStyle = option.getOptionName();
                                    breadType = breadStyle + " " + breadType;
                                }
                            }

                            // If grilled option is present in cart

                            List<String> str = Arrays.asList(activity.getResources().getStringArray(R.array.grilled_array));
                            if (str.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                                // A grill option seen after a toast option is put in front. For
                                // example, "Toasted" becomes "Grilled-Toasted", and breadType is
                                // rebuilt from plainBreadName. Either order therefore yields the
                                // same "grill-toast" form.
                                if (Boolean.TRUE.equals(isToasted) && Boolean.FALSE.equals(isGrill)) {
                                    isGrill = true;
                                    breadStyle = option.getOptionName() + "-" + breadStyle;
                                    breadType = breadStyle + " " + plainBreadName;
                                } else if (Boolean.FALSE.equals(isGrill)) {
                                    breadStyle = option.getOptionName();
                                    breadType = breadStyle + " " + breadType;
                                    isGrill = true;
                                }
                            }
                        }
                        // Every non-null option is added again here in lower case, so in-stock
                        // grouped options appear twice in optionNames.
                        optionNames.add(option.getOptionName().toLowerCase());
                    }
                }
            }
            String breadStyleReponse = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

            if (!CollectionUtils.isNullOrEmpty(optionNames)) {
                String newProductName = "";
                StringBuilder finaloptionNames = new StringBuilder(newProductName);
                for (String option : optionNames) {
                    if (finaloptionNames.length() > 0) {
                        finaloptionNames.append("_");
                    }
                    finaloptionNames.append(option); // Append option
                }
            }

            String sourceType = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                sourceType = cartItem.getAnalytics().getSourceType();
            }

            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }

            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }


            double comboCostSt = 0;
            double comboCostPr = 0;
            StringBuilder comboProductName = new StringBuilder();
            StringBuilder comboProductNameSt = new StringBuilder();
            OrderFreshCartSummaryResponse.Combo cmb = cartItem.getCombo();
            if (cmb != null) {
                double totalUpcharge = 0;
                // Combo cost is the bundled price plus every item's upcharge. For example, 6.00 +
                // 0.50 + 1.00 = 7.50. It goes to event187 for store country "PR" and to event185
                // for all others.
                for (int i = 0; i < cmb.getComboItems().size(); i++) {
                    totalUpcharge = totalUpcharge + cmb.getComboItems().get(i).getUpCharge();
                }
                if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                    comboCostPr = cmb.getBundledPrice() + totalUpcharge;
                } else {
                    comboCostSt = cmb.getBundledPrice() + totalUpcharge;
                }
                // The first exception while reading combo items stops collecting names. Names
                // gathered up to that point are kept.
                for (int i = 0; i < cmb.getComboItems().size(); i++) {
                    try {
                        if (cmb.getComboItems() != null && cmb.getComboItems().get(i) != null) {
                            String optionname = cmb.getComboItems().get(i).getProductName();
                            if (cmb.getComboItems().get(i).getCartOptions() != null && !cmb.getComboItems().get(i).getCartOptions().isEmpty())
                                optionname = cmb.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                comboProductName.append("_").append(optionname);
                            } else
                                comboProductNameSt.append("_").append(optionname);
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
            }
            // Only the non-PR combo names have commas replaced, and they become ".". The PR names
            // are left unchanged.
            if (comboProductNameSt.toString().contains(",")) {
                comboProductNameSt = new StringBuilder(comboProductNameSt.toString().replace(",", "."));
            }

            String sourceTypeAnalytics = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());
            String subCategoryName = "n/a";
            String comboSource = "n/a";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryName = cartItem.getAnalytics().getSubCategoryName();
            }

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null) {
                comboSource = cartItem.getAnalytics().getComboSource();
            }

            // Quick add-on and upsell items use the second format. That format has fixed "n/a"
            // eVars, zero extra and combo-standard cost, and the bare bundled price in event187.
            if (!categoryName.equalsIgnoreCase(((Context) getView().getActivity()).getString(R.string.quick_add_on)) &&
                    !sourceTypeAnalytics.equalsIgnoreCase("upsell")) {

                // Each item is one semicolon-separated entry: category
                // label;name;quantity;price;events;eVars. Any comma inside a field would split the
                // entry in the joined list, which is why commas in names are replaced earlier.
                // Locale.US keeps the decimal separator a dot, so "%.2f" of 3.5 is always "3.50"
                // and never "3,50".
                itemStrings.add(String.format(Locale.US, "%s;%s;%d;%.2f;" +
                                "event159=%.2f|event160=%d|event185=%.2f|event186=%.2f|event187=%.2f;" +
                                "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s" +
                                "|eVar82=%s|eVar83=%s|eVar65=%s" +
                                "|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s" +
                                "|eVar108=%s|eVar48=%s|eVar47=%s",
                        sourceTypeAnalytics,
                        productName.toLowerCase(),
                        quantity,
                        price,
                        price, quantity, cartItem.getQuantity() * comboCostSt,
                        cartItem.getQuantity() * extraPrice,
                        cartItem.getQuantity() * comboCostPr,
                        (protienNames.isEmpty() ? "n/a" : TextUtils.join("_", protienNames)),
                        cheeseName,
                        (vegetableNames.isEmpty() ? "n/a" : TextUtils.join("_", vegetableNames)),
                        (sauceNames.isEmpty() ? "n/a" : TextUtils.join("_", sauceNames)),
                        (seasoningNames.isEmpty() ? "n/a" : TextUtils.join("_", seasoningNames)),
                        breadType.toLowerCase(),
                        breadStyleReponse.toLowerCase(),
                        breadStyle.toLowerCase(),
                        categoryName.equalsIgnoreCase("bestseller") ? "bestseller" : sourceType,
                        StringUtils.isNullOrEmpty(comboProductNameSt.toString()) ? "n/a" : comboProductNameSt.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(extraIngredientName.toString()) ? "n/a" : extraIngredientName.substring(1).toLowerCase(),
                        (eggNames.isEmpty() ? "n/a" : TextUtils.join("_", eggNames)), "n/a",
                        (pastaNames.isEmpty() ? "n/a" : TextUtils.join("_", pastaNames)),
                        StringUtils.isNullOrEmpty(comboProductName.toString()) ? "n/a" : comboProductName.substring(1).toLowerCase() + ":" + comboSource,
                        "n/a", subCategoryName.toLowerCase(), productId));
            } else {

                itemStrings.add(String.format(Locale.US, "%s;%s;%d;%.2f;" +
                                "event159=%.2f|event160=%d|event185=%.2f|event186=%.2f|event187=%.2f;" +
                                "eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s" +
                                "|eVar82=%s|eVar83=%s|eVar65=%s" +
                                "|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s" +
                                "|eVar108=%s|eVar48=%s|eVar47=%s",
                        ((Context) getView().getActivity()).getString(R.string.quick_add_on_category_name),
                        productName.toLowerCase(),
                        quantity,
                        price,
                        price, quantity,
                        0.00,
                        0.00,
                        (cmb != null ? cmb.getBundledPrice() : 0.00),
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
                        (eggNames.isEmpty() ? "n/a" : TextUtils.join("_", eggNames)),
                        "n/a",
                        (pastaNames.isEmpty() ? "n/a" : TextUtils.join("_", pastaNames)),
                        StringUtils.isNullOrEmpty(comboProductName.toString()) ? "n/a" : comboProductName.substring(1).toLowerCase() + ":" + comboSource,
                        "n/a", subCategoryName.toLowerCase(), productId));
            }
        }
        // Items are joined with "," to build the product string.
        StringBuilder response = new StringBuilder("");
        for (int i = 0; i < itemStrings.size(); i++) {
            response.append(itemStrings.get(i));
            // The trailing comma is added only when there are two or more items, and the last one
            // is removed below. With one item the result has no separator. With three items
            // "a","b","c", this gives "a,b,c," and then "a,b,c". With an empty cart the result is
            // "".
            if (itemStrings.size() > 1) {
                response.append(",");
            }
        }
        if (itemStrings.size() > 1) {
            response.deleteCharAt(response.length() - 1);
        }
        return response.toString();
    }

    public boolean isWithinTimeWindow(String mealTimes, Date orderTime) {
        boolean isWithinMealTime = false;
        if (mealTimes != null) {
            // Any text containing "24" counts as all day, so the order time is not checked at all.
            if (mealTimes.contains("24")) {
                isWithinMealTime = true;
            }else if(mealTimes.contains("-")) {
                // Only the first two parts are used. Text such as "07:00-11:00" gives a start and
                // an end. A string like "-11:00" yields an empty start, and a trailing "-" alone
                // throws ArrayIndexOutOfBoundsException.
                String[] times = mealTimes.split("-");
                String mealTimeStartStr = times[0];
                String mealTimeEndStr = times[1];
                Date mealTimeStart = TimeFormatUtils.parseTime(mealTimeStartStr);
                Date mealTimeEnd = TimeFormatUtils.parseTime(mealTimeEndStr);
                isWithinMealTime = isWithinRange(orderTime, mealTimeStart, mealTimeEnd);
            }
        }
        // False when mealTimes is null or has neither "24" nor "-".
        return isWithinMealTime;
    }

    /**
     * Records the state shown when the checkout error modal appears for an excessive driver tip.
     */
    public void trackCheckoutErrorModal(){
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("checkout error modal")
                .addPageName("checkout error modal")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(storage.getFulfillmentType()))
                .addAnalyticsDataPoint("fwhtrk.errorMessage", "error - excessive driver tip amount")
                .addAnalyticsDataPoint("fwhtrk.page.event.errorMessage", "1");
        analyticsManager.track(builder,1);

    }
    /**
     * The later setTrackingLabel call replaces "bag", so the action is tracked as "miam apply".
     */
    public void trackMiamApplyEvent() {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("bag")
                .addPageName("bag")
                .addSection("bag")
                .setActionCTAName("miam apply")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setTrackingLabel("miam apply")
                .setActionCTAPageName("bag");

        analyticsManager.track(builder, 1);
    }
    /**
     * Returns the stored cards config, or else a bundled default asset chosen by the exact default
     * locale: fr-CA, en-CA, or the generic file for any other locale.
     */
    public final CardsConfig getCardsConfigOrDefault() {
        CardsConfig cardConfig = storage.getCardsConfig();
        if (cardConfig == null) {
            // if cards config is null, read from default cards
            Context activity = (Context) getView().getActivity();
            // Locale.equals compares language and country exactly, so a locale such as "fr" alone
            // or "fr-FR" falls through to the generic file.
            if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA_FRENCH)) {
                cardConfig = AssetJsonLoader.loadJson(activity, "mboxabtest/default_deals_card_config_fr_ca.json",
                        CardsConfig.class);
            } else if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA)) {
                cardConfig = AssetJsonLoader.loadJson(activity, "mboxabtest/default_deals_card_config_en_ca.json",
                        CardsConfig.class);
            } else {
                cardConfig = AssetJsonLoader.loadJson(activity, "mboxabtest/default_deals_card_config.json",
                        CardsConfig.class);
            }
        }
        return cardConfig;
    }
}
