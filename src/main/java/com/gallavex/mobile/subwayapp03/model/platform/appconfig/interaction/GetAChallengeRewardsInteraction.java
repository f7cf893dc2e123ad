/*
 * Wraps one challenge-rewards call to AppConfigPlatform as a PlatformInteraction whose success
 * type is ChallengeResponse and whose error type is BasicResponse. The request is fixed at
 * construction, and interact forwards it to the platform, returning the platform's Observable
 * unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetAChallengeRewardsInteraction extends PlatformInteraction<ChallengeResponse, BasicResponse, AppConfigPlatform> {
    /**
     * Package-visible and reused for every interact call on this instance.
     */
    ChallengeRequest request;
    public GetAChallengeRewardsInteraction(BasePresenter basePresenter, AppConfigPlatform platform, ChallengeRequest request) {
        super(basePresenter, BasicResponse.class, platform);
        this.request = request;
    }

    @Override
    public Observable<ChallengeResponse> interact(AppConfigPlatform platform) {
        return platform.getChallengRewards(request);
    }
}
