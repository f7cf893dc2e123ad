/*
 * Removes a stored payment method by id through the payment platform. Besides interact, which
 * forwards the id to removePaymentMethod, the class overrides the timeout, no-connectivity and
 * unexpected-error callbacks. Each of them builds an HttpPlatform.HttpError and passes it to
 * onHttpError, so a subclass handles all of these failures in the same place as server errors.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.ixrarel.common.candidates.spackle.HttpPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Provides an interaction which removes a payment method. Connectivity, timeout and
 * unexpected failures are reported as HTTP errors.
 */
public abstract class RemovePaymentMethodInteraction
        extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, PaymentPlatform> {
    /**
     * Reason text shared by all three synthesized HttpError values below; it is public, so other
     * code can compare against it.
     */
    public static final String ERROR = "Error";

    private final String paymentId;

    public RemovePaymentMethodInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform tokenAuthenticator, String paymentId) {
        super(presenter, BasicResponse.class, platform, tokenAuthenticator);
        this.paymentId = paymentId;
    }

    @Override
    public Observable<BasicResponse> interact(PaymentPlatform platform) {
        return platform.removePaymentMethod(paymentId);
    }

    @Override
    public void onTimeout() {
        // Reports status 404 with the message "Timeout". The three callbacks differ only in that
        // message, so a subclass can tell them apart by it.
        onHttpError(new HttpPlatform.HttpError(
                404,
                ERROR,
                "Timeout",
                null));
    }

    @Override
    public void onNoConnectivityError() {
        onHttpError(new HttpPlatform.HttpError(
                404,
                ERROR,
                "No connectivity",
                null));
    }

    @Override
    public void onUnexpectedError() {
        onHttpError(new HttpPlatform.HttpError(
                404,
                ERROR,
                "Unexpected Error",
                null));
    }
}
