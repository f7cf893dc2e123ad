/*
 * Wraps one authenticated call that sends a prepared pay-with body through
 * PaymentPlatform.addAdyenPaypal. The body is fixed at construction and reused on every interact
 * call. The class is abstract, so each use site subclasses it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AddAdyenPaypalInteraction extends AuthenticatedPlatformInteraction<PaymentAdyenPaypalResponse, BasicResponse, PaymentPlatform> {

    /**
     * Kept by reference from the constructor argument, so whatever the caller changes on that
     * object later is what gets sent.
     */
    private final PaymentPayWithAdyenPaypalBody paypalRequest;


    public AddAdyenPaypalInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, PaymentPayWithAdyenPaypalBody ccBody) {

        // BasicResponse.class matches the second type argument, while results are typed as
        // PaymentAdyenPaypalResponse.
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.paypalRequest = ccBody;

    }


    @Override
    public Observable<PaymentAdyenPaypalResponse> interact(PaymentPlatform platform) {
        return platform.addAdyenPaypal(paypalRequest);
    }


}
