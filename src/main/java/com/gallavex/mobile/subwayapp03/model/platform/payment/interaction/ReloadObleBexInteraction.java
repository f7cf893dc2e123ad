/*
 * Reloads a card through the payment platform using a request body fixed at construction. interact
 * forwards that body to reloadObleBex and returns its Observable of ReloadObleBexResponse. The
 * superclass receives the presenter, platform, token authenticator and the BasicResponse class.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ReloadObleBexBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.ReloadObleBexResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Provides an interaction which reloads a Subway card.
 */
public abstract class ReloadObleBexInteraction
        extends AuthenticatedPlatformInteraction<ReloadObleBexResponse, BasicResponse, PaymentPlatform> {
    /**
     * Request body set once in the constructor and not copied; interact passes this same instance
     * on every call, so changes the caller makes to it after construction are what get sent.
     */
    private final ReloadObleBexBody obleBexRequest;

    public ReloadObleBexInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform tokenAuthenticator, ReloadObleBexBody obleBexRequest) {
        super(presenter, BasicResponse.class, platform, tokenAuthenticator);
        this.obleBexRequest = obleBexRequest;
    }

    /**
     * The success type is ReloadObleBexResponse while errors parse as BasicResponse, the class
     * handed to the superclass.
     */
    @Override
    public Observable<ReloadObleBexResponse> interact(PaymentPlatform platform) {
        return platform.reloadObleBex(obleBexRequest);
    }
}
