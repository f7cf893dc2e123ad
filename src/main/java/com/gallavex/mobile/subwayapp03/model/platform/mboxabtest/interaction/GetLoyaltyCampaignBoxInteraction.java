/*
 * Fetches the loyalty campaign test payload as a LoyaltyCampaignBox through the authenticated
 * interaction base, with BasicResponse as the second type argument. As an abstract class it is
 * usable only through a subclass, for instance an anonymous one.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetLoyaltyCampaignBoxInteraction extends AuthenticatedPlatformInteraction<LoyaltyCampaignBox, BasicResponse, MBoxABTestPlatform> {

  /**
   * Hands the presenter, the BasicResponse class literal matching the second type argument, and
   * both platforms to the superclass.
   */
  public GetLoyaltyCampaignBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Returns the loyalty campaign fetch directly, adding no mapping, retry or threading of its own.
   */
  @Override
  public Observable<LoyaltyCampaignBox> interact(MBoxABTestPlatform platform) {
    return platform.getLoyaltyCampaignJsonForMBox();
  }
}
