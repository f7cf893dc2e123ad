package com.gallavex.mobile.subwayapp03.model.platform.order;

public abstract class BaseRetrofitOrderPlatform {
}
