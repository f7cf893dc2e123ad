/*
 * Fetches the product detail test payload as a ProductDetailBox via the authenticated interaction
 * base, with BasicResponse as the second type argument. Because it is abstract, callers must
 * subclass it before use.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.ProductDetailBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetPDPBoxInteraction extends AuthenticatedPlatformInteraction<ProductDetailBox, BasicResponse, MBoxABTestPlatform> {

  /**
   * Forwards its arguments to the superclass as given, with BasicResponse.class matching the
   * second type argument.
   */
  public GetPDPBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Calls only the product detail fetch and passes its Observable through, so errors and emissions
   * are unaltered here.
   */
  @Override
  public Observable<ProductDetailBox> interact(MBoxABTestPlatform platform) {
    return platform.getProductDetailJsonForMBox();
  }
}
