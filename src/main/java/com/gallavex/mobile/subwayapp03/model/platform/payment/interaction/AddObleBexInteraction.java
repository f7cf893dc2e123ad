/*
 * Sends an add request through PaymentPlatform.addObleBex. It passes the body and Storage given at
 * construction, unchanged, on each interact call. The class is abstract, so each use site
 * subclasses it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ObleBexAddBody;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AddObleBexInteraction extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, PaymentPlatform> {

    private final ObleBexAddBody obleBexRequest;
    /**
     * Handed straight to the platform call, which receives both the body and this storage.
     */
    private final Storage mStorage;

    public AddObleBexInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, ObleBexAddBody obleBexAddBody, Storage storage) {

        // BasicResponse.class serves as both the result type and the second type argument here.
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.obleBexRequest = obleBexAddBody;
        this.mStorage = storage;
    }

    @Override
    public Observable<BasicResponse> interact(PaymentPlatform platform) {
        return platform.addObleBex(obleBexRequest, mStorage);
    }
}
