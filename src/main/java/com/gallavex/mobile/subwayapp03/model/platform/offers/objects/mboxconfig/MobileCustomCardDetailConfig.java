package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

public class MobileCustomCardDetailConfig {
}
