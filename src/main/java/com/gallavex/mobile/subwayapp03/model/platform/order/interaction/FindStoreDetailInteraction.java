/*
 * Fetches one store's details by id through OrderPlatform.storeDetails and hands the result to the
 * subclass through onStoreDetailReturned. The store id is fixed at construction. interact starts
 * the request. onNext forwards each emitted ROStore without checking it, so a null store reaches
 * the subclass as null. onError keeps the parent's handling and then writes the message to the
 * log.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import android.text.TextUtils;
import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class FindStoreDetailInteraction extends
        AuthenticatedPlatformInteraction<ROStore, BasicResponse, OrderPlatform> {

    private final String storeId;

    /**
     * Note the parameter order, which differs from the other interactions here: the store id comes
     * before the Azure platform.
     */
    public FindStoreDetailInteraction(final BasePresenter presenter,
                                      final OrderPlatform orderPlatform, final String storeId, final AzurePlatform azurePlatform) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.storeId = storeId;
    }

    public abstract void onStoreDetailReturned(ROStore store);

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The parent's handler runs first. An empty string replaces a null or empty message, so
        // the log call never receives a null message.
        Log.e("Error findstore", !TextUtils.isEmpty(e.getMessage())?e.getMessage():"");
    }

    @Override
    public Observable<ROStore> interact(OrderPlatform orderPlatform) {
        return orderPlatform.storeDetails(storeId);
    }

    @Override
    public void onNext(ROStore storeResponse) {
        onStoreDetailReturned(storeResponse);
    }
}
