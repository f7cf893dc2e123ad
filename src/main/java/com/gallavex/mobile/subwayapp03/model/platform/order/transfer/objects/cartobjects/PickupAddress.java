package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

public class PickupAddress {
}
