/*
 * Fetches the tenders through PaymentPlatform.getTenders and emits them as a TendersResponse. No
 * body or Storage is held, so each interact call repeats the same request.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetTendersInteraction extends AuthenticatedPlatformInteraction<TendersResponse, BasicResponse, PaymentPlatform> {

    public GetTendersInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform) {

        // BasicResponse.class matches the second type argument.
        super(presenter, BasicResponse.class, platform, azurePlatform);

    }

    @Override
    public Observable<TendersResponse> interact(PaymentPlatform platform) {
        return platform.getTenders();
    }

}
