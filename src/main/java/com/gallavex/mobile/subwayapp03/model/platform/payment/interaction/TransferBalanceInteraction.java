/*
 * Transfers a balance through the payment platform. The request body given to the constructor is
 * passed to transferBalance each time interact runs. That call's Observable emits a List of
 * PaymentBalanceResponse as the success value, while BasicResponse is the class handed to the
 * superclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.TransferBalanceRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

/**
 * Provides an interaction to transfer a balance through the payment API.
 */
public abstract class TransferBalanceInteraction
        extends AuthenticatedPlatformInteraction<List<PaymentBalanceResponse>, BasicResponse, PaymentPlatform> {
    /**
     * Kept final; interact sends this same instance on every call.
     */
    private final TransferBalanceRequestBody transferBalanceRequestBody;

    public TransferBalanceInteraction(BasePresenter presenter, PaymentPlatform orderPlatform, AzurePlatform tokenAuthenticator,
                                      TransferBalanceRequestBody transferBalanceRequestBody) {
        super(presenter, BasicResponse.class, orderPlatform, tokenAuthenticator);
        this.transferBalanceRequestBody = transferBalanceRequestBody;
    }

    @Override
    public Observable<List<PaymentBalanceResponse>> interact(PaymentPlatform platform) {
        return platform.transferBalance(transferBalanceRequestBody);
    }
}
