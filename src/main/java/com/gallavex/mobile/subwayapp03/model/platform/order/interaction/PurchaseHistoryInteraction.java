/*
 * Fetches purchase history for one customer through the Snaplogic platform rather than the order
 * platform, wrapping the customer id in a PurchaseHistoryBody built once in the constructor.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.PurchaseHistoryBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class PurchaseHistoryInteraction extends AuthenticatedPlatformInteraction<PurchaseHistoryResponse, BasicResponse, SnaplogicPlatform> {
    private PurchaseHistoryBody body;

    public PurchaseHistoryInteraction(BasePresenter presenter, SnaplogicPlatform platform, AzurePlatform azurePlatform, String customerId) {


        super(presenter, BasicResponse.class, platform, azurePlatform);
        // The body is created eagerly, so each interact call on this instance sends the same body
        // object.
        body = new PurchaseHistoryBody(customerId);
    }

    @Override
    public Observable<PurchaseHistoryResponse> interact(SnaplogicPlatform platform) {

        // The platform's Observable is returned as is, with no mapping of the response.
        return platform.purchaseHistory(body);

    }


}
