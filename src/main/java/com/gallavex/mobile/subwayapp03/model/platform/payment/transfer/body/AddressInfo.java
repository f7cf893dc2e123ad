package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

public class AddressInfo {
}
