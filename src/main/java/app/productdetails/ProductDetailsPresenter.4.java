package app.productdetails;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.Analytics;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import mvp.BasePresenter;
import app.util.AnalyticsBanners;
import app.util.CartUtils;
import util.ConfigFlags;
import util.EventTracker;
import util.LocaleManager;
import app.util.ScreenName;
import util.StringUtils;
import logging.Logger2;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public String selectedName;
    public Context context;
    public MasterPromotion promotion;
    public boolean breadChanged;
    public MasterPromotion secondaryPromotion;
    public ArrayList<String> warnings;
    public LocationMenuMasterProductSummaryDefinition productSummary;
    public RemoveCartItemRequest removeCartItemRequest;
    public List<MasterProductGroupItem> productGroupItems;
    public List<MasterProductGroupItem> masterProductGroupItems;
    public int menuId;
    public int productId;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaries = new ArrayList<>();
    public boolean initialized = false;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.Combo combo = null;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public List<ModifierOptions> addedOptions = new ArrayList<>();
    public List<ModifierOptions> removedOptions = new ArrayList<>();
    public List<ModifierOptions> updatedOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public List<ModifierOptions> previousOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions = new ArrayList<>();
    public boolean hasDuplicateError = false;
    public int initialQuantity = 0;
    public String selectedSizeName = "";
    public String selectedBreadName = "";
    public String sizeOther = "other";
    public String sizeFootlongPro = "footlongPro";
    public String sizeFootlong = "footlong";
    public final Map<String, Integer> categoryPriority = MapBuilder.of(
            "6", 0,
            sizeFootlong, 1,
            sizeFootlongPro, 2,
            sizeOther, 3
    );
    public String selectedCategory = "";
    public boolean isAnalyticsTracked = false;
    public String nutritionText = "";
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;

    public boolean isAddToCartEnabled() {
        // && binds tighter than ||, so the last clause reads as (isCategoryEligible() &&
        // !isAnalyticsTracked).
        return (CartUtils.matchesDrinkCount(storage, menuId) && isQuickAddEligible()) ||
                CartUtils.isSidesCategory(storage, menuId) ||
                isCategoryEligible() && !isAnalyticsTracked;
    }

    public final void resetSelectedAttributes(ArrayList<ModifierGroupMasterProduct> sortedProductGroups) {
        for (ModifierGroupMasterProduct modifierGroup : sortedProductGroups) {
            List<ModifierOptions> options = modifierGroup.getSortedOptionsList();
            for (ModifierOptions option : options) {
                // Finland bread defaults to NOT_TOASTED. Every other option, and every other
                // country, defaults to REGULAR.
                if (LocaleManager.getCountryCode().equalsIgnoreCase("FI") && option.isBread()) {
                    option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                } else {
                    option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                }
            }
        }
    }

    public void addQuickAddOnsToCart(final String quickAddOnId, final String quickAddOnUuid, final Double quickAddOnPrice,
                                     final Integer quantity, FreshOrderPickupCartBody requestBody, final int productGroupId,
                                     final int categoryId, final CartItem cartItem, final String categoryName, final int cartFlag) {
        storage.setUpdateCartRequestBody(requestBody);
        ProductCategoryMapping productCategoryMapping = new ProductCategoryMapping(productGroupId, categoryId, quickAddOnUuid, categoryName);
        // The request body is saved to storage before the interaction starts, so it is available
        // for a replay.
        OrderAddItemInteraction orderAddItemInteraction = new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), requestBody, storage, productCategoryMapping) {

            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);

                getCallback().hideKeyboard();

                // quickAddOnUuid must parse as an integer, or this callback throws.
                addError(buildAnalyticsTag(Integer.parseInt(quickAddOnUuid), quickAddOnPrice, cartItem));

                storage.setHasItemInCart(true);
                // This check runs before the quantity is added below, so the bag animation plays
                // only when the cart was empty before this add.
                if (storage.getCartItemsQuantity() == 0) {
                    storage.setShowBagAnimation(true);
                }
                storage.setProductAdded(true);
                int itemsQuantity = storage.getCartItemsQuantity() + quantity;
                // This uses the same cap of 99 as the cart update path.
                storage.setCartItemsQuantity(Math.min(itemsQuantity, 99));
                showToast(quickAddOnId + "_quick_add-ons_pdp");
                getCallback().finishScreen();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                EventTracker.getInstance().stopTrace(ScreenName.ADD_TO_CART);
                // On a region mismatch the add is replayed through the fulfillment flow instead of
                // being reported as an error.
                if (CartUtils.isRegionMismatch(response, storage)) {
                    UpdateCartData updateCartData = new UpdateCartData(quickAddOnId, quickAddOnUuid, quickAddOnPrice, quantity, productGroupId, categoryId,
                            cartItem, categoryName, cartFlag, (Activity) getView().getActivity(), storage, orderPlatform, azurePlatform,
                            29, presenter, getCallback().getSessionData());
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else {
                    handleAddToCartError(response, cartFlag);
                }
            }

            @Override
            public void onSessionExpiredError() {
                showUnexpectedError();
            }
        };
        orderAddItemInteraction.start();
    }

    public Integer getSummaryId() {
        // This returns 0 when there is no summary or the summary has no id.
        if (productSummary != null && productSummary.id != null) {
            return productSummary.id;
        }
        return 0;
    }

    public final String buildAnalyticsTag(int categoryId, double price, CartItem cartItem) {
        Map<String, ProductCategoryMapping> categoryMap = storage.getProductCategoryMapping();

        // The category id is looked up as a string key. If it is not in the mapping, the store id
        // is parsed as a number instead, and that throws if the id is not numeric.
        int subCategoryIdInt = categoryMap.containsKey(String.valueOf(categoryId))
                ? categoryMap.get(String.valueOf(categoryId)).getCategoryId()
                : Integer.parseInt(getStoreId());

        String subCategoryId = String.valueOf(categoryId);

        String productGroupName = CartUtils.getCategoryName(getStorage(), subCategoryIdInt);

        //Taking category name from quickAddName for "quick add on" category
        final String quickAddOnName = storage.getQuickaddonName();

        // An empty group name, or the generic "quick add on" group whose stored add-on name
        // matches the localized category name, is replaced by the stored quick add-on name.
        if (productGroupName.isEmpty() ||
                (productGroupName.equalsIgnoreCase("quick add on") && quickAddOnName != null && ((Context) getView().getActivity()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(quickAddOnName))) {
            productGroupName = getStorage().getQuickaddonName();
        }

        // If the name is still empty, the stored product group name is used next.
        if (TextUtils.isEmpty(productGroupName)) {
            productGroupName = getStorage().productGroupName();
        }

        String bestSellerName;
        if (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
            bestSellerName = cartItem.getAnalytics().getSourceType();
        } else if (storage.isBestSellerClicked()) {
            bestSellerName = "best sellers";
        } else {
            bestSellerName = "regular";
        }

        String productDetails = getCurrentProductDetails().getTranslatedName();

        if (productDetails != null) {
            productDetails = getCurrentProductDetails().getTranslatedName();
        } else {
            productDetails = "";
        }

        String menuProductName = "";

        // Commas are replaced with "/" because ";" and "|" already separate fields in the tag, so
        // names should not carry their own separators.
        if (productDetails.contains(",")) {
            productDetails = productDetails.replace(",", "/");
        }

        // When this condition holds, the menu product name comes from the screen's product name.
        // Otherwise it comes from the first product's translated name, or stays empty.
        if ((isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)))
                || isFavorite() || isCategoryEligible()) {
            menuProductName = getCallback().getProductName().toLowerCase();
        } else if (getFirstProductDetails().getTranslatedName() != null) {
            menuProductName = getFirstProductDetails().getTranslatedName().toLowerCase();
        }

        if (menuProductName.contains(",")) {
            menuProductName = menuProductName.replace(",", "/");
        }
        if (TextUtils.isEmpty(productGroupName)) {
            productGroupName = "";
        } else {
            productGroupName = productGroupName.toLowerCase();
        }
        if (!TextUtils.isEmpty(productDetails)) {
            productDetails = productDetails.toLowerCase().trim();
        } else {
            productDetails = "";
        }

        // Locale.US keeps "." as the decimal separator whatever the device locale is. For example,
        // a price of 4.5 is written as "4.50" twice: once as the item price and once as event20.
        return String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;" +
                        "eVar23=%s|eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|" +
                        "eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|" +
                        "eVar103=%s|" +
                        "eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|" +
                        "eVar48=%s|" +
                        "eVar47=%s",
                productGroupName, productDetails, 1, price, price, 1, 0.0, 0.0, 0.0, "product details",
                menuProductName, "pdp upsell carousel", "n/a", "n/a", "n/a", "n/a", "n/a",
                "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", bestSellerName,
                "n/a", "n/a", "fl:n/a", "n/a", subCategoryId);
    }

    public void applyBreadSelections(ArrayList<ModifierGroupMasterProduct> sortedProductGroups,
                                            boolean isEditable) {


        // Without a bread group the details are refreshed once here, and the loop below changes no
        // attribute.
        if (!hasBreadGroup(sortedProductGroups)) {
            getCallback().refreshProductDetails();
        }

        boolean isBannerShown = false;
        for (ModifierGroupMasterProduct modifierGroup : sortedProductGroups) {
            List<ModifierOptions> options = modifierGroup.getSortedOptionsList();
            for (ModifierOptions option : options) {
                option.modifierGroupId = modifierGroup.modifierName;
                boolean optionWasModifiedByToasted = false;

                if (option.isBread()) {
                    // toasted selected: show a banner when toasting is unavailable
                    if (isToastedSelected(option)) {
                        if (!hasInStockToastedOption(option)) {
                            getCallback().showUnavailableBanner(context.getString(R.string.toasted_unavailable_banner));

                            // Only the first unavailable banner in one pass is tracked, and only
                            // in editable mode. The banner itself may still be shown several
                            // times.
                            if (!isBannerShown && isEditable) {
                                AnalyticsBanners.trackBannerImpression(analyticsManager,
                                        "Product details", "Product details",
                                        context.getString(R.string.toasted_unavailable_banner));
                                isBannerShown = true;
                            }
                        } else {
                            getCallback().refreshProductDetails();
                        }
                        // panini pressed by default: show a banner when grilling is unavailable
                    } else if (hasDefaultPaniniPress(option)) {
                        if (!isPaniniBreadPressed(option)) {
                            getCallback().showUnavailableBanner(context.getString(R.string.grilled_unavailable_banner));

                            if (!isBannerShown && isEditable) {
                                AnalyticsBanners.trackBannerImpression(analyticsManager,
                                        "Product details page", "Product details page",
                                        context.getString(R.string.grilled_unavailable_banner));
                                isBannerShown = true;
                            }
                        } else {
                            getCallback().refreshProductDetails();
                        }
                    } else {
                        getCallback().refreshProductDetails();
                    }
                    // toasted
                    if (isToastedSelected(option)) {
                        if (hasInStockToastedOption(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
                        } else if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }
                    // grilled
                    if (hasDefaultPaniniPress(option)) {
                        if (isPaniniBreadPressed(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, false);
                        } else if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }
                    // toasted and grilled
                    if (hasDefaultPaniniPress(option) && isToastedSelected(option)) {
                        if (hasInStockToastedOption(option) && isPaniniBreadPressed(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED_AND_GRILLED, false);
                        } else if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }

                    // This repeats the toasted block above. By this point that block has always
                    // set the flag whenever toasted is selected, so this branch does not run.
                    if (isToastedSelected(option) && !optionWasModifiedByToasted) {

                        if (hasInStockToastedOption(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
                        } else if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }

                    // Bread with neither toasted nor a default panini press falls back to
                    // NOT_TOASTED in Finland and REGULAR everywhere else.
                    if (!optionWasModifiedByToasted && LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                    } else if (!optionWasModifiedByToasted) {
                        option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                    }
                }
            }
        }
    }

    public void handleAddToCartError(BasicResponse basicResponse, int cartFlag) {
        if (basicResponse != null && !TextUtils.isEmpty(basicResponse.messageBody)) {
            getCallback().showError(basicResponse.title, basicResponse.messageBody);
            // Error code DORD-3007 sets the duplicate flag, and any other error with a message
            // clears it. Errors with no message leave the flag as it was.
            if (basicResponse.errorCode.contentEquals("DORD-3007")) {
                hasDuplicateError = true;
            } else {
                hasDuplicateError = false;
            }
            CartUtils.trackErrorResponse(analyticsManager, "Product details page",
                    "product details", basicResponse);
        } else {
            getCallback().showDefaultError(cartFlag);
        }
    }

    public boolean isToastedSelected(ModifierOptions option) {
        OptionAttribute selectedAttribute = option.selectedAttribute;
        // This returns true only for bread with a selected attribute whose bread attributes
        // include a default "Toasted" entry, compared without regard to case.
        if (selectedAttribute != null && selectedAttribute.getName() != null) {
            if (option.isBread()) {
                if (option.getBreadAttributes() != null && !option.getBreadAttributes().isEmpty()) {
                    List<ModifierOptions> breadAttributes = option.getBreadAttributes();
                    for (ModifierOptions attribute : breadAttributes) {
                        if (attribute.getOrderName().equalsIgnoreCase("Toasted") && attribute.isDefault()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void showUnexpectedError() {
        getCallback().showError(context.getString(R.string.default_error_title),
                context.getString(R.string.platform_default_message_unexpected_error_title));
    }

    public boolean isToastedChangeable(ModifierOptions option) {
        if (option != null) {
            ModifierOptions toasted = option.getToastedOption();
            if (toasted != null) {
                return toasted.isDefaultChangeable();
            }
        }
        // no toasted option: treat as changeable
        return true;
    }

    public void setPromotion(boolean isBreadChanged, MasterPromotion promotion) {
        breadChanged = isBreadChanged;
        secondaryPromotion = promotion;
    }

    public void updateCartItem(MasterProductGroupItem productGroupItem, Integer itemQuantity,
                           List<ModifierOptions> cartOptions, CartItem cartItem, Combo combo,
                           boolean shouldProceed, FreshOrderPickupCartBody body) {
        FreshOrderPickupCartBody freshOrderPickupCartBody = new FreshOrderPickupCartBody();
        // With no prepared body, a new update request is built from cartItem and stored before
        // sending. A non-null body is sent as given, and storage is left untouched.
        if (body == null) {
            FreshItems freshItems = new FreshItems();

            String sourceTypeValue = (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) ? cartItem.getAnalytics().getSourceType() : "";
            // The nested conditionals pick a value in this order: when there is a cart item, its
            // analytics value or "n/a"; with no cart item, the value from storage.
            String subCategoryName = (cartItem != null) ? cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null ? cartItem.getAnalytics().getSubCategoryName() : "n/a" : storage.getSubCategoryNameForAnalyticsPR();
            // With a cart item but no combo, the combo source comes from storage. With a combo it
            // comes from the item's analytics, or "n/a". With no cart item it also comes from
            // storage.
            String sourcePageTypeValue = (cartItem != null) ? cartItem.getCombo() == null ? storage.getsourcePageTypeComboAnalytics() : cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null ? cartItem.getAnalytics().getComboSource() : "n/a" : storage.getsourcePageTypeComboAnalytics();

            Analytics tempAnalytics = new Analytics();
            tempAnalytics.setSubCategoryName(subCategoryName);
            tempAnalytics.setComboSource(sourcePageTypeValue);
            tempAnalytics.setSourceType(sourceTypeValue);

            if (!StringUtils.isNullOrEmpty(getBottleDepositLabel(productGroupItem))) {
                // Only the text before the first "=" is kept, and its last four characters are
                // then dropped. A label shorter than four characters before the "=" would throw
                // here.
                String bottleLabelValue = (getBottleDepositLabel(productGroupItem).split("="))[0];
                tempAnalytics.setBottleAndPrePackedDeposit(bottleLabelValue.substring(0, (bottleLabelValue.length() - 4)));
                // The deposit flag is false only when the product name contains the disposable
                // text.
                if (!productGroupItem.productName.contains(context.getString(R.string.disposable_text))) {
                    tempAnalytics.setBottleDeposit(true);
                } else {
                    tempAnalytics.setBottleDeposit(false);
                }
            } else if (!StringUtils.isNullOrEmpty(getPackingDepositLabel(productGroupItem))) {
                tempAnalytics.setBottleAndPrePackedDeposit(nutritionText + context.getString(R.string.packing));
            } else if(!StringUtils.isNullOrEmpty(getBottleDepositDescription(productGroupItem))) {
                tempAnalytics.setBottleAndPrePackedDeposit(getBottleDepositDescription(productGroupItem));
            } else {
                tempAnalytics.setBottleAndPrePackedDeposit("");
            }

            if (cartItem != null) {
                cartItem.setAnalytics(tempAnalytics);
            }

            if (combo != null && cartItem != null) {
                cartItem.setCombo(combo);
            }

            List<CartItem> updateItemsList = new ArrayList<>();
            // The cart update callback fires before the item is changed, even when cartItem is
            // null and the update list ends up empty.
            getCallback().onCartUpdateStarted();
            // If context was never set, it falls back to the view's activity, because building the
            // options below needs it.
            if (context == null) {
                context = (Context) getView().getActivity();
            }
            if (cartItem != null) {
                cartItem.setOptions(CartUtils.buildCartOptions(cartOptions, getCurrentOptionGroup(),
                        getExtraOptions(), productGroupItem.getBottleOptionsList(), context, productGroupItem.getDefaultOrderedIngredientCategories(), ConfigFlags.isCoreIngredientEnabled()));
                cartItem.setQuantity(itemQuantity);
                updateItemsList.add(cartItem);
            }
            freshItems.setUpdateItems(updateItemsList);

            freshOrderPickupCartBody.setFulfillmentType(storage.getFulfillmentType());
            freshOrderPickupCartBody.setFreshItems(freshItems);

            // Saving the request in the storage
            storage.setUpdateCartRequestBody(freshOrderPickupCartBody);
        } else {
            freshOrderPickupCartBody = body;
        }

        UpdateCartItemInteraction updateCartItemInteraction = new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), freshOrderPickupCartBody) {

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);
                getCallback().resetCart();
                storage.setUpdateClick(true);
                // readCartCount is the quantity this item had before the edit, and 0 means nothing
                // is known, so the badge is left alone. The badge moves by the difference only.
                // For example, a badge of 7 with the old count 3 and the new count 5 becomes 7 +
                // (5 - 3) = 9.
                if ((readCartCount(ProductDetailsPresenter.this) != 0) && (readCartCount(ProductDetailsPresenter.this) > itemQuantity)) {
                    int itemsQuantity = storage.getCartItemsQuantity() - (readCartCount(ProductDetailsPresenter.this) - itemQuantity);
                    // The badge count is capped at 99, so it never shows more than two digits.
                    storage.setCartItemsQuantity(Math.min(itemsQuantity, 99));
                } else if ((readCartCount(ProductDetailsPresenter.this) != 0) && (readCartCount(ProductDetailsPresenter.this) < itemQuantity)) {
                    int itemsQuantity = storage.getCartItemsQuantity() + (itemQuantity - readCartCount(ProductDetailsPresenter.this));
                    storage.setCartItemsQuantity(Math.min(itemsQuantity, 99));
                }
                if (!shouldProceed) {
                    getCallback().updateCartItem(true, cartItem);
                }

                // Puerto Rico stores step forward twice when the flow should continue, or when the
                // item is a favourite or a below-minimum non-sidekick item. Every other case steps
                // once. Other regions step only when shouldProceed is true.
                if (CartUtils.isStoreInPuertoRico(storage)) {
                    if (shouldProceed) {
                        proceedToNextStep();
                        proceedToNextStep();
                    } else if (isFavorite() || (isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(menuId)))) {
                        proceedToNextStep();
                        proceedToNextStep();
                    } else {
                        proceedToNextStep();
                    }
                } else {
                    if (shouldProceed) {
                        proceedToNextStep();
                    }
                }
                // This runs after every successful update, whichever branch was taken above.
                getView().showLoading2();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // A null error response is dropped without any message to the user.
                if (response != null) {
                    if (CartUtils.isRegionMismatch(response, storage)) {
                        // On a region mismatch the same update is handed to the fulfillment flow
                        // and replayed there, using every argument of this call. The value 10
                        // marks this caller, just as 29 marks the quick add-on path.
                        UpdateCartData updateCartData = new UpdateCartData(productGroupItem, itemQuantity, cartOptions, cartItem,
                                combo, shouldProceed, orderPlatform, azurePlatform, 10,
                                (Activity) getView().getActivity(), storage, presenter, getCallback().getSessionData());

                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        Logger2.logError("Error %s", response.messageBody);
                        getCallback().showError(response.title, response.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                getCallback().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));

            }
        };
        updateCartItemInteraction.start();
    }

    public final ModifierOptions findModifierOption(final ModifierGroupMasterProduct modifierGroupMasterProduct) {
        for (ModifierOptions selectedOption: selectedOptions) {
            // The first selected option in the given modifier group is returned. Null entries are
            // skipped, and null is returned when nothing matches.
            if (selectedOption != null && selectedOption.modifierGroupId.contentEquals(modifierGroupMasterProduct.modifierName)) {
                return selectedOption;
            }
        }
        return null;
    }

    public interface ProductDetailsView extends BasePresenter.BaseView {

        void setPrice(double totalPrice);

        void addToCart(MasterProductGroupItem productGroupItem, List<ModifierOptions> cartOptions,
                       Combo combo, boolean isEdit, Integer quantity, String modifierId,
                       String modifierName, int wasItemSelected);

        void showWarnings(ArrayList<String> warnings);

        void clearSelections();

        void showLoading();

        void hideLoading();

        void showMessage(String message, boolean isSelection, String modifierName);

        void dismiss();

        String getStoreCountry();

        boolean isEditMode();

        boolean isEditable();

        int getQuantity();

        void showLoading2();

        void hideLoading2();

        List<RoundingRule> getRoundingRules();
    }
}
