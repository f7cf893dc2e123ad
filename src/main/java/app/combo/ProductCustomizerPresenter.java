/*
 * Presents the meal and combo choice step for one product. onStart calls loadNextChoices, and its
 * GetNextChoiceInteraction response is filtered for "PR" stores, sorted and passed to the
 * ComboView. The same response sets currentChoiceId, groupName, titleName and remainingTitle,
 * which the tracking methods read later. Displayed prices combine the product price, the combo
 * bundled price, upcharges, extras and per-position selection prices kept in Storage.
 * trackAddToBag and buildUpsellTrackingString build analytics product strings with ";" between
 * fields and "," between entries. onCreate must set context, and sortExtras must fill
 * selectedExtras, before an add-to-bag event is built.
 */
package app.combo;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetNextChoiceInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptionsComparator;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.NextChoiceResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.ComboItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.LocaleUtils;
import app.util.StringUtils;

import app.productdetails.ProductDetailsPresenter;

import app.mvp.BasePresenter;

import analytics.Analytics;

/**
 * getView() returns the ComboView that shows choice groups, and getNavigator() returns the
 * ItemView that holds the product, the selected options and the combo and carries out cart and
 * navigation actions.
 */
public class ProductCustomizerPresenter extends BasePresenter<ProductCustomizerPresenter.ComboView, ProductCustomizerPresenter.ItemView> {
    /**
     * Shared helper used to build bread labels, to compare the current selection against the
     * defaults, and to check availability and minimum quantity when the tracked product name is
     * chosen.
     */
    public final ProductDetailsPresenter productHelper;

    /**
     * Non-null only when an existing cart entry is being edited. It decides the quantity source,
     * which line-price formula applies, and whether the upsell module is reported as "cart".
     */
    public CartItem cartItem;
    /**
     * Set from the navigator by the three state-tracking methods. trackAddToBag falls back to it
     * when the navigator has no tracking name, so a state event must have run first in that case.
     */
    public String menuName;
    public String productBadge;

    public final Storage storage;
    /**
     * Must be non-null before getSelectedIndex, loadNextChoices or addToCart runs, because each of
     * them unboxes it or calls toString on it. addToCart forwards the value plus one as the next
     * index.
     */
    public Integer selectedIndex;
    /**
     * Category used for tracking when the product id has no entry in the storage category mapping.
     * It is set through setDefaultCategoryId.
     */
    public int defaultCategoryId;

    public ProductCustomizerPresenter(ComboView view, Storage storage, Integer selectedIndex, CartItem cartItem,
            AnalyticsManager analyticsManager, OrderPlatform orderPlatform, String menuTitle,
            ProductDetailsPresenter productHelper, AzurePlatform azurePlatform) {
        super(view);
        this.storage = storage;
        this.analyticsManager = analyticsManager;
        this.selectedIndex = selectedIndex;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.cartItem = cartItem;
        this.menuTitle = menuTitle;
        this.productHelper = productHelper;
    }

