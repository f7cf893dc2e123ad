package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay;

public class Amount {
}
