/*
 * Wraps the face-plate request as a PlatformInteraction that fixes its language code at
 * construction and passes it to getFacePlates each time interact runs. The error body type given
 * to the parent is SubwayGiftApiErrorResponse, as for the other e-gift interactions.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.GetFacePlatesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.SubwayGiftApiErrorResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetGiftCardFacePlatesInteraction extends PlatformInteraction<GetFacePlatesResponse, SubwayGiftApiErrorResponse, EGiftPlatform> {

    /**
     * Stored unchanged; a null value reaches the Retrofit query, which then drops the parameter.
     */
    private final String mLanguageCode;

    public GetGiftCardFacePlatesInteraction(BasePresenter basePresenter, EGiftPlatform platform, String languageCode) {
        super(basePresenter, SubwayGiftApiErrorResponse.class, platform);

        mLanguageCode = languageCode;
    }

    @Override
    public Observable<GetFacePlatesResponse> interact(EGiftPlatform platform) {
        return platform.getFacePlates(mLanguageCode);
    }
}