    /**
     * Builds and sends one "item added to bag" action event. It collects the selected options by
     * type, derives the reward price from quantity, modifiers, extras and combo items, and fills a
     * 19-field product string. It then picks page names, events and the cart-open variant from the
     * store country, the kids-meal flag, the click text and the cart session state. isMiam
     * controls whether combo items are priced and named. isKidsMeal chooses the event set and the
     * template, while getView().isKidsMeal() chooses the pricing and the page names.
     */
    public void trackAddToBag(boolean isMiam, String clickText, boolean isKidsMeal) {

        // Side effect on every add: the store menu warning banner flag is turned off in shared
        // storage.
        getStoreStorage().setStoreMenuWarningBannerFlag(false);
        StringBuilder upsellProductsList = new StringBuilder();
        boolean isUpsellProductList = false;

        // Each upsell name gets a leading comma, so the whole string can be appended after the
        // main product string as extra entries. For example, names "cookie" and "chips" give
        // ",cookie,chips".
        if (getNavigator().getSelectedNames() != null && !getNavigator().getSelectedNames().isEmpty()) {
            isUpsellProductList = true;
            for (int i = 0; i < getNavigator().getSelectedNames().size(); i++) {
                upsellProductsList.append(",").append(getNavigator().getSelectedNames().get(i));
            }
        }


        int categoryID = 1;
        // The category comes from the product category mapping keyed by product id. When the id is
        // not a key, defaultCategoryId is used instead.
        ProductCategoryMapping map = storage.getProductCategoryMapping().get(getNavigator().getProductItem().getId());
        if (storage.getProductCategoryMapping().containsKey(getNavigator().getProductItem().getId())) {
            categoryID = map.getCategoryId();
        } else categoryID = defaultCategoryId;

        String productId = "";
        if (getMasterProduct() != null) {
            productId = getMasterProduct().getId();
        }

        // The lowercase category name is the first field of the product string. If it is empty,
        // the store's product group name is used, and "" if that is null too.
        String category =
                CartUtils.getCategoryName(getStoreStorage(), categoryID).toLowerCase();
        if (TextUtils.isEmpty(category)) {
            category = getStoreStorage().productGroupName();
            category = category != null ? category : "";
        }

        // The navigator's tracking name is preferred and menuName is the fallback. Commas become
        // "/" because "," separates product entries in the final string.
        String menuNameTracking = TextUtils.isEmpty(getNavigator().getTrackingName()) || getNavigator().getTrackingName().equals("") ? menuName : getNavigator().getTrackingName();

        if(menuNameTracking.contains(",")){
            menuNameTracking = menuNameTracking.replace(",","/");
        }
        String menuItemName = menuNameTracking;

        // Each option is placed in the first matching group, checked in this order: protein,
        // cheese, vegetable, sauce, seasonings, pasta, egg, bread, other. Only the last cheese is
        // kept. Bread options are the only ones not added to selectedOptions.
        List<ModifierOptions> defaultOptions = getNavigator().getSelectedOptions();
        ArrayList<String> selectedOptions = new ArrayList<>();
        ArrayList<String> proteins = new ArrayList<>();
        ArrayList<String> vegetables = new ArrayList<>();
        ArrayList<String> sauces = new ArrayList<>();
        ArrayList<String> pasta = new ArrayList<>();
        ArrayList<String> eggs = new ArrayList<>();
        ArrayList<String> seasonings = new ArrayList<>();

        // Single-value fields start as "n/a" and are written to the string unchanged when no
        // matching option is selected.
        String cheese = "n/a",bread = "n/a", breadType = "n/a",digit = "n/a";
        if (!CollectionUtils.isNullOrEmpty(defaultOptions)) {

            for (ModifierOptions option : defaultOptions) {
                if (option.isProtein()) {
                    proteins.add(option.getTranslatedName().toLowerCase());
                    selectedOptions.add(option.getTranslatedName());
                } else if (option.isCheese()) {
                    cheese = option.getTranslatedName().toLowerCase();
                    selectedOptions.add(option.getTranslatedName());
                } else if (option.isVegetable()) {
                    vegetables.add(option.getTranslatedName().toLowerCase());
                    selectedOptions.add(option.getTranslatedName());
                } else if (option.isSauce()) {
                    sauces.add(option.getTranslatedName().toLowerCase());
                    selectedOptions.add(option.getTranslatedName());
                }
                else if (option.isSeasonings()) {
                    seasonings.add(option.getTranslatedName().toLowerCase());
                    selectedOptions.add(option.getTranslatedName());
                } else if (option.isPastaType()) {
                    pasta.add(option.getTranslatedName().toLowerCase());
                    selectedOptions.add(option.getTranslatedName());
                } else if (option.isEgg()) {
                    eggs.add(option.getTranslatedName().toLowerCase());
                    selectedOptions.add(option.getTranslatedName());
                } else if (option.isBread()) {
                    // buildOptionLabel receives the context set in onCreate. The value called
                    // digit is the selected attribute's enum name in lowercase, except that
                    // "panini_pressed" is reported as "grilled".
                    bread = productHelper.buildOptionLabel(option, context).toLowerCase();
                    digit = option.selectedAttribute.getName().name().equalsIgnoreCase("panini_pressed") ? "grilled" : option.selectedAttribute.getName().name().toLowerCase();
                    if(getNavigator().getProductItem()!=null) {
                        if(getNavigator().getProductItem().getBuild()!=null) {
                            if(getNavigator().getProductItem().getBuild().getName()!=null) {
                                // The bread type is found by matching the product build name,
                                // upper-cased with Locale.ROOT, against the stored bread type
                                // names. It stays "n/a" if the product, the build or its name is
                                // null.
                                breadType = CartUtils.findMatchingId(storage.getBreadTypesName(), getNavigator().getProductItem().getBuild().getName().toUpperCase(Locale.ROOT));
                            }
                        }
                    }


                } else {
                    selectedOptions.add(option.getTranslatedName());
                }
            }
        }

        StringBuilder dtmProduct = new StringBuilder("");
        if (!CollectionUtils.isNullOrEmpty(selectedOptions)) {
            for (String value : selectedOptions) {
                if (dtmProduct.length() > 0) {
                    dtmProduct.append("_");
                }
                dtmProduct.append(value);
            }
        }

        // Quantity comes from the edited cart item when there is one, otherwise from the cart
        // quantity in storage.
        int quantity = getQuantity();
        // The modifier total is stored as a string. Null counts as 0.0, and a non-numeric value
        // makes parseDouble throw NumberFormatException.
        double modifierPrice = storage.getExtraAddedTotalPrice() == null ? 0.0 : Double.parseDouble(storage.getExtraAddedTotalPrice());
        double rewardPrice = 0.0;

        // A kids meal leaves out the modifier total. With quantity 2, price 5.49 and modifiers
        // 1.00, the kids price is 10.98 and the other price is 11.98.
        if (getView().isKidsMeal()) {
            rewardPrice = multiplyPrice(quantity, getNavigator().getProductItem().getPrice());
        } else {
            rewardPrice = modifierPrice + multiplyPrice(quantity, getNavigator().getProductItem().getPrice());
        }
        String orderSourceType = "";

        // The source type saved on the cart item's analytics takes priority. Otherwise it is "best
        // sellers" or "regular", depending on the best-seller click flag in storage.
        orderSourceType = cartItem != null && cartItem.getAnalytics() != null
                && cartItem.getAnalytics().getSourceType() != null ?
                cartItem.getAnalytics().getSourceType() : storage.isBestSellerClicked()?"best sellers":"regular";

        String drinkAndSidesName = getStoreStorage().getProductNameDrinkAndSides();

        // A non-empty result adds the upsell-added event and data point further below, even when
        // there are no selected upsell names.
        String analyticsItemsTracking = buildUpsellTrackingString(getNavigator().getProductItem(), quantity, defaultOptions, drinkAndSidesName, menuNameTracking, isMiam);

        String upsellModuleName = "";

        // An edit is reported as "cart". A new item reads the static cartUpdatePending flag and
        // resets it on both branches, so "pdp upsell carousel" is reported for one add only.
        if (hasCartItem())
        {
            upsellModuleName = "cart";
        }
        else
        {
            if(ProductDetailsPresenter.cartUpdatePending){
                upsellModuleName = "pdp upsell carousel";
                ProductDetailsPresenter.cartUpdatePending = false;
            }else{
                upsellModuleName = "pdp";
                ProductDetailsPresenter.cartUpdatePending = false;
            }
        }

        Combo combo = getNavigator().getCombo();

        StringBuilder modiferStrings = new StringBuilder();
        double extraPrice = 0.0;
        // Extras come from selectedExtras, which only sortExtras fills. Prices are summed, and
        // names are joined as "_a_b", and substring(1) removes the leading underscore. That is
        // safe because this block runs only when the list has entries.
        if(!selectedExtras.isEmpty() && category != null){

            for(ModifierOptions option : selectedExtras){
                String orderName = option.getTranslatedName();
                if(orderName.contains(",")){
                    orderName = orderName.replace(",", "/");
                }
                extraPrice += option.getPrice();
                modiferStrings.append("_").append(orderName);
            }
            modiferStrings = new StringBuilder(modiferStrings.substring(1));
        }

        double comboPrice = 0.0;
        if(bread!=null){
            if(bread.contains(",")){
                bread = bread.replace(",","/");
            }
        }
        StringBuilder sideName = new StringBuilder();
        double totalExtraPrice = 0.0;
        StringBuilder drinkNamePR =  new StringBuilder();
        double comboPricePR = 0.0;
        // Runs only when a combo exists and isMiam is true. upCharge is the sum over every combo
        // item, and each item's price assignment is the same sum plus the bundled price. Upcharges
        // 0.50 and 0.25 with bundled 2.99 therefore give 3.74, whatever the item count.
        if(combo != null && isMiam)
        try {
            double upCharge = 0.0;
            for(int i = 0; i < combo.getComboItems().size(); i++){
                upCharge += combo.getComboItems().get(i).getUpCharge();
            }
            for(int j = 0; j < combo.getComboItems().size(); j++) {
                String name = null;
                try {
                    // An item's name is its first cart option's name when it has cart options,
                    // otherwise its product name. An exception here stops the loop and keeps the
                    // names gathered so far.
                    if (combo.getComboItems().get(j).getCartOptions() != null) {
                        name = combo.getComboItems().get(j).getCartOptions().get(0).getOptionName();
                    } else {
                        name = combo.getComboItems().get(j).getProductName();
                    }
                } catch (Exception e) {
                    break;
                }
                try {
                    // "PR" stores collect names and price into drinkNamePR and comboPricePR, and
                    // other stores into sideName and comboPrice. This decides which event field
                    // and which eVar receive them.
                    if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        comboPricePR = upCharge + combo.getBundledPrice();
                        drinkNamePR.append("_").append(name);
                    } else {
                        comboPrice = upCharge + combo.getBundledPrice();
                        sideName.append("_").append(name);
                    }
                } catch (Exception e) {
                    break;
                }
            }
        }catch (Exception e) {
            // incomplete combo data: the combo prices keep what was collected so far
        }

