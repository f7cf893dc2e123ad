package com.gallavex.mobile.subwayapp03.model.platform.appconfig.api;

import android.app.Application;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.config.RetrofitAppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

/**
 * App-config platform for the guest screens: the same client and base URL as
 * RetrofitAppConfigPlatform; the configuration is asked with the app's own token, so no sign-in is
 * needed.
 */
public class RetrofitAppConfigPlatformGuest extends RetrofitAppConfigPlatform implements AppConfigPlatformGuest {

    public RetrofitAppConfigPlatformGuest(Application application, Session session, Storage storage) {
        super(application, session, storage);
    }

    @Override
    public Observable<AppConfig> getAppConfigGuest() {
        return getAppConfig();
    }
}
