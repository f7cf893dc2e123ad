/*
 * Adds an item to a cart through the order platform, then updates local storage before telling the
 * subclass. On each result it saves an optional product-to-category mapping, fills category ids
 * into the cart items from storage, stores the whole cart response, and only then calls
 * onItemAdded. Storage is shared state whose mapping is read, changed and written back, so the
 * order of these steps matters.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.Map;

import app.mvp.BasePresenter;

public abstract class OrderAddItemInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    private FreshOrderPickupCartBody addItemBody;
    private Storage mStorage;
    /**
     * May be null, in which case the stored mapping is left as it is.
     */
    private ProductCategoryMapping mProductCategoryMapping;


    public OrderAddItemInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String cartId, FreshOrderPickupCartBody addItemBody, Storage storage, ProductCategoryMapping productCategoryMapping) {
        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.cartId = cartId;
        this.addItemBody = addItemBody;
        this.mStorage = storage;
        this.mProductCategoryMapping = productCategoryMapping;

    }


    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        return platform.addItem(cartId, addItemBody);
    }


    @Override
    public void onNext(OrderFreshCartSummaryResponse object) {
        if (mProductCategoryMapping != null) {
            // Expects getProductCategoryMapping to return a modifiable map. The entry is keyed by
            // product id, so adding the same product again replaces its earlier mapping.
            Map<String, ProductCategoryMapping> mapping = mStorage.getProductCategoryMapping();
            Log.e("product", ""+mProductCategoryMapping.getCategoryId());
            mapping.put(mProductCategoryMapping.getProductId(), mProductCategoryMapping);
            mStorage.setProductCategoryMapping(mapping);
        }
        // Runs after the mapping is written, so storage already holds the category for the product
        // just added.
        object.setCategoryIdInCartItem(object.getCartItems(), mStorage);
        mStorage.setCartResponse(object);
        // Called last, so a subclass sees storage already updated with this cart response.
        onItemAdded(object);
    }

    public abstract void onItemAdded(OrderFreshCartSummaryResponse object);
}
