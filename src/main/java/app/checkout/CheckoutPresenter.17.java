package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetTendersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.Amount;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.interaction.GetVoucherInquiryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryErrorResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.payment.PaymentHelper;

import cart.CartContract;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import util.StringUtils;

import logging.Logger2;
import mvp.BasePresenter;
import loading.LoadingIndicator;
import auth.AuthTokenSource;
import saferpay.SaferPayStoredBody;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements
      CartContract,
      OrderFlowPresenter.CartCallbacks {
   public final OrderPlatform orderPlatform;
   public final PaymentPlatform paymentPlatform;
   public final AzurePlatform azurePlatform;
   public final AnalyticsManager analyticsManager;
   public final SnaplogicPlatform snaplogicPlatform;
   public final Storage storage;
   public final LocationPlatform locationPlatform;
   public OrderFreshCartSummaryResponse cartSummary;
   public SaferPayStoredBody activePayment;
   public PaymentRedirectResponse redirectResponse;
   public PaymentPayWithGooglePayBody googlePayBody;

   public int retryCount;
   public boolean hasError;
   public boolean isAddingItem = false;
   public boolean checkoutInProgress = false;
   public boolean hasPendingPayment;
   public Map<String, ComboResponse> comboResponses = new HashMap<>();
   public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
   public int cartItemCount = 0;
   public List<Offer> offers;
   public Offer selectedOffer = null;

   public int selectedIndex;
   public HashMap<String, Boolean> getPaymentMethods = new
       HashMap<>();
   public AuthTokenSource authTokenSource;

   public boolean isProcessing;
   public LoadingIndicator loadingIndicator;

   public boolean loadTendersError;


   /**
    * Returns the generic toy IDs for the store's country, falling back to the US list.
    *
    * @return list of toy ID
    */
   public List<String> getGenericToyIds() {
      Context context = (Context) getNavigator().getActivity();
      // US and CA are matched against string resources and the other countries against literal
      // codes. Any country with no match falls back to the US toy list.
      if (storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_us))) {
         return storage.getGenericToyMapping().getUsGenericToyIDs();
      } else if (storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_ca))) {
         return storage.getGenericToyMapping().getCaGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("FI")) {
         return storage.getGenericToyMapping().getFiGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("IE")) {
         return storage.getGenericToyMapping().getIeGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("GB")) {
         return storage.getGenericToyMapping().getGbGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("DE")) {
         return storage.getGenericToyMapping().getDeGenericToyIDs();
      } else {
         return storage.getGenericToyMapping().getUsGenericToyIDs();
      }
   }

   public void trackBagAction2(String bagAction) {

      // The tracking label is lowercased with the default locale, while the CTA name uses
      // Locale.ROOT.
      AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
          .setTrackingLabel(bagAction.toLowerCase())
          .addPageName("empty bag")
          .addSection("bag")
          .setActionCTAPageName("bag")
          .setActionCTAName(bagAction.toLowerCase(Locale.ROOT));

      // Every analytics call in this class passes 1 as the second argument to track.
      analyticsManager.track(builder, 1);

   }

   public void retryGooglePay() {
      if (googlePayBody != null && redirectResponse != null && !StringUtils.isNullOrEmpty(redirectResponse.token)) {
         // Clear the original payment params
         googlePayBody.setReturnUrl(null);
         googlePayBody.setRisBody(null);
         googlePayBody.setPaymentMethod(null);

         // Retry with the redirect token
         googlePayBody.setToken(redirectResponse.token);

         getNavigator().setTipText("google pay");
         new SaferPayListener(this, paymentPlatform, azurePlatform, googlePayBody, storage, true).start();
      }
   }

   public final void loadTenders() {
      loadingIndicator.show();
      new GetTendersInteraction(this, paymentPlatform, azurePlatform) {
         @Override public void onNext(TendersResponse tendersResponse) {
            loadingIndicator.hide();
            if (tendersResponse != null) {
               // The store id is stamped onto the response before it is stored, which ties the
               // saved tenders to the current store.
               tendersResponse.setStoreIdForTenders(storage.getStoreId());
               updateTenders(tendersResponse.getTenders());
               storage.setTenderInfo(tendersResponse);

               // The fee is fetched only when paymentMethodsResponse is null or the navigator
               // reports payment methods. The success, platform error and session expiry branches
               // all apply this same rule.
               if (paymentMethodsResponse == null || getNavigator().hasPaymentMethods()) {
                  fetchFee();
               }
            }
         }

         @Override public void onPlatformError(BasicResponse response) {
            // Only a platform error sets loadTendersError. Session expiry falls back to the
            // default tenders without setting it.
            loadTendersError = true;
            loadingIndicator.hide();
            // On failure the default tenders are used, so checkout can still show payment options.
            updateTenders(TendersResponse.DEFAULT_TENDERS);
            if (paymentMethodsResponse == null || getNavigator().hasPaymentMethods()) {
               fetchFee();
            }
         }

         @Override public void onSessionExpiredError() {
            loadingIndicator.hide();
            updateTenders(TendersResponse.DEFAULT_TENDERS);
            if (paymentMethodsResponse == null || getNavigator().hasPaymentMethods()) {
               fetchFee();
            }
         }
      }.start();
   }

   /**
    * Empty bag Analytics
    */
   public void trackEmptyBagState() {
      analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("empty bag")
          .addPageName("empty bag")
          .addSection("bag"), 1);
   }

   public void trackAddGiftCard() {
      analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
          .setTrackingLabel("add gift card")
          .setActionCTAPageName("order checkout")
          .setActionCTAName("add gift card")
          .addAnalyticsDataPoint("fwhtrk.orderType",
              storage.getFulfillmentTypeForAnalytics())
          .addPageName("order checkout")
          .addSection("order checkout"), 1);
   }

   public void addItemToCart(FreshOrderPickupCartBody body) {
      // Submit is enabled before the request starts. Every failure path except a region mismatch
      // turns it off again.
      getView().setAllowSubmit(true);

      // Without a body, clear the cart with an empty item list
      if (body == null) {
         // A null body means "clear the cart": the clear flag is set and the add list is empty.
         // Pricing scheme and fulfillment type come from storage. The body is saved as the update
         // request before it is sent.
         body = new FreshOrderPickupCartBody();
         body.setClear(true);
         body.setPricingScheme(storage.getPricingScheme());
         body.setFulfillmentType(storage.getFulfillmentType());
         FreshItems items = new FreshItems();
         items.setAdd(new ArrayList<>());

         body.setFreshItems(items);
         storage.setUpdateCartRequestBody(body);
      }

      new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage, null) {
         @Override public void onItemAdded(OrderFreshCartSummaryResponse response) {
            CartUtils.saveCartResponse(storage, response);
            getView().showLoyaltyBanner();
         }

         @Override public void onPlatformError(BasicResponse error) {
            // A region mismatch is resolved by rebuilding the cart for the current fulfillment
            // rather than by showing an error. Each call site passes its own number to
            // UpdateCartData (24 here, 53 and 54 in the removal paths).
            if (CartUtils.isRegionMismatch(error, storage)) {
               CartUtils.updateCartForFulfillment(
                   new UpdateCartData(
                       (Activity) getNavigator().getActivity(),
                       storage, orderPlatform, azurePlatform, 24, presenter,
                       getView().getPaymentConfig()));
            } else {
               getView().setAllowSubmit(false);
               // Submit stays disabled either way. The error is shown and tracked only when the
               // message body is non-empty.
               if (error != null && !TextUtils.isEmpty(error.messageBody)) {
                  getView().showError(error.title, error.messageBody);
                  CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
               }
            }
         }

         @Override public void onSessionExpiredError() {
            getView().setAllowSubmit(false);
            Context context = (Context) getNavigator().getActivity();
            getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
         }
      }.start();
   }

   public void submitPayment(PaymentMethod paymentMethod, ContactInfo contactInfo, String phone) {
      String paymentID = paymentMethod.getPaymentId();
      // The gift card check runs first. After that, a payment id of "0" selects the Google Pay
      // path, and any other id is treated as a stored card.
      if (PaymentHelper.isObleBex(paymentMethod)) {
         payWithGiftCard(paymentID, contactInfo);
      } else if (paymentMethod.paymentId.equalsIgnoreCase("0")) { //paywithgoogle
         String currency = CurrencyFormatter.currencyCodeForStore();

         googlePayBody = new PaymentPayWithGooglePayBody();
         Amount amount = new Amount();
         amount.setCurrency(currency);
         // If the cart has no totals, the amount sent is 0.0.
         amount.setValue(cartSummary.getTotals() != null ? cartSummary.getTotals().getTotal() : 0.0);

         com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentMethod googlePayMethod = new com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentMethod();
         googlePayMethod.setType("paywithgoogle");
         googlePayMethod.setGooglePayToken(getView().getGooglePayToken());

         ContactInfo body = new ContactInfo();
         body.setDevicePushToken(getDeviceIdOrEmpty());
         if (contactInfo != null) {
            body.setEmail(contactInfo.getEmail());
            body.setFirstName(contactInfo.getFirstName());
            body.setLastName(contactInfo.getLastName());
            body.setPhone(contactInfo.getPhone());
         } else {

            body.setEmail(storage.getAccountProfileEmail());
            body.setFirstName(storage.getAccountProfileFirstName());
            body.setLastName(storage.getAccountProfileLastName());
            // Without an account profile the phone is sent as "". Otherwise the phone passed in is
            // used.
            body.setPhone((storage.getAccountProfile() == null) ? "" : phone);

            // A guest id is attached only when contact info is absent and the session has a
            // profile.
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
               body.setGuestId(storage.getSession().getProfile().guestId);
            }
         }

         // For a logged-in user at a European store, the profile email and name replace any
         // supplied contact info. The phone is kept.
         if (isEuropeanStore() && isUserLoggedIn()) {
            body.setEmail(storage.getAccountProfileEmail());
            body.setFirstName(storage.getAccountProfileFirstName());
            body.setLastName(storage.getAccountProfileLastName());
         }

         googlePayBody.setAmount(amount);
         googlePayBody.setCartID(storage.getCartSession());
         googlePayBody.setContactInfo(body);
         googlePayBody.setPaymentMethod(googlePayMethod);
         googlePayBody.setRisBody(getView().buildRiskInfo(cartSummary));
         // The address is set only when the view supplies one.
         if (getView().getGpayAddress() != null) {
            googlePayBody.setAddressInfo(getView().getGpayAddress());
         }

         if (isEuropeanStore()) {
            // European stores also get a return URL. A null or empty contact phone is normalised
            // to "" before sending.
            googlePayBody.setReturnUrl("https://scheme.orders.example");
            if (googlePayBody != null && googlePayBody.getContactInfo() != null) {
               String gPayPhoneNo;
               gPayPhoneNo = !StringUtils.isNullOrEmpty(googlePayBody.getContactInfo().getPhone()) ? googlePayBody.getContactInfo().getPhone() : "";
               googlePayBody.getContactInfo().setPhone(gPayPhoneNo);
            }
         }
         payWithGooglePay(googlePayBody);
      } else {
         payWithStoredCard(paymentID, getNavigator().getPaymentLabel(paymentMethod), contactInfo);
      }
   }

   public void removeCartItem(OrderFreshCartSummaryResponse.CartItem cartItem, RemoveCartItemRequest request) {
      getView().setAllowSubmit(true);

      // A fresh request is built to delete only this item's id. A request passed in by the caller
      // replaces it unchanged.
      RemoveCartItemRequest removeRequest = new RemoveCartItemRequest();
      if (request == null) {
         RemoveCartItemRequest.Items items = removeRequest.new Items();
         List<String> deleteItems = new ArrayList<>();
         deleteItems.add(cartItem.getId());
         items.setDeleteItems(deleteItems);
         removeRequest.setItems(items);

      } else {
         removeRequest = request;
      }

      new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), removeRequest) {
         @Override public void onNext(OrderFreshCartSummaryResponse cartSummary) {
            // Utensil requested is set before the response is saved, on every successful removal.
            setUtensilRequested(true);
            CartUtils.saveCartResponse(storage, cartSummary);
            // The category mapping is looked up and its category id read, but the result is not
            // kept.
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
               ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
               if (productCategoryMapping != null) {
                  productCategoryMapping.getCategoryId();
               }
            }

            // Removal is tracked using the unit price and quantity of the item as it was before
            // removal.
            trackRemovedItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, false, false, false, null);
            // A single remaining item that matches is removed as well
            if (cartSummary.getCartItems().size() == 1 && CartUtils.findCartItem(cartSummary.getCartItems(), storage, null) != null) {
               removeCartItem(cartSummary.getCartItems().get(0), null);
            } else {
               onCartSummaryResponse(cartSummary, false, false, false);
               // Once the cart is empty, the product filtering offer is cleared and the checkout
               // state is refreshed. Leftover items keep both as they are.
               if (cartSummary.getCartItems().isEmpty()) {
                  storage.clearProductFilteringOffer();
                  CheckoutPresenter.this.refreshCheckoutState();
               }
            }
         }

         @Override public void onPlatformError(BasicResponse error) {
            if (CartUtils.isRegionMismatch(error, storage)) {
               CartUtils.updateCartForFulfillment(
                   new UpdateCartData(
                       cartItem, request,
                       (Activity) getNavigator().getActivity(),
                       storage, orderPlatform, azurePlatform, 53, presenter,
                       getView().getPaymentConfig()));
            } else {
               Logger2.log("Remove fail");
               CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
               handleCartError(error, "ITEM_REMOVE_FAILED");
            }
         }

         @Override public void onSessionExpiredError() {
            // Session expiry during a removal goes through the shared session reset rather than an
            // inline error.
            handleSessionReset();
         }
      }.start();
   }

   public void clearCart() {
      // This resets the cart session, the has-item flag and the stored quantity together, so the
      // three stay consistent.
      storage.clearCartSession();
      storage.setHasItemInCart(false);
      storage.setCartItemsQuantity(0);
   }

   /**
    * This variant sends the caller's request as given, without building a delete list. It does not
    * touch the submit state or repeat the removal of a last matching item.
    */
   public void removeCartItemFromSummary(OrderFreshCartSummaryResponse.CartItem cartItem, RemoveCartItemRequest request) {
      new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), request) {
         @Override public void onNext(OrderFreshCartSummaryResponse cartSummary) {
            CartUtils.saveCartResponse(storage, cartSummary);
            onCartSummaryResponse(cartSummary, false, false, false);
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
               ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
               productCategoryMapping.getCategoryId();
            }
            List<String> pizzaItemsNameList = storage.getBuildTypesName();
            // Breakfast wording is stripped from the product name before tracking, except for
            // Flatizza items. This rewrites cartItem.productName itself.
            if (!cartItem.productName.contains("Flatizza")) {
               cartItem.productName = CartUtils.removeProductNameWithBreakfast(pizzaItemsNameList, cartItem.productName);
            }
            trackRemovedItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, false, false, false, null);
         }

         @Override public void onPlatformError(BasicResponse error) {
            if (CartUtils.isRegionMismatch(error, storage)) {
               CartUtils.updateCartForFulfillment(
                   new UpdateCartData(cartItem, request,
                       (Activity) getNavigator().getActivity(),
                       storage, orderPlatform, azurePlatform, 54, presenter,
                       getView().getPaymentConfig()));
            } else {
               Logger2.log("Remove fail");
               CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
               handleCartError(error, "ITEM_REMOVE_FAILED");
            }
         }

         @Override public void onSessionExpiredError() {
            handleSessionReset();
         }
      }.start();
   }

   public void applyVoucher(String voucherCode) {
      setUtensilRequested(true);
      new GetVoucherInquiryInteraction(this, snaplogicPlatform, azurePlatform, voucherCode) {
         @Override public void onNext(VoucherInquiryResponse suggestedVoucher) {
            // The response is ignored silently when there is no offer or the status is not
            // "success". An "active" offer is applied only when both the offer id and the store id
            // are non-empty. An "inactive" offer shows the code-expired message. Any other offer
            // status does nothing.
            if (suggestedVoucher.getOffer() == null || !suggestedVoucher.getStatus().equalsIgnoreCase("success")) {
               return;
            }
            if (suggestedVoucher.getOffer() != null) {
               if (suggestedVoucher.getOffer().getOfferStatus() != null) {
                  if (suggestedVoucher.getOffer().getOfferStatus().equalsIgnoreCase("active")) {
                     VoucherInquiryResponse.OffersList offer = suggestedVoucher.getOffer();
                     String offerId = suggestedVoucher.getOffer().getOfferId();
                     if (!(offerId == null || offerId.isEmpty())) {
                        if (!TextUtils.isEmpty(getStorage().getStoreId())) {
                           applyVoucherOffer(voucherCode, offer);
                        }
                     }
                  } else if (suggestedVoucher.getOffer().getOfferStatus().equalsIgnoreCase("inactive")) {
                     getView().dismissDialog();
                     // A null expired message or a null description is shown as "" instead.
                     getView().showDeliveryError(
                         vanityCodeErrorMessage != null && vanityCodeErrorMessage.getCodeExpired() != null ? vanityCodeErrorMessage
                             .getCodeExpired() : "",
                         suggestedVoucher.getOffer().getOfferDetailedDescription() != null ? suggestedVoucher.getOffer()
                             .getOfferDetailedDescription() : "");
                     trackPromoError(voucherCode,
                         vanityCodeErrorMessage != null && vanityCodeErrorMessage.getCodeExpired() != null ? vanityCodeErrorMessage
                             .getCodeExpired() : "", "");
                  }
               }
            }
         }

         @Override public void onPlatformError(BasicResponse error) {
            // The dialog is dismissed before the null check, so a null error still closes it.
            getView().dismissDialog();
            if (error == null) return;
            // DOFF-3008 and DOFF-3020 show the invalid-code message and track the error code
            // parsed from the HTTP body. Every other error shows the platform title and message.
            if (error.errorCode != null && (error.errorCode.equalsIgnoreCase("DOFF-3008")
                || error.errorCode.equalsIgnoreCase("DOFF-3020"))) {
               VoucherInquiryErrorResponse errorResponse = new GsonBuilder().create().fromJson(error.httpBody, VoucherInquiryErrorResponse.class);
               getView().showPhone(vanityCodeErrorMessage != null && vanityCodeErrorMessage.getInvalidCode() != null
                   ? vanityCodeErrorMessage.getInvalidCode() : "");
               trackPromoError(voucherCode, vanityCodeErrorMessage != null
                       && vanityCodeErrorMessage.getInvalidCode() != null
                   ? vanityCodeErrorMessage.getInvalidCode() : "", errorResponse.getDetail().getMessage().getStatus().getErrorCode());
            } else {
               getView().showCouponError(error.title, error.messageBody);
               CartUtils.trackErrorResponse(analyticsManager, "bag",
                   "bag", error);
            }
         }

         @Override public void onSessionExpiredError() {
            getView().dismissDialog();
            // On session expiry during voucher entry the cart session is cleared and the stored
            // item count is set to 0.
            clearCart();
            Context context = (Context) getNavigator().getActivity();
            getView().showCouponError(context.getString(R.string.default_error_title),
                context.getString(R.string.platform_default_message_unexpected_error_title));
         }
      }.start();
   }

   public void trackMenuOverview() {
      analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("menu:overview")
          .addPageName("menu:overview")
          .addSection("menu"), 1);
   }
}
