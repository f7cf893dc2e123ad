/*
 * Fetches the upsell test payload as a list of UpsellModel through the authenticated interaction
 * base, with BasicResponse as the second type argument. The list may hold any number of models,
 * including none, and because the class is abstract it is used only through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetUpsellModelBoxInteraction extends AuthenticatedPlatformInteraction<List<UpsellModel>, BasicResponse, MBoxABTestPlatform> {

  /**
   * Sends the presenter, the BasicResponse class literal matching the second type argument, and
   * both platforms to the superclass unchanged.
   */
  public GetUpsellModelBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Delegates to getUpsellModelMbox and passes its Observable through without filtering or
   * mapping.
   */
  @Override
  public Observable<List<UpsellModel>> interact(MBoxABTestPlatform platform) {
    return platform.getUpsellModelMbox();
  }
}
