package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

public class DeliveryAddressResponse {
}
