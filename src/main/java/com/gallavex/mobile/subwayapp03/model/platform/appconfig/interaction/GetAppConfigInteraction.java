/*
 * Fetches the app configuration through AppConfigPlatform as a PlatformInteraction that yields
 * AppConfig and declares BasicResponse as its error type. It takes no request and returns the
 * platform's Observable as is.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetAppConfigInteraction extends PlatformInteraction<AppConfig, BasicResponse, AppConfigPlatform> {
    @Override
    public Observable<AppConfig> interact(AppConfigPlatform platform) {
        return platform.getAppConfig();
    }

    /**
     * BasicResponse.class matches the second type argument.
     */
    public GetAppConfigInteraction(BasePresenter basePresenter, AppConfigPlatform platform) {
        super(basePresenter, BasicResponse.class, platform);
    }
}
