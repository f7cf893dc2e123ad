/*
 * Finishes the offers step that follows cart creation. It reaches the store finder presenter,
 * store, promotion and fromCart flag through the CreateCartInteraction that created it. On success
 * it saves the cart summary to storage, hides loading and marks that the cart has offers. It then
 * either returns to the cart or selects the store. A platform error that CartUtils reports as a
 * region mismatch goes to a fulfillment cart update; any other platform error hides loading, shows
 * the response's title and body, and is tracked. A session-expiry error only hides loading.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import app.mvp.BasePresenter;

import app.util.CartUtils;

public class AddOffersAfterCartInteraction extends AddOffersInteraction {
  /**
   * Parent interaction whose presenter, promotion, store and fromCart flag the callbacks below
   * read.
   */
  public final CreateCartInteraction outer;

  public AddOffersAfterCartInteraction(CreateCartInteraction createCartInteraction, BasePresenter basePresenter, OrderPlatform orderPlatform, AzurePlatform azurePlatform, String string, PaydiantPromotion paydiantPromotion) {
    super(basePresenter, orderPlatform, azurePlatform, string, paydiantPromotion);
    this.outer = createCartInteraction;
  }

  @Override
  public void onNext(OrderFreshCartSummaryResponse response) {
    // The cart summary is saved and the offers flag is set before either navigation branch runs,
    // so both branches leave storage in the same state.
    CartUtils.saveCartResponse(StoreFinderPresenter.getStorage(this.outer.storeFinderPresenter), response);
    StoreFinderPresenter.getOffersView(this.outer.storeFinderPresenter).hideLoading();
    StoreFinderPresenter.getStorage(this.outer.storeFinderPresenter).setHasOffersInCart(true);
    // True sends the user back to the cart; false goes on to select the store the cart was created
    // for.
    if (this.outer.fromCart) {
      StoreFinderPresenter.getOffersView(this.outer.storeFinderPresenter).returnToCart();
    } else {
      StoreFinderPresenter.selectStore(this.outer.storeFinderPresenter, this.outer.store);
    }
  }

  @Override
  public void onSessionExpiredError() {
    StoreFinderPresenter.getOffersSessionView(this.outer.storeFinderPresenter).hideLoading();
  }

  @Override
  public void onPlatformError(BasicResponse response) {
    if (CartUtils.isRegionMismatch(response, StoreFinderPresenter.getStorage(this.outer.storeFinderPresenter))) {
      // The update is built from the same promotion, store and fromCart flag, plus the activity,
      // storage, platforms and the cart session view's progress dialog; false and 45 are passed
      // through as they stand. Loading is not hidden on this path.
      CartUtils.updateCartForFulfillment(new UpdateCartData(this.outer.promotionHolder, false, this.outer.store,
                                                            this.outer.fromCart,
                                                            (Activity) StoreFinderPresenter.getUpdateCartActivityHost(this.outer.storeFinderPresenter).getActivity(),
                                                            StoreFinderPresenter.getStorage(this.outer.storeFinderPresenter),
                                                            StoreFinderPresenter.getOrderPlatform(this.outer.storeFinderPresenter),
                                                            StoreFinderPresenter.getAzurePlatform(this.outer.storeFinderPresenter),
                                                            45,
                                                            presenter,
                                                            StoreFinderPresenter.getCartSessionView(this.outer.storeFinderPresenter).getProgressDialog()));
    }
    else {
      // Tracked with the labels "select location" and "location", the same labels
      // CreateCartInteraction uses when cart creation fails.
      StoreFinderPresenter.getOffersLoadingView(this.outer.storeFinderPresenter).hideLoading();
      StoreFinderPresenter.getOffersErrorView(this.outer.storeFinderPresenter).showError(response.title, response.messageBody);
      CartUtils.trackErrorResponse(StoreFinderPresenter.getAnalyticsManager(this.outer.storeFinderPresenter), "select location", "location", response);
    }
  }
}
