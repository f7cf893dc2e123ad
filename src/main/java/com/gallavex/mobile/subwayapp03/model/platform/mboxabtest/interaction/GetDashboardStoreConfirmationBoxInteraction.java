/*
 * Fetches the store confirmation payload shown on the dashboard, typed as
 * DashboardStoreConfirmationBox, through the authenticated interaction base with BasicResponse as
 * the second type argument. Since the class is declared abstract, it can be used only through a
 * subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardStoreConfirmationBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetDashboardStoreConfirmationBoxInteraction extends AuthenticatedPlatformInteraction<DashboardStoreConfirmationBox, BasicResponse, MBoxABTestPlatform> {

  /**
   * Forwards the presenter, the class literal that matches the BasicResponse type argument, and
   * both platforms to the superclass.
   */
  public GetDashboardStoreConfirmationBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Note the platform method name ends in "ForMbox" rather than "JsonForMBox"; the result is
   * returned without any transformation.
   */
  @Override
  public Observable<DashboardStoreConfirmationBox> interact(MBoxABTestPlatform platform) {
    return platform.getDashboardStoreForMbox();
  }
}
