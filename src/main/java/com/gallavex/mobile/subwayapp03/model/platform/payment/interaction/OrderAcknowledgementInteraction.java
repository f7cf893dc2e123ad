/*
 * Sends an order completion acknowledgement through the payment platform as an authenticated
 * interaction. The constructor stores the request body and hands the presenter, platform, token
 * authenticator and BasicResponse class to the superclass. interact later passes the stored body
 * to sendOrderCompleteAcknowledgement and returns its Observable of raw ResponseBody, so a
 * successful call yields an unparsed body and not a typed response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.OrderAcknowledgementBody;

import rx.Observable;

import okhttp3.ResponseBody;

import app.mvp.BasePresenter;

/**
 * Provides the interaction which sends the order completion acknowledgement to the server.
 */
public abstract class OrderAcknowledgementInteraction extends AuthenticatedPlatformInteraction<ResponseBody, BasicResponse, PaymentPlatform> {
    /**
     * Body supplied at construction and sent unchanged on every interact call, as the same
     * instance the caller passed in.
     */
    private OrderAcknowledgementBody body;

    public OrderAcknowledgementInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform tokenAuthenticator, OrderAcknowledgementBody body) {
        super(presenter, BasicResponse.class, platform, tokenAuthenticator);
        this.body = body;
    }

    @Override
    public Observable<ResponseBody> interact(PaymentPlatform platform) {
        return platform.sendOrderCompleteAcknowledgement(body);
    }
}
