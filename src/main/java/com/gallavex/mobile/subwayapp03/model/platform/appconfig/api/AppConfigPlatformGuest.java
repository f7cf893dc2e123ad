package com.gallavex.mobile.subwayapp03.model.platform.appconfig.api;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;

import rx.Observable;

/**
 * The app configuration as a guest (not signed-in) user gets it, for the screens that run before
 * sign-in.
 */
public interface AppConfigPlatformGuest {

    Observable<AppConfig> getAppConfigGuest();
}
