/*
 * Fetches the dashboard test payload as a DashboardBox by way of the authenticated interaction
 * base, with BasicResponse as the second type argument. The class is abstract, so each caller must
 * provide a subclass, such as an anonymous one.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetDashboardBoxInteraction extends AuthenticatedPlatformInteraction<DashboardBox, BasicResponse, MBoxABTestPlatform> {

  /**
   * The BasicResponse.class literal must agree with the second type argument; the presenter and
   * both platforms go to the superclass as given.
   */
  public GetDashboardBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Only delegates to the dashboard fetch, so anything it emits or any error reaches the
   * subscriber unchanged.
   */
  @Override
  public Observable<DashboardBox> interact(MBoxABTestPlatform platform) {
    return platform.getDashboardJsonForMBox();
  }
}
