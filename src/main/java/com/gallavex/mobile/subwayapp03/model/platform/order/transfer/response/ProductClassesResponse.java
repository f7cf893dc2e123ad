/*
 * Exposes the first product group of the inherited results. Both accessors index position 0
 * without checks, so they expect at least one group.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Product;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductClass;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;

import java.util.List;

public class ProductClassesResponse extends BasicRoResponse<ProductGroup> {
    /**
     * Goes through the first group and then its first class, so it needs both lists to be non-null
     * and non-empty.
     */
    public List<Product> getProducts() {
        return this.results.get(0).productClasses.get(0).products;
    }
    public List<ProductClass> getProductClasses() {
        return this.results.get(0).productClasses;
    }
}
