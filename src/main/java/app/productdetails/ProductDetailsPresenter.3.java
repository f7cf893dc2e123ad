package app.productdetails;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction.GetUpsellModelBoxInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.CurrencyFormatter;
import app.util.ScreenName;
import app.util.PageLoadTracker;
import app.util.FeatureFlags2;
import app.util.CartUtils;
import app.util.DateUtils;

import app.injection.Callback2;

import app.presenter.BasePresenter;

// Presenter of the product details screen: price calculation, upsell lookup and adding items to the cart.
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {
    public static boolean cartUpdatePending;

    public int categoryIndex;

    public int sizeIndex;

    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform mboxPlatform;
    public final AnalyticsManager analyticsManager;

    public List<MasterProductDetailsResponse> productDetails;
    public ArrayList<String> selectedIds;
    public List<MasterProductGroupItem> productGroups;

    public static ProductDetailsResponse cachedProductDetails;
    public boolean fromCart = false;
    public boolean favorite = false;

    public MasterProductGroupItem baseProduct;
    public boolean isFirstLoad = true;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.Combo combo = null;
    public MasterPromotion promotion;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions = new ArrayList<>();
    public List<ModifierOptions> sideOptions = new ArrayList<>();
    public List<ModifierOptions> pastaOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public int quantity = 1;
    public List<List<ModifierOptions>> extraCheeseOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public boolean hasDuplicateError = false;

    public String lastItemCode = "";
    public int cartCount = 0;
    public String categoryMappingKey = "";
    public String productName;
    public String nutritionText = "";
    public Context context;

    /**
     * Builds the displayed total for the current selection. The base price comes from baseProduct,
     * and each selected option adds to it by kind. The sum is multiplied by quantity and formatted
     * with the currency symbol. Example: base 5.00, a combo option at 2.50 and quantity 2 give a
     * total of 15.00 on the else branch.
     */
    public String calculateTotalPrice(int groupId) {
        double price = this.baseProduct.getPrice();
        double total = 0;
        // A zero base price only logs an analytics state event and dismisses the dialog. The
        // calculation still runs afterwards, so the string returned can read zero.
        if (price == 0.0) {
            B().dismissDialog();
            CartUtils.trackStateEvent(analyticsManager, "Product details", "Product details", "product page", context.getString(com.gallavex.mobile.emea.tuki.R.string.product_price_error_message));
        }
        // Only the first protein that carries a deluxe or double-meat upgrade adds a charge. This
        // flag turns off after that first charge. Later upgraded proteins are skipped, and so are
        // proteins with no upgrade.
        boolean isFirst = true;
        double comboPrice = 0.0;
        for (ModifierOptions mo : selectedOptions) {
            if (mo.isCombo()) {
                // The combo price is kept apart because the else branch below shows the per-item
                // price without it. The total still includes it. If several combo options are
                // selected, only the last one's price is remembered here, while every one of them
                // is added to price.
                comboPrice = mo.getPrice();
                price += mo.getPrice();
            } else if (mo.isProtein()) {
                double priceAdded = 0.0;
                // An option counts as deluxe either by its attribute name or by having a non-empty
                // deluxe name. In the first case getDeluxeName is still trimmed on the next line,
                // so it must not be null there.
                if ((mo.selectedAttribute.getName() == OptionAttribute.Name.DELUXE || (!TextUtils.isEmpty(mo.selectedAttribute.getDeluxeName())))
                        && isFirst) {
                    // A deluxe name of "Double", with case and surrounding spaces ignored, is
                    // priced as double meat rather than deluxe.
                    if (mo.selectedAttribute.getDeluxeName().trim().equalsIgnoreCase("Double")) {
                        priceAdded = findOptionPrice("DoubleMeat", groupId);
                    } else {
                        priceAdded = findOptionPrice("Deluxe", groupId);
                    }
                } else if (isFirst && (mo.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT)) {
                    priceAdded = findOptionPrice("DoubleMeat", groupId);
                } else {
                    // only the first upgraded protein is charged
                    continue;
                }
                price += priceAdded;
                isFirst = false;
            } else if (mo.isCheese()) {
                double price_extra = 0.0;
                // Extra cheese is charged only for a non-regular attribute that also has a cheese
                // name. Otherwise the cheese option adds nothing.
                if (mo.selectedAttribute.getName() != OptionAttribute.Name.REGULAR &&
                        !TextUtils.isEmpty(mo.selectedAttribute.getCheeseName())) {
                    price_extra = getOptionPrice("Extra cheese", groupId);
                }
                price += price_extra;
            } else if (mo.isExtra() || mo.isBread() || mo.isPackaging()) {
                price += mo.getPrice();
            }
        }
        // On this branch the view price is not set, and the combo price is not subtracted. The
        // up-charge of every combo item in cartItem is added per unit before multiplying by
        // quantity. Example: price 6.00, up-charges 0.50 and 1.00, quantity 2 give 15.00.
        if((isPuertoRicoLocale() || isFinnishLocale()) && (hasProductId() || isAddingToCart())){
            double compoundPriceAdded = 0;
            if(cartItem.getCombo()!= null &&cartItem.getCombo().getComboItems() !=null) {
                for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                    // Each combo item is cast to ComboItem, so the list must hold only that type,
                    // or a ClassCastException is thrown.
                    compoundPriceAdded += ((OrderFreshCartSummaryResponse.ComboItem) cartItem.getCombo().getComboItems().get(i)).getUpCharge();
                }
            }
            total = (price + compoundPriceAdded) * quantity;
        }else{
            // The view shows the single-item price without the combo portion. The returned total
            // keeps the combo portion. Example: price 7.50 with combo 2.50 shows 5.00, and
            // quantity 1 returns 7.50.
            A().setPrice(price - comboPrice);
            total = (price * quantity);
        }
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(total));
    }

    /**
     * Rebuilds extraCheeseOptions so it holds a single list at index 0. That list gathers the
     * extra-cheese options from every modifier group named exactly "Extra". If no group matches,
     * the list at index 0 is empty but still present.
     */
    public void loadExtraOptions(MasterProductGroupItem sandwich) {
        extraCheeseOptions.clear();
        List<ModifierGroupMasterProduct> extraModifiers = new ArrayList<>(sandwich.modifierGroupMasterProduct.values());
        List<ModifierOptions> cheeseList = new ArrayList<>();
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : extraModifiers) {
            if (modifierGroupMasterProduct.modifierName.contentEquals("Extra")) {
                List<ModifierOptions> optionsList = new ArrayList<>(modifierGroupMasterProduct.options.values());
                for (ModifierOptions modifierOptions : optionsList) {
                    // An option qualifies either by its order name or by its EXTRA_CHEESE
                    // attribute. The match is case sensitive, so "extra cheese" does not count.
                    if (modifierOptions.orderName.contentEquals("Extra cheese") ||
                            modifierOptions.selectedAttribute.getName() == OptionAttribute.Name.EXTRA_CHEESE) {
                        cheeseList.add(modifierOptions);
                    }
                }
            }
        }
        extraCheeseOptions.add(0,cheeseList);
    }

    /**
     * Asks for upsell models and shows at most one upsell per matching category. A product is
     * offered only when it is in stock, its model lists the key from readMaxQuantity among its
     * applicable ids, and that key was not stamped within the configured day interval. Platform
     * and session errors are ignored, so no upsell is shown in those cases.
     */
    public void fetchUpsellModel() {
        GetUpsellModelBoxInteraction interaction = new GetUpsellModelBoxInteraction(this, mboxPlatform, azurePlatform) {
            @Override
            public void onNext(List<UpsellModel> upsellModels) {
                Map<Integer, String> upsellModelMap = readStorage(ProductDetailsPresenter.this).getUpsellModelMap();
                List<LocationMenuCategoryDefinition> categories = readStorage(ProductDetailsPresenter.this).getMenuForMappingFavorites();
                if (upsellModels != null) {
                    for (int i = 0; i < upsellModels.size(); i++) {
                        if (upsellModels.get(i) != null && upsellModels.get(i).getApplicableProductIds() != null && upsellModels.get(i).getApplicableProductIds().contains(String.valueOf(readMaxQuantity(ProductDetailsPresenter.this)))) {
                            // The map records the day an upsell was last shown for a key. A
                            // missing entry, or one older than the interval, allows showing again.
                            if (!upsellModelMap.containsKey(readMaxQuantity(ProductDetailsPresenter.this)) || DateUtils.isDaysPast(upsellModelMap.get(readMaxQuantity(ProductDetailsPresenter.this)), readStorage(ProductDetailsPresenter.this).getContextualUpsellMappingTimeInterval())) {
                                if (DateUtils.hasExpired(upsellModels.get(i).getExpirationDate()) && categories != null) {
                                    for (int j = 0; j < categories.size(); j++) {
                                        // The bestseller category is skipped. Integer.parseInt
                                        // throws if the configured id is not numeric.
                                        if (categories.get(j).getId().intValue() != Integer.parseInt(CartUtils.getBestsellerCategoryId(readStorage(ProductDetailsPresenter.this)))) {
                                            List<LocationMenuMasterProductSummaryDefinition> productSummaryDefinitions = categories.get(j).masterProducts;
                                            String categoryDisplayName = "";
                                            // Because && binds tighter than ||, this branch is
                                            // also taken for a category with no nested categories
                                            // even when masterProducts is null or empty. The null
                                            // check just below guards that case. The else branch
                                            // is reached only when there are nested categories and
                                            // no direct products.
                                            if (productSummaryDefinitions != null && !categories.get(j).masterProducts.isEmpty() || (categories.get(j).nestedCategories == null || categories.get(j).nestedCategories.isEmpty())) {
                                                if (categories.get(j).masterProducts != null) {
                                                    for (int k = 0; k < categories.get(j).masterProducts.size(); k++) {
                                                        if (String.valueOf(categories.get(j).masterProducts.get(k).id).equalsIgnoreCase(upsellModels.get(i).getProductId()) && categories.get(j).masterProducts.get(k).isInStock()) {
                                                            // The date is saved before the upsell is shown, so
                                                            // the interval starts from today's showing.
                                                            upsellModelMap.put(readMaxQuantity(ProductDetailsPresenter.this), DateUtils.getTodayString());
                                                            readStorage(ProductDetailsPresenter.this).setUpsellModelMap(upsellModelMap);
                                                            // The display name falls back to the empty string
                                                            // when the first translation or its display name is
                                                            // missing.
                                                            if (categories.get(j) != null && !categories.get(j).masterProducts.isEmpty() && categories.get(j).masterProducts.get(k) != null && categories.get(j).masterProducts.get(k).translations != null && !categories.get(j).masterProducts.get(k).translations.isEmpty() && categories.get(j).masterProducts.get(k).translations.get(0) != null && !TextUtils.isEmpty(categories.get(j).masterProducts.get(k).translations.get(0).displayName)) {
                                                                categoryDisplayName = categories.get(j).masterProducts.get(k).translations.get(0).displayName;
                                                            }
                                                            ((CartUpdateCallback) readBridge41(ProductDetailsPresenter.this)).showUpsell(upsellModels.get(i), categoryDisplayName);
                                                            // This break ends only the product loop. The outer
                                                            // loops keep going, so later categories or models
                                                            // can show more upsells.
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                List<LocationMenuCategoryDefinition> menuCategoryDefinitions = new ArrayList<>(categories.get(j).nestedCategories.values());
                                                if (!menuCategoryDefinitions.isEmpty()) {
                                                    for (LocationMenuCategoryDefinition subCatLocationMenuCategoryDefinition : menuCategoryDefinitions) {
                                                        for (LocationMenuMasterProductSummaryDefinition subCatLocationMasterProductSummaryDefinition : subCatLocationMenuCategoryDefinition.masterProducts) {
                                                            if (String.valueOf(subCatLocationMasterProductSummaryDefinition.id).equalsIgnoreCase(upsellModels.get(i).getProductId()) && subCatLocationMasterProductSummaryDefinition.isInStock()) {
                                                                upsellModelMap.put(readMaxQuantity(ProductDetailsPresenter.this), DateUtils.getTodayString());
                                                                readStorage(ProductDetailsPresenter.this).setUpsellModelMap(upsellModelMap);
                                                                List<LocationMenuImageTranslation> translationList = subCatLocationMasterProductSummaryDefinition.translations;
                                                                String productDisplayName = "";
                                                                if (translationList != null && !translationList.isEmpty() && subCatLocationMasterProductSummaryDefinition.translations.get(0) != null && !TextUtils.isEmpty(subCatLocationMasterProductSummaryDefinition.translations.get(0).displayName)) {
                                                                    productDisplayName = subCatLocationMasterProductSummaryDefinition.translations.get(0).displayName;
                                                                }
                                                                ((CartUpdateCallback) readBridge40(ProductDetailsPresenter.this)).showUpsell(upsellModels.get(i), productDisplayName);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
            }

            @Override
            public void onSessionExpiredError() {

            }
        };
        interaction.start();
    }

    public void handleAddToCart(String productId) {
        // The combo promotions are reloaded unless a secondary promotion already exists together
        // with one of two cases. The first case is a Puerto Rico or Finnish locale with a combo
        // selected. The second is an ultimate breakfast product. In those cases the existing
        // promotion is shown at position 1 instead.
        if (!((isPuertoRicoLocale() || isFinnishLocale()) && isComboSelected() && getSecondaryPromotion() != null) && !(CartUtils.isUltimateBreakfastProduct(storage, productId) && getSecondaryPromotion() != null))
            loadComboPromotions(productId);
        else
            B().showPromotion(1, getSecondaryPromotion());
    }

    /**
     * Returns the per-item price with protein, cheese, extra and bread options. It leaves out
     * combo and packaging, and it ignores quantity. The protein and cheese rules are the same as
     * in calculateTotalPrice.
     */
    public double calculateOptionsPrice(int groupId) {
        double price = this.baseProduct.getPrice();
        boolean isFirst = true;
        for (ModifierOptions mo : selectedOptions) {
            if (mo.isProtein()) {
                double priceAdded = 0.0;
                if ((mo.selectedAttribute.getName() == OptionAttribute.Name.DELUXE || (!TextUtils.isEmpty(mo.selectedAttribute.getDeluxeName())))
                        && isFirst) {
                    if (mo.selectedAttribute.getDeluxeName().trim().equalsIgnoreCase("Double")) {
                        priceAdded = findOptionPrice("DoubleMeat", groupId);
                    } else {
                        priceAdded = findOptionPrice("Deluxe", groupId);
                    }
                } else if (isFirst && (mo.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT)) {
                    priceAdded = findOptionPrice("DoubleMeat", groupId);
                } else {
                    // only the first upgraded protein is charged
                    continue;
                }
                price += priceAdded;
                isFirst = false;
            } else if (mo.isCheese()) {
                double price_extra = 0.0;
                if (mo.selectedAttribute.getName() != OptionAttribute.Name.REGULAR
                        && !TextUtils.isEmpty(mo.selectedAttribute.getCheeseName())) {
                    price_extra = getOptionPrice("Extra cheese", groupId);
                }
                price += price_extra;
            } else if (mo.isExtra() || mo.isBread()) {
                price += mo.getPrice();
            }
        }
        return price;
    }

    public interface ProductDetailsView extends BasePresenter.BaseView {

        void addToCart(MasterProductGroupItem selectedProduct, List<ModifierOptions> selectedOptions, OrderFreshCartSummaryResponse.Combo selectedCombo, boolean validateItem, Integer quantity, String productId, String mappingKey, int isFromDuplicateScreen);

        int getQuantity();

        void setPrice(double v);

        void dismiss();

        boolean isEditable();

        void showLoading();

        void hideLoading();

        void hideKeyboard();

        void showWarnings(ArrayList<String> duplicateNameList);

        void clearSelections();

        String getStoreCountry();

        boolean isEditMode();

        void showMessage(String message, boolean b, String noChange);

        List<RoundingRule> getRoundingRules();

        void resetView();

    }

    /**
     * Saves the request body to storage and then sends it. On success the cart response is stored.
     * When bag fees apply and the bag is not yet in the cart, this method calls itself once more
     * to add the bag-fee product with quantity 1.
     */
    public void addItemToCart(final String productId, final Integer quantity, FreshOrderPickupCartBody cartBody, final boolean validateItem, int isPack, int isFromDuplicateScreen, boolean isFromAddToCart, String mappingKey) {
        storage.setUpdateCartRequestBody(cartBody);
        OrderAddItemInteraction interaction = new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartBody, storage,
                new ProductCategoryMapping(isPack, isFromDuplicateScreen, productId, mappingKey)) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderCartFresh) {
                String pId = "";
                if (CartUtils.getTakeAwayBagFeeConfig(readStorage(ProductDetailsPresenter.this), null) != null)
                    pId = CartUtils.getTakeAwayBagFeeConfig(readStorage(ProductDetailsPresenter.this), null).getProductId();
                String cartProductId = pId;

                CartUtils.saveCartResponse(readStorage(ProductDetailsPresenter.this), orderCartFresh);
                ((CartUpdateCallback) readBridge22(ProductDetailsPresenter.this)).hideKeyboard();
                readStorage(ProductDetailsPresenter.this).setHasItemInCart(true);
                if (isFromAddToCart) {
                    // The cart badge count is capped at 99. If the count was zero before this add,
                    // the bag animation is flagged.
                    int pQuantity = readStorage(ProductDetailsPresenter.this).getCartItemsQuantity() + quantity.intValue();
                    if (readStorage(ProductDetailsPresenter.this).getCartItemsQuantity() == 0) {
                        readStorage(ProductDetailsPresenter.this).setShowBagAnimation(true);
                    }
                    readStorage(ProductDetailsPresenter.this).setProductAdded(true);
                    readStorage(ProductDetailsPresenter.this).setCartItemsQuantity(Math.min(pQuantity, 99));
                } else {
                    ProductDetailsPresenter.this.notifyCartUpdated();
                }
                OrderFreshCartSummaryResponse.CartItem cartItem1 = new OrderFreshCartSummaryResponse.CartItem();
                // The analytics of the first added item are copied onto the item passed to
                // updateCartItem. That update happens only when validateItem is false.
                if (cartBody!=null && cartBody.getFreshItems()!=null && !cartBody.getFreshItems().getAdd().isEmpty() && ((OrderFreshCartSummaryResponse.CartItem) cartBody.getFreshItems().getAdd().get(0)).getAnalytics() != null) {
                    cartItem1.setAnalytics(((OrderFreshCartSummaryResponse.CartItem) cartBody.getFreshItems().getAdd().get(0)).getAnalytics());
                }
                if (!validateItem) {
                    ((CartUpdateCallback) readBridge23(ProductDetailsPresenter.this)).updateCartItem(false, cartItem1);
                }

                    if (readStorage(ProductDetailsPresenter.this).getStoreInfo().getLocationFeatures().isHasBagFee() && FeatureFlags2.isBagFeeEnabled() && CartUtils.getTakeAwayBagFeeConfig(readStorage(ProductDetailsPresenter.this), null) != null &&
                            CartUtils.findCartItem(orderCartFresh.getCartItems(), readStorage(ProductDetailsPresenter.this), null) == null) {
                        ((CartUpdateCallback) readBridge24(ProductDetailsPresenter.this)).dismiss();
                        // The recursive call passes -1 for the pack and duplicate markers and an
                        // empty mapping key. Once the bag item is in the cart, findCartItem
                        // returns it, so the next success takes the restart branch instead of
                        // recursing again.
                        ProductDetailsPresenter.this.addItemToCart(cartProductId, 1, CartUtils.addBagFeeToCart(readStorage(ProductDetailsPresenter.this), new FreshOrderPickupCartBody()), false, -1, -1,isFromAddToCart,"");
                    } else {
                    if(isFromAddToCart)
                        OrderActivity.restartOrder((Activity) ((ProductDetailsView) readBridge26(ProductDetailsPresenter.this)).getActivity());
                    }

            }

            @Override
            public void onPlatformError(BasicResponse res) {
                PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_TO_CART);
                String pId = "";
                if (CartUtils.getTakeAwayBagFeeConfig(readStorage(ProductDetailsPresenter.this), null) != null)
                    pId = CartUtils.getTakeAwayBagFeeConfig(readStorage(ProductDetailsPresenter.this), null).getProductId();
                String cartProductId = pId;
                // If the only failing item is the bag-fee product, the order restarts instead of
                // showing an error, and only for add-to-cart flows.
                if (res != null && res.detail.getItems() != null && res.detail.getItems().size() == 1 && res.detail.getItems().contains(cartProductId) && isFromAddToCart) {
                    OrderActivity.restartOrder((Activity) ((ProductDetailsView) readBridge28(ProductDetailsPresenter.this)).getActivity());
                } else if (CartUtils.isRegionMismatch(res, readStorage(ProductDetailsPresenter.this))) {
                    // On a region mismatch, the cart is updated for fulfilment with the same
                    // arguments as this call.
                    CartUtils.updateCartForFulfillment(new UpdateCartData(productId, quantity, validateItem, isPack, isFromDuplicateScreen, isFromAddToCart, mappingKey, (Activity) ((ProductDetailsView) readBridge29(ProductDetailsPresenter.this)).getActivity(), readStorage(ProductDetailsPresenter.this), readOrderPlatform(ProductDetailsPresenter.this), readAzurePlatform(ProductDetailsPresenter.this), 80, presenter, ((CartUpdateCallback) readBridge30(ProductDetailsPresenter.this)).getSessionData()));
                } else if (res != null && !TextUtils.isEmpty(res.messageBody)) {
                    CartUtils.trackErrorResponse(readAnalyticsManager(ProductDetailsPresenter.this), "Product details page", "product details", res);
                    // This specific parent and child error pair shows a warning, and its action
                    // closes the view. Either errorCode or getChildErrorCode being null would
                    // throw here.
                    if (res.errorCode.equals("DORD-9999") && res.getChildErrorCode().equalsIgnoreCase("ORDR-3000")) {
                        ((CartUpdateCallback) readBridge32(ProductDetailsPresenter.this)).showWarning(new Callback2() {
                            @Override
                            public void onAction() {
                                ((ProductDetailsView) readBridge31(ProductDetailsPresenter.this)).dismiss();
                            }
                        });
                    } else {
                        ((CartUpdateCallback) readBridge33(ProductDetailsPresenter.this)).showError(res.title, res.messageBody);
                        // This flag records whether the last error was the duplicate-item code, so
                        // other code can react to it. Any other error resets it.
                        if (res.errorCode.contentEquals("DORD-3007")) {
                            hasDuplicateError = true;
                        } else {
                            hasDuplicateError = false;
                        }
                    }

                } else {
                    ((CartUpdateCallback) readBridge34(ProductDetailsPresenter.this)).showProgress();
                }
            }

            @Override
            public void onSessionExpiredError() {
                ((CartUpdateCallback) readBridge27(ProductDetailsPresenter.this)).showError(readContext(ProductDetailsPresenter.this).getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), readContext(ProductDetailsPresenter.this).getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
            }
        };
        interaction.start();
    }

    /**
     * Like calculateTotalPrice, but the secondary promotion's bundled price is added per unit and
     * combo and packaging options are not counted. Null options are skipped. Here deluxe is
     * recognised only by its attribute name, and the deluxe name is not trimmed.
     */
    public String calculateBundledPrice(int groupId) {
        double price = this.baseProduct.getPrice();
        if (price == 0.0) {
            B().dismissDialog();
            CartUtils.trackStateEvent(analyticsManager, "Product details", "Product details", "product page", context.getString(com.gallavex.mobile.emea.tuki.R.string.product_price_error_message));
        }

        boolean isFirst = true;
        for (ModifierOptions mo : selectedOptions) {
            if (mo != null && mo.isProtein()) {
                double priceAdded = 0;
                if ((mo.selectedAttribute.getName() == OptionAttribute.Name.DELUXE) && isFirst) {
                    if (mo.selectedAttribute.getDeluxeName().equalsIgnoreCase("Double")) {
                        priceAdded = findOptionPrice("DoubleMeat", groupId);
                    } else {
                        priceAdded = findOptionPrice("Deluxe", groupId);
                    }
                } else if (isFirst && (mo.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT)) {
                    priceAdded = findOptionPrice("DoubleMeat", groupId);
                } else {
                    // only the first upgraded protein is charged
                    continue;
                }
                price += priceAdded;
                isFirst = false;

            } else if (mo != null && mo.isCheese()) {
                double price_extra = 0;
                if (mo.selectedAttribute.getName() != OptionAttribute.Name.REGULAR &&
                        !TextUtils.isEmpty(mo.selectedAttribute.getCheeseName())) {
                    price_extra = getOptionPrice("Extra cheese", groupId);
                }

                price += price_extra;
            } else if ((mo != null && mo.isExtra()) || (mo != null && mo.isBread())) {
                price += mo.getPrice();

            }
        }
        double promoPrice;
        double total1 = 0;
        if (getSecondaryPromotion() != null) {
            promoPrice = getSecondaryPromotion().getBundledPrice();
        } else {
            promoPrice = 0;
        }
        if(!hasProductId() && !isAddingToCart()){
            // The view shows the price without the promotion, while the total includes it.
            // Example: price 5.00, bundled 3.00 and quantity 2 give 16.00.
            A().setPrice(price);
            total1 = (price + promoPrice) * quantity;
        }else{
            double compoundPriceAdded = 0;
            if(cartItem.getCombo()!= null &&cartItem.getCombo().getComboItems() !=null) {
                for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                    compoundPriceAdded += ((OrderFreshCartSummaryResponse.ComboItem) cartItem.getCombo().getComboItems().get(i)).getUpCharge();
                }
            }
            total1 = (price + promoPrice + compoundPriceAdded) * quantity;
        }

        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(total1));
    }
}
