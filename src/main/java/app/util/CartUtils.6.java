package app.util;

import app.cart.ProductCartPresenter;
import app.checkout.CheckoutPresenter;
import app.elrinex.PromoDetailsPresenter;
import loyalty.RewardsPresenter;
import app.menu2.StoreMenuPresenter;
import app.productdetails.ProductDetailsPresenter;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.Delivery;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.AddCertificate;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartCertificates;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOffers;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;
import com.gallavex.mobile.subwayapp03.ui.customizer.CustomizerContract;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioPresenter2;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyPresenter;
import com.gallavex.mobile.subwayapp03.ui.navigation.NavigationPresenter;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderPresenter;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsPresenter;

import favorites.FavoritesPresenter;
import base.BasePresenter;
import combo.ComboCartPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class CartUtils {

    /**
     * The cart body, summary, items and presenter are static and replaced on every submitCart
     * call. Two overlapping submits share and overwrite the same state.
     */
    public static OrderNewCartBody cartBody;
    public static OrderFreshCartSummaryResponse freshCartSummary;
    public static FreshItems freshItems;
    public static BasePresenter basicPresenter;
    public static double DEFAULT_FEE = 25.0;
    public static String analyticsTitle = "";

    // Rebuilds the cart request from the stored cart summary, creates a new cart and passes the
    // refreshed summary on to the presenter that asked for the update.
    public static void submitCart(UpdateCartData data) {
        try {
            cartBody = new OrderNewCartBody();
            // A null cart response in storage sends the code down the empty-cart branch below
            // instead of rebuilding from the summary.
            freshCartSummary = data.getmStorage().getCartResponse();
            freshItems = new FreshItems();
            // The presenter is kept in shared static state. The switch later reads the current
            // presenter through getSessionStore().
            basicPresenter = data.getBasicPresenter();

            if (freshCartSummary != null) {
                for (OrderFreshCartSummaryResponse.CartItem cartItemOld : freshCartSummary.getCartItems()) {
                    // Each item's own id is copied into its analytics id before it is resent. The
                    // new cart gives items new ids, and the matching in the summary callback uses
                    // this analytics id to link new ids back to pending update items. Removing
                    // this step breaks that link.
                    cartItemOld.getAnalytics().setId(cartItemOld.getId());
                }
                // Every stored item goes into the add list, so the new cart is rebuilt from the
                // whole stored summary rather than from a difference.
                freshItems.setAdd(freshCartSummary.getCartItems());
                cartBody.setPricingScheme(data.getmStorage().getPricingScheme());
                cartBody.setFreshItems(freshItems);
                // Blank location ids are skipped so the body field stays unset rather than holding
                // an empty string. The same rule applies to the fulfillment type, instructions and
                // pickup time below.
                if(freshCartSummary.getLocationId() != null && !freshCartSummary.getLocationId().isEmpty()){
                    cartBody.setLocationId(freshCartSummary.getLocationId());
                }
                if(freshCartSummary.getCurbsideInstructions() != null){
                    cartBody.setCurbside(freshCartSummary.getCurbsideInstructions());
                }
                //set fulfillment type
                if(freshCartSummary.getFulfillmentType() != null && !freshCartSummary.getFulfillmentType().isEmpty()){
                    cartBody.setFulfillmentType(freshCartSummary.getFulfillmentType());
                }
                if(freshCartSummary.getSpecialInstructions() != null && !freshCartSummary.getSpecialInstructions().isEmpty()){
                    cartBody.setOrderInstructions(freshCartSummary.getSpecialInstructions());
                }
                if(freshCartSummary.getPickupTime() != null && !freshCartSummary.getPickupTime().isEmpty()){
                    cartBody.setExpectedReadyTime(freshCartSummary.getPickupTime());
                }
                // Dine-in is copied with no check, so a null value in the summary is passed on as
                // it is.
                cartBody.setDineIn(freshCartSummary.getDineIn());

                // The fulfillment type from storage and the summary's delivery object are
                // dereferenced without a null check. A null here throws, and the outer catch only
                // dismisses the dialog.
                if (data.getmStorage().getFulfillmentType().equalsIgnoreCase("delivery")
                        && freshCartSummary.getDelivery().getDeliveryAddress()!=null) {

                    CartDeliveryAddress cartDeliveryAddress = new CartDeliveryAddress(
                                    freshCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine1(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine2(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getCity(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getState(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getPostalCode(),
                                    freshCartSummary.getDelivery().getDeliveryAddress().getCountry());
                    Delivery delivery = new Delivery();
                    delivery.setCartDeliveryAddress(cartDeliveryAddress);
                    // The quote id comes from the stored nearest location info, not from the
                    // summary, so it reflects the most recent location lookup.
                    delivery.setQuoteId(data.getmStorage().getNearestLocationInfo().getQuoteId());
                    cartBody.setDelivery(delivery);
                }

                Discounts discounts = new Discounts();
                if (freshCartSummary.getCertificates() != null && !freshCartSummary.getCertificates().isEmpty()) {
                    // Certificates are only handled when the summary has a non-empty list, so a
                    // cart without them gets no certificates entry.
                    List<AddCertificate> certificateList = new ArrayList<>();
                    for(Certificate certificate: freshCartSummary.getCertificates()){
                        certificateList.add(new AddCertificate(String.valueOf(certificate.amount), certificate.expirationDate, certificate.serialNumber));
                    }
                    // The certificates sent are the summary's own certificate objects. The
                    // AddCertificate list built in the loop above is not passed on.
                    discounts.setCertificates(new CartCertificates(freshCartSummary.getCertificates(), true));
                }
                if (freshCartSummary.getOffers() != null && !freshCartSummary.getOffers().isEmpty()) {
                    List<Offer> offers = freshCartSummary.getOffers();
                    List<PaydiantPromotion> offerList = new ArrayList<>();
                    if (offers != null && !offers.isEmpty()) {
                        for (Offer offer : offers) {
                            PaydiantPromotion paydiantPromotion = new PaydiantPromotion();
                            paydiantPromotion.setOfferId(offer.offerId);
                            paydiantPromotion.setOfferDescription(offer.description);
                            paydiantPromotion.setOfferCampaignUri(offer.offerCampaignUri);
                            paydiantPromotion.setOfferUri(offer.offerUri);
                            paydiantPromotion.setExpirationDate(offer.rewardExpirationDate);
                            // Every rebuilt promotion gets the fixed offer type "S&D", whatever
                            // its original type was.
                            paydiantPromotion.setOfferType("S&D");
                            paydiantPromotion.setApplied(offer.applied);
                            offerList.add(paydiantPromotion);
                        }
                    }
                    // Offers are only added when the summary has at least one. An empty list means
                    // no offers entry at all.
                    discounts.setOffers(new CartOffers(offerList, true));
                }

                if(freshCartSummary.getPointsToRedeem() != null){
                    // Points are only carried over when both converted values are present and
                    // their int part is above zero. intValue() truncates, so a converted amount of
                    // 0.75 counts as 0 and the points are left out.
                    if(freshCartSummary.getPointsToRedeem().getConvertedAmount() != null && freshCartSummary.getPointsToRedeem().getConvertedAmount().intValue() > 0
                            && freshCartSummary.getPointsToRedeem().getConvertedPoints() != null && freshCartSummary.getPointsToRedeem().getConvertedPoints().intValue() > 0){
                        discounts.setPointsToRedeem(freshCartSummary.getPointsToRedeem());
                    }
                }

                // These are the same three tests as above, repeated so that discounts are attached
                // only when at least one of certificates, offers or points was filled in. An empty
                // Discounts object is never sent.
                if ((freshCartSummary.getCertificates() != null && !freshCartSummary.getCertificates().isEmpty())
                        || (freshCartSummary.getOffers() != null && !freshCartSummary.getOffers().isEmpty())
                        || (freshCartSummary.getPointsToRedeem() != null
                        && freshCartSummary.getPointsToRedeem().getConvertedAmount() != null && freshCartSummary.getPointsToRedeem().getConvertedAmount().intValue() > 0
                        && freshCartSummary.getPointsToRedeem().getConvertedPoints() != null && freshCartSummary.getPointsToRedeem().getConvertedPoints().intValue() > 0)) {
                    cartBody.setDiscounts(discounts);
                }
            } else {
                cartBody.setPricingScheme(data.getmStorage().getPricingScheme());
                cartBody.setFreshItems(freshItems);

                if(data.getmStorage().getFulfillmentType() != null && !data.getmStorage().getFulfillmentType().isEmpty()) {
                    cartBody.setFulfillmentType(data.getmStorage().getFulfillmentType());
                }

                if(data.getmStorage().getStoreId() != null && !data.getmStorage().getStoreId().isEmpty()){
                    cartBody.setLocationId(data.getmStorage().getStoreId());
                }
            }

            // Cart creation runs first. The summary is only requested from its onNext, once the
            // new cart id is known.
            OrderStartOrderInteraction interaction = new OrderStartOrderInteraction(data.getBasicPresenter(), data.getmOrderPlatform(),data.getmAzurePlatform(), cartBody,data.getmStorage()) {
                @Override
                public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
                    // The cart session must be stored before the summary interaction is built,
                    // because that interaction is given getCartSession() and so reads the id just
                    // returned.
                    data.getmStorage().setCartSession(orderFreshCreateCartResponse.getCartId());
                    data.getmStorage().setAWSPreferredRegion(orderFreshCreateCartResponse.getAwsCreatedRegion());
                    //get cart summary from cart id
                    OrderCartSummaryDetailsInteraction cartSummaryDetailsInteraction = new OrderCartSummaryDetailsInteraction(this.presenter,data.getmOrderPlatform(), data.getmAzurePlatform(),data.getmStorage().getCartSession(),data.getmStorage(), data.getmStorage().getFulfillmentType()) {
                        @Override
                        public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                            // Id remapping only happens when the response, its items, the storage,
                            // the stored request body and its fresh items are all present.
                            // Otherwise this step is skipped and the switch still runs.
                            if (orderFreshCartSummaryResponse != null
                                    && orderFreshCartSummaryResponse.getCartItems() != null
                                    && data.getmStorage() != null
                                    && data.getmStorage().getCartRequestBody() != null
                                    && data.getmStorage().getCartRequestBody().getFreshItems() != null) {
                                // This stays null when the stored body has no update list, and
                                // that skips the remapping block.
                                List<OrderFreshCartSummaryResponse.CartItem> cartUpdateItems = null;
                                if (data.getmStorage().getCartRequestBody().getFreshItems().getUpdateItems() != null) {
                                    cartUpdateItems = data.getmStorage().getCartRequestBody().getFreshItems().getUpdateItems();
                                }

                                List<OrderFreshCartSummaryResponse.CartItem> tempUpdateItems = new ArrayList<>();

                                // This replaces the shared static FreshItems, so the body stored
                                // below carries only the update list and none of the items already
                                // added to the cart.
                                CartUtils.setFreshItems(new FreshItems());

                                // Without stored update items there is nothing to remap, and the
                                // new FreshItems set above stays empty.
                                if(cartUpdateItems != null) {
                                    for (OrderFreshCartSummaryResponse.CartItem cartItem1 : orderFreshCartSummaryResponse.getCartItems()) {
                                        for (OrderFreshCartSummaryResponse.CartItem cartItem2 : cartUpdateItems) {
                                            // A response item matches an update item when its
                                            // analytics id, set from the old item id before
                                            // resubmitting, equals the update item's id, ignoring
                                            // case.
                                            if (cartItem1.getAnalytics() != null && cartItem1.getAnalytics().getId() != null && cartItem1.getAnalytics().getId().equalsIgnoreCase(cartItem2.getId())) {
                                                // The pending update item takes the id the new cart
                                                // gave it. The analytics id is then reset to that
                                                // new id, so a later resubmit starts from the
                                                // current id.
                                                cartItem2.setId(cartItem1.getId());
                                                cartItem1.getAnalytics().setId(cartItem1.getId());
                                            }
                                            // This add runs for every pair of response item and
                                            // update item, whether they match or not. For example,
                                            // 3 response items and 2 update items give 6 entries.
                                            tempUpdateItems.add(cartItem2);
                                        }
                                    }

                                    // getFreshItems2() is expected to return the FreshItems set
                                    // just above. The update list is then placed into it.
                                    CartUtils.getFreshItems2().setUpdateItems(tempUpdateItems);
                                    FreshOrderPickupCartBody updatedCartBody = data.getmStorage().getCartRequestBody();
                                    //clear the items to add from updated cart body so the items are not added again
                                    updatedCartBody.setFreshItems(CartUtils.getFreshItems2());
                                    // The request body is changed in place and stored again as the
                                    // update request body, so both stored references point to the
                                    // same object.
                                    data.getmStorage().setUpdateCartRequestBody(updatedCartBody);
                                }
                            }

                            // the case number tells which presenter started the update and what it continues with
                            switch (data.getCaseItem()) {
                                case 1:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        List<OrderFreshCartSummaryResponse.CartItem> cartItems = data.getCartItems();
                                        data.getListener();
                                        checkoutPresenter.updateCartItems(cartItems, null, data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 2:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        data.getListener();
                                        checkoutPresenter.submitCartUpdate(null, data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 3:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).applyPointsRedemption(data.getmStorage().getCartRequestBody(), data.getRemovedPoints(), data.getRemovedAmount());
                                    }
                                    break;
                                case 4:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        data.getListener();
                                        checkoutPresenter.checkDeliveryAvailability(null, data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 5:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        data.getListener();
                                        checkoutPresenter.updateCartFulfillment(null, data.getmStorage().getCartRequestBody(), data.isToggleStatus(), data.isViewUpdateFlags());
                                    }
                                    break;
                                case 6:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) CartUtils.getSessionStore();
                                        OrderFreshCartSummaryResponse.CartItem cartItem = data.getCartItem();
                                        int updatedQty = data.getUpdatedQty();
                                        data.getListener();
                                        checkoutPresenter.updateCartItemQuantity(cartItem, updatedQty, null, data.isQtyIncreased(), data.isMealRemoved(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 7:
                                    if (CartUtils.getSessionStore() instanceof OrderFlowPresenter) {
                                        ((OrderFlowPresenter) CartUtils.getSessionStore()).addToCart(data.getCartSummaryListener(), data.isClearPromoCode(), data.isFromApplyPromoCode(), data.isDelivery());
                                    }
                                    break;
                                case 8:
                                    if (CartUtils.getSessionStore() instanceof ProductCartPresenter) {
                                        ((ProductCartPresenter) CartUtils.getSessionStore()).updateCartItem(data.getSelectedSize(), data.getSelectedFlavor(), data.getQuantity(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 9:
                                    if (CartUtils.getSessionStore() instanceof ComboCartPresenter) {
                                        ((ComboCartPresenter) CartUtils.getSessionStore()).updateItem(data.getCartItemDetail(), data.getCombo(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 10:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).updateCartItem(data.getSelectedProduct(), data.getQuantity(), data.getOptions(), data.getCartItemDetail(), data.getCombo(), data.isCustomized(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 11:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).updateCart(data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getRoStoreSelected(), data.isRedirectToMenu());
                                    }
                                    break;
                                case 12:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).updateCartFulfillment(data.getRoStoreSelected(), data.getFulfillmentType(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 13:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).updateCartFulfillment(data.getRoStoreSelected(), data.getFulfillmentType(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 14:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).refreshCartSummary();
                                    }
                                    break;
                                case 15:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).updateCartItem(data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getRoStoreSelected(), data.isRedirectToMenu(), data.isStoreChangeScenario(), data.isShouldSkipMenu());
                                    }
                                    break;
                                case 16:
                                    if (CartUtils.getSessionStore() instanceof PurchaseHistoryPresenter) {
                                        PurchaseSummary purchaseSummary = data.getPurchaseSummary();
                                        // The purchase summary gets the new cart id before the
                                        // reorder, so the items go into the cart just created.
                                        purchaseSummary.setCartId(data.getmStorage().getCartSession());
                                        ((PurchaseHistoryPresenter) CartUtils.getSessionStore()).reorderItems(purchaseSummary, data.isSingleItemAdded(), data.getPosition(), data.getmButtonName(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 17:
                                    if (CartUtils.getSessionStore() instanceof CustomizerContract) {
                                        ((CustomizerContract) CartUtils.getSessionStore()).updateCustomizedItem(data.getQuantity(), data.getOptions(), data.getCombo(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 18:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        PurchaseSummary purchaseSummaryItem = data.getPurchaseSummary();
                                        // As with the reorder case, the new cart session id is set
                                        // on the purchase summary before items are added.
                                        purchaseSummaryItem.setCartId(data.getmStorage().getCartSession());
                                        ((DashboardPresenter) CartUtils.getSessionStore()).addItemsToCart(purchaseSummaryItem, data.getActivityName(), data.isSingleItemAdded(), data.getPosition(), data.isFromLastErrorModal(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 19:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((CustomizerContract) CartUtils.getSessionStore()).addCustomizedProduct(data.getProductId(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.isContinueShopping());
                                    }
                                    break;
                                case 20:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).addFavoriteItemToCart(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getPortionData(), data.getmStorage().getCartRequestBody(), data.getCombo(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.isIngredientsMissing(), data.getmCartOption());
                                    }
                                    break;
                                case 21:
                                    if (CartUtils.getSessionStore() instanceof GardeLioPresenter2) {
                                        ((GardeLioPresenter2) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.getFavoriteId(), data.getmCartOption());
                                    }
                                    break;
                                case 22:
                                    if (CartUtils.getSessionStore() instanceof NavigationPresenter) {
                                        ((NavigationPresenter) CartUtils.getSessionStore()).addItemToCart(data.getPrice(), data.getProductIdStr(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.getCategoryName(), data.getQuickAddOnSelectedPositon(), data.getPaydiantPromotion(), data.getmNewRewardsAddonList());
                                    }
                                    break;
                                case 23:
                                    if (CartUtils.getSessionStore() instanceof OrderFlowPresenter) {
                                        ((OrderFlowPresenter) CartUtils.getSessionStore()).addProductToPickupCart(data.getProductDetailResponse(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 24:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).addItemToCart(data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 25:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductName(), data.getProductIdStr(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId());
                                    }
                                    break;
                                case 26:
                                    if (CartUtils.getSessionStore() instanceof FavoritesPresenter) {
                                        ((FavoritesPresenter) CartUtils.getSessionStore()).addCartItemAndTrack(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getPortionData(), data.getmStorage().getCartRequestBody(), data.getCombo(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.getFavoriteId(), data.isIngredientsMissing(), data.getmCartOption());
                                    }
                                    break;
                                case 27:
                                    if (CartUtils.getSessionStore() instanceof ProductCartPresenter) {
                                        ((ProductCartPresenter) CartUtils.getSessionStore()).addItemToCart(data.getMasterProductId(), data.getProductIdStr(), data.getPrice(), data.getSelectedSize(), data.getSelectedFlavor(), data.getQuantity(), data.isContinueShopping(), data.getProductName(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 28:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.isCustomized(), data.getCategoryId(), data.getMasterProductId(), data.isContinueShopping(), data.getCategoryName());
                                    }
                                    break;
                                case 29:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).addQuickAddOnsToCart(data.getProductName(), data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId(), data.getCartItem(), data.getCategoryName(), data.getQuickAddOnSelectedPositon());
                                    }
                                    break;
                                case 30:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).reloadCartSummary();
                                    }
                                    break;
                                case 31:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getmStorage().getCartRequestBody(), data.getCategoryId(), data.getMasterProductId());
                                    }
                                    break;
                                case 32:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).updateCartForStore(data.getRoStoreSelected(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 33:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).submitDineInCheckout(data.isDineIn());
                                    }
                                    break;

                                case 34:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).removeOffersFromCart(data.getOffersToRemove());
                                    }
                                    break;
                                case 35:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).resetCartAndAddItems(data.getRoStoreSelected(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(), data.getmStorage().getCartRequestBody());
                                    }
                                    break;
                                case 36:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeOffer(data.getAppliedOffers());
                                    }
                                    break;
                                case 37:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).removeOffer(data.getAppliedOffers(), data.getCartItemDetail());
                                    }
                                    break;
                                case 38:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).removeOffers(data.getOffersToRemove());
                                    }
                                    break;
                                case 39:
                                    if (CartUtils.getSessionStore() instanceof PromoDetailsPresenter) {
                                        ((PromoDetailsPresenter) CartUtils.getSessionStore()).removeOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 40:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeOfferWithUris(data.getAppliedOffers(), data.getItems(), data.getCartItem());
                                    }
                                    break;
                                case 41:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).addOffersToCart(data.getOfferAdd());
                                    }
                                    break;
                                case 42:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).addOffersToCart(data.getOfferAdd());
                                    }
                                    break;
                                case 43:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).applyOffer(data.getPaydiantPromotion(),data.isLeftCallToAction());
                                    }
                                    break;
                                case 44:
                                    if (CartUtils.getSessionStore() instanceof PromoDetailsPresenter) {
                                        ((PromoDetailsPresenter) CartUtils.getSessionStore()).addOfferToCart(data.getPaydiantPromotion(),data.isLeftCallToAction());
                                    }
                                    break;
                                case 45:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).applyOffersToCart(data.getPaydiantPromotion(),data.getRoStoreSelected(), data.isDelivery());
                                    }
                                    break;
                                case 46:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).applyOfferToCart(data.getVoucherOfferList(),data.getPromoCode());
                                    }
                                    break;
                                case 47:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).addOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 48:
                                    if (CartUtils.getSessionStore() instanceof StoreMenuPresenter) {
                                        ((StoreMenuPresenter) CartUtils.getSessionStore()).applyVoucherOffer(data.getVoucherOfferList(),data.getAdobePromotion());
                                    }
                                    break;
                                case 49:
                                    if (CartUtils.getSessionStore() instanceof StoreMenuPresenter) {
                                        ((StoreMenuPresenter) CartUtils.getSessionStore()).applyPaydiantOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 50:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).applyPromoCode(data.getPromoCode(),data.getVoucherOfferList());
                                    }
                                    break;
                                case 51:
                                    if (CartUtils.getSessionStore() instanceof rewards.RewardsPresenter) {
                                        ((rewards.RewardsPresenter) CartUtils.getSessionStore()).applyCertificates(data.getRewards(), data.getRewards(), data.isForfeitable());
                                    }
                                    break;
                                case 52:
                                    if (CartUtils.getSessionStore() instanceof StoreMenuPresenter) {
                                        ((StoreMenuPresenter) CartUtils.getSessionStore()).addItemToOrder(data.getProductIdStr(), data.getPrice(), data.getQuantity(), data.getPortionData(), data.getmStorage().getCartRequestBody(), data.getCombo(), data.getCategoryId(), data.getMasterProductId(), data.getProductName(), data.getFavoriteId(), data.isIngredientsMissing(), data.getmCartOption());
                                    }
                                    break;

                                case 53:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCartItem(data.getCartItem(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 54:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCartItemFromSummary(data.getCartItem(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 55:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCartItems(data.getCartItemsArray(), data.isRedirectToMenu(), data.isSingleProductRemoved(),
                                                data.isPlaceOrderClicked(), data.getOrderFreshCartSummaryResponse(), data.isModalCTAClicked(), data.isAnyItemAvailable(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;
                                case 56:
                                    if (CartUtils.getSessionStore() instanceof ProductCartPresenter) {
                                        ((ProductCartPresenter) CartUtils.getSessionStore()).replaceCartItem(data.getCartItem(), data.getMasterProductId(), data.getProductIdStr(), data.getPrice(),
                                                data.getSelectedSize(), data.getSelectedFlavor(), data.getQuantity(), data.getCombos(),data.getProductName(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;
                                case 57:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).removeCartItems(data.getCartItemsArray(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(), data.getNearestLocationResponse(),
                                                data.getRoStoreSelected(), data.isRedirectToMenu(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 58:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).removeCartItems(data.getCartItemsArray(), data.getRoStoreSelected(), data.getmStorage().getCartRequestBody(), data.getFulfillmentType(),
                                                data.getNearestLocationResponse(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;

                                case 59:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).removeAndUpdateCartItem(data.getCartItem(), data.getSelectedProduct(), data.getOptions(),
                                                data.getQuantity(), data.getCombo(), data.isCustomized(), data.isContinueShopping(), data.getRemoveCartItemRequestAWS());
                                    }
                                    break;
                                case 60:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).addCertificates(data.isForfeitable());
                                    }
                                    break;
                                case 61:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).addCertificatesToCart(data.getRewards(), data.getRewards());
                                    }
                                    break;
                                case 62:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).addCertificates(data.getRewards(), data.getRewards());
                                    }
                                    break;
                                case 63:
                                    if (CartUtils.getSessionStore() instanceof rewards.RewardsPresenter) {
                                        ((rewards.RewardsPresenter) CartUtils.getSessionStore()).applyCertificates(data.getRewards(), data.getRewards(), data.isForfeitable());
                                    }
                                    break;
                                case 64:
                                    if (CartUtils.getSessionStore() instanceof GardeLioPresenter2) {
                                        ((GardeLioPresenter2) CartUtils.getSessionStore()).removeCertificatesFromCart();
                                    }
                                    break;
                                case 65:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter)CartUtils.getSessionStore()).removeReward();
                                    }
                                    break;
                                case 66:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).removeCertificatesFromCart(data.getRewards(), data.isShouldRemoveAllCertsFromCart(), data.getRewards());
                                    }
                                    break;
                                case 67:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).removeCertificates(data.getRewards(), data.isShouldRemoveAllCertsFromCart(), data.getRewards());
                                    }
                                    break;
                                case 68:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).removeCertificates(data.getCertificateList());
                                    }
                                    break;
                                case 69:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).updateCertificateQuantity(data.getRewards());
                                    }
                                    break;
                                case 70:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).updateCertificates(data.getRewards());
                                    }
                                    break;
                                case 71:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).applyOffer(data.getPaydiantPromotion(),data.isLeftCallToAction());
                                    }
                                    break;

                                case 72:
                                    if (CartUtils.getSessionStore() instanceof LoyaltyPresenter) {
                                        ((LoyaltyPresenter) CartUtils.getSessionStore()).loadCartSummary();
                                    }
                                    break;

                                case 73:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).reloadCartAfterOffer(data.getPaydiantPromotion());
                                    }
                                    break;
                                case 74:
                                    if (CartUtils.getSessionStore() instanceof RewardsPresenter) {
                                        ((RewardsPresenter) CartUtils.getSessionStore()).loadCartSummary();
                                    }
                                    break;

                                case 75:
                                    if (CartUtils.getSessionStore() instanceof StoreFinderPresenter) {
                                        ((StoreFinderPresenter) CartUtils.getSessionStore()).checkCartAvailability(data.getBasicResponse(), data.getRoStoreSelected(), data.getUpdateItemBody(), data.getFulfillmentType(),
                                                data.getNearestLocationResponse());
                                    }
                                    break;
                                case 76:
                                    if (CartUtils.getSessionStore() instanceof StoreDetailsPresenter) {
                                        ((StoreDetailsPresenter) CartUtils.getSessionStore()).checkCartItemsAvailability(data.getBasicResponse(), data.getRoStoreSelected(), data.getUpdateItemBody(), data.getFulfillmentType(),
                                                data.getNearestLocationResponse());
                                    }
                                    break;
                                case 77:
                                    if (CartUtils.getSessionStore() instanceof DashboardPresenter) {
                                        ((DashboardPresenter) CartUtils.getSessionStore()).refreshCartSummary();
                                    }
                                    break;
                                case 78:
                                    if (CartUtils.getSessionStore() instanceof GardeLioPresenter2) {
                                        ((GardeLioPresenter2) CartUtils.getSessionStore()).refreshCartSummary();
                                    }
                                    break;
                                case 79:
                                    if (CartUtils.getSessionStore() instanceof CheckoutPresenter) {
                                        ((CheckoutPresenter) CartUtils.getSessionStore()).applyOffer(data.getAppliedOffers());
                                    }
                                    break;
                                case 80:
                                    if (CartUtils.getSessionStore() instanceof ProductDetailsPresenter) {
                                        ((ProductDetailsPresenter) CartUtils.getSessionStore()).addItemToCart(data.getProductIdStr(), data.getQuantity(),
                                                data.getmStorage().getCartRequestBody(), data.isCustomized(), data.getCategoryId(), data.getMasterProductId(), data.isContinueShopping(), data.getCategoryName());
                                    }
                                    break;

                                default:
                                    data.getDialog().dismiss();
                                    break;
                            }
                        }

                        @Override
                        public void onPlatformError(BasicResponse basicResponse) {
                            // If loading the summary fails, the dialog is dismissed and no error
                            // is shown to the user from this method.
                            data.getDialog().dismiss();
                        }

                        @Override
                        public void onSessionExpiredError() {
                            data.getDialog().dismiss();
                        }
                    };
                    // The summary request starts only after the new cart id and region have been
                    // stored.
                    cartSummaryDetailsInteraction.start();
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // Failures while dismissing the dialog or showing the error are swallowed so
                    // that a cart creation error cannot crash the caller.
                    try {
                        data.getDialog().dismiss();
                        showErrorDialog(basicResponse, data.getActivity());
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    data.getDialog().dismiss();
                }
            };
            // Any exception thrown while starting the request is handled by the catch below.
            interaction.start();
        } catch (Exception e) {
            // Any exception while building the body or starting the request ends up here. The
            // dialog is dismissed only if it exists and is still showing, and nothing else is
            // reported.
            if (data.getDialog() != null && data.getDialog().isShowing())
                data.getDialog().dismiss();
        }
    }

}
