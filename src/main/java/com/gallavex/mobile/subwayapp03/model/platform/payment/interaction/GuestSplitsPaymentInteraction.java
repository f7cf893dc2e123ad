/*
 * Submits a split payment by passing a PaymentPayWithCreditBody and Storage to
 * PaymentPlatform.payWithGuestSplitPayment and emits the resulting PaymentPayWithResponse. Both
 * values are fixed when the interaction is built and reused on every interact call.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GuestSplitsPaymentInteraction extends AuthenticatedPlatformInteraction<PaymentPayWithResponse, BasicResponse, PaymentPlatform> {

    /**
     * Held by reference, so changes the caller makes to the body before interact runs are what
     * gets sent.
     */
    private PaymentPayWithCreditBody ccBody;

    private Storage mStorage;

    public GuestSplitsPaymentInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, PaymentPayWithCreditBody body, Storage storage) {
        // BasicResponse.class is the second type argument, while results are typed as
        // PaymentPayWithResponse.
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.ccBody = body;
        this.mStorage = storage;
    }

    @Override
    public Observable<PaymentPayWithResponse> interact(PaymentPlatform platform) {
        return platform.payWithGuestSplitPayment(ccBody, mStorage);
    }
}
