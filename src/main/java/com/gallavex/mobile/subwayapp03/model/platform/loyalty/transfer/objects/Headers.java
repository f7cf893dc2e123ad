package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

public class Headers {
}
