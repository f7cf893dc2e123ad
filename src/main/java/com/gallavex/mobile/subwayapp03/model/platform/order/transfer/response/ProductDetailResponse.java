/*
 * Hands out the first returned product detail after running its toasted-option cleanup with the
 * caller's Context.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.content.Context;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductDetail;

public class ProductDetailResponse extends BasicRoResponse<ProductDetail> {
    public ProductDetail getProduct(Context context) {
        // Reads position 0 of the inherited results; the null check below covers a null element,
        // not an empty result set.
        ProductDetail product = this.results.get(0);

        // Drop the toasted option that is sent as an ingredient
        if (product != null) {
            product.removeToastedOptionAsIngredient(context);
        }

        return product;
    }
}
