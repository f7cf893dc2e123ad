/*
 * Fetches the merch test payload as a list of merch boxes through the authenticated interaction
 * base, with BasicResponse as the second type argument. Because the result type is a List, a
 * successful response may carry any number of entries, including none; the abstract class must be
 * subclassed to be used.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.SubwayMerchBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetSubwayMarchBoxInteraction extends AuthenticatedPlatformInteraction<List<SubwayMerchBox>, BasicResponse, MBoxABTestPlatform> {

  /**
   * Forwards the presenter, BasicResponse.class to match the second type argument, and both
   * platforms to the superclass.
   */
  public GetSubwayMarchBoxInteraction(BasePresenter presenter, MBoxABTestPlatform interactionPlatform, AzurePlatform azurePlatform) {
    super(presenter, BasicResponse.class, interactionPlatform, azurePlatform);
  }

  /**
   * Returns the merch list fetch directly, with no filtering or empty-list handling added here.
   */
  @Override
  public Observable<List<SubwayMerchBox>> interact(MBoxABTestPlatform platform) {
    return platform.getSubwayMerchJsonForMBox();
  }
}
