package app.productdetails;
import android.net.Uri;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetAllProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import mvp.BasePresenter;
import app.util.CartUtils;
import app.util.PageLoadTracker;
import app.util.PriceRounder;
import util.LocaleManager;
import app.util.ScreenName;
import util.StringUtils;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {
    /**
     * Shared by every instance and overwritten by each successful response from either
     * loadProductDetails or loadQuickAddons, so it always holds the most recent non-empty
     * response.
     */
    public static ProductDetailsResponse cachedProductDetails;
    public String productSummaryId;
    public MasterProductGroupItem baseProduct;
    public MasterPromotion promotion;
    public boolean dirty;
    public MasterProductGroupItem selectedItem;
    public boolean drinkOrSoupSelected;
    public DrinkData drinkData;
    public LocationMenuMasterProductSummaryDefinition productSummary;
    public List<LocationMenuCategoryDefinition> categories;
    public RemoveCartItemRequest removeCartItemRequest;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaries;
    public List<DrinkData> drinks;
    public int categoryIndex;
    public List<MasterProductDetailsResponse> detailedProducts;
    public List<MasterProductGroupItem> productGroups;
    public String currentItemId;
    public int menuId;
    public int productId;
    public int hotBeverageIndex;
    public List<QuickAddonData> quickAddons = new ArrayList<>();
    public boolean initialized = false;
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();
    public List<ModifierOptions> breadOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions2 = new ArrayList<>();
    public List<ModifierOptions> breadOptions2 = new ArrayList<>();
    public List<ModifierOptions> sideOptions = new ArrayList<>();
    public List<ModifierOptions> proteinOptions = new ArrayList<>();
    public List<ModifierOptions> vegetableOptions = new ArrayList<>();
    public List<ModifierOptions> sauceOptions = new ArrayList<>();
    public List<ModifierOptions> seasoningOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public double calories = 0.0;
    public int quantity = 1;
    public boolean allowModify = false;
    public int selectedIndex = 0;
    public String breadName = "";
    public String cheeseName = "";
    public List<ModifierOptions> currentModifiers = new ArrayList<>();
    public List<ModifierOptions> addOnOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions = new ArrayList<>();
    public List<List<ModifierOptions>> optionGroups = new ArrayList<>();
    public List<List<ModifierOptions>> extraCheeseOptions = new ArrayList<>();
    public List<ModifierOptions> pendingOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public boolean fromCart = false;
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;

    public interface ProductDetailsView extends BasePresenter.BaseView {
        void showLoading();
        void hideLoading();

        void showLoading2();
        void hideLoading2();

        List<RoundingRule> getRoundingRules();
        String getStoreCountry();

        void addToCart(MasterProductGroupItem item, List<ModifierOptions> modifierOptions, OrderFreshCartSummaryResponse.Combo combo, boolean clearCartItemOptions, Integer options, String modifierCodeToReplace, String modifierNameToReplace, int optionIndexToReplace);
        void dismiss();

        void showMessage(String productGroupId, boolean selected, String message);
        void showWarnings(ArrayList<String> warnings);
        void clearSelections();
        int getCategoryId();
        void setPrice(double price);
        boolean isEditable();
        boolean isEditMode();
    }

    public void loadProductDetails() {
            // The cart is opened before the details request starts.
            getView().openCart();

            // The request always asks for exactly one product, this.productId.
            List <Integer> productId = new ArrayList<>();
            productId.add(this.productId);

            new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productId, storage.getFulfillmentType(), "1,2", azurePlatform) {
                @Override
                public void onNext(ProductDetailsResponse productDetailsResponse) {
                    if (productDetailsResponse != null){
                        if(productDetailsResponse.masterProducts != null && !productDetailsResponse.masterProducts.values().isEmpty()) {
                            cachedProductDetails = productDetailsResponse;
                            ProductDetailsPresenter.writeProductList(ProductDetailsPresenter.this, new ArrayList<>(productDetailsResponse.masterProducts.values()));

                            // Only the first master product in the response is checked for stock.
                            // When it is out of stock, the error is shown and tracked, and none of
                            // the later setup runs.
                            if(!((MasterProductDetailsResponse) ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0)).isInStock()){
                                ((CartUpdateCallback) ProductDetailsPresenter.viewForStockError(ProductDetailsPresenter.this)).showError(ProductDetailsPresenter.readContext(ProductDetailsPresenter.this).getString(R.string.product_price_error_title),
                                        ProductDetailsPresenter.readContext(ProductDetailsPresenter.this).getString(R.string.product_price_error_message));

                                CartUtils.trackStateEvent(ProductDetailsPresenter.readAnalyticsManager(ProductDetailsPresenter.this),
                                        "Product details",
                                        "Product details",
                                        "product page",
                                        ProductDetailsPresenter.readContext(ProductDetailsPresenter.this).getString(R.string.product_price_error_message)
                                );
                                return;
                            }


                            // The deal promotion is taken from the product groups of the first
                            // master product only, after they pass through filterProductList.
                            ProductDetailsPresenter.writeDealPromotion(ProductDetailsPresenter.this, ProductDetailsPresenter.filterProductList(ProductDetailsPresenter.this, new ArrayList<>(((MasterProductDetailsResponse) ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0)).products.values())));

                            // When checkHasChanges reports a change, the cart is reset and loading
                            // stops here. Sorting, option building and tracking are skipped for
                            // this response.
                            if (ProductDetailsPresenter.checkHasChanges(ProductDetailsPresenter.this)) {
                                ((CartUpdateCallback) ProductDetailsPresenter.viewForReset(ProductDetailsPresenter.this)).resetCart();
                                return;
                            }

                            // The sort has to run before the two option builders below. Both index
                            // their results by position in this list, so sorting afterwards would
                            // pair each group with the wrong options.
                            Collections.sort(ProductDetailsPresenter.readProductGroup(ProductDetailsPresenter.this), new SizeComparator());

                            buildExtraOptions(ProductDetailsPresenter.readProductGroup(ProductDetailsPresenter.this));
                            // After this call, extraCheeseOptions.get(k) belongs to the k-th group
                            // in the sorted list.
                            buildExtraCheeseOptions(ProductDetailsPresenter.readProductGroup(ProductDetailsPresenter.this));
                            ProductDetailsPresenter.writeProductId(ProductDetailsPresenter.this, getImageBaseUrl());

                            ProductDetailsPresenter.notifyCartChanged(ProductDetailsPresenter.this);

                            // When a selected item code is present and a current item resolves,
                            // that item is shown. Otherwise the base product item is looked up and
                            // shown in its place.
                            if(!TextUtils.isEmpty(ProductDetailsPresenter.readSelectedItemCode(ProductDetailsPresenter.this)) && ProductDetailsPresenter.readCurrentProductItem(ProductDetailsPresenter.this) != null){
                                setProductItem(ProductDetailsPresenter.readCurrentProductItem(ProductDetailsPresenter.this), ((CartUpdateCallback) ProductDetailsPresenter.viewForSelectedCount(ProductDetailsPresenter.this)).getCartCount());
                                ((CartUpdateCallback) ProductDetailsPresenter.viewForSelectedPrice(ProductDetailsPresenter.this)).showCount(ProductDetailsPresenter.lookupItemPrice(ProductDetailsPresenter.this, ProductDetailsPresenter.readContext(ProductDetailsPresenter.this), ProductDetailsPresenter.readCurrentProductItem(ProductDetailsPresenter.this)));
                            } else {
                                MasterProductGroupItem productItemTemp = ProductDetailsPresenter.findBaseProductItem(ProductDetailsPresenter.this, ProductDetailsPresenter.readContext(ProductDetailsPresenter.this));
                                setProductItem(productItemTemp, ((CartUpdateCallback) ProductDetailsPresenter.viewForBaseCount(ProductDetailsPresenter.this)).getCartCount());
                                ((CartUpdateCallback) ProductDetailsPresenter.viewForBasePrice(ProductDetailsPresenter.this)).showCount(ProductDetailsPresenter.lookupItemPrice(ProductDetailsPresenter.this, ProductDetailsPresenter.readContext(ProductDetailsPresenter.this), productItemTemp));
                            }

                            // Order of precedence for the analytics subcategory: "n/a" when there
                            // are no category definitions, then the stored subcategory name in
                            // lower case, then the first category of the first master product in
                            // lower case.
                            if (ProductDetailsPresenter.readCategoryDefinitions(ProductDetailsPresenter.this) == null){
                                ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).setSubCategoryNameForAnalyticsPR("n/a");
                            } else if(!TextUtils.isEmpty(ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).getSubCategoryNameForAnalytics())){
                                ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).setSubCategoryNameForAnalyticsPR(ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).getSubCategoryNameForAnalytics().toLowerCase());
                            }
                            else
                                ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).setSubCategoryNameForAnalyticsPR(((String) ((MasterProductDetailsResponse) ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0)).getCategories().get(0)).toLowerCase());


                            // For these two locales the details are applied in the presenter.
                            // Every other locale hands the whole response to the view and clears
                            // the customized flag.
                            if (isPuertoRicoLocale() || isFinnishLocale()){
                                ProductDetailsPresenter.applyProductDetails(ProductDetailsPresenter.this, ProductDetailsPresenter.readProductGroup(ProductDetailsPresenter.this), productDetailsResponse);
                            } else {
                                ((CartUpdateCallback) ProductDetailsPresenter.viewForDetails(ProductDetailsPresenter.this)).showDetailsFor(productDetailsResponse, ProductDetailsPresenter.readProductId(ProductDetailsPresenter.this));
                                ProductDetailsPresenter.writeCustomized(ProductDetailsPresenter.this, false);
                            }

                            // Any exception thrown while deciding on or sending the tracking call
                            // is swallowed. The page-load timer below still finishes.
                            try {
                                // && binds tighter than ||, so a shareable dessert is always
                                // tracked. Any other product is tracked only when all four negated
                                // checks hold.
                                if (!CartUtils.isSidesCategory(ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this), ProductDetailsPresenter.getMinQuantity(ProductDetailsPresenter.this)) &&
                                        !CartUtils.isDrinkCategory(ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this), ProductDetailsPresenter.getMinQuantity(ProductDetailsPresenter.this)) &&
                                        !isCategoryEligible() && !ProductDetailsPresenter.readStorage(ProductDetailsPresenter.this).getMakeItMealFlagAnalytics() ||
                                        isShareableDessert() ) {
                                        String productId = getSelectedProduct().id;
                                    // Every step from the product list down to the display name is
                                    // null-checked. If any step is null or the product id is
                                    // empty, tracking still fires, with empty strings.
                                    if (ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this) != null && ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0) != null
                                            && ((MasterProductDetailsResponse) ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0)).translations != null
                                            && ((MasterProductDetailsResponse) ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0)).translations.get(0) != null &&
                                            ((MasterProductDetailsResponse) ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0)).translations.get(0).displayName != null && !StringUtils.isNullOrEmpty(productId)) {
                                        trackProductDetails(((MasterProductDetailsResponse) ProductDetailsPresenter.readProductList(ProductDetailsPresenter.this).get(0)).translations.get(0).displayName, productId);
                                    } else {
                                        trackProductDetails("", "");
                                    }
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }
                    // This runs for null or empty responses too, but not after either early return
                    // above.
                    PageLoadTracker.getInstance().finishTimer(ScreenName.PRODUCT_DETAILS);
                }

                @Override
                public void onSessionExpiredError() {
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // A null error response does nothing: no error is shown, and the page-load
                    // timer is left running.
                    if(basicResponse != null) {
                        PageLoadTracker.getInstance().finishTimer(ScreenName.PRODUCT_DETAILS);
                        ((CartUpdateCallback) ProductDetailsPresenter.viewForDetailsError(ProductDetailsPresenter.this)).showError(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(ProductDetailsPresenter.readAnalyticsManager(ProductDetailsPresenter.this), "Product details page", "product details", basicResponse);
                    }
                }
            }.start();
    }

    // One list of "Extra cheese" options per product group, at the group's index
    public void buildExtraCheeseOptions(List<MasterProductGroupItem> productGroups){
        // The list is rebuilt on every call. add(k, ...) below is valid because the list size
        // equals k at each iteration.
        extraCheeseOptions.clear();

        for (int k = 0; k < productGroups.size(); k++) {

            // Every group needs a non-null modifierGroupMasterProduct map, or this line throws.
            List<ModifierGroupMasterProduct> modifierGroupMasterProducts = new ArrayList(productGroups.get(k).modifierGroupMasterProduct.values());
            List<ModifierOptions> tempExtraOptions = new ArrayList<>();

            for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProducts) {
                switch (modifierGroupMasterProduct.modifierName) {
                    case "Extra":
                        List<ModifierOptions> modifierOptions = new ArrayList<>(modifierGroupMasterProduct.options.values());
                        for (ModifierOptions modifierOption : modifierOptions) {
                            // The match is exact and case-sensitive. Groups that are not named
                            // "Extra" add nothing, but an empty list is still stored for that
                            // index.
                            if (modifierOption.orderName.contentEquals("Extra cheese")) {
                                tempExtraOptions.add(modifierOption);
                            }
                        }
                        break;
                }
            }
            extraCheeseOptions.add(k, tempExtraOptions);
        }
    }

    /**
     * The first branch that matches wins. With "%s %s", a build name such as "6 inch" and a name
     * "Ham" give "6 inch Ham".
     */
    public final String buildProductName (MasterProductGroupItem productItem, List <ModifierOptions> modifierOptions){
        String productName = "";

        if (CartUtils.isPersonalPizza(storage, menuId)){
            productName = String.format("%s %s", productItem.getBuild().getName(), getFirstProductDetails().getTranslatedName());
            return productName;
        } else if(isAvailable() && isNonShareableDessertOnSide() ||
                isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))||
                isCategoryEligible() && !fromCart || isPreferredProduct() || isOrderable() ||
                isNonShareableDessert()){
            if (!modifierOptions.isEmpty()) {
                // Packaging items format an empty build name, so the result starts with a space,
                // for example " Ham".
                if (productItem.modifierGroupMasterProduct.containsKey("Packaging")) {
                    productName = String.format("%s %s", "", productItem.getNewTranslateName() != null ?
                            productItem.getNewTranslateName() : "");
                } else {
                    productName = String.format("%s %s", productItem.getBuild().getName(), productItem.getNewTranslateName() != null ?
                            productItem.getNewTranslateName() : "");
                }
            } else {
                // When no modifiers are given, the build name is prefixed only if the summary
                // product is available. Otherwise the translated name is used alone, or "" when it
                // is null.
                productName = isProductAvailable(getSummaryId()) ? String.format("%s %s", productItem.getBuild().getName(), productItem.getNewTranslateName() != null ?
                        productItem.getNewTranslateName() : "") : productItem.getNewTranslateName() != null ?
                        productItem.getNewTranslateName() : "";
            }
        } else if (CartUtils.isPointsValue(storage, menuId)){
            // The points-value branch falls back to "" when the translated name is null.
            productName = getFirstProductDetails().getTranslatedName() != null ? getFirstProductDetails().getTranslatedName() : "";
        } else if (isItemAvailable() || isAvailable() && isShareableDessert()){
            productName = String.format("%s", getFirstProductDetails().getTranslatedName());
        } else if (CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))){
            productName = getFirstProductDetails().getTranslatedName();
        } else {
            productName = String.format("%s %s", productItem.getBuild().getName(), getFirstProductDetails().getTranslatedName());
        }

        return productName;
    }

    public void setRoundedCalories(double pCalories) {

        // Read with Java precedence: isAvailable() || (isBelowMinQuantity() && not a sidekick) ||
        // isCategoryEligible() || points value. When none of these holds, the calories are stored
        // unrounded.
        calories = isAvailable() || isBelowMinQuantity() &&
                !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)) || isCategoryEligible()
                || CartUtils.isPointsValue(storage, menuId)
                ? PriceRounder.roundToRule(pCalories, storage.getStoreCaloriesRoundingRules(), getHostView().getStoreCountry())
                : pCalories;
    }

    /**
     * Scans the mapping for an exact key match. Returns "" when the id is absent.
     */
    public String getSubCategoryName (String masterProductId){
        Map<String, ProductCategoryMapping> prodMapping = storage.getProductCategoryMapping();
        for(Map.Entry<String, ProductCategoryMapping> entry : prodMapping.entrySet()) {
            if(entry.getKey().equals(masterProductId)) {
                return entry.getValue().getSubCategoryName();
            }
        }
        return "";
    }

    public boolean isSpecialCategory(){
        // categoryIndex must be a valid index into categories, or get throws before the null check
        // runs.
        return (categories != null && categories.get(categoryIndex) != null && categories.get(categoryIndex).getGroupName().contains("Cookies")) ||
                (drinkData != null && CartUtils.getBreakfastCookies(storage, UserManager.getInstance().isGuestUser()).contains(drinkData.getMasterProductId()));
    }

    public boolean isEligibleForUpsell(){
        int personalPizzaId = CartUtils.getMenuCategoryId(storage, "personalPizza");
        int freshFitId = CartUtils.getMenuCategoryId(storage, "freshFit");
        int sliderId = CartUtils.getMenuCategoryId(storage, "subwaySlider");
        int sidesId = CartUtils.getMenuCategoryId(storage, "sides");
        int drinksId = CartUtils.getMenuCategoryId(storage, "drinks");

        // Returns false for personal pizza outside "PR" and for slider, fresh fit, sides and
        // drinks categories. Returns true for everything else.
        return (personalPizzaId == getHostView().getCategoryId()
                && !getStoreCountryCode().equalsIgnoreCase("PR"))
                || (sliderId == getHostView().getCategoryId()
                || freshFitId == getHostView().getCategoryId()
                || sidesId == getHostView().getCategoryId()
                || drinksId == getHostView().getCategoryId()) ? false : true;
    }

    public void trackUpsellModalView(){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("product page upsell modal")
                .addPageName("product page upsell modal")
                .addSection("product details"), 1);
    }

    /**
     * Builds the quick add-on list: promotions first as type 0, then in-stock products as type 1.
     */
    public void loadQuickAddons(List<LocationMenuMasterProductSummaryDefinition> productSummaries, List <Integer> productGroupIds){
        new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productGroupIds, storage.getFulfillmentType(), "1,2",
                azurePlatform) {
            @Override
            public void onNext(ProductDetailsResponse productDetailsResponse) {
                if (productDetailsResponse != null){
                    if(productDetailsResponse.masterProducts != null && !productDetailsResponse.masterProducts.values().isEmpty()) {
                        cachedProductDetails = productDetailsResponse;

                        detailedProducts = new ArrayList<>(productDetailsResponse.masterProducts.values());
                        productGroups = new ArrayList<>();
                        quickAddons = new ArrayList<>();

                        // Promotions come first, then the in-stock add-on products
                        for (int i = 0; i < ProductDetailsPresenter.getPromotionList(ProductDetailsPresenter.this).size(); i++){
                            QuickAddonData data = new QuickAddonData();
                            data.setMasterPromotion((MasterPromotion) ProductDetailsPresenter.getPromotionList(ProductDetailsPresenter.this).get(i));
                            data.setItemType(0);
                            quickAddons.add(data);
                        }

                        for (int i = 0; i < productSummaries.size(); i++){
                            for (int k = 0; k < detailedProducts.size(); k++){
                                // A summary produces entries only if it is in stock and its id
                                // matches a detailed product.
                                if (productSummaries.get(i).id.equals(detailedProducts.get(k).id) && productSummaries.get(i).isInStock()){
                                    boolean customized = false;

                                    if (detailedProducts.get(k) != null && detailedProducts.get(k).products != null && !detailedProducts.get(k).products.isEmpty()) {
                                        for (Map.Entry<String, MasterProductGroupItem> entry : detailedProducts.get(k).products.entrySet()) {
                                            if (entry != null && entry.getValue().modifierGroupMasterProduct != null && !entry.getValue().modifierGroupMasterProduct.isEmpty()) {
                                                for (Map.Entry<String, ModifierGroupMasterProduct> entry1 : entry.getValue().modifierGroupMasterProduct.entrySet()) {
                                                    if (entry1 != null && entry1.getValue().options != null && !entry1.getValue().options.isEmpty()) {

                                                        for (ModifierOptions modifierOption : entry1.getValue().options.values()) {
                                                            // There is one add-on entry for each in-stock
                                                            // option, and the owning group is appended once for
                                                            // each such option. A group with several in-stock
                                                            // options therefore appears in productGroups more
                                                            // than once.
                                                            if (modifierOption.isInStock()){
                                                                productGroups.add(entry.getValue());
                                                                QuickAddonData data = new QuickAddonData();
                                                                data.setMasterProductDetailsResponse(detailedProducts.get(k));
                                                                data.setItemType(1);
                                                                data.setModifierOption(modifierOption);
                                                                quickAddons.add(data);
                                                                customized = true;
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    // When no option is in stock, every group is appended once and
                                    // a single entry is added. That entry carries the summary and
                                    // the deal promotion, with a null option.
                                    if (!customized){
                                        for (Map.Entry<String, MasterProductGroupItem> entry : detailedProducts.get(k).products.entrySet()) {
                                            productGroups.add(entry.getValue());
                                        }

                                        QuickAddonData data = new QuickAddonData();
                                        data.setMasterProductDetailsResponse(detailedProducts.get(k));
                                        data.setLocationMenuMasterProductSummaryDefinition(productSummaries.get(i));
                                        data.setMasterPromotion(ProductDetailsPresenter.getDealPromotion(ProductDetailsPresenter.this));
                                        data.setModifierOption(null);
                                        data.setItemType(1);
                                        quickAddons.add(data);
                                    }
                                }
                            }
                        }

                        // The save action is enabled only when there is no deal promotion and the
                        // summary list is empty. In every other case the add-ons are shown.
                        if (ProductDetailsPresenter.getDealPromotion(ProductDetailsPresenter.this) == null && productSummaries.isEmpty()){
                            ((CartUpdateCallback) ProductDetailsPresenter.viewForEmptyAddons(ProductDetailsPresenter.this)).setSaveEnabled(true);
                        } else {
                            ((CartUpdateCallback) ProductDetailsPresenter.viewForAddonsVisibility(ProductDetailsPresenter.this)).setVisible(false);
                            ((CartUpdateCallback) ProductDetailsPresenter.viewForAddons(ProductDetailsPresenter.this)).showAddons(productSummaries, productGroups, quickAddons, ProductDetailsPresenter.getPromotionList(ProductDetailsPresenter.this).size());
                        }
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                if(basicResponse != null) {
                    ((CartUpdateCallback) ProductDetailsPresenter.viewForAddonsError(ProductDetailsPresenter.this)).showError(basicResponse.title, basicResponse.messageBody);
                    CartUtils.trackErrorResponse(ProductDetailsPresenter.readAnalyticsManager(ProductDetailsPresenter.this), "Product details page", "product details", basicResponse);
                }
            }
        }.start();
    }


    public void trackPromotionalModalAction(String trackingLabel) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product details:promotional modal")
                .addSection("product details")
                .setActionCTAPageName("product details:promotional modal")
                .setTrackingLabel(trackingLabel)
                .setActionCTAName(trackingLabel), 1);
    }

    public void trackFloatingHeaderAction(String label){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("customizer:floating header")
                .addPageName("product page")
                .setActionCTAName("floating header:" + label)
                .setActionCTAPageName("customizer")
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType())), 1);
    }

    public void trackPromotionalModalProduct(String quantity, String deeplink, String productName) {
        String cateaogryName = "";
        Uri deeplinkParse = Uri.parse(deeplink);
        // At least two path segments are needed. The first segment is parsed as a category id, and
        // a non-numeric value throws NumberFormatException.
        if (deeplinkParse != null && deeplinkParse.getPathSegments() != null && deeplinkParse.getPathSegments().size() > 1 && !TextUtils.isEmpty(deeplinkParse.getPathSegments()
                .get(0))) {
            cateaogryName = CartUtils.getCategoryName(getStorage(), Integer.parseInt(deeplinkParse.getPathSegments()
                    .get(0)));
        }
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product details:promotional modal")
                .addSection("product details")
                .setActionCTAPageName("product details:promotional modal")
                .setTrackingLabel(quantity)
                .setActionCTAName(quantity)
                .addProduct(!TextUtils.isEmpty(cateaogryName) ? cateaogryName.toLowerCase() + ";" + productName.toLowerCase() : ";" + productName.toLowerCase()), 1);
    }

    public void trackClearAll(){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("clear all")
                .addPageName("product page")
                .setActionCTAName("clear all")
                .setActionCTAPageName("product details")
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType())), 1);
    }

    public boolean isGermanLocale() {
        String locale = LocaleManager.getLocaleCode(storage);
        // The comparison ignores case, and only these two locale codes count as German.
        return locale.equalsIgnoreCase("en-DE") || locale.equalsIgnoreCase("de-DE");
    }

}
