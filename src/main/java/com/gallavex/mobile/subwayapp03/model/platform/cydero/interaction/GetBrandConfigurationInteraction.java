/*
 * Wraps the brand configuration request as a PlatformInteraction: the constructor hands the
 * presenter, the SubwayGiftApiErrorResponse class and the platform to the parent, and interact
 * delegates to getBrandConfiguration. It is abstract, so a subclass must supply whatever the
 * parent leaves open.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.SubwayGiftApiErrorResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetBrandConfigurationInteraction extends PlatformInteraction<BrandConfigurationResponse, SubwayGiftApiErrorResponse, EGiftPlatform> {

    @Override
    public Observable<BrandConfigurationResponse> interact(EGiftPlatform platform) {
        // Uses the platform passed in; this class keeps no field of its own.
        return platform.getBrandConfiguration();
    }

    public GetBrandConfigurationInteraction(BasePresenter basePresenter, EGiftPlatform platform) {
        super(basePresenter, SubwayGiftApiErrorResponse.class, platform);
    }
}
