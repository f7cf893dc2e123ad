/*
 * Loads the deals card configuration: interact delegates straight to
 * MBoxABTestPlatform.getDealsCardConfigJsonForMbox and returns its Observable of CardsConfig
 * unchanged. The class is abstract, so it is used through a subclass. BasicResponse.class is
 * passed to PlatformInteraction together with the presenter and platform.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetDealsCardConfigInteraction extends PlatformInteraction<CardsConfig, BasicResponse, MBoxABTestPlatform> {

    public GetDealsCardConfigInteraction(BasePresenter presenter, MBoxABTestPlatform platform) {
        super(presenter, BasicResponse.class, platform);
    }

    @Override
    public Observable<CardsConfig> interact(MBoxABTestPlatform mBoxABTestPlatform) {
        return mBoxABTestPlatform.getDealsCardConfigJsonForMbox();
    }
}
