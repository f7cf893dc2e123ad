package com.gallavex.mobile.subwayapp03.model.platform.offers.response;

public class PromoResponse {
}
