package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import cart.CartContract;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardTypeConfig;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import loading.LoadingIndicator;
import app.payment.PaymentHelper;
import presenter.BasePresenter;
import app.elrinex.PromoDetailsPresenter;
import app.util.CartUtils;
import app.util.CollectionUtils;
import util.FeatureFlags;
import app.util.KeyboardUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import util.StringUtils;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {

  public final OrderPlatform orderPlatform;
  public final PushPlatform pushPlatform;
  public final AppConfigPlatform appConfigPlatform;
  public final Session session;
  public final LocationPlatform locationPlatform;
  public int freshFitCategoryId;
  public final AnalyticsManager analyticsManager;
  public List<Offer> offers;
  public Offer defaultOffer = null;
  public Offer appliedOffer = null;
  public Offer selectedOffer;
  public boolean isProcessing;
  public boolean checkoutPending;
  public final AccountPlatform accountPlatform;
  public boolean guestSession;
  public PaymentMethodsResponse paymentMethodsResponse;
  public int personalPizzaCategoryId;
  public int drinksCategoryId;
  public VanityCodeError vanityCodeError;
  public int sliderCategoryId;
  public int sidesCategoryId;
  public List<String> allowedTenders;
  public final Storage storage;
  public boolean isRefreshing;
  public boolean isCheckoutPending = false;
  public OrderStatusDetails orderStatus = null;
  public int cartItemCount = 0;
  public final AzurePlatform azurePlatform;
  public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
  public boolean isAddingItem = false;
  public boolean cartLoaded;
  public LoadingIndicator loadingIndicator;
  public Runnable pendingAction;
  public PaymentMethod selectedPaymentMethod;
  public Map<String, ComboResponse> comboResponses = new HashMap<>();

  @Override
  public void onStart() {
    super.onStart();
    personalPizzaCategoryId = CartUtils.getMenuCategoryId(storage, "personalPizza");
    freshFitCategoryId = CartUtils.getMenuCategoryId(storage, "freshFit");
    sliderCategoryId = CartUtils.getMenuCategoryId(storage, "subwaySlider");
    sidesCategoryId = CartUtils.getMenuCategoryId(storage, "sides");
    drinksCategoryId = CartUtils.getMenuCategoryId(storage, "drinks");
    // This is true only for a user who was not signed in when the screen started. On resume it
    // combines with a signed-in session to detect that the user signed in meanwhile.
    cartLoaded = !session.isLoggedIn();
    setUtensilRequested(true);
    orderStatus = null;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Guest sessions in a European store return here, so none of the cart refresh, tender loading
    // or analytics below runs for them.
    if (guestSession == true && isEuropeanStore())
      return;

    if (UserManager.getInstance().isGuestUser()) {
      B().setContactlessEnabled(false);
    }
    PageLoadTracker.getInstance().startScreenTimer(ScreenName.CART);
    storage.setMakeItMealFlagAnalytics(false);
    storage.setShowBagAnimation(false);
    storage.clearBestSellerResponse();
    storage.clearFreshFavoritesResponse();
    A().showSummary();
    B().isEmptyCart();
    B().refreshCart();
    // For PR stores the stored combo item prices are replaced with an empty map on every resume.
    if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
      storage.setComboSelectedItemPrice(new HashMap<>());
    }

    // The catalog token is fetched when either the session or storage reports the user as not
    // logged in, so a mismatch between the two also triggers it.
    if (!session.isLoggedIn() || !storage.isLoggin()) {
      fetchCatalogToken(false);
    }
    if (!StringUtils.isNullOrEmpty(getGuestId())) {
      loadLoyaltyWallet();
    }


    if (!storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
      B().showRetryPrompt();
    }

    vanityCodeError = storage.getVanityCodeError();
    // A new indicator is created on each resume and shown with whatever action is currently
    // pending, which may be null.
    loadingIndicator = new LoadingIndicator();
    loadingIndicator.show(pendingAction);
    if (vanityCodeError != null) {
      B().showSlotError(vanityCodeError.getPlaceholderText());
    }
    final boolean isLoggedIn = session.isLoggedIn();
    // The guest flag is rewritten on every resume to mirror the session. A logged-out user is also
    // marked as having an empty cart.
    UserManager.getInstance().setGuestUser(!isLoggedIn);
    if (!isLoggedIn) {
      storage.setIsEmptyCart(true);
    }

    // Nothing in this block runs while a sign-in is still pending, so tenders and payment methods
    // are not loaded yet.
    if (!AzureActivity.isAwaitingSignIn()) {
      B().showRewardsPrompt();
      loadBestsellers();
      // The guest cart is handed to the account once. The flag is cleared first, so later resumes
      // take the navigateToCart branch instead.
      if (cartLoaded && isLoggedIn) {
        isCheckoutPending = true;
        cartLoaded = false;
        pushPlatform.registerForPush();
        assignGuestOrder();
        B().showDiscardDialog();
      } else {
        navigateToCart();
      }

      if (isLoggedIn) {
        final TendersResponse tendersResponse = storage.getTenderInfo();
        if (tendersResponse != null) {
          // Cached tenders are reused only when they were fetched for the current store. A
          // different store reloads them. With no store id, nothing is loaded and allowedTenders
          // keeps its earlier value.
          if (tendersResponse.getStoreIdForTenders().equalsIgnoreCase(storage.getStoreId())) {
            allowedTenders = tendersResponse.getTenders();
            // Payment methods load when they have never been fetched, or when the check on A()
            // returns true.
            if (paymentMethodsResponse == null || A().hasPaymentMethods()) {
              loadPaymentMethods();
            }
          } else if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
            loadTenders();
          }
        } else if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
          loadTenders();
        }
      }
    }
    B().showTimeSlot(storage.getFulfillmentType());
    B().finishView();
    updateLoyaltyCampaign();
    // This is a one-shot flag. The payment label is refreshed once after an item was added, then
    // the flag is reset.
    if (isAddingItem) {
      PaymentType paymentType = PaymentHelper.getPaymentType(selectedPaymentMethod);
      updatePaymentMethod(B().isPickupSelected(), paymentType);
      isAddingItem = false;
    }
    if (checkoutPending) {
      B().showPromoBanner();
    }
    setUtensilRequested(true);
    if (FeatureFlags.isLoyaltyDisabled()) {
      B().saveStorage(storage);
    }
    updateLoyaltyPointsBalance();
  }

  /**
   * This returns an empty string, not null, when there is no session or profile, so callers can
   * test it with isNullOrEmpty.
   */
  public final String getGuestId() {
    if (storage.getSession() != null && storage.getSession().getProfile() != null) {
      return storage.getSession().getProfile().guestId;
    }
    return "";
  }

  /**
   * Input order is kept. An empty list gives an empty list, and a null list throws.
   */
  public final List<LocationMenuMasterProductSummaryDefinition> filterInStock(List<LocationMenuMasterProductSummaryDefinition> items) {
    List<LocationMenuMasterProductSummaryDefinition> inStockProducts = new ArrayList<>();

    for (LocationMenuMasterProductSummaryDefinition productSummaryDefinition : items) {
      if (productSummaryDefinition.isInStock()) {
        inStockProducts.add(productSummaryDefinition);
      }
    }

    return inStockProducts;
  }

  @Override
  public void onPause() {
    // This cast requires the activity context to be an Activity instance.
    KeyboardUtils.hideKeyboard((Activity) A().getActivityContext());
    B().showLocationPrompt();
    B().goBack();
    B().setRewardsVisible(false);
    super.onPause();
  }


  /**
   * The bag action is tracked with the cart session before that session is cleared, because
   * clearing it first would lose the session being reported.
   */
  public final void clearCartForExit() {
    // Only delivery orders drop the stored quote and store info.
    if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
      storage.clearQuoteIdandStoreInfo();
    }
    if(UserManager.getInstance().isGuestUser())
    {
      registerGuestInLoyalty();
    }
    storage.setDeliveryCountryForToy(storage.getStoreCountry());
    B().trackBagAction(storage.getCartSession());
    storage.clearCartSession();
    storage.clearLastPickupOrderStoreId();
  }

  /**
   * Only local storage is reset here. The store tip is zeroed for non-delivery orders where
   * tipping is supported, and the driver tip for delivery orders.
   */
  public void resetCartLocally() {
    storage.clearCartSessionFromCheckout();
    storage.setHasItemInCart(false);
    storage.setCartItemsQuantity(0);
    if (!isDelivery() && isSaTipSupported())
      updateTips(0.0);
    if (isDelivery())
      applyDriverTip(0.0);
  }

  public void updatePaymentMethod(boolean isSelectedToBePresent, PaymentType paymentType) {
    String defaultPaymentText = paymentTypeLabel(paymentType);
    B().setPaymentState(isSelectedToBePresent, defaultPaymentText, false);
  }

  public void removeCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
    // An analytics failure is swallowed so that it cannot block removing the item.
    try {
      trackRemovedItem(cartItem, true);
    } catch (Exception ignored) {
    }
    // The combo is detached before the update call, which receives the item's current quantity.
    cartItem.setCombo(null);
    B().setRewardsVisible(false);
    updateCartItemQuantity(cartItem, cartItem.getQuantity(), null, false, true, null);
  }

  public void suppressPhoneUpdateDialog() {
    getStorage().setDoNotShowUpdatePhoneNumberDialog(true);
    A().showProgress();
  }

  /**
   * Unlike resetCartLocally, this clears both cart sessions, resets the view and shows the loading
   * state, but leaves tips untouched.
   */
  public void clearCart() {
    storage.clearCartSessionFromCheckout();
    storage.clearCartSession();
    storage.setHasItemInCart(false);
    storage.setCartItemsQuantity(0);
    B().resetCart();
    showLoadingState();
  }

  public void trackCheckoutEvent(boolean isPickupSelected, String defaultPaymentSelection, PaymentType paymentType,
                                 boolean isCscImpression) {

    // The label is derived from paymentType. The defaultPaymentSelection argument is not used
    // here.
    String paymentTypeLabel = paymentTypeLabel(paymentType);

    // The two events differ only by the cscImpression data point.
    if (isCscImpression) {
      analyticsManager.track(new AnalyticsDataModelBuilder()
          .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("order checkout")
          .addPageName("order checkout")
          .addSection("order checkout")
          .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
          .addAnalyticsDataPoint("fwhtrk.event.cscImpression", "1")
          .addAnalyticsDataPoint("fwhtrk.page.curbsideAvailable", !isPickupSelected ? "NO" : "YES")
          .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", paymentTypeLabel)
          .addAnalyticsDataPoint("fwhtrk.page.event.curbsideSelected", isPickupSelected ? "1" : "0"),
          1
      );
    } else {
      analyticsManager.track(new AnalyticsDataModelBuilder()
          .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("order checkout")
          .addPageName("order checkout")
          .addSection("order checkout")
          .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
          .addAnalyticsDataPoint("fwhtrk.page.curbsideAvailable", !isPickupSelected ? "NO" : "YES")
          .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", paymentTypeLabel)
          .addAnalyticsDataPoint("fwhtrk.page.event.curbsideSelected", isPickupSelected ? "1" : "0"),
          1
      );
    }
  }

  /**
   * The field is replaced by the given list itself, and the view is then updated from it.
   */
  public void setCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems) {
    this.cartItems = cartItems;
    updateCartItems(cartItems, null, null);
  }

  /**
   * This differs from clearCart in skipping the checkout session clear and the view reset, and in
   * rechecking the delivery address afterwards.
   */
  public void clearCartAndRecheckAddress() {
    storage.clearCartSession();
    storage.setHasItemInCart(false);
    storage.setCartItemsQuantity(0);
    recheckDeliveryAddress();
  }

  public void showCardConfiguration(String offerId, PromoDetailsPresenter.PendingOfferAction promoOverOvenAction,
                                    String selectedDealName) {
    GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
    if (guestLookUpResponse != null) {
      PaydiantPromotion paydiantPromotion = guestLookUpResponse.getOfferObject(offerId);

      // Card configuration and promotion must both be present. A missing guest lookup response,
      // offer or configuration shows nothing.
      CardsConfig cardsConfig = getCardsConfigOrDefault();
      CardConfiguration cardConfiguration = cardsConfig.getCardConfiguration();

      if (cardConfiguration != null && paydiantPromotion != null) {

        String apiValueNonsndDesc = ((Context) A().getActivityContext())
            .getString(com.gallavex.mobile.emea.tuki.R.string.api_value_nonsnd_desc);
        boolean isLocationBased = false;
        // If the location check throws, isLocationBased stays false and the SD card config is
        // used.
        try{
        isLocationBased = paydiantPromotion.isLocationBased(apiValueNonsndDesc);
           }catch(Exception ignored) {
        }
        paydiantPromotion.setCalenderConfiguration(cardsConfig.getCalendarConfiguration());

        // The promotion is shown only when the matching card type config exists. Otherwise the
        // method ends silently.
        if (isLocationBased) {
          CardTypeConfig nonSdConfig = cardConfiguration.getNonSD();
          if (nonSdConfig != null) {
            paydiantPromotion.setDefaultCardConfig(nonSdConfig.getCardConfig());
            paydiantPromotion.setDefaultDetailCardConfig(nonSdConfig.getCardDetailsConfig());
            A().showPromotionError(paydiantPromotion, promoOverOvenAction, selectedDealName);
          }
        } else {
          CardTypeConfig sdConfig = cardConfiguration.getSD();
          if (sdConfig != null) {
            paydiantPromotion.setDefaultCardConfig(sdConfig.getCardConfig());
            paydiantPromotion.setDefaultDetailCardConfig(sdConfig.getCardDetailsConfig());
            A().showPromotionError(paydiantPromotion, promoOverOvenAction, selectedDealName);
          }
        }
      }
    }
  }


  /**
   * Here defaultPaymentSelection is sent as given, and curbsideSelected mirrors availability ("1"
   * when available).
   */
  public void trackCurbsideEvent(boolean isCurbsideAvailable, String defaultPaymentSelection) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
        .setTrackingLabel("order checkout")
        .addPageName("order checkout")
        .addSection("order checkout")
        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
        .addAnalyticsDataPoint("fwhtrk.page.curbsideAvailable", isCurbsideAvailable ? "YES" : "NO")
        .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", defaultPaymentSelection)
        .addAnalyticsDataPoint("fwhtrk.page.event.curbsideSelected", isCurbsideAvailable ? "1" : "0"),
        1
    );
  }

  public void removeOffer(Offer offer) {
    B().showCartUpdated();
    new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offer) {

      @Override
      public void onNext(OrderFreshCartSummaryResponse result) {
        CartUtils.saveCartResponse(storage, result);
        // The offer's URI is removed from the stored list only when it is present, so the stored
        // list is left untouched otherwise.
        if (!storage.getOfferUriList().isEmpty() && storage.getOfferUriList().contains(offer.offerUri)) {
          List<String> offerUriList = new ArrayList<String>();
          offerUriList = storage.getOfferUriList();
          offerUriList.remove(offer.offerUri);
          storage.setOfferUriList(offerUriList);
        }
        setUtensilRequested(true);
        // Tracking values are lowercased, and a missing description or id becomes an empty string.
        String offerName = !TextUtils.isEmpty(offer.description) ? offer.description.toLowerCase() : "";
        String offerId = !TextUtils.isEmpty(offer.offerId) ? offer.offerId.toLowerCase() : "";
        trackRemoveDeal(offerName, offerId);
        onCartSummaryResponse(result, false, false, false);
      }

      @Override
      public void onPlatformError(BasicResponse response) {
        // A region mismatch is resolved by re-running the cart update for the current fulfillment
        // instead of showing an error.
        if (CartUtils.isRegionMismatch(response, storage)) {
          CartUtils.updateCartForFulfillment(new UpdateCartData(offer, null, null, (Activity) A().getActivityContext(), storage, orderPlatform,
              azurePlatform, 36, presenter, B().getPaymentConfig()));
        } else {
          CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
          handleCartError(response, "");
        }
      }

      @Override
      public void onSessionExpiredError() {
        handleSessionReset();
      }
    }.start();
  }


  public void removeOfferWithUris(Offer offer, List<String> offerUriList, OrderFreshCartSummaryResponse.CartItem cartItem) {
    B().showCartUpdated();
    new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offer, offerUriList) {

      @Override
      public void onNext(OrderFreshCartSummaryResponse result) {
        CartUtils.saveCartResponse(storage, result);
        setUtensilRequested(true);
        onCartSummaryResponse(result, false, false, false);
        // The offer URI removed from storage comes from the cart item's analytics, not from the
        // offer argument. It is removed after the summary response has been processed.
        List<String> offerUriList = new ArrayList<String>();
        offerUriList = storage.getOfferUriList();
        offerUriList.remove(cartItem.getAnalytics().getOfferUri());
        storage.setOfferUriList(offerUriList);
        trackRemovedOfferItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, false, false, false, offer);
      }

      @Override
      public void onPlatformError(BasicResponse response) {
        if (CartUtils.isRegionMismatch(response, storage)) {
          CartUtils.updateCartForFulfillment(new UpdateCartData(offer, offerUriList, cartItem, (Activity) A().getActivityContext(), storage, orderPlatform,
              azurePlatform, 40, presenter, B().getPaymentConfig()));
        } else {
          // This path shows the error title and body directly, without handleCartError.
          B().showLinkError(response.title, response.messageBody);
          CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
        }
      }

      @Override
      public void onSessionExpiredError() {
      }
    }.start();
  }


  public void showPromotions(OrderFreshCartSummaryResponse cartSummary) {

    // Without a guest lookup response or its offers list, no promotions are shown at all.
    if (storage.getGuestLookUpResponse() == null || storage.getGuestLookUpResponse().getOffersList() == null)
      return;
    List<PaydiantPromotion> promotions = filterValidPromotions(storage.getGuestLookUpResponse().getOffersList());
    List<PaydiantPromotion> promotionsList = new ArrayList<>();
    List<PaydiantPromotion> promotionsListTemp = new ArrayList<>();
    // Every cart offer is compared with every promotion. A match goes into promotionsList and a
    // non-match into promotionsListTemp, so the same promotion can land in either list more than
    // once. The full filtered list is shown only when there is at least one match and at least one
    // non-match. For example, cart offer X with promotions [X, Y] shows both. Cart offer X with
    // promotions [X] shows nothing, because the temp list stays empty.
    if (cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty()) {
      for (Offer offer : cartSummary.getOffers()) {
        for (PaydiantPromotion promotion : promotions) {
          if (offer.offerId.equalsIgnoreCase(promotion.getOfferId())) {
            promotionsList.add(promotion);
          } else {
            promotionsListTemp.add(promotion);
          }
        }
      }
      if (!promotionsList.isEmpty() && !CollectionUtils.isNullOrEmpty(promotionsListTemp)) {
        B().showAvailablePromotions(promotions);
      }
    } else {
      // With no offers in the cart, any valid promotion is enough to show the list.
      if (promotions != null && !promotions.isEmpty()) {
        B().showAvailablePromotions(promotions);
      }
    }

  }

  public void trackValidationError(String errorMessage, String actionName) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setExcelId("071")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .addPageName("order checkout")
        .addSection("order checkout")
        .setActionCTAPageName("order checkout")
        .setTrackingLabel("validation error")
        .setActionCTAName(actionName)
        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage)
        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1"), 1
    );
  }

  public void trackOrderSummaryEvent(String trackingLabel) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setExcelId("072")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .addPageName("order summary")
        .addSection("order summary")
        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
        .setTrackingLabel("order summary")
        .setActionCTAPageName("order summary")

        .setActionCTAName(trackingLabel), 1
    );
  }

  public void applyOffer(Offer offer) {
    // A null argument falls back to the default offer, then the applied offer. If neither exists,
    // selectedOffer stays null and that null is passed to the interaction.
    if (offer == null) {
      selectedOffer = null;
      if (defaultOffer != null) {
        selectedOffer = defaultOffer;
      } else if (appliedOffer != null) {
        selectedOffer = appliedOffer;
      }
    } else {
      selectedOffer = offer;
    }
    // Submission is re-enabled before the request completes.
    B().setAllowSubmit(true);

    new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), selectedOffer) {

      @Override
      public void onPlatformError(BasicResponse response) {
        if (CartUtils.isRegionMismatch(response, storage)) {
          CartUtils.updateCartForFulfillment(new UpdateCartData(selectedOffer, null, null, (Activity) A().getActivityContext(), storage, orderPlatform,
              azurePlatform, 79, presenter, B().getPaymentConfig()));
        } else {
          B().dismissDialog();
          CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
          handleCartError(response, "");
        }
      }

      @Override
      public void onSessionExpiredError() {
        // The dialog is dismissed on both failure paths before the session is reset or the error
        // handled.
        B().dismissDialog();
        handleSessionReset();
      }

      @Override
      public void onNext(OrderFreshCartSummaryResponse result) {
        setUtensilRequested(true);
        // On success the shop-promo flag is cleared before the summary is processed.
        storage.setIsShopPromoAppliedOnCart(false);
        onCartSummaryResponse(result, true, false, false);
      }
    }.start();
  }

  public void trackPromoError(String promoCode, String errorMessage) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setExcelId("070")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .addPageName("bag")
        .addSection("bag")
        .setActionCTAPageName("bag")
        .addAnalyticsDataPoint("fwhtrk.user.promo", promoCode)
        .addAnalyticsDataPoint("fwhtrk.event.promoApplied", "1")
        .addAnalyticsDataPoint("fwhtrk.event.promoError", "1")
        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1")
        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage)
        .setTrackingLabel("promo code apply")
        .setActionCTAName("promo code apply"), 1);
  }

}
