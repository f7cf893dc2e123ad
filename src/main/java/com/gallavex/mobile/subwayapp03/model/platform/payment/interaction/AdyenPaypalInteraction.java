/*
 * Starts a payment by passing a pay-with body and Storage to PaymentPlatform.payWithAdyenPaypal
 * and emits its PaymentAdyenPaypalResponse. It differs from AddAdyenPaypalInteraction in three
 * ways: it calls a different platform method, it carries Storage, and its second type argument is
 * the response type itself rather than BasicResponse.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AdyenPaypalInteraction extends AuthenticatedPlatformInteraction<PaymentAdyenPaypalResponse, PaymentAdyenPaypalResponse, PaymentPlatform> {
    private PaymentPayWithAdyenPaypalBody requestBody;
    private Storage mStorage;

    public AdyenPaypalInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, PaymentPayWithAdyenPaypalBody requestBody, Storage storage) {
        super(presenter, PaymentAdyenPaypalResponse.class, platform, azurePlatform);
        this.requestBody = requestBody;
        this.mStorage = storage;
    }

    @Override
    public Observable<PaymentAdyenPaypalResponse> interact(PaymentPlatform platform) {
        // Each interact call issues a fresh request with the same body and storage.
        return platform.payWithAdyenPaypal(requestBody, mStorage);
    }
}
