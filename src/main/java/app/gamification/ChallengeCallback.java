package app.gamification;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

/**
 * Answer to a submitted challenge: the challenge service's response, or the platform error it
 * gave instead.
 */
public interface ChallengeCallback {
    void onBasicResponse(BasicResponse response);

    void onChallengeResponse(ChallengeResponse response);
}
