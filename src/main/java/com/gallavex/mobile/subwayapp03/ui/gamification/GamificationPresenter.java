/*
 * Runs the gamification screen as a composite presenter whose only child is the challenge page
 * presenter. On creation that child becomes the initial child, and each refreshChildren call gives
 * it a new ChallengeNavigatorAdapter. The adapter passes navigation calls to this screen's
 * navigator and sends challenge submissions back into submitChallenge. submitChallenge starts a
 * rewards interaction on the app-config platform and hands either the response or the platform
 * error to the caller's callback.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction.GetAChallengeRewardsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;

import app.gamification.ChallengeCallback;
import app.hierarchy.CompositeNode;
import app.hierarchy.ForwardingWrapper;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;

/**
 * The gamification screen: hosts the challenge page in its sheet container and does the
 * challenge page's navigation, including sending the challenge to the challenge service.
 */
public class GamificationPresenter extends CompositePresenter<GamificationPresenter.CustomizerContract, GamificationPresenter.GamificationNavigator> {

    public final ChallengePresenter challengePresenter;
    /**
     * Read only by the adapter's onNextAction, for the stored fulfillment type.
     */
    public final Storage storage;
    /**
     * Used only by submitChallenge to run the rewards interaction.
     */
    public final AppConfigPlatform appConfigPlatform;

    public GamificationPresenter(CustomizerContract view, ChallengePresenter challengePresenter, Storage storage, AppConfigPlatform appConfigPlatform) {
        super(view);
        this.challengePresenter = challengePresenter;
        this.storage = storage;
        this.appConfigPlatform = appConfigPlatform;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setInitialChild(challengePresenter);
    }

    @Override
    public BasePresenter[] createChildren() {
        // The array holds exactly the challenge presenter, the same instance that onCreate names
        // as the initial child.
        return new BasePresenter[]{challengePresenter};
    }

    @Override
    public void refreshChildren() {
        // A fresh adapter is built on each refresh. Its constructor takes the navigator present at
        // that moment.
        challengePresenter.attachSupport(new ChallengeNavigatorAdapter());
    }

    /** Sends the challenge and hands the service's answer to the callback. */
    public void submitChallenge(ChallengeRequest challengeRequest, final ChallengeCallback callback) {
        // The anonymous interaction is started as soon as it is built, so each call sends one
        // request. Only these two outcomes are forwarded to the callback here.
        new GetAChallengeRewardsInteraction(this, appConfigPlatform, challengeRequest) {
            @Override
            public void onNext(ChallengeResponse response) {
                callback.onChallengeResponse(response);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                callback.onBasicResponse(basicResponse);
            }
        }.start();
    }

    /** The challenge page's navigator: this screen's navigator plus the challenge service. */
    public class ChallengeNavigatorAdapter extends ForwardingWrapper implements ChallengePresenter.ChallengeNavigator {
        public ChallengeNavigatorAdapter() {
            // The wrapper is given the outer presenter's navigator, so calls it does not override
            // go to the gamification screen's navigator.
            super(GamificationPresenter.this.getNavigator());
        }

        @Override
        public void submitChallenge(ChallengeRequest challengeRequest, ChallengeCallback callback) {
            GamificationPresenter.this.submitChallenge(challengeRequest, callback);
        }

        /** After the challenge, the member's rewards are next. */
        @Override
        public void onNextAction() {
            // Redeem option 0 is passed, the stored fulfillment type fills the featureFlag
            // parameter, and the loyalty screen opens in the TOKEN_LOADING state.
            getNavigator().openLoyalty(0, storage.getFulfillmentType(), DashboardView.TokenState.TOKEN_LOADING);
        }

        @Override
        public void openOrder() {
            getNavigator().openOrder();
        }

        @Override
        public void openStoreFinder() {
            getNavigator().openStoreFinder();
        }

        @Override
        public void closeScreen() {
            getNavigator().closeScreen();
        }

        @Override
        public GameInfo getGameInfo() {
            // The game data comes from the hosting navigator, not from this presenter.
            return getNavigator().getGameInfo();
        }
    }

    /** The screen's view: the container the challenge page shows in. */
    public interface CustomizerContract extends CompositeNode.ViewHost {
    }

    /** What the gamification screen opens, implemented by its activity. */
    public interface GamificationNavigator extends CompositeNode.SupportHost {
        void openStoreFinder();

        void closeScreen();

        /**
         * The adapter passes a redeem option id, a fulfillment type string and the starting token
         * state.
         */
        void openLoyalty(int redeemOptionId, String featureFlag, DashboardView.TokenState loadWebView);

        void openOrder();

        GameInfo getGameInfo();
    }
}
