/*
 * Sends a details body for a payment through PaymentPlatform.paypalDetailsPayment and emits the
 * resulting PaymentPayWithResponse. The body and Storage are set once in the constructor and
 * reused on each interact call.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPaypalDetailsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AdyenPaypalDetailsInteraction extends AuthenticatedPlatformInteraction<PaymentPayWithResponse, PaymentPayWithResponse, PaymentPlatform> {

    /**
     * Not final, unlike the fields in most siblings, but nothing here reassigns it after
     * construction.
     */
    private PaymentPaypalDetailsBody requestBody;
    private Storage mStorage;

    public AdyenPaypalDetailsInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, PaymentPaypalDetailsBody requestBody, Storage storage) {
        // PaymentPayWithResponse.class takes the place BasicResponse.class has in most siblings,
        // matching both type arguments.
        super(presenter, PaymentPayWithResponse.class, platform, azurePlatform);
        this.requestBody = requestBody;
        this.mStorage = storage;

    }

    @Override
    public Observable<PaymentPayWithResponse> interact(PaymentPlatform platform) {
        return platform.paypalDetailsPayment(requestBody, mStorage);
    }
}
