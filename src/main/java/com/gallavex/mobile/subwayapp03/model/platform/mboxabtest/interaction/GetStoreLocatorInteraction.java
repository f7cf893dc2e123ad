/*
 * Fetches the store locator test payload as a StoreLocatorBox through the authenticated
 * interaction base, with BasicResponse as the second type argument. The abstract declaration means
 * each use supplies a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.StoreLocatorBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetStoreLocatorInteraction extends AuthenticatedPlatformInteraction<StoreLocatorBox, BasicResponse, MBoxABTestPlatform> {

  /**
   * Passes the presenter, the BasicResponse class literal for the second type argument, and both
   * platforms to the superclass unchanged.
   */
  public GetStoreLocatorInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Uses getStoreLocatorBox, whose name lacks the "JsonForMBox" suffix of the other platform
   * methods, and returns its Observable as is.
   */
  @Override
  public Observable<StoreLocatorBox> interact(MBoxABTestPlatform platform) {
    return platform.getStoreLocatorBox();
  }
}
