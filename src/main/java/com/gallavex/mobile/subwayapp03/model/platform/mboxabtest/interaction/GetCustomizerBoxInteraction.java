/*
 * Fetches the customizer test payload through the shared authenticated interaction base, with
 * CustomizerBox as the result type and BasicResponse as the second type argument. Because the
 * class is abstract, each use must subclass it, for example anonymously.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CustomizerBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetCustomizerBoxInteraction extends AuthenticatedPlatformInteraction<CustomizerBox, BasicResponse, MBoxABTestPlatform> {

  /**
   * Passes the presenter, BasicResponse.class to match the second type argument, and both
   * platforms to the superclass unchanged.
   */
  public GetCustomizerBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Returns the platform's Observable as it is, with no mapping, retry or scheduling added here.
   */
  @Override
  public Observable<CustomizerBox> interact(MBoxABTestPlatform platform) {
    return platform.getCustomizerJsonForMBox();
  }
}
