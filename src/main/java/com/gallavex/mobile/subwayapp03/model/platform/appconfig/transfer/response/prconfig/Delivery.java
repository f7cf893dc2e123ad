package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

public class Delivery {
}
