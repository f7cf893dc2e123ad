package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.content.Context;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationServicesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.LegalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;
import app.task.ObservableTask;
import app.util.CartUtils;
import app.util.CartUtils2;
import util.StringUtils;

import app.menu2.ProductSortOrderComparator;

/**
 * Presenter of the store finder.
 * @see BasePresenter
 * @see StoreFinderView
 */
public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {
    /**
     * Holds the last group item whose id matched in addFavoriteItemToCart. When no id matches, it
     * keeps the value from an earlier call, or stays null on the first call.
     */
    public MasterProductGroupItem selectedGroupItem;
    public GetLocationServicesInteraction locationServicesInteraction;
    public boolean locationServicesChecked;
    public String selectedValue;
    public String selectedLabel;
    public boolean firstLoad = true;
    public String directDeliveryKey = "has_direct_delivery";
    public String pendingAction = null;
    public final MBoxABTestPlatform mboxABTestPlatform;

    public final AnalyticsManager analyticsManager;

    /**
     * platforms and objects needed for the entire presenter
     */
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;
    public final Storage storage;
    public final DarPlatform darPlatform;

    /**
     * Adds a favorite item to the cart, starting an order first when there is no cart session.
     */
    public void addFavoriteItemToCart(Integer categoryCode, FreshProductDetailsResponse productDetailsResponse, List<FreshFavoriteItem.Item.PortionData> portionData, Integer quantity, String productId, FreshFavoriteItem.Item.Combo combo) {

        // The loader is shown here, but this method never hides it. Hiding is left to the
        // interaction callbacks and to addItemToCart.
        getLoader().show();

        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();
        cartBody.setClear(false);
        cartBody.setPricingScheme(storage.getPricingScheme());
        cartBody.setFulfillmentType(storage.getFulfillmentType());

        // Flattens every master product's groups into one map keyed by product id. It is used both
        // to find the selected group and to build the product name.
        Map<String, MasterProductGroupItem> masterProductGroupItemMap = mapMasterProducts(productDetailsResponse);

        ArrayList<MasterProductDetailsResponse> masterProductList = new ArrayList<MasterProductDetailsResponse>(productDetailsResponse.masterProducts.values());
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<OrderFreshCartSummaryResponse.CartItem>();

        List<CartOption> options = new ArrayList<>();

        List<MasterProductGroupItem> productsGroup = new ArrayList<>(masterProductGroupItemMap.values());

        // The loop does not stop at the first match. If ids repeat, the last matching group item
        // wins.
        for (MasterProductGroupItem productGroupItem : productsGroup) {
            if (productId.equals(productGroupItem.id)) {
                selectedGroupItem = productGroupItem;
            }
        }
        // This reads the field rather than a local, so a group item left over from an earlier call
        // is used when productId matched nothing this time.
        List<ModifierGroupMasterProduct> modifierGroupMasterProducts = selectedGroupItem.getOptionsList();
        List<ModifierOptions> mainOptions = new ArrayList<>();
        // Only in-stock options are collected. A favorite portion whose option is out of stock
        // adds nothing to the cart.
        for (ModifierGroupMasterProduct modifierOption : modifierGroupMasterProducts) {
            List<ModifierOptions> modifiersOption = new ArrayList<>(modifierOption.options.values());
            for (ModifierOptions modifierOptions : modifiersOption) {
                if (modifierOptions.isInStock()) {
                    // Tags each option with its group's name. The options are shared objects from
                    // the response, so the tag persists on them.
                    modifierOptions.modifierGroupId = modifierOption.modifierName;
                    mainOptions.add(modifierOptions);
                }
            }
        }

        // Every favorite portion is checked against every in-stock option. A portion listed twice
        // in the favorite produces two cart options.
        for (FreshFavoriteItem.Item.PortionData data : portionData) {
            for (ModifierOptions option : mainOptions) {
                if (data.getOptionId().equals(option.optionId)) {

                    CartOption chosenOption = new CartOption();
                    // Both checks run in turn. If getLess and getMore return the same value, MORE
                    // overwrites LESS. If neither matches, any earlier selectedAttribute is left
                    // in place.
                    if (data.getPortion() == option.getLess())
                        option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.LESS, option.isProtein());
                    if (data.getPortion() == option.getMore())
                        option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.MORE, option.isProtein());

                    // The host activity is needed because the cart option name is localized
                    // through a Context.
                    Context context = (Context) getHost().getActivity();
                    chosenOption.setOptionId(data.getOptionId());
                    chosenOption.setOptionName(option.getOptionNameForCart(context));
                    chosenOption.setPortion(data.getPortion());
                    options.add(chosenOption);

                    // For a bread, each bread attribute is looked up among all favorite portions.
                    // The break keeps at most one cart option per attribute, even if the favorite
                    // repeats it.
                    if (option.isBread()) {
                        List<ModifierOptions> modifierAttributes = option.getBreadAttributes();
                        for (ModifierOptions attributeOption : modifierAttributes) {
                            for(FreshFavoriteItem.Item.PortionData favData : portionData){
                                if (favData.getOptionId().contentEquals(attributeOption.optionId)) {
                                    // Marks the bread as toasted whenever any attribute is found
                                    // among the favorite portions.
                                    option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, option.isBread());

                                    CartOption extraChosenOption = new CartOption();
                                    extraChosenOption.setOptionId(favData.getOptionId());
                                    extraChosenOption.setOptionName(attributeOption.getTranslatedName());
                                    extraChosenOption.setPortion(attributeOption.getPortion());
                                    options.add(extraChosenOption);
                                    break;
                                }
                            }
                        }
                    }
                } else if (option.isBread() && option.optionId.equals(data.getSubstitutedOptionId())) {
                    /**
                     * Add the substitute option when the favorite's option needs substitution
                     */
                    if (data.isNeedSubstitution()) {
                        // The substitute is added only when the favorite flags it. Bread
                        // attributes below are still collected either way.
                        CartOption chosenOption = new CartOption();
                        chosenOption.setOptionId(data.getSubstitutedOptionId());
                        chosenOption.setOptionName(data.getSubstitutedOptionName());
                        chosenOption.setPortion(data.getSubstitutedOptionPortion());
                        options.add(chosenOption);
                    }
                    // Same attribute lookup as in the direct match, applied to the substituted
                    // bread.
                    List<ModifierOptions> modifierAttributes = option.getBreadAttributes();
                    for (ModifierOptions attributeOption : modifierAttributes) {
                        for(FreshFavoriteItem.Item.PortionData favData : portionData){
                            if (favData.getOptionId().contentEquals(attributeOption.optionId)) {
                                option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, option.isBread());

                                CartOption extraChosenOption = new CartOption();
                                extraChosenOption.setOptionId(favData.getOptionId());
                                extraChosenOption.setOptionName(attributeOption.getTranslatedName());
                                extraChosenOption.setPortion(attributeOption.getPortion());
                                options.add(extraChosenOption);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Sides, drinks and hot sides get only the translated name. Other categories are prefixed
        // with the build name, for example "Footlong Italian". Fountain drinks are the exception
        // among drinks and also get the prefix.
        boolean isSidesCategory = CartUtils.isSidesCategory(storage, categoryCode);

        String productName = "";

        // masterProductGroupItemMap.get(productId) must find a group here, or getBuild is called
        // on null.
        if (!isSidesCategory && !CartUtils.MatchesDrinkCount(storage, categoryCode) && !CartUtils.isHotSides(storage, categoryCode))
            productName =
                    String.format(
                            "%s %s",
                            masterProductGroupItemMap.get(productId).getBuild().getName(), findTranslatedProductName(productId, masterProductList));
        else if (CartUtils.isFountainDrink(storage, findProductGroupId(productId, masterProductList)))
            productName =
                    String.format(
                            "%s %s",
                            masterProductGroupItemMap.get(productId).getBuild().getName(), findTranslatedProductName(productId, masterProductList));
        else
            productName = findTranslatedProductName(productId, masterProductList);

        // Every item added from this path is tagged as coming from a favorite.
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        analytics.setSourceType("favorite");
        if (combo != null) {
            OrderFreshCartSummaryResponse.Combo comboObj = new OrderFreshCartSummaryResponse.Combo();
            comboObj.setComboId(combo.getComboId());
            comboObj.setComboName(combo.getComboName());
            List<OrderFreshCartSummaryResponse.ComboItem> comboItems = new ArrayList<>();
            // Combo items are copied field by field into the cart request's combo type.
            for (int i = 0; i < combo.getItems().size(); i++) {
                OrderFreshCartSummaryResponse.ComboItem comboItem = new OrderFreshCartSummaryResponse.ComboItem();
                comboItem.setProductId(combo.getItems().get(i).getProductId());
                comboItem.setProductName(combo.getItems().get(i).getProductName());
                comboItem.setQuantity(combo.getItems().get(i).getQuantity());
                comboItems.add(comboItem);
            }
            comboObj.setComboItems(comboItems);

            // A combo item and a plain item differ only by setCombo. Both carry the same options
            // and analytics.
            OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(productId, productName, quantity, findProductVariant(productId, masterProductList), options);
            cartItem.setCombo(comboObj);
            cartItem.setAnalytics(analytics);
            cartItems.add(cartItem);
        } else {
            OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(productId, productName, quantity, findProductVariant(productId, masterProductList), options);
            cartItem.setAnalytics(analytics);
            cartItems.add(cartItem);
        }

        freshItems.setAdd(cartItems);
        cartBody.setFreshItems(freshItems);

        // An existing cart session lets the item be added at once. Otherwise an order is started
        // first and the add runs in onNext.
        if (CartUtils2.hasCartSession(storage)) {
            // Delivery needs the current address, the quote and the nearest location on the
            // request. Pickup sends the cart body unchanged.
            if(storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                CartDeliveryAddress cartDeliveryAddress = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().l(),
                        storage.getCurrentDeliveryAddress().j(),
                        storage.getCurrentDeliveryAddress().e(),
                        storage.getCurrentDeliveryAddress().k(),
                        storage.getCurrentDeliveryAddress().m(),
                        storage.getCurrentDeliveryAddress().g());
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(cartDeliveryAddress);
                cartBody.setDelivery(deliveryData);
                cartBody.setLocationId(storage.getNearestLocationId());
            }
            addItemToCart(productId, cartBody, categoryCode, findProductGroupId(productId, masterProductList));
        } else {
            /**
             * We should start order first
             */
            new OrderStartOrderInteraction(
                    this,
                    orderPlatform,
                    azurePlatform,
                    storage.getStoreId(),
                    storage.getPricingScheme(),
                    storage.getFulfillmentType(),
                    storage) {

                // Session expiry only hides the loading indicator, and the item is not added.
                @Override
                public void onSessionExpiredError() {
                    ((StoreFinderView) startOrderSessionView(StoreFinderPresenter.this)).hideLoading();
                }

                @Override
                public void onPlatformError(BasicResponse errorResponse) {
                    ((StoreFinderView) startOrderErrorView(StoreFinderPresenter.this)).showError(errorResponse.title, errorResponse.messageBody);
                    // A failed order start is reported to analytics under the location section.
                    CartUtils.trackErrorResponse(analyticsOf(StoreFinderPresenter.this), "select location", "location", errorResponse);
                }

                @Override
                public void onNext(OrderFreshCreateCartResponse orderSummaryResponse) {
                    // A null response neither sets a session nor adds the item, and the loader is
                    // not hidden here.
                    if (orderSummaryResponse != null) {

                        // The new cart id is stored before addItemToCart so that the add uses this
                        // session.
                        storageOf(StoreFinderPresenter.this).setCartSession(orderSummaryResponse.getCartId());
                        addItemToCart(productId, cartBody, categoryCode, findProductGroupId(productId, masterProductList));
                    }
                }
            }
                    .start();
        }
    }

    public void loadFreshProductDetails(List<LocationMenuMasterProductSummaryDefinition> productsList, FreshFavoriteItem.FavoriteItem FavoriteItem,
                                        String categoryId, List<LocationMenuCategoryDefinition> categories, String selectedTabCategoryName, String selectedStoreId) {
        // The stored store id takes precedence. selectedStoreId is used only when storage has
        // none.
        String storeID = "";
        getLoader().show();
        if (storage.getStoreId() != null) {
            storeID = storage.getStoreId();
        } else {
            storeID = selectedStoreId;
        }
        // "1,2" is passed through unchanged to the product details request.
        ObservableTask<FreshProductDetailsResponse> interaction = new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, storeID, categoryId, storage.getFulfillmentType(), "1,2") {

            // Session expiry is ignored here, so the loader stays visible.
            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onNext(FreshProductDetailsResponse fpdResponse) {
                // The category passed to the view is always the empty string.
                String category = "";
                if (fpdResponse != null) {

                    // This sorts the caller's list in place, so the caller sees the new order.
                    Collections.sort(productsList, new ProductSortOrderComparator());

                    ((StoreFinderView) detailsView(StoreFinderPresenter.this)).showProductDetails(productsList, categories, category, FavoriteItem, fpdResponse, selectedTabCategoryName);
                    ((StoreFinderView) detailsLoadingView(StoreFinderPresenter.this)).hideLoading();


                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                ((StoreFinderView) detailsErrorView(StoreFinderPresenter.this)).hideLoading();
            }
        };

        interaction.start();
    }

    /**
     * putAll lets a later master product overwrite an earlier one that has the same product id.
     * Which one is later depends on the map's iteration order.
     */
    public final Map<String, MasterProductGroupItem> mapMasterProducts(FreshProductDetailsResponse productDetailsResponse) {
        Map<String, MasterProductGroupItem> masterProductGroupItemMap = new HashMap<>();
        for (MasterProductDetailsResponse masterProductDetailsResponse : new ArrayList<>(productDetailsResponse.masterProducts.values())) {
            masterProductGroupItemMap.putAll(masterProductDetailsResponse.products);
        }
        return masterProductGroupItemMap;
    }

    /**
     * Records the partner redirection modal as a state event. A null or empty partner name falls
     * back to a fixed default, and other names are lowercased.
     */
    public void trackPartnerRedirectionModal(String deliveryPartnerName) {
        AnalyticsDataModelBuilder myEvent1 = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select location:partner redirection modal")
                .addPageName("select location:partner redirection modal")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.deliveryPartner", !StringUtils.isNullOrEmpty(deliveryPartnerName) ? deliveryPartnerName.toLowerCase() : "wolt");
        analyticsManager.track(myEvent1, 1);
    }

    /**
     * Builds a promotion from the voucher inquiry offer and applies it to the current cart
     * session. The coupon text entered is sent as the promo code.
     */
    public void applyOfferToCart(VoucherInquiryResponse.OffersList offer, String couponInput) {
        PaydiantPromotion offerToApply = new PaydiantPromotion();
        offerToApply.offerId = offer.getOfferId();
        offerToApply.offerTitle = offer.getOfferTitle();
        offerToApply.offerDescription = offer.getOfferDescription();
        offerToApply.offerDetailedDescription = offer.getOfferDetailedDescription();
        offerToApply.startDate = offer.getStartDate();
        offerToApply.expirationDate = offer.getExpirationDate();
        offerToApply.offerStartDateTime = offer.getOfferStartDateTime();
        offerToApply.offerExpirationDateTime = offer.getOfferExpirationDateTime();
        offerToApply.offerStatus = offer.getOfferStatus();
        offerToApply.offerCampaignUri = offer.getOfferCampaignUri();
        // The offer URI is set from the campaign URI, the same value as offerCampaignUri.
        offerToApply.setOfferUri(offer.getOfferCampaignUri());
        offerToApply.setOfferType(offer.getOfferType());
        offerToApply.setPromoCode(couponInput);
        List<LegalDisclaimer> disclaimerList = new ArrayList<>();
        // Disclaimers are set only when the list is non-empty. Null entries, and entries without
        // text, are skipped.
        if (offer.getLegalDisclaimersList() != null && !offer.getLegalDisclaimersList().isEmpty()) {
            for (VoucherInquiryResponse.LegalDisclaimersList legalDisclaimerObject : offer.getLegalDisclaimersList()) {
                if (legalDisclaimerObject != null && legalDisclaimerObject.getLegalDisclaimer() != null) {
                    LegalDisclaimer disclaimer = new LegalDisclaimer();
                    disclaimer.legalText = legalDisclaimerObject.getLegalDisclaimer();
                    disclaimerList.add(disclaimer);
                }
            }
            offerToApply.legalDisclaimersList = disclaimerList;
        }
        AddOffersInteraction addOfferInteraction = new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offerToApply, true) {

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {


                // The cart response is saved before the promo flag and the host message, so it
                // persists even if the steps inside the try fail.
                CartUtils.saveCartResponse(storageOf(StoreFinderPresenter.this), orderFreshCartSummaryResponse);
                // Any exception from the flag or from the host is swallowed, so the saved cart
                // stays as is.
                try {
                    storageOf(StoreFinderPresenter.this).setIsShopPromoAppliedOnCart(true);
                    ((ActivityHost) locationHostOf(StoreFinderPresenter.this)).setLocationMessage(((ActivityHost) promoHostOf(StoreFinderPresenter.this)).getAbTestBox());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // On a region mismatch, the cart is updated for the fulfillment with the offer and
                // coupon carried along. The offer error is not shown in that case.
                if (CartUtils.isRegionMismatch(errorResponse, storageOf(StoreFinderPresenter.this))) {
                    UpdateCartData data = new UpdateCartData(null, offer, null, couponInput, (Activity) ((ActivityHost) activityHostOf(StoreFinderPresenter.this)).getActivity(),
                            storageOf(StoreFinderPresenter.this), orderPlatformOf(StoreFinderPresenter.this), azurePlatformOf(StoreFinderPresenter.this), 46, presenter, ((StoreFinderView) offerArgView(StoreFinderPresenter.this)).getOfferContext());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    ((StoreFinderView) offerFailureView(StoreFinderPresenter.this)).hideOfferLoading();
                    ((StoreFinderView) offerMessageView(StoreFinderPresenter.this)).showError(errorResponse.title, errorResponse.messageBody);

                }
            }

            @Override
            public void onSessionExpiredError() {
                ((StoreFinderView) offerSessionView(StoreFinderPresenter.this)).hideOfferLoading();
            }
        };
        addOfferInteraction.start();
    }

    /**
     * Records the confirm action on the partner redirection modal. It uses the same partner name
     * fallback and lowercasing as trackPartnerRedirectionModal.
     */
    public void trackDeliveryPartnerOpen(String deliveryPartnerName) {

        AnalyticsDataModelBuilder myEvent1 = new AnalyticsDataModelBuilder()
                .setExcelId("015")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("okay, continue")
                .setActionCTAPageName("location")
                .addPageName("select location:partner redirection modal")
                .addSection("location")
                .setTrackingLabel("delivery partner app open")
                .addAnalyticsDataPoint("fwhtrk.deliveryPartner", !StringUtils.isNullOrEmpty(deliveryPartnerName) ? deliveryPartnerName.toLowerCase() : "wolt");
        analyticsManager.track(myEvent1, 1);
    }
}
