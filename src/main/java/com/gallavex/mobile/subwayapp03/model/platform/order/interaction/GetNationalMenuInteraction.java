/*
 * Fetches the national menu for a country and language by passing the country code, an access
 * token and the language straight to OrderPlatform.retrieveNationalMenu, returning that Observable
 * unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.NationalMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetNationalMenuInteraction extends AuthenticatedPlatformInteraction<NationalMenuResponse, BasicResponse, OrderPlatform> {

    private String countryCode;
    /**
     * Supplied by the caller at construction and forwarded as given; nothing here checks or
     * refreshes it.
     */
    private String accessToken;
    private String countryLang;

    /**
     * The parameter order countryCode, accessToken, countryLang matches the argument order used in
     * interact.
     */
    public GetNationalMenuInteraction(BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform, String countryCode, String accessToken, String countryLang) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);
        this.countryCode = countryCode;
        this.accessToken = accessToken;
        this.countryLang = countryLang;
    }

    @Override
    public Observable<NationalMenuResponse> interact(OrderPlatform orderPlatform) {
        return orderPlatform.retrieveNationalMenu(countryCode, accessToken, countryLang);
    }
}
