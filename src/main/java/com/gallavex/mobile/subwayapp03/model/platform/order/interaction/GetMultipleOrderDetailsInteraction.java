/*
 * Loads the order summaries of several carts at once, issuing one OrderPlatform.orderDetail
 * request per cart id and merging the replies into one HashMap keyed by cart id. RxJava zip waits
 * for every request to emit before building the map, and an error from any request ends the whole
 * stream with that error.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import java.util.HashMap;
import java.util.Set;

import app.mvp.BasePresenter;

public abstract class GetMultipleOrderDetailsInteraction
        extends AuthenticatedPlatformInteraction<HashMap<String, OrderFreshCartSummaryResponse>, BasicResponse, OrderPlatform> {

    /**
     * Iterated in whatever order the Set yields; since results land in a map, that order does not
     * affect the output.
     */
    private final Set<String> cartIds;

    public GetMultipleOrderDetailsInteraction(BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform, Set<String> cartIds) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);
        this.cartIds = cartIds;
    }

    @Override
    public Observable<HashMap<String, OrderFreshCartSummaryResponse>> interact(OrderPlatform orderPlatform) {

        // One order detail request per cart; the results are zipped into a map keyed by cart id.
        return Observable.from(cartIds)
                .map(orderPlatform::orderDetail).toList()
                .flatMap(requests -> Observable.zip(requests, (Object[] orderFreshCartSummaryResponses) -> {
                    HashMap<String, OrderFreshCartSummaryResponse> finalResponse = new HashMap<>();
                    for (Object result : orderFreshCartSummaryResponses) {
                        OrderFreshCartSummaryResponse response = (OrderFreshCartSummaryResponse) result;
                        // The key comes from the response's cartId, not the requested id, so two
                        // replies with the same cartId leave only the later one; carts "a" and "b"
                        // give two entries.
                        finalResponse.put(response.cartId, response);
                    }
                    return finalResponse;
                }));
    }
}
