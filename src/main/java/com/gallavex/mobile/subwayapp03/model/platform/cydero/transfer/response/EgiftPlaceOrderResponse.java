package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response;

public class EgiftPlaceOrderResponse {
}
