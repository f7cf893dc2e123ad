/*
 * Asks the payment platform to make one stored payment method the preferred one. The id given to
 * the constructor is kept and passed to setPreferredPaymentMethod each time interact runs. Both
 * the success type and the class handed to the superclass are BasicResponse.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Provides an interaction which sets the preferred payment method.
 */
public abstract class PaymentSetPreferredInteraction
        extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, PaymentPlatform> {
    /**
     * Identifier forwarded as given; no null or empty check is made here, so whatever the caller
     * supplies reaches the platform call.
     */
    private final String paymentId;

    public PaymentSetPreferredInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform tokenAuthenticator, String paymentId) {
        super(presenter, BasicResponse.class, platform, tokenAuthenticator);
        this.paymentId = paymentId;
    }

    @Override
    public Observable<BasicResponse> interact(PaymentPlatform platform) {
        return platform.setPreferredPaymentMethod(paymentId);
    }
}
