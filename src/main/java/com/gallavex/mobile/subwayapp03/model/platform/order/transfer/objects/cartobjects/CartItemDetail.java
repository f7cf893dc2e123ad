package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

/**
 * Has no fields the app sets, so it is sent as an empty object.
 */
public class CartItemDetail {
}
