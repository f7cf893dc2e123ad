/*
 * Declares how callers get the app configuration and report challenge events; each result comes
 * back as an rx Observable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.api;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;

import rx.Observable;

/**
 * The app configuration and the challenge rewards of the signed-in user.
 */
public interface AppConfigPlatform {

    /**
     * Takes no token or culture, so the implementation must supply the values that AppConfigAPI
     * needs.
     */
    Observable<AppConfig> getAppConfig();

    Observable<ChallengeResponse> getChallengRewards(ChallengeRequest challengeRequest);
}
