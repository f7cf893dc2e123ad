package app.productdetails;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetBestsellerInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetComboInteractionWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.CartUtils;
import app.util.CartSessionUtils;
import app.util.CurrencyFormatter;
import app.util.FeatureFlags;
import app.util.StringUtils;

import app.menu2.SortIndexComparator;
import app.menu2.ProductSortOrderComparator;
import app.menu2.StockAvailabilityComparator;

import app.mvp.BasePresenter;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public interface ProductDetailsView extends BasePresenter.BaseView {

        boolean isEditable();

        boolean isEditMode();

        String getStoreCountry();

        void showLoading();

        void showSecondaryLoading();

        void hideLoading();

        void hideSecondaryLoading();

        int getQuantity();

        void showMessage(String errorTitle, boolean isPriceChanged, String errorMessage);

        List<RoundingRule> getRoundingRules();

        void setPrice(double price);

        void addToCart(MasterProductGroupItem newProductFresh, List<ModifierOptions> selectedModifiers, OrderFreshCartSummaryResponse.Combo combo, boolean isPriceChanged, Integer quotedPrice, String productName, String categoryName, int quantity);

        void clearSelections();

        void showWarnings(ArrayList<String> warnings);

        void dismiss();

    }

    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;

    public Context context;

    public List<LocationMenuCategoryDefinition> categories;
    public List<QuickAddonData> quickAddons = new ArrayList<>();
    public List<LocationMenuMasterProductSummaryDefinition> menuProducts = new ArrayList<>();
    public List<MasterProductGroupItem> productGroups;
    public MasterPromotion promotion;
    public boolean fromCart = false;
    public boolean isFirstLoad = true;
    public List<ModifierOptions> breadOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions = new ArrayList<>();
    public List<ModifierOptions> sideOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public boolean drinkOrSoupSelected;
    public double calories = 0.0;
    public String choiceKey = "";
    public double price = 0.0;
    public List<MasterProductGroupItem> sideItems;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductDetailsResponse> detailedProducts;
    public List<List<ModifierOptions>> alternateGroups = new ArrayList<>();
    public List<MasterProductDetailsResponse> productDetails;
    public int productId, categoryIndex,currentItemIndex = 0, sizeIndex;
    public String productName;
    public String lastProductId;
    public boolean awaitingCombo;
    public ArrayList<String> selectedIds;
    public RemoveCartItemRequest removeCartItemRequest;
    public boolean isAnalyticsTracked = false;
    public String nutritionText = "";

    public void trackFloatingHeader(String tappedItem) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setTrackingLabel("customizer:floating header")
                .addPageName("product page")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()))
                .setActionCTAName("floating header:" + tappedItem.toLowerCase())
                .setActionCTAPageName("customizer")
                , 1);
    }

    public final void loadComboPromotions(String searchProductId) {
        B().dismiss();

        new GetComboInteractionWithMultipleProducts(this, orderPlatform, azurePlatform, storage.getStoreId(), String.valueOf(searchProductId), storage.getFulfillmentType()) {

            @Override
            public void onNext(ComboResponseWithMultipleProducts comboResponse) {
                String storeCountryCode = storage.getStoreCountry();
                // The promotion list is cleared before every response, so results from an earlier
                // search never mix with this one.
                readPromotionList().clear();
                // Promotions are processed only if the response, its map and at least one entry
                // exist and upsell is allowed. Everything else falls through to
                // handleNoComboPromotions.
                if (comboResponse != null && comboResponse.getMasterPromotions() != null && comboResponse.getMasterPromotions().size() != 0 && isEligibleForUpsell()) {
                    for (String comboProductId : comboResponse.getMasterPromotions().keySet()) {
                        ComboResponse responseWithPromos = comboResponse.getMasterPromotions().get(comboProductId);
                        if (responseWithPromos != null && responseWithPromos.getMasterPromotions().size() != 0 && isEligibleForUpsell()) {
                            boolean promoFound = false;
                            for (MasterPromotion promo : responseWithPromos.getMasterPromotions().values()) {
                                // The fresh-fit-kids path only keeps a promotion with id 2 and
                                // does not add to the promotion list. It applies the stored deal
                                // once per promotion in the response.
                                if (CartUtils.isFreshFitKids(storage, A().getQuantity())) {
                                    if (promo.getMasterPromotionId().equals(2)) {
                                        writeDealPromotion(promo);
                                    }
                                    B().applyPromotion(responseWithPromos.getMasterPromotions().size(), readDealPromotion());
                                } else {
                                    if (promo.getMasterPromotionId().equals(1)) {
                                        readPromotionList().add(promo);
                                        writeDealPromotion(promo);
                                        promoFound = true;
                                    } else if (storeCountryCode.equalsIgnoreCase("PR") || storeCountryCode.equalsIgnoreCase("GB") || storeCountryCode.equalsIgnoreCase("IE")) {
                                        readPromotionList().add(promo);
                                        writeDealPromotion(promo);
                                        promoFound = true;
                                    }
                                }
                            }

                            // Selections are reset once per product after the loop, and only if at
                            // least one promotion was kept.
                            if (promoFound) {
                                resetSelections();
                            }

                        } else {
                            if (CartUtils.isFreshFitKids(storage, A().getQuantity())) {
                                if (responseWithPromos != null) {
                                    B().applyPromotion(responseWithPromos.getMasterPromotions().size(), readDealPromotion());
                                }
                            } else {
                                // For non-kids products with no promotions, the stored deal is
                                // cleared before the reset, so a previous deal cannot remain
                                // applied.
                                writeDealPromotion(null);
                                resetSelections();
                            }

                        }
                    }
                } else {
                    handleNoComboPromotions();
                }
            }

            // Session expiry is ignored here, so loading simply stops.
            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse response) {
                if (response != null) {
                    B().showError(response.title, response.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "product details", "product details", response);
                }
                // After an error, selections are reset only when a deal promotion had been stored.
                if (readDealPromotion() != null) {
                    resetSelections();
                }


            }
        }.start();
    }

    public void buildExtraOptions(List<MasterProductGroupItem> modifierList) {
        alternateGroups.clear();
        // alternateGroups gets exactly one entry per input group, at the same index. A group with
        // no "Extra" modifier still gets an empty list, so indexes stay aligned. A null
        // modifierList throws before anything is added.
        for (int alternateGroupCount = 0; alternateGroupCount < modifierList.size(); alternateGroupCount++) {
            List<ModifierGroupMasterProduct> modifiersList = new ArrayList<>(modifierList.get(alternateGroupCount).modifierGroupMasterProduct.values());
            List<ModifierOptions> extraOptions = new ArrayList<>();
            for (ModifierGroupMasterProduct modifier : modifiersList) {

                if (modifier.modifierName.contentEquals("Extra")) {
                    List<ModifierOptions> options = (new ArrayList<>(modifier.options.values()));
                    for (ModifierOptions option : options) {

                        // An option counts as extra when its order name is DoubleMeat or Deluxe,
                        // or when its selected attribute carries a deluxe name.
                        if (option.orderName.contentEquals("DoubleMeat") || option.orderName.contentEquals("Deluxe") || !TextUtils.isEmpty(option.selectedAttribute.getDeluxeName())) {
                            extraOptions.add(option);
                        }
                    }
                }
            }
            alternateGroups.add(alternateGroupCount, extraOptions);
        }
    }

    /*
       Non Shareable Desert In United States
    */
    public boolean isNonShareableDessert() {
        // Like isNonShareableDessertOnSide but gated on isItemAvailable. Both return false when no
        // dessert mapping is stored.
        return (isItemAvailable() && storage.getShareableDessertIdMapping() != null && !storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId)));
    }

    public void trackKidsMealContinue(String tappedItem) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(tappedItem.toLowerCase())
                .setActionCTAPageName("product details")
                .addSection("product details")
                .addPageName("product page")
                .setTrackingLabel("product page continue")
                .addAnalyticsDataPoint("fwhtrk.page.event.kidsMealContinue", "1")
                , 1);
    }

    public final void addDoubleMeatDescription(int i, ArrayList<String> unitaryAnchorDescription) {
        // The DoubleMeat option price at index i is formatted with the currency symbol and
        // appended after the localized name, giving "<name> + <price>".
        String unitaryAnchorPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(findOptionPrice("DoubleMeat", i)));
        String description = context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId()) + " + " + unitaryAnchorPrice;
        unitaryAnchorDescription.add(description);
    }

    public final void fetchComboForProducts(List<MasterProductGroupItem> productGroupItems, ProductDetailsResponse selectedProduct) {
        B().dismiss();
        StringBuilder searchProductId = new StringBuilder();
        // Builds a comma-separated id list, e.g. ids 12, 34 and 56 give "12,34,56". An empty list
        // leaves the builder empty, so the request gets "".
        for (int i = 0; i < productGroupItems.size(); i++) {
            if (i == 0) {
                searchProductId = new StringBuilder(productGroupItems.get(i).id);
            } else {
                searchProductId.append(",").append(productGroupItems.get(i).id);
            }
        }
        new GetComboInteractionWithMultipleProducts(this, orderPlatform, azurePlatform, storage.getStoreId(), String.valueOf(searchProductId), storage.getFulfillmentType()) {
            @Override
            public void onNext(ComboResponseWithMultipleProducts comboResponse) {

                handleComboResponse(comboResponse, selectedProduct);
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse response) {
                handleComboError(response);
            }
        }.start();
    }

    /*
       Non Shareable Desert In United States
    */
    public boolean isNonShareableDessertOnSide() {
        return (isAvailable() && storage.getShareableDessertIdMapping() != null && !storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId)));
    }

    public void trackAddSomethingElse() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setTrackingLabel("product page")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product page")
                .addSection("product details")
                .setActionCTAName("add something else")
                .setActionCTAPageName("product details")
                , 1);
    }

    public void handleComboResponse(ComboResponseWithMultipleProducts comboResponse, ProductDetailsResponse selectedProduct) {
        // getSelectedProduct() is used here rather than the selectedProduct argument. The argument
        // is only used for showing details.
        List<MasterPromotion> promotions = extractMasterPromotions(comboResponse, getSelectedProduct());
        ModifierGroupMasterProduct comboModifierGroup = buildComboModifierGroup(comboResponse, getSelectedProduct());
        B().showCombo(comboResponse, promotions, comboModifierGroup);
        // Ultimate breakfast products automatically get the first returned promotion. Other
        // products leave the choice to the user.
        if (CartUtils.isUltimateBreakfastProduct(storage, getBaseProduct().getId()) &&
                !promotions.isEmpty()) {
            setPromotion(true, promotions.get(0));
        }
        B().showDetailsFor(selectedProduct, lastProductId);
        // The waiting flag is cleared only after the combo and the details have both been shown.
        awaitingCombo = false;
    }

    /**
     * Mirrors isNonShareableDessertOnSide with the membership test negated. With a mapping
     * present, exactly one of the two is true when isAvailable holds.
     */
    public boolean isShareableDessert() {
        return (isAvailable() && storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId)));
    }

    public void trackGoToCheckout() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setTrackingLabel("product page")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product page")
                .addSection("product details")
                .setActionCTAName("go to checkout")
                .setActionCTAPageName("product details")
                , 1);
    }

    public void setDeliveryTabSelection(String categoryName) {
        // The delivery-tab flag is true exactly when categoryName is non-null. The same value is
        // then shown as the message text.
        storage.saveIsDeliveryTabSelected(categoryName != null);

        A().showMessage(null, false, categoryName);
    }

    public final void addItemToFreshCart(MasterProductGroupItem newProductFresh, List<ModifierOptions> selectedModifiers, Integer quotedPrice, OrderFreshCartSummaryResponse.Combo combo, boolean isPriceChanged, boolean isProductLaunch, String productName) {
        B().dismiss();
        FreshOrderPickupCartBody modifiedCartBody = new FreshOrderPickupCartBody();
        // setClear(false) adds to the existing cart contents instead of replacing them.
        modifiedCartBody.setClear(false);
        modifiedCartBody.setPricingScheme(storage.getPricingScheme());
        modifiedCartBody.setFulfillmentType(storage.getFulfillmentType());
        //CREATE FRESH ITEMS
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> items = new ArrayList<>();
        B().getCartCount();
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(newProductFresh.getId(), buildProductName(newProductFresh, selectedModifiers), quotedPrice, getFirstProductDetails().getThumbnailImagePath(CartUtils.getMediaChannelId(storage)), CartUtils.buildCartOptions(selectedModifiers, getCurrentOptionGroup(), getSelectedModifiers(), newProductFresh.getBottleOptionsList(), context,newProductFresh.getDefaultOrderedIngredientCategories(), FeatureFlags.isCoreIngredientEnabled()));
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        // Analytics
        if (storage.isBestSellerClicked()) {
            analytics.setSourceType("best sellers");
        } else if (productName.equalsIgnoreCase("recent order")) {
            analytics.setSourceType("recent order");
        } else if (productName.equalsIgnoreCase("rewards")) {
            analytics.setSourceType("rewards");
        } else {
            analytics.setSourceType("regular");
        }
        analytics.setSubCategoryName(storage.getSubCategoryNameForAnalyticsPR());
        analytics.setComboSource(storage.getsourcePageTypeComboAnalytics());

        // getBottleDepositLabel is called again inside this branch, so it must return the same
        // non-empty value on the second call.
        if (!StringUtils.isNullOrEmpty(getBottleDepositLabel(newProductFresh))) {
            // Only the text before the first "=" is kept, and its last four characters are then
            // dropped. For example, "abcdefgh=xyz" becomes "abcdefgh" and then "abcd". The part
            // before "=" must be at least four characters long, or substring throws
            // StringIndexOutOfBoundsException.
            String bottleDepositLabel = getBottleDepositLabel(newProductFresh).split("=")[0];
            analytics.setBottleAndPrePackedDeposit(bottleDepositLabel.substring(0, bottleDepositLabel.length() - 4));
            if (!newProductFresh.productName.contains(context.getString(R.string.disposable_text))) {
                analytics.setBottleDeposit(true);
            } else {
                analytics.setBottleDeposit(false);
            }

        } else if (!StringUtils.isNullOrEmpty(getPackingText(newProductFresh))) {
            analytics.setBottleAndPrePackedDeposit(nutritionText + context.getString(R.string.packing));
        } else if (!StringUtils.isNullOrEmpty(getBottleDepositDescription(newProductFresh))) {
            analytics.setBottleAndPrePackedDeposit(getBottleDepositDescription(newProductFresh));

        } else {
            analytics.setBottleAndPrePackedDeposit("");
        }
        cartItem.setAnalytics(analytics);

        // A null combo leaves the cart item without a combo.
        if (combo != null) {
            cartItem.setCombo(combo);
        }
        items.add(cartItem);
        freshItems.setAdd(items);
        modifiedCartBody.setFreshItems(freshItems);

        String storeId;
        // Delivery orders start their cart at the nearest location, and every other fulfillment
        // type uses the selected store.
        if (storage.getFulfillmentType().equals("delivery")) {
            storeId = storage.getNearestLocationId();
        } else {
            storeId = storage.getStoreId();
        }
        String categoryProduct = "";
        if (!TextUtils.isEmpty(CartUtils.getLowerCaseCategoryName(categories, categoryIndex))) {
            categoryProduct = CartUtils.getLowerCaseCategoryName(categories, categoryIndex);
        }

        // With an existing cart session the item goes straight into that cart. Otherwise a cart is
        // created first, its id is stored, and only then is the item added.
        if (CartSessionUtils.hasCartSession(storage)) {
            // For delivery, the address, quote id and nearest location id are attached to the body
            // before adding. Pickup bodies carry none of these.
            if (storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                CartDeliveryAddress cartDeliveryAddress = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().getAddressLine1(), storage.getCurrentDeliveryAddress().getAddressLine2()
                        , storage.getCurrentDeliveryAddress().getCity(), storage.getCurrentDeliveryAddress().getState(), storage.getCurrentDeliveryAddress().getPostalCode(),
                        storage.getCurrentDeliveryAddress().getCountry());
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(cartDeliveryAddress);
                modifiedCartBody.setDelivery(deliveryData);
                modifiedCartBody.setLocationId(storage.getNearestLocationId());

            }
            addItemToCart(newProductFresh.getId(), quotedPrice, modifiedCartBody, isPriceChanged, getMenuId(), getFirstProductDetails().id, isProductLaunch, categoryProduct);
        } else {
            // categoryProduct is reassigned above, so it is not effectively final. This copy is
            // what lets the anonymous class capture it.
            String selectedCategory = categoryProduct;
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, storeId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
                    // A null response creates no session and adds nothing, and the user is not
                    // told.
                    if (orderFreshCreateCartResponse != null) {
                        storage.setCartSession(orderFreshCreateCartResponse.getCartId());
                        // Guest users get an extra marker that a new cart id was just generated.
                        if (UserManager.getInstance().isGuestUser()) {
                            storage.isNewCartIdGenerated(true);
                        }
                        addItemToCart(newProductFresh.getId(), quotedPrice, modifiedCartBody, isPriceChanged, getMenuId(), getFirstProductDetails().id, isProductLaunch, selectedCategory);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    showDefaultErrorDialog();
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    handleCartError(basicResponse);
                }

            }.start();
        }
    }

    public void handleComboError(BasicResponse response) {
        if (response != null) {
            B().showError(response.title, response.messageBody);
            CartUtils.trackErrorResponse(analyticsManager, "product details", "product details", response);
        }

    }

    public final void loadBestsellers() {
        String quickAddonCategoryId = CartUtils.getUpsellCategoryId(storage);
        String bestsellerCategoryId = CartUtils.getBestsellerCategoryId(storage);

        // When the store id is null, the bestseller category id is passed in the store-id position
        // instead.
        new GetBestsellerInteraction(ProductDetailsPresenter.this, orderPlatform, azurePlatform, storage.getStoreId() != null ? storage.getStoreId() : bestsellerCategoryId, storage.getFulfillmentType(), quickAddonCategoryId) {
            @Override
            public void onNext(CompleteMenuResponse responseData) {
                LocationMenuCategoryDefinition quickAddonCategory = responseData.categories.get(quickAddonCategoryId);
                // The category must exist in the response and have at least one product in stock.
                // Otherwise the lists are emptied and only stored promotions are shown.
                if (responseData.categories.size() > 0 && quickAddonCategory != null && !allOutOfStock(quickAddonCategory.masterProducts)) {
                    // GET PRODUCT LIST
                    menuProducts = sortInStockFirst(quickAddonCategory.masterProducts);
                    // Collections.sort is stable, so ProductSortOrderComparator sets the order.
                    // The in-stock-first order from the previous line survives only among products
                    // that compare equal.
                    Collections.sort(menuProducts, new ProductSortOrderComparator());
                    List<Integer> idList = new ArrayList<>();
                    // The id list follows the final sorted order of menuProducts.
                    for (int i = 0; i < menuProducts.size(); i++) {
                        idList.add(menuProducts.get(i).id);
                    }

                    loadQuickAddons(menuProducts, idList);
                } else {
                    menuProducts = new ArrayList<>();
                    productGroups = new ArrayList<>();
                    quickAddons = new ArrayList<>();
                    // Each stored promotion becomes a quick add-on with item type 0. Without a
                    // deal promotion, only saving is enabled.
                    if (readDealPromotion() != null) {
                        for (int i = 0; i < readPromotionList().size(); i++) {
                            QuickAddonData quickAddonData = new QuickAddonData();
                            quickAddonData.setMasterPromotion(readPromotionList().get(i));
                            quickAddonData.setItemType(0);
                            quickAddons.add(quickAddonData);
                        }
                        B().setVisible(true);
                        B().showAddons(menuProducts, productGroups, quickAddons, readPromotionList().size());
                    } else {
                        B().setSaveEnabled(true);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                B().resetCart();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                B().resetCart();
            }
        }.start();
    }

    public final void trackSignInModal(String tappedItem) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("092")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("modal sign in/ sign up")
                .addPageName("modal sign in/ sign up")
                .addSection("product details")
                .setActionCTAPageName("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAName(tappedItem)
                , 1);
    }

    public final void sortDrinks(List<MasterProductGroupItem> modifierItems, String optionAttributeChoice) {
        if (modifierItems == null) {
            // A null list is left untouched and nothing is sorted.
            return; // prevent possible NPE
        }

        Map<String, Map<String, Integer>> drinksMap;
        // Matching uses contains, and fountain drinks are checked first. A choice string naming
        // both kinds is sorted as fountain drinks. Any other choice leaves the list in its
        // incoming order.
        if (optionAttributeChoice.contains("Fountain Drinks")) {
            drinksMap = storage.getMenuBuildSortOrder().getFountainDrinks();
        } else if (optionAttributeChoice.contains("Hot Drinks")) {
            drinksMap = storage.getMenuBuildSortOrder().getHotDrinks();
        } else {
            return;
        }

        if (drinksMap == null) {
            return;
        }

        // The lookup is by store country. A country missing from drinksMap passes a null map to
        // SortIndexComparator.
        Map<String, Integer> map = drinksMap.get(storage.getStoreCountry());
        // Collections.sort is stable, so the second sort decides the final order. Stock
        // availability becomes the primary key, and the store-country sort index only breaks ties
        // among items with equal availability.
        Collections.sort(modifierItems, new SortIndexComparator(map));
        Collections.sort(modifierItems, new StockAvailabilityComparator());
    }

    public void handleCartError(BasicResponse basicResponse) {
        if (basicResponse != null) {
            B().showError(basicResponse.title, basicResponse.messageBody);
            CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", basicResponse);
        }

    }

    public List<MasterPromotion> extractMasterPromotions(ComboResponseWithMultipleProducts comboResponse, MasterProductGroupItem selectedProductFresh) {
        List<MasterPromotion> masterPromotions = new ArrayList<>();

        if (comboResponse != null) {
            ComboResponse comboResponses = findComboResponse(selectedProductFresh, comboResponse);

            if (comboResponses != null) {
                for (MasterPromotion masterPromotion : comboResponses.getMasterPromotions().values()) {
                    // Promotions with a null id are dropped, so the returned list is empty rather
                    // than null when nothing matches.
                    if (masterPromotion.getMasterPromotionId() != null) {
                        masterPromotions.add(masterPromotion);
                    }
                }
            }
        }
        return masterPromotions;
    }

    // Switches to the full product details list for below-minimum sidekicks, available items and eligible categories,
    // then returns the details of the current quick add-on.
    public MasterProductDetailsResponse getCurrentProductDetails() {
        // The three conditions are OR-ed. Any one of them points detailedProducts at
        // productDetailsList, and when none holds detailedProducts is left as it was.
        if ((isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))) || isAvailable() || isCategoryEligible()) {
            detailedProducts = productDetailsList;
        }
        // currentItemIndex must be a valid index into quickAddons. An empty list or a stale index
        // throws IndexOutOfBoundsException.
        return quickAddons.get(currentItemIndex).getMasterProductDetailsResponse();
    }

}
