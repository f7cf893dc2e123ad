/*
 * Requests a client token through PaymentPlatform.payPalToken and emits it as a
 * PaymentPaypalTokenResponse. The interaction holds no request data of its own, so each interact
 * call makes the same request.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPaypalTokenResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetPaypalClientTokenInteraction extends AuthenticatedPlatformInteraction<PaymentPaypalTokenResponse, BasicResponse, PaymentPlatform> {

    public GetPaypalClientTokenInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform) {

        // Only the base setup is needed, with BasicResponse.class as the second type argument.
        super(presenter, BasicResponse.class, platform, azurePlatform);


    }

    @Override
    public Observable<PaymentPaypalTokenResponse> interact(PaymentPlatform platform) {
        return platform.payPalToken();
    }
}
