package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

public class PromoSize {
}
