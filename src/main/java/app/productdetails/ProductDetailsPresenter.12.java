package app.productdetails;

import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import mvp.BasePresenter;
import util.CartSessionUtils;
import app.util.CartUtils;
import util.LocaleManager;
import app.util.PriceRounder;
import util.StringUtils;
import app.menu2.SortIndexComparator;
import app.menu2.StockAvailabilityComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductDetailsPresenter
        extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public String productTitle;
    public Context context;
    public MasterProductGroupItem baseProduct;
    public List<LocationMenuCategoryDefinition> categories;
    public List<MasterProductDetailsResponse> productDetails;
    public List<MasterProductGroupItem> groupItems;
    public int categoryIndex;
    public String currentItemId;
    public int menuId;
    public String productBadge;
    public boolean fromCart = false;
    public boolean favorite = false;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public List<ModifierOptions> defaultOptions = new ArrayList<>();
    public double calories = 0.0;
    public int defaultQuantity = 1;
    public String cheeseName = "";
    public List<ModifierOptions> pendingOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public String categoryMappingKey = "";
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;

    public interface ProductDetailsView extends BasePresenter.BaseView {

        boolean isEditable();

        List<RoundingRule> getRoundingRules();

        void showLoading();

        String getStoreCountry();

        void hideLoading();

        int getQuantity();

        boolean isEditMode();

        void setPrice(double price);

        void showMessage(String message, boolean ok, String action);

        void showProgress();

        void hideProgress();

        void dismiss();

        void clearSelections();

        void addToCart(MasterProductGroupItem productDetailsResponse, List<ModifierOptions> modifierOptions, OrderFreshCartSummaryResponse.Combo combo,
                       boolean updateProductInFavorite, Integer catIndex, String menuId, String fromCart, int quantity);

        void showWarnings(ArrayList<String> warnings);
    }

    public void trackSignInModal() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("092")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("modal sign in/ sign up")
                .addPageName("modal sign in/ sign up")
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
    }

    /*
     Orders soup items by the fountain drink sort order of the store country.
     */
    public final void sortSoups(List<MasterProductGroupItem> items, String categoryName) {
        if (items == null) {
            return;
        }
        // Both spellings are checked, though any name containing "Soups" also contains "Soup". A
        // null categoryName throws here, because items is the only argument checked for null.
        if (!categoryName.contains("Soups") && !categoryName.contains("Soup")) {
            return;
        }
        Map<String, Map<String, Integer>> fountainDrinks = storage.getMenuBuildSortOrder().getFountainDrinks();
        // Without a fountain drink sort order the list is left in its incoming order.
        if (fountainDrinks == null) {
            return;
        }
        // The comparator is built from this store country's entry; if the country has no entry it
        // receives null.
        Collections.sort(items, new SortIndexComparator(fountainDrinks.get(storage.getStoreCountry())));
        // Sorted second so stock availability decides the final order; Collections.sort is stable,
        // so items with equal availability keep the sort-index order from the pass above.
        Collections.sort(items, new StockAvailabilityComparator());
    }

    /*
     This method displays the default error dialog
     */
    public void showDefaultErrorDialog() {
        Context context = (Context) getView().getActivity();
        getCallback().showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
    }

    /*
     Builds a "Combo" modifier group with one option per master promotion of the product's combo.
     */
    public ModifierGroupMasterProduct buildComboModifierGroup(ComboResponseWithMultipleProducts products, MasterProductGroupItem item) {
        if (products != null) {
            ComboResponse comboResponse = findComboResponse(item, products);
            if (comboResponse != null) {
                Map<String, ModifierOptions> comboOptions = new LinkedHashMap<>();
                int sortOrder = 1;
                // Options are kept in a LinkedHashMap, so their order is the promotions' iteration
                // order, and sortOrder counts 1, 2, 3 over the promotions that are kept. With
                // promotions A, null-id, B, option A gets 1 and option B gets 2.
                for (MasterPromotion promotion : comboResponse.getMasterPromotions().values()) {
                    // Promotions without an id are skipped, so they neither consume a sort-order
                    // number nor reach the map.
                    if (promotion.getMasterPromotionId() != null) {
                        ModifierOptions option = new ModifierOptions();
                        option.optionId = String.valueOf(promotion.getMasterPromotionId());
                        option.modifierGroupId = "Combo";
                        option.orderName = promotion.getMasterPromotionName();
                        option.orderSortOrder = sortOrder++;
                        option.isDefault = false;
                        option.setOrderTranslation(promotion.getTranslations() != null ? promotion.getTranslations()
                                : new ArrayList<>());
                        option.setOrderPrice(promotion.getMinBundledPrice());
                        option.setDefaultChangeable(false);
                        option.setStock(true);
                        // Keyed by promotion id, so two promotions sharing an id leave only the
                        // later option, while its sortOrder has still been counted.
                        comboOptions.put(String.valueOf(promotion.getMasterPromotionId()), option);
                    }
                }
                // If no promotion had an id, no group is built and the method returns null, just
                // as it does for null products or no matching combo.
                if (!comboOptions.isEmpty()) {
                    ModifierGroupMasterProduct comboGroup = new ModifierGroupMasterProduct();
                    comboGroup.modifierName = "Combo";
                    // min 0 and max 1 let the shopper skip the combo or choose at most one of
                    // them.
                    comboGroup.min = 0;
                    comboGroup.max = 1;
                    LocationMenuImageTranslation translation = new LocationMenuImageTranslation();
                    translation.displayName = context.getString(com.gallavex.mobile.emea.tuki.R.string.make_it_a_combo_modifier);
                    List<LocationMenuImageTranslation> translations = new ArrayList<>();
                    translations.add(translation);
                    comboGroup.setModifierTranslation(translations);
                    // The new group's options are cleared before filling, so it holds only the
                    // combo options built above.
                    comboGroup.options.clear();
                    comboGroup.options.putAll(comboOptions);
                    return comboGroup;
                }
            }
        }
        return null;
    }

    public final String getTranslatedProductName() {
        return String.format("%s", getCurrentProductDetails().getTranslatedName() != null ? (getCurrentProductDetails().getTranslatedName()) : "");
    }

    public void trackBagIconClicked() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product page")
                .setTrackingLabel("header bag icon clicked")
                .setActionCTAPageName("product details")
                .addSection("product details")
                .setActionCTAName("bag icon")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public final void addItemToCart(MasterProductGroupItem item, Integer quantity, List<ModifierOptions> modifiers,
                                    OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combo, boolean editMode) {
        getCallback().prepareForCartUpdate();
        getCallback().showLoading();
        // Delivery orders use the nearest location and every other fulfillment type uses the
        // selected store. A null fulfillment type throws here.
        String locationId = storage.getFulfillmentType().equals("delivery") ? storage.getNearestLocationId() : storage.getStoreId();
        // With an active cart the item is posted at once; otherwise a cart is started first and
        // the item is posted only after its id is stored.
        if (CartSessionUtils.hasActiveCart(storage)) {
            postCartItem(item, quantity, modifiers, cartItem, combo, editMode, null);
        } else {
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    // A null response ends the flow silently: no cart id is stored, nothing is
                    // posted, and no error is shown, although loading was shown above.
                    if (response != null) {
                        // The cart session must be saved before posting, so the post goes to the
                        // cart just created.
                        ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).setCartSession(response.getCartId());
                        ProductDetailsPresenter.this.postCartItem(item, quantity, modifiers, cartItem, combo, editMode, null);
                    }
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                    ProductDetailsPresenter.this.showPlatformError(response);
                }

                @Override
                public void onSessionExpiredError() {
                    ProductDetailsPresenter.this.showSessionExpiredError();
                }
            }.start();
        }
    }

    public void addModifier(ModifierOptions modifier) {
        selectedOptions.add(modifier);
        // Calories accumulate per added modifier and pass through the rounding setter, so repeated
        // adds build on the running rounded total.
        setRoundedCalories(calories + modifier.getCurrentModifierCalorieValue());
    }

    public boolean isFinnishLocale() {
        String languageTag = LocaleManager.getLanguageTag(storage);
        return languageTag.equalsIgnoreCase("en-FI") || languageTag.equalsIgnoreCase("fi-FI");
    }

    public void trackProductView(String productName, String category, String productNameForAnalytics) {
        String subCategory = productName.toLowerCase();
        // Commas in the category become slashes, which keeps them apart from the
        // semicolon-separated product string built below.
        if (!StringUtils.isNullOrEmpty(category) && category.contains(",")) {
            category = category.replace(",", "/");
        }
        String product;
        // A stored drinks-and-sides product name takes precedence over the name passed in.
        if (storage != null && storage.getProductNameDrinkAndSides() != null) {
            product = storage.getProductNameDrinkAndSides();
            if (product.contains(",")) {
                product = product.replace(",", "/");
            }
        } else {
            product = subCategory;
        }
        String eVar47 = "eVar47=" + productNameForAnalytics;
        // The product string runs category;product, then four empty fields, then eVar47. For
        // category "sides" and product "chips" this gives "sides;chips;;;;eVar47=<name>". A null
        // category throws here.
        String analyticsString = category.toLowerCase(Locale.ROOT) + ";" + product.toLowerCase() + ";" + ";" + ";" + ";" + eVar47;

        String fulfillmentType;
        if (storage != null) {
            fulfillmentType = storage.getFulfillmentType();
        } else {
            fulfillmentType = "curbside";
        }

        // Both branches send the same event; the productBadge data point is added only when a
        // badge is set.
        if (!StringUtils.isNullOrEmpty(productBadge)) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("011")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("product page")
                    .addPageName("product page")
                    .addProductEvent("prodView")
                    .addSection("product details")
                    .addProduct(analyticsString)
                    .addAnalyticsDataPoint(" fwhtrk.page.event.itemViewed", "1")
                    .addAnalyticsDataPoint("fwhtrk.page.product.category", category.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategory) ? "n/a" : subCategory)
                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(fulfillmentType)), 1);
        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("011")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("product page")
                    .addPageName("product page")
                    .addProductEvent("prodView")
                    .addSection("product details")
                    .addProduct(analyticsString)
                    .addAnalyticsDataPoint(" fwhtrk.page.event.itemViewed", "1")
                    .addAnalyticsDataPoint("fwhtrk.page.product.category", category.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategory) ? "n/a" : subCategory)
                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(fulfillmentType)), 1);
        }
    }

    public void showPlatformError(BasicResponse response) {
        if (response != null) {
            getCallback().showError(response.title, response.messageBody);
            CartUtils.trackPlatformError(analyticsManager, "Product details page", "product details", response);
        }
    }

    public final void addModifiers(List<ModifierOptions> modifiers, MasterProductGroupItem product) {
        // An empty list shows the product only when it is available or a shareable dessert;
        // modifiers are appended in every case.
        if (modifiers.isEmpty() && (isItemAvailable() || isShareableDessert())) {
            getCallback().showProduct(product);
        }
        selectedOptions.addAll(modifiers);
    }

    public List<ModifierOptions> getDefaultModifiers(MasterProductGroupItem product) {
        List<ModifierOptions> defaultModifiers = new ArrayList<>();

        if (!product.getDefaultIngredientsAsOptions().isEmpty()) {

            // Only the first and last default ingredients are passed to the bread and pasta
            // pickers.
            ModifierOptions firstDefaultBread = product.getDefaultIngredientsAsOptions().get(0);
            ModifierOptions lastDefaultBread = product.getDefaultIngredientsAsOptions().get(product.getDefaultIngredientsAsOptions().size() - 1);

            ModifierOptions availableDefaultBread = pickBread(firstDefaultBread, lastDefaultBread);
            ModifierOptions availableDefaultPasta = pickPastaOption(firstDefaultBread, lastDefaultBread);

            // Out-of-stock default bread or pasta is replaced by its substitute
            if (product.isBreadOutOfStock(availableDefaultBread)) {

                // With no substitute bread the product is marked out of stock and the returned
                // list stays empty.
                if (product.getSubstituteBread() == null) {
                    getCallback().setOutOfStock(true);
                } else {
                    defaultModifiers.add(product.getSubstituteBread());
                    // The substitute is placed in front of all the defaults, including the
                    // out-of-stock bread.
                    defaultModifiers.addAll(product.getDefaultIngredientsAsOptions());

                }

            } else if (product.isPastaOutOfStock(availableDefaultPasta)) {
                // The pasta substitute is added without a null check, so the list may hold null
                // here.
                defaultModifiers.add(product.getSubstitutePasta());
                defaultModifiers.addAll(product.getDefaultIngredientsAsOptionsPasta());

            } else {
                defaultModifiers.addAll(product.getDefaultIngredientsAsOptions());
            }
        }
        return defaultModifiers;
    }

    public PriceRounder.LabeledValue buildNutritionValue(ModifierOptions selectedOption) {
        List<NutritionMasterItem> nutritions = selectedOption.orderNutrition;
        Double calorieValue;
        String readablePrice;

        if (nutritions != null && !nutritions.isEmpty()) {
            // Cheese takes its calories from the modifier calculation, while every other group
            // uses the option calculation.
            if (selectedOption.modifierGroupId.contentEquals("Cheese")) {
                calorieValue = getModifierCalories(selectedOption);
                readablePrice = "" + (calorieValue);
            } else {
                calorieValue = getOptionCalories(selectedOption);
                readablePrice = "" + (calorieValue);
            }
        } else {
            calorieValue = null;
            readablePrice = null;
        }

        // The label stays null when no nutrition data exists, but the numeric value falls back to
        // 0.0.
        Double value = calorieValue == null ? Double.valueOf(0.0) : calorieValue;

        return new PriceRounder.LabeledValue(readablePrice, value);
    }

    public boolean containsFootlong() {
        boolean containFootlong = false;
        // The loop does not stop at the first match; the result is true if any size is a footlong.
        for (int i = 0; i < groupItems.size(); i++) {
            if (groupItems.get(i).getBuild().isFootlong(this.context)) {
                containFootlong = true;
            }
        }
        return containFootlong;
    }

    public void trackProductDetails(String productNameForAnalytics, String fromCartAnalytics) {

        if (cartItem != null) {
            if (cartItem.productClassGroupID != null) {
                // A cart item's product class group id replaces menuId, so the field changes as a
                // side effect. A non-numeric id throws NumberFormatException.
                menuId = Integer.parseInt(cartItem.productClassGroupID);
            }
        }
        String categoryName = CartUtils.getCategoryName(storage, menuId);
        HashMap<Integer, String> categoryNameMap;
        if (storage.getProductCategoryNameMap().size() != 0) {
            // The cast assumes the stored map is a HashMap; an empty stored map is replaced by a
            // new one.
            categoryNameMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
        } else {
            categoryNameMap = new HashMap<>();
        }
        // The quick add-on name is used only when no category name was found and the stored name
        // equals the localized quick add-on category name.
        if (categoryName.isEmpty() && storage.getQuickaddonName() != null
                && ((Context) getView().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName())) {
            categoryName = getStorage().getQuickaddonName();
        }
        if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(",")) {
            categoryName = categoryName.replace(",", "/");
        }
        // The category name for this menuId is recorded and stored back, overwriting any earlier
        // entry for the same menuId.
        categoryNameMap.put(menuId, categoryName);
        storage.setProductCategoryNameMap(categoryNameMap);
        String productName = (cartItem == null || cartItem.getProductName() == null) ? productNameForAnalytics : cartItem.getProductName();
        if (productName != null) {
            List<String> breakfastName = storage.getBuildTypesName();
            // The breakfast prefix is stripped from every name except those containing "Flatizza".
            if (!productName.contains("Flatizza")) {
                productName = CartUtils.removeProductNameWithBreakfast(breakfastName, productName);
            }
            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }
            String subCategoryName = "";
            if (isAddToCartEnabled() || isShareableDessert() || menuId == CartUtils.getMenuCategoryId(storage, "subwaySeries") || menuId == CartUtils.getMenuCategoryId(storage, "breakfast")) {
                if (!favorite) {
                    subCategoryName = CartUtils.getLowerCaseCategoryName(categories, categoryIndex);
                } else {
                    // The favorite flag is reset after one use, so only the next tracking call
                    // takes the mapping-key path.
                    favorite = false;
                    if (storage.getProductCategoryMapping() != null
                            && storage.getProductCategoryMapping().size() > 0
                            && storage.getProductCategoryMapping().containsKey(categoryMappingKey)) {
                        subCategoryName = getSubCategoryName(categoryMappingKey);
                    }
                }
            }

            String eVar47 = "eVar47=" + fromCartAnalytics;
            String analyticsString = (categoryName != null ? categoryName.toLowerCase() : "") + ";" + productName.toLowerCase() + ";" + ";" + ";" + ";" + eVar47;

            if (!TextUtils.isEmpty(productBadge)) {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("047")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("product page")
                        .addPageName("product page")
                        .addSection("product details")
                        .addAdobePageEvent(".itemViewed")
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName != null ? categoryName.toLowerCase() : "")
                        .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategoryName) ? "n/a" : subCategoryName)
                        .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()))
                        .addProduct(analyticsString)
                        .addProductEvent("prodView"), 1);
            } else {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("047")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("product page")
                        .addPageName("product page")
                        .addSection("product details")
                        .addAdobePageEvent(".itemViewed")
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName != null ? categoryName.toLowerCase() : "")
                        .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategoryName) ? "n/a" : subCategoryName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()))
                        .addProduct(analyticsString)
                        .addProductEvent("prodView"), 1);
            }
        }
    }

    public void showSessionExpiredError() {
        Context context = (Context) getView().getActivity();
        getCallback().showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
    }

    public void updateCartItem(MasterProductGroupItem productDetails, List<ModifierOptions> modifiers, Integer quantity,
                               OrderFreshCartSummaryResponse.Combo combo, OrderFreshCartSummaryResponse.CartItem cartItem,
                               boolean editMode, boolean updateProductInFavorite, String clickedItemId) {
        if (!StringUtils.isNullOrEmpty(clickedItemId)) {
            currentItemId = clickedItemId;
            if (cartItem != null) {
                this.cartItem = cartItem;
            }
        }
        // When a cart item is already being added, the same product id is updated in place, while
        // a different product id removes the old item and adds the new one.
        if (isAddingToCart()) {
            if (productDetails.id.contentEquals(this.cartItem.productId)) {
                addItemToCart(productDetails, quantity, modifiers, this.cartItem, combo, editMode);
            } else {
                removeAndUpdateCartItem(this.cartItem, productDetails, modifiers, quantity, combo, editMode, updateProductInFavorite, null);
            }
        } else if (!StringUtils.isNullOrEmpty(currentItemId) && (cheeseName.isEmpty() || productDetails.id.equalsIgnoreCase(cheeseName))) {
            addItemToCart(productDetails, quantity, modifiers, this.cartItem, combo, editMode);
        } else if (!cheeseName.isEmpty() && !productDetails.id.equalsIgnoreCase(cheeseName) && this.cartItem != null && this.cartItem.getId() != null && !this.cartItem.getId().isEmpty()) {
            removeAndUpdateCartItem(this.cartItem, productDetails, modifiers, quantity, combo, editMode, updateProductInFavorite, null);
        } else {
            addItemToFreshCart(productDetails, modifiers, quantity, combo, editMode, updateProductInFavorite, "");
        }
    }

    public final MasterProductGroupItem getDefaultSizeItem(Context context) {
        // The footlong size is preferred, then six inch, then the first item; an empty groupItems
        // throws at the last step.
        for (int i = 0; i < groupItems.size(); i++) {
            MasterProductGroupItem item = groupItems.get(i);
            if (item.getBuild().isFootlong(context))
                return item;
        }
        for (int i = 0; i < groupItems.size(); i++) {
            MasterProductGroupItem item = groupItems.get(i);
            if (item.getBuild().isSixInch(context))
                return item;
        }
        return groupItems.get(0);
    }

    public boolean isFootlongProBuild(String buildId) {
        if (storage.getFootLongProMappingBuildIds() != null) {
            for (String mappedBuildId : storage.getFootLongProMappingBuildIds()) {
                if (mappedBuildId.equalsIgnoreCase(buildId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addOrEditCartItem(MasterProductGroupItem item, Integer quantity, List<ModifierOptions> modifiers,
                                  OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combo,
                                  boolean updateProductInFavorite, String clickedItemId) {
        Integer itemQuantity;
        if (cartItem != null) {
            itemQuantity = cartItem.getQuantity();
            // The item is reloaded with its extras before updating, so pendingOptions must be set
            // first for that reload to use.
            pendingOptions = modifiers;
            setProductItem(item, getCallback().getSelectedQuantity());
            loadExtraOptions(item);
            loadExtras(item);
        } else {
            itemQuantity = defaultQuantity;
        }
        // The item id is stored as cheeseName, which updateCartItem compares against when it
        // chooses between an in-place edit and a replacement.
        cheeseName = item.getId();
        updateCartItem(item, modifiers, itemQuantity, combo, cartItem, true, updateProductInFavorite, clickedItemId);
    }

    public void applyModifierChanges() {
        applyDefaultAttributes();
        List<ModifierOptions> optionList = sortOptions(baseProduct);
        // The loop runs over a copy, so removing options does not invalidate the iteration.
        for (ModifierOptions option : new ArrayList<>(optionList)) {
            // Changeable defaults with a zero minimum are dropped, but protein defaults are always
            // kept.
            if (option.getMinValue() == 0 && !option.modifierGroupId.contains("Protein") && option.isDefault
                    && option.isDefaultChangeable()) {
                optionList.remove(option);
            }
        }
        for (ModifierOptions selectedOption : selectedOptions) {
            // Non-default proteins are appended and skip the combo check.
            if (selectedOption.modifierGroupId.contains("Protein") && !selectedOption.isDefault) {
                optionList.add(selectedOption);
                continue;
            }
            // Combo selections are kept only in the Puerto Rico or Finnish locale and only when a
            // product id is set or a cart add is in progress; any other selection that is neither
            // kept nor a protein is discarded.
            if (selectedOption.isCombo() && (isPuertoRicoLocale() || isFinnishLocale())
                    && (hasProductId() || isAddingToCart())) {
                optionList.add(selectedOption);
            }
        }
        // selectedOptions is replaced with the rebuilt list before calories are recalculated from
        // it.
        selectedOptions.clear();
        selectedOptions.addAll(optionList);
        recalculateCalories();
    }

    public void trackAddToBagForItem(MasterProductGroupItem item, List<ModifierOptions> modifiers, String productNameForAnalytics,
                                     boolean updateProductInFavorite, OrderFreshCartSummaryResponse.CartItem cartItem,
                                     int allergenNotIncludeCount) {
        List<ModifierOptions> options = new ArrayList<>();
        if (modifiers != null && !modifiers.isEmpty()) {
            options.addAll(modifiers);
        }
        // Without a cart item nothing is tracked.
        if (cartItem != null) {
            trackAddToBag(item, buildCartAnalyticsString(cartItem, item, options, productNameForAnalytics, updateProductInFavorite, allergenNotIncludeCount),
                    getQuantity(), options, productNameForAnalytics, updateProductInFavorite, cartItem);
        }
    }
}
