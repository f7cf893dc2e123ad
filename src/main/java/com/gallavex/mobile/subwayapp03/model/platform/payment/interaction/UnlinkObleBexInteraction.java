/*
 * Unlinks a card by its number through the payment platform. The constructor keeps the card number
 * and the storage, and interact passes both to unlinkObleBex, returning its BasicResponse
 * Observable. The superclass receives the presenter, platform, token authenticator and the
 * BasicResponse class.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Provides an interaction to unlink a Subway card through the payment API.
 */
public abstract class UnlinkObleBexInteraction
        extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, PaymentPlatform> {

    /**
     * Sent as given; nothing here masks or validates it.
     */
    private final String cardNumber;
    /**
     * Handed to unlinkObleBex alongside the card number on each interact call.
     */
    private final Storage mStorage;


    public UnlinkObleBexInteraction(BasePresenter presenter,
                                       PaymentPlatform orderPlatform,
                                       AzurePlatform tokenAuthenticator,
                                       String cardNumber,
                                       Storage storage) {
        super(presenter, BasicResponse.class, orderPlatform, tokenAuthenticator);
        this.cardNumber = cardNumber;
        this.mStorage = storage;
    }

    @Override
    public Observable<BasicResponse> interact(PaymentPlatform platform) {
        return platform.unlinkObleBex(cardNumber, mStorage);
    }
}
