package com.gallavex.mobile.subwayapp03.model.platform.appconfig.api;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.ProductApiEndpoints;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionService;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app-config service, relative to the app config base URL (R.string.appconfigUrl): the app's
 * configuration, its version settings and the challenge rewards.
 */
public interface AppConfigAPI {

    String CHALLENGE_REWARD = "challenge-reward";

    /**
     * The Android app configuration for the given culture (language tag).
     */
    @GET(ProductApiEndpoints.APP_CONFIG)
    Observable<Response<AppConfig>> getAppConfig(@Header("Authorization") String bearerAuth,
                                                 @Header("culture") String culture);

    /**
     * The Android version settings (minimum and latest version).
     */
    @GET(ProductApiEndpoints.APP_VERSION)
    Observable<Response<AppVersionService>> getAppVersion(@Header("Authorization") String bearerAuth,
                                                          @Header("culture") String culture);

    /**
     * Reports a challenge event of the signed-in guest and answers with the challenge's progress
     * and whether its reward was given.
     */
    @POST(CHALLENGE_REWARD)
    Observable<Response<ChallengeResponse>> getChallengRewards(@Header("Authorization") String bearerAuth,
                                                               @Body ChallengeRequest challengeRequest);
}
