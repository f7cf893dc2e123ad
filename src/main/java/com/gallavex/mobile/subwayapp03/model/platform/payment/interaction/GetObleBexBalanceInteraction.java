/*
 * Looks up balances for one card number through PaymentPlatform.obleBexBalance and emits them as a
 * list of PaymentBalanceResponse. The number is fixed at construction, and no Storage is involved.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetObleBexBalanceInteraction extends AuthenticatedPlatformInteraction<List<PaymentBalanceResponse>, BasicResponse, PaymentPlatform> {

    /**
     * Passed on as given, with no formatting or checking here, so an empty or null value reaches
     * the platform unchanged.
     */
    private final String cardNumber;


    public GetObleBexBalanceInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, String cardNumber) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cardNumber = cardNumber;

    }


    @Override
    public Observable<List<PaymentBalanceResponse>> interact(PaymentPlatform platform) {
        // The result type is a list, so one card number can yield several balance entries.
        return platform.obleBexBalance(cardNumber);
    }


}
