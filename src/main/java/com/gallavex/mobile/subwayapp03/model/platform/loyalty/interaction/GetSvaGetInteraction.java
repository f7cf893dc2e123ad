/*
 * Verifies a gift card through the payment platform instead of the loyalty one. It emits the
 * result as a VerifyGiftCardResponse, built from the card number, pin, caller id and country
 * captured at construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.VerifyGiftCardResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetSvaGetInteraction extends AuthenticatedPlatformInteraction<VerifyGiftCardResponse, BasicResponse, PaymentPlatform> {

    private final String subcardNumber;
    private final String pin;
    private final String callerId;
    private final String country;

    /**
     * The constructor takes country first, and the platform call takes country, card number, pin
     * and caller id in that order. Keep the two orders in step when changing either.
     */
    public GetSvaGetInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, String country, String subcardNumber, String pin, String callerId) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.country = country;
        this.subcardNumber = subcardNumber;
        this.pin = pin;
        this.callerId = callerId;
    }

    @Override
    public Observable<VerifyGiftCardResponse> interact(PaymentPlatform platform) {
        return platform.getSvagetGiftCardIvr(country,subcardNumber,pin,callerId);
    }
}
