package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

/**
 * Has no fields the app sets, so it is sent as an empty object.
 */
public class ShippingGroup {
}
