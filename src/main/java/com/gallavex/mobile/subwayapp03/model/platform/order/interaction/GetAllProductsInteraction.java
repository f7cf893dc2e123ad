/*
 * Loads the product classes of one store and class group for several class ids at once, issuing
 * one OrderPlatform request per id and merging every reply into a single flat list. The
 * constructor fixes the store, group and ids; interact builds the requests and combines them with
 * RxJava zip, so the list is emitted only after every request has produced a response, and an
 * error from any request ends the stream with that error.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductClass;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.ProductClassesResponse;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetAllProductsInteraction extends AuthenticatedPlatformInteraction<List<ProductClass>, BasicResponse, OrderPlatform> {

    private final String storeId;
    private final int productClassGroupId;
    private final List<Integer> productClassIds;

    public GetAllProductsInteraction(BasePresenter basePresenter, OrderPlatform platform, String storeId, int productClassGroupId, List<Integer> productClassIds, AzurePlatform azurePlatform) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);

        this.storeId = storeId;
        this.productClassGroupId = productClassGroupId;
        this.productClassIds = productClassIds;
    }

    @Override
    public Observable<List<ProductClass>> interact(OrderPlatform orderPlatform) {
        // One request per product class id; all results are zipped into a single list.
        return Observable.from(productClassIds)
                .map((Integer id) -> orderPlatform.productClasses(storeId, productClassGroupId, id))
                .toList()
                .flatMap(requests -> Observable.zip(requests, (Object[] results) -> {
                    // zip calls this combiner with one result per request, in the same order as
                    // productClassIds, so ids [3, 5] give the classes for 3 followed by those for
                    // 5.
                    List<ProductClass> productClasses = new ArrayList<>();
                    for (Object response : results) {
                        // Each element is cast to ProductClassesResponse because zip over a list
                        // of Observables passes the results as untyped Object values.
                        productClasses.addAll(((ProductClassesResponse) response).getProductClasses());
                    }

                    return productClasses;
                }));
    }
}
