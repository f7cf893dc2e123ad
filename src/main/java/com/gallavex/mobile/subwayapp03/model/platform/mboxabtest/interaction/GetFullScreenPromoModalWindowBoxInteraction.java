/*
 * Fetches the full-screen promo modal payload, typed as NewPromoModalWindow from the offers
 * package, through the authenticated interaction base with BasicResponse as the second type
 * argument. Being abstract, the class needs a subclass before it can be instantiated.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetFullScreenPromoModalWindowBoxInteraction extends AuthenticatedPlatformInteraction<NewPromoModalWindow, BasicResponse, MBoxABTestPlatform> {

  /**
   * Sends the presenter, BasicResponse.class and both platforms to the superclass unchanged; the
   * class literal mirrors the second type argument.
   */
  public GetFullScreenPromoModalWindowBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Delegates to the promo modal fetch and returns its Observable untouched.
   */
  @Override
  public Observable<NewPromoModalWindow> interact(MBoxABTestPlatform platform) {
    return platform.getFullScreenPromoModalJsonForMBox();
  }
}
