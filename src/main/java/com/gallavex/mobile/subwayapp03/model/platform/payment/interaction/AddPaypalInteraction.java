/*
 * Wraps one authenticated add call that hands a fixed PaypalAddBody to PaymentPlatform.addPaypal.
 * Unlike most sibling interactions it takes no Storage, so the platform call receives the body
 * alone.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaypalAddBody;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AddPaypalInteraction extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, PaymentPlatform> {

    /**
     * Kept by reference from the constructor argument named ccBody and sent as is on every
     * interact call.
     */
    private final PaypalAddBody paypalRequest;


    public AddPaypalInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, PaypalAddBody ccBody) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.paypalRequest = ccBody;

    }


    @Override
    public Observable<BasicResponse> interact(PaymentPlatform platform) {
        return platform.addPaypal(paypalRequest);
    }


}
