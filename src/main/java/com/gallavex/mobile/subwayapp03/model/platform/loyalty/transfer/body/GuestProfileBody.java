package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body;

public class GuestProfileBody {
}
