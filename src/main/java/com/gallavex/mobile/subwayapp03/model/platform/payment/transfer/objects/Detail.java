package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

public class Detail {
}
