/*
 * Handles the result of starting an order from the store finder. On success the returned cart id
 * becomes the stored cart session. That session is read back and passed, with the promotion, to a
 * new AddOffersAfterCartInteraction, which gets this instance as its outer reference and starts at
 * once. Session expiry only hides loading; platform errors hide loading, show the title and body,
 * and are tracked.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.BasePresenter;

import app.util.CartUtils;

/**
 * Creates a cart for the chosen store and then chains AddOffersAfterCartInteraction to attach the
 * promotion. It keeps the store, promotion and origin for that follow-up step.
 */
public class CreateCartInteraction extends OrderStartOrderInteraction {
  public final StoreFinderPresenter storeFinderPresenter;
  public final PaydiantPromotion promotionHolder;
  public final ROStore store;
  /**
   * True when the flow began at the cart; the offers step then returns to the cart instead of
   * selecting the store.
   */
  public final boolean fromCart;

  public CreateCartInteraction(StoreFinderPresenter storeFinderPresenter, BasePresenter basePresenter, OrderPlatform orderPlatform,
                               AzurePlatform azurePlatform, String string, String restaurant, String userId,
                               Storage storage, PaydiantPromotion paydiantPromotion, ROStore store,
                               boolean fromCart) {
    super(basePresenter, orderPlatform, azurePlatform, string, restaurant, userId, storage);
    this.storeFinderPresenter = storeFinderPresenter;
    this.promotionHolder = paydiantPromotion;
    this.store = store;
    this.fromCart = fromCart;
  }

  @Override
  public void onNext(OrderFreshCreateCartResponse response) {
    // A null response skips the save, but the offers step still starts with whatever cart session
    // storage already held.
    if (response != null) {
      StoreFinderPresenter.getStorage(this.storeFinderPresenter).setCartSession(response.getCartId());
    }
    // The cart session argument must be read after the save above; reading it earlier would hand
    // the offers step the previous session value.
    AddOffersAfterCartInteraction interaction = new AddOffersAfterCartInteraction(this, this.storeFinderPresenter,
                                                                  StoreFinderPresenter.getOrderPlatform(this.storeFinderPresenter),
                                                                  StoreFinderPresenter.getAzurePlatform(this.storeFinderPresenter),
                                                                  StoreFinderPresenter.getStorage(this.storeFinderPresenter).getCartSession(),
                                                                  this.promotionHolder);
    interaction.start();
  }

  @Override
  public void onSessionExpiredError() {
    StoreFinderPresenter.getSessionView(this.storeFinderPresenter).hideLoading();
  }

  @Override
  public void onPlatformError(BasicResponse response) {
    // Unlike the offers step, this callback makes no region-mismatch check, so every platform
    // error is shown and tracked.
    StoreFinderPresenter.getView(this.storeFinderPresenter).hideLoading();
    StoreFinderPresenter.getErrorView(this.storeFinderPresenter).showError(response.title, response.messageBody);
    CartUtils.trackErrorResponse(StoreFinderPresenter.getAnalyticsManager(this.storeFinderPresenter), "select location", "location", response);
  }
}
