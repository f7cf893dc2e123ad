package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.response;

import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.ProductDetailBox;

import java.util.ArrayList;

/**
 * A response from server for Product Detail
 */
public class ProductDetailJsonResponse extends ArrayList<ProductDetailBox> {
}