        // Commas in side names become "." here, while other fields use "/", because "," separates
        // product entries.
        if(sideName.toString().contains(",")){
            sideName = new StringBuilder(sideName.toString().replace(",","."));
        }

        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            totalExtraPrice = comboPricePR + extraPrice;
        }else{
            totalExtraPrice = comboPrice + extraPrice;
        }

        // Combo and extras are charged per unit. A base of 11.98, combo 3.74, extras 0.75 and
        // quantity 2 give 11.98 + 4.49 × 2 = 20.96.
        rewardPrice = rewardPrice + (totalExtraPrice * quantity);

        // When editing, the cart item's sub-category name is used, or "n/a" when it is missing. A
        // new item uses the "PR" sub-category name from storage.
        String defaultCategoryValue = cartItem != null ? (cartItem.getAnalytics() != null
                && cartItem.getAnalytics().getSubCategoryName() != null ? cartItem.getAnalytics().getSubCategoryName() : "n/a") : storage.getSubCategoryNameForAnalyticsPR();

        // Both templates have four product fields, five events and nineteen eVars, and their
        // arguments are positional. Adding or moving a field means changing both templates and the
        // argument list together. Kids meals use events 169, 170, 174, 175 and 176, and all others
        // use 20, 21, 171, 172 and 173.
        String eventValues = isKidsMeal ? "%s;%s;%d;%.2f;event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s"
                : "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";

        // Locale.US keeps "." as the decimal separator for every device locale. The event values
        // are the reward price, quantity, combo price × quantity, extras × quantity and "PR" combo
        // price × quantity. eVar23 is "customizer" when the selection differs from the product
        // defaults.
        String format = String.format(Locale.US, eventValues, (!StringUtils.isNullOrEmpty(category) ? category.toLowerCase() : orderSourceType.toLowerCase()).trim() , menuItemName.toLowerCase().trim(), quantity, rewardPrice,rewardPrice,quantity,(comboPrice * quantity),(extraPrice * quantity),(comboPricePR * quantity), productHelper.hasSelectionChanged(getNavigator().getProductItem().
                getDefaultIngredientsAsOptions(), defaultOptions) ? "customizer" : "product details"
                , proteins.isEmpty() ? "n/a" : TextUtils.join("_", proteins),cheese, vegetables.isEmpty() ? "n/a" : TextUtils.join("_", vegetables),sauces.isEmpty() ? "n/a" : TextUtils.join("_", sauces)
                ,seasonings.isEmpty() ? "n/a" : TextUtils.join("_", seasonings), bread,breadType.toLowerCase(),digit, eggs.isEmpty() ? "n/a" : TextUtils.join("_", eggs),"n/a", pasta.isEmpty() ? "n/a" : TextUtils.join("_", pasta),
                StringUtils.isNullOrEmpty(drinkNamePR.toString()) ? "n/a" : drinkNamePR.substring(1).toLowerCase()+":"+ upsellModuleName,orderSourceType,StringUtils.isNullOrEmpty(sideName.toString()) ? "n/a" : sideName.substring(1).toLowerCase(), !StringUtils.isNullOrEmpty(modiferStrings.toString()) ? modiferStrings.toString().toLowerCase() : "n/a","fl:n/a",defaultCategoryValue,productId);

        // List.equals depends on order, so the same options in a different order count as
        // customized. The storage flag turns the event on even when the lists are equal.
        boolean sandwitchCustomizedEvent = defaultOptions != null && getNavigator().getProductItem().getDefaultIngredientsAsOptions()
                != null && !defaultOptions.equals(getNavigator().getProductItem().getDefaultIngredientsAsOptions());

        if (storage.isSandwitchCustomized()) {
            sandwitchCustomizedEvent = true;
        }

        // Default page naming: "PR" stores choose drink, side 1, side 2 or a generic side from
        // groupName, which loadNextChoices set. Kids meals and other meals get their own page and
        // section names.
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder();
        builder.setActionCTAPageName("select side");

        if(getStoreStorage().getStoreCountry().equalsIgnoreCase("PR")){
            if(groupName.toLowerCase().contains("drink")){
                builder.setActionCTAPageName("select a drink");
                builder.addPageName("make it a combo:select a drink");
            }
            else if(groupName.toLowerCase().contains("side 1")){
                builder.setActionCTAPageName("select a side 1");
                builder.addPageName("make it a combo:select a side 1");
            }
            else if(groupName.toLowerCase().contains("side 2")){
                builder.setActionCTAPageName("select a side 2");
                builder.addPageName("make it a combo:side 2");
            }
            else{
                builder.addPageName("make it a combo:side");
            }
            builder.addSection("make it a combo");
        }
        else if (getView().isKidsMeal()) {
            builder.addPageName("kids meal:select side");
            builder.addSection("kids meal");

        }else{
            builder.addPageName("make it a meal:select side");
            builder.addSection("make it a meal");

        }

        // A click on "make it a meal", "add to cart" or "add to bag" marks the update click in
        // storage and repeats the page naming. On the kids and meal branches it also adds the page
        // event for the selected meal type.
        if((!TextUtils.isEmpty(clickText) && clickText.contains("make it a meal")) || (clickText.contains("add to cart") || clickText.contains("add to bag"))){
            storage.setUpdateClick(true);
            if(getStoreStorage().getStoreCountry().equalsIgnoreCase("PR")){
                if(groupName.toLowerCase().contains("drink")){
                    builder.setActionCTAPageName("select a drink");
                    builder.addPageName("make it a combo:select a drink");
                }
                else if(groupName.toLowerCase().contains("side 1")){
                    builder.setActionCTAPageName("select a side 1");
                    builder.addPageName("make it a combo:select a side 1");
                }
                else if(groupName.toLowerCase().contains("side 2")){
                    builder.setActionCTAPageName("select a side 2");
                    builder.addPageName("make it a combo:side 2");
                }
                else{
                    builder.addPageName("make it a combo:side");
                }
                builder.addSection("make it a combo");
            }else if (getView().isKidsMeal()) {
                builder.setActionCTAPageName("select side");
                builder.addPageName("kids meal:select side");
                builder.addSection("kids meal");
                // adding adobe tracking event for kids meal
                builder.addAdobePageEvent(".kidsMealSelected ");
            } else {
                builder.setActionCTAPageName("select side");
                builder.addPageName("make it a meal:select side");
                builder.addSection("make it a meal");
                // adding adobe tracking event for MIAM
                builder.addAdobePageEvent(".MIAMSelected");
            }
        }


        // Upsell names are appended only to the product string used outside kids meals. A kids
        // meal always sends the plain format string.
        String productWithUpsell = format;
        if (isUpsellProductList) {
            builder.addAdobeEvent(".upsellProductAdded");
            productWithUpsell = format +upsellProductsList.toString();
        }else if(!StringUtils.isNullOrEmpty(analyticsItemsTracking)){
            builder.addAdobeEvent(".upsellProductAdded");
        }

        // Only the non-kids list starts with scAdd. The same list is either set as the "&&events"
        // data point or appended after scOpen.
        String event = isKidsMeal ? "event169,event170,event174,event175,event176" : "scAdd,event20,event21,event171,event172,event173";

        if (!StringUtils.isNullOrEmpty(analyticsItemsTracking)) {
            builder.addAnalyticsDataPoint("fwhtrk.event.upsellProductAdded", 1);
        }
        if(isKidsMeal){
            builder.addAnalyticsDataPoint("fwhtrk.event.updateCart", 1);
            builder.addAnalyticsDataPoint("fwhtrk.page.event.MIAMSelected", 1);
        }else{
            builder.addAdobeEvent(".itemAddedtoBag");
            builder.addAnalyticsDataPoint("fwhtrk.page.event.toasted", isToasted() ? 1 : 0);
            builder.addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", sandwitchCustomizedEvent ? 1 : 0);
        }

        builder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());

        // There are four variants: with or without a product badge, each split into an existing
        // cart session or a cart being opened. The open variant marks cartOpen and prefixes
        // scOpen, and adds the cart and store ids when a new cart id was just generated.
        if (!StringUtils.isNullOrEmpty(productBadge)) {

            if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                builder.setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .setActionCTAName(clickText)
                        .addProduct(!getView().isKidsMeal() ? productWithUpsell : format)
                        .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStoreStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("&&events", event);
            } else {
                builder.setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .setActionCTAName(clickText)
                        .addProduct(!getView().isKidsMeal() ? productWithUpsell : format)
                        .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStoreStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                        .addProductEvent(storage.isNewCartIdGenerated() ? ("scOpen:" + getStoreStorage().getCartIdAndStoreIdForScOpen() + "," + event) : ("scOpen," + event));

                // Clears the new-cart flag so that the next add in the same session takes the
                // existing-cart branch.
                storage.isNewCartIdGenerated(false);
            }
        } else {
            if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                builder.setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .setActionCTAName(clickText)
                        .addProduct(!getView().isKidsMeal() ? productWithUpsell : format)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStoreStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("&&events", event);
            } else {
                builder.setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("item added to bag")
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .setActionCTAName(clickText)
                        .addProduct(!getView().isKidsMeal() ? productWithUpsell : format)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStoreStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                        .addProductEvent(storage.isNewCartIdGenerated() ? ("scOpen:" + getStoreStorage().getCartIdAndStoreIdForScOpen() + "," + event) : ("scOpen," + event));

                storage.isNewCartIdGenerated(false);
            }
        }
        // For kids meals the CTA name is overwritten with "add to cart", whatever clickText was.
        // The tracking label is set again before the event is sent.
        if(getView().isKidsMeal()){
            builder.setActionCTAName("add to cart");
        }
        builder.setTrackingLabel("item added to bag");
        analyticsManager.track(builder, 1);
    }


    /**
     * Screen that lists the next choice groups and shows loading, errors and whether the flow is a
     * kids meal.
     */
    public interface ComboView extends BasePresenter.PresenterView {
        /**
         * Receives the sorted groups, the localized title, the group holding an item already in
         * the edited combo or null, the current combo, the edited combo's items or null, the cart
         * item and the remaining choice count.
         */
        void showChoices(List<ChoiceGroup> groups, String title, Integer choiceId, Combo combo, List<ComboItem> comboItems, CartItem cartItem, int choiceIds);

        void showLoading();

        void hideLoading();

        void showError(String title, String trim);

        boolean isKidsMeal();
    }

    /**
     * Calorie rounding rules come straight from the store configuration in storage.
     */
    public List<RoundingRule> getCaloriesRoundingRules() {
        return storage.getStoreCaloriesRoundingRules();
    }

    public AnalyticsManager analyticsManager;
    public OrderPlatform orderPlatform;
    public String menuTitle = "";
    public AzurePlatform azurePlatform;

    /**
     * Unboxes selectedIndex, so a null value throws NullPointerException.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns the navigator's category id. getCategoryIdFallback below returns the same value.
     */
    public int getProductCategoryId() {
        return getNavigator().getCategoryId();
    }

    public int getCategoryIdFallback() {
        return getNavigator().getCategoryId();
    }

    /**
     * selectedExtras is filled by sortExtras and read when add-to-bag strings are built.
     * extraPrice and upCharge are set through the setters and added to the bundled price in
     * getFormattedPrice.
     */
    public List<ModifierOptions> selectedExtras = new ArrayList<>();
    public double extraPrice = 0;
    public double upCharge = 0;

    /**
     * "side" is checked before "drink", so a title containing both shows the side toast. A title
     * with neither shows nothing.
     */
    public void trackMiamTap() {

        if (remainingTitle.toLowerCase().contains("side")) {
            showToast("miam_side_tapped");
        } else if (remainingTitle.toLowerCase().contains("drink")) {
            showToast("miam_drink_tapped");
        }
    }

    /**
     * Navigator that owns the product, the selected options and the combo, and carries out add,
     * update, price display, back and refresh.
     */
    public interface ItemView extends BasePresenter.BaseView {
        void addToCartWithOptions(MasterProductGroupItem masterProduct, List<ModifierOptions> options, Integer selectedIndex, CartItem cartItem, Combo combo, String title, String menuName, String productBadge, int defaultCategoryId);

        MasterProductGroupItem getProductItem();

        ArrayList<String> getSelectedNames();

        List<ModifierOptions> getSelectedOptions();

        void updateCartItem(MasterProductGroupItem selectedProductItem, List<ModifierOptions> options, CartItem cartItem, Combo combo, boolean isMiam);

        Combo getCombo();

        String getSelectedId();

        double getLineItemPrice();

        int getCategoryId();

        String getMenuName();
        void setPrice(double price);

        String getTrackingName();

        void goBack();

        void refresh();
    }




    /**
     * Remaining choice count from the last next-choice response, returned by getChoiceCount. It
     * stays null until the first response arrives.
     */
    public Integer currentChoiceId;
    /**
     * Set by the next-choice response. groupName and titleName change only when the first group
     * has a non-empty name. All three must stay non-null, because the tracking code calls
     * toLowerCase on them.
     */
    public String remainingTitle="", groupName="", titleName="";

    /**
     * Used only when storage has no selection prices yet. After that, the map held by storage is
     * updated instead.
     */
    public Map<Integer, Double> comboSelectedPrices = new HashMap<>();

    /**
     * Applies only to "PR" stores. The hidden option keys depend on whether the user is a guest.
     * Inside choices that have modifier groups, the matching options are removed. Choices without
     * modifier groups are removed themselves when their key is hidden. The response maps change in
     * place, and Iterator.remove avoids ConcurrentModificationException.
     */
    public final void filterChoiceGroups(List<ChoiceGroup> choiceGroups) {
        if (storage != null && storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("PR")) {

            List<String> miamHiddenOptions = CartUtils.getMiamHiddenOptions(storage, UserManager.getInstance().isGuestUser());

            if (!miamHiddenOptions.isEmpty()) {
                for (int i = 0; i < choiceGroups.size(); i++) {

                    Iterator<Map.Entry<String, Choice>> choiceIterator = choiceGroups.get(i).getChoices().entrySet().iterator();
                    while (choiceIterator.hasNext()) {
                        Map.Entry<String, Choice> choiceEntry = choiceIterator.next();
                        Choice choice = choiceEntry.getValue();

                       final Map<String, MiamModifierGroup> modifierGroupMaster= choice.getModifierGroupMasterProduct();
                        if (modifierGroupMaster != null && !modifierGroupMaster.isEmpty()) {
                            for (MiamModifierGroup modifierGroup : modifierGroupMaster.values()) {
                                if (modifierGroup.getOptions() != null && !modifierGroup.getOptions().isEmpty()) {
                                    Iterator<Map.Entry<String, MiamOption>> optionIterator = modifierGroup.getOptions().entrySet().iterator();
                                    while (optionIterator.hasNext()) {
                                        Map.Entry<String, MiamOption> optionEntry = optionIterator.next();
                                        if (miamHiddenOptions.contains(optionEntry.getKey())) {
                                            optionIterator.remove();
                                        }
                                    }
                                }
                            }

                        } else {
                            if (miamHiddenOptions.contains(choiceEntry.getKey())) {
                                choiceIterator.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the edited combo's items in order and returns the id of the first group whose choices
     * contain that item's product id. Returns null for a new item, a combo-less cart item or no
     * match.
     */
    public final Integer findChoiceGroupId(CartItem cartItem, List<ChoiceGroup> choiceGroups) {
        if (cartItem!=null && cartItem.getCombo()!=null){
            List<ComboItem> comboItems = cartItem.getCombo().getComboItems();

            for(ComboItem item : comboItems){
                String productId = item.getProductId();

                for(ChoiceGroup group : choiceGroups){
                    if(group.getChoices().containsKey(productId))
                        return group.getChoiceGroupId();
                }
            }
        }
        return null;
    }

    /**
     * Prices are keyed by combo position, so choosing again for the same position replaces the old
     * price. Prices 1.50 at 0 and 0.75 at 1 make getComboSelectedTotal return 2.25.
     */
    public void storeComboItemPrice(Double price,int comboPos){
        if(getStoreStorage().getComboSelectedItemPrice().isEmpty()){
            comboSelectedPrices.put(comboPos, price);
            getStoreStorage().setComboSelectedItemPrice(comboSelectedPrices);
        }else {
            Map<Integer, Double> storeCcomboSelectedPrice = getStoreStorage().getComboSelectedItemPrice();
            storeCcomboSelectedPrice.put(comboPos, price);
            getStoreStorage().setComboSelectedItemPrice(storeCcomboSelectedPrice);
        }
    }


    /**
     * Sends the state event for the step that just loaded. A title containing "side" counts as a
     * side step and anything else as a drink step. Exceptions are caught and dropped, so tracking
     * cannot break the choice screen.
     */
    public void trackSelection(String category) {
        try {
            if (titleName.toLowerCase().contains("side")) {
                if (getView().isKidsMeal()) {
                    trackKidsMealState("select side");
                } else if (getStoreCountry().equalsIgnoreCase("PR")) {
                    trackComboStateSelected(groupName.toLowerCase());
                } else {
                    trackMealSelection("select side");
                }
            } else {
                if (getView().isKidsMeal()) {
                    trackKidsMealState("select a drink");
                } else if (getStoreCountry().equalsIgnoreCase("PR")) {
                    trackComboStateSelected(groupName.toLowerCase());
                } else {
                    trackMealSelection("select a drink");
                }
            }
        }catch (Exception e){
            e.getMessage();
        }

    }
    /**
     * Each of the three state methods also copies the navigator's menu name into menuName, which
     * trackAddToBag uses when there is no tracking name.
     */
    public final void trackMealSelection(String side) {
        String pageName = "make it a meal:" + side;
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("056")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(pageName)
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addPageName(pageName).addSection("make it a meal"), 1);
        this.menuName = getNavigator().getMenuName();
    }
    public final void trackKidsMealState(String side) {
        String pageName = "kids meal:" + side;
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("056")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(pageName)
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addPageName(pageName).addSection("kids meal"), 1);
        this.menuName = getNavigator().getMenuName();
    }
    /**
     * The page name is matched from the group name in the order drink, side 1, side 2, with a
     * generic side page as the fallback.
     */
    public final void trackComboStateSelected(String side) {
        String pageName;
        if (side.toLowerCase().contains("drink")) {
            pageName = "make it a combo:drinks";
        } else if (side.toLowerCase().contains("side 1")){
            pageName = "make it a combo:side 1";
        }else if (side.toLowerCase().contains("side 2")){
            pageName = "make it a combo:side 2";
        }
        else {
            pageName = "make it a combo:side";
        }
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("056")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(pageName)
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addPageName(pageName).addSection("make it a combo"), 1);
        this.menuName = getNavigator().getMenuName();
    }
    /**
     * Action event for a "PR" combo step. selectionSide is the CTA name and the suffix of the
     * tracking label, and each page string comes from the group the same way as in
     * trackComboStateSelected.
     */
    public final void trackComboSideSelected(String side,String selectionSide) {
        String pageName;
        String name;
        String actionName;
        String actionPageName;
        if (side.toLowerCase().contains("drink")) {
            pageName = "make it a combo:drinks";
            name = "make it a combo:drinks";
            actionPageName = "make it a combo:drinks";
            actionName = selectionSide;
        } else if (side.toLowerCase().contains("side 1")){
            pageName = " make it a combo:side 1";
            name = "make it a combo:select a side 1";
            actionPageName = "select a side 1";
            actionName = selectionSide;
        }else if (side.toLowerCase().contains("side 2")) {
            pageName = "make it a combo:side 2";
            name = "make it a combo:side 2";
            actionPageName = "make it a combo:side 2";
            actionName = selectionSide;
        } else {
            pageName = "make it a combo:side";
            name = "make it a combo:side";
            actionPageName = "make it a combo:side";
            actionName = selectionSide;
        }
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(actionName)
                .setActionCTAPageName(actionPageName)
                .setTrackingLabel(name + ":" + selectionSide)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName(pageName).addSection("make it a combo"), 1);
    }
    /**
     * Kids drink action, which also records the drink-selected data point.
     */
    public final void trackKidsDrinkSelected(String selectionSide) {
        String pageName = "kids meal:select a drink";
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(selectionSide)
                .setActionCTAPageName("select a drink")
                .setTrackingLabel(pageName + ":" + selectionSide)
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addPageName(pageName).addSection("kids meal").addAnalyticsDataPoint("fwhtrk.page.event.drinkSelected",1), 1);
    }
    /**
     * Combo drink action. The label says "select a drink", while the page name uses "make it a
     * combo:drinks".
     */
    public final void trackComboDrinkSelected(String selectionSide) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(selectionSide)
                .setActionCTAPageName("select a drink")
                .setTrackingLabel("make it a combo:select a drink" + ":" + selectionSide)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("make it a combo:drinks").addSection("make it a combo").addAnalyticsDataPoint("fwhtrk.page.event.drinkSelected", 1).addAdobePageEvent(".drinkSelected"), 1);
    }
    /**
     * Meal drink action, which adds the drink-selected page event but not the data point used by
     * the kids and combo variants.
     */
    public final void trackMealDrinkSelected(String selectionSide) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(selectionSide)
                .setActionCTAPageName("select a drink")
                .setTrackingLabel("make it a meal:select a drink" + ":" + selectionSide)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("make it a meal:select a drink").addSection("make it a meal").addAdobePageEvent(".drinkSelected"), 1);
    }
    /**
     * Both continue-shopping modal CTAs share the page and label and differ only in the CTA name.
     */
    public void trackContinueShopping() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("add something else")
                .setActionCTAPageName("make it a meal")
                .setTrackingLabel("make it a meal:continue shopping modal")
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addPageName("make it a meal:continue shopping modal").addSection("make it a meal"), 1);
    }




    public void trackGoToCheckout() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("go to checkout")
                .setActionCTAPageName("make it a meal")
                .setTrackingLabel("make it a meal:continue shopping modal")
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addPageName("make it a meal:continue shopping modal").addSection("make it a meal"), 1);
    }
    /**
     * Tracks "continue" for the current step and then asks the navigator to add the product with
     * the next index. For kids meals the event is sent only when two choices remain, which
     * requires currentChoiceId to be set. A null badge is passed on as "".
     */
    public void addToCart(Combo combo) {
        if (getView().isKidsMeal()) {
            if (getChoiceCount().intValue() == 2) {
                trackKidsDrinkSelected("continue");
            }
        }else{
            if (getStoreCountry().equalsIgnoreCase("PR")) {
                if (groupName.toLowerCase().contains("drink")) {
                    trackComboDrinkSelected("continue");
                }else{
                    trackComboSideSelected(groupName,"continue");
                }
            }
            else {
                trackMealDrinkSelected("continue");
            }
        }
        getNavigator().addToCartWithOptions(getNavigator().getProductItem(),
                getNavigator().getSelectedOptions(), selectedIndex + 1, cartItem,combo,menuTitle,menuName,
                productBadge != null ? productBadge : "",defaultCategoryId);
    }
    /**
     * Requires the navigator's combo to be non-null. The first and second combo item product ids
     * are sent as lastRemovedCombo and secondRemovedCombo, and each stays "" when its item is
     * missing. The loading indicator is shown before the request and hidden on success or platform
     * error.
     */
    public void loadNextChoices() {

        getView().showLoading();
        List<ComboItem> comboItems = getNavigator().getCombo().getComboItems();
        String lastRemovedCombo = "";
        String secondRemovedCombo = "";
        if (comboItems != null && !comboItems.isEmpty()) {
            for (int i = 0; i < comboItems.size(); i++) {
                if (i == 0) {
                    lastRemovedCombo = comboItems.get(i).getProductId();
                }
                if (i == 1) {
                    secondRemovedCombo = comboItems.get(i).getProductId();
                }

            }
        }

        new GetNextChoiceInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(),
                String.valueOf(getNavigator().getProductItem().getId()),
                getNavigator().getCombo().getComboId(),
                selectedIndex.toString(),
                lastRemovedCombo,
                secondRemovedCombo,
                storage.getFulfillmentType()) {

            @Override
            public void onNext(NextChoiceResponse response) {

                // Presenter state is updated before the view is called, so trackSelection and
                // later price and tracking calls see the new step.
                currentChoiceId = response.getRemainingChoices();
                remainingTitle = response.getTitleText(LocaleUtils.resolveLanguageTag(storage));

                // The list is checked for entries before get(0).
                // groupName and titleName keep their earlier values when the first group has no
                // name.
                if (response.getChoiceGroups() != null && !response.getChoiceGroups().isEmpty() && response.getChoiceGroups().get(0) != null &&
                        !StringUtils.isNullOrEmpty(response.getChoiceGroups().get(0).getName())) {
                    groupName = response.getChoiceGroups().get(0).getName();
                    titleName = response.getName();
                }
                if (response.getChoiceGroups() != null && !response.getChoiceGroups().isEmpty()) {
                    // Filtering happens before sorting and before findChoiceGroupId, so hidden
                    // options and choices never reach the view or the group match.
                    filterChoiceGroups(response.getChoiceGroups());
                }

                List<ChoiceGroup> choiceGroups = response.getChoiceGroups() != null ? response.getChoiceGroups() : new ArrayList<ChoiceGroup>();
                ProductCustomizerPresenter.this.getView().showChoices(sortGroups(choiceGroups), response.getTitleText(LocaleUtils.resolveLanguageTag(storage)), findChoiceGroupId(cartItem, choiceGroups), getNavigator().getCombo(), cartItem != null && cartItem.getCombo() != null ? cartItem.getCombo().getComboItems() : null, cartItem, currentChoiceId);
                ProductCustomizerPresenter.this.getView().hideLoading();
                // The tracked step comes from titleName and groupName set above. The argument
                // itself is not read.
                trackSelection(groupName);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // On a platform error the response title and message are shown and an error event
                // is tracked under the "make it a meal" page.
                getView().hideLoading();
                getView().showError(response.title, response.messageBody);

                CartUtils.trackErrorResponse(getAnalyticsManager(), "make it a meal", "make it a meal", response);

            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }
    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public String getSelectedId() {
        return getNavigator().getSelectedId();
    }

    public MasterProductGroupItem getMasterProduct() {
        return getNavigator().getProductItem();
    }

    /**
     * Sorts the given list in place by ascending group order and returns the same list.
     */
    public final List<ChoiceGroup> sortGroups(List<ChoiceGroup> choiceGroups) {
        Collections.sort(choiceGroups, (lhs, rhs) -> lhs.getChoiceGroupOrder() - rhs.getChoiceGroupOrder());
        return choiceGroups;
    }

    public boolean hasCartItem() {
        return cartItem != null;
    }

    /**
     * Shows the toast through the analytics helper, using the navigator's activity as the Context.
     */
    public void showToast(String string) {
        Analytics.toast((Context) getNavigator().getActivity(), string);
    }

    public Integer getChoiceCount() {
        return currentChoiceId;
    }

    public Storage getStoreStorage() {
        return storage;
    }

    public String getStoreCountry() {
        return storage.getStoreCountry();
    }

    /**
     * Uses the edited cart item's quantity when there is one, otherwise the cart quantity in
     * storage.
     */
    public int getQuantity() {
        return cartItem != null ? cartItem.getQuantity() : storage.getCartQuantity();
    }

    /**
     * The int quantity is widened to double, so 3 and 4.25 give 12.75.
     */
    public final double multiplyPrice(int quantity, double price) {
        return quantity * price;
    }

    public void setExtraPrice(Double extraPrice) {

        this.extraPrice = extraPrice;
    }

    /**
     * Reduces upCharge, not extraPrice, by the given amount.
     */
    public void subtractExtraPrice(Double price) {

        this.upCharge -= price;
    }

    public void setUpCharge(Double upCharge) {
       this.upCharge = upCharge;
    }

    /**
     * Both update methods send the current product and options for cartItem. updateItem passes a
     * null combo.
     */
    public void updateCombo(Combo combo, boolean isKidsMeal) {
        getNavigator().updateCartItem(getNavigator().getProductItem(), getNavigator().getSelectedOptions(), cartItem, combo,  isKidsMeal);
    }

    public void updateItem(boolean isKidsMeal) {

        getNavigator().updateCartItem(getNavigator().getProductItem(), getNavigator().getSelectedOptions(), cartItem, null,  isKidsMeal);
    }

    /**
     * Runs each time the presenter starts, so choices are reloaded on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadNextChoices();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the activity context needed by trackAddToBag to build the bread label.
        context = (Context) getNavigator().getActivity();
    }

    public Context context;

    public void reload() {
        refreshView();
    }

    public void refreshView() {

        getNavigator().refresh();
    }

    /**
     * Computes the total for a new selection and pushes it to the navigator before formatting.
     * With item 6.00, bundled 2.50, upCharge 0.75 and quantity 2, the result is 2 × 9.25 = 18.50.
     * When neither upCharge nor extraPrice is above zero, both are ignored, so a negative upCharge
     * left by subtractExtraPrice does not lower the price.
     */
    public String getFormattedPrice() {

        double itemPrice = getNavigator().getProductItem().getPrice();
        double price = 0;

        // with an upcharge or extra price, both are added on top of the bundled price
        if (upCharge > 0 || extraPrice > 0) {
            price = extraPrice + upCharge;
            price = multiplyPrice(getQuantity(), getNavigator().getCombo().getBundledPrice() + price + itemPrice);
        } else {
            price = itemPrice;
            price = multiplyPrice(getQuantity(), price + getNavigator().getCombo().getBundledPrice());
        }

        getNavigator().setPrice(price);

        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(price));
    }

    public String getFormattedLinePrice() {
        String formattedString = "";
        double price;
        if (cartItem != null) {

            if (cartItem.getCombo() == null) {

                price = getNavigator().getCombo().getBundledPrice() + getComboSelectedTotal() + cartItem.getLineItemPrice();
                price = multiplyPrice(getQuantity(), price);
            } else {

                price = cartItem.getLineItemPrice() - getComboUpCharge();
                price = multiplyPrice(getQuantity(), (price + getComboSelectedTotal()));
            }

        } else {

            price = getNavigator().getCombo().getBundledPrice() + getComboSelectedTotal() + getNavigator().getLineItemPrice();
            price = multiplyPrice(getQuantity(), price);
        }

        formattedString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(price));
        return formattedString;
    }

    /**
     * Sums every per-position selection price in storage, or returns 0 when there are none.
     */
    public double getComboSelectedTotal() {
        double total = 0;
        if (!getStoreStorage().getComboSelectedItemPrice().isEmpty()){
            for (double values : getStoreStorage().getComboSelectedItemPrice().values()) {
                total +=values;
            }
        }
        return total;
    }

    /**
     * Total of the upcharges already on the edited cart item's combo, or 0 for a new item or one
     * without combo items.
     */
    public double getComboUpCharge() {

        double total = 0;
        if (cartItem != null && cartItem.getCombo() != null && cartItem.getCombo().getComboItems() != null) {

            for (ComboItem comboItem : cartItem.getCombo().getComboItems()) {

                total += comboItem.getUpCharge();
            }
        }
        return total;
    }



    /**
     * Collects the extra options. The list is cleared only when the current options are non-empty,
     * so an empty selection keeps the previous extras. Collections.sort is stable, so the final
     * sort puts defaults first and keeps the ModifierOptionsComparator order inside each group.
     */
    public void sortExtras() {
        List<ModifierOptions> formattedOptions = getNavigator().getSelectedOptions();
        if (formattedOptions != null && !formattedOptions.isEmpty()) {
            selectedExtras.clear();
            for (ModifierOptions option : formattedOptions) {
                if (option.isExtra()) {
                    selectedExtras.add(option);
                    Collections.sort(selectedExtras, new ModifierOptionsComparator());
                    Collections.sort(selectedExtras, new DefaultFirstComparator());
                }
            }
        }
    }




    /**
     * Builds the upsell entries for an add. With no extras and no combo it returns one product
     * entry, or "" when the category name is null. Otherwise it returns one "extras" entry per
     * extra plus a bundle entry for miam combos, joined with ",". If the category mapping has the
     * key but a null value, the category id is 0.
     */
    public final String buildUpsellTrackingString(MasterProductGroupItem product, int quantity, List<ModifierOptions> modifierOptions, String drinkAndSidesName, String menuName, boolean isMiam) {

        String orderSourceType = "";

        orderSourceType = cartItem != null && cartItem.getAnalytics() != null
                && cartItem.getAnalytics().getSourceType() != null ?
                cartItem.getAnalytics().getSourceType() : storage.isBestSellerClicked()?"best sellers":"regular";

        Combo combo = getNavigator().getCombo();

        List<String> groupStrings = new ArrayList<>();
        int categoryId;
        if (storage.getProductCategoryMapping().containsKey(product.id)) {
            ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(product.id);
            categoryId = productCategoryMapping != null ? productCategoryMapping.getCategoryId() : 0;
        } else {
            categoryId = getNavigator().getCategoryId();
        }

        String categoryName = CartUtils.getCategoryName(getStoreStorage(), categoryId);
        String productName = "";
        // The menu name, or the menuName argument when that is empty, is used only when the helper
        // reports the product as neither below minimum quantity nor available. Otherwise the
        // drink-and-sides name is used when it is present.
        if (!productHelper.isBelowMinQuantity() && !productHelper.isAvailable()) {
            if (!TextUtils.isEmpty(getNavigator().getMenuName())) {
                productName = getNavigator().getMenuName();
            } else if (!TextUtils.isEmpty(menuName)) {
                productName = menuName;
            }
        } else if (drinkAndSidesName != null) {
            productName = drinkAndSidesName;
        }

        if(productName.contains(",")){
            productName = productName.replace(",","/");
        }

        if (selectedExtras.isEmpty() && combo == null) {
            if (categoryName == null) return "";
            // Here eVar23 is "product details" when the selection equals the defaults, which
            // matches the "customizer" test in trackAddToBag.
            String formatString = String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", categoryName.toLowerCase(), productName.toLowerCase().trim(), quantity, multiplyPrice(quantity, product.getPrice()), multiplyPrice(quantity, product.getPrice()), quantity, !productHelper.hasSelectionChanged(product.getDefaultIngredientsAsOptions(),
                    modifierOptions) ? "product details" : "customizer");
            return formatString;
        }

        if (categoryName != null) {
            for (ModifierOptions opt : selectedExtras) {
                String extraName = opt.getOrderName();

                if(extraName.contains(",")){
                    extraName = extraName.replace(",","/");
                }
                // Every extra becomes its own entry under the category "extras", priced per unit
                // times quantity. The product name and the page flag go into eVar33 and eVar34.
                String formatString = String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial|eVar65=%s", "extras", extraName.toLowerCase(), quantity, multiplyPrice(quantity, opt.getPrice()), multiplyPrice(quantity, opt.getPrice()), quantity
                        , productName.toLowerCase(), !productHelper.hasSelectionChanged(product.getDefaultIngredientsAsOptions(),
                                modifierOptions) ? "product details" : "customizer",orderSourceType);
                groupStrings.add(formatString);

            }
        }
        if (combo != null && isMiam) {
            double comboPrice = 0.0;
            final String bundledString;
            // The stored upcharge string is parsed and added to the bundled price. With upcharge
            // "0.50", bundled 2.99 and quantity 2, the entry price is 6.98. A non-numeric string
            // throws NumberFormatException.
            if (storage.getUpCharge() != null) {
                double upChargeValue = Double.parseDouble(storage.getUpCharge());
                double price = upChargeValue + combo.getBundledPrice();
                comboPrice = price;
            } else {
                comboPrice = combo.getBundledPrice();

            }
            String modifiedMenuName = menuName.toLowerCase().trim();
            // "miam;make it a meal" fills the first two fields, so this entry has the same leading
            // fields as the other entries.
            bundledString = String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s|eVar65=%s", "miam;make it a meal",  quantity, multiplyPrice(quantity, comboPrice), multiplyPrice(quantity, comboPrice), quantity
                    , modifiedMenuName, hasCartItem() ? "cart" : "pdp upsell carousel",orderSourceType);
            groupStrings.add(bundledString);
        }

        return TextUtils.join(",", groupStrings);
    }

    /**
     * Returns true when any bread option's selected attribute is TOASTED or TOASTED_AND_GRILLED.
     */
    public final boolean isToasted() {

        Boolean isToasted = Boolean.FALSE;
        List<ModifierOptions> formattedOptions = getNavigator().getSelectedOptions();
        if (!CollectionUtils.isNullOrEmpty(formattedOptions)) {
            for (ModifierOptions option : formattedOptions) {
                if ((option.isBread() && option.selectedAttribute.getName() == OptionAttribute.Name.TOASTED) || (option.isBread() && option.selectedAttribute.getName() == OptionAttribute.Name.TOASTED_AND_GRILLED)) {
                    isToasted = Boolean.TRUE;
                }
            }
        }
        return isToasted;
    }

    /**
     * The store country is compared with two string resources first, then with "FI", "GB", "IE"
     * and "DE". Any other country gets the US toy id list.
     */
    public List<String> getGenericToyIds() {

        Context mContext = (Context) getNavigator().getActivity();

        if (storage.getStoreCountry().equalsIgnoreCase(mContext.getString(R.string.preview_cydero_card_amount_currency_us))) {
            return storage.getGenericToyMapping().getUsGenericToyIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase(mContext.getString(R.string.preview_cydero_card_amount_currency_ca))) {
            return storage.getGenericToyMapping().getCaGenericToyIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
            return storage.getGenericToyMapping().getFiGenericToyIDs();
        } else if(storage.getStoreCountry()!=null && storage.getStoreCountry().equalsIgnoreCase("GB")) {
            return storage.getGenericToyMapping().getGbGenericToyIDs();
        } else if(storage.getStoreCountry()!=null && storage.getStoreCountry().equalsIgnoreCase("IE")) {
            return storage.getGenericToyMapping().getIeGenericToyIDs();
        }
        else if(storage.getStoreCountry()!=null && storage.getStoreCountry().equalsIgnoreCase("DE")) {
            return storage.getGenericToyMapping().getDeGenericToyIDs();
        }
        else {
            return storage.getGenericToyMapping().getUsGenericToyIDs();
        }
    }

    /**
     * Puts default options before non-default ones and treats all other pairs as equal, so a
     * stable sort keeps their earlier order.
     */
    public static class DefaultFirstComparator implements Comparator<ModifierOptions> {

        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            if (o1.isDefault() && !o2.isDefault()) {
                return -1;
            } else if (!o1.isDefault() && o2.isDefault()) {
                return 1;
            }
            return 0;
        }
    }
    public void setProductBadge(String productBadge) {
        this.productBadge = productBadge;
    }

    public String comboCount;

    /**
     * Leaves the current screen of the customizer.
     */
    public void navigateBack() {
        getNavigator().goBack();
    }

    /**
     * Leaves the meal screen before the product or meal goes to the cart.
     */
    public void closeComboScreen() {
        getNavigator().goBack();
    }

    /**
     * Goes back to the product instead of adding it alone.
     */
    public void returnToProduct() {
        getNavigator().goBack();
    }

    /**
     * Returns the menu title given to the constructor, which addToCart also passes on as the
     * title.
     */
    public String getComboMenu() {
        return menuTitle;
    }

    public void setComboCount(String comboCount) {
        this.comboCount = comboCount;
    }

    public void setDefaultCategoryId(int defaultCategoryId) {
        this.defaultCategoryId = defaultCategoryId;
    }
}
