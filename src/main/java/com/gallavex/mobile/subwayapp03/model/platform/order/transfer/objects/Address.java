package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

public class Address {
}
