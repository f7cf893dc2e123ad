package com.gallavex.mobile.subwayapp03.model.platform.appconfig.api;

public interface AppConfigPlatform {
}
